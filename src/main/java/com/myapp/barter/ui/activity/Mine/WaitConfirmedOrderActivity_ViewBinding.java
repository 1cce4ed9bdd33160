/*
 * ButterKnife binding for WaitConfirmedOrderActivity. It finds the empty-state layout and the list
 * under a root view and assigns them to the activity's fields. It sets no listeners, so unbind
 * only clears the fields.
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

public class WaitConfirmedOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. It is set to null there to mark the bindings as cleared.
   */
  private WaitConfirmedOrderActivity target;

  @UiThread
  public WaitConfirmedOrderActivity_ViewBinding(WaitConfirmedOrderActivity target) {
    // Falls back to the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitConfirmedOrderActivity_ViewBinding(WaitConfirmedOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.no_record_layout = Utils.findRequiredViewAsType(source, R.id.no_record_layout, "field 'no_record_layout'", LinearLayout.class);
    target.recycler_wait_order = Utils.findRequiredViewAsType(source, R.id.recycler_wait_order, "field 'recycler_wait_order'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitConfirmedOrderActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_record_layout = null;
    target.recycler_wait_order = null;
  }
}
