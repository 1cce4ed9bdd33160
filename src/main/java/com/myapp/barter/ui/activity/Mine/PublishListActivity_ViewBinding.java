/*
 * Binds PublishListActivity's placeholder layout and list view to its fields by view id, and sets
 * them to null again in unbind.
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

public class PublishListActivity_ViewBinding implements Unbinder {
  private PublishListActivity target;

  @UiThread
  public PublishListActivity_ViewBinding(PublishListActivity target) {
    // With no view given, lookups start from the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishListActivity_ViewBinding(PublishListActivity target, View source) {
    this.target = target;

    target.no_record_layout = Utils.findRequiredViewAsType(source, R.id.no_record_layout, "field 'no_record_layout'", LinearLayout.class);
    target.recycler_publish = Utils.findRequiredViewAsType(source, R.id.recycler_publish, "field 'recycler_publish'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishListActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_record_layout = null;
    target.recycler_publish = null;
  }
}
