/*
 * Wires a WaitConfirmedOrderHolder's view fields to the views in one pending-exchange row, and
 * clears them again. The row has three groups: the order header, a block for one's own goods, a
 * block for the goods being swapped, and an action panel with cancel and confirm buttons. The
 * constructor finds each id in the source view and assigns it. unbind sets every field back to
 * null and may run only once.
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

public class WaitConfirmedOrderAdapter$WaitConfirmedOrderHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards marks the binding as cleared.
   */
  private WaitConfirmedOrderAdapter.WaitConfirmedOrderHolder target;

  @UiThread
  public WaitConfirmedOrderAdapter$WaitConfirmedOrderHolder_ViewBinding(WaitConfirmedOrderAdapter.WaitConfirmedOrderHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not of the
    // given class. The quoted field name goes into that error, so a layout change that drops or
    // retypes a view fails here at bind time.
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.rt_mine_good = Utils.findRequiredViewAsType(source, R.id.rt_mine_good, "field 'rt_mine_good'", RelativeLayout.class);
    target.image_mine_good = Utils.findRequiredViewAsType(source, R.id.image_mine_good, "field 'image_mine_good'", ImageView.class);
    target.tv_mine_good_description = Utils.findRequiredViewAsType(source, R.id.tv_mine_good_description, "field 'tv_mine_good_description'", TextView.class);
    target.tv_mine_intention = Utils.findRequiredViewAsType(source, R.id.tv_mine_intention, "field 'tv_mine_intention'", TextView.class);
    target.tv_mine_good_value = Utils.findRequiredViewAsType(source, R.id.tv_mine_good_value, "field 'tv_mine_good_value'", TextView.class);
    // From here the fields belong to the second goods block and its title, then the action panel
    // and its two buttons.
    target.tv_exchange_title = Utils.findRequiredViewAsType(source, R.id.tv_exchange_title, "field 'tv_exchange_title'", TextView.class);
    target.rt_change_goods = Utils.findRequiredViewAsType(source, R.id.rt_change_goods, "field 'rt_change_goods'", RelativeLayout.class);
    target.image_change_goods = Utils.findRequiredViewAsType(source, R.id.image_change_goods, "field 'image_change_goods'", ImageView.class);
    target.tv_change_goods_description = Utils.findRequiredViewAsType(source, R.id.tv_change_goods_description, "field 'tv_change_goods_description'", TextView.class);
    target.tv_change_intention = Utils.findRequiredViewAsType(source, R.id.tv_change_intention, "field 'tv_change_intention'", TextView.class);
    target.tv_change_goods_value = Utils.findRequiredViewAsType(source, R.id.tv_change_goods_value, "field 'tv_change_goods_value'", TextView.class);
    target.rt_exchange = Utils.findRequiredViewAsType(source, R.id.rt_exchange, "field 'rt_exchange'", RelativeLayout.class);
    target.btn_cancel_exchange = Utils.findRequiredViewAsType(source, R.id.btn_cancel_exchange, "field 'btn_cancel_exchange'", Button.class);
    target.btn_sure_exchange = Utils.findRequiredViewAsType(source, R.id.btn_sure_exchange, "field 'btn_sure_exchange'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitConfirmedOrderAdapter.WaitConfirmedOrderHolder target = this.target;
    // A second unbind throws, which shows that the holder was unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // holder reachable.
    this.target = null;

    // All sixteen fields assigned in the constructor are cleared, in the same order.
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
    target.btn_cancel_exchange = null;
    target.btn_sure_exchange = null;
  }
}
