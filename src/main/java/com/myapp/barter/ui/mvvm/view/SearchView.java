/*
 * Receives search data results along with BaseView's progress and error hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface SearchView extends BaseView {
    void SearchDatasResult(Object response);
}
