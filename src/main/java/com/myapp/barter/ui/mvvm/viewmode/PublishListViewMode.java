/*
 * Drives a list of the user's own published goods: getPublishList pages through them via
 * "goods.mygoodslist", and GoodsMarketable changes one item through "goods.batchmarketable". Both
 * post through the single BaseMode and return the raw response to PublishListView, hiding the
 * progress indicator when either callback fires.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.PublishListView;

public class PublishListViewMode {
    private PublishListView mPublishListView;
    private BaseMode mBaseMode;

    public PublishListViewMode(PublishListView aPublishListView) {
        mPublishListView=aPublishListView;
        mBaseMode=new BaseMode();
    }

    /**
     * Pages hold 10 items. With isProgress false no indicator is shown, although both callbacks
     * still hide it.
     */
    public void getPublishList(int status, int page, boolean isProgress){
        if(isProgress){
            mPublishListView.showProgress();
        }
        RequestParams requestParams=new RequestParams();
        requestParams.put("status", String.valueOf(status));
        requestParams.put("page", String.valueOf(page));
        requestParams.put("limit", String.valueOf(10));
        requestParams.put("method", "goods.mygoodslist");
        mBaseMode.PostRequest(requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mPublishListView.PublishListResult(response);
                mPublishListView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mPublishListView.hideProgress();
                mPublishListView.showLoadFailMsg(response.toString());
            }
        });
    }

    /**
     * Always shows the indicator. The id is sent as a string and type goes through unchanged, so
     * no value of type is checked here.
     */
    public void GoodsMarketable(int id, String type){
        mPublishListView.showProgress();
        RequestParams requestParams=new RequestParams();
        requestParams.put("id", String.valueOf(id));
        requestParams.put("type", type);
        requestParams.put("method", "goods.batchmarketable");
        mBaseMode.PostRequest(requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mPublishListView.GoodsMarketableResult(response);
                mPublishListView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mPublishListView.hideProgress();
                mPublishListView.showLoadFailMsg(response.toString());
            }
        });
    }
}
