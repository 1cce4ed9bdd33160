/*
 * Receives goods list and goods type results; BarterCenterView builds on it.
 */
package com.myapp.barter.ui.mvvm.view;

public interface GoodsListView extends BaseView {
    void GoodsListResult(Object response);
    void GoodsTypeResult(Object response);
}
