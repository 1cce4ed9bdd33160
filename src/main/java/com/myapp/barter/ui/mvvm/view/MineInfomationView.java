/*
 * Receives head-upload and avatar-change results plus BaseView's progress hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface MineInfomationView extends BaseView{
    void uploadHeadResult(Object response);
    void changeAvatarResult(Object response);
}
