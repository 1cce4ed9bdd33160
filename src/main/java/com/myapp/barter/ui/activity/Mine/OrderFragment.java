/*
 * Shows one filtered, paged list of orders with pull-to-refresh and load-more. The status,
 * kind_type and order_type filters come from the arguments Bundle, and every request sends them
 * with the page number to OrderViewMode, whose answer comes back through OrderListResult. That
 * callback fills or clears the adapter and stores in amount how many rows the last page held.
 * onLoadMore then uses amount to decide whether to ask for another page. The list reloads from
 * page 1 on each onResume and on a PAY_SUCCESS event.
 */
package com.myapp.barter.ui.activity.Mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseFragment;
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.eventbus.EventCode;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.adapter.OrderAdapter;
import com.myapp.barter.ui.bean.OrderBean;
import com.myapp.barter.ui.mvvm.view.OrderView;
import com.myapp.barter.ui.mvvm.viewmode.OrderViewMode;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment implements OrderView, XRecyclerView.LoadingListener {
    @BindView(R.id.no_record_layout)
    LinearLayout no_record_layout;
    @BindView(R.id.recycler_order)
    XRecyclerView recycler_order;

    private OrderAdapter mOrderAdapter;
    private OrderViewMode mOrderViewMode;

    /**
     * page is the 1-based page last asked for, and status stays 0 until initView reads the
     * arguments.
     */
    private int status=0,page=1;
    /**
     * Row count of the last successful page; it stays 0 until a result arrives, so a load-more
     * before then only marks the end of the list.
     */
    private int amount = 0;
    private int kind_type,order_type;
    /**
     * Starts as the list handed to the adapter's constructor; OrderListResult later points it at
     * each new page's list.
     */
    private List<OrderBean.ListBean> datas = new ArrayList<>();


    /**
     * The filters go only into the arguments Bundle. initView reads them from there, also in a
     * fragment that the system makes again.
     */
    public static OrderFragment getInstance(int status,int kind_type,int order_type){
        OrderFragment fragment = new OrderFragment();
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
    public void loadingData() {
        // The only request here that passes true as the last argument; onRefresh and onLoadMore
        // pass false.
        mOrderViewMode.getOrderDataList(page,order_type,kind_type,status,true);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // A fragment that the system makes again keeps only its arguments.
        status = getArguments().getInt("status");
        kind_type = getArguments().getInt("kind_type");
        order_type = getArguments().getInt("order_type");
        mOrderViewMode = new OrderViewMode(this);
        mOrderAdapter = new OrderAdapter(datas,mActivity,kind_type,order_type);
        configRecycleView(recycler_order,new LinearLayoutManager(mActivity));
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

    @Override
    public void OrderListResult(Object o) {
        // Success is read from the raw response string; otherwise the server's "msg" field is
        // toasted.
        if (GsonHelper.GsonToBoolean(o.toString())) {
            OrderBean bean = GsonHelper.GsonToBean(o.toString(), OrderBean.class);
            // Example: page 1 brings 10 rows, so amount is 10 and onLoadMore asks for page 2; if
            // page 2 brings 3, the next load-more sees 3 < 10 and stops.
            amount = bean.getList().size();
            if (amount==0){
                // An empty first page means there are no records, so the placeholder replaces the
                // list; an empty later page only ends load-more.
                if (page==1){
                    no_record_layout.setVisibility(View.VISIBLE);
                    recycler_order.setVisibility(View.GONE);
                }else{
                    recycler_order.setNoMore(true);
                }
            }else{
                no_record_layout.setVisibility(View.GONE);
                recycler_order.setVisibility(View.VISIBLE);
                // A page-1 result replaces the rows instead of appending to them, so a refresh
                // does not duplicate them.
                if (page==1){
                    if (mOrderAdapter!=null){
                        mOrderAdapter.clear();
                    }
                }
                datas = bean.getList();
                mOrderAdapter.addItem(datas);
                mOrderAdapter.notifyDataSetChanged();
            }
            // Runs on both branches, so the refresh indicator stops whether or not rows arrived.
            recycler_order.refreshComplete();
        } else {
            recycler_order.refreshComplete();
            // the next load-more asks for the failed page again
            if (page > 1) {
                page--;
            }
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
        ToastyHelper.toastyNormal(mActivity,errorMsg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Needs mOrderViewMode from initView; each return to the screen reloads from page 1.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting page first makes OrderListResult treat the answer as page 1 and clear the old
        // rows.
        page = 1;
        mOrderViewMode.getOrderDataList(page,order_type,kind_type,status,false);
    }

    @Override
    public void onLoadMore() {
        // A last page with fewer than 10 rows is taken as the end, so no request is sent.
        if (amount < 10) {
            recycler_order.setNoMore(true);
        } else {
            page++;
            mOrderViewMode.getOrderDataList(page,order_type,kind_type,status,false);
        }
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // PAY_SUCCESS reloads the list from page 1.
        if (event.getCode() == EventCode.Code.PAY_SUCCESS){
            onRefresh();
        }
    }
}
