/*
 * Changes the account password by posting the old password, the new password and its confirmation
 * to "user.editpwd", then reporting the outcome to SettingPasswordView.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.SettingPasswordView;

public class SettingPasswordViewMode {
    private SettingPasswordView mSettingPasswordView;
    private BaseMode mBaseMode;

    public SettingPasswordViewMode(SettingPasswordView aSettingPasswordView) {
        mSettingPasswordView=aSettingPasswordView;
        mBaseMode=new BaseMode();
    }

    /**
     * pass and confrimpass are not compared here. Both are sent unchanged as "newpwd" and "repwd",
     * so a mismatch only shows up in whatever the server returns.
     */
    public void SettingPass(String oldpass, String pass, String confrimpass){
        mSettingPasswordView.showProgress();
        RequestParams requestParams=new RequestParams();
        requestParams.put("pwd", oldpass);
        requestParams.put("newpwd", pass);
        requestParams.put("repwd", confrimpass);
        requestParams.put("method", "user.editpwd");
        mBaseMode.PostRequest(requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // Success delivers the response before hiding the indicator; failure hides it
                // before showing the message.
                mSettingPasswordView.SettingPasswordResult(response);
                mSettingPasswordView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mSettingPasswordView.hideProgress();
                mSettingPasswordView.showLoadFailMsg(response.toString());
            }
        });
    }

}
