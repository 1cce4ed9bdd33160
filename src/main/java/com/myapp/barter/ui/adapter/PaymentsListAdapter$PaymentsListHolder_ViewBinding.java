/*
 * Looks up the three view fields of a PaymentsListAdapter.PaymentsListHolder by id in the item
 * view and clears them on unbind. A missing id or a mismatched view class makes the constructor
 * throw. A second unbind throws because the stored holder is already null.
 */
package com.myapp.barter.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myapp.barter.R;

public class PaymentsListAdapter$PaymentsListHolder_ViewBinding implements Unbinder {
  private PaymentsListAdapter.PaymentsListHolder target;

  @UiThread
  public PaymentsListAdapter$PaymentsListHolder_ViewBinding(
      PaymentsListAdapter.PaymentsListHolder target, View source) {
    this.target = target;

    target.image_pay_type = Utils.findRequiredViewAsType(source, R.id.image_pay_type, "field 'image_pay_type'", ImageView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentsListAdapter.PaymentsListHolder target = this.target;
    // The holder reference is cleared before the fields, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_pay_type = null;
    target.tv_pay_type = null;
    target.tv_balance = null;
  }
}
