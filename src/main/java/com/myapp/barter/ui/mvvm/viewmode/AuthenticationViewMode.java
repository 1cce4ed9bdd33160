/*
 * Drives real-name verification for an AuthenticationView. uploadImage posts an image file, and
 * submitAuth posts the real name with two card picture strings. The code does not link the two
 * calls; the caller supplies the strings for card_pic1 and card_pic2. Both requests go through the
 * BaseMode created in the constructor.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.AuthenticationView;

import java.io.File;

/**
 * Viewmode层，实现用户数据与mode层、view层之间的传递
 * 实名认证的viewmode
 */

public class AuthenticationViewMode {
    private BaseMode mBaseMode;
    private AuthenticationView mAuthenticationView;
    public AuthenticationViewMode(AuthenticationView v) {
        mAuthenticationView = v;
        mBaseMode = new BaseMode();
    }
    public void uploadImage(File file) {
        mAuthenticationView.showProgress();
        RequestParams mRequestParams = new RequestParams();
        // The file goes into fileParams under "upfile", not the plain string map. It is posted
        // with MultiPostRequest instead of PostRequest, the only place in these view models that
        // uses fileParams.
        mRequestParams.fileParams.put("upfile", file);
        mRequestParams.put("method", "images.upload");
        mBaseMode.MultiPostRequest(mRequestParams,new ResultCallback(){
            @Override
            public void onSuccess(Object response) {
                mAuthenticationView.uploadHeadResult(response);
                mAuthenticationView.hideProgress();
            }

            @Override
            public void onFailure(Object e) {
                mAuthenticationView.hideProgress();
                mAuthenticationView.showLoadFailMsg(e.toString());
            }
        });
    }

    public void submitAuth(String realName,String cardPic1, String cardPic2) {
        mAuthenticationView.showProgress();
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("real_name",realName);
        mRequestParams.put("card_pic1",cardPic1);
        mRequestParams.put("card_pic2",cardPic2);
        mRequestParams.put("method", "user.realauth");
        mBaseMode.PostRequest(mRequestParams,new ResultCallback(){
            @Override
            public void onSuccess(Object response) {
                mAuthenticationView.submitAuthResult(response);
                mAuthenticationView.hideProgress();
            }

            @Override
            public void onFailure(Object e) {
                mAuthenticationView.hideProgress();
                // A failure here does not go to showLoadFailMsg. The error text goes to
                // submitAuthResult, the same callback that receives a successful response, so that
                // method must handle both a response object and a string.
                mAuthenticationView.submitAuthResult(e.toString());
            }
        });
    }
}
