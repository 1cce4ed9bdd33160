package com.myapp.barter.core.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideHelper {

    /**
     * Loads a url or a resource id. The load is tied to the application, so a screen that closes
     * while it runs does not break it.
     */
    public static void loadImageView(Context context, Object model, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(model).into(imageView);
    }
}
