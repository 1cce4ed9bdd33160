/*
 * Fills BuyOrderActivity's tab bar and pager fields by view id and clears them again on unbind.
 * The one-argument constructor searches the activity's whole window; the two-argument one searches
 * a given root.
 */
package com.myapp.barter.ui.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myapp.barter.R;

public class BuyOrderActivity_ViewBinding implements Unbinder {
  private BuyOrderActivity target;

  @UiThread
  public BuyOrderActivity_ViewBinding(BuyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyOrderActivity_ViewBinding(BuyOrderActivity target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view found has another type.
    target.tl_tabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_tabs'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyOrderActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_tabs = null;
    target.vp_content = null;
  }
}
