/*
 * Adds a goods item to the user's collection for a CollectionView. It posts "user.goodscollection"
 * with the goods id through the BaseMode created in the constructor, then passes the response or
 * error text back to the view.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.CollectionView;

public class CollectionViewMode {
    private BaseMode mBaseMode;
    private CollectionView mCollectionView;
    public CollectionViewMode(CollectionView v) {
        mCollectionView = v;
        mBaseMode = new BaseMode();
    }

    public void AddCollection(int id) {
        mCollectionView.showProgress();
        RequestParams mRequestParams = new RequestParams();
        // FavoriteListViewMode.DeleteCollection posts this same method with the same goods_id key.
        // The two requests differ only in which view callback gets the response.
        mRequestParams.put("goods_id", String.valueOf(id));
        mRequestParams.put("method", "user.goodscollection");
        mBaseMode.PostRequest(mRequestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mCollectionView.AddCollectionResult(response);
                mCollectionView.hideProgress();
            }

            @Override
            public void onFailure(Object e) {
                mCollectionView.hideProgress();
                mCollectionView.showLoadFailMsg(e.toString());
            }
        });
    }
}
