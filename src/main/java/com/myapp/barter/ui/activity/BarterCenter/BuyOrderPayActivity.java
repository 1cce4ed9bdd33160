/*
 * Places an order from the cart, memo and address data passed in the intent, shows its id and
 * amount, and pays for it with a method the user picks. initView reads the extras, creates the
 * view model, the payment list and the pay helper, and registers a receiver for the
 * "action.pay.success" broadcast. initData then asks the view model to create the order and to
 * load the payment methods, and the answers come back through BuynowResult and PaymentsListResult.
 * Clicking a method requests payment parameters for the stored order, and WechatPayResult hands
 * them to PayUtils. When the success broadcast arrives, the activity shows a toast and closes, and
 * onDestroy removes the receiver.
 */
package com.myapp.barter.ui.activity.BarterCenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.adapter.PaymentsListAdapter;
import com.myapp.barter.ui.bean.BuynowBean;
import com.myapp.barter.ui.bean.PaymentBean;
import com.myapp.barter.ui.bean.PaymentsListBean;
import com.myapp.barter.ui.mvvm.view.BuyOrderPayView;
import com.myapp.barter.ui.mvvm.viewmode.BuyOrderPayViewMode;
import com.myapp.barter.utils.PayUtils;

public class BuyOrderPayActivity extends BaseActivity implements BuyOrderPayView {
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.recycler_pay_type)
    RecyclerView  recycler_pay_type;


    private BuyOrderPayViewMode mBuyOrderPayViewMode;

    /**
     * Order inputs copied from the starting intent in initView: the int fields are 0 and the
     * strings are null when an extra is absent.
     */
    private String cart_ids;
    private int uship_id;
    private int area_id;
    private String memo;


    /**
     * Order returned by BuynowResult. It stays null until that call succeeds, and the payment
     * click handler checks it before paying.
     */
    BuynowBean mBuynowBean;
    private PayUtils mPayUtil;   //支付工具

    private PaymentsListAdapter mPaymentsListAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("订单支付");


    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_order_pay;
    }

    @Override
    public void initView() {
        cart_ids = getIntent().getStringExtra("cart_ids");
        uship_id = getIntent().getIntExtra("uship_id", 0);
        area_id = getIntent().getIntExtra("area_id", 0);
        memo = getIntent().getStringExtra("memo");



        mBuyOrderPayViewMode = new BuyOrderPayViewMode(this);

        configRecycleView(recycler_pay_type,new LinearLayoutManager(this));



        mPayUtil = new PayUtils(this);

        // 主类中注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.pay.success");//app支付成功广播
        // This registration must stay paired with the unregisterReceiver call in onDestroy, or the
        // receiver outlives the activity.
        registerReceiver(mRefreshBroadcastReceiver, intentFilter);


    }

    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action.pay.success")) {
                //微信支付完成后的通知
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ToastyHelper.toastyNormal(BuyOrderPayActivity.this, "支付成功");
                        finish();
                    }
                }, 100l);
            }

        }
    };


    @Override
    public void initData() {
        // Relies on initView having created the view model and read the order inputs first.
        mBuyOrderPayViewMode.buynow(cart_ids,memo,uship_id,area_id);
        mBuyOrderPayViewMode.getPaymentsList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mRefreshBroadcastReceiver);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastyHelper.toastyNormal(this, msg);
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
    public void BuynowResult(Object object) {
        // On success, the response's "data" object is mapped to BuynowBean. On failure, the
        // response's "msg" text is shown as a toast.
        if (GsonHelper.GsonToBoolean(object.toString())) {
            JSONObject jsonObject = JSONObject.parseObject(object.toString());
            String order = jsonObject.getString("data");
            mBuynowBean = JSON.parseObject(order, BuynowBean.class);

            tv_order_code.setText(mBuynowBean.getOrder_id());
            // The amount is shown with a ¥ prefix, so an amount of 25 becomes "¥25".
            tv_order_price.setText("¥" + mBuynowBean.getOrder_amount());

        } else {
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(), "msg"));
        }
    }

    @Override
    public void PaymentsListResult(Object object) {
        if (GsonHelper.GsonToBoolean(object.toString())) {
           PaymentsListBean mPaymentsListBean  = GsonHelper.GsonToListBean(object.toString(),PaymentsListBean.class);

            // Each delivered list builds a new adapter that replaces the previous one.
            mPaymentsListAdapter = new PaymentsListAdapter(mPaymentsListBean.getData(), this);
            recycler_pay_type.setAdapter(mPaymentsListAdapter);
            mPaymentsListAdapter.setOnItemClickListener((view, item, position) -> {

                 PaymentsListBean.DataBean payment = (PaymentsListBean.DataBean)item;
                 // There is nothing to pay until the order has been made.
                 if (mBuynowBean == null) {
                     return;
                 }
                 // Sends the order id from BuynowResult and the clicked method's code to the view
                 // model, and its answer comes back through WechatPayResult.
                 mBuyOrderPayViewMode.WechatPay(mBuynowBean.getOrder_id(),
                         payment.getCode(),
                         1);

            });

        } else {
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(), "msg"));
        }
    }

    @Override
    public void WechatPayResult(Object object) {
        if (GsonHelper.GsonToBoolean(object.toString())) {

            JSONObject jsonObject = JSONObject.parseObject(object.toString());
            String payment = jsonObject.getString("data");
            // The "data" object holds the payment parameters that PayUtils.WXPay consumes.
            PaymentBean mPaymentBean = JSON.parseObject(payment, PaymentBean.class);

            mPayUtil.WXPay(mPaymentBean);


        } else {
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(), "msg"));
        }
    }
}
