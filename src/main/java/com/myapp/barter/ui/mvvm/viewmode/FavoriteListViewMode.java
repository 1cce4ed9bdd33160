/*
 * Pages through the user's collected goods and removes entries for a FavoriteListView.
 * getFavoriteList posts a page number with a fixed limit of 10, and DeleteCollection posts one
 * goods id. Both go through the BaseMode this view model owns and report to separate result
 * methods on the view.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.FavoriteListView;

public class FavoriteListViewMode {
    private BaseMode mBaseMode;
    private FavoriteListView mFavoriteListView;
    public FavoriteListViewMode(FavoriteListView v) {
        mFavoriteListView = v;
        mBaseMode = new BaseMode();
    }
    public void getFavoriteList(int page,boolean needProgress) {
        // With needProgress false no indicator is shown, but both callbacks still call
        // hideProgress.
        if(needProgress)
            mFavoriteListView.showProgress();
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("page", String.valueOf(page));
        mRequestParams.put("limit", String.valueOf(10));
        mRequestParams.put("method", "user.goodscollectionlist");
        mBaseMode.PostRequest(mRequestParams,new ResultCallback(){
            @Override
            public void onSuccess(Object response) {
                mFavoriteListView.FavoriteListResult(response);
                mFavoriteListView.hideProgress();
            }

            @Override
            public void onFailure(Object e) {
                mFavoriteListView.hideProgress();
                mFavoriteListView.showLoadFailMsg(e.toString());
            }
        });
    }

    public void DeleteCollection(int id) {
        mFavoriteListView.showProgress();
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("goods_id", String.valueOf(id));
        // This matches the request CollectionViewMode.AddCollection sends, so the two are
        // identical apart from which view callback receives the response.
        mRequestParams.put("method", "user.goodscollection");
        mBaseMode.PostRequest(mRequestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mFavoriteListView.DeleteCollectionResult(response);
                mFavoriteListView.hideProgress();
            }

            @Override
            public void onFailure(Object e) {
                mFavoriteListView.hideProgress();
                mFavoriteListView.showLoadFailMsg(e.toString());
            }
        });
    }
}
