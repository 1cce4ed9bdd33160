/*
 * Shows an order's number and amount with a list of payment methods, then starts payment for the
 * method the user taps. initView reads order_id and payment_type from the launching intent.
 * initData then asks the view model for the amount and the payment list, and the view model
 * answers through the OrderPayView callbacks below. The amount comes from exchange pay details
 * when payment_type is 2 and from plain order details otherwise. A successful pay-request reply is
 * parsed into a PaymentBean and handed to PayUtils.WXPay. The screen closes on a successful
 * PayResult, or when an "action.pay.success" broadcast arrives while its receiver is registered.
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
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.eventbus.EventCode;
import com.myapp.barter.core.helper.EventBusHelper;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.adapter.PaymentsListAdapter;
import com.myapp.barter.ui.bean.OrderetailsBean;
import com.myapp.barter.ui.bean.OrderitemsPaydetailBean;
import com.myapp.barter.ui.bean.PaymentBean;
import com.myapp.barter.ui.bean.PaymentsListBean;
import com.myapp.barter.ui.mvvm.view.OrderPayView;
import com.myapp.barter.ui.mvvm.viewmode.OrderPayViewMode;
import com.myapp.barter.utils.PayUtils;

public class OrderPayActivity extends BaseActivity implements OrderPayView{

    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.recycler_pay_type)
    RecyclerView recycler_pay_type;

    private OrderPayViewMode mOrderPayViewMode;
    private PaymentsListAdapter mPaymentsListAdapter;
    private String order_id;
    /**
     * Defaults to 0 when the intent has no value. A value of 2 selects the exchange path both when
     * loading the amount and when paying.
     */
    private int payment_type;
    private PayUtils mPayUtil;
    // 注册广播
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent.getAction().equals("action.pay.success" )) {
                // A receiver registered without a handler runs onReceive on the main thread, so
                // this Handler posts to the main looper. The toast and finish run 100 ms later.
                new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            ToastyHelper.toastyNormal(OrderPayActivity.this,"支付成功");
                            finish();
                        }
                    },
                    100);
            }
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle("订单支付");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @Override
    public void initView() {
        order_id = getIntent().getStringExtra("order_id");
        payment_type = getIntent().getIntExtra("payment_type" , 0);
        mOrderPayViewMode = new OrderPayViewMode(this);
        configRecycleView(recycler_pay_type,new LinearLayoutManager(this));
        mPayUtil = new PayUtils(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.pay.success");
        registerReceiver(mRefreshBroadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mRefreshBroadcastReceiver);
    }

    @Override
    public void initData() {
        // Example: payment_type 2 fetches the item pay detail, while any other value, including
        // the default 0, fetches the order details. Either result fills the same two labels.
        if(payment_type==2)
        {
            mOrderPayViewMode.getOrderitemsPaydetail(order_id);
        }else
        {
            mOrderPayViewMode.getOrderetails(order_id);
        }
        // Requested independently of the amount, so the two results may arrive in either order;
        // each callback touches only its own views.
        mOrderPayViewMode.getPaymentsList();

    }


    @Override
    public void OrderetailsResult(Object result) {
        // The whole response body is mapped onto OrderetailsBean. On failure the response's msg
        // field is shown as a toast.
        if(GsonHelper.GsonToBoolean(result.toString()))
        {
            OrderetailsBean mOrderetailsBean = GsonHelper.GsonToBean(result.toString(), OrderetailsBean.class);
            tv_order_code.setText(mOrderetailsBean.getOrder_id());
            tv_order_price.setText("¥"+mOrderetailsBean.getOrder_amount());
        }else
        {
            showLoadFailMsg(GsonHelper.GsonToString(result.toString(),"msg"));
        }
    }

    @Override
    public void OrderitemsPaydetailResult(Object result) {
        if(GsonHelper.GsonToBoolean(result.toString()))
        {
            // Unlike the order-details path, only the nested data object is parsed, and with
            // fastjson. The order number shown is the one from the intent, not one from the
            // response.
            OrderitemsPaydetailBean mOrderitemsPaydetailBean = JSON.parseObject(JSONObject.parseObject(result.toString()).getString("data"), OrderitemsPaydetailBean.class);
            tv_order_code.setText(order_id);
            tv_order_price.setText("¥"+mOrderitemsPaydetailBean.getPay_amount());
        }else
        {
            showLoadFailMsg(GsonHelper.GsonToString(result.toString(),"msg"));
        }
    }

    @Override
    public void PaymentsListResult(Object result) {
        if(GsonHelper.GsonToBoolean(result.toString()))
        {
            // Each result builds a fresh adapter, which replaces any earlier adapter along with
            // its click listener.
            PaymentsListBean mPaymentsListBean = GsonHelper.GsonToListBean(result.toString(), PaymentsListBean.class);
            mPaymentsListAdapter = new PaymentsListAdapter(mPaymentsListBean.getData(),this);
            recycler_pay_type.setAdapter(mPaymentsListAdapter);
            // The tapped method's code is sent with order_id and payment_type to the view model,
            // and the reply comes back through one of the pay result callbacks.
            mPaymentsListAdapter.setOnItemClickListener((view, item, position) -> {
                PaymentsListBean.DataBean mDataBean = (PaymentsListBean.DataBean) item;
                if(payment_type==2)  //换货
                {
                    mOrderPayViewMode.ChangePay( order_id, mDataBean.getCode(),payment_type);
                }else
                {
                    mOrderPayViewMode.WechatPay(order_id, mDataBean.getCode(),payment_type);
                }

            });
        }else
        {
            showLoadFailMsg(GsonHelper.GsonToString(result.toString(),"msg"));
        }
    }

    @Override
    public void PayResult(Object result) {
        // On success, PAY_SUCCESS is posted on the event bus before the screen closes.
        if(GsonHelper.GsonToBoolean(result.toString())) //支付成功
        {
            showLoadFailMsg("支付成功");
            EventBusHelper.sendEvent(new Event<>(EventCode.Code.PAY_SUCCESS));
            finish();
        }else
        {
            showLoadFailMsg(GsonHelper.GsonToString(result.toString(),"msg"));
        }
    }

    @Override
    public void WechatPayResult(Object result) {
        if(GsonHelper.GsonToBoolean(result.toString()))
        {
            // Parses the data object into a PaymentBean and passes it to WXPay. This callback only
            // starts payment and does not finish the activity.
            PaymentBean mPaymentBean = JSON.parseObject(JSONObject.parseObject(result.toString()).getString("data"), PaymentBean.class);
            mPayUtil.WXPay(mPaymentBean);
        }else
        {
            showLoadFailMsg(GsonHelper.GsonToString(result.toString(),"msg"));
        }
    }

    @Override
    public void WechatChangePayResult(Object result) {
        if(GsonHelper.GsonToBoolean(result.toString()))
        {
            // Handled the same way as WechatPayResult: the same PaymentBean parsing and the same
            // WXPay call.
            PaymentBean mPaymentBean = JSON.parseObject(JSONObject.parseObject(result.toString()).getString("data"), PaymentBean.class);
            mPayUtil.WXPay(mPaymentBean);
        }else
        {
            showLoadFailMsg(GsonHelper.GsonToString(result.toString(),"msg"));
        }
    }

    @Override
    public void showProgress() {
        // hud is inherited from BaseActivity.
        this.hud.show();
    }

    @Override
    public void hideProgress() {
        hud.dismiss();
    }

    @Override
    public void showLoadFailMsg(String message) {
        // Every failure path in this screen shows its message through this toast.
        ToastyHelper.toastyNormal(this,message);
    }
}
