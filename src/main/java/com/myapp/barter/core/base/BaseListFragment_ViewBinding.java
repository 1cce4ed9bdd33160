/*
 * Fills BaseListFragment's header, recycler and empty-layout fields from the fragment's root view
 * and clears them on unbind. Unlike the activity bindings there is no one-argument constructor, so
 * the caller must pass the inflated view.
 */
package com.myapp.barter.core.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myapp.barter.R;
import com.yobo.third_sdk.view.empty.EmptyLayout;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    // All three ids are required, so a subclass layout replacing frag_xrecyclerview must contain
    // each of them or construction throws.
    target.headerLLayout = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'headerLLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    // A second unbind throws; after unbinding the fields are null, so the fragment must not touch
    // these views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLLayout = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
  }
}
