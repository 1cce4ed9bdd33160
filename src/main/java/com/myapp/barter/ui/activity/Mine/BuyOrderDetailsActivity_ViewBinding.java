/*
 * Fills the fifteen view fields of BuyOrderDetailsActivity by id and sets them back to null on
 * unbind. Each lookup throws if the id is missing from the searched root or the view has another
 * type, so the layout must hold every one of these ids with the matching widget type.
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
import butterknife.internal.Utils;

import com.myapp.barter.R;

public class BuyOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null so that a second unbind is
   * detected.
   */
  private BuyOrderDetailsActivity target;

  @UiThread
  public BuyOrderDetailsActivity_ViewBinding(BuyOrderDetailsActivity target) {
    // With no root given, the search covers the activity window's decor view, so all ids must be
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyOrderDetailsActivity_ViewBinding(BuyOrderDetailsActivity target, View source) {
    // Lookups run in the order shown; the first missing or mistyped view throws, and the fields
    // after it stay unset.
    this.target = target;

    target.rt_buy_order_details = Utils.findRequiredViewAsType(source, R.id.rt_buy_order_details, "field 'rt_buy_order_details'", RelativeLayout.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_express_company = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tv_express_company'", TextView.class);
    target.tv_express_no = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tv_express_no'", TextView.class);
    target.tv_ship_name = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tv_ship_name'", TextView.class);
    target.tv_ship_mobile = Utils.findRequiredViewAsType(source, R.id.tv_ship_mobile, "field 'tv_ship_mobile'", TextView.class);
    target.tv_ship_address = Utils.findRequiredViewAsType(source, R.id.tv_ship_address, "field 'tv_ship_address'", TextView.class);
    target.image_my_goods = Utils.findRequiredViewAsType(source, R.id.image_my_goods, "field 'image_my_goods'", ImageView.class);
    target.tv_my_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_my_goods_name, "field 'tv_my_goods_name'", TextView.class);
    target.tv_my_courier_company = Utils.findRequiredViewAsType(source, R.id.tv_my_courier_company, "field 'tv_my_courier_company'", TextView.class);
    target.tv_my_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_my_goods_price, "field 'tv_my_goods_price'", TextView.class);
    target.tv_service_price = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tv_service_price'", TextView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    // rt_btn and btn_sure hold the pay or confirm-receipt button that OrderDetailsResult shows,
    // hides and labels.
    target.rt_btn = Utils.findRequiredViewAsType(source, R.id.rt_btn, "field 'rt_btn'", RelativeLayout.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyOrderDetailsActivity target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every view field on the activity is null again.
    target.rt_buy_order_details = null;
    target.tv_order_status = null;
    target.tv_express_company = null;
    target.tv_express_no = null;
    target.tv_ship_name = null;
    target.tv_ship_mobile = null;
    target.tv_ship_address = null;
    target.image_my_goods = null;
    target.tv_my_goods_name = null;
    target.tv_my_courier_company = null;
    target.tv_my_goods_price = null;
    target.tv_service_price = null;
    target.tv_all_price = null;
    target.rt_btn = null;
    target.btn_sure = null;
  }
}
