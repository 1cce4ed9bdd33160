/*
 * Connects GoodsListActivity to its layout. The constructor looks up each view by id in the source
 * view and stores it in the activity's matching field. For the five clickable views it also
 * attaches a debouncing listener that forwards to the activity's onClick. Those five views are
 * kept here so that unbind can detach their listeners. unbind nulls the activity's fields and
 * listeners, and it may run only once for each binding.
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

public class GoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the binding has already been released.
   */
  private GoodsListActivity target;

  private View viewTvGoodsSearch;
  private View viewImgBack;
  private View viewLinearGoodsSynthesize;
  private View viewLinearGoodsType;
  private View viewLinearGoodsValue;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Uses the activity's window decor view as the root for every lookup, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and castView fails when the view is not of the
    // declared type; the description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.tv_goods_search, "field 'tv_goods_search' and method 'onClick'");
    target.tv_goods_search = Utils.castView(view, R.id.tv_goods_search, "field 'tv_goods_search'", TextView.class);
    viewTvGoodsSearch = view;
    // DebouncingOnClickListener drops a rapid repeat click before it reaches onClick, so a quick
    // double tap on search starts SearchActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners share onClick, which tells the views apart by comparing the clicked
        // view with the bound fields.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and type-checked in one step with
    // findRequiredViewAsType.
    target.no_record_layout = Utils.findRequiredViewAsType(source, R.id.no_record_layout, "field 'no_record_layout'", LinearLayout.class);
    target.line_title = Utils.findRequiredViewAsType(source, R.id.line_title, "field 'line_title'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_goods_synthesize, "field 'linear_goods_synthesize' and method 'onClick'");
    target.linear_goods_synthesize = Utils.castView(view, R.id.linear_goods_synthesize, "field 'linear_goods_synthesize'", LinearLayout.class);
    viewLinearGoodsSynthesize = view;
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
    viewLinearGoodsType = view;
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
    viewLinearGoodsValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.image_value = Utils.findRequiredViewAsType(source, R.id.image_value, "field 'image_value'", ImageView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    // The list is bound without a listener here; the activity sets its own loading listener on it.
    target.recycler_goods_list = Utils.findRequiredViewAsType(source, R.id.recycler_goods_list, "field 'recycler_goods_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout's views once the
    // binding ends.
    target.tv_goods_search = null;
    target.img_back = null;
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

    // Each kept view has its listener removed, so a late click can no longer reach the activity's
    // onClick.
    viewTvGoodsSearch.setOnClickListener(null);
    viewTvGoodsSearch = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLinearGoodsSynthesize.setOnClickListener(null);
    viewLinearGoodsSynthesize = null;
    viewLinearGoodsType.setOnClickListener(null);
    viewLinearGoodsType = null;
    viewLinearGoodsValue.setOnClickListener(null);
    viewLinearGoodsValue = null;
  }
}
