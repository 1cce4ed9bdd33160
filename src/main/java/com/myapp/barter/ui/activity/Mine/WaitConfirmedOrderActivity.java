/*
 * The view model is built in initView and shared with the adapter, so actions on list items report
 * back through WaitOrderResult. page and amount link the paging triggers to the result handler.
 * onRefresh and onLoadMore set page before each request, and WaitConfirmedOrderDataResult reads
 * page to choose between replacing and appending. initData makes the first request with the last
 * argument true, while refreshes and later pages pass false.
 */
package com.myapp.barter.ui.activity.Mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.eventbus.EventCode;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.adapter.WaitConfirmedOrderAdapter;
import com.myapp.barter.ui.bean.WaitConfirmedOrderBean;
import com.myapp.barter.ui.mvvm.view.WaitConfirmedOrderView;
import com.myapp.barter.ui.mvvm.viewmode.WaitConfirmedOrderViewMode;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of orders waiting for confirmation, filtered by kind_type. It reloads from page 1
 * after a successful order action or on SURE_EXCHANGE.
 */
public class WaitConfirmedOrderActivity extends BaseActivity implements XRecyclerView.LoadingListener,WaitConfirmedOrderView {

    @BindView(R.id.no_record_layout)
    LinearLayout no_record_layout;
    @BindView(R.id.recycler_wait_order)
    XRecyclerView recycler_wait_order;
    private WaitConfirmedOrderAdapter mWaitConfirmedOrderAdapter;
    /**
     * Handed to the adapter at construction. Each successful result then points it at that page's
     * list, which is appended to the adapter.
     */
    private List<WaitConfirmedOrderBean.ListBean> datas = new ArrayList<>();
    /**
     * Page number counting from 1, sent with every request.
     */
    int page = 1;
    /**
     * Size of the last page that loaded. It starts at 0, so a load-more before any result just
     * sets no-more.
     */
    private int amount = 0;
    /**
     * Order kind read from the intent, defaulting to 0. It is sent with every request and given to
     * the adapter.
     */
    private int kind_type;
    private WaitConfirmedOrderViewMode mWaitConfirmedOrderViewMode;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("待确定订单");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_confirmed_order;
    }

    @Override
    public void initView() {
        kind_type = getIntent().getIntExtra("kind_type", 0);
        mWaitConfirmedOrderViewMode  = new WaitConfirmedOrderViewMode(this);
        // The adapter gets kind_type and the view model, so it can start order actions itself.
        mWaitConfirmedOrderAdapter = new WaitConfirmedOrderAdapter(datas, this, kind_type,mWaitConfirmedOrderViewMode);
        configRecycleView(recycler_wait_order, new LinearLayoutManager(this));
        recycler_wait_order.setNestedScrollingEnabled(false);
        recycler_wait_order.setRefreshProgressStyle(0);
        recycler_wait_order.setLoadingMoreProgressStyle(17);
        recycler_wait_order.setArrowImageView(R.mipmap.icon_pull_down);
        recycler_wait_order.setLoadingListener(this);
        recycler_wait_order.setAdapter(mWaitConfirmedOrderAdapter);
        recycler_wait_order.setPullRefreshEnabled(true);
    }

    @Override
    public void initData() {
          mWaitConfirmedOrderViewMode.getWaitConfirmedOrderDatas(page, kind_type, true);
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the result handler clear the adapter instead of appending.
        page = 1;
        mWaitConfirmedOrderViewMode.getWaitConfirmedOrderDatas(page, kind_type, false);
    }

    @Override
    public void onLoadMore() {
        // A full page of exactly 10 still triggers one more request. If that page comes back
        // empty, setNoMore stops further loading.
        if (amount < 10) {
            recycler_wait_order.setNoMore(true);
        } else {
            // Example: page 1 returned 10 items, so amount is 10 and page 2 is requested next.
            page = page + 1;
            mWaitConfirmedOrderViewMode.getWaitConfirmedOrderDatas(page, kind_type, false);
        }
    }

    @Override
    public void WaitConfirmedOrderDataResult(Object o) {
        if (GsonHelper.GsonToBoolean(o.toString())) {
            WaitConfirmedOrderBean bean = GsonHelper.GsonToBean(o.toString(),WaitConfirmedOrderBean.class);
            // amount records this page's size for the next onLoadMore check.
            amount = bean.getList().size();
            // An empty page 1 means there are no orders at all, so the empty layout replaces the
            // list. An empty later page only ends paging.
            if (amount == 0) {
                if (page == 1) {
                    no_record_layout.setVisibility(View.VISIBLE);
                    recycler_wait_order.setVisibility(View.GONE);
                } else {
                    recycler_wait_order.setNoMore(true);
                }
            } else {
                no_record_layout.setVisibility(View.GONE);
                recycler_wait_order.setVisibility(View.VISIBLE);
                // Page 1 replaces the adapter's content. Later pages are added after the existing
                // items.
                if (page == 1) {
                    if (mWaitConfirmedOrderAdapter != null) {
                        mWaitConfirmedOrderAdapter.clear();
                    }
                }
               datas = bean.getList();
                mWaitConfirmedOrderAdapter.addItem( datas);
                mWaitConfirmedOrderAdapter.notifyDataSetChanged();
            }
            // refreshComplete runs on both success and failure, so the pull or load indicator
            // always stops.
            recycler_wait_order.refreshComplete();
        } else {
            recycler_wait_order.refreshComplete();
            // the next load-more asks for the failed page again
            if (page > 1) {
                page--;
            }
            showLoadFailMsg(GsonHelper.GsonToString(o.toString(), "msg"));
        }
    }

    /**
     * Result of an order action started from the adapter. Success reloads from page 1.
     */
    @Override
    public void WaitOrderResult(Object o) {
        if (GsonHelper.GsonToBoolean(o.toString())) {
          onRefresh();
        }
       // The msg toast is shown after both success and failure.
       showLoadFailMsg(GsonHelper.GsonToString(o.toString(), "msg"));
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
        ToastyHelper.toastyNormal(this, message);
    }
    /**
     * Returning true opts this screen into the base class's event handling, which delivers events
     * to receiveEvent below.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // Codes other than SURE_EXCHANGE are left to the base class call above.
        switch (event.getCode()) {
            // SURE_EXCHANGE triggers a reload from page 1.
            case EventCode.Code.SURE_EXCHANGE:
                onRefresh();
                break;
        }
    }
}
