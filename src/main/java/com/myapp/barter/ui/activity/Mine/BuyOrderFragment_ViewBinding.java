/*
 * Fills BuyOrderFragment's list and empty-view fields from the given root view and clears them on
 * unbind; each lookup throws if its id is missing or the view has another type.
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

public class BuyOrderFragment_ViewBinding implements Unbinder {
  private BuyOrderFragment target;

  /**
   * Only the two-argument constructor exists, so the caller supplies the fragment's inflated root
   * as source.
   */
  @UiThread
  public BuyOrderFragment_ViewBinding(BuyOrderFragment target, View source) {
    this.target = target;

    target.no_record_layout = Utils.findRequiredViewAsType(source, R.id.no_record_layout, "field 'no_record_layout'", LinearLayout.class);
    target.recycler_order = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'recycler_order'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyOrderFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_record_layout = null;
    target.recycler_order = null;
  }
}
