/*
 * Receives address list, goods, default address and order creation results, plus BaseView's
 * progress hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface OrderSureView extends BaseView {
    void getAddressListResult(Object response);
    void getGoodsResult(Object response);
    void getUserDefaultAddressResult(Object response);
    void OrderCreateResult(Object response);

}
