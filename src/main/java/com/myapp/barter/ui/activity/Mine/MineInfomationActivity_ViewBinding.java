/*
 * Binds MineInfomationActivity's four settings rows and its three display views by id with
 * ButterKnife, and routes taps on the rows to the activity's onClick through debouncing listeners.
 * Each row view is also kept in a view2131… field so that unbind can detach its listener later.
 * unbind clears the activity's fields and can run only once.
 */
package com.myapp.barter.ui.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myapp.barter.R;

public class MineInfomationActivity_ViewBinding implements Unbinder {
  private MineInfomationActivity target;

  private View view2131296463;

  private View view2131296932;

  private View view2131296725;

  private View view2131296337;

  @UiThread
  public MineInfomationActivity_ViewBinding(MineInfomationActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfomationActivity_ViewBinding(final MineInfomationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The quoted text names the field and
    // the method only for that error message.
    view = Utils.findRequiredView(source, R.id.head_management_layout, "field 'head_management_layout' and method 'onClick'");
    target.head_management_layout = Utils.castView(view, R.id.head_management_layout, "field 'head_management_layout'", RelativeLayout.class);
    view2131296463 = view;
    // The activity's onClick tells the rows apart by identity with the fields assigned here, so
    // each row's field must be set before it can be tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.username_management_layout, "field 'username_management_layout' and method 'onClick'");
    target.username_management_layout = Utils.castView(view, R.id.username_management_layout, "field 'username_management_layout'", RelativeLayout.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_password_layout, "field 'setting_password_layout' and method 'onClick'");
    target.setting_password_layout = Utils.castView(view, R.id.setting_password_layout, "field 'setting_password_layout'", RelativeLayout.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_phone_layout, "field 'binding_phone_layout' and method 'onClick'");
    target.binding_phone_layout = Utils.castView(view, R.id.binding_phone_layout, "field 'binding_phone_layout'", RelativeLayout.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The display views are bound without listeners, and findRequiredViewAsType also throws if a
    // view has another type.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfomationActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_management_layout = null;
    target.username_management_layout = null;
    target.setting_password_layout = null;
    target.binding_phone_layout = null;
    target.imgHead = null;
    target.tv_username = null;
    target.tv_phone = null;

    // Removing each listener stops the row views from holding on to the activity after unbinding.
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
