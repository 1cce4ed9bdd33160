package com.myapp.barter.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid layout for a list that is as tall as its rows, inside a scrolling page; the support
 * library's layout managers already measure all rows when the list wraps its content.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
