/*
 * Shows one purchase order and lets the buyer pay for it or confirm receipt. initView reads
 * order_id and kind_type from the Intent and creates the view model, which calls back into
 * OrderDetailsResult and confirmGoodsResult with the raw JSON response. Each result first checks
 * success through GsonHelper. It then parses the data object into mData, fills the status line,
 * receiver, price and first-item fields, and picks the bottom button's label. The click handler
 * reads that label back to choose between opening OrderPayActivity and confirming receipt, after
 * which the order is fetched again.
 */
package com.myapp.barter.ui.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.myapp.barter.ui.activity.BarterCenter.OrderPayActivity;
import com.myapp.barter.ui.bean.OrderDetailsBean;
import com.myapp.barter.ui.mvvm.view.OrderDetailsActivityView;
import com.myapp.barter.ui.mvvm.viewmode.OrderDetailsActivityViewMode;

public class BuyOrderDetailsActivity extends BaseActivity implements OrderDetailsActivityView{
    @BindView(R.id.rt_btn)
    RelativeLayout rt_btn;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.rt_buy_order_details)
    RelativeLayout rt_buy_order_details;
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
    @BindView(R.id.tv_service_price)
    TextView tv_service_price;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;

    /**
     * Set only by a successful OrderDetailsResult; the button handlers read the order id from it.
     */
    private OrderDetailsBean mData;
    /**
     * Order to show, taken from the launching Intent; every details request and reload uses it.
     */
    private String order_id;
    private OrderDetailsActivityViewMode mOrderDetailsActivityViewMode;
    private int kind_type;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle(getString(R.string.str_buy_order_details));
    }

    @Override
    public void initView() {
        order_id = getIntent().getStringExtra("order_id");
        kind_type = getIntent().getIntExtra("kind_type", 0);
        mOrderDetailsActivityViewMode = new OrderDetailsActivityViewMode(this);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen from the button's current text. Only the literal "立即支付"
                // leads to payment. Any other text leads to confirming receipt.
                if (btn_sure.getText().toString().equals("立即支付")) {
                    // The order id and payment_type 1 go to OrderPayActivity; this page fetches
                    // the order again in onResume when the user comes back.
                    startActivity(new Intent(BuyOrderDetailsActivity.this, OrderPayActivity.class)
                            .putExtra("order_id", mData.getOrder_id())
                            .putExtra("payment_type", 1));
                } else {
                    CircleDialogHelper.ShowDialogHint(BuyOrderDetailsActivity.this, "确定收货吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Runs only after the user accepts the dialog; the answer comes back
                            // in confirmGoodsResult.
                            mOrderDetailsActivityViewMode.orderConfirm(mData.getOrder_id());
                        }
                    }, null);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again each time the page returns to the front, for example after paying, so the
        // status and button match the server.
        mOrderDetailsActivityViewMode.getOrderDetailsDatas(order_id, false);
    }

    @Override
    public void initData() {
        // The first fetch passes true; onResume and the reload after confirmation pass false.
        mOrderDetailsActivityViewMode.getOrderDetailsDatas(order_id, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_order_details;
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @Override
    public void OrderDetailsResult(Object data) {
        // Success is decided by GsonHelper from the whole response string. On failure only the
        // server's msg is shown, and the views keep their earlier contents.
        if (GsonHelper.GsonToBoolean(data.toString())) {
            mData = JSON.parseObject(JSONObject.parseObject(data.toString()).getString("data"), OrderDetailsBean.class);
            // Status branches are checked in order. For status 1, pay_status 1 or 3 shows
            // pay_status_text, pay_status 2 with ship_status 1 or 2 shows ship_status_text, and
            // ship_status 3 shows confirm_status_text. Status 2 and status 3 use fixed texts. The
            // courier lines show only for ship_status 3 with confirm 1, and for status 2. A
            // combination that matches none of these leaves the status line and courier lines as
            // they were.
            if (mData.getStatus() == 1 && mData.getPay_status() == 1) {
                tv_order_status.setText(mData.getPay_status_text());
                tv_express_company.setVisibility(View.GONE);
                tv_express_no.setVisibility(View.GONE);
            } else if (mData.getStatus() == 1 && mData.getPay_status() == 3) {
                tv_order_status.setText(mData.getPay_status_text());
                tv_express_company.setVisibility(View.GONE);
                tv_express_no.setVisibility(View.GONE);
            } else if (mData.getStatus() == 1 && mData.getPay_status() == 2 && mData.getShip_status() == 1) {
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
            } else if (mData.getStatus() == 2) {
                tv_order_status.setText("已完成");
                tv_express_company.setVisibility(View.VISIBLE);
                tv_express_no.setVisibility(View.VISIBLE);
                tv_express_company.setText("快递公司：" + mData.getLogi_name());
                tv_express_no.setText("快递单号：" + mData.getLogi_no());
            } else if (mData.getStatus() == 3) {
                tv_order_status.setText("已取消");
                tv_express_company.setVisibility(View.GONE);
                tv_express_no.setVisibility(View.GONE);
            }

            tv_ship_name.setText("收货人：" + mData.getShip_name());
            tv_ship_mobile.setText(mData.getShip_mobile());
            // The area name and street address are joined with no separator.
            tv_ship_address.setText("收货地址：" + mData.getShip_area_name() + mData.getShip_address());

            tv_all_price.setText("¥" + mData.getOrder_amount());
            // Service fee, picture, name, courier and price come from the first item only, so the
            // response needs at least one item.
            tv_service_price.setText("¥" + mData.getItems().get(0).getService_amount());
            GlideHelper.loadImageView(this, mData.getItems().get(0).getImage_url(), image_my_goods);
            tv_my_goods_name.setText(mData.getItems().get(0).getName());
            // The item's courier line shows only when it has a courier name, written as the name
            // followed by the number in brackets.
            if (!TextUtils.isEmpty(mData.getItems().get(0).getLogi_name())) {
                tv_my_courier_company.setText("快递公司：" + mData.getItems().get(0).getLogi_name() + "(" + mData.getItems().get(0).getLogi_no() + ")");
                tv_my_courier_company.setVisibility(View.VISIBLE);
            } else {
                tv_my_courier_company.setVisibility(View.GONE);
            }
            tv_my_goods_price.setText("¥" + mData.getItems().get(0).getPrice());

            // Button choice: an unpaid active order gets the exact literal that the click handler
            // tests for payment; a shipped, unconfirmed order gets the confirm label; any other
            // state hides the button row. The label texts here must stay in step with the check in
            // the click handler.
            if (mData.getStatus() == 1 && mData.getPay_status() == 1) {
                rt_btn.setVisibility(View.VISIBLE);
                btn_sure.setText("立即支付");
            } else if (mData.getStatus() == 1 && mData.getPay_status() == 2 && mData.getShip_status() == 3 && mData.getConfirm() == 1) {
                rt_btn.setVisibility(View.VISIBLE);
                btn_sure.setText("确认收货");
            } else {
                rt_btn.setVisibility(View.GONE);
            }
            // The details container is made visible only once an order has been parsed and shown.
            rt_buy_order_details.setVisibility(View.VISIBLE);

        } else {
            showLoadFailMsg(GsonHelper.GsonToString(data.toString(), "msg"));
        }
    }

    @Override
    public void SendGoodsResult(Object data) {

    }

    @Override
    public void confirmGoodsResult(Object data) {
        if (GsonHelper.GsonToBoolean(data.toString())) {
            // On success the server's msg is still shown, then the order is fetched again so the
            // status and button move on from the confirm state.
            showLoadFailMsg(GsonHelper.GsonToString(data.toString(), "msg"));
            mOrderDetailsActivityViewMode.getOrderDetailsDatas(order_id, false);
        } else {
            showLoadFailMsg(GsonHelper.GsonToString(data.toString(), "msg"));
        }
    }

    @Override
    public void AddbillrefundResult(Object data) {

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
        ToastyHelper.toastyNormal(this, msg);
    }
}
