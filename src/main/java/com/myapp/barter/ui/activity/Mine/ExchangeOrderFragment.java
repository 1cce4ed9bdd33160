/*
 * Lists one status of exchange orders, filtered by status, kind_type and order_type from the
 * fragment arguments. Requests go through OrderViewMode.getOrderDataList, and its answer comes
 * back to OrderListResult. page and amount are shared between that callback and the refresh and
 * load-more handlers. Every onResume, and every PAY_SUCCESS event, reloads from page 1, and an
 * empty first page shows the no-record layout in place of the list.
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
import com.myapp.barter.ui.adapter.ExchangeOrderAdapter;
import com.myapp.barter.ui.bean.OrderBean;
import com.myapp.barter.ui.mvvm.view.OrderView;
import com.myapp.barter.ui.mvvm.viewmode.OrderViewMode;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 交换订单Fragment
 */
public class ExchangeOrderFragment extends BaseFragment implements OrderView, XRecyclerView.LoadingListener {

    @BindView(R.id.recycler_order)
    XRecyclerView recycler_order;

    @BindView(R.id.no_record_layout)
    LinearLayout no_record_layout;

    private OrderViewMode mOrderViewMode;//业务逻辑层

    private ExchangeOrderAdapter mOrderAdapter;

    private int status = 0;

    /**
     * One-based page number: onRefresh resets it, onLoadMore advances it, and a failed load steps
     * it back.
     */
    private int page = 1;

    /**
     * Size of the most recent page received, which onLoadMore uses to decide whether to ask for
     * another page.
     */
    private int amount = 0;

    private List<OrderBean.ListBean> datas = new ArrayList<>();

    private int kind_type;

    private int order_type;

    /**
     * The filters go only into the arguments Bundle. initView reads them from there, also in a
     * fragment that the system makes again.
     */
    public static ExchangeOrderFragment getInstance(int status, int kind_type, int order_type) {
        ExchangeOrderFragment fragment = new ExchangeOrderFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putInt("kind_type", kind_type);
        args.putInt("order_type", order_type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same request as onRefresh except for the last argument, which is true here.
     */
    @Override
    public void loadingData() {
        //读取订单列表
        mOrderViewMode.getOrderDataList(page, order_type, kind_type, status, true);
    }

    @Override
    public void initView(View view, Bundle saveInstanceState) {
        // A fragment that the system makes again keeps only its arguments.
        status = getArguments().getInt("status");
        kind_type = getArguments().getInt("kind_type");
        order_type = getArguments().getInt("order_type");
        mOrderViewMode = new OrderViewMode(this);
        mOrderAdapter = new ExchangeOrderAdapter(datas, mActivity,kind_type,order_type);
        configRecycleView(recycler_order, new LinearLayoutManager(mActivity));
        recycler_order.setNestedScrollingEnabled(false);
        recycler_order.setRefreshProgressStyle(0);
        recycler_order.setLoadingMoreProgressStyle(17);
        recycler_order.setArrowImageView(R.mipmap.icon_pull_down);
        // This fragment receives onRefresh and onLoadMore from the list.
        recycler_order.setLoadingListener(this);
        recycler_order.setAdapter(mOrderAdapter);
        recycler_order.setPullRefreshEnabled(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void OrderListResult(Object obj) {
        if (GsonHelper.GsonToBoolean(obj.toString())) {
            // Only the "data" field of the response is parsed into OrderBean, using fastjson
            // instead of Gson.
            OrderBean bean = JSON.parseObject(JSONObject.parseObject(obj.toString()).getString("data"), OrderBean.class);
            amount = bean.getList().size();
            // Example: page 1 with 0 orders shows the empty layout; page 3 with 0 orders keeps the
            // list and only marks that there is no more.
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
                // Only page 1 clears the adapter, so later pages are appended after the rows
                // already shown.
                if (page == 1) {
                    if (mOrderAdapter != null) {
                        mOrderAdapter.clear();//先清空
                    }
                }
                // datas now refers to the latest page alone, not to every row shown.
                datas = bean.getList();
                mOrderAdapter.addItem(datas);
                mOrderAdapter.notifyDataSetChanged();
            }
            // Runs for empty and non-empty results; a failure ends the indicator below.
            recycler_order.refreshComplete();
        } else {
            recycler_order.refreshComplete();
            // the next load-more asks for the failed page again
            if (page > 1) {
                page--;
            }
            showLoadFailMsg(GsonHelper.GsonToString(obj.toString(), "msg"));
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
    public void showLoadFailMsg(String msg) {
        ToastyHelper.toastyNormal(mActivity, msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData is empty, so this call makes the first load, and it reloads from page 1 each
        // time the fragment resumes.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        mOrderViewMode.getOrderDataList(page, order_type, kind_type, status, false);
    }

    @Override
    public void onLoadMore() {
        // Example: if the last page held 7 orders, no request is made and the list shows no more;
        // with 10 or more, page goes up by 1 and the next page is requested.
        if (amount < 10) {
            recycler_order.setNoMore(true);
        } else {
            page++;
            mOrderViewMode.getOrderDataList(page, order_type, kind_type, status, false);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true registers the fragment through BaseFragment, so receiveEvent is called
        // for posted events.
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        //刷新
        if (event.getCode() == EventCode.Code.PAY_SUCCESS) {
            // A PAY_SUCCESS event reloads the list from page 1.
            onRefresh();
        }
    }
}
