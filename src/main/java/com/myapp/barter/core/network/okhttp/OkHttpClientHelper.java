/*
 * Runs requests on one shared OkHttp client with a 15-second connect timeout and a 30-second read
 * timeout. Every outcome is posted to the main thread through a Handler, so callbacks can touch
 * views.
 */
package com.myapp.barter.core.network.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.myapp.barter.core.network.okhttp.callback.ResultCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends requests off the main thread and hands their answers back on it.
 */
public class OkHttpClientHelper {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static void call(Request request, final ResultCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailure("网络连接失败：" + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the background thread, once, as OkHttp allows; it is
                // read even for error statuses.
                final String body = response.body().string();
                if (response.isSuccessful()) {
                    main.post(() -> callback.onSuccess(body));
                } else {
                    // A non-2xx status, such as 500, becomes a failure carrying the status code
                    // rather than the body.
                    main.post(() -> callback.onFailure("服务器错误：" + response.code()));
                }
            }
        });
    }
}
