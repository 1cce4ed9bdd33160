package com.myapp.barter.ui.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myapp.barter.R;

/**
 * Connects SettingActivity's four clickable rows and its logout button to their fields and to the
 * single onClick method. Each view is looked up once, cast into the target's field, kept in a
 * private field here, and given a debouncing click listener that passes the clicked view on.
 * unbind reverses this: it nulls the target's fields, then removes each listener and drops the
 * kept views. A second unbind throws.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept apart from the target's fields so unbind can still reach each view to detach its listener
   * after those fields are nulled.
   */
  private View protocolLayoutView;
  private View aboutLayoutView;
  private View layoutServiceProtocolView;
  private View layoutUserPrivacyView;
  private View btnLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks views up from the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names both the field
    // and the method for that error.
    view = Utils.findRequiredView(source, R.id.protocol_layout, "field 'protocol_layout' and method 'onClick'");
    target.protocol_layout = Utils.castView(view, R.id.protocol_layout, "field 'protocol_layout'", RelativeLayout.class);
    protocolLayoutView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap opens one page or
    // dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes on the clicked view itself, which onClick compares against the bound fields to
        // pick a branch.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_layout, "field 'about_layout' and method 'onClick'");
    target.about_layout = Utils.castView(view, R.id.about_layout, "field 'about_layout'", RelativeLayout.class);
    aboutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_service_protocol, "field 'layout_service_protocol' and method 'onClick'");
    target.layout_service_protocol = Utils.castView(view, R.id.layout_service_protocol, "field 'layout_service_protocol'", RelativeLayout.class);
    layoutServiceProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_privacy, "field 'layout_user_privacy' and method 'onClick'");
    target.layout_user_privacy = Utils.castView(view, R.id.layout_user_privacy, "field 'layout_user_privacy'", RelativeLayout.class);
    layoutUserPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onClick'");
    target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", Button.class);
    btnLogoutView = view;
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
    SettingActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.protocol_layout = null;
    target.about_layout = null;
    target.layout_service_protocol = null;
    target.layout_user_privacy = null;
    target.btn_logout = null;

    // Removing each listener drops the anonymous class that holds the final target, so the views
    // no longer reach the activity.
    protocolLayoutView.setOnClickListener(null);
    protocolLayoutView = null;
    aboutLayoutView.setOnClickListener(null);
    aboutLayoutView = null;
    layoutServiceProtocolView.setOnClickListener(null);
    layoutServiceProtocolView = null;
    layoutUserPrivacyView.setOnClickListener(null);
    layoutUserPrivacyView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
