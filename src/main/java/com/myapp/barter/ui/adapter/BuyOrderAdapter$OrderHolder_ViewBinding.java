/*
 * Fills the seven view fields of a purchase order row holder from ids in a source view, and nulls
 * them on unbind. These are the order code and status texts, the product block with its image,
 * description and value, and the look button. After unbind the binding holds no target, so a
 * second unbind throws IllegalStateException.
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

public class BuyOrderAdapter$OrderHolder_ViewBinding implements Unbinder {
  private BuyOrderAdapter.OrderHolder target;

  @UiThread
  public BuyOrderAdapter$OrderHolder_ViewBinding(BuyOrderAdapter.OrderHolder target,
      View source) {
    this.target = target;

    // Each view is looked up under its id in source and cast to the field's type, and the quoted
    // field name identifies the field if that fails.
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
    BuyOrderAdapter.OrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields lets a later unbind detect that release already
    // happened.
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
