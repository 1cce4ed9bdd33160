/*
 * Receives wait-confirmed order data and wait-order results plus BaseView hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface WaitConfirmedOrderView extends BaseView {

    void WaitConfirmedOrderDataResult(Object response);
    void WaitOrderResult(Object response);
}
