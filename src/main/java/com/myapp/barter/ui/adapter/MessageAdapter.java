/*
 * Lists message entries through the shared base adapter, pairing layout_message_item with a
 * MessageHolder for each row. The activity and type given to the constructor are handed unchanged
 * to every holder, so all rows of one adapter share the same type.
 */
package com.myapp.barter.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseHolder;
import com.myapp.barter.core.base.BaseXRecyclerViewAdapter;
import com.myapp.barter.ui.adapter.holder.MessageHolder;
import com.myapp.barter.ui.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseXRecyclerViewAdapter<MessageBean.MessageDatas> {
    Activity mActivity;
    private int type;

    public MessageAdapter(List<MessageBean.MessageDatas> list, Activity mActivity, int type) {
        super(list);
        this.mActivity = mActivity;
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_message_item;
    }

    @Override
    public BaseHolder<MessageBean.MessageDatas> getHolder(View view) {
        return new MessageHolder(view, mActivity, type);
    }
}
