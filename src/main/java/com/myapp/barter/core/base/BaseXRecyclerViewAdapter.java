package com.myapp.barter.core.base;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list adapter that is filled page by page (clear, then addItem) and reports taps on its rows.
 * The list given to it is kept, not copied.
 */
public abstract class BaseXRecyclerViewAdapter<T> extends BaseRecyclerViewAdapter<T> {

    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public BaseXRecyclerViewAdapter(List<T> list) {
        super(list);
    }

    /**
     * A tapped row's position counts from the list's first row, so taps are meant for lists
     * without a header row.
     */
    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder<T> holder = super.onCreateViewHolder(parent, viewType);
        holder.setOnItemClickListener((view, position) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, list.get(position), position);
            }
        });
        return holder;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addItem(List<T> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object item, int position);
    }
}
