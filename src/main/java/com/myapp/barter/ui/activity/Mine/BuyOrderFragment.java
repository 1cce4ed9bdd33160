/*
 * Lists the buyer's orders for one status tab, with pull-to-refresh and paging. The filters come
 * from the arguments Bundle. Each request to the view model carries page, order_type, kind_type
 * and status, and the reply returns through OrderListResult. OrderListResult shows the empty view,
 * replaces or appends rows, and ends the refresh indicator. onResume and a PAY_SUCCESS event both
 * restart from page 1, and onLoadMore asks for the next page only while the last page was full.
 */
package com.myapp.barter.ui.activity.Mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseFragment;
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.eventbus.EventCode;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.adapter.BuyOrderAdapter;
import com.myapp.barter.ui.bean.OrderBean;
import com.myapp.barter.ui.mvvm.view.OrderView;
import com.myapp.barter.ui.mvvm.viewmode.OrderViewMode;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BuyOrderFragment extends BaseFragment implements OrderView, XRecyclerView.LoadingListener {

    /**
     * Status filter for this tab, read from the arguments; the activity takes the codes from its
     * status array.
     */
    private int status = 0;
    private int kind_type;
    private int order_type;
    private OrderViewMode mOrderViewMode;

    @BindView(R.id.recycler_order)
    XRecyclerView recycler_order;
    @BindView(R.id.no_record_layout)
    LinearLayout no_record_layout;
    /**
     * Page to request next; it starts at 1, rises in onLoadMore, resets in onRefresh and drops
     * back after a failed load.
     */
    private int page = 1;
    private BuyOrderAdapter mOrderAdapter;
    /**
     * Row count of the last successful page; onLoadMore uses it to decide whether more pages
     * exist.
     */
    private int amount = 0;
    private List<OrderBean.ListBean> datas = new ArrayList<>();

    /**
     * The filters go only into the arguments Bundle. initView reads them from there, also in a
     * fragment that the system makes again.
     */
    public static BuyOrderFragment getInstance(int status, int kind_type, int order_type) {
        BuyOrderFragment fragment = new BuyOrderFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putInt("kind_type", kind_type);
        args.putInt("order_type", order_type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // A fragment that the system makes again keeps only its arguments.
        status = getArguments().getInt("status");
        kind_type = getArguments().getInt("kind_type");
        order_type = getArguments().getInt("order_type");
        mOrderViewMode = new OrderViewMode(this);
        // The adapter starts with the empty datas list; rows arrive through addItem in
        // OrderListResult.
        mOrderAdapter = new BuyOrderAdapter(datas, mActivity, kind_type, order_type);
        configRecycleView(recycler_order, new LinearLayoutManager(mActivity));
        recycler_order.setNestedScrollingEnabled(false);
        recycler_order.setRefreshProgressStyle(0);
        recycler_order.setLoadingMoreProgressStyle(17);
        recycler_order.setArrowImageView(R.mipmap.icon_pull_down);
        recycler_order.setLoadingListener(this);
        recycler_order.setAdapter(mOrderAdapter);
        recycler_order.setPullRefreshEnabled(true);

    }

    @Override
    public void initData() {

    }

    /**
     * 加载带缓存的数据
     */
    @Override
    public void loadingData() {
        // The only request that passes true; refreshes and load-more pass false.
        mOrderViewMode.getOrderDataList(page, order_type, kind_type, status, true);

    }

    @Override
    public void OrderListResult(Object data) {

        if (GsonHelper.GsonToBoolean(data.toString())) {
            OrderBean orderBean = JSON.parseObject(JSONObject.parseObject(data.toString()).getString("data"), OrderBean.class);
            amount = orderBean.getList().size();

            // An empty page 1 swaps the list for the no-record view; an empty later page only
            // marks the end of the list.
            if (amount == 0) {
                if (page == 1) {
                    no_record_layout.setVisibility(View.VISIBLE);
                    recycler_order.setVisibility(View.GONE);
                } else {
                    recycler_order.setNoMore(true);
                }

            } else {
                no_record_layout.setVisibility(View.GONE);
                recycler_order.setVisibility(View.VISIBLE);


                // A first page replaces the rows; later pages are appended after them.
                if (page == 1 && null != mOrderAdapter) {
                    mOrderAdapter.clear();
                }
                datas = orderBean.getList();
                mOrderAdapter.addItem(datas);
                mOrderAdapter.notifyDataSetChanged();
            }

            // Runs after empty and non-empty pages alike; a failure ends the indicator below.
            recycler_order.refreshComplete();

        } else {
            recycler_order.refreshComplete();
            // the next load-more asks for the failed page again
            if (page > 1) {
                page--;
            }
            showLoadFailMsg(GsonHelper.GsonToString(data.toString(), "msg"));
        }


    }

    /**
     * P层调用v层,让v层显示progress
     */
    @Override

    public void showProgress() {
        hud.show();
    }

    /**
     * P层调用v层,让v层隐藏progress
     */
    @Override
    public void hideProgress() {
        hud.dismiss();

    }

    /**
     * P层调用v层,让v层加载失败方法
     */
    @Override
    public void showLoadFailMsg(String msg) {
        ToastyHelper.toastyNormal(mActivity, msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes, which also resets paging.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting page first makes a refresh drop earlier pages once OrderListResult clears the
        // adapter.
        page = 1;
        mOrderViewMode.getOrderDataList(page, order_type, kind_type, status, false);
    }

    @Override
    public void onLoadMore() {
        // A page counts as full at 10 rows. A last page of 7 rows ends paging, while a page of 10
        // moves page from 1 to 2 and requests it. With amount still 0 before any result, load-more
        // stops at once.
        if (amount < 10) {
            recycler_order.setNoMore(true);
        } else {
            page += 1;
            mOrderViewMode.getOrderDataList(page, order_type, kind_type, status, false);
        }
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // reload the list when the order event code arrives
        switch (event.getCode()){
            // A PAY_SUCCESS event restarts the list from page 1; other codes are ignored here.
            case EventCode.Code.PAY_SUCCESS:
                onRefresh();
                break;
        }

    }
}
