/*
 * Shows the messages of one conversation, with the header bean supplying both parties' avatars and
 * nicknames. Each row is bound by MessageListHolder, whose view fields are filled by the matching
 * view-binding class. setData picks which party's details to show by comparing the sender of the
 * message with the header's user id.
 */
package com.myapp.barter.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseHolder;
import com.myapp.barter.core.base.BaseRecyclerViewAdapter;
import com.myapp.barter.core.helper.GlideHelper;
import com.myapp.barter.ui.bean.MessageDetailBean;
import com.myapp.barter.utils.Utils;
import com.myapp.barter.view.CircleImageView;

import java.util.List;

public class MessageListAdapter extends BaseRecyclerViewAdapter<MessageDetailBean.MessageInfoBean.MessageIstBean> {

    /**
     * Shared by every row as the source of avatars and nicknames, since the list items are read
     * only for sender, content and time.
     */
    private MessageDetailBean.MessageInfoBean mMessageInfoBean;

    private Context mContext;

    private int type;

    public MessageListAdapter(Context mContext, int type, MessageDetailBean.MessageInfoBean mMessageInfoBean, List<MessageDetailBean.MessageInfoBean.MessageIstBean> mListDatas) {
        super(mListDatas);
        this.mMessageInfoBean = mMessageInfoBean;
        this.type = type;
        this.mContext = mContext;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_message_list;
    }

    @Override
    public BaseHolder<MessageDetailBean.MessageInfoBean.MessageIstBean> getHolder(View view) {
        return new MessageListHolder(view);
    }

    public class MessageListHolder extends BaseHolder<MessageDetailBean.MessageInfoBean.MessageIstBean> {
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

        public MessageListHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(MessageDetailBean.MessageInfoBean.MessageIstBean data) {
            // For example, with user_id 7, a message whose send_from is 7 shows the user's own
            // avatar and nickname with the reply control hidden; any other sender shows the other
            // party's details and a visible reply control.
            if (data.getSend_from() == mMessageInfoBean.getUser_id()) {
                GlideHelper.loadImageView(mContext, mMessageInfoBean.getUser_avatar(), img_message);
                tv_message_title.setText(mMessageInfoBean.getUser_nickname());
                tv_message_reply.setVisibility(View.GONE);
            } else {
                GlideHelper.loadImageView(mContext, mMessageInfoBean.getWho_user_avatar(), img_message);
                tv_message_title.setText(mMessageInfoBean.getWho_user_nickname());
                tv_message_reply.setVisibility(View.VISIBLE);
            }
            tv_message.setText(data.getContent());
            // The raw ctime is formatted by Utils.timeDate before display.
            tv_date.setText(Utils.timeDate(data.getCtime()));
        }
    }
}
