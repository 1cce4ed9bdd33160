/*
 * Receives a message list result along with BaseView's progress and error hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface MessageView  extends BaseView{
    void getMessageListResult(Object response);
}
