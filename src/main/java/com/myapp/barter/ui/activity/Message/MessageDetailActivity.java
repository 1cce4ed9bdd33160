/*
 * Shows one message thread: a goods header, the opening message with its sender's avatar and
 * nickname, and the replies in a list. initView reads the id and type extras and builds both view
 * modes. initData asks for the details, and MessageDetailResult fills every view and rebuilds the
 * list adapter from the response. A reply can be sent only after a detail load has succeeded. A
 * successful reply or send triggers a new detail load with the same id, so the shown thread is
 * replaced by the server's latest copy.
 */
package com.myapp.barter.ui.activity.Message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.core.helper.GlideHelper;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.adapter.MessageListAdapter;
import com.myapp.barter.ui.bean.MessageDetailBean;
import com.myapp.barter.ui.mvvm.view.MessageDetailView;
import com.myapp.barter.ui.mvvm.view.SendMessageView;
import com.myapp.barter.ui.mvvm.viewmode.MessageDetailViewMode;
import com.myapp.barter.ui.mvvm.viewmode.SendMessageViewMode;
import com.myapp.barter.utils.Utils;
import com.myapp.barter.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailActivity extends BaseActivity implements MessageDetailView, SendMessageView {

    @BindView(R.id.image_commodity)
    CircleImageView image_commodity;
    @BindView(R.id.tv_commodity_description)
    TextView tv_commodity_description;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.img_message)
    CircleImageView img_message;
    @BindView(R.id.tv_message_title)
    TextView tv_message_title;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_message_reply)
    TextView tv_message_reply;
    @BindView(R.id.recycler_message)
    RecyclerView recycler_message;
    @BindView(R.id.rt_send_msg)
    RelativeLayout rt_send_msg;
    @BindView(R.id.edit_reply_content)
    EditText edit_reply_content;
    @BindView(R.id.btn_send)
    Button btn_send;
    /**
     * Set only by a successful MessageDetailResult; until then it is null, and the send button
     * does nothing beyond the empty-text check.
     */
    MessageDetailBean mMessageDetailBean;
    private MessageDetailViewMode mMessageDetailViewMode;
    private SendMessageViewMode mSendMessageViewMode;
    private MessageListAdapter mMessageListAdapter;
    /**
     * Handed to each new MessageListAdapter and refilled in place on every successful load, so the
     * adapter sees the same list object that this activity clears.
     */
    private List<MessageDetailBean.MessageInfoBean.MessageIstBean> mMessageDetailInfos = new ArrayList<>();

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    /**
     * Both come from the launching intent in initView and default to 0 when absent; id is reused
     * for every reload of the thread.
     */
    private int id;
    private int type;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id",0);
        type = getIntent().getIntExtra("type",0);
        // Only type 1 hides the reply bar; 2, the default 0 and any other value show it. type is
        // also passed on to MessageListAdapter.
        if (type == 1) {
            setTitle("我发布的留言详情");
            rt_send_msg.setVisibility(View.GONE);
        } else {
            setTitle("我收到的留言详情");
            rt_send_msg.setVisibility(View.VISIBLE);
        }
        mMessageDetailViewMode = new MessageDetailViewMode(this);
        mSendMessageViewMode = new SendMessageViewMode(this);
        recycler_message.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // Passes true on this first load; the reloads after a reply or send pass false.
        mMessageDetailViewMode.getMessageDetails(id,true);
    }

    @OnClick(R.id.btn_send)
    public void onClick(View v) {
        if (v == btn_send) {
            // showLoadFailMsg is only a toast, so it doubles as the prompt for empty input; text
            // made only of spaces is not empty and goes through.
            if (TextUtils.isEmpty(edit_reply_content.getText())) {
                showLoadFailMsg("请输入内容");
                return;
            } else if (mMessageDetailBean != null) {
                // Nothing is sent until a successful MessageDetailResult has set
                // mMessageDetailBean.
                mMessageDetailViewMode.ReplyMessage(mMessageDetailBean.getMessage_info().getId(), edit_reply_content.getText().toString());
            }
        }

    }

    @Override
    public void showProgress() {
        hud.show();
    }

    @Override
    public void hideProgress() {
        hud.dismiss();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastyHelper.toastyNormal(this, msg);
    }

    @Override
    public void MessageDetailResult(Object response) {
        // GsonToBoolean on the raw response decides success; on failure only the response's msg
        // field is shown and the previous content stays on screen.
        if (GsonHelper.GsonToBoolean(response.toString())) {
            mMessageDetailBean = GsonHelper.GsonToBean(response.toString(), MessageDetailBean.class);
            GlideHelper.loadImageView(mContext, mMessageDetailBean.getGoods_info().getImage_url(), image_commodity);
            tv_commodity_description.setText(mMessageDetailBean.getGoods_info().getName());
            // The price is shown as returned, with a ¥ prefix; for example, 25 becomes ¥25.
            tv_value.setText("¥" + mMessageDetailBean.getGoods_info().getPrice());
            // When the message's send_from equals its user_id, the user_* avatar and nickname are
            // shown, otherwise the who_user_* ones; for example, send_from 7 and user_id 7 picks
            // user_avatar.
            if (mMessageDetailBean.getMessage_info().getSend_from() == mMessageDetailBean.getMessage_info().getUser_id()) {
                GlideHelper.loadImageView(mContext, mMessageDetailBean.getMessage_info().getUser_avatar(), img_message);
                tv_message_title.setText(mMessageDetailBean.getMessage_info().getUser_nickname());
            } else {
                GlideHelper.loadImageView(mContext, mMessageDetailBean.getMessage_info().getWho_user_avatar(), img_message);
                tv_message_title.setText(mMessageDetailBean.getMessage_info().getWho_user_nickname());
            }

            tv_message.setText(mMessageDetailBean.getMessage_info().getContent());
            tv_date.setText(Utils.timeDate(mMessageDetailBean.getMessage_info().getCtime()));
            // Clearing before addAll makes a reload replace the replies instead of appending them;
            // for example, 3 old replies and 4 new ones leave 4.
            if (mMessageDetailInfos.size() > 0) {
                mMessageDetailInfos.clear();
            }
            mMessageDetailInfos.addAll(mMessageDetailBean.getMessage_info().getMessage_ist());
            // A new adapter is built on each successful load so that it also gets the current
            // message_info and type.
            mMessageListAdapter = new MessageListAdapter(mContext, type, mMessageDetailBean.getMessage_info(), mMessageDetailInfos);
            recycler_message.setAdapter(mMessageListAdapter);
            mMessageListAdapter.notifyDataSetChanged();
        } else {
            showLoadFailMsg(GsonHelper.GsonToString(response.toString(), "msg"));
        }
    }

    @Override
    public void ReplyMessageResult(Object response) {
        // On success the reply field is emptied and the thread is reloaded with the same id, so
        // the list is rebuilt from the server's reply list.
        if (GsonHelper.GsonToBoolean(response.toString())) {
            showLoadFailMsg("发送成功");
            edit_reply_content.setText("");
            mMessageDetailViewMode.getMessageDetails(id,false);
        } else {
            showLoadFailMsg(GsonHelper.GsonToString(response.toString(), "msg"));
        }
    }

    @Override
    public void SendMessageResult(Object response) {
        if (GsonHelper.GsonToBoolean(response.toString())) {
            // Reloads the thread like a successful reply does, but leaves the input field as it
            // is.
            mMessageDetailViewMode.getMessageDetails(id,false);
        } else {
            showLoadFailMsg(GsonHelper.GsonToString(response.toString(), "msg"));

        }
    }
}
