/*
 * Fills the name, phone and address text views of a CheckAddressHolder from ids in a source view,
 * and nulls them again when unbound.
 */
package com.myapp.barter.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.myapp.barter.R;

public class CheckAddressAdapter$CheckAddressHolder_ViewBinding implements Unbinder {
  private CheckAddressAdapter.CheckAddressHolder target;

  @UiThread
  public CheckAddressAdapter$CheckAddressHolder_ViewBinding(CheckAddressAdapter.CheckAddressHolder target,
      View source) {
    this.target = target;

    // A view missing from source or of another type makes the lookup fail, reported under the
    // quoted field name.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckAddressAdapter.CheckAddressHolder target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
  }
}
