/*
 * Finds MessageTabFragment's two tab labels, their underline views and the pager by id, stores
 * them in the fragment's fields, and attaches a debouncing click listener to each label. Any
 * missing or wrongly typed view throws during binding. unbind reverses every step once and fails
 * if run again.
 */
package com.myapp.barter.ui.activity.Message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myapp.barter.R;
import com.myapp.barter.view.NoScrollViewPager;

/**
 * This is the Butter Knife binding for MessageTabFragment. Both tab labels share one onClick, which
 * tells them apart by view identity.
 */
public class MessageTabFragment_ViewBinding implements Unbinder {
  private MessageTabFragment target;

  /**
   * publishMessageView and receiveMessageView are kept only so unbind can remove the two
   * listeners.
   */
  private View publishMessageView;

  private View receiveMessageView;

  @UiThread
  public MessageTabFragment_ViewBinding(final MessageTabFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_publish_message, "field 'tv_publish_message' and method 'onClick'");
    target.tv_publish_message = Utils.castView(view, R.id.tv_publish_message, "field 'tv_publish_message'", TextView.class);
    publishMessageView = view;
    // Both labels forward to the same target.onClick, passing the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The underline fields are plain Views, so no cast is needed.
    target.view_publish_message_line = Utils.findRequiredView(source, R.id.view_publish_message_line, "field 'view_publish_message_line'");
    view = Utils.findRequiredView(source, R.id.tv_receive_message, "field 'tv_receive_message' and method 'onClick'");
    target.tv_receive_message = Utils.castView(view, R.id.tv_receive_message, "field 'tv_receive_message'", TextView.class);
    receiveMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_receive_message_line = Utils.findRequiredView(source, R.id.view_receive_message_line, "field 'view_receive_message_line'");
    target.viewpage_message = Utils.findRequiredViewAsType(source, R.id.viewpage_message, "field 'viewpage_message'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw at the check above.
    this.target = null;

    target.tv_publish_message = null;
    target.view_publish_message_line = null;
    target.tv_receive_message = null;
    target.view_receive_message_line = null;
    target.viewpage_message = null;

    // Detaching both listeners drops their references to the fragment.
    publishMessageView.setOnClickListener(null);
    publishMessageView = null;
    receiveMessageView.setOnClickListener(null);
    receiveMessageView = null;
  }
}
