/*
 * Renames the user by posting a new nickname to "user.editinfo" and passing the server's response
 * to UserNameChangeView.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.UserNameChangeView;

public class UserNameChangeViewMode {
    /**
     * Receives the result, the failure text and the progress toggles.
     */
    private UserNameChangeView mUserNameChangeView;
    private BaseMode mBaseMode;

    public UserNameChangeViewMode(UserNameChangeView aUserNameChangeView) {
        mUserNameChangeView=aUserNameChangeView;
        mBaseMode=new BaseMode();
    }

    /**
     * username is sent under the key "nickname" as given, with no trimming or empty check here.
     * The progress indicator stays up until one of the two callbacks runs.
     */
    public void UserNameChange(String username){
        mUserNameChangeView.showProgress();
        RequestParams requestParams=new RequestParams();
        requestParams.put("nickname", username);
        requestParams.put("method", "user.editinfo");
        mBaseMode.PostRequest(requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mUserNameChangeView.UserNameChangeResult(response);
                mUserNameChangeView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mUserNameChangeView.hideProgress();
                mUserNameChangeView.showLoadFailMsg(response.toString());
            }
        });
    }
}
