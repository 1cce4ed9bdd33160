/*
 * Lists barter orders that wait for confirmation, each row showing two goods side by side. The
 * base adapter inflates layout_wait_confirmed_order_item and asks getHolder for a
 * WaitConfirmedOrderHolder, whose setData fills one row from a WaitConfirmedOrderBean.ListBean.
 * kind_type decides which item of the order fills the own-goods slot, which fills the other slot,
 * and whether the action panel shows. On the panel, cancel asks for confirmation and then calls
 * the view model's setWaitOrder. Confirm asks for confirmation and then opens the address screen
 * for the order.
 */
package com.myapp.barter.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseHolder;
import com.myapp.barter.core.base.BaseXRecyclerViewAdapter;
import com.myapp.barter.core.helper.CircleDialogHelper;
import com.myapp.barter.core.helper.GlideHelper;
import com.myapp.barter.ui.activity.Mine.CheckAddressActivity;
import com.myapp.barter.ui.bean.WaitConfirmedOrderBean;
import com.myapp.barter.ui.mvvm.viewmode.WaitConfirmedOrderViewMode;

import java.util.List;

public class WaitConfirmedOrderAdapter
		extends BaseXRecyclerViewAdapter<WaitConfirmedOrderBean.ListBean> {

	/**
	 * The activity loads images, shows dialogs and starts screens. The view model receives the
	 * cancel request.
	 */
	Activity mActivity;
	private int kind_type;
	WaitConfirmedOrderViewMode mWaitConfirmedOrderViewMode;
	public WaitConfirmedOrderAdapter(List<WaitConfirmedOrderBean.ListBean> data, Activity activity, int kind_type, WaitConfirmedOrderViewMode mWaitConfirmedOrderViewMode) {
		super(data);
		this.mActivity = activity;
		this.kind_type = kind_type;
		this.mWaitConfirmedOrderViewMode = mWaitConfirmedOrderViewMode;
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_wait_confirmed_order_item;
	}

	@Override
	public BaseHolder<WaitConfirmedOrderBean.ListBean> getHolder(View view) {
		return new WaitConfirmedOrderHolder(view);
	}


	public class WaitConfirmedOrderHolder extends BaseHolder<WaitConfirmedOrderBean.ListBean> {
		@BindView(R.id.tv_order_code)
		TextView tv_order_code;
		@BindView(R.id.tv_order_status)
		TextView tv_order_status;
		@BindView(R.id.rt_mine_good)
		RelativeLayout rt_mine_good;
		@BindView(R.id.image_mine_good)
		ImageView image_mine_good;
		@BindView(R.id.tv_mine_good_description)
		TextView tv_mine_good_description;
		@BindView(R.id.tv_mine_intention)
		TextView tv_mine_intention;
		@BindView(R.id.tv_mine_good_value)
		TextView tv_mine_good_value;
		@BindView(R.id.tv_exchange_title)
		TextView tv_exchange_title;
		@BindView(R.id.rt_change_goods)
		RelativeLayout rt_change_goods;
		@BindView(R.id.image_change_goods)
		ImageView image_change_goods;
		@BindView(R.id.tv_change_goods_description)
		TextView tv_change_goods_description;
		@BindView(R.id.tv_change_intention)
		TextView tv_change_intention;
		@BindView(R.id.tv_change_goods_value)
		TextView tv_change_goods_value;
		@BindView(R.id.rt_exchange)
		RelativeLayout rt_exchange;
		@BindView(R.id.btn_cancel_exchange)
		Button btn_cancel_exchange;
		@BindView(R.id.btn_sure_exchange)
		Button btn_sure_exchange;
		public WaitConfirmedOrderHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void setData(WaitConfirmedOrderBean.ListBean data) {
			tv_order_code.setText(data.getOrder_id());
			// With kind_type 1, item 0 goes into the own slot and item 1 into the other slot, and
			// the panel is hidden. Any other value swaps the two and shows the panel. Either way
			// each order needs at least two items.
			if (kind_type==1) {
				rt_exchange.setVisibility(View.GONE);
				GlideHelper.loadImageView(mActivity, data.getItems().get(0).getImage_url(), image_mine_good);
				tv_mine_good_description.setText(data.getItems().get(0).getName());
				tv_mine_intention.setText(data.getItems().get(0).getAddon());
				tv_mine_good_value.setText("¥" + data.getItems().get(0).getAmount());
				tv_exchange_title.setText("我要换的产品");
				GlideHelper.loadImageView(mActivity, data.getItems().get(1).getImage_url(), image_change_goods);
				tv_change_goods_description.setText(data.getItems().get(1).getName());
				tv_change_intention.setText(data.getItems().get(1).getAddon());
				tv_change_goods_value.setText("¥" + data.getItems().get(1).getAmount());
			}else {
				// The panel's visibility is set on both branches because a recycled row keeps its
				// last state.
				rt_exchange.setVisibility(View.VISIBLE);
				tv_exchange_title.setText("与我交换的产品");
				GlideHelper.loadImageView(mActivity, data.getItems().get(1).getImage_url(), image_mine_good);
				tv_mine_good_description.setText(data.getItems().get(1).getName());
				tv_mine_intention.setText(data.getItems().get(1).getAddon());
				tv_mine_good_value.setText("¥" + data.getItems().get(1).getAmount());
				GlideHelper.loadImageView(mActivity, data.getItems().get(0).getImage_url(), image_change_goods);
				tv_change_goods_description.setText(data.getItems().get(0).getName());
				tv_change_intention.setText(data.getItems().get(0).getAddon());
				tv_change_goods_value.setText("¥" + data.getItems().get(0).getAmount());
				// The listeners are set only on this branch; on the kind_type 1 branch the panel
				// is hidden.
				btn_cancel_exchange.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The cast needs the activity to be an AppCompatActivity. Only the
						// positive button gets an action; the negative one passes null.
						CircleDialogHelper.ShowDialog((AppCompatActivity) mActivity, "提示",
								"确定不想换吗？", "确定", "取消",view1 -> {
									// The order id comes from the row bound when the listener was
									// set.
									mWaitConfirmedOrderViewMode.setWaitOrder(2,0,0,data.getOrder_id());
								}, null);
					}
				});
				btn_sure_exchange.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						CircleDialogHelper.ShowDialog((AppCompatActivity) mActivity, "提示",
								"确定要易物吗？", "确定", "取消",new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										// Confirming only opens the address screen with the order
										// id; no view-model call is made here.
										mActivity.startActivity(new Intent(mActivity,CheckAddressActivity.class)
												.putExtra("order_id",data.getOrder_id()));
									}
								}, null);
					}
				});
			}

		}
	}
}
