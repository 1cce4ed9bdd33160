/*
 * Wires an OrderHolder's view fields to the views inside one order row, and clears them again. The
 * constructor finds each id in the source view and stores it in the matching field. unbind sets
 * all those fields to null and may run only once per binding.
 */
package com.myapp.barter.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myapp.barter.R;

public class SendOrdeAdapter$OrderHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards marks the binding as cleared.
   */
  private SendOrdeAdapter.OrderHolder target;

  @UiThread
  public SendOrdeAdapter$OrderHolder_ViewBinding(SendOrdeAdapter.OrderHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not of the
    // given class; the quoted field name appears in that error.
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.rt_mine_good = Utils.findRequiredViewAsType(source, R.id.rt_mine_good, "field 'rt_mine_good'", RelativeLayout.class);
    target.image_mine_good = Utils.findRequiredViewAsType(source, R.id.image_mine_good, "field 'image_mine_good'", ImageView.class);
    target.tv_mine_good_description = Utils.findRequiredViewAsType(source, R.id.tv_mine_good_description, "field 'tv_mine_good_description'", TextView.class);
    target.tv_mine_good_value = Utils.findRequiredViewAsType(source, R.id.tv_mine_good_value, "field 'tv_mine_good_value'", TextView.class);
    target.btn_look = Utils.findRequiredViewAsType(source, R.id.btn_look, "field 'btn_look'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendOrdeAdapter.OrderHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so the binding no longer holds the holder.
    this.target = null;

    target.tv_order_code = null;
    target.tv_order_status = null;
    target.rt_mine_good = null;
    target.image_mine_good = null;
    target.tv_mine_good_description = null;
    target.tv_mine_good_value = null;
    target.btn_look = null;
  }
}
