/*
 * Feeds a list of favorite goods to the shared base adapter and uses the favorite list row layout.
 * Each row is bound by a FavoriteListHolder built with the activity and view-model passed to the
 * constructor, so every row shares those two objects.
 */
package com.myapp.barter.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseHolder;
import com.myapp.barter.core.base.BaseXRecyclerViewAdapter;
import com.myapp.barter.ui.adapter.holder.FavoriteListHolder;
import com.myapp.barter.ui.bean.FavoriteGoodsBean;
import com.myapp.barter.ui.mvvm.viewmode.FavoriteListViewMode;

import java.util.List;

public class FavoriteListAdapter extends BaseXRecyclerViewAdapter<FavoriteGoodsBean> {

    private Activity mActivity;
    /**
     * Kept only to hand to each holder; the adapter itself never calls it.
     */
    private FavoriteListViewMode mFavoriteListViewMode;

    public FavoriteListAdapter(List<FavoriteGoodsBean> dataList, Activity activity, FavoriteListViewMode mode) {
        super(dataList);
        this.mActivity = activity;
        this.mFavoriteListViewMode = mode;
    }

    @Override
    public BaseHolder<FavoriteGoodsBean> getHolder(View view) {
        return new FavoriteListHolder(view, mActivity, mFavoriteListViewMode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_favorite_list_item;
    }
}
