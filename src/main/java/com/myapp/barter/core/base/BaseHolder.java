/*
 * Base RecyclerView row holder: the whole item view reports clicks to one optional listener along
 * with the row's position, and subclasses fill the row in setData.
 */
package com.myapp.barter.core.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 功能描述:统一的item，将item点击事件进行处理
 */

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    private OnViewClickListener mOnViewClickListener = null;

    public BaseHolder(View view) {
        super(view);
        view.setOnClickListener(this);
        ButterKnife.bind(this, view);
    }

    /**
     * item点击事件
     *
     * @param view 事件onclick(View v)的v参数
     */
    public interface OnViewClickListener {

        void onViewClick(View view, int position);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click on the row is ignored.
        if (mOnViewClickListener != null)
            mOnViewClickListener.onViewClick(v, getPosition());
    }

    public void setOnItemClickListener(OnViewClickListener onViewClickListener) {
        this.mOnViewClickListener = onViewClickListener;
    }

    /**
     * 传值
     */
    public abstract void setData(T t);
}
