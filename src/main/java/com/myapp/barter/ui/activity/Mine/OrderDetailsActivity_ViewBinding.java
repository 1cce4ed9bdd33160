/*
 * Binds twenty views of OrderDetailsActivity with ButterKnife: the status row, sender and shipping
 * text, and two matching groups (my_ and client_), each with a goods image, pay number, name,
 * courier, price and pay button. It then sends taps on btn_sure to the activity's onClick. unbind
 * clears all twenty fields, detaches the button listener and can run only once.
 */
package com.myapp.barter.ui.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myapp.barter.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * Holds btn_sure only so that unbind can remove its listener. The activity has no field for this
   * button.
   */
  private View view2131296370;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searches from the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has another class.
    target.rt_order_details = Utils.findRequiredViewAsType(source, R.id.rt_order_details, "field 'rt_order_details'", RelativeLayout.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_send_name = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tv_send_name'", TextView.class);
    target.tv_send_phone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tv_send_phone'", TextView.class);
    target.tv_send_address = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tv_send_address'", TextView.class);
    target.tv_ship_name = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tv_ship_name'", TextView.class);
    target.tv_ship_mobile = Utils.findRequiredViewAsType(source, R.id.tv_ship_mobile, "field 'tv_ship_mobile'", TextView.class);
    target.tv_ship_address = Utils.findRequiredViewAsType(source, R.id.tv_ship_address, "field 'tv_ship_address'", TextView.class);
    target.image_my_goods = Utils.findRequiredViewAsType(source, R.id.image_my_goods, "field 'image_my_goods'", ImageView.class);
    target.tv_my_pay_no = Utils.findRequiredViewAsType(source, R.id.tv_my_pay_no, "field 'tv_my_pay_no'", TextView.class);
    target.tv_my_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_my_goods_name, "field 'tv_my_goods_name'", TextView.class);
    target.tv_my_courier_company = Utils.findRequiredViewAsType(source, R.id.tv_my_courier_company, "field 'tv_my_courier_company'", TextView.class);
    target.tv_my_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_my_goods_price, "field 'tv_my_goods_price'", TextView.class);
    // btn_my_pay and btn_client_pay are bound as fields only and get no click listener in this
    // class.
    target.btn_my_pay = Utils.findRequiredViewAsType(source, R.id.btn_my_pay, "field 'btn_my_pay'", Button.class);
    target.image_client_goods = Utils.findRequiredViewAsType(source, R.id.image_client_goods, "field 'image_client_goods'", ImageView.class);
    target.tv_client_pay_no = Utils.findRequiredViewAsType(source, R.id.tv_client_pay_no, "field 'tv_client_pay_no'", TextView.class);
    target.tv_client_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_client_goods_name, "field 'tv_client_goods_name'", TextView.class);
    target.tv_client_courier_company = Utils.findRequiredViewAsType(source, R.id.tv_client_courier_company, "field 'tv_client_courier_company'", TextView.class);
    target.tv_client_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_client_goods_price, "field 'tv_client_goods_price'", TextView.class);
    target.btn_client_pay = Utils.findRequiredViewAsType(source, R.id.btn_client_pay, "field 'btn_client_pay'", Button.class);
    // The error text names only the method because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    view2131296370 = view;
    // Debouncing drops taps that follow too quickly, and onClick receives btn_sure as its
    // argument.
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
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.rt_order_details = null;
    target.tv_order_status = null;
    target.tv_send_name = null;
    target.tv_send_phone = null;
    target.tv_send_address = null;
    target.tv_ship_name = null;
    target.tv_ship_mobile = null;
    target.tv_ship_address = null;
    target.image_my_goods = null;
    target.tv_my_pay_no = null;
    target.tv_my_goods_name = null;
    target.tv_my_courier_company = null;
    target.tv_my_goods_price = null;
    target.btn_my_pay = null;
    target.image_client_goods = null;
    target.tv_client_pay_no = null;
    target.tv_client_goods_name = null;
    target.tv_client_courier_company = null;
    target.tv_client_goods_price = null;
    target.btn_client_pay = null;

    // Detaching the listener stops btn_sure from keeping the activity reachable after unbinding.
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}
