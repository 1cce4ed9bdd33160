/*
 * Connects the five annotated view fields of a MessageHolder, including the circular avatar view,
 * to the row layout and clears them on unbind. Each lookup by id checks the view's class and fails
 * at once when the view is missing or of another type. unbind works once: it drops the holder
 * reference before nulling the fields.
 */
package com.myapp.barter.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myapp.barter.R;
import com.myapp.barter.view.CircleImageView;

public class MessageHolder_ViewBinding implements Unbinder {
  private MessageHolder target;

  @UiThread
  public MessageHolder_ViewBinding(MessageHolder target, View source) {
    this.target = target;

    target.img_message = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'img_message'", CircleImageView.class);
    target.tv_message_title = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tv_message_title'", TextView.class);
    target.tv_message_reply = Utils.findRequiredViewAsType(source, R.id.tv_message_reply, "field 'tv_message_reply'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the check above and throws.
    this.target = null;

    target.img_message = null;
    target.tv_message_title = null;
    target.tv_message_reply = null;
    target.tv_message = null;
    target.tv_date = null;
  }
}
