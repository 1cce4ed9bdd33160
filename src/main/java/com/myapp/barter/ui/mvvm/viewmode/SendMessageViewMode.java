/*
 * Sends one message about a goods item through "message.send", showing the progress indicator
 * until SendMessageView receives the result or the failure text.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.SendMessageView;

public class SendMessageViewMode {
    private SendMessageView mSendMessageView;
    /**
     * Created per instance and used for the single request this class makes.
     */
    private BaseMode mBaseMode;

    public SendMessageViewMode(SendMessageView aSendMessageView) {
        mSendMessageView=aSendMessageView;
        mBaseMode=new BaseMode();
    }

    /**
     * content goes out as given while trade_goods_id is always 0; type is converted with
     * String.valueOf, so 2 is sent as "2".
     */
    public void SendMessage(int goods_id,  String content,  int type){
        mSendMessageView.showProgress();
        RequestParams requestParams=new RequestParams();
        requestParams.put("goods_id", String.valueOf(goods_id));
        requestParams.put("content", content);
        requestParams.put("type", String.valueOf(type));
        requestParams.put("trade_goods_id", String.valueOf(0));
        requestParams.put("method", "message.send");
        mBaseMode.PostRequest(requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mSendMessageView.SendMessageResult(response);
                mSendMessageView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mSendMessageView.hideProgress();
                mSendMessageView.showLoadFailMsg(response.toString());
            }
        });
    }
}
