package com.myapp.barter.core.interfaces;

/**
 * The hooks a screen gives its base class: the layout to show, then the views, then the data.
 */
public interface BaseViewInterface {

    int getLayoutId();

    void initView();

    void initData();
}
