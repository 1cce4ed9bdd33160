/*
 * Shows a paged list of published goods from which one is picked to offer in a barter, then moves
 * on to order confirmation. initView reads the cart ids passed in and wires the XRecyclerView to a
 * GoodsCheckAdapter and a PublishListViewMode. initData, onRefresh and onLoadMore request pages
 * through that view mode, and the responses arrive in PublishListResult. The page and amount
 * fields carry paging state between those calls. The submit click reads the adapter's selection to
 * pick the goods id that is handed to OrderSureActivity together with the cart ids.
 */
package com.myapp.barter.ui.activity.BarterCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.adapter.GoodsCheckAdapter;
import com.myapp.barter.ui.bean.PublishListBean;
import com.myapp.barter.ui.mvvm.view.PublishListView;
import com.myapp.barter.ui.mvvm.viewmode.PublishListViewMode;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GoodsCheckActivity extends BaseActivity implements PublishListView, XRecyclerView.LoadingListener {
    @BindView(R.id.no_record_layout)
    LinearLayout no_record_layout;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.recycler_publish_check)
    XRecyclerView recycler_publish_check;

    private GoodsCheckAdapter mGoodsCheckAdapter;
    private PublishListViewMode mPublishListViewMode;

    /**
     * Handed to the adapter when it is built; the submit handler indexes this list with the
     * adapter's selection to find the chosen goods id.
     */
    private List<PublishListBean.ListBean> datas = new ArrayList<>();

    /**
     * Cart ids received from the caller, kept only to forward unchanged to OrderSureActivity on
     * submit.
     */
    private String cart_ids;

    /**
     * page is the page last requested and starts at 1. amount is the item count of the last
     * successful response and stays 0 until one arrives, so a load-more before any result only
     * marks the list finished.
     */
    private int page = 1, amount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_check;
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        initToolBar();
        //是否显示返回按钮
        showOrHideToolBarNavigation(true);
        //是否显示右侧按钮
        ShowOrHideSubmit(true, getString(R.string.str_sure), getResources().getColor(R.color.yellow_pale));
        //初始化标题
        setTitle("选择易物商品");
    }

    @Override
    public void initView() {
        cart_ids = getIntent().getStringExtra("cart_ids");
        mPublishListViewMode = new PublishListViewMode(this);
        mGoodsCheckAdapter = new GoodsCheckAdapter(this, datas);
        //设置recycleview
        configRecycleView(recycler_publish_check, new LinearLayoutManager(this));
        recycler_publish_check.setRefreshProgressStyle(0);
        recycler_publish_check.setLoadingMoreProgressStyle(17);
        recycler_publish_check.setArrowImageView(R.mipmap.icon_pull_down);
        // This activity receives the pull-to-refresh and load-more callbacks as onRefresh and
        // onLoadMore.
        recycler_publish_check.setLoadingListener(this);
        recycler_publish_check.setAdapter(mGoodsCheckAdapter);
        recycler_publish_check.setPullRefreshEnabled(true);
        mGoodsCheckAdapter.setOnClickListener(new GoodsCheckAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The reported position is lowered by one before it is stored as the selection,
                // and onClick uses that stored value directly as the index into datas.
                mGoodsCheckAdapter.setSelect(position-1);
                mGoodsCheckAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        mPublishListViewMode.getPublishList(1, page, true);
    }


    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        if (view == tvSubmit) {
            // A selection of -1 means nothing has been picked, so the user is told to publish
            // goods first instead of moving on.
            if (mGoodsCheckAdapter.getSelect() == -1) {
                showLoadFailMsg("请先发布您的商品");
            } else {
                startActivity(new Intent(GoodsCheckActivity.this, OrderSureActivity.class)
                        .putExtra("goods_id", datas.get(mGoodsCheckAdapter.getSelect()).getId())
                        .putExtra("cart_ids", cart_ids));
                overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
            }
        }
    }

    @Override
    public void PublishListResult(Object o) {
        // Either response ends the refresh indicator. On failure the server "msg" is shown and the
        // next load-more asks for the failed page again.
        if (GsonHelper.GsonToBoolean(o.toString())) {
            PublishListBean publishListBean = GsonHelper.GsonToBean(o.toString(), PublishListBean.class);
            // The size of this page, not a total from the server, drives the end-of-list test in
            // onLoadMore.
            amount = publishListBean.getList().size();
            // An empty first page swaps the list for the empty-state layout; an empty later page
            // keeps what is shown and only marks the list finished.
            if (amount == 0) {
                if (page == 1) {
                    no_record_layout.setVisibility(View.VISIBLE);
                    recycler_publish_check.setVisibility(View.GONE);
                } else {
                    recycler_publish_check.setNoMore(true);
                }
            } else {
                no_record_layout.setVisibility(View.GONE);
                recycler_publish_check.setVisibility(View.VISIBLE);
                // Only a first-page result, from initData or onRefresh, replaces the adapter's
                // contents; later pages are appended.
                if (page == 1) {
                    if (mGoodsCheckAdapter != null) {
                        mGoodsCheckAdapter.clear();
                    }
                }
                mGoodsCheckAdapter.addItem(publishListBean.getList());
                mGoodsCheckAdapter.notifyDataSetChanged();
            }
            recycler_publish_check.refreshComplete();
        } else {
            recycler_publish_check.refreshComplete();
            if (page > 1) {
                page--;
            }
            showLoadFailMsg(GsonHelper.GsonToString(o.toString(),"msg"));
        }
    }

    @Override
    public void GoodsMarketableResult(Object o) {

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
    public void showLoadFailMsg(String message) {
        ToastyHelper.toastyNormal(this,message);
    }


    @Override
    public void onRefresh() {
        page = 1;
        mPublishListViewMode.getPublishList(1, page, false);
    }

    @Override
    public void onLoadMore() {
        // A page of fewer than 10 items is taken as the last. For example, page 2 returning 10
        // items makes this call request page 3, and if page 3 returns 4 items the next call only
        // sets no-more.
        if (amount < 10) {
            recycler_publish_check.setNoMore(true);
        } else {
            page++;
            mPublishListViewMode.getPublishList(1, page, false);
        }
    }
}
