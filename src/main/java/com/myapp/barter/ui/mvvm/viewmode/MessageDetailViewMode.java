/*
 * Loads one message's details and posts replies to it through a BaseMode, passing each raw
 * response to MessageDetailView. Both requests name the server action in a "method" entry, and on
 * failure they hide the progress indicator before passing the response's toString to
 * showLoadFailMsg.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.MessageDetailView;

public class MessageDetailViewMode {
    private MessageDetailView mMessageDetailView;
    private BaseMode mBaseMode;

    public MessageDetailViewMode(MessageDetailView mMessageDetailView) {
        this.mMessageDetailView = mMessageDetailView;
        mBaseMode = new BaseMode();
    }

    /**
     * The id goes out as a decimal string; with showDialog false no indicator appears, but
     * hideProgress still runs when the request ends.
     */
    public void getMessageDetails(int id, boolean showDialog) {
        if (showDialog) mMessageDetailView.showProgress();
        RequestParams params = new RequestParams();
        params.put("id", String.valueOf(id));
        params.put("method", "message.detail");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mMessageDetailView.MessageDetailResult(response);
                mMessageDetailView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mMessageDetailView.hideProgress();
                mMessageDetailView.showLoadFailMsg(response.toString());
            }
        });
    }

    /**
     * Shows the indicator unconditionally, then sends the message id with the reply text exactly
     * as passed in; the outcome arrives in ReplyMessageResult.
     */
    public void ReplyMessage(int id, String content) {
        mMessageDetailView.showProgress();
        RequestParams params = new RequestParams();
        params.put("id", String.valueOf(id));
        params.put("content", content);
        params.put("method", "message.reply");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // The result is handed over before the indicator is hidden; on failure the order
                // is reversed.
                mMessageDetailView.ReplyMessageResult(response);
                mMessageDetailView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mMessageDetailView.hideProgress();
                mMessageDetailView.showLoadFailMsg(response.toString());
            }
        });
    }
}
