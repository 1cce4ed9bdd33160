/*
 * Uploads an image file and separately records an avatar value on the user profile, reporting each
 * raw response to MineInfomationView. uploadHead sends a multipart post and changeAvatar a plain
 * post. Nothing in this class carries the upload result into changeAvatar, so the view has to pass
 * the value on itself.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.MineInfomationView;

import java.io.File;

public class MineInfomationViewMode {
    private MineInfomationView mMineInfomationView;
    private BaseMode mBaseMode;

    public MineInfomationViewMode(MineInfomationView mMineInfomationView) {
        this.mMineInfomationView = mMineInfomationView;
        mBaseMode = new BaseMode();
    }

    public void uploadHead(File file) {
        mMineInfomationView.showProgress();
        RequestParams params = new RequestParams();
        // The file goes into fileParams under upfile rather than into the text map, which is why
        // this request uses MultiPostRequest instead of PostRequest.
        params.fileParams.put("upfile", file);
        params.put("method", "images.upload");
        mBaseMode.MultiPostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mMineInfomationView.uploadHeadResult(response);
                mMineInfomationView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mMineInfomationView.hideProgress();
                mMineInfomationView.showLoadFailMsg(response.toString());
            }
        });
    }

    /**
     * Neither callback shows or hides the progress indicator; the avatar string is sent under the
     * avatar key as given.
     */
    public void changeAvatar(String avatar) {
        RequestParams params = new RequestParams();
        params.put("avatar", avatar);
        params.put("method", "user.changeavatar");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mMineInfomationView.changeAvatarResult(response);
            }

            @Override
            public void onFailure(Object response) {
                mMineInfomationView.showLoadFailMsg(response.toString());
            }
        });
    }
}
