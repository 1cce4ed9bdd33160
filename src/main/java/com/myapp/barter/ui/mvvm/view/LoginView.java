/*
 * Receives the login result, plus GetCodeView's code result and BaseView hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface LoginView extends BaseView,GetCodeView{
    void LoginResult(Object response);
}
