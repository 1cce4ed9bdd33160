/*
 * Connects BarterCenterFragment to its layout: each annotated field is filled with the view of the
 * same id under the given root, and clicks on the search box and the three sort tabs go to the
 * fragment's onClick. The four clickable views are kept here so that unbind can remove their
 * listeners after clearing every field. After unbind the binding holds no reference to the
 * fragment, and a second unbind throws.
 */
package com.myapp.barter.ui.activity.BarterCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myapp.barter.R;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

public class BarterCenterFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which nulls it and uses that null to detect a second call.
   */
  private BarterCenterFragment target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View tvGoodsSearchView;

  private View linearGoodsSynthesizeView;

  private View linearGoodsTypeView;

  private View linearGoodsValueView;

  @UiThread
  public BarterCenterFragment_ViewBinding(final BarterCenterFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_goods_search, "field 'tv_goods_search' and method 'onClick'");
    // The field is assigned before the listener is attached, because onClick matches the clicked
    // view against these fields.
    target.tv_goods_search = Utils.castView(view, R.id.tv_goods_search, "field 'tv_goods_search'", TextView.class);
    tvGoodsSearchView = view;
    // ButterKnife's debouncing listener drops a click that comes in right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to the same onClick, which tells them apart by identity.
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.no_record_layout = Utils.findRequiredViewAsType(source, R.id.no_record_layout, "field 'no_record_layout'", LinearLayout.class);
    target.line_title = Utils.findRequiredViewAsType(source, R.id.line_title, "field 'line_title'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_goods_synthesize, "field 'linear_goods_synthesize' and method 'onClick'");
    target.linear_goods_synthesize = Utils.castView(view, R.id.linear_goods_synthesize, "field 'linear_goods_synthesize'", LinearLayout.class);
    linearGoodsSynthesizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.image_synthesize = Utils.findRequiredViewAsType(source, R.id.image_synthesize, "field 'image_synthesize'", ImageView.class);
    target.tv_goods_synthesize = Utils.findRequiredViewAsType(source, R.id.tv_goods_synthesize, "field 'tv_goods_synthesize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_goods_type, "field 'linear_goods_type' and method 'onClick'");
    target.linear_goods_type = Utils.castView(view, R.id.linear_goods_type, "field 'linear_goods_type'", LinearLayout.class);
    linearGoodsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.image_type = Utils.findRequiredViewAsType(source, R.id.image_type, "field 'image_type'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_goods_value, "field 'linear_goods_value' and method 'onClick'");
    target.linear_goods_value = Utils.castView(view, R.id.linear_goods_value, "field 'linear_goods_value'", LinearLayout.class);
    linearGoodsValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.image_value = Utils.findRequiredViewAsType(source, R.id.image_value, "field 'image_value'", ImageView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.recycler_goods_list = Utils.findRequiredViewAsType(source, R.id.recycler_goods_list, "field 'recycler_goods_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarterCenterFragment target = this.target;
    // Unbinding twice throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goods_search = null;
    target.no_record_layout = null;
    target.line_title = null;
    target.linear_goods_synthesize = null;
    target.image_synthesize = null;
    target.tv_goods_synthesize = null;
    target.linear_goods_type = null;
    target.tv_type = null;
    target.image_type = null;
    target.linear_goods_value = null;
    target.image_value = null;
    target.tv_value = null;
    target.recycler_goods_list = null;

    // The listeners are removed because each one captures the fragment; nulling the view fields
    // alone would not release them.
    tvGoodsSearchView.setOnClickListener(null);
    tvGoodsSearchView = null;
    linearGoodsSynthesizeView.setOnClickListener(null);
    linearGoodsSynthesizeView = null;
    linearGoodsTypeView.setOnClickListener(null);
    linearGoodsTypeView = null;
    linearGoodsValueView.setOnClickListener(null);
    linearGoodsValueView = null;
  }
}
