/*
 * Receives the head-upload and authentication-submit results plus BaseView hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface AuthenticationView extends BaseView{
    void uploadHeadResult(Object response);
    void submitAuthResult(Object response);

}
