/*
 * Receives the result of adding to the cart, with BaseView hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface CartAddView extends BaseView {
    void CartAddResult(Object response);
}
