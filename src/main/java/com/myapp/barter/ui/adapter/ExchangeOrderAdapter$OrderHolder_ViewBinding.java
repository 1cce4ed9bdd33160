/*
 * Wires the seventeen views of an ExchangeOrderAdapter.OrderHolder to its fields by looking each
 * one up by id in the given item view, and clears them again on unbind. The constructor does every
 * lookup at once, so the holder's fields are usable as soon as it returns. unbind releases each
 * view reference and marks the binding as spent by nulling its target. Each field set in the
 * constructor has a matching null in unbind, so adding a view means changing both places.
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

public class ExchangeOrderAdapter$OrderHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  private ExchangeOrderAdapter.OrderHolder target;

  @UiThread
  public ExchangeOrderAdapter$OrderHolder_ViewBinding(ExchangeOrderAdapter.OrderHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name appears in that error message.
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.rt_mine_good = Utils.findRequiredViewAsType(source, R.id.rt_mine_good, "field 'rt_mine_good'", RelativeLayout.class);
    target.image_mine_good = Utils.findRequiredViewAsType(source, R.id.image_mine_good, "field 'image_mine_good'", ImageView.class);
    target.tv_mine_good_description = Utils.findRequiredViewAsType(source, R.id.tv_mine_good_description, "field 'tv_mine_good_description'", TextView.class);
    target.tv_mine_intention = Utils.findRequiredViewAsType(source, R.id.tv_mine_intention, "field 'tv_mine_intention'", TextView.class);
    target.tv_mine_good_value = Utils.findRequiredViewAsType(source, R.id.tv_mine_good_value, "field 'tv_mine_good_value'", TextView.class);
    target.tv_exchange_title = Utils.findRequiredViewAsType(source, R.id.tv_exchange_title, "field 'tv_exchange_title'", TextView.class);
    target.rt_change_goods = Utils.findRequiredViewAsType(source, R.id.rt_change_goods, "field 'rt_change_goods'", RelativeLayout.class);
    target.image_change_goods = Utils.findRequiredViewAsType(source, R.id.image_change_goods, "field 'image_change_goods'", ImageView.class);
    target.tv_change_goods_description = Utils.findRequiredViewAsType(source, R.id.tv_change_goods_description, "field 'tv_change_goods_description'", TextView.class);
    target.tv_change_intention = Utils.findRequiredViewAsType(source, R.id.tv_change_intention, "field 'tv_change_intention'", TextView.class);
    target.tv_change_goods_value = Utils.findRequiredViewAsType(source, R.id.tv_change_goods_value, "field 'tv_change_goods_value'", TextView.class);
    target.rt_exchange = Utils.findRequiredViewAsType(source, R.id.rt_exchange, "field 'rt_exchange'", RelativeLayout.class);
    target.btn_look = Utils.findRequiredViewAsType(source, R.id.btn_look, "field 'btn_look'", Button.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
    target.btn_pay1 = Utils.findRequiredViewAsType(source, R.id.btn_pay1, "field 'btn_pay1'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the holder's views are released.
    ExchangeOrderAdapter.OrderHolder target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer reaches the views through its fields.
    target.tv_order_code = null;
    target.tv_order_status = null;
    target.rt_mine_good = null;
    target.image_mine_good = null;
    target.tv_mine_good_description = null;
    target.tv_mine_intention = null;
    target.tv_mine_good_value = null;
    target.tv_exchange_title = null;
    target.rt_change_goods = null;
    target.image_change_goods = null;
    target.tv_change_goods_description = null;
    target.tv_change_intention = null;
    target.tv_change_goods_value = null;
    target.rt_exchange = null;
    target.btn_look = null;
    target.btn_pay = null;
    target.btn_pay1 = null;
  }
}
