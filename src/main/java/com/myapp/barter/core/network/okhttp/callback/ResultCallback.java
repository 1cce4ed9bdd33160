package com.myapp.barter.core.network.okhttp.callback;

/**
 * Answers of a request, on the main thread: the body's JSON text, or a message when the request
 * failed on its way.
 */
public interface ResultCallback {

    void onSuccess(Object response);

    void onFailure(Object message);
}
