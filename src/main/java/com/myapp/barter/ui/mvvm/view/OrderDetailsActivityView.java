/*
 * Receives order details, Addbillrefund, send-goods and confirm-goods results, with BaseView
 * hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface OrderDetailsActivityView extends BaseView {
    void OrderDetailsResult(Object response);
    void AddbillrefundResult(Object response);
    void SendGoodsResult(Object response);
    void confirmGoodsResult(Object response);
}
