/*
 * Loads a goods item's details and adds an item to the cart for a GoodsDetailsView. Both methods
 * show progress and post through the BaseMode created in the constructor. Each passes the response
 * to its own result method and sends failure text to showLoadFailMsg.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.GoodsDetailsView;

public class GoodsDetailsViewMode {
    private BaseMode mBaseMode;
    private GoodsDetailsView mGoodsDetailsView;
    public GoodsDetailsViewMode(GoodsDetailsView v) {
        mGoodsDetailsView = v;
        mBaseMode = new BaseMode();
    }

    public void GetGoodsDetailsDatas(int id) {
        mGoodsDetailsView.showProgress();
        RequestParams mRequestParams = new RequestParams();
        // The item id is sent as decimal text, so 42 becomes "42".
        mRequestParams.put("id", String.valueOf(id));
        mRequestParams.put("method", "goods.getdetial");
        mBaseMode.PostRequest(mRequestParams,new ResultCallback(){
            @Override
            public void onSuccess(Object response) {
                mGoodsDetailsView.GoodsDetailsResult(response);
                mGoodsDetailsView.hideProgress();
            }

            @Override
            public void onFailure(Object e) {
                mGoodsDetailsView.hideProgress();
                mGoodsDetailsView.showLoadFailMsg(e.toString());
            }
        });
    }
    public void AddCart(int id) {
        mGoodsDetailsView.showProgress();
        RequestParams mRequestParams = new RequestParams();
        // The id passed to AddCart is sent as product_id, not under the "id" key that
        // GetGoodsDetailsDatas uses. nums is always "1" and type always "2", so the caller
        // controls only the id.
        mRequestParams.put("product_id", String.valueOf(id));
        mRequestParams.put("nums", String.valueOf(1));
        mRequestParams.put("type", String.valueOf(2));
        mRequestParams.put("method", "cart.add");
        mBaseMode.PostRequest(mRequestParams,new ResultCallback(){
            @Override
            public void onSuccess(Object response) {
                mGoodsDetailsView.CartAddResult(response);
                mGoodsDetailsView.hideProgress();
            }

            @Override
            public void onFailure(Object e) {
                mGoodsDetailsView.hideProgress();
                mGoodsDetailsView.showLoadFailMsg(e.toString());
            }
        });
    }
}
