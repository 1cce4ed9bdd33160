/*
 * Connects each annotated view field of a FavoriteListHolder to its view in the row layout and
 * releases those references again on unbind. The constructor looks each view up by id in the
 * source view and checks its class, failing at once if one is missing or of the wrong type. unbind
 * clears the stored holder first and then nulls every field, so it works once per binding.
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

public class FavoriteListHolder_ViewBinding implements Unbinder {
  private FavoriteListHolder target;

  @UiThread
  public FavoriteListHolder_ViewBinding(FavoriteListHolder target, View source) {
    // Kept so that unbind can reach the same holder later and can tell whether it has already run.
    this.target = target;

    // The quoted field name is used only in the error raised when the lookup fails.
    target.rt_goods_item = Utils.findRequiredViewAsType(source, R.id.rt_goods_item, "field 'rt_goods_item'", RelativeLayout.class);
    target.image_commodity = Utils.findRequiredViewAsType(source, R.id.image_commodity, "field 'image_commodity'", ImageView.class);
    target.tv_commodity_description = Utils.findRequiredViewAsType(source, R.id.tv_commodity_description, "field 'tv_commodity_description'", TextView.class);
    target.tv_intention = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'tv_intention'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.btn_delete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btn_delete'", Button.class);
    target.btn_transaction = Utils.findRequiredViewAsType(source, R.id.btn_transaction, "field 'btn_transaction'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteListHolder target = this.target;
    // target is set to null on the first call, so a second unbind throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rt_goods_item = null;
    target.image_commodity = null;
    target.tv_commodity_description = null;
    target.tv_intention = null;
    target.tv_price = null;
    target.tv_address = null;
    target.btn_delete = null;
    target.btn_transaction = null;
  }
}
