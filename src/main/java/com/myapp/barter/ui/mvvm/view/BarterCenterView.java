/*
 * Combines the GoodsListView and AdvertView callbacks into one view type.
 */
package com.myapp.barter.ui.mvvm.view;

public interface BarterCenterView  extends GoodsListView,AdvertView{

}
