/*
 * Shows one order to its seller and lets the seller either ship it or call addbillrefund on it.
 * initView reads the order id from the intent and wires the action button, and initData asks the
 * view model for the details. OrderDetailsResult parses the reply into mData, picks the status
 * text, courier lines and button label from the order's status fields, and fills the receiver and
 * first-item views. The button click branches on its own label, so the label set by
 * OrderDetailsResult decides which request runs. After a successful ship, confirm or addbillrefund
 * reply, the details are requested again with false as the last argument, which redraws every
 * view.
 */
package com.myapp.barter.ui.activity.Mine;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.core.helper.CircleDialogHelper;
import com.myapp.barter.core.helper.GlideHelper;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.bean.OrderDetailsBean;
import com.myapp.barter.ui.mvvm.view.OrderDetailsActivityView;
import com.myapp.barter.ui.mvvm.viewmode.OrderDetailsActivityViewMode;

/**
 * 卖家订单详情
 */
public class SendOrdeDetailsActivity extends BaseActivity implements OrderDetailsActivityView {

	/**
	 * The bound views are filled by SendOrdeDetailsActivity_ViewBinding from the ids in each
	 * annotation. This container is made visible only after a details reply succeeds.
	 */
	@BindView(R.id.rt_send_order_details)
	RelativeLayout rt_send_order_details;
	@BindView(R.id.tv_order_status)
	TextView tv_order_status;
	@BindView(R.id.tv_express_company)
	TextView tv_express_company;
	@BindView(R.id.tv_express_no)
	TextView tv_express_no;
	@BindView(R.id.tv_ship_name)
	TextView tv_ship_name;
	@BindView(R.id.tv_ship_mobile)
	TextView tv_ship_mobile;
	@BindView(R.id.tv_ship_address)
	TextView tv_ship_address;
	@BindView(R.id.image_my_goods)
	ImageView image_my_goods;
	@BindView(R.id.tv_my_goods_name)
	TextView tv_my_goods_name;
	@BindView(R.id.tv_my_courier_company)
	TextView tv_my_courier_company;
	@BindView(R.id.tv_my_goods_price)
	TextView tv_my_goods_price;
	@BindView(R.id.tv_all_price)
	TextView tv_all_price;
	/**
	 * Holds btn_sure; OrderDetailsResult shows it only in the two states that have an action and
	 * hides it otherwise.
	 */
	@BindView(R.id.rt_btn)
	RelativeLayout rt_btn;
	@BindView(R.id.btn_sure)
	Button btn_sure;


	/**
	 * Read from the intent extra "order_id" and sent with the details request, the addbillrefund
	 * request and every reload.
	 */
	private String order_id;
	private int kind_type;
	/**
	 * Set only by a successful OrderDetailsResult; the ship branch of the button reads its order
	 * id, so that branch needs a loaded order.
	 */
	private OrderDetailsBean mData;
	private OrderDetailsActivityViewMode mOrderDetailsActivityViewMode;//订单管理
	/**
	 * The sheet built by the last BottomDiaolog call; the ship confirmation dismisses it before
	 * sending orderShip.
	 */
	private BottomSheetDialog dialogs_bottom;


	@Override
	public int getLayoutId() {
		return R.layout.activity_send_orde_details;

	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		initToolBar();
		showOrHideToolBarNavigation(true);
		setTitle(getString(R.string.str_send_order_details));
	}

	@Override
	public String returnToolBarTitle() {
		return null;
	}

