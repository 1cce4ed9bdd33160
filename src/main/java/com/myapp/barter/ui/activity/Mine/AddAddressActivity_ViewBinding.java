/*
 * Connects AddAddressActivity's annotated fields to the views under a root view and routes clicks
 * on the region label and save button to its onClick. Each lookup is required, so a missing id or
 * a view of another type throws at bind time, naming the field in the message. The two clickable
 * views are held here so that unbind can detach their listeners and null every bound field;
 * calling unbind a second time throws.
 */
package com.myapp.barter.ui.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myapp.barter.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View tvCheckAddressClickView;
  private View btnSaveClickView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as root, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.edit_inpput_name = Utils.findRequiredViewAsType(source, R.id.edit_inpput_name, "field 'edit_inpput_name'", EditText.class);
    target.edit_input_phone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'edit_input_phone'", EditText.class);
    // The clickable label is looked up once and kept in tvCheckAddressClickView, because unbind
    // needs that same view to remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_check_address, "field 'tv_check_address' and method 'onClick'");
    target.tv_check_address = Utils.castView(view, R.id.tv_check_address, "field 'tv_check_address'", TextView.class);
    tvCheckAddressClickView = view;
    // The debouncing listener filters rapid repeat clicks; onClick then tells the two views apart
    // by comparing the clicked view against the bound fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_address_details = Utils.findRequiredViewAsType(source, R.id.edit_address_details, "field 'edit_address_details'", EditText.class);
    target.check_default_address = Utils.findRequiredViewAsType(source, R.id.check_default_address, "field 'check_default_address'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveClickView = view;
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
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above instead of
    // nulling everything twice.
    this.target = null;

    target.edit_inpput_name = null;
    target.edit_input_phone = null;
    target.tv_check_address = null;
    target.edit_address_details = null;
    target.check_default_address = null;
    target.btn_save = null;

    tvCheckAddressClickView.setOnClickListener(null);
    tvCheckAddressClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
  }
}
