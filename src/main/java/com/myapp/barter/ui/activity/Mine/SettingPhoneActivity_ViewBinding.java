/*
 * Binds SettingPhoneActivity's two inputs and two buttons, routing both buttons' clicks to the
 * activity's onClick through debouncing listeners. The clickable views are also kept here, so
 * unbind can detach their listeners after it nulls the target's fields. A second unbind throws.
 */
package com.myapp.barter.ui.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myapp.barter.R;

public class SettingPhoneActivity_ViewBinding implements Unbinder {
  private SettingPhoneActivity target;

  /**
   * Held so unbind can remove the click listeners even after the target's own fields are set to
   * null.
   */
  private View btnGetCodeView;
  private View btnSureBindingView;

  @UiThread
  public SettingPhoneActivity_ViewBinding(SettingPhoneActivity target) {
    // Looks views up from the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPhoneActivity_ViewBinding(final SettingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The inputs get no listener, so a typed lookup is enough and nothing is kept for them here.
    target.editInputPhone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'editInputPhone'", EditText.class);
    target.editInputCode = Utils.findRequiredViewAsType(source, R.id.edit_input_code, "field 'editInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // The debouncing listener keeps a quick double tap from starting two countdowns at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view, which onClick matches against btnGetCode or btnSureBinding.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure_binding, "field 'btnSureBinding' and method 'onClick'");
    target.btnSureBinding = Utils.castView(view, R.id.btn_sure_binding, "field 'btnSureBinding'", Button.class);
    btnSureBindingView = view;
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
    SettingPhoneActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editInputPhone = null;
    target.editInputCode = null;
    target.btnGetCode = null;
    target.btnSureBinding = null;

    // Clearing the listeners drops the captured target, so neither button keeps the activity
    // reachable.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnSureBindingView.setOnClickListener(null);
    btnSureBindingView = null;
  }
}