	@Override
	public void initView() {

		order_id = getIntent().getStringExtra("order_id");
		// Defaults to 0 when the intent carries no "kind_type" extra.
		kind_type = getIntent().getIntExtra("kind_type",0);
		mOrderDetailsActivityViewMode = new OrderDetailsActivityViewMode(this);
		btn_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The label is set in OrderDetailsResult, so changing a label there without
				// changing this comparison sends the click to the wrong branch.
				if (btn_sure.getText().toString().equals("发货")) {
					BottomDiaolog(mData.getOrder_id());
				}else {
					CircleDialogHelper.ShowDialogHint(SendOrdeDetailsActivity.this, "确认申请提现吗?", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// This branch sends the order_id field from the intent, while the ship
							// branch sends mData's order id.
							mOrderDetailsActivityViewMode.addbillrefund(order_id,1);
						}
					}, null);
				}
			}
		});
	}

	@Override
	public void initData() {
		// The first load passes true; the reloads after an action pass false.
		mOrderDetailsActivityViewMode.getOrderDetailsDatas(order_id, true);//加载数据

	}

	/**
	 * Builds a new bottom sheet with courier-name and tracking-number inputs; shipping is sent
	 * only after both are non-blank and the user confirms a second dialog.
	 */
	private void BottomDiaolog(String order_id) {
		View view = View.inflate(this, R.layout.dialog_custom, null);
		final EditText edit_iexpress_name = view.findViewById(R.id.edit_iexpress_name);
		final EditText edit_iexpress_no = view.findViewById(R.id.edit_iexpress_no);
		Button btn_send_goods = view.findViewById(R.id.btn_send_goods);
		btn_send_goods.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checks trim the input, but orderShip receives the text as typed.
				if (TextUtils.isEmpty(edit_iexpress_name.getText().toString().trim())) {
					showLoadFailMsg("请输入快递名称");
				} else if (TextUtils.isEmpty(edit_iexpress_no.getText().toString().trim())) {
					showLoadFailMsg("请输入快递单号");
				} else {
					CircleDialogHelper.ShowDialogHint(SendOrdeDetailsActivity.this, "确认发货吗?", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The sheet is closed before the request, so a failed ship reply shows
							// only the toast and the form must be filled again.
							dialogs_bottom.dismiss();
							mOrderDetailsActivityViewMode.orderShip(order_id,edit_iexpress_no.getText().toString(),edit_iexpress_name.getText().toString());//发货
						}
					}, null);
				}
			}
		});
		// Each call makes a new sheet and overwrites dialogs_bottom.
		dialogs_bottom = new BottomSheetDialog(this);
		dialogs_bottom.setContentView(view);
		dialogs_bottom.show();
	}

	@Override
	public void OrderDetailsResult(Object response) {
		// GsonToBoolean on the raw reply decides success; on failure only the reply's "msg" is
		// shown and no view changes.
		if (GsonHelper.GsonToBoolean(response.toString())) {
			JSONObject jsonObject = JSONObject.parseObject(response.toString());
			// The order is read from the reply's "data" member.
			mData = JSON.parseObject(jsonObject.getString("data"), OrderDetailsBean.class);
			// The first matching branch wins. For example, status 1, pay_status 2, ship_status 3,
			// confirm 1 shows the confirm text plus courier name and number. A combination
			// matching no branch, such as status 1, pay_status 2, ship_status 3, confirm 2, leaves
			// the status text and courier lines as they were.
			if (mData.getStatus() == 1 && mData.getPay_status() == 1) {
				tv_order_status.setText(mData.getPay_status_text());
				tv_express_company.setVisibility(View.GONE);
				tv_express_no.setVisibility(View.GONE);
			} else if (mData.getStatus() == 1 && mData.getPay_status() == 3) {
				tv_order_status.setText(mData.getPay_status_text());
				tv_express_company.setVisibility(View.GONE);
				tv_express_no.setVisibility(View.GONE);
			} else if (mData.getStatus() == 1 && mData.getPay_status() == 2 && mData.getShip_status() == 1) {
				//待发货
				tv_order_status.setText(mData.getShip_status_text());
				tv_express_company.setVisibility(View.GONE);
				tv_express_no.setVisibility(View.GONE);

			} else if (mData.getStatus() == 1 && mData.getPay_status() == 2 && mData.getShip_status() == 2) {
				tv_order_status.setText(mData.getShip_status_text());
				tv_express_company.setVisibility(View.GONE);
				tv_express_no.setVisibility(View.GONE);

			} else if (mData.getStatus() == 1 && mData.getPay_status() == 2 && mData.getShip_status() == 3 && mData.getConfirm() == 1) {
				tv_order_status.setText(mData.getConfirm_status_text());
				tv_express_company.setVisibility(View.VISIBLE);
				tv_express_no.setVisibility(View.VISIBLE);
				tv_express_company.setText("快递公司：" + mData.getLogi_name());
				tv_express_no.setText("快递单号：" + mData.getLogi_no());

			} else if (mData.getStatus() == 1 && mData.getPay_status() == 2 && mData.getShip_status() == 3 && mData.getConfirm() == 3) {
				tv_order_status.setText(mData.getConfirm_status_text());
				tv_express_company.setVisibility(View.GONE);
				tv_express_no.setVisibility(View.GONE);
			} else if (mData.getStatus() == 2 && mData.getIs_refund() == 0) {
				//已完成
				tv_order_status.setText("已完成");
				tv_express_company.setVisibility(View.VISIBLE);
				tv_express_no.setVisibility(View.VISIBLE);
				tv_express_company.setText("快递公司：" + mData.getLogi_name());
				tv_express_no.setText("快递单号：" + mData.getLogi_no());
			} else if (mData.getStatus() == 2 && mData.getIs_refund() == 1) {
				tv_order_status.setText("提现申请中");
				tv_express_company.setVisibility(View.VISIBLE);
				tv_express_no.setVisibility(View.VISIBLE);
				tv_express_company.setText("快递公司：" + mData.getLogi_name());
				tv_express_no.setText("快递单号：" + mData.getLogi_no());
			} else if (mData.getStatus() == 2 && mData.getIs_refund() == 2) {
				tv_order_status.setText("提现成功");
				tv_express_company.setVisibility(View.VISIBLE);
				tv_express_no.setVisibility(View.VISIBLE);
				tv_express_company.setText("快递公司：" + mData.getLogi_name());
				tv_express_no.setText("快递单号：" + mData.getLogi_no());
			}else if (mData.getStatus() == 2 && mData.getIs_refund() == 3) {
				tv_order_status.setText("提现拒绝");
				tv_express_company.setVisibility(View.VISIBLE);
				tv_express_no.setVisibility(View.VISIBLE);
				tv_express_company.setText("快递公司：" + mData.getLogi_name());
				tv_express_no.setText("快递单号：" + mData.getLogi_no());
			} else if (mData.getStatus() == 3) {
				//订单取消
				tv_order_status.setText("已取消");
				tv_express_company.setVisibility(View.GONE);
				tv_express_no.setVisibility(View.GONE);
			}
			// Receiver, address and totals are filled in every state, whichever branch ran above.
			tv_ship_name.setText("收货人：" + mData.getShip_name());
			tv_ship_mobile.setText(mData.getShip_mobile());
			tv_ship_address.setText("收货地址：" + mData.getShip_area_name() + mData.getShip_address());

			tv_all_price.setText("¥" + mData.getOrder_amount());
			// Only the first item is shown; get(0) throws if the reply's item list is empty.
			GlideHelper.loadImageView(this, (mData.getItems().get(0).getImage_url()), image_my_goods);
			tv_my_goods_name.setText(mData.getItems().get(0).getName());
			// The item courier line appears only when the first item has a non-empty logi_name,
			// and it shows the name followed by the number in brackets.
			if (!TextUtils.isEmpty(mData.getItems().get(0).getLogi_name())){
				tv_my_courier_company.setVisibility(View.VISIBLE);
				tv_my_courier_company.setText("快递公司：" + mData.getItems().get(0).getLogi_name() + "(" + mData.getItems().get(0).getLogi_no() + ")");
			}else {
				tv_my_courier_company.setVisibility(View.GONE);
			}
			tv_my_goods_price.setText("¥" + mData.getItems().get(0).getPrice());
			// Uses the same conditions as the awaiting-shipment branch and the status 2, is_refund
			// 0 branch above, so the button shows only in those two states.
			if (mData.getStatus() == 1 && mData.getPay_status() == 2 && mData.getShip_status() == 1) {
				//未发货
				rt_btn.setVisibility(View.VISIBLE);
				btn_sure.setText("发货");

			} else if (mData.getStatus() == 2 && mData.getIs_refund() == 0) {
				//订单完成
				rt_btn.setVisibility(View.VISIBLE);
				btn_sure.setText("申请提现");
			}else {
				rt_btn.setVisibility(View.GONE);
			}
			// Revealed only on success, so a failed first load leaves the container as the layout
			// defines it.
			rt_send_order_details.setVisibility(View.VISIBLE);
		} else {
			showLoadFailMsg(GsonHelper.GsonToString(response.toString(), "msg"));
		}
	}

	/**
	 * Handles the orderShip reply; on success the server's "msg" is toasted and the details reload
	 * so the status and button change.
	 */
	@Override
	public void SendGoodsResult(Object response) {
		if (GsonHelper.GsonToBoolean(response.toString())) {
			showLoadFailMsg(GsonHelper.GsonToString(response.toString(), "msg"));
			mOrderDetailsActivityViewMode.getOrderDetailsDatas(order_id, false);//加载数据
		} else {
			showLoadFailMsg(GsonHelper.GsonToString(response.toString(), "msg"));
		}
	}

	/**
	 * Follows the same pattern as SendGoodsResult: it toasts "msg" and reloads on success, and
	 * only toasts on failure.
	 */
	@Override
	public void confirmGoodsResult(Object response) {
		if (GsonHelper.GsonToBoolean(response.toString())) {
			showLoadFailMsg(GsonHelper.GsonToString(response.toString(), "msg"));
			mOrderDetailsActivityViewMode.getOrderDetailsDatas(order_id, false);//加载数据
		} else {
			showLoadFailMsg(GsonHelper.GsonToString(response.toString(), "msg"));
		}
	}

	/**
	 * Handles the addbillrefund reply; a successful reload moves the order out of is_refund 0,
	 * which hides the button.
	 */
	@Override
	public void AddbillrefundResult(Object response) {
		if (GsonHelper.GsonToBoolean(response.toString())) {
			showLoadFailMsg(GsonHelper.GsonToString(response.toString(), "msg"));
			mOrderDetailsActivityViewMode.getOrderDetailsDatas(order_id, false);//加载数据
		} else {
			showLoadFailMsg(GsonHelper.GsonToString(response.toString(), "msg"));
		}
	}

	@Override
	public void showProgress() {
		// hud is inherited from BaseActivity.
		hud.show();
	}

	@Override
	public void hideProgress() {
		hud.dismiss();
	}

	/**
	 * Success and failure messages both pass through this toast.
	 */
	@Override
	public void showLoadFailMsg(String msg) {
		ToastyHelper.toastyNormal(this, msg);
	}
}
