/*
 * Connects WebActyivity to its layout: the title, refresh layout and web view fields are filled by
 * id, and the back image forwards clicks to onClick. The one-argument constructor uses the
 * window's decor view as root. unbind clears the fields and the listener, and a second call
 * throws.
 */
package com.myapp.barter.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myapp.barter.R;
import com.myapp.barter.view.ProgressWebView;
import com.yobo.third_sdk.widget.uitrarefresh.UTRefreshLayout;

public class WebActyivity_ViewBinding implements Unbinder {
  private WebActyivity target;

  private View imgBackView;

  @UiThread
  public WebActyivity_ViewBinding(WebActyivity target) {
    // Uses the whole window's decor view as the root, so every id is looked up across the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActyivity_ViewBinding(final WebActyivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_bar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tv_title_bar'", TextView.class);
    target.webRefreshLayout = Utils.findRequiredViewAsType(source, R.id.web_refresh_layout, "field 'webRefreshLayout'", UTRefreshLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", ProgressWebView.class);
    // The back image is not stored as a field of the activity; it is kept here only to detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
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
    WebActyivity target = this.target;
    // Unbinding twice throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_bar = null;
    target.webRefreshLayout = null;
    target.webView = null;

    // The listener captures the activity, so removing it drops that reference.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
