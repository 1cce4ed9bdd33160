/*
 * Passes on a title as a String rather than a raw response, without BaseView hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface WebTitleView {
    void onTitleResult(String title);
}
