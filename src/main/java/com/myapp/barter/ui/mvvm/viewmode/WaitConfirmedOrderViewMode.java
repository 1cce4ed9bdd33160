/*
 * Manages orders awaiting confirmation. getWaitConfirmedOrderDatas pages through them with the
 * same "order.getorderlist" action that OrderViewMode uses. setWaitOrder sends a wait status with
 * a ship id and area id for one order through "order.waitorder". Both post through the BaseMode
 * made here and give the raw response to WaitConfirmedOrderView.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.WaitConfirmedOrderView;

public class WaitConfirmedOrderViewMode {
    private WaitConfirmedOrderView mWaitConfirmedOrderView;
    private BaseMode mBaseMode;

    public WaitConfirmedOrderViewMode(WaitConfirmedOrderView aWaitConfirmedOrderView) {
        mWaitConfirmedOrderView=aWaitConfirmedOrderView;
        mBaseMode=new BaseMode();
    }

    /**
     * Differs from the general order list by fixing order_type and wait_status at 0 and sending no
     * status; pages hold 5 orders.
     */
    public void getWaitConfirmedOrderDatas(int page, int kind_type, boolean isProgress){
        if(isProgress){
            mWaitConfirmedOrderView.showProgress();
        }
        RequestParams requestParams=new RequestParams();
        requestParams.put("order_type", String.valueOf(0));
        requestParams.put("page", String.valueOf(page));
        requestParams.put("limit", String.valueOf(5));
        requestParams.put("kind_type", String.valueOf(kind_type));
        requestParams.put("wait_status", String.valueOf(0));
        requestParams.put("method", "order.getorderlist");
        mBaseMode.PostRequest(requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mWaitConfirmedOrderView.WaitConfirmedOrderDataResult(response);
                mWaitConfirmedOrderView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mWaitConfirmedOrderView.hideProgress();
                mWaitConfirmedOrderView.showLoadFailMsg(response.toString());
            }
        });
    }

    /**
     * order_id is already a String, so String.valueOf passes it through unchanged and turns null
     * into the text "null".
     */
    public void setWaitOrder(int wait_status,  int ship_id,  int area_id,  String order_id){
        RequestParams requestParams=new RequestParams();
        // wait_status comes from the caller here, whereas the list request fixes it at 0.
        requestParams.put("wait_status", String.valueOf(wait_status));
        requestParams.put("ship_id", String.valueOf(ship_id));
        requestParams.put("area_id", String.valueOf(area_id));
        requestParams.put("order_id", String.valueOf(order_id));
        requestParams.put("method", "order.waitorder");
        mBaseMode.PostRequest(requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // The view gets the response before hideProgress runs.
                mWaitConfirmedOrderView.WaitOrderResult(response);
                mWaitConfirmedOrderView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mWaitConfirmedOrderView.hideProgress();
                mWaitConfirmedOrderView.showLoadFailMsg(response.toString());
            }
        });
    }

}
