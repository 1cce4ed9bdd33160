/*
 * Receives publish list and goods marketable results plus BaseView hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface PublishListView extends BaseView {
    void PublishListResult(Object response);

    void GoodsMarketableResult(Object response);
}
