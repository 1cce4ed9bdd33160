/*
 * Receives the add-address result along with BaseView's progress and error hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface AddAddressView extends BaseView {

    void AddAddressResult(Object response);

}
