/*
 * Receives goods type, publish, publish details and head-upload results, with BaseView hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface PublishView extends BaseView {
    void GoodsTypeResult(Object response);
    void PublishGoodsResult(Object response);

    void PublishDetailsResult(Object response);

    void uploadHeadResult(Object response);
}
