/*
 * Drives the payment screen. It loads details by order id or by pay number and fetches the list of
 * payment methods, then starts, switches or completes a payment. Each step is a BaseMode post
 * whose raw response goes to a matching OrderPayView method. The two detail loads never show the
 * progress indicator but do hide it when they finish, so they can clear one raised by
 * getPaymentsList or a payment call. WechatPay and ChangePay both fix trade_type to APP, while pay
 * posts a different server method with its own fields. Every failure hides the indicator and
 * reports the response's toString.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.OrderPayView;

public class OrderPayViewMode {
    private OrderPayView mOrderPayView;
    private BaseMode mBaseMode;

    public OrderPayViewMode(OrderPayView mOrderPayView) {
        this.mOrderPayView = mOrderPayView;
        mBaseMode = new BaseMode();
    }

    /**
     * Posts the same order.details method as the order details screen, but reports to
     * OrderetailsResult here.
     */
    public void getOrderetails(String orderId) {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        params.put("method", "order.details");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mOrderPayView.OrderetailsResult(response);
                mOrderPayView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mOrderPayView.hideProgress();
                mOrderPayView.showLoadFailMsg(response.toString());
            }
        });
    }

    /**
     * Looks up the payment by payNo through orderitems.paydetail; like getOrderetails, it starts
     * no indicator of its own.
     */
    public void getOrderitemsPaydetail(String payNo) {
        RequestParams params = new RequestParams();
        params.put("pay_no", payNo);
        params.put("method", "orderitems.paydetail");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mOrderPayView.OrderitemsPaydetailResult(response);
                mOrderPayView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mOrderPayView.hideProgress();
                mOrderPayView.showLoadFailMsg(response.toString());
            }
        });
    }

    /**
     * Shows the indicator unconditionally and sends only the method name; the list arrives in
     * PaymentsListResult.
     */
    public void getPaymentsList() {
        mOrderPayView.showProgress();
        RequestParams params = new RequestParams();
        params.put("method", "payments.getlist");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mOrderPayView.PaymentsListResult(response);
                mOrderPayView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mOrderPayView.hideProgress();
                mOrderPayView.showLoadFailMsg(response.toString());
            }
        });
    }

    /**
     * Starts payment for an order using the caller's payment code and numeric payment type, sent
     * as a decimal string; trade_type is APP whatever the code.
     */
    public void WechatPay(String orderId, String paymentCode, int paymentType) {
        mOrderPayView.showProgress();
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        params.put("payment_code", paymentCode);
        params.put("payment_type", String.valueOf(paymentType));
        params.put("trade_type", "APP");
        params.put("method", "pay.pay");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mOrderPayView.WechatPayResult(response);
                mOrderPayView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mOrderPayView.hideProgress();
                mOrderPayView.showLoadFailMsg(response.toString());
            }
        });
    }

    /**
     * Uses the same fields as WechatPay, except pay_no replaces order_id and the method is
     * pay.changepay; the result goes to its own callback, WechatChangePayResult.
     */
    public void ChangePay(String payNo, String paymentCode, int paymentType) {
        mOrderPayView.showProgress();
        RequestParams params = new RequestParams();
        params.put("pay_no", payNo);
        params.put("payment_code", paymentCode);
        params.put("payment_type", String.valueOf(paymentType));
        params.put("trade_type", "APP");
        params.put("method", "pay.changepay");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mOrderPayView.WechatChangePayResult(response);
                mOrderPayView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mOrderPayView.hideProgress();
                mOrderPayView.showLoadFailMsg(response.toString());
            }
        });
    }

    /**
     * Unlike the two calls above, this sends no trade_type. orderId goes under the key ids,
     * kind_type is sent as a decimal string and morning_afternoon as given.
     */
    public void pay(String orderId, int kind_type, String morning_afternoon, String paymentCode, int paymentType) {
        mOrderPayView.showProgress();
        RequestParams params = new RequestParams();
        params.put("ids", orderId);
        params.put("kind_type", String.valueOf(kind_type));
        params.put("morning_afternoon", morning_afternoon);
        params.put("payment_code", paymentCode);
        params.put("payment_type", String.valueOf(paymentType));
        params.put("method", "user.pay");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mOrderPayView.PayResult(response);
                mOrderPayView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mOrderPayView.hideProgress();
                mOrderPayView.showLoadFailMsg(response.toString());
            }
        });
    }
}
