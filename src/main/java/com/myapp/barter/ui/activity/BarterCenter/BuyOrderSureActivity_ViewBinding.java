/*
 * Assigns BuyOrderSureActivity's view fields from the views with matching ids, and routes clicks
 * on the address block, the add-address prompt and the pay button to its onClick. The three
 * clickable views are also kept here so that unbind can remove their listeners. The activity's
 * onClick tells them apart by comparing against the same views stored in its fields, which are
 * assigned in this constructor before any click can arrive. unbind can run only once and clears
 * every field it set.
 */
package com.myapp.barter.ui.activity.BarterCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myapp.barter.R;

public class BuyOrderSureActivity_ViewBinding implements Unbinder {
  private BuyOrderSureActivity target;

  /**
   * Kept only so that unbind can detach the click listener from these views.
   */
  private View rtAddressView;

  private View tvAddAddressView;

  private View btnPayView;

  @UiThread
  public BuyOrderSureActivity_ViewBinding(BuyOrderSureActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyOrderSureActivity_ViewBinding(final BuyOrderSureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted field and
    // method names go into the error message.
    view = Utils.findRequiredView(source, R.id.rt_address, "field 'rt_address' and method 'onClick'");
    target.rt_address = Utils.castView(view, R.id.rt_address, "field 'rt_address'", RelativeLayout.class);
    rtAddressView = view;
    // The debouncing listener drops rapid repeat clicks, then passes the clicked view to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tv_add_address' and method 'onClick'");
    target.tv_add_address = Utils.castView(view, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in a single step.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.image_mine_good = Utils.findRequiredViewAsType(source, R.id.image_mine_good, "field 'image_mine_good'", ImageView.class);
    target.tv_mine_good_description = Utils.findRequiredViewAsType(source, R.id.tv_mine_good_description, "field 'tv_mine_good_description'", TextView.class);
    target.tv_mine_good_value = Utils.findRequiredViewAsType(source, R.id.tv_mine_good_value, "field 'tv_mine_good_value'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_service_price = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tv_service_price'", TextView.class);
    target.edit_leave_message = Utils.findRequiredViewAsType(source, R.id.edit_leave_message, "field 'edit_leave_message'", EditText.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    btnPayView = view;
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
    BuyOrderSureActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rt_address = null;
    target.tv_add_address = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.image_mine_good = null;
    target.tv_mine_good_description = null;
    target.tv_mine_good_value = null;
    target.tv_goods_price = null;
    target.tv_order_price = null;
    target.tv_service_price = null;
    target.edit_leave_message = null;
    target.tv_all_price = null;
    target.btn_pay = null;

    // The anonymous listeners hold the activity, so removing them stops the kept views from
    // referencing it after unbind.
    rtAddressView.setOnClickListener(null);
    rtAddressView = null;
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
