/*
 * Fetches a page of goods, optionally sorted and filtered by category, and fetches the category
 * list for a GoodsListView. getGoodsList turns sort and type into order and where entries, posts
 * "goods.getlist" through the BaseMode created in the constructor, and passes the response to
 * GoodsListResult. getGoodsType posts "categories.getallcat" and passes the response to
 * GoodsTypeResult. Failures of either go to showLoadFailMsg.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.GoodsListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Viewmode层，实现用户数据与mode层、view层之间的传递
 * 商品列表的viewmode
 */

public class GoodsListViewMode {
    private BaseMode mBaseMode;
    private GoodsListView mGoodsListView;
    public GoodsListViewMode(GoodsListView v) {
        mGoodsListView = v;
        mBaseMode = new BaseMode();
    }
    public void getGoodsList(int page, int sort, int type,boolean needProgress) {
        if(needProgress)
        mGoodsListView.showProgress();
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("page", String.valueOf(page));
        mRequestParams.put("limit", String.valueOf(10));
        // sort 2 sends no order but clears type, which drops the category filter. 3 sends "price
        // desc" and 4 sends "price asc". Any other value sends no order and keeps type.
        if(sort == 2 ){
            type = 0;
        }else if(sort == 3 ){
            mRequestParams.put("order", "price desc");
        }else if(sort == 4 ){
            mRequestParams.put("order", "price asc");
        }
        // When type is 0, including after sort 2, where stays empty and is sent as "{}"
        // with no cat_id filter.
        JSONObject where = new JSONObject();
        // For example, type 7 with sort 3 sends where {"cat_id":7} together with order "price
        // desc".
        if(type!=0){
            try {
                where.put("cat_id", type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mRequestParams.put("where", where.toString());
        mRequestParams.put("method", "goods.getlist");
        mBaseMode.PostRequest(mRequestParams,new ResultCallback(){
            @Override
            public void onSuccess(Object response) {
                mGoodsListView.GoodsListResult(response);
                mGoodsListView.hideProgress();
            }

            @Override
            public void onFailure(Object e) {
                mGoodsListView.hideProgress();
                mGoodsListView.showLoadFailMsg(e.toString());
            }
        });
    }
    public void getGoodsType() {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("method", "categories.getallcat");
        mBaseMode.PostRequest(mRequestParams,new ResultCallback(){
            @Override
            public void onSuccess(Object response) {
                mGoodsListView.GoodsTypeResult(response);
                // hideProgress runs even though getGoodsType never shows progress, so it can clear
                // an indicator that getGoodsList started.
                mGoodsListView.hideProgress();
            }

            @Override
            public void onFailure(Object e) {
                mGoodsListView.hideProgress();
                mGoodsListView.showLoadFailMsg(e.toString());
            }
        });
    }
}
