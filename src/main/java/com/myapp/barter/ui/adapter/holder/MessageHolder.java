/*
 * Fills one message row from a MessageBean.MessageDatas and opens the message detail screen on
 * tap. The avatar, title and reply label are chosen from send_from: zero means a system message
 * shown with the app logo, a sender equal to user_id shows that user's avatar and nickname, and
 * any other sender shows the other party's avatar and nickname together with the reply label. The
 * type given to the constructor is not used for display; it is only forwarded to
 * MessageDetailActivity with the message id.
 */
package com.myapp.barter.ui.adapter.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseHolder;
import com.myapp.barter.core.helper.GlideHelper;
import com.myapp.barter.ui.activity.Message.MessageDetailActivity;
import com.myapp.barter.ui.bean.MessageBean;
import com.myapp.barter.utils.Utils;
import com.myapp.barter.view.CircleImageView;

public class MessageHolder extends BaseHolder<MessageBean.MessageDatas> {

    @BindView(R.id.img_message)
    CircleImageView img_message;
    @BindView(R.id.tv_message_title)
    TextView tv_message_title;
    @BindView(R.id.tv_message_reply)
    TextView tv_message_reply;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_date)
    TextView tv_date;
    Activity mActivity;
    /**
     * Passed on unchanged as the "type" extra of every row click.
     */
    private int type;

    public MessageHolder(View itemView, Activity activity, int type) {
        super(itemView);
        mActivity = activity;
        this.type = type;
    }

    @Override
    public void setData(final MessageBean.MessageDatas data) {

        // For example send_from 0 takes this branch; send_from 42 with user_id 42 takes the user
        // branch; send_from 42 with user_id 7 takes the other-party branch and shows the reply
        // label.
        if (data.getSend_from() == 0) {
            GlideHelper.loadImageView(mActivity, R.mipmap.logo, img_message);
            tv_message_title.setText("系统消息");
            // Each branch sets the reply label's visibility explicitly, so a holder bound again
            // never keeps the state of an earlier message.
            tv_message_reply.setVisibility(View.GONE);
        } else {
            if (data.getSend_from() == data.getUser_id()) {
                GlideHelper.loadImageView(mActivity, data.getUser_avatar(), img_message);
                tv_message_title.setText(data.getUser_nickname());
                tv_message_reply.setVisibility(View.GONE);
            } else {
                GlideHelper.loadImageView(mActivity, data.getWho_user_avatar(), img_message);
                tv_message_title.setText(data.getWho_user_nickname());
                tv_message_reply.setVisibility(View.VISIBLE);
            }
        }

        tv_message.setText(data.getContent());
        tv_date.setText(Utils.timeDate(data.getCtime()));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives both the message id and the list type given to this
                // holder.
                mActivity.startActivity(new Intent(mActivity, MessageDetailActivity.class)
                        .putExtra("id", data.getId()).putExtra("type", type));
                mActivity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
            }
        });
    }
}
