/*
 * Fills the five view fields of an address row holder by looking each id up in a source view and
 * casting it to Button or TextView, and clears them again on unbind. The constructor must run
 * first, and unbind may then be called only once.
 */
package com.myapp.barter.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myapp.barter.R;

public class AddressAdapter$AddressHolder_ViewBinding implements Unbinder {
  private AddressAdapter.AddressHolder target;

  @UiThread
  public AddressAdapter$AddressHolder_ViewBinding(AddressAdapter.AddressHolder target,
      View source) {
    this.target = target;

    // Each lookup passes the field name so that a missing or mistyped view can be reported by
    // name.
    target.btn_address_set = Utils.findRequiredViewAsType(source, R.id.btn_address_set, "field 'btn_address_set'", Button.class);
    target.btn_delete_address = Utils.findRequiredViewAsType(source, R.id.btn_delete_address, "field 'btn_delete_address'", Button.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.AddressHolder target = this.target;
    // A second unbind finds target already null and throws, so the holder is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_address_set = null;
    target.btn_delete_address = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
  }
}
