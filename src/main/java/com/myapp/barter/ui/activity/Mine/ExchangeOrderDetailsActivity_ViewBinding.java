/*
 * Binds the views of ExchangeOrderDetailsActivity from a root view: the order status, the sender
 * and recipient contact lines, and two matching groups for my goods and the other side's goods,
 * each with image, pay number, name, courier company, price and pay button. Only btn_sure gets a
 * listener, which calls the activity's onClick. unbind nulls every field, removes that listener,
 * and throws IllegalStateException if called again.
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

public class ExchangeOrderDetailsActivity_ViewBinding implements Unbinder {
  private ExchangeOrderDetailsActivity target;

  /**
   * Holds btn_sure, which has no field on the activity, so this is the only reference unbind can
   * use to remove its listener.
   */
  private View view2131296370;

  @UiThread
  public ExchangeOrderDetailsActivity_ViewBinding(ExchangeOrderDetailsActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeOrderDetailsActivity_ViewBinding(final ExchangeOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.rt_exchange_order_details = Utils.findRequiredViewAsType(source, R.id.rt_exchange_order_details, "field 'rt_exchange_order_details'", RelativeLayout.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_send_name = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tv_send_name'", TextView.class);
    target.tv_send_phone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tv_send_phone'", TextView.class);
    target.tv_send_address = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tv_send_address'", TextView.class);
    target.tv_ship_name = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tv_ship_name'", TextView.class);
    target.tv_ship_mobile = Utils.findRequiredViewAsType(source, R.id.tv_ship_mobile, "field 'tv_ship_mobile'", TextView.class);
    target.tv_ship_address = Utils.findRequiredViewAsType(source, R.id.tv_ship_address, "field 'tv_ship_address'", TextView.class);
    // The "my" group: image, pay number, goods name, courier company, price and pay button of the
    // user's own goods.
    target.image_my_goods = Utils.findRequiredViewAsType(source, R.id.image_my_goods, "field 'image_my_goods'", ImageView.class);
    target.tv_my_pay_no = Utils.findRequiredViewAsType(source, R.id.tv_my_pay_no, "field 'tv_my_pay_no'", TextView.class);
    target.tv_my_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_my_goods_name, "field 'tv_my_goods_name'", TextView.class);
    target.tv_my_courier_company = Utils.findRequiredViewAsType(source, R.id.tv_my_courier_company, "field 'tv_my_courier_company'", TextView.class);
    target.tv_my_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_my_goods_price, "field 'tv_my_goods_price'", TextView.class);
    target.btn_my_pay = Utils.findRequiredViewAsType(source, R.id.btn_my_pay, "field 'btn_my_pay'", Button.class);
    // The "client" group repeats the same six views for the other side's goods.
    target.image_client_goods = Utils.findRequiredViewAsType(source, R.id.image_client_goods, "field 'image_client_goods'", ImageView.class);
    target.tv_client_pay_no = Utils.findRequiredViewAsType(source, R.id.tv_client_pay_no, "field 'tv_client_pay_no'", TextView.class);
    target.tv_client_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_client_goods_name, "field 'tv_client_goods_name'", TextView.class);
    target.tv_client_courier_company = Utils.findRequiredViewAsType(source, R.id.tv_client_courier_company, "field 'tv_client_courier_company'", TextView.class);
    target.tv_client_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_client_goods_price, "field 'tv_client_goods_price'", TextView.class);
    target.btn_client_pay = Utils.findRequiredViewAsType(source, R.id.btn_client_pay, "field 'btn_client_pay'", Button.class);
    // This is a method binding only; the activity gets no field for this view and sees it only as
    // the argument to onClick.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    view2131296370 = view;
    // The debouncing listener keeps a quick double tap from calling onClick twice.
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
    ExchangeOrderDetailsActivity target = this.target;
    // Guards against a second unbind after target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rt_exchange_order_details = null;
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

    // Removed through the kept view, since the activity holds no reference to it.
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}
