/*
 * Receives order status counts, user info and getSsellerOrderStatusNum responses, with BaseView
 * hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface MineView extends BaseView {
    void getOrderStatusNumReuslt(Object response);

    void UserInfoResult(Object response);

    void getSsellerOrderStatusNum(Object response);
}
