/*
 * Lists the user's shipping addresses for an AddressView, sets one as default and deletes one.
 * Each request method builds a fresh RequestParams whose "method" entry names the server
 * operation. It posts that through the BaseMode created in the constructor. The response goes to
 * the result method for that action, and any failure goes to showLoadFailMsg. Progress is hidden
 * in both callbacks of every request.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.AddressView;

/**
 * 管理收获地址的Mode(viewmode)
 */
public class AddressViewMode {
    private BaseMode mBaseMode;
    private AddressView mAddressView;
    public AddressViewMode(AddressView v) {
        mAddressView = v;
        mBaseMode = new BaseMode();
    }

    /**
     * With needProgress false no indicator is shown, but both callbacks still call hideProgress,
     * so the view's hideProgress must cope with no indicator being visible.
     */
    public void getAddressDatas(boolean needProgress) {
        if(needProgress)
        mAddressView.showProgress();
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("method", "user.getusership");
        mBaseMode.PostRequest(mRequestParams,new ResultCallback(){
            @Override
            public void onSuccess(Object response) {
                mAddressView.getAddressListResult(response);
                mAddressView.hideProgress();
            }

            @Override
            public void onFailure(Object e) {
                mAddressView.hideProgress();
                mAddressView.showLoadFailMsg(e.toString());
            }
        });
    }

    public void setAddressDef(int addressId) {
        mAddressView.showProgress();
        RequestParams mRequestParams = new RequestParams();
        // The address id travels as decimal text, so 12 becomes "12". setAddressDef and
        // deleteAddress send the same id key and differ only in the method name and the view
        // callback.
        mRequestParams.put("id",String.valueOf(addressId));
        mRequestParams.put("method", "user.setdefship");
        mBaseMode.PostRequest(mRequestParams,new ResultCallback(){
            @Override
            public void onSuccess(Object response) {
                mAddressView.setAddressDefResult(response);
                mAddressView.hideProgress();
            }

            @Override
            public void onFailure(Object e) {
                mAddressView.hideProgress();
                mAddressView.showLoadFailMsg(e.toString());
            }
        });
    }
    public void deleteAddress(int addressId) {
        mAddressView.showProgress();
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("id",String.valueOf(addressId));
        mRequestParams.put("method", "user.removeship");
        mBaseMode.PostRequest(mRequestParams,new ResultCallback(){
            @Override
            public void onSuccess(Object response) {
                mAddressView.deleteAddressResult(response);
                mAddressView.hideProgress();
            }

            @Override
            public void onFailure(Object e) {
                mAddressView.hideProgress();
                mAddressView.showLoadFailMsg(e.toString());
            }
        });
    }
}
