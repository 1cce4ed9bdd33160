/*
 * Lists recommended commodities through the shared base adapter, which takes the row layout from
 * getLayoutId and a HomeRecommendHolder from getHolder to bind each item.
 */
package com.myapp.barter.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseHolder;
import com.myapp.barter.core.base.BaseXRecyclerViewAdapter;
import com.myapp.barter.ui.adapter.holder.HomeRecommendHolder;
import com.myapp.barter.ui.bean.CommodityBean;

import java.util.List;

public class HomeRecommendAdapter extends BaseXRecyclerViewAdapter<CommodityBean.ListBean> {
    private Activity mActivity;

    @Override
    public int getLayoutId() {
        return R.layout.layout_commodity_item;
    }

    public HomeRecommendAdapter(List<CommodityBean.ListBean> list, Activity mActivity) {
        super(list);
        this.mActivity = mActivity;
    }

    /**
     * Creates a new holder for each inflated row view, each given the same activity that was
     * passed to the constructor.
     */
    @Override
    public BaseHolder<CommodityBean.ListBean> getHolder(View view) {
        return new HomeRecommendHolder(view, mActivity);
    }
}
