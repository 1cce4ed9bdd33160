/*
 * Uses ButterKnife to bind the three views GoodsCheckActivity uses into its fields and to route
 * clicks on the submit view to its onClick. Construction throws if a required view id is missing
 * from the layout. unbind reverses every assignment, and a second call throws.
 */
package com.myapp.barter.ui.activity.BarterCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myapp.barter.R;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

public class GoodsCheckActivity_ViewBinding implements Unbinder {
  private GoodsCheckActivity target;

  private View tvSubmitView;

  @UiThread
  public GoodsCheckActivity_ViewBinding(GoodsCheckActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCheckActivity_ViewBinding(final GoodsCheckActivity target, View source) {
    this.target = target;

    View view;
    target.no_record_layout = Utils.findRequiredViewAsType(source, R.id.no_record_layout, "field 'no_record_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // ButterKnife's debouncing listener drops clicks that follow one another too quickly before
    // passing the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler_publish_check = Utils.findRequiredViewAsType(source, R.id.recycler_publish_check, "field 'recycler_publish_check'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with the exception above.
    this.target = null;

    target.no_record_layout = null;
    target.tvSubmit = null;
    target.recycler_publish_check = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
