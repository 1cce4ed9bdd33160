/*
 * Assigns BuyOrderPayActivity's three view fields from the views with matching ids in its layout,
 * and clears them again on unbind.
 */
package com.myapp.barter.ui.activity.BarterCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myapp.barter.R;

public class BuyOrderPayActivity_ViewBinding implements Unbinder {
  private BuyOrderPayActivity target;

  @UiThread
  public BuyOrderPayActivity_ViewBinding(BuyOrderPayActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyOrderPayActivity_ViewBinding(BuyOrderPayActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from the layout, and the quoted field name goes
    // into the error message.
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.recycler_pay_type = Utils.findRequiredViewAsType(source, R.id.recycler_pay_type, "field 'recycler_pay_type'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyOrderPayActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_code = null;
    target.tv_order_price = null;
    target.recycler_pay_type = null;
  }
}
