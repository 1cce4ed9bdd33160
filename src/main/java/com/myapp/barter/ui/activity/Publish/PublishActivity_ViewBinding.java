/*
 * Binds the views of the publish screen to fields of a PublishActivity, and sends taps on the
 * goods-type label and the publish button to the activity's onClick through debounced listeners.
 * The constructor finds each view by id under a source view and fails if a view is missing or has
 * the wrong type. unbind then clears every field and detaches both listeners. Only one unbind call
 * is allowed after construction, because a second call finds target already null and throws.
 */
package com.myapp.barter.ui.activity.Publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myapp.barter.R;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * Holds the goods-type view that got a click listener, so unbind can detach that listener later.
   */
  private View view2131296840;

  private View view2131296362;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    // Uses findRequiredView rather than the typed lookup because this view both fills a field and
    // takes a listener, and the description names both uses in any error.
    view = Utils.findRequiredView(source, R.id.tv_goods_type, "field 'tv_goods_type' and method 'onClick'");
    target.tv_goods_type = Utils.castView(view, R.id.tv_goods_type, "field 'tv_goods_type'", TextView.class);
    view2131296840 = view;
    // The debouncing listener ignores a tap that arrives while an earlier tap is still being
    // handled, then forwards the tap to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler_img = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recycler_img'", RecyclerView.class);
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
    target.edit_price = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'edit_price'", EditText.class);
    target.edit_color = Utils.findRequiredViewAsType(source, R.id.edit_color, "field 'edit_color'", EditText.class);
    target.edit_intention = Utils.findRequiredViewAsType(source, R.id.edit_intention, "field 'edit_intention'", EditText.class);
    target.edit_describe = Utils.findRequiredViewAsType(source, R.id.edit_describe, "field 'edit_describe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btn_publish' and method 'onClick'");
    target.btn_publish = Utils.castView(view, R.id.btn_publish, "field 'btn_publish'", Button.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // The guard makes a second unbind fail loudly instead of acting on fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call hits the guard above.
    this.target = null;

    target.ll_main = null;
    target.tv_goods_type = null;
    target.recycler_img = null;
    target.edit_title = null;
    target.edit_price = null;
    target.edit_color = null;
    target.edit_intention = null;
    target.edit_describe = null;
    target.btn_publish = null;

    // Removing the listener drops the anonymous listener, and with it the reference it captured to
    // the activity.
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
