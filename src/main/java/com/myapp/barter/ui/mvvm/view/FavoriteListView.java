/*
 * Receives favorite list and collection delete results plus BaseView hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface FavoriteListView extends BaseView {
    void FavoriteListResult(Object response);

    void DeleteCollectionResult(Object response);

}
