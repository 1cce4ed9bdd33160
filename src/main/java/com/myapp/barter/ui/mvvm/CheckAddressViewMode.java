/*
 * Sends address and order requests as POST calls through BaseMode and reports each outcome to the
 * CheckAddressView it was built with. Each request sets a "method" parameter that names the server
 * action. The callbacks pass the raw response object to the view's matching result method. The
 * progress indicator is hidden in both the success and the failure callback, so it is cleared
 * whichever way a request ends.
 */
package com.myapp.barter.ui.mvvm;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.CheckAddressView;

public class CheckAddressViewMode {

    private CheckAddressView mCheckAddressView;
    /**
     * Created once in the constructor and shared by all three requests, each of which goes out
     * through PostRequest.
     */
    private BaseMode mBaseMode;

    public CheckAddressViewMode(CheckAddressView mCheckAddressView) {
        this.mCheckAddressView = mCheckAddressView;
        this.mBaseMode=new BaseMode();
    }

    /**
     * Fetches the user's default address; on failure the response's toString text goes to
     * showLoadFailMsg.
     */
    public void getgetUserDefaultAddress() {
        mCheckAddressView.showProgress();
        RequestParams params = new RequestParams();
        params.put("method", "user.getuserdefaultship");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // The result is delivered before hideProgress, so the view handles the data while
                // the indicator is still showing.
                mCheckAddressView.getUserDefaultAddressResult(response);
                mCheckAddressView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mCheckAddressView.showLoadFailMsg(response.toString());
                mCheckAddressView.hideProgress();
            }
        });
    }

    /**
     * When shows is false no progress is shown, yet both callbacks still call hideProgress, so a
     * silent refresh uses the same view calls.
     */
    public void getAddressDatas(boolean shows) {
        if(shows)
        mCheckAddressView.showProgress();
        RequestParams params = new RequestParams();
        params.put("method", "user.getusership");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mCheckAddressView.getAddressListResult(response);
                mCheckAddressView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mCheckAddressView.hideProgress();
                mCheckAddressView.showLoadFailMsg(response.toString());
            }
        });
    }

    /**
     * All four values are put as strings; order_id goes through String.valueOf(Object), so a null
     * order_id is put as the text "null".
     */
    public void setWaitOrder(int wait_status, int ship_id ,int area_id, String order_id) {
        mCheckAddressView.showProgress();
        RequestParams params = new RequestParams();
        params.put("wait_status", String.valueOf(wait_status));
        params.put("ship_id", String.valueOf(ship_id));
        params.put("area_id", String.valueOf(area_id));
        params.put("order_id", String.valueOf(order_id));
        params.put("method", "order.waitorder");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mCheckAddressView.WaitOrderResult(response);
                mCheckAddressView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mCheckAddressView.hideProgress();
                mCheckAddressView.showLoadFailMsg(response.toString());

            }
        });
    }
}
