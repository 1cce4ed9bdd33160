// Stand-in for the unserved com.yobo.third_sdk library: the empty / no-network area of a list screen.
package com.yobo.third_sdk.view.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain FrameLayout; its children and visibility come from the XML that inflates it. */
public class EmptyLayout extends FrameLayout {

    public EmptyLayout(Context context) {
        super(context);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A tap anywhere on the layout runs the listener (the callers use it as "retry"). */
    public void setOnLayoutClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
