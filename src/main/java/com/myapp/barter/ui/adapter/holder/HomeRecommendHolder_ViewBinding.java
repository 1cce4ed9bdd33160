/*
 * Connects the seven annotated view fields of a HomeRecommendHolder to the matching views of its
 * row layout and clears them on unbind. Each lookup is by id inside the source view and checks the
 * class, failing at once when a view is absent or has another type. unbind first drops its own
 * reference to the holder, then nulls each field.
 */
package com.myapp.barter.ui.adapter.holder;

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

public class HomeRecommendHolder_ViewBinding implements Unbinder {
  private HomeRecommendHolder target;

  @UiThread
  public HomeRecommendHolder_ViewBinding(HomeRecommendHolder target, View source) {
    // Stored so unbind can clear the same holder and detect a repeated call.
    this.target = target;

    target.rt_goods_item = Utils.findRequiredViewAsType(source, R.id.rt_goods_item, "field 'rt_goods_item'", RelativeLayout.class);
    target.image_commodity = Utils.findRequiredViewAsType(source, R.id.image_commodity, "field 'image_commodity'", ImageView.class);
    target.tv_commodity_description = Utils.findRequiredViewAsType(source, R.id.tv_commodity_description, "field 'tv_commodity_description'", TextView.class);
    target.tv_intention = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'tv_intention'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.btn_collect = Utils.findRequiredViewAsType(source, R.id.btn_collect, "field 'btn_collect'", Button.class);
    target.btn_transaction = Utils.findRequiredViewAsType(source, R.id.btn_transaction, "field 'btn_transaction'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rt_goods_item = null;
    target.image_commodity = null;
    target.tv_commodity_description = null;
    target.tv_intention = null;
    target.tv_price = null;
    target.btn_collect = null;
    target.btn_transaction = null;
  }
}
