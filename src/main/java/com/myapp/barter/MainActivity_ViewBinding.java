/*
 * Connects MainActivity's annotated view fields to the views under a given root and routes
 * tv_publish clicks to its onClick; unbind reverses all of it. The one-argument constructor
 * searches the window's decor view, so the activity's content view must already be set.
 */
package com.myapp.barter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myapp.barter.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View publishView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view has the
    // wrong type.
    target.vpage_main = Utils.findRequiredViewAsType(source, R.id.vpage_main, "field 'vpage_main'", NoScrollViewPager.class);
    target.rg_oper = Utils.findRequiredViewAsType(source, R.id.rg_oper, "field 'rg_oper'", RadioGroup.class);
    target.rd_home = Utils.findRequiredViewAsType(source, R.id.rd_home, "field 'rd_home'", RadioButton.class);
    target.rd_barter_center = Utils.findRequiredViewAsType(source, R.id.rd_barter_center, "field 'rd_barter_center'", RadioButton.class);
    target.rd_publish = Utils.findRequiredViewAsType(source, R.id.rd_publish, "field 'rd_publish'", RadioButton.class);
    target.rd_message = Utils.findRequiredViewAsType(source, R.id.rd_message, "field 'rd_message'", RadioButton.class);
    target.rd_mine = Utils.findRequiredViewAsType(source, R.id.rd_mine, "field 'rd_mine'", RadioButton.class);
    // tv_publish is looked up once, then cast for the field and kept as publishView, so unbind can
    // later remove the click listener from that same view.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'onClick'");
    target.tv_publish = Utils.castView(view, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    publishView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled, so a quick double tap cannot start two screens.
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
    MainActivity target = this.target;
    // A second unbind throws instead of clearing again; target is nulled first so the check holds
    // for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpage_main = null;
    target.rg_oper = null;
    target.rd_home = null;
    target.rd_barter_center = null;
    target.rd_publish = null;
    target.rd_message = null;
    target.rd_mine = null;
    target.tv_publish = null;

    publishView.setOnClickListener(null);
    publishView = null;
  }
}
