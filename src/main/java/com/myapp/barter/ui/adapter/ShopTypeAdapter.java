/*
 * Feeds the category grid. Count, item and id all come from positions in mDatas, and getView
 * reuses a recycled cell when one is given, setting only the category name.
 */
package com.myapp.barter.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.myapp.barter.R;
import com.myapp.barter.ui.bean.ParentCategoryBean;

import java.util.List;

/**
 * The home grid of top categories, one cell per category in list order.
 */
public class ShopTypeAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Held by reference, so the grid reflects changes to the caller's list once the adapter is
     * notified.
     */
    private final List<ParentCategoryBean> mDatas;

    public ShopTypeAdapter(Context context, List<ParentCategoryBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled cell to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_type, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_shop_type)).setText(mDatas.get(position).getName());
        return convertView;
    }
}
