/*
 * Shows a paged, pull-to-refresh list of seller orders for one status, kind_type and order_type.
 * getInstance stores those three values in the arguments, and initView reads them back, creates
 * the view model and adapter, and makes this fragment the list's loading listener. onResume and a
 * PAY_SUCCESS event both call onRefresh, which requests page 1. onLoadMore requests the next page
 * only when the last reply held at least 10 orders. OrderListResult replaces the list on page 1,
 * appends on later pages, shows the empty layout when page 1 is empty, and steps page back after a
 * failed reply.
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
import com.myapp.barter.ui.adapter.SendOrdeAdapter;
import com.myapp.barter.ui.bean.OrderBean;
import com.myapp.barter.ui.mvvm.view.OrderView;
import com.myapp.barter.ui.mvvm.viewmode.OrderViewMode;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖家订单
 */
public class SendOrdeFragment extends BaseFragment implements OrderView,
        XRecyclerView.LoadingListener {

	@BindView(R.id.no_record_layout)
	LinearLayout no_record_layout;
	@BindView(R.id.recycler_order)
	XRecyclerView recycler_order;

	private OrderViewMode mOrderViewMode;
	private SendOrdeAdapter mOrderAdapter;
	/**
	 * status, kind_type and order_type are set through getInstance, kept in the arguments, and
	 * passed unchanged to every list request.
	 */
	private int status = 0;
	private int kind_type,order_type;
	/**
	 * Incremented by onLoadMore before its request and reset to 1 by onRefresh; OrderListResult
	 * reads it to decide between replacing and appending.
	 */
	private int page = 1;//页码
	/**
	 * Size of the last successful reply. For example, 10 lets onLoadMore ask for the next page,
	 * while 7 marks the list as having no more. It starts at 0, so a load-more before any reply
	 * only sets no-more.
	 */
	private int amount = 0;//列表长度

	/**
	 * Given to the adapter at construction; each successful reply then points this field at that
	 * page's list and passes it to addItem.
	 */
	private List<OrderBean.ListBean> datas = new ArrayList<>();

	@Override
	public int getLayoutId() {
		return R.layout.fragment_order;
	}

	@Override
	protected boolean isRegisterEventBus() {
		return true;
	}

	public static SendOrdeFragment getInstance(int status,int kind_type,int order_type) {
		SendOrdeFragment fragment = new SendOrdeFragment();
		Bundle args = new Bundle();
		args.putInt("status", status);
		args.putInt("kind_type", kind_type);
		args.putInt("order_type", order_type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void loadingData() {
		// Unlike onRefresh, this call passes true and uses whatever page is current.
		mOrderViewMode.getOrderDataList(page, order_type,kind_type,status,true);//加载数据,显示加载框
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		// A fragment that the system makes again keeps only its arguments.
		status = getArguments().getInt("status");
		kind_type = getArguments().getInt("kind_type");
		order_type = getArguments().getInt("order_type");
		mOrderViewMode = new OrderViewMode(this);
		mOrderAdapter = new SendOrdeAdapter(datas, mActivity,kind_type,order_type);
		configRecycleView(recycler_order, new LinearLayoutManager(mActivity));//设置Recyclerview样式
		recycler_order.setNestedScrollingEnabled(false);
		recycler_order.setRefreshProgressStyle(0);
		recycler_order.setLoadingMoreProgressStyle(17);
		recycler_order.setArrowImageView(R.mipmap.icon_pull_down);
		// This fragment's onRefresh and onLoadMore handle pull-down and scroll-to-end.
		recycler_order.setLoadingListener(this);
		recycler_order.setAdapter(mOrderAdapter);
		recycler_order.setPullRefreshEnabled(true);//刷新
	}

	@Override
	public void initData() {
	}

	@Override
	public void OrderListResult(Object response) {
		if (GsonHelper.GsonToBoolean(response.toString())) {
			JSONObject jsonObject = JSONObject.parseObject(response.toString());
			OrderBean data = JSON.parseObject(jsonObject.getString("data"), OrderBean.class);
			// Recorded before the branches so that onLoadMore sees the size of every successful
			// page, including an empty one.
			amount = data.getList().size();
			if (amount == 0) {
				// An empty first page switches to the empty layout; an empty later page only stops
				// further loading.
				if (page == 1) {
					no_record_layout.setVisibility(View.VISIBLE);
					recycler_order.setVisibility(View.GONE);
				} else {
					recycler_order.setNoMore(true);//没有更多数据
				}
			} else {
				no_record_layout.setVisibility(View.GONE);
				recycler_order.setVisibility(View.VISIBLE);
				// Clearing on page 1 makes a refresh replace the list instead of appending a
				// duplicate first page.
				if (page == 1 && mOrderAdapter != null) {
					mOrderAdapter.clear();
				}
				datas = data.getList();
				mOrderAdapter.addItem(datas);
				mOrderAdapter.notifyDataSetChanged();
			}
			// Both paths end the refresh or load-more indicator.
			recycler_order.refreshComplete();//调用此方法结束刷新
		} else {
			recycler_order.refreshComplete();
			// the next load-more asks for the failed page again
			if (page > 1) {
				// Page 1 is never decremented, so a failed refresh still leaves page at 1.
				page--;
			}
			showLoadFailMsg(GsonHelper.GsonToString(response.toString(), "msg"));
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
		// Every return to the fragment reloads page 1 without the progress flag.
		onRefresh();
	}

	@Override
	public void onRefresh() {
		page = 1;
		mOrderViewMode.getOrderDataList(page,order_type, kind_type,status, false);//不显示加载框
	}

	@Override
	public void onLoadMore() {
		// For example, a last reply of 10 orders moves page from 1 to 2 and requests it, while a
		// reply of 9 marks the list as having no more.
		if (amount < 10) {
			recycler_order.setNoMore(true);//没有更多数据
		} else {
			page++;
			mOrderViewMode.getOrderDataList(page,order_type, kind_type,status, false);
		}
	}


	@Override
	protected void receiveEvent(Event event) {
		super.receiveEvent(event);
		// A successful payment elsewhere reloads the first page here.
		if (event.getCode() == EventCode.Code.PAY_SUCCESS) {
			onRefresh();
		}
	}

}
