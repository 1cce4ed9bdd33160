package com.myapp.barter.core.network.okhttp.request;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The form fields of a request, and the files of an upload.
 */
public class RequestParams {

    public final Map<String, String> urlParams = new LinkedHashMap<>();
    public final Map<String, File> fileParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (value != null) {
            urlParams.put(key, value);
        }
    }
}
