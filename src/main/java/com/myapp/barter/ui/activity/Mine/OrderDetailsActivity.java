/*
 * Shows one barter order with two items: it reads the order id from the launching Intent, asks the
 * view model for the order, and fills the screen from the parsed OrderDetailsBean. Item 0 fills
 * the "my" panel and item 1 the "client" panel. Each panel gets an action button whose label is
 * picked from that item's pay, ship, confirm and refund flags. A click acts on the button's
 * current label: it opens the payment screen, opens a courier-entry bottom sheet, or confirms
 * through a dialog and calls the view model. Every action's result callback shows the server
 * message and, on success, reloads the order; onResume also reloads it.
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

/**
 * 订单详情
 */

public class OrderDetailsActivity extends BaseActivity implements OrderDetailsActivityView {

    /**
     * Root container of the details content; it is only made visible after a successful load.
     */
    @BindView(R.id.rt_order_details)
    RelativeLayout rt_order_details;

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

    /**
     * Image of item 0, the "my" side of the exchange, loaded through GlideHelper.
     */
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

    /**
     * Image of item 1, the counterpart side, filled from the same fields as the "my" panel.
     */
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

    /**
     * Action button for item 0. Its text is both what the user sees and the key the click listener
     * matches on, so both places must use identical label strings.
     */
    @BindView(R.id.btn_my_pay)
    Button btn_my_pay;

    /**
     * Action button for item 1, with the same label-driven behaviour as btn_my_pay.
     */
    @BindView(R.id.btn_client_pay)
    Button btn_client_pay;


    /**
     * Created in initView. It must exist before initData and onResume run, because both call it.
     */
    private OrderDetailsActivityViewMode mOrderDetailsActivityViewMode;

    /**
     * Order id from the "order_id" Intent extra; it is sent with every details request, including
     * reloads after an action succeeds.
     */
    private String order_id;
    /**
     * Most recently parsed order. The click listeners read this field when clicked, not when they
     * are set, so they always act on the latest loaded data.
     */
    private OrderDetailsBean mData;
    /**
     * Read from the "kind_type" Intent extra, defaulting to 0 when the extra is absent.
     */
    private int kind_type;

    /**
     * Sets up the toolbar with its navigation shown and the localized title. The super call comes
     * first so the base class can prepare before the toolbar is touched.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle(getString(R.string.str_order_details));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * Reads the launch extras and creates the view model, passing this activity as its view so
     * results come back through the callbacks below.
     */
    @Override
    public void initView() {
        order_id = getIntent().getStringExtra("order_id");
        kind_type = getIntent().getIntExtra("kind_type", 0);
        mOrderDetailsActivityViewMode = new OrderDetailsActivityViewMode(this);

    }

    /**
     * First load of the order. This is the only call that passes true as the second argument; all
     * reloads pass false.
     */
    @Override
    public void initData() {
        mOrderDetailsActivityViewMode.getOrderDetailsDatas(order_id, true);
    }

