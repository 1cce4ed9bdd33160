// Stand-in for the unserved com.yobo.third_sdk library: the pull-to-refresh layout the screens put in XML.
package com.yobo.third_sdk.widget.uitrarefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.yobo.third_sdk.widget.uitrarefresh.ptr.PtrFrameLayout;

public class UTRefreshLayout extends PtrFrameLayout {

    public UTRefreshLayout(Context context) {
        super(context);
    }

    public UTRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
