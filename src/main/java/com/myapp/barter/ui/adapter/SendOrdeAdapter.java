/*
 * Shows a list of orders, one row each, with the order id, a status label, the first item's
 * picture, name and amount, and a button that opens the order details screen. The base adapter
 * inflates layout_buy_order and asks getHolder for an OrderHolder, whose setData fills the row
 * from one OrderBean.ListBean. kind_type from the constructor is passed on to the details screen.
 */
package com.myapp.barter.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseHolder;
import com.myapp.barter.core.base.BaseXRecyclerViewAdapter;
import com.myapp.barter.core.helper.GlideHelper;
import com.myapp.barter.ui.activity.Mine.SendOrdeDetailsActivity;
import com.myapp.barter.ui.bean.OrderBean;

import java.util.List;

public class SendOrdeAdapter extends BaseXRecyclerViewAdapter<OrderBean.ListBean>{

	private Activity mActivity;
	private int kind_type;
	private int order_type;
	public SendOrdeAdapter(List<OrderBean.ListBean> data, Activity activity, int kind_type, int order_type) {
		super(data);
		this.mActivity = activity;
		this.kind_type = kind_type;
		this.order_type = order_type;
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_buy_order;
	}

	@Override
	public BaseHolder<OrderBean.ListBean> getHolder(View view) {
		return new OrderHolder(view);
	}
	public class OrderHolder extends BaseHolder<OrderBean.ListBean>{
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
		@BindView(R.id.tv_mine_good_value)
		TextView tv_mine_good_value;
		@BindView(R.id.btn_look)
		Button btn_look;
		public OrderHolder(View itemView) {
			super(itemView);
		}

		@Override
		public void setData(OrderBean.ListBean data) {
			tv_order_code.setText(data.getOrder_id());
			// Clearing first means a status combination that matches no branch shows an empty
			// label, not a recycled row's old text.
			tv_order_status.setText("");
			// Branches are tried in order and the first match wins. For example, status 1,
			// pay_status 2, ship_status 1 gives the second label. Status 1, pay 2, ship 3 with
			// confirm 2 matches nothing and stays empty.
			if (data.getStatus()==1&&data.getPay_status()==1) {
				tv_order_status.setText("待付款");
			}else if (data.getStatus()==1&&data.getPay_status()==2&&data.getShip_status()==1){
				tv_order_status.setText("待发货");
			}else if (data.getStatus()==1&&data.getPay_status()==2&&data.getShip_status()==3&&data.getConfirm()==1){
				tv_order_status.setText("待收货");
			}else if (data.getStatus()==2){
				tv_order_status.setText("已完成");
			}else if (data.getStatus()==3){
				tv_order_status.setText("已取消");
			}
			// Only element 0 of the items is shown, so each order needs at least one item.
			GlideHelper.loadImageView(mActivity,data.getItems().get(0).getImage_url(),image_mine_good);
			tv_mine_good_description.setText(data.getItems().get(0).getName());
			tv_mine_good_value.setText("¥"+data.getItems().get(0).getAmount());
			// The listener is replaced on every bind so the button opens the order now bound to
			// this row.
			btn_look.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The details screen gets the order id and this adapter's kind_type as extras.
					mActivity.startActivity(new Intent(mActivity, SendOrdeDetailsActivity.class)
							.putExtra("order_id",data.getOrder_id()).putExtra("kind_type",kind_type));
				}
			});
		}
	}
}
