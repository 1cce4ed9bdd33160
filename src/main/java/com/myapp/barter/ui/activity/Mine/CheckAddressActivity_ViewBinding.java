/*
 * Binds CheckAddressActivity's annotated fields to views found under a given root and routes
 * clicks on the address row and the confirm button to onClcik. The one-argument constructor uses
 * the activity's decor view as that root. unbind clears the fields and both listeners, and a
 * second call throws IllegalStateException.
 */
package com.myapp.barter.ui.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myapp.barter.R;

public class CheckAddressActivity_ViewBinding implements Unbinder {
  private CheckAddressActivity target;

  /**
   * Keeps the address row so unbind can remove its listener after the activity field is already
   * null.
   */
  private View view2131296675;

  private View view2131296372;

  @UiThread
  public CheckAddressActivity_ViewBinding(CheckAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckAddressActivity_ViewBinding(final CheckAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.rt_address, "field 'rt_address' and method 'onClcik'");
    target.rt_address = Utils.castView(view, R.id.rt_address, "field 'rt_address'", RelativeLayout.class);
    view2131296675 = view;
    // The debouncing listener keeps a quick double tap from calling onClcik twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_add_address = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure_exchange, "field 'btn_sure_exchange' and method 'onClcik'");
    target.btn_sure_exchange = Utils.castView(view, R.id.btn_sure_exchange, "field 'btn_sure_exchange'", Button.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckAddressActivity target = this.target;
    // Guards against a second unbind after target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rt_address = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_add_address = null;
    target.btn_sure_exchange = null;

    // The listeners are removed through the kept views because the activity fields were cleared
    // just above.
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
  }
}
