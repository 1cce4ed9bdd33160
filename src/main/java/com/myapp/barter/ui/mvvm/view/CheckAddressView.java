/*
 * Callbacks CheckAddressViewMode calls with address list, default address and wait-order
 * responses.
 */
package com.myapp.barter.ui.mvvm.view;

public interface CheckAddressView extends BaseView {
    void getAddressListResult(Object response);
    void getUserDefaultAddressResult(Object response);
    void WaitOrderResult(Object response);
}
