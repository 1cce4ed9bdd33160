/*
 * Fills the view fields of a MessageListHolder from a row view and later clears them, following
 * ButterKnife's Unbinder contract.
 */
package com.myapp.barter.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myapp.barter.R;
import com.myapp.barter.view.CircleImageView;

public class MessageListAdapter$MessageListHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.MessageListHolder target;

  @UiThread
  public MessageListAdapter$MessageListHolder_ViewBinding(MessageListAdapter.MessageListHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the row or the view has another type; the
    // quoted field name is used in that error.
    target.img_message = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'img_message'", CircleImageView.class);
    target.tv_message_title = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tv_message_title'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_message_reply = Utils.findRequiredViewAsType(source, R.id.tv_message_reply, "field 'tv_message_reply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.MessageListHolder target = this.target;
    // Unbinding twice throws, because the target reference is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row views be released while the holder object lives
    // on.
    target.img_message = null;
    target.tv_message_title = null;
    target.tv_message = null;
    target.tv_date = null;
    target.tv_message_reply = null;
  }
}
