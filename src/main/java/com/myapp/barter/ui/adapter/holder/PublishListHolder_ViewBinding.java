/*
 * Connects the six annotated view fields of a PublishListHolder to the views of its row layout and
 * releases them on unbind. Each view is looked up by id inside the source view with a class check,
 * so a missing view or one of the wrong type fails at construction instead of when setData first
 * uses it. unbind clears the stored holder first and then nulls every field.
 */
package com.myapp.barter.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myapp.barter.R;

public class PublishListHolder_ViewBinding implements Unbinder {
  private PublishListHolder target;

  @UiThread
  public PublishListHolder_ViewBinding(PublishListHolder target, View source) {
    // Stored so unbind can reach this holder later and tell whether it already ran.
    this.target = target;

    target.image_publish = Utils.findRequiredViewAsType(source, R.id.image_publish, "field 'image_publish'", ImageView.class);
    target.tv_publish_description = Utils.findRequiredViewAsType(source, R.id.tv_publish_description, "field 'tv_publish_description'", TextView.class);
    target.tv_publish_intention = Utils.findRequiredViewAsType(source, R.id.tv_publish_intention, "field 'tv_publish_intention'", TextView.class);
    target.tv_publish_price = Utils.findRequiredViewAsType(source, R.id.tv_publish_price, "field 'tv_publish_price'", TextView.class);
    target.btn_stand_up = Utils.findRequiredViewAsType(source, R.id.btn_stand_up, "field 'btn_stand_up'", Button.class);
    target.btn_change = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btn_change'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishListHolder target = this.target;
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_publish = null;
    target.tv_publish_description = null;
    target.tv_publish_intention = null;
    target.tv_publish_price = null;
    target.btn_stand_up = null;
    target.btn_change = null;
  }
}
