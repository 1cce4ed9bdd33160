/*
 * Loads one page of orders for an order list screen by posting an "order.getorderlist" request
 * through BaseMode and handing the raw response to OrderView, hiding the progress indicator on
 * either outcome.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.OrderView;

public class OrderViewMode {
    private OrderView mOrderView;
    private BaseMode mBaseMode;

    public OrderViewMode(OrderView aOrderView) {
        mOrderView=aOrderView;
        mBaseMode=new BaseMode();
    }

    /**
     * Page size is fixed at 5 and wait_status at 1, and the other arguments are passed through as
     * strings. For example, page 2, order_type 1, kind_type 0 and status 3 become page=2, limit=5,
     * order_type=1, kind_type=0, status=3.
     */
    public void getOrderDataList(int page, int order_type, int kind_type, int status, boolean isProgress){
        if(isProgress){
            mOrderView.showProgress();
        }
        RequestParams requestParams=new RequestParams();
        requestParams.put("order_type", String.valueOf(order_type));
        requestParams.put("page", String.valueOf(page));
        requestParams.put("limit", String.valueOf(5));
        requestParams.put("kind_type", String.valueOf(kind_type));
        requestParams.put("status", String.valueOf(status));
        requestParams.put("wait_status", String.valueOf(1));
        requestParams.put("method", "order.getorderlist");
        mBaseMode.PostRequest(requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mOrderView.OrderListResult(response);
                mOrderView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mOrderView.hideProgress();
                mOrderView.showLoadFailMsg(response.toString());
            }
        });
    }
}
