/*
 * Binds MessageFragment's placeholder layout and XRecyclerView to its fields and makes a tap on
 * the placeholder call the fragment's onClick. unbind clears both fields and the listener, and
 * throws if it is called a second time.
 */
package com.myapp.barter.ui.activity.Message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myapp.barter.R;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Kept so unbind can detach the placeholder's click listener.
   */
  private View noRecordLayoutView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.no_record_layout, "field 'no_record_layout' and method 'onClick'");
    target.no_record_layout = Utils.castView(view, R.id.no_record_layout, "field 'no_record_layout'", LinearLayout.class);
    noRecordLayoutView = view;
    // Clicks are debounced before they reach onClick, which checks the view against
    // no_record_layout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler_message = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recycler_message'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_record_layout = null;
    target.recycler_message = null;

    noRecordLayoutView.setOnClickListener(null);
    noRecordLayoutView = null;
  }
}
