/*
 * Receives an order list result along with BaseView's progress and error hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface OrderView  extends BaseView  {
    void OrderListResult(Object response);
}
