/*
 * Receives message detail and reply results along with BaseView hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface MessageDetailView extends BaseView {
    void MessageDetailResult(Object response);
    void ReplyMessageResult(Object response);
}
