/*
 * Receives the password-setting result with BaseView's progress and error hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface SettingPasswordView extends BaseView {
    void SettingPasswordResult(Object response);
}
