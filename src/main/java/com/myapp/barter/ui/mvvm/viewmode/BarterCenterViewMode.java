/*
 * Loads the barter center screen's data through BarterCenterView: a slider advert list, a page of
 * hot goods and the full category list. Each request has its own post through the BaseMode created
 * in the constructor and its own result method. getGoodsList alone may show progress,
 * getAdvertList never touches progress, and getGoodsType only hides it.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.BarterCenterView;

/**
 * Viewmode层，实现用户数据与mode层、view层之间的传递
 * 以物易物的viewmode
 */

public class BarterCenterViewMode {
    private BaseMode mBaseMode;
    private BarterCenterView mBarterCenterView;
    public BarterCenterViewMode(BarterCenterView v) {
        mBarterCenterView = v;
        mBaseMode = new BaseMode();
    }
    public void getAdvertList() {
        RequestParams mRequestParams = new RequestParams();
        // The advert list is always requested for the fixed code "tpl1_slider". Failures are
        // reported, but no progress is shown or hidden.
        mRequestParams.put("code", "tpl1_slider");
        mRequestParams.put("method", "advert.getAdvertList");
        mBaseMode.PostRequest(mRequestParams,new ResultCallback(){
            @Override
            public void onSuccess(Object response) {
                mBarterCenterView.AdvertListResult(response);
            }

            @Override
            public void onFailure(Object e) {
                mBarterCenterView.showLoadFailMsg(e.toString());
            }
        });
    }
    public void getGoodsList(int page, int sort,boolean needProgress) {
        if(needProgress)
            mBarterCenterView.showProgress();
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("page", String.valueOf(page));
        mRequestParams.put("limit", String.valueOf(10));
        // sort picks the order entry: 2 sends "buy_count desc", 3 sends "price desc", and any
        // other value leaves order out entirely.
        if(sort == 2 ){
            mRequestParams.put("order", "buy_count desc");
        }else if(sort == 3 ){
            mRequestParams.put("order", "price desc");
        }
        // The where filter is fixed to {"hot":"1"} and the limit to 10, so this list never takes a
        // category, unlike GoodsListViewMode.
        mRequestParams.put("where", "{\"hot\":\"1\"}");
        mRequestParams.put("method", "goods.getlist");
        mBaseMode.PostRequest(mRequestParams,new ResultCallback(){
            @Override
            public void onSuccess(Object response) {
                mBarterCenterView.GoodsListResult(response);
                mBarterCenterView.hideProgress();
            }

            @Override
            public void onFailure(Object e) {
                mBarterCenterView.hideProgress();
                mBarterCenterView.showLoadFailMsg(e.toString());
            }
        });
    }
    public void getGoodsType() {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("method", "categories.getallcat");
        mBaseMode.PostRequest(mRequestParams,new ResultCallback(){
            @Override
            public void onSuccess(Object response) {
                mBarterCenterView.GoodsTypeResult(response);
                // hideProgress runs though this method never shows progress, so finishing it can
                // also clear an indicator that getGoodsList started.
                mBarterCenterView.hideProgress();
            }

            @Override
            public void onFailure(Object e) {
                mBarterCenterView.hideProgress();
                mBarterCenterView.showLoadFailMsg(e.toString());
            }
        });
    }
}
