/*
 * Backs an order confirmation screen. Each public method builds a RequestParams map whose "method"
 * entry names the server action, posts it through the BaseMode made in the constructor, and hands
 * the raw response object back to the OrderSureView. Four actions are covered: fetching the
 * default shipping address, fetching the address list, loading the goods being ordered, and
 * creating the order. No state is kept between calls beyond the view and the BaseMode, so the
 * methods can run in any order. OrderCreate takes the cart, goods, area and address ids as
 * arguments rather than reading them from any earlier response.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.OrderSureView;

public class OrderSureViewMode {
    /**
     * Target of every result, failure message and progress toggle raised by the callbacks below.
     */
    private OrderSureView mOrderSureView;
    /**
     * One BaseMode per instance, made in the constructor, carries all four requests.
     */
    private BaseMode mBaseMode;

    public OrderSureViewMode(OrderSureView aOrderSureView) {
        mOrderSureView=aOrderSureView;
        mBaseMode=new BaseMode();
    }

    /**
     * Fetches the default shipping address without showing the progress indicator, so neither
     * callback hides it, and a failure only surfaces as a message.
     */
    public void getgetUserDefaultAddress(){
        RequestParams requestParams=new RequestParams();
        requestParams.put("method", "user.getuserdefaultship");
        mBaseMode.PostRequest(requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mOrderSureView.getUserDefaultAddressResult(response);
            }

            @Override
            public void onFailure(Object response) {
                mOrderSureView.showLoadFailMsg(response.toString());
            }
        });
    }

    /**
     * Loads the goods for the confirmation screen. The cart id goes out under the key "ids", not
     * "cart_ids" as in OrderCreate, and area_id and receipt_type are fixed at 0 and 1.
     */
    public void GetGoodDatas(int cart_ids, int trade_goods_id){
        mOrderSureView.showProgress();
        RequestParams requestParams=new RequestParams();
        requestParams.put("ids", String.valueOf(cart_ids));
        requestParams.put("trade_goods_id", String.valueOf(trade_goods_id));
        requestParams.put("area_id", String.valueOf(0));
        requestParams.put("receipt_type", String.valueOf(1));
        requestParams.put("method", "cart.getlist");
        mBaseMode.PostRequest(requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // On success the view gets the response before the indicator is hidden; on failure
                // the indicator is hidden first, then the message is shown.
                mOrderSureView.getGoodsResult(response);
                mOrderSureView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mOrderSureView.hideProgress();
                mOrderSureView.showLoadFailMsg(response.toString());
            }
        });
    }

    /**
     * With isProgress false no indicator is shown, but both callbacks still call hideProgress.
     */
    public void getAddressDatas(boolean isProgress){
        if(isProgress){
            mOrderSureView.showProgress();
        }
        RequestParams requestParams=new RequestParams();
        requestParams.put("method", "user.getusership");
        mBaseMode.PostRequest(requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mOrderSureView.getAddressListResult(response);
                mOrderSureView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mOrderSureView.hideProgress();
                mOrderSureView.showLoadFailMsg(response.toString());
            }
        });
    }

    /**
     * Places the order: coupon_code is sent empty, point as 0 and receipt_type as 1 whatever the
     * caller passes, while memo is put as given.
     */
    public void  OrderCreate(int cart_ids, int trade_goods_id, int area_id, String memo, int uship_id){
        mOrderSureView.showProgress();
        RequestParams requestParams=new RequestParams();
        requestParams.put("cart_ids", String.valueOf(cart_ids));
        requestParams.put("trade_goods_id", String.valueOf(trade_goods_id));
        requestParams.put("memo", memo);
        requestParams.put("area_id", String.valueOf(area_id));
        requestParams.put("coupon_code", "");
        requestParams.put("point", String.valueOf(0));
        requestParams.put("receipt_type", String.valueOf(1));
        requestParams.put("uship_id", String.valueOf(uship_id));
        requestParams.put("method", "order.create");
        mBaseMode.PostRequest(requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mOrderSureView.OrderCreateResult(response);
                mOrderSureView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mOrderSureView.hideProgress();
                mOrderSureView.showLoadFailMsg(response.toString());
            }
        });
    }
}
