/*
 * Butter Knife binding for OrderSureActivity. It finds each annotated view in the given source
 * view, casts it to its field type and stores it on the activity. It also wires the address row
 * and the pay button to the activity's onClick. It keeps both clickable views so that unbind can
 * detach their listeners after nulling every field.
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

public class OrderSureActivity_ViewBinding implements Unbinder {
  private OrderSureActivity target;

  /**
   * Held only so that unbind can remove the listeners set in the constructor.
   */
  private View rtAddressClickView;
  private View btnPayClickView;

  @UiThread
  public OrderSureActivity_ViewBinding(OrderSureActivity target) {
    // Binds against the window's decor view, which requires the activity's content to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSureActivity_ViewBinding(final OrderSureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rt_address, "field 'rt_address' and method 'onClick'");
    target.rt_address = Utils.castView(view, R.id.rt_address, "field 'rt_address'", RelativeLayout.class);
    rtAddressClickView = view;
    // Butter Knife's debouncing listener ignores further clicks on any debounced view until a
    // posted reset runs. As a result, a fast double tap on the address row or the pay button
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.image_mine_good = Utils.findRequiredViewAsType(source, R.id.image_mine_good, "field 'image_mine_good'", ImageView.class);
    target.tv_mine_good_description = Utils.findRequiredViewAsType(source, R.id.tv_mine_good_description, "field 'tv_mine_good_description'", TextView.class);
    target.tv_mine_good_value = Utils.findRequiredViewAsType(source, R.id.tv_mine_good_value, "field 'tv_mine_good_value'", TextView.class);
    target.image_change_goods = Utils.findRequiredViewAsType(source, R.id.image_change_goods, "field 'image_change_goods'", ImageView.class);
    target.tv_change_goods_description = Utils.findRequiredViewAsType(source, R.id.tv_change_goods_description, "field 'tv_change_goods_description'", TextView.class);
    target.tv_change_goods_value = Utils.findRequiredViewAsType(source, R.id.tv_change_goods_value, "field 'tv_change_goods_value'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.edit_leave_message = Utils.findRequiredViewAsType(source, R.id.edit_leave_message, "field 'edit_leave_message'", EditText.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    btnPayClickView = view;
    // Same debounced routing for the pay button; onClick then tells the two views apart by
    // reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSureActivity target = this.target;
    // Nulling target first makes a repeated unbind fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rt_address = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.image_mine_good = null;
    target.tv_mine_good_description = null;
    target.tv_mine_good_value = null;
    target.image_change_goods = null;
    target.tv_change_goods_description = null;
    target.tv_change_goods_value = null;
    target.tv_goods_price = null;
    target.tv_order_price = null;
    target.edit_leave_message = null;
    target.tv_all_price = null;
    target.btn_pay = null;

    // The anonymous listeners hold a reference to the activity, so removing them stops any later
    // click from reaching onClick after unbind.
    rtAddressClickView.setOnClickListener(null);
    rtAddressClickView = null;
    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;
  }
}