    /**
     * Handles the details response. The success check reads the raw result string; the "data"
     * object is then parsed into OrderDetailsBean. Precondition: getItems() holds at least two
     * entries, because index 1 is read unconditionally and get(1) would throw on a shorter list.
     */
    @Override
    public void OrderDetailsResult(Object result) {
        if (GsonHelper.GsonToBoolean(result.toString())) {
            JSONObject json = JSONObject.parseObject(result.toString());
            mData = JSON.parseObject(json.getString("data"), OrderDetailsBean.class);

            // The branches are checked in order and the first match wins. For example, status=1,
            // pay_status=2, ship_status=3, confirm=1 skips the first four branches and shows the
            // confirm text. If no branch matches, the status view keeps the text it already had.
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
            // Shipping and sender lines join the area name and street address with no separator.
            tv_ship_name.setText("收货人：" + mData.getShip_name());
            tv_ship_mobile.setText(mData.getShip_mobile());
            tv_ship_address.setText("收货地址：" + mData.getShip_area_name() + mData.getShip_address());
            tv_send_name.setText("寄货人：" + mData.getSeller_ship_name());
            tv_send_phone.setText(mData.getSeller_ship_mobile());
            tv_send_address.setText("收货地址：" + mData.getSeller_ship_area_name() + mData.getSeller_ship_address());

            // The "my" panel is always item 0, and every field below reads that same entry.
            GlideHelper.loadImageView(OrderDetailsActivity.this, mData.getItems().get(0).getImage_url(), image_my_goods);
            tv_my_pay_no.setText("支付号：" + mData.getItems().get(0).getPay_no());
            tv_my_goods_name.setText(mData.getItems().get(0).getName());
            // The courier line is shown only when a courier name exists; it is formatted as name
            // followed by the tracking number in parentheses.
            if (!TextUtils.isEmpty(mData.getItems().get(0).getLogi_name())) {
                tv_my_courier_company.setText("快递公司：" + mData.getItems().get(0).getLogi_name() + "(" + mData.getItems().get(0).getLogi_no() + ")");
                tv_my_courier_company.setVisibility(View.VISIBLE);
            } else {
                tv_my_courier_company.setVisibility(View.GONE);
            }
            // Price suffix ladder. Each later branch adds one more flag that must be 1. For
            // example, is_pay=1, is_ship=1, is_confirm=1, is_refund=2 gives "¥price(deposit
            // returned)". A combination that matches no branch leaves the previous text in place.
            if (mData.getItems().get(0).getIs_pay() == 0) {
                tv_my_goods_price.setText("¥" + mData.getItems().get(0).getPrice() + "(" + mData.getItems().get(0).getPay_text() + ")");
            } else if (mData.getItems().get(0).getIs_pay() == 1 && mData.getItems().get(0).getIs_ship() == 0) {
                tv_my_goods_price.setText("¥" + mData.getItems().get(0).getPrice() + "(" + mData.getItems().get(0).getShip_text() + ")");
            } else if (mData.getItems().get(0).getIs_pay() == 1 && mData.getItems().get(0).getIs_ship() == 1 && mData.getItems().get(0).getIs_confirm() == 0) {
                tv_my_goods_price.setText("¥" + mData.getItems().get(0).getPrice() + "(" + mData.getItems().get(0).getShip_text() + ")");
            } else if (mData.getItems().get(0).getIs_pay() == 1 && mData.getItems().get(0).getIs_ship() == 1 && mData.getItems().get(0).getIs_confirm() == 1 && mData.getItems().get(0).getIs_refund() == 0) {
                tv_my_goods_price.setText("¥" + mData.getItems().get(0).getPrice() + "(" + mData.getItems().get(0).getConfirm_text() + ")");
            } else if (mData.getItems().get(0).getIs_pay() == 1 && mData.getItems().get(0).getIs_ship() == 1 && mData.getItems().get(0).getIs_confirm() == 1 && mData.getItems().get(0).getIs_refund() == 1) {
                tv_my_goods_price.setText("¥" + mData.getItems().get(0).getPrice() + "(保证金申请退还中" + ")");
            } else if (mData.getItems().get(0).getIs_pay() == 1 && mData.getItems().get(0).getIs_ship() == 1 && mData.getItems().get(0).getIs_confirm() == 1 && mData.getItems().get(0).getIs_refund() == 2) {
                tv_my_goods_price.setText("¥" + mData.getItems().get(0).getPrice() + "(保证金退还成功" + ")");
            } else if (mData.getItems().get(0).getIs_pay() == 1 && mData.getItems().get(0).getIs_ship() == 1 && mData.getItems().get(0).getIs_confirm() == 1 && mData.getItems().get(0).getIs_refund() == 3) {
                tv_my_goods_price.setText("¥" + mData.getItems().get(0).getPrice() + "(保证金退还拒绝" + ")");
            }


            // Same layout logic as item 0, applied to item 1 for the counterpart panel.
            GlideHelper.loadImageView(OrderDetailsActivity.this, mData.getItems().get(1).getImage_url(), image_client_goods);
            tv_client_pay_no.setText("支付号：" + mData.getItems().get(1).getPay_no());
            tv_client_goods_name.setText(mData.getItems().get(1).getName());
            if (!TextUtils.isEmpty(mData.getItems().get(1).getLogi_name())) {
                tv_client_courier_company.setText("快递公司：" + mData.getItems().get(1).getLogi_name() + "(" + mData.getItems().get(1).getLogi_no() + ")");
                tv_client_courier_company.setVisibility(View.VISIBLE);
            } else {
                tv_client_courier_company.setVisibility(View.GONE);
            }
            // Same price ladder as item 0, so any change to one ladder should be mirrored here.
            if (mData.getItems().get(1).getIs_pay() == 0) {
                tv_client_goods_price.setText("¥" + mData.getItems().get(1).getPrice() + "(" + mData.getItems().get(1).getPay_text() + ")");
            } else if (mData.getItems().get(1).getIs_pay() == 1 && mData.getItems().get(1).getIs_ship() == 0) {
                tv_client_goods_price.setText("¥" + mData.getItems().get(1).getPrice() + "(" + mData.getItems().get(1).getShip_text() + ")");
            } else if (mData.getItems().get(1).getIs_pay() == 1 && mData.getItems().get(1).getIs_ship() == 1 && mData.getItems().get(1).getIs_confirm() == 0) {
                tv_client_goods_price.setText("¥" + mData.getItems().get(1).getPrice() + "(" + mData.getItems().get(1).getShip_text() + ")");
            } else if (mData.getItems().get(1).getIs_pay() == 1 && mData.getItems().get(1).getIs_ship() == 1 && mData.getItems().get(1).getIs_confirm() == 1 && mData.getItems().get(1).getIs_refund() == 0) {
                tv_client_goods_price.setText("¥" + mData.getItems().get(1).getPrice() + "(" + mData.getItems().get(1).getConfirm_text() + ")");
            } else if (mData.getItems().get(1).getIs_pay() == 1 && mData.getItems().get(1).getIs_ship() == 1 && mData.getItems().get(1).getIs_confirm() == 1 && mData.getItems().get(1).getIs_refund() == 1) {
                tv_client_goods_price.setText("¥" + mData.getItems().get(1).getPrice() + "(保证金申请退还中" + ")");
            } else if (mData.getItems().get(1).getIs_pay() == 1 && mData.getItems().get(1).getIs_ship() == 1 && mData.getItems().get(1).getIs_confirm() == 1 && mData.getItems().get(1).getIs_refund() == 2) {
                tv_client_goods_price.setText("¥" + mData.getItems().get(1).getPrice() + "(保证金退还成功" + ")");
            } else if (mData.getItems().get(1).getIs_pay() == 1 && mData.getItems().get(1).getIs_ship() == 1 && mData.getItems().get(1).getIs_confirm() == 1 && mData.getItems().get(1).getIs_refund() == 3) {
                tv_client_goods_price.setText("¥" + mData.getItems().get(1).getPrice() + "(保证金退还拒绝" + ")");
            }

            // Button label rules. Kind 1 and unpaid gives "pay deposit". Any kind that is paid but
            // not shipped gives "ship". Kind 0, shipped and unconfirmed gives "confirm receipt".
            // Kind 1, shipped, order status 2 and is_refund 0 gives "refund deposit". Otherwise
            // the button is hidden. For example, kind 1 with is_pay=1, is_ship=1 while status is
            // still 1 matches nothing, so the button is GONE.
            if (mData.getItems().get(0).getKind_type() == 1 && mData.getItems().get(0).getIs_pay()==0) {
                btn_my_pay.setText("支付保证金");
                btn_my_pay.setVisibility(View.VISIBLE);
            }else if (mData.getItems().get(0).getIs_pay() == 1 && mData.getItems().get(0).getIs_ship() == 0) {
                btn_my_pay.setText("发货");
                btn_my_pay.setVisibility(View.VISIBLE);
            } else if (mData.getItems().get(0).getKind_type() == 0 && mData.getItems().get(0).getIs_pay() == 1 && mData.getItems().get(0).getIs_ship() == 1 && mData.getItems().get(0).getIs_confirm() == 0) {
                btn_my_pay.setText("确定收货");
                btn_my_pay.setVisibility(View.VISIBLE);
            } else if (mData.getItems().get(0).getKind_type() == 1 && mData.getItems().get(0).getIs_pay() == 1 && mData.getItems().get(0).getIs_ship() == 1 && mData.getStatus() == 2&& mData.getItems().get(0).getIs_refund()==0) {
                btn_my_pay.setText("退保证金");
                btn_my_pay.setVisibility(View.VISIBLE);
            }  else {
                btn_my_pay.setVisibility(View.GONE);
            }


            // Same label rules as btn_my_pay, evaluated on item 1.
            if (mData.getItems().get(1).getKind_type() == 1 && mData.getItems().get(1).getIs_pay()==0) {
                btn_client_pay.setText("支付保证金");
                btn_client_pay.setVisibility(View.VISIBLE);
            } else if (mData.getItems().get(1).getIs_pay() == 1 && mData.getItems().get(1).getIs_ship() == 0) {
                btn_client_pay.setText("发货");
                btn_client_pay.setVisibility(View.VISIBLE);
            } else if (mData.getItems().get(1).getKind_type() == 0 && mData.getItems().get(1).getIs_pay() == 1 && mData.getItems().get(1).getIs_ship() == 1 && mData.getItems().get(1).getIs_confirm() == 0) {
                btn_client_pay.setText("确定收货");
                btn_client_pay.setVisibility(View.VISIBLE);
            } else if (mData.getItems().get(1).getKind_type() == 1 && mData.getItems().get(1).getIs_pay() == 1 && mData.getItems().get(1).getIs_ship() == 1 && mData.getStatus() == 2&& mData.getItems().get(1).getIs_refund()==0) {
                btn_client_pay.setText("退保证金");
                btn_client_pay.setVisibility(View.VISIBLE);
            }   else {
                btn_client_pay.setVisibility(View.GONE);
            }
            // The listener is set again on every successful load; setOnClickListener replaces the
            // previous one, so only one handler is active. Any label other than the first three
            // falls through to the refund dialog. Because every other case hides the button, that
            // label can only be "refund deposit".
            btn_my_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (btn_my_pay.getText().toString().equals("支付保证金")) {
                        // Payment goes to OrderPayActivity with the item's pay_no passed as
                        // "order_id" and payment_type 2.
                        startActivity(new Intent(OrderDetailsActivity.this, OrderPayActivity.class)
                                .putExtra("order_id", mData.getItems().get(0).getPay_no())
                                .putExtra("payment_type", 2)
                        );
                    } else if (btn_my_pay.getText().toString().equals("发货")) {
                        BottomDiaolog(mData.getItems().get(0).getPay_no());
                    } else if(btn_my_pay.getText().toString().equals("确定收货")){
                        CircleDialogHelper.ShowDialogHint(OrderDetailsActivity.this, "确定收货吗?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Runs only after the user accepts the hint dialog;
                                        // passing null as the other listener means cancelling does
                                        // nothing.
                                        mOrderDetailsActivityViewMode.confirmGoods(mData.getItems().get(0).getPay_no());
                                    }
                                }, null);
                    }else {
                        CircleDialogHelper.ShowDialogHint(OrderDetailsActivity.this, "确定申请退保证金吗?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Requests the deposit refund for item 0's pay_no, with 2
                                        // as the second argument.
                                        mOrderDetailsActivityViewMode.addbillrefund(mData.getItems().get(0).getPay_no(),2);
                                    }
                                }, null);
                    }

                }
            });

            // Mirror of the item 0 listener; every action here uses item 1's pay_no.
            btn_client_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (btn_client_pay.getText().toString().equals("支付保证金")) {
                        startActivity(new Intent(OrderDetailsActivity.this, OrderPayActivity.class)
                                .putExtra("order_id", mData.getItems().get(1).getPay_no())
                                .putExtra("payment_type", 2)
                        );
                    } else if (btn_client_pay.getText().toString().equals("发货")) {
                        BottomDiaolog(mData.getItems().get(1).getPay_no());
                    } else if(btn_client_pay.getText().toString().equals("确定收货")){
                        CircleDialogHelper.ShowDialogHint(OrderDetailsActivity.this, "确定收货吗?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mOrderDetailsActivityViewMode.confirmGoods(mData.getItems().get(1).getPay_no());
                                    }
                                }, null);
                    }else {
                        CircleDialogHelper.ShowDialogHint(OrderDetailsActivity.this, "确定申请退保证金吗?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mOrderDetailsActivityViewMode.addbillrefund(mData.getItems().get(1).getPay_no(),2);
                                    }
                                }, null);
                    }
                }
            });
            // Shown only on success, so a failed first load never reveals a half-filled screen.
            rt_order_details.setVisibility(View.VISIBLE);
        } else {
            // On failure, the server's "msg" field is shown as a toast and no view is changed.
            showLoadFailMsg(GsonHelper.GsonToString(result.toString(), "msg"));
        }


    }

    /**
     * Ship result. Both outcomes toast the server "msg". Only success reloads the order, which
     * recomputes the button labels so "ship" is replaced by the next state.
     */
    @Override
    public void SendGoodsResult(Object result) {
        if (GsonHelper.GsonToBoolean(result.toString())) {
            showLoadFailMsg(GsonHelper.GsonToString(result.toString(), "msg"));
            mOrderDetailsActivityViewMode.getOrderDetailsDatas(order_id, false);

        } else {
            showLoadFailMsg(GsonHelper.GsonToString(result.toString(), "msg"));
        }
    }

    /**
     * Confirm-receipt result, handled the same way: toast the message, and reload only on success.
     */
    @Override
    public void confirmGoodsResult(Object result) {
        if (GsonHelper.GsonToBoolean(result.toString())) {
            showLoadFailMsg(GsonHelper.GsonToString(result.toString(), "msg"));
            mOrderDetailsActivityViewMode.getOrderDetailsDatas(order_id, false);
        } else {
            showLoadFailMsg(GsonHelper.GsonToString(result.toString(), "msg"));
        }
    }

    /**
     * Refund-request result. A successful reload makes is_refund non-zero, so the price suffix
     * changes and the refund button stops matching its rule.
     */
    @Override
    public void AddbillrefundResult(Object result) {
        if (GsonHelper.GsonToBoolean(result.toString())) {
            showLoadFailMsg(GsonHelper.GsonToString(result.toString(), "msg"));
            mOrderDetailsActivityViewMode.getOrderDetailsDatas(order_id, false);
        } else {
            showLoadFailMsg(GsonHelper.GsonToString(result.toString(), "msg"));
        }
    }

    /**
     * Bound to R.id.btn_sure through ButterKnife; the body is empty, so a click does nothing.
     */
    @OnClick(R.id.btn_sure)
    public void onClick(View view) {
    }

    /**
     * Holds the bottom sheet most recently built by BottomDiaolog. The confirm callback dismisses
     * whatever this field holds when it runs.
     */
    private BottomSheetDialog dialogs_bottom;

    /**
     * Builds and shows the courier-entry sheet for one item's pay_no. A new sheet is created on
     * every call, so repeated taps create separate sheets.
     */
    private void BottomDiaolog(String pay_no) {
        //跳底部弹框
        View view = View.inflate(this, R.layout.dialog_custom, null);
        EditText edit_iexpress_name = view.findViewById(R.id.edit_iexpress_name);
        EditText edit_iexpress_no = view.findViewById(R.id.edit_iexpress_no);
        Button btn_send_goods = view.findViewById(R.id.btn_send_goods);
        btn_send_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs in order: a missing courier name is reported before a missing
                // tracking number. Whitespace-only input counts as empty because of trim().
                if (TextUtils.isEmpty(edit_iexpress_name.getText().toString().trim())) {
                    showLoadFailMsg("请输入快递名称");
                } else if (TextUtils.isEmpty(edit_iexpress_no.getText().toString().trim())) {
                    showLoadFailMsg("请输入快递单号");
                } else {
                    CircleDialogHelper.ShowDialogHint(OrderDetailsActivity.this, "确认发货吗?",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The sheet is dismissed before the request is sent. sendGoods
                                    // takes pay_no, then the tracking number, then the courier
                                    // name, and gets the untrimmed text the user typed.
                                    dialogs_bottom.dismiss();
                                    mOrderDetailsActivityViewMode.sendGoods(pay_no,edit_iexpress_no.getText().toString(),edit_iexpress_name.getText().toString());
                                }
                            }, null);
                }

            }
        });

        // The view must be inflated and wired before it becomes the sheet's content, which is why
        // construction comes last.
        dialogs_bottom = new BottomSheetDialog(this);
        dialogs_bottom.setContentView(view);
        dialogs_bottom.show();
    }

    /**
     * Reloads on every resume, including the first one right after initData and the return from
     * OrderPayActivity, so payment changes show up without a manual refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mOrderDetailsActivityViewMode.getOrderDetailsDatas(order_id, false);
    }

    /**
     * Returns null; the visible title is set by setTitle in init instead.
     */
    @Override
    public String returnToolBarTitle() {
        return null;
    }

    /**
     * Progress display uses the hud inherited from BaseActivity; the view model calls showProgress
     * and hideProgress around its requests.
     */
    @Override
    public void showProgress() {
        hud.show();
    }

    @Override
    public void hideProgress() {
        hud.dismiss();
    }

    /**
     * Every message goes through this toast, including success messages from the action callbacks,
     * despite the method's name.
     */
    @Override
    public void showLoadFailMsg(String msg) {
        ToastyHelper.toastyNormal(this, msg);
    }


}
