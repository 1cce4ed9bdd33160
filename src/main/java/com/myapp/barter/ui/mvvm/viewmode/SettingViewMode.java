/*
 * Logs the user out through a single "user.logout" request that carries no parameters besides the
 * action name, and reports to SettingView.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.SettingView;

public class SettingViewMode {
    /**
     * Receives the logout result, the failure text and the progress toggles.
     */
    private SettingView mSettingView;
    private BaseMode mBaseMode;

    public SettingViewMode(SettingView aSettingView) {
        mSettingView=aSettingView;
        mBaseMode=new BaseMode();
    }

    /**
     * The indicator is shown before the request and hidden in both callbacks, and on success
     * LogoutResult runs before it is hidden.
     */
    public void Logout(){
        mSettingView.showProgress();
        RequestParams requestParams=new RequestParams();
        requestParams.put("method", "user.logout");
        mBaseMode.PostRequest(requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mSettingView.LogoutResult(response);
                mSettingView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mSettingView.hideProgress();
                mSettingView.showLoadFailMsg(response.toString());
            }
        });
    }
}
