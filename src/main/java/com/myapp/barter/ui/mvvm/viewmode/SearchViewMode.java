/*
 * Runs a paged goods search: GetSearchDatas wraps the search text in a JSON filter, posts it with
 * "goods.getlist" through BaseMode and passes the raw result to SearchView.
 */
package com.myapp.barter.ui.mvvm.viewmode;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.RequestParams;
import com.myapp.barter.ui.mvvm.mode.BaseMode;
import com.myapp.barter.ui.mvvm.view.SearchView;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchViewMode {
    private SearchView mSearchView;
    private BaseMode mBaseMode;

    public SearchViewMode(SearchView aSearchView) {
        mSearchView=aSearchView;
        mBaseMode=new BaseMode();
    }

    public void GetSearchDatas(int page, String search_name, boolean isProgress){
        if(isProgress){
            mSearchView.showProgress();
        }
        RequestParams requestParams=new RequestParams();
        requestParams.put("page", String.valueOf(page));
        // Ten results per page.
        requestParams.put("limit", String.valueOf(10));
        // The filter goes out as one JSON string in "where", so search_name "lamp" gives
        // {"search_name":"lamp"}. org.json drops a key whose value is null, so a null search_name
        // sends {}.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("search_name", search_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestParams.put("where", jsonObject.toString());
        requestParams.put("method", "goods.getlist");
        mBaseMode.PostRequest(requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mSearchView.SearchDatasResult(response);
                mSearchView.hideProgress();
            }

            @Override
            public void onFailure(Object response) {
                mSearchView.hideProgress();
                mSearchView.showLoadFailMsg(response.toString());
            }
        });
    }
}
