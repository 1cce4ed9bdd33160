/*
 * Receives buy-now, WeChat pay and payment list results with BaseView hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface BuyOrderPayView extends BaseView {

    void BuynowResult(Object response);
    void WechatPayResult(Object response);
    void PaymentsListResult(Object response);
}
