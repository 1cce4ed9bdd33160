/*
 * Loads an order's details and runs follow-up actions on it: shipping, confirming receipt and
 * requesting a refund. Each action is a BaseMode post whose raw response goes to
 * OrderDetailsActivityView. The actions come in pairs that share a view callback: sendGoods and
 * orderShip both report to SendGoodsResult, and confirmGoods and orderConfirm both report to
 * confirmGoodsResult. In each pair the first is keyed by pay_no and posts an orderitems method,
 * and the second is keyed by order_id and posts an order method. Every action shows the progress
 * indicator at once, but the detail load shows it only when asked. All of them hide it when the
 * request ends and report failures as the response's toString.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.OrderDetailsActivityView;

public class OrderDetailsActivityViewMode {
    private OrderDetailsActivityView mOrderDetailsActivityView;
    private BaseMode mBaseMode;

    public OrderDetailsActivityViewMode(OrderDetailsActivityView mOrderDetailsActivityView) {
        this.mOrderDetailsActivityView = mOrderDetailsActivityView;
        mBaseMode = new BaseMode();
    }

    /**
     * orderId is sent as the given string; with showDialog false no indicator appears, yet both
     * callbacks still call hideProgress.
     */
    public void getOrderDetailsDatas(String orderId, boolean showDialog) {
        if (showDialog) mOrderDetailsActivityView.showProgress();
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        params.put("method", "order.details");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mOrderDetailsActivityView.OrderDetailsResult(response);
                mOrderDetailsActivityView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mOrderDetailsActivityView.hideProgress();
                mOrderDetailsActivityView.showLoadFailMsg(response.toString());
            }
        });
    }

    /**
     * Keyed by payNo, and the tracking number and carrier name go out as given; the view cannot
     * tell this result from orderShip's, because both arrive at SendGoodsResult.
     */
    public void sendGoods(String payNo, String logiNo, String logiName) {
        mOrderDetailsActivityView.showProgress();
        RequestParams params = new RequestParams();
        params.put("pay_no", payNo);
        params.put("logi_no", logiNo);
        params.put("logi_name", logiName);
        params.put("method", "orderitems.send");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mOrderDetailsActivityView.SendGoodsResult(response);
                mOrderDetailsActivityView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mOrderDetailsActivityView.hideProgress();
                mOrderDetailsActivityView.showLoadFailMsg(response.toString());
            }
        });
    }

    /**
     * Sends the same logistics fields as sendGoods, but keyed by order_id and posted to
     * order.ship.
     */
    public void orderShip(String orderId, String logiNo, String logiName) {
        mOrderDetailsActivityView.showProgress();
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        params.put("logi_no", logiNo);
        params.put("logi_name", logiName);
        params.put("method", "order.ship");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mOrderDetailsActivityView.SendGoodsResult(response);
                mOrderDetailsActivityView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mOrderDetailsActivityView.hideProgress();
                mOrderDetailsActivityView.showLoadFailMsg(response.toString());
            }
        });
    }


    /**
     * Takes only the payment number; its result shares confirmGoodsResult with orderConfirm.
     */
    public void confirmGoods(String payNo) {
        mOrderDetailsActivityView.showProgress();
        RequestParams params = new RequestParams();
        params.put("pay_no", payNo);
        params.put("method", "orderitems.confirm");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mOrderDetailsActivityView.confirmGoodsResult(response);
                mOrderDetailsActivityView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mOrderDetailsActivityView.hideProgress();
                mOrderDetailsActivityView.showLoadFailMsg(response.toString());
            }
        });
    }

    /**
     * The order_id counterpart of confirmGoods, posting order.confirm.
     */
    public void orderConfirm(String orderId) {
        mOrderDetailsActivityView.showProgress();
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        params.put("method", "order.confirm");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mOrderDetailsActivityView.confirmGoodsResult(response);
                mOrderDetailsActivityView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mOrderDetailsActivityView.hideProgress();
                mOrderDetailsActivityView.showLoadFailMsg(response.toString());
            }
        });
    }

    /**
     * type is not range-checked here, so any int goes out in its decimal form alongside sourceId;
     * the reply arrives in AddbillrefundResult.
     */
    public void addbillrefund(String sourceId, int type) {
        mOrderDetailsActivityView.showProgress();
        RequestParams params = new RequestParams();
        params.put("source_id", sourceId);
        params.put("type", String.valueOf(type));
        params.put("method", "order.addbillrefund");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mOrderDetailsActivityView.AddbillrefundResult(response);
                mOrderDetailsActivityView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mOrderDetailsActivityView.hideProgress();
                mOrderDetailsActivityView.showLoadFailMsg(response.toString());
            }
        });
    }
}
