/*
 * Binds MessageDetailActivity's layout views to its fields by id and routes clicks on the send
 * button to the activity's onClick. The constructor looks each view up once and throws if any
 * required view is missing or of the wrong type. unbind then clears the fields and detaches the
 * click listener, and it may run only once per binding.
 */
package com.myapp.barter.ui.activity.Message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myapp.barter.R;
import com.myapp.barter.view.CircleImageView;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View btnSendView;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the exception thrown when the id is absent or the view
    // is not a CircleImageView.
    target.image_commodity = Utils.findRequiredViewAsType(source, R.id.image_commodity, "field 'image_commodity'", CircleImageView.class);
    target.tv_commodity_description = Utils.findRequiredViewAsType(source, R.id.tv_commodity_description, "field 'tv_commodity_description'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.img_message = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'img_message'", CircleImageView.class);
    target.tv_message_title = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tv_message_title'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_message_reply = Utils.findRequiredViewAsType(source, R.id.tv_message_reply, "field 'tv_message_reply'", TextView.class);
    target.recycler_message = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recycler_message'", RecyclerView.class);
    target.rt_send_msg = Utils.findRequiredViewAsType(source, R.id.rt_send_msg, "field 'rt_send_msg'", RelativeLayout.class);
    target.edit_reply_content = Utils.findRequiredViewAsType(source, R.id.edit_reply_content, "field 'edit_reply_content'", EditText.class);
    // btn_send is both a field and a click source, so it is found as a plain View first, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    btnSendView = view;
    // Butter Knife's debouncing listener drops further clicks until the main thread re-enables
    // clicking, so taps that land before then reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onClick compares it with btn_send.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no view references after unbind.
    target.image_commodity = null;
    target.tv_commodity_description = null;
    target.tv_value = null;
    target.img_message = null;
    target.tv_message_title = null;
    target.tv_message = null;
    target.tv_date = null;
    target.tv_message_reply = null;
    target.recycler_message = null;
    target.rt_send_msg = null;
    target.edit_reply_content = null;
    target.btn_send = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
