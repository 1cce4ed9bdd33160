/*
 * Creates an order from cart entries, fetches payment methods and requests payment for an order,
 * all for a BuyOrderPayView. Each of the three methods shows progress and posts through the one
 * BaseMode. Success goes to a dedicated result method and failure goes to showLoadFailMsg. The
 * code does not chain these calls; the view decides when to call each one.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.BuyOrderPayView;

/**
 * Viewmode层，实现用户数据与mode层、view层之间的传递
 * 购物支付的viewmode
 */

public class BuyOrderPayViewMode {
    private BaseMode mBaseMode;
    private BuyOrderPayView mBuyOrderPayView;
    public BuyOrderPayViewMode(BuyOrderPayView v) {
        mBuyOrderPayView = v;
        mBaseMode = new BaseMode();
    }

    public void buynow(String cartIds, String memo, int addrId, int mAreaID) {
        mBuyOrderPayView.showProgress();
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("cart_ids",cartIds);
        mRequestParams.put("memo",memo);
        // coupon_code is always sent empty, point is always "0" and receipt_type is always "1".
        // Only the cart ids, memo, area and address id come from the caller.
        mRequestParams.put("coupon_code","");
        // Both ints are sent as decimal text, so mAreaID 110101 becomes area_id "110101" and
        // addrId 5 becomes uship_id "5".
        mRequestParams.put("area_id",String.valueOf(mAreaID));
        mRequestParams.put("point",String.valueOf(0));
        mRequestParams.put("receipt_type",String.valueOf(1));
        mRequestParams.put("uship_id",String.valueOf(addrId));
        mRequestParams.put("method", "order.buynow");
        mBaseMode.PostRequest(mRequestParams,new ResultCallback(){
            @Override
            public void onSuccess(Object response) {
                mBuyOrderPayView.BuynowResult(response);
                mBuyOrderPayView.hideProgress();
            }

            @Override
            public void onFailure(Object e) {
                mBuyOrderPayView.hideProgress();
                mBuyOrderPayView.showLoadFailMsg(e.toString());
            }
        });
    }
    public void getPaymentsList() {
        mBuyOrderPayView.showProgress();
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("method", "payments.getlist");
        mBaseMode.PostRequest(mRequestParams,new ResultCallback(){
            @Override
            public void onSuccess(Object response) {
                mBuyOrderPayView.PaymentsListResult(response);
                mBuyOrderPayView.hideProgress();
            }

            @Override
            public void onFailure(Object e) {
                mBuyOrderPayView.hideProgress();
                mBuyOrderPayView.showLoadFailMsg(e.toString());
            }
        });
    }
    /**
     * The request is always "pay.pay" with whatever paymentCode the caller passes. type is sent as
     * payment_type, and trade_type is fixed to "APP".
     */
    public void WechatPay(String orderId, String paymentCode, int type) {
        mBuyOrderPayView.showProgress();
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("order_id",orderId);
        mRequestParams.put("payment_code",paymentCode);
        mRequestParams.put("payment_type",String.valueOf(type));
        mRequestParams.put("trade_type","APP");
        mRequestParams.put("method", "pay.pay");
        mBaseMode.PostRequest(mRequestParams,new ResultCallback(){
            @Override
            public void onSuccess(Object response) {
                mBuyOrderPayView.WechatPayResult(response);
                mBuyOrderPayView.hideProgress();
            }

            @Override
            public void onFailure(Object e) {
                mBuyOrderPayView.hideProgress();
                mBuyOrderPayView.showLoadFailMsg(e.toString());
            }
        });
    }
}
