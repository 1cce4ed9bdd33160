// Stand-in for the unserved com.yobo.third_sdk library: the callbacks of a pull-to-refresh layout.
package com.yobo.third_sdk.widget.uitrarefresh.ptr;

import android.view.View;

public interface PtrHandler {

    /** Asked when a downward drag starts; false lets the content scroll instead. */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /** Called once when a pull is released past the threshold. */
    void onRefreshBegin(PtrFrameLayout frame);
}
