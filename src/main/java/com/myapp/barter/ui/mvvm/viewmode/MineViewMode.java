/*
 * Loads the user profile and two sets of order status counts, one for the buyer side and one for
 * the seller side. Each is a BaseMode post whose raw response goes to MineView. Only getUserInfo
 * handles the progress indicator; the two count requests report results and failures without
 * touching it. All three send failures to showLoadFailMsg as the response's toString.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.MineView;

public class MineViewMode {
    private MineView mMineView;
    private BaseMode mBaseMode;

    public MineViewMode(MineView mMineView) {
        this.mMineView = mMineView;
        mBaseMode = new BaseMode();
    }

    /**
     * With showDialog false the profile reloads silently, yet both callbacks still call
     * hideProgress.
     */
    public void getUserInfo(boolean showDialog) {
        if (showDialog) mMineView.showProgress();
        RequestParams params = new RequestParams();
        params.put("method", "user.info");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mMineView.UserInfoResult(response);
                mMineView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mMineView.hideProgress();
                mMineView.showLoadFailMsg(response.toString());
            }

        });
    }

    /**
     * Sends only the method name and passes the response, as received, to getOrderStatusNumReuslt;
     * a failure shows a message and leaves the indicator alone.
     */
    public void getOrderStatusNum() {
        RequestParams params = new RequestParams();
        params.put("method", "order.getorderstatusnum");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mMineView.getOrderStatusNumReuslt(response);
            }

            @Override
            public void onFailure(Object response) {
                mMineView.showLoadFailMsg(response.toString());
            }
        });
    }

    /**
     * Seller-side counterpart of getOrderStatusNum, posting order.getsellerorderstatusnum; success
     * goes to the view method of the same name.
     */
    public void getSsellerOrderStatusNum() {
        RequestParams params = new RequestParams();
        params.put("method", "order.getsellerorderstatusnum");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mMineView.getSsellerOrderStatusNum(response);
            }

            @Override
            public void onFailure(Object response) {
                mMineView.showLoadFailMsg(response.toString());
            }
        });
    }

}
