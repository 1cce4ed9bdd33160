/*
 * Shows the details of one two-sided exchange order and lets the user act on either side of it.
 * initView reads the order id from the launching Intent and creates the view-model. initData and
 * onResume ask that view-model to load the order, and its response arrives in OrderDetailsResult.
 * That method parses the order, fills the recipient, sender and two goods panels (item 0 as "my"
 * side, item 1 as the client side), and sets up one action button per side. Ship, confirm-receipt
 * and deposit-refund actions go back through the view-model; their result callbacks toast the
 * message and reload the order so the screen redraws.
 */
package com.myapp.barter.ui.activity.Mine;

import android.content.Intent;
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
import butterknife.OnClick;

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

public class ExchangeOrderDetailsActivity extends BaseActivity implements OrderDetailsActivityView {
    /**
     * Order id taken from the "order_id" Intent extra; every details reload in this class passes
     * it to the view-model.
     */
    private String order_id;
    private int kind_type;
    /**
     * Most recently parsed order. The button listeners read it only when clicked, so after a
     * reload they act on the new data.
     */
    private OrderDetailsBean mData;
    /**
     * Created in initView; initData and onResume call it, so they rely on initView having run
     * first.
     */
    private OrderDetailsActivityViewMode mOrderDetailsActivityViewMode;
    /**
     * Most recent bottom sheet built by BottomDiaolog; the ship confirmation dismisses this one
     * before sending.
     */
    private BottomSheetDialog dialogs_bottom;
    @BindView(R.id.rt_exchange_order_details)
    RelativeLayout rt_exchange_order_details;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_ship_name)
    TextView tv_ship_name;
    @BindView(R.id.tv_ship_mobile)
    TextView tv_ship_mobile;
    @BindView(R.id.tv_ship_address)
    TextView tv_ship_address;
    @BindView(R.id.tv_send_name)
    TextView tv_send_name;
    @BindView(R.id.tv_send_phone)
    TextView tv_send_phone;
    @BindView(R.id.tv_send_address)
    TextView tv_send_address;
    @BindView(R.id.image_my_goods)
    ImageView image_my_goods;
    @BindView(R.id.tv_my_pay_no)
    TextView tv_my_pay_no;
    @BindView(R.id.tv_my_goods_name)
    TextView tv_my_goods_name;
    @BindView(R.id.tv_my_courier_company)
    TextView tv_my_courier_company;
    @BindView(R.id.tv_my_goods_price)
    TextView tv_my_goods_price;
    @BindView(R.id.btn_my_pay)
    Button btn_my_pay;
    @BindView(R.id.image_client_goods)
    ImageView image_client_goods;
    @BindView(R.id.tv_client_pay_no)
    TextView tv_client_pay_no;
    @BindView(R.id.tv_client_goods_name)
    TextView tv_client_goods_name;
    @BindView(R.id.tv_client_courier_company)
    TextView tv_client_courier_company;
    @BindView(R.id.tv_client_goods_price)
    TextView tv_client_goods_price;
    @BindView(R.id.btn_client_pay)
    Button btn_client_pay;


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle(getString(R.string.str_exchanger_details));
    }

    @Override
    public void initView() {
        // Read once per activity instance; a missing extra leaves it null, and that null is then
        // passed to every load.
        order_id = getIntent().getStringExtra("order_id");
        kind_type = getIntent().getIntExtra("kind_type", 0);
        mOrderDetailsActivityViewMode = new OrderDetailsActivityViewMode(this);
    }

    @Override
    public void initData() {
        // First load passes true; onResume and the post-action reloads pass false.
        mOrderDetailsActivityViewMode.getOrderDetailsDatas(order_id, true);
    }

    @Override
    public void OrderDetailsResult(Object object) {
        if (GsonHelper.GsonToBoolean(object.toString())) {
            JSONObject jsonObject = JSONObject.parseObject(object.toString());
            // The order body sits under the top-level "data" key and is mapped with fastjson into
            // OrderDetailsBean.
            mData = JSON.parseObject(jsonObject.getString("data"), OrderDetailsBean.class);
            // Picks the header text from the order state, checked in this order. Status 1 with
            // pay_status 1 or 3 uses the pay text. Pay_status 2 with ship_status 1 or 2 uses the
            // ship text. Ship_status 3 with confirm 1 or 3 uses the confirm text. Status 2 and 3
            // get fixed completed and cancelled labels. Any other mix, for example status 1, pay
            // 2, ship 3, confirm 2, matches no branch and leaves the previous text in place.
            if (mData.getStatus() == 1 && mData.getPay_status() == 1) {
                tv_order_status.setText(mData.getPay_status_text());
            } else if (mData.getStatus() == 1 && mData.getPay_status() == 3) {
                tv_order_status.setText(mData.getPay_status_text());
            } else if (mData.getStatus() == 1 && mData.getPay_status() == 2 && mData.getShip_status() == 1) {
                tv_order_status.setText(mData.getShip_status_text());
            } else if (mData.getStatus() == 1 && mData.getPay_status() == 2 && mData.getShip_status() == 2) {
                tv_order_status.setText(mData.getShip_status_text());
            } else if (mData.getStatus() == 1 && mData.getPay_status() == 2 && mData.getShip_status() == 3 && mData.getConfirm() == 1) {
                tv_order_status.setText(mData.getConfirm_status_text());
            } else if (mData.getStatus() == 1 && mData.getPay_status() == 2 && mData.getShip_status() == 3 && mData.getConfirm() == 3) {
                tv_order_status.setText(mData.getConfirm_status_text());
            } else if (mData.getStatus() == 2) {
                tv_order_status.setText("已完成");
            } else if (mData.getStatus() == 3) {
                tv_order_status.setText("已取消");
            }
            tv_ship_name.setText("收货人：" + mData.getShip_name());
            tv_ship_mobile.setText(mData.getShip_mobile());
            tv_ship_address.setText("收货地址：" + mData.getShip_area_name() + mData.getShip_address());

            tv_send_name.setText("寄货人：" + mData.getSeller_ship_name());
            tv_send_phone.setText(mData.getSeller_ship_mobile());
            tv_send_address.setText("收货地址：" + mData.getSeller_ship_area_name() + mData.getSeller_ship_address());

            // Every item access below uses indexes 0 and 1, so the response must list at least two
            // items: index 0 fills the "my" panel, index 1 the client panel.
            GlideHelper.loadImageView(this, mData.getItems().get(0).getImage_url(), image_my_goods);
            tv_my_pay_no.setText("支付号：" + mData.getItems().get(0).getPay_no());
            tv_my_goods_name.setText(mData.getItems().get(0).getName());
            // The courier line is shown only when a logistics name is present, as name followed by
            // the tracking number in brackets; otherwise it is removed from the layout.
            if (!TextUtils.isEmpty(mData.getItems().get(0).getLogi_name())) {
                tv_my_courier_company.setText("快递公司：" + mData.getItems().get(0).getLogi_name() + "(" + mData.getItems().get(0).getLogi_no() + ")");
                tv_my_courier_company.setVisibility(View.VISIBLE);
            } else {
                tv_my_courier_company.setVisibility(View.GONE);
            }

            // Builds "¥price(state)" by walking the item's flags in order: unpaid, paid but not
            // shipped, shipped but not confirmed, and confirmed. A confirmed item then shows by
            // refund flag 0 to 3 either the confirm text or a fixed refund-pending, refund-done or
            // refund-refused note. For example, price 50 with is_pay 1 and is_ship 0 gives "¥50("
            // + ship text + ")". A combination that fits no branch leaves the old text.
            if (mData.getItems().get(0).getIs_pay() == 0) {
                tv_my_goods_price.setText("¥" + mData.getItems().get(0).getPrice() + "(" + mData.getItems().get(0).getPay_text() + ")");
            } else if (mData.getItems().get(0).getIs_pay() == 1 && mData.getItems().get(0).getIs_ship() == 0) {
                tv_my_goods_price.setText("¥" + mData.getItems().get(0).getPrice() + "(" + mData.getItems().get(0).getShip_text() + ")");
            } else if (mData.getItems().get(0).getIs_pay() == 1 && mData.getItems().get(0).getIs_ship() == 1 && mData.getItems().get(0).getIs_confirm() == 0) {
                tv_my_goods_price.setText("¥" + mData.getItems().get(0).getPrice() + "(" + mData.getItems().get(0).getShip_text() + ")");
            } else if (mData.getItems().get(0).getIs_pay() == 1 && mData.getItems().get(0).getIs_ship() == 1 && mData.getItems().get(0).getIs_confirm() == 1 && mData.getItems().get(0).getIs_refund() == 0) {
                tv_my_goods_price.setText("¥" + mData.getItems().get(0).getPrice() + "(" + mData.getItems().get(0).getConfirm_text() + ")");
            } else if (mData.getItems().get(0).getIs_pay() == 1 && mData.getItems().get(0).getIs_ship() == 1 && mData.getItems().get(0).getIs_confirm() == 1 && mData.getItems().get(0).getIs_refund() == 1) {
                tv_my_goods_price.setText("¥" + mData.getItems().get(0).getPrice() + "(保证金申请退还中)");
            } else if (mData.getItems().get(0).getIs_pay() == 1 && mData.getItems().get(0).getIs_ship() == 1 && mData.getItems().get(0).getIs_confirm() == 1 && mData.getItems().get(0).getIs_refund() == 2) {
                tv_my_goods_price.setText("¥" + mData.getItems().get(0).getPrice() + "(保证金退还成功)");
            } else if (mData.getItems().get(0).getIs_pay() == 1 && mData.getItems().get(0).getIs_ship() == 1 && mData.getItems().get(0).getIs_confirm() == 1 && mData.getItems().get(0).getIs_refund() == 3) {
                tv_my_goods_price.setText("¥" + mData.getItems().get(0).getPrice() + "(保证金退还拒绝)");
            }

            // Fills the client panel with the same rules as the "my" panel above, applied to item
            // 1.
            GlideHelper.loadImageView(this, mData.getItems().get(1).getImage_url(), image_client_goods);
            tv_client_pay_no.setText("支付号：" + mData.getItems().get(1).getPay_no());
            tv_client_goods_name.setText(mData.getItems().get(1).getName());
            if (!TextUtils.isEmpty(mData.getItems().get(1).getLogi_name())) {
                tv_client_courier_company.setText("快递公司：" + mData.getItems().get(1).getLogi_name() + "(" + mData.getItems().get(1).getLogi_no() + ")");
                tv_client_courier_company.setVisibility(View.VISIBLE);
            } else {
                tv_client_courier_company.setVisibility(View.GONE);
            }
            if (mData.getItems().get(1).getIs_pay() == 0) {
                tv_client_goods_price.setText("¥" + mData.getItems().get(1).getPrice() + "(" + mData.getItems().get(1).getPay_text() + ")");
            } else if (mData.getItems().get(1).getIs_pay() == 1 && mData.getItems().get(1).getIs_ship() == 0) {
                tv_client_goods_price.setText("¥" + mData.getItems().get(1).getPrice() + "(" + mData.getItems().get(1).getShip_text() + ")");
            } else if (mData.getItems().get(1).getIs_pay() == 1 && mData.getItems().get(1).getIs_ship() == 1 && mData.getItems().get(1).getIs_confirm() == 0) {
                tv_client_goods_price.setText("¥" + mData.getItems().get(1).getPrice() + "(" + mData.getItems().get(1).getShip_text() + ")");
            } else if (mData.getItems().get(1).getIs_pay() == 1 && mData.getItems().get(1).getIs_ship() == 1 && mData.getItems().get(1).getIs_confirm() == 1 && mData.getItems().get(1).getIs_refund() == 0) {
                tv_client_goods_price.setText("¥" + mData.getItems().get(1).getPrice() + "(" + mData.getItems().get(1).getConfirm_text() + ")");
            } else if (mData.getItems().get(1).getIs_pay() == 1 && mData.getItems().get(1).getIs_ship() == 1 && mData.getItems().get(1).getIs_confirm() == 1 && mData.getItems().get(1).getIs_refund() == 1) {
                tv_client_goods_price.setText("¥" + mData.getItems().get(1).getPrice() + "(保证金申请退还中)");
            } else if (mData.getItems().get(1).getIs_pay() == 1 && mData.getItems().get(1).getIs_ship() == 1 && mData.getItems().get(1).getIs_confirm() == 1 && mData.getItems().get(1).getIs_refund() == 2) {
                tv_client_goods_price.setText("¥" + mData.getItems().get(1).getPrice() + "(保证金退还成功)");
            } else if (mData.getItems().get(1).getIs_pay() == 1 && mData.getItems().get(1).getIs_ship() == 1 && mData.getItems().get(1).getIs_confirm() == 1 && mData.getItems().get(1).getIs_refund() == 3) {
                tv_client_goods_price.setText("¥" + mData.getItems().get(1).getPrice() + "(保证金退还拒绝)");
            }

            // Chooses this side's action; the first matching branch wins. Kind 0 and unpaid means
            // pay deposit. Paid and unshipped means ship, for any kind. Kind 1, shipped and
            // unconfirmed means confirm receipt. Kind 0, shipped, order status 2 and refund flag 0
            // means request the deposit back. Anything else hides the button; for example, kind 1
            // with is_pay 0 matches nothing.
            if (mData.getItems().get(0).getKind_type() == 0 && mData.getItems().get(0).getIs_pay() == 0) {
                btn_my_pay.setText("支付保证金");
                btn_my_pay.setVisibility(View.VISIBLE);
            } else if (mData.getItems().get(0).getIs_pay() == 1 && mData.getItems().get(0).getIs_ship() == 0) {
                btn_my_pay.setText("发货");
                btn_my_pay.setVisibility(View.VISIBLE);
            } else if (mData.getItems().get(0).getKind_type() == 1 && mData.getItems().get(0).getIs_pay() == 1 && mData.getItems().get(0).getIs_ship() == 1 && mData.getItems().get(0).getIs_confirm() == 0) {
                btn_my_pay.setText("确定收货");
                btn_my_pay.setVisibility(View.VISIBLE);
            } else if (mData.getItems().get(0).getKind_type() == 0 && mData.getItems().get(0).getIs_pay() == 1 && mData.getItems().get(0).getIs_ship() == 1 && mData.getStatus() == 2 && mData.getItems().get(0).getIs_refund() == 0) {
                btn_my_pay.setText("退保证金");
                btn_my_pay.setVisibility(View.VISIBLE);
            } else {
                btn_my_pay.setVisibility(View.GONE);
            }

            // Same action choice for the client side, applied to item 1.
            if (mData.getItems().get(1).getKind_type() == 0 && mData.getItems().get(1).getIs_pay() == 0) {
                btn_client_pay.setText("支付保证金");
                btn_client_pay.setVisibility(View.VISIBLE);
            } else if (mData.getItems().get(1).getIs_pay() == 1 && mData.getItems().get(1).getIs_ship() == 0) {
                btn_client_pay.setText("发货");
                btn_client_pay.setVisibility(View.VISIBLE);
            } else if (mData.getItems().get(1).getKind_type() == 1 && mData.getItems().get(1).getIs_pay() == 1 && mData.getItems().get(1).getIs_ship() == 1 && mData.getItems().get(1).getIs_confirm() == 0) {
                btn_client_pay.setText("确定收货");
                btn_client_pay.setVisibility(View.VISIBLE);
            } else if (mData.getItems().get(1).getKind_type() == 0 && mData.getItems().get(1).getIs_pay() == 1 && mData.getItems().get(1).getIs_ship() == 1 && mData.getStatus() == 2 && mData.getItems().get(1).getIs_refund() == 0) {
                btn_client_pay.setText("退保证金");
                btn_client_pay.setVisibility(View.VISIBLE);
            } else {
                btn_client_pay.setVisibility(View.GONE);
            }

            //1.支付保证金 2.发货 3.确定收货 4.保证金退还申请
            btn_my_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (btn_my_pay.getText().toString().equals("支付保证金")) {
                        // The item's pay number travels under the "order_id" extra, together with
                        // payment_type 2, to the payment screen.
                        startActivity(new Intent(ExchangeOrderDetailsActivity.this, OrderPayActivity.class)
                                .putExtra("order_id", mData.getItems().get(0).getPay_no())
                                .putExtra("payment_type", 2));
                    } else if (btn_my_pay.getText().toString().equals("发货")) {
                        BottomDiaolog(mData.getItems().get(0).getPay_no());
                    } else if (btn_my_pay.getText().toString().equals("确定收货")) {
                        // Nothing is sent until the user accepts the hint dialog; the null
                        // argument passes no handler for the other choice.
                        CircleDialogHelper.ShowDialogHint(ExchangeOrderDetailsActivity.this, "确定收货吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOrderDetailsActivityViewMode.confirmGoods(mData.getItems().get(0).getPay_no());
                            }
                        }, null);
                    } else {
                        CircleDialogHelper.ShowDialogHint(ExchangeOrderDetailsActivity.this, "确定申请退保证金吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Requests the deposit refund for this item's pay number, with the
                                // fixed type argument 2.
                                mOrderDetailsActivityViewMode.addbillrefund(mData.getItems().get(0).getPay_no(), 2);
                            }
                        }, null);
                    }
                }
            });
            btn_client_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirrors the "my" listener, acting on item 1's pay number.
                    if (btn_client_pay.getText().toString().equals("支付保证金")) {
                        startActivity(new Intent(ExchangeOrderDetailsActivity.this, OrderPayActivity.class)
                                .putExtra("order_id", mData.getItems().get(1).getPay_no())
                                .putExtra("payment_type", 2));
                    } else if (btn_client_pay.getText().toString().equals("发货")) {
                        BottomDiaolog(mData.getItems().get(1).getPay_no());
                    } else if (btn_client_pay.getText().toString().equals("确定收货")) {
                        CircleDialogHelper.ShowDialogHint(ExchangeOrderDetailsActivity.this, "确定收货吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOrderDetailsActivityViewMode.confirmGoods(mData.getItems().get(1).getPay_no());
                            }
                        }, null);
                    } else {
                        CircleDialogHelper.ShowDialogHint(ExchangeOrderDetailsActivity.this, "确定申请退保证金吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOrderDetailsActivityViewMode.addbillrefund(mData.getItems().get(1).getPay_no(), 2);
                            }
                        }, null);
                    }
                }
            });
            // The details container is made visible only here, after a response has parsed and
            // been bound.
            rt_exchange_order_details.setVisibility(View.VISIBLE);
        } else {
            // On failure the response's "msg" field is shown as a toast.
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(), "msg"));
        }
    }

    @Override
    public void SendGoodsResult(Object object) {
        if (GsonHelper.GsonToBoolean(object.toString())) {
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(), "msg"));
            mOrderDetailsActivityViewMode.getOrderDetailsDatas(order_id, false);
        } else {
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(), "msg"));
        }
    }

    @Override
    public void confirmGoodsResult(Object object) {
        if (GsonHelper.GsonToBoolean(object.toString())) {
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(), "msg"));
            mOrderDetailsActivityViewMode.getOrderDetailsDatas(order_id, false);
        } else {
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(), "msg"));
        }
    }

    @Override
    public void AddbillrefundResult(Object object) {
        if (GsonHelper.GsonToBoolean(object.toString())) {
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(), "msg"));
            mOrderDetailsActivityViewMode.getOrderDetailsDatas(order_id, false);
        } else {
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(), "msg"));
        }
    }

    /**
     * Builds a new bottom sheet each time it is called. The sheet asks for a courier name and
     * tracking number, checks each for emptiness after trimming, and only then asks for
     * confirmation before shipping the given pay number.
     */
    private void BottomDiaolog(String pay_no) {
        View view = View.inflate(this, R.layout.dialog_custom, null);
        EditText edit_iexpress_name = view.findViewById(R.id.edit_iexpress_name);
        EditText edit_iexpress_no = view.findViewById(R.id.edit_iexpress_no);
        Button btn_send_goods = view.findViewById(R.id.btn_send_goods);
        btn_send_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is checked first, so with both fields blank only the courier-name
                // prompt is shown.
                if (TextUtils.isEmpty(edit_iexpress_name.getText().toString().trim())) {
                    showLoadFailMsg("请输入快递名称");
                } else if (TextUtils.isEmpty(edit_iexpress_no.getText().toString().trim())) {
                    showLoadFailMsg("请输入快递单号");
                } else {
                    CircleDialogHelper.ShowDialogHint(ExchangeOrderDetailsActivity.this, "确认发货吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The sheet is closed before the request, and the request receives the
                            // untrimmed text in the order tracking number, then courier name.
                            dialogs_bottom.dismiss();
                            mOrderDetailsActivityViewMode.sendGoods(pay_no, edit_iexpress_no.getText().toString(), edit_iexpress_name.getText().toString());
                        }
                    }, null);
                }
            }
        });
        // The field is assigned after the listener is attached; this works because the listener
        // reads dialogs_bottom only when clicked, by which time it holds this sheet.
        dialogs_bottom = new BottomSheetDialog(this);
        dialogs_bottom.setContentView(view);
        dialogs_bottom.show();
    }

    @Override
    protected void onResume() {
        // Reloads on every return to the screen, for example after the payment screen closes, so
        // the shown state catches up with changes made elsewhere.
        super.onResume();
        mOrderDetailsActivityViewMode.getOrderDetailsDatas(order_id, false);
    }

    @Override
    public void showProgress() {
        // hud is the progress indicator inherited from BaseActivity; the view-model drives these
        // show and hide calls.
        hud.show();
    }

    @Override
    public void hideProgress() {
        hud.dismiss();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastyHelper.toastyNormal(this, msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_order_details;
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @OnClick(R.id.btn_sure)
    public void onClick(View view) {
    }
}
