/*
 * Binds AuthenticationActivity's name field, two ID card images and submit button from a root
 * view, and throws at bind time if an id is missing or has the wrong type. The two images and the
 * button follow one pattern: each view is looked up once, stored on the activity and kept here,
 * and a debouncing listener on it calls onClick. onClick then compares the clicked view against
 * the bound fields. unbind reverses this: it clears the target first, nulls the four fields,
 * detaches all three listeners, and throws if called a second time.
 */
package com.myapp.barter.ui.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myapp.barter.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View positiveClickView;
  private View reverseClickView;
  private View submitClickView;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Binds against the window's decor view, so the content layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_idcard_positive, "field 'image_idcard_positive' and method 'onClick'");
    target.image_idcard_positive = Utils.castView(view, R.id.image_idcard_positive, "field 'image_idcard_positive'", ImageView.class);
    // Held so unbind can remove the listener from this exact view; the reverse image and the
    // button are held the same way.
    positiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_idcard_reverse, "field 'image_idcard_reverse' and method 'onClick'");
    target.image_idcard_reverse = Utils.castView(view, R.id.image_idcard_reverse, "field 'image_idcard_reverse'", ImageView.class);
    reverseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sumbit, "field 'btn_sumbit' and method 'onClick'");
    target.btn_sumbit = Utils.castView(view, R.id.btn_sumbit, "field 'btn_sumbit'", Button.class);
    submitClickView = view;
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
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes the null check above reject any later call.
    this.target = null;

    target.edit_name = null;
    target.image_idcard_positive = null;
    target.image_idcard_reverse = null;
    target.btn_sumbit = null;

    positiveClickView.setOnClickListener(null);
    positiveClickView = null;
    reverseClickView.setOnClickListener(null);
    reverseClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
