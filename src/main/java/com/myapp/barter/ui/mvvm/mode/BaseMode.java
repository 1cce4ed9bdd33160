/*
 * Gives the view-model classes one place to send requests. Each method builds a request from
 * RequestParams with the matching OkHttpRequest factory and passes it, with the callback, to
 * OkHttpClientHelper.call. Callers choose GET, POST or the multi-post form by method, and no state
 * is kept.
 */
package com.myapp.barter.ui.mvvm.mode;

import com.myapp.barter.core.network.okhttp.OkHttpClientHelper;
import com.myapp.barter.core.network.okhttp.callback.ResultCallback;
import com.myapp.barter.core.network.okhttp.request.OkHttpRequest;
import com.myapp.barter.core.network.okhttp.request.RequestParams;

public class BaseMode {

    public void GetRequest(RequestParams params,ResultCallback callback){
        OkHttpClientHelper.call(OkHttpRequest.createGetRequest(params),callback);
    }
    public void PostRequest(RequestParams params,ResultCallback callback){
        OkHttpClientHelper.call(OkHttpRequest.createPostRequest(params),callback);
    }
    public void MultiPostRequest(RequestParams params,ResultCallback callback){
        OkHttpClientHelper.call(OkHttpRequest.createMultiPostRequest(params),callback);
    }
}
