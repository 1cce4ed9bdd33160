/*
 * Sends one request that saves a shipping address and hands the outcome to an AddAddressView.
 * AddAddress shows progress, packs the five fields and the operation name into a new
 * RequestParams, and posts it through the BaseMode this view model creates for itself.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.AddAddressView;

public class AddAddressViewMode {
    private BaseMode mBaseMode;
    private AddAddressView mAddAddressView;
    public AddAddressViewMode(AddAddressView v) {
        mAddAddressView = v;
        mBaseMode = new BaseMode();
    }
    /**
     * isDef is sent as decimal text, so 1 becomes "1". On success the view gets the response
     * before progress is hidden; on failure progress is hidden first and then the error text is
     * shown.
     */
    public void AddAddress(String userName, String phoneNum, String areaId, String address,int isDef) {
        mAddAddressView.showProgress();
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("name",userName);
        mRequestParams.put("mobile",phoneNum);
        mRequestParams.put("area_id",areaId);
        mRequestParams.put("address",address);
        mRequestParams.put("is_def",String.valueOf(isDef));
        mRequestParams.put("method", "user.vuesaveusership");
        mBaseMode.PostRequest(mRequestParams,new ResultCallback(){
            @Override
            public void onSuccess(Object response) {
                mAddAddressView.AddAddressResult(response);
                mAddAddressView.hideProgress();
            }

            @Override
            public void onFailure(Object e) {
                mAddAddressView.hideProgress();
                mAddAddressView.showLoadFailMsg(e.toString());
            }
        });
    }
}
