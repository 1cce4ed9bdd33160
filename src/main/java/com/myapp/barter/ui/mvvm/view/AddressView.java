/*
 * Receives address list, set-default and delete results, plus BaseView's progress hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface AddressView extends BaseView
{
    void getAddressListResult(Object response);
    void setAddressDefResult(Object response);
    void deleteAddressResult(Object response);
}
