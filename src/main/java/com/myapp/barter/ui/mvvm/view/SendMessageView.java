/*
 * Receives the send-message result along with BaseView's progress and error hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface SendMessageView extends BaseView {
    void SendMessageResult(Object response);
}
