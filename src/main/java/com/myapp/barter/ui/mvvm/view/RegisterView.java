/*
 * Receives the register result, plus GetCodeView's code result and BaseView hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface RegisterView extends BaseView,GetCodeView {
    void RegisterResult(Object response);
}
