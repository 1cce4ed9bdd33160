/*
 * ButterKnife binding for UserNameChangeActivity. It finds tv_submit and edit_input_username under
 * a root view and stores them in the activity's fields. It sends clicks on tv_submit to onClick,
 * and unbind clears the fields and the listener.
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

public class UserNameChangeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null after it. unbind uses that to refuse a
   * second call.
   */
  private UserNameChangeActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View tvSubmitView;

  @UiThread
  public UserNameChangeActivity_ViewBinding(UserNameChangeActivity target) {
    // Uses the window's decor view as the root, so both ids must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserNameChangeActivity_ViewBinding(final UserNameChangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap leads to one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editInputUsername = Utils.findRequiredViewAsType(source, R.id.edit_input_username, "field 'editInputUsername'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNameChangeActivity target = this.target;
    // A second unbind throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.editInputUsername = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
