// Stand-in for the unserved com.yobo.third_sdk library: string values kept in named SharedPreferences files.
package com.yobo.third_sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void write(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).apply();
    }

    /** Returns null when the key is absent. */
    public static String readString(Context context, String file, String key) {
        return prefs(context, file).getString(key, null);
    }

    public static void remove(Context context, String file, String key) {
        prefs(context, file).edit().remove(key).apply();
    }
}
