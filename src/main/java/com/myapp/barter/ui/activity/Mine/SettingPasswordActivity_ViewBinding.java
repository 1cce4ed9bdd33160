/*
 * Binds SettingPasswordActivity's submit text and three password inputs, wiring only the submit
 * view to onClick through a debouncing listener. unbind clears the fields and that listener, and
 * throws if called twice.
 */
package com.myapp.barter.ui.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myapp.barter.R;

public class SettingPasswordActivity_ViewBinding implements Unbinder {
  private SettingPasswordActivity target;

  /**
   * Only the clickable view is kept here, because it is the only one whose listener unbind must
   * remove.
   */
  private View tvSubmitView;

  @UiThread
  public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPasswordActivity_ViewBinding(final SettingPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup in this constructor throws on a missing id, so one absent view makes the whole
    // binding fail.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editInputFormerPassowrd = Utils.findRequiredViewAsType(source, R.id.edit_input_former_passowrd, "field 'editInputFormerPassowrd'", EditText.class);
    target.editInputNewPassowrd = Utils.findRequiredViewAsType(source, R.id.edit_input_new_passowrd, "field 'editInputNewPassowrd'", EditText.class);
    target.edit_input_sure_passowrd = Utils.findRequiredViewAsType(source, R.id.edit_input_sure_passowrd, "field 'edit_input_sure_passowrd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPasswordActivity target = this.target;
    // A repeated unbind throws here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.editInputFormerPassowrd = null;
    target.editInputNewPassowrd = null;
    target.edit_input_sure_passowrd = null;

    // Detaching the listener breaks the link from the view back to the activity through the
    // captured target.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
