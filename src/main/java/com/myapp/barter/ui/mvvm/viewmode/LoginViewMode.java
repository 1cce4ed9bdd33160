/*
 * Sends a sign-in through BaseMode and reports to its LoginView: progress shows while the request
 * runs, then either the raw response or the failure text goes to the view.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.LoginView;

/**
 * Handles the sign-in with mobile and password for a LoginView.
 */
public class LoginViewMode {
    private LoginView mLoginView;
    private BaseMode mBaseMode;

    public LoginViewMode(LoginView aLoginView) {
        mLoginView = aLoginView;
        mBaseMode = new BaseMode();
    }

    public void Login(String mobile, String password) {
        mLoginView.showProgress();
        RequestParams requestParams = new RequestParams();
        requestParams.put("mobile", mobile);
        requestParams.put("password", password);
        // The method key selects the server action; mobile and password go as given, with no
        // checks here.
        requestParams.put("method", "user.login");
        mBaseMode.PostRequest(requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // The response is passed on unparsed, and progress is hidden only after the view
                // has handled it; on failure progress is hidden before the message shows.
                mLoginView.LoginResult(response);
                mLoginView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mLoginView.hideProgress();
                mLoginView.showLoadFailMsg(response.toString());
            }
        });
    }
}
