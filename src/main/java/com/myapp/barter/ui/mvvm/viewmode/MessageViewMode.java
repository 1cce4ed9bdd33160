/*
 * Fetches one page of messages of a given type through a BaseMode and hands the raw response to
 * MessageView, or the response's toString to showLoadFailMsg on failure. The progress indicator is
 * optional at the start, but hideProgress runs at the end of either outcome.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.MessageView;

public class MessageViewMode {
    private MessageView mMessageView;
    private BaseMode mBaseMode;

    public MessageViewMode(MessageView mMessageView) {
        this.mMessageView = mMessageView;
        mBaseMode = new BaseMode();
    }

    /**
     * page is sent as the page number and the page size is fixed at 10. type also goes out as a
     * decimal string.
     */
    public void getMessageList(int page, int type, boolean showDialog) {
        // With showDialog false the list refreshes without an indicator appearing.
        if (showDialog) mMessageView.showProgress();
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(10));
        params.put("type", String.valueOf(type));
        params.put("method", "message.getList");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // The result is delivered before the indicator is hidden; on failure the indicator
                // is hidden first and then the message is shown.
                mMessageView.getMessageListResult(response);
                mMessageView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mMessageView.hideProgress();
                mMessageView.showLoadFailMsg(response.toString());
            }
        });
    }

}
