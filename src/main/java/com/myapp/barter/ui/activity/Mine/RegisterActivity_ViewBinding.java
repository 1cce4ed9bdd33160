/*
 * Connects RegisterActivity's seven views to its fields by id. Clicks on the code button, the
 * register button and both text links go to the activity's single onClick. Each clickable view is
 * also kept in a field of its own, so that unbind can remove the listener set on it after setting
 * the activity's fields to null. unbind may run only once.
 */
package com.myapp.barter.ui.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myapp.barter.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so that unbind can detach the listener; the activity's own field is set to null
   * separately.
   */
  private View viewBtnLoginGetCode;

  private View viewBtnRegister;

  private View viewTvUserProtocol;

  private View viewTvUserPrivacy;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Lookups start from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.edit_input_phone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'edit_input_phone'", EditText.class);
    target.edit_input_code = Utils.findRequiredViewAsType(source, R.id.edit_input_code, "field 'edit_input_code'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    // The lookup and the cast are done in separate steps, so the same view both fills the field
    // and gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_login_get_code, "field 'btn_login_get_code' and method 'onClick'");
    target.btn_login_get_code = Utils.castView(view, R.id.btn_login_get_code, "field 'btn_login_get_code'", Button.class);
    viewBtnLoginGetCode = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread re-enables them, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'tv_user_protocol' and method 'onClick'");
    target.tv_user_protocol = Utils.castView(view, R.id.tv_user_protocol, "field 'tv_user_protocol'", TextView.class);
    viewTvUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_privacy, "field 'tv_user_privacy' and method 'onClick'");
    target.tv_user_privacy = Utils.castView(view, R.id.tv_user_privacy, "field 'tv_user_privacy'", TextView.class);
    viewTvUserPrivacy = view;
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
    RegisterActivity target = this.target;
    // Throws on a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_input_phone = null;
    target.edit_input_code = null;
    target.edit_password = null;
    target.btn_login_get_code = null;
    target.btn_register = null;
    target.tv_user_protocol = null;
    target.tv_user_privacy = null;

    // The stored view references still point at the views after the activity's fields are set to
    // null, so the listeners are removed through them.
    viewBtnLoginGetCode.setOnClickListener(null);
    viewBtnLoginGetCode = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewTvUserProtocol.setOnClickListener(null);
    viewTvUserProtocol = null;
    viewTvUserPrivacy.setOnClickListener(null);
    viewTvUserPrivacy = null;
  }
}
