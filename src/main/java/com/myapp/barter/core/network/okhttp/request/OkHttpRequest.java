/*
 * Turns RequestParams into OkHttp requests. A GET puts the fields in the query string, a POST puts
 * them in a url-encoded form, and a multipart POST adds each file as a binary part after the
 * fields. All three first add the token to the fields through withToken.
 */
package com.myapp.barter.core.network.okhttp.request;

import com.myapp.barter.confing.AppConfig;
import com.myapp.barter.core.helper.UserHelper;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds the requests to the backend at AppConfig.SERVER_URL. Each carries the stored token, when
 * there is one, as the form field "token".
 */
public class OkHttpRequest {

    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    public static Request createGetRequest(RequestParams params) {
        HttpUrl.Builder url = HttpUrl.get(AppConfig.SERVER_URL).newBuilder();
        for (Map.Entry<String, String> field : withToken(params).entrySet()) {
            url.addQueryParameter(field.getKey(), field.getValue());
        }
        // Every GET goes to the same base URL; only the query fields differ, such as "method".
        return new Request.Builder().url(url.build()).get().build();
    }

    public static Request createPostRequest(RequestParams params) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> field : withToken(params).entrySet()) {
            body.add(field.getKey(), field.getValue());
        }
        return new Request.Builder().url(AppConfig.SERVER_URL).post(body.build()).build();
    }

    public static Request createMultiPostRequest(RequestParams params) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> field : withToken(params).entrySet()) {
            body.addFormDataPart(field.getKey(), field.getValue());
        }
        for (Map.Entry<String, File> file : params.fileParams.entrySet()) {
            // Each file part is named by its map key and carries the file's own name; the file is
            // read when the body is written.
            body.addFormDataPart(file.getKey(), file.getValue().getName(), RequestBody.create(FILE_TYPE, file.getValue()));
        }
        return new Request.Builder().url(AppConfig.SERVER_URL).post(body.build()).build();
    }

    private static Map<String, String> withToken(RequestParams params) {
        // This writes into the caller's params, so they gain a token field; with no stored token,
        // put skips the null and no field is added.
        params.put("token", UserHelper.getToken());
        return params.urlParams;
    }
}
