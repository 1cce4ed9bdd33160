/*
 * Sends the home screen's data requests through one BaseMode and hands each raw response object to
 * the matching HomeView method. Each request is a RequestParams whose "method" entry names the
 * server action, posted with PostRequest, and a failure reaches the view as the response's
 * toString through showLoadFailMsg. Only getRecommendGoodsList can show the progress indicator,
 * but the goods-type, article and recommend callbacks all call hideProgress, so any of them can
 * clear that indicator. Beyond the view and the model the class keeps no state, so the calls need
 * no particular order.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.HomeView;

public class HomeViewMode {

    /**
     * Receives every result and failure message; it is set once in the constructor and never
     * replaced.
     */
    private HomeView mHomeView;
    private BaseMode mBaseMode;

    public HomeViewMode(HomeView mHomeView) {
        this.mHomeView = mHomeView;
        mBaseMode = new BaseMode();
    }

    //获取广告
    public void getAdvertList() {
        // Besides the method name, only the fixed code value tpl1_slider is sent, and neither
        // callback touches the progress indicator.
        RequestParams params = new RequestParams();
        params.put("code", "tpl1_slider");
        params.put("method", "advert.getAdvertList");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mHomeView.AdvertListResult(response);
            }

            @Override
            public void onFailure(Object response) {
                mHomeView.showLoadFailMsg(response.toString());
            }
        });
    }

    //获取商品类型
    public void getGoodsType() {
        // Sends only the method name; on success the result is delivered before the indicator is
        // hidden, and on failure the indicator is hidden first.
        RequestParams params = new RequestParams();
        params.put("method", "categories.getallcat");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mHomeView.GoodsTypeResult(response);
                mHomeView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mHomeView.hideProgress();
                mHomeView.showLoadFailMsg(response.toString());
            }
        });
    }

    //获取公告
    public void getNoticeList() {
        RequestParams params = new RequestParams();
        params.put("method", "notice.noticeList");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mHomeView.NoticeListResult(response);
            }

            @Override
            public void onFailure(Object response) {
                mHomeView.showLoadFailMsg(response.toString());
            }
        });
    }

    //获取文章
    public void getArticles() {
        RequestParams params = new RequestParams();
        // Page 1 with a limit of 1 asks for a single entry, the first of the article list.
        params.put("page", String.valueOf(1));
        params.put("limit", String.valueOf(1));
        params.put("method", "articles.getArticleList");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mHomeView.ArticlesResult(response);
                mHomeView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mHomeView.hideProgress();
                mHomeView.showLoadFailMsg(response.toString());
            }
        });
    }

    //获取推荐商品
    public void getRecommendGoodsList(boolean showDialog) {
        // With showDialog false the list reloads without an indicator, yet both callbacks still
        // call hideProgress.
        if (showDialog) mHomeView.showProgress();
        RequestParams params = new RequestParams();
        // The where value is a JSON object string filtering on recommend equal to 1, sent as a
        // plain text parameter, so its inner quotes must stay escaped.
        params.put("where", "{\"recommend\":1}");
        params.put("method", "goods.getlist");
        mBaseMode.PostRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mHomeView.RecommendGoodsResult(response);
                mHomeView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mHomeView.hideProgress();
                mHomeView.showLoadFailMsg(response.toString());
            }
        });
    }
}
