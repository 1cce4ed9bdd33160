/*
 * Shows a short system toast with the given text.
 */
package com.myapp.barter.core.helper;

import android.content.Context;
import android.widget.Toast;

public class ToastyHelper {

    public static void toastyNormal(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
