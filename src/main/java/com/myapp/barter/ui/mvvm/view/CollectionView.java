/*
 * Receives the add-collection result along with BaseView's progress and error hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface CollectionView extends BaseView {
    void AddCollectionResult(Object response);
}
