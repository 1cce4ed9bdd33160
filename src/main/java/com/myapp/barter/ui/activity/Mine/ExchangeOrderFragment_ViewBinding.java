/*
 * Looks up the fragment's empty-state layout and order list in a given root view, stores them in
 * the fragment's fields, and clears those fields again on unbind.
 */
package com.myapp.barter.ui.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myapp.barter.R;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

public class ExchangeOrderFragment_ViewBinding implements Unbinder {
    private ExchangeOrderFragment target;

    @UiThread
    public ExchangeOrderFragment_ViewBinding(final ExchangeOrderFragment target, View source) {
        // Kept so unbind can reach the same fragment; a null value marks the binding as already
        // released.
        this.target = target;

        target.no_record_layout = Utils.findRequiredViewAsType(source, R.id.no_record_layout, "field 'no_record_layout'", LinearLayout.class);
        target.recycler_order = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'recycler_order'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first makes a second unbind call throw instead of running the field resets
        // again.
        this.target = null;

        target.no_record_layout = null;
        target.recycler_order = null;

    }
}
