/*
 * Lists the user's published items with pull-to-refresh and load-more, using the same paging
 * scheme as the order list. PublishListViewMode answers into PublishListResult, which fills or
 * clears the adapter and stores the page's row count in amount for onLoadMore. Every
 * getPublishList call here passes 0 as its first argument. GoodsMarketableResult is a second
 * callback of the same view, and it reloads from page 1 when its answer reports success.
 */
package com.myapp.barter.ui.activity.Mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.adapter.PublishListAdapter;
import com.myapp.barter.ui.bean.PublishListBean;
import com.myapp.barter.ui.mvvm.view.PublishListView;
import com.myapp.barter.ui.mvvm.viewmode.PublishListViewMode;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PublishListActivity extends BaseActivity implements PublishListView, XRecyclerView.LoadingListener {
    @BindView(R.id.no_record_layout)
    LinearLayout no_record_layout;
    @BindView(R.id.recycler_publish)
    XRecyclerView recycler_publish;

    private PublishListAdapter mPublishListAdapter;
    private PublishListViewMode mPublishListViewMode;
    private List<PublishListBean.ListBean> datas = new ArrayList<>();
    /**
     * page is the 1-based page last requested; amount is the row count of the last successful page
     * and stays 0 until one arrives.
     */
    private int page = 1;
    private int amount = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        // The title is set here, and returnToolBarTitle returns null.
        setTitle(getString(R.string.str_my_publish));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_list;
    }

    @Override
    public void initView() {
        mPublishListViewMode = new PublishListViewMode(this);
        // The adapter gets the same view-model instance that this activity uses.
        mPublishListAdapter = new PublishListAdapter(datas, this, mPublishListViewMode);
        configRecycleView(recycler_publish, new LinearLayoutManager(this));
        recycler_publish.setRefreshProgressStyle(0);
        recycler_publish.setLoadingMoreProgressStyle(17);
        recycler_publish.setArrowImageView(R.mipmap.icon_pull_down);
        recycler_publish.setLoadingListener(this);
        recycler_publish.setAdapter(mPublishListAdapter);
        recycler_publish.setPullRefreshEnabled(true);
    }

    @Override
    public void initData() {
        // First load on opening; it is the only call here that passes true as the last argument.
        mPublishListViewMode.getPublishList(0, page, true);
    }

    @Override
    public void PublishListResult(Object o) {
        if (GsonHelper.GsonToBoolean(o.toString())) {
            PublishListBean bean = GsonHelper.GsonToBean(o.toString(), PublishListBean.class);
            // Example: 10 rows on page 1 let onLoadMore ask for page 2; 4 rows on page 2 make the
            // next load-more stop, since 4 < 10.
            amount = bean.getList().size();
            if (amount == 0) {
                // An empty first page shows the placeholder; an empty later page only ends
                // load-more.
                if (page == 1) {
                    no_record_layout.setVisibility(View.VISIBLE);
                    recycler_publish.setVisibility(View.GONE);
                } else {
                    recycler_publish.setNoMore(true);
                }
            } else {
                no_record_layout.setVisibility(View.GONE);
                recycler_publish.setVisibility(View.VISIBLE);
                // Page-1 results replace the rows, so a refresh does not append duplicates.
                if (page == 1) {
                    if (mPublishListAdapter != null) {
                        mPublishListAdapter.clear();
                    }
                }
                datas = bean.getList();
                mPublishListAdapter.addItem(datas);
                mPublishListAdapter.notifyDataSetChanged();
            }
            // Stops the refresh indicator whether or not rows came back.
            recycler_publish.refreshComplete();
        } else {
            recycler_publish.refreshComplete();
            // the next load-more asks for the failed page again
            if (page > 1) {
                page--;
            }
            showLoadFailMsg(GsonHelper.GsonToString(o.toString(), "msg"));
        }
    }

    /**
     * On success this reloads from page 1, so the changed row shows its new state once. The
     * server's "msg" is shown whether or not the change succeeded.
     */
    @Override
    public void GoodsMarketableResult(Object o) {
        if (GsonHelper.GsonToBoolean(o.toString())) {
            page = 1;
            mPublishListViewMode.getPublishList(0, page, false);
            showLoadFailMsg(GsonHelper.GsonToString(o.toString(), "msg"));
        } else {
            showLoadFailMsg(GsonHelper.GsonToString(o.toString(), "msg"));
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
    public void showLoadFailMsg(String errorMsg) {
        ToastyHelper.toastyNormal(this, errorMsg);
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @Override
    public void onRefresh() {
        // Resetting page makes the next result clear the old rows before adding new ones.
        page = 1;
        mPublishListViewMode.getPublishList(0, page, false);
    }

    @Override
    public void onLoadMore() {
        // A last page with fewer than 10 rows is taken as the end, so no further request is sent.
        if (amount < 10) {
            recycler_publish.setNoMore(true);
        } else {
            page++;
            mPublishListViewMode.getPublishList(0, page, false);
        }
    }
}
