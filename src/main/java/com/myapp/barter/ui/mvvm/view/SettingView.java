/*
 * Receives the logout result along with BaseView's progress and error hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface SettingView extends BaseView {
    void LogoutResult(Object response);
}
