/*
 * Receives articles, recommended goods, goods types, notices and adverts, with BaseView hooks.
 */
package com.myapp.barter.ui.mvvm.view;

public interface HomeView extends BaseView,AdvertView {
    void ArticlesResult(Object response);
    void RecommendGoodsResult(Object response);
    void GoodsTypeResult(Object response);
    void NoticeListResult(Object response);
}
