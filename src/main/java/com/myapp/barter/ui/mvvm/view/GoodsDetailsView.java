/*
 * Receives goods details and cart-add results, with BaseView's progress hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface GoodsDetailsView  extends BaseView {
    void GoodsDetailsResult(Object response);
    void CartAddResult(Object response);

}
