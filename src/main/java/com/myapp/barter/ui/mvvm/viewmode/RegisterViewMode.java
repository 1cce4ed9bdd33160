/*
 * Handles phone sign-up in two calls: getCode asks the server to send a code to a mobile number
 * through "user.sms", then Register submits that number with the code through "user.smslogin".
 * Both show the progress indicator, post through BaseMode and report back to RegisterView.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.RegisterView;

public class RegisterViewMode {
    private RegisterView mRegisterView;
    private BaseMode mBaseMode;

    public RegisterViewMode(RegisterView aRegisterView) {
        mRegisterView=aRegisterView;
        mBaseMode=new BaseMode();
    }

    /**
     * The code parameter is always "reg". Unlike the other callbacks, the success response is
     * turned into a String before GetCodeResult receives it.
     */
    public void getCode(String mobile){
        mRegisterView.showProgress();
        RequestParams requestParams=new RequestParams();
        requestParams.put("mobile", mobile);
        requestParams.put("code", "reg");
        requestParams.put("method", "user.sms");
        mBaseMode.PostRequest(requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mRegisterView.GetCodeResult(response.toString());
                mRegisterView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mRegisterView.hideProgress();
                mRegisterView.showLoadFailMsg(response.toString());
            }
        });
    }

    /**
     * The code argument is sent under the key "password", which is the field the smslogin action
     * receives here.
     */
    public void Register(String mobile, String code){
        mRegisterView.showProgress();
        RequestParams requestParams=new RequestParams();
        requestParams.put("mobile", mobile);
        requestParams.put("password", code);
        requestParams.put("method", "user.smslogin");
        mBaseMode.PostRequest(requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mRegisterView.RegisterResult(response);
                mRegisterView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mRegisterView.hideProgress();
                mRegisterView.showLoadFailMsg(response.toString());
            }
        });
    }

}
