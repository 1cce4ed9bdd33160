/*
 * Receives the user-name change result with BaseView's progress and error hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface UserNameChangeView extends BaseView{
    void UserNameChangeResult(Object response);
}
