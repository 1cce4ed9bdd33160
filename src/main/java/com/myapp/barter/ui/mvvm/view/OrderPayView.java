/*
 * Receives order details, pay, WeChat pay and change-pay, payment list and item pay detail
 * results, with BaseView hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface OrderPayView extends BaseView {

    void OrderetailsResult(Object response);

    void PayResult(Object response);
    void WechatPayResult(Object response);
    void WechatChangePayResult(Object response);
    void PaymentsListResult(Object response);
    void OrderitemsPaydetailResult(Object response);
}
