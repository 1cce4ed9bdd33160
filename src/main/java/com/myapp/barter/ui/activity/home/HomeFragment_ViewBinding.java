/*
 * Binds the home fragment's views from a root view and later clears them. The constructor looks up
 * each required id under source and writes the typed views into the fragment's fields. For each
 * clickable id it also keeps the raw view in a private field and attaches a debouncing listener
 * that forwards to target.onClick. unbind undoes all of this: it nulls the fragment's fields,
 * detaches every listener the constructor attached and drops its own references. Call unbind at
 * most once per binding, because a second call throws.
 */
package com.myapp.barter.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myapp.barter.R;
import com.myapp.barter.view.AutoVerticalViewView;
import com.myapp.barter.view.MyGridView;
import com.yobo.third_sdk.widget.bgabanner.BGABanner;
import com.yobo.third_sdk.widget.uitrarefresh.UTRefreshLayout;

/**
 * The Butter Knife binding for HomeFragment, written like the generated ones: every bound view and
 * every clicked id of its annotations; all clicks go to onClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * Raw clickable view, kept only so unbind can detach its listener; each View field below serves
   * the same purpose.
   */
  private View tvHeadPublishView;

  private View tvInputTranslucentView;

  private View imageGuideView;

  private View tvHomeCategoryTrafficToolView;

  private View tvHomeCategoryPhoneView;

  private View tvHomeCategoryDigitalProductsView;

  private View tvHomeCategoryDesktopView;

  private View tvHomeCategoryNotebookView;

  private View tvHomeCategoryFlatComputerView;

  private View tvHomeCategoryLiteraryOutdoorsView;

  private View tvHomeCategoryHomeAppliancesView;

  private View tvHomeCategoryClothingBagsView;

  private View tvHomeCategoryToyView;

  /**
   * Each lookup fails if its id is not found under source; the description string names the field
   * and method for that error.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable lookup, then copied into that view's own field
    // before the next lookup overwrites it.
    View view;
    // Looked up once as a plain View and then cast, so the same instance fills both the typed
    // fragment field and the listener field.
    view = Utils.findRequiredView(source, R.id.tv_head_publish, "field 'tv_head_publish' and method 'onClick'");
    target.tv_head_publish = Utils.castView(view, R.id.tv_head_publish, "field 'tv_head_publish'", TextView.class);
    tvHeadPublishView = view;
    // The debouncing listener ignores rapid repeat clicks and passes only the accepted one to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick with itself, so onClick must tell the views
        // apart, for example by their id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_translucent, "field 'tv_input_translucent' and method 'onClick'");
    target.tv_input_translucent = Utils.castView(view, R.id.tv_input_translucent, "field 'tv_input_translucent'", TextView.class);
    tvInputTranslucentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step; only the fragment keeps a
    // reference to them.
    target.banner_home_adv = Utils.findRequiredViewAsType(source, R.id.banner_home_adv, "field 'banner_home_adv'", BGABanner.class);
    target.grid_shop = Utils.findRequiredViewAsType(source, R.id.grid_shop, "field 'grid_shop'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.image_guide, "field 'image_guide' and method 'onClick'");
    target.image_guide = Utils.castView(view, R.id.image_guide, "field 'image_guide'", ImageView.class);
    imageGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler_recommend = Utils.findRequiredViewAsType(source, R.id.recycler_recommend, "field 'recycler_recommend'", RecyclerView.class);
    target.banner_home_new = Utils.findRequiredViewAsType(source, R.id.banner_home_new, "field 'banner_home_new'", BGABanner.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    // The field autoVerticalViewView is bound from id tb, so an error for this view names the
    // field rather than the id.
    target.autoVerticalViewView = Utils.findRequiredViewAsType(source, R.id.tb, "field 'autoVerticalViewView'", AutoVerticalViewView.class);
    target.refresh_home_layout = Utils.findRequiredViewAsType(source, R.id.refresh_home_layout, "field 'refresh_home_layout'", UTRefreshLayout.class);
    // The category views are not fields of the fragment; only their clicks are bound, and this
    // binding alone holds them.
    view = Utils.findRequiredView(source, R.id.tv_home_category_traffic_tool, "method 'onClick'");
    tvHomeCategoryTrafficToolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_category_phone, "method 'onClick'");
    tvHomeCategoryPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_category_digital_products, "method 'onClick'");
    tvHomeCategoryDigitalProductsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_category_desktop, "method 'onClick'");
    tvHomeCategoryDesktopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_category_notebook, "method 'onClick'");
    tvHomeCategoryNotebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_category_flat_computer, "method 'onClick'");
    tvHomeCategoryFlatComputerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_category_literary_outdoors, "method 'onClick'");
    tvHomeCategoryLiteraryOutdoorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_category_home_appliances, "method 'onClick'");
    tvHomeCategoryHomeAppliancesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_category_clothing_bags, "method 'onClick'");
    tvHomeCategoryClothingBagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_category_toy, "method 'onClick'");
    tvHomeCategoryToyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears in two steps: first the fragment's fields, then the listeners and this binding's own
   * references.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind, since the fields would already be null and the listener
    // detaching below would then fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the guard above.
    this.target = null;

    target.tv_head_publish = null;
    target.tv_input_translucent = null;
    target.banner_home_adv = null;
    target.grid_shop = null;
    target.image_guide = null;
    target.recycler_recommend = null;
    target.banner_home_new = null;
    target.tv_more = null;
    target.autoVerticalViewView = null;
    target.refresh_home_layout = null;

    // Detaching matters because each listener holds a reference to the fragment, and a view that
    // outlives the binding would otherwise keep that fragment reachable.
    tvHeadPublishView.setOnClickListener(null);
    tvHeadPublishView = null;
    tvInputTranslucentView.setOnClickListener(null);
    tvInputTranslucentView = null;
    imageGuideView.setOnClickListener(null);
    imageGuideView = null;
    tvHomeCategoryTrafficToolView.setOnClickListener(null);
    tvHomeCategoryTrafficToolView = null;
    tvHomeCategoryPhoneView.setOnClickListener(null);
    tvHomeCategoryPhoneView = null;
    tvHomeCategoryDigitalProductsView.setOnClickListener(null);
    tvHomeCategoryDigitalProductsView = null;
    tvHomeCategoryDesktopView.setOnClickListener(null);
    tvHomeCategoryDesktopView = null;
    tvHomeCategoryNotebookView.setOnClickListener(null);
    tvHomeCategoryNotebookView = null;
    tvHomeCategoryFlatComputerView.setOnClickListener(null);
    tvHomeCategoryFlatComputerView = null;
    tvHomeCategoryLiteraryOutdoorsView.setOnClickListener(null);
    tvHomeCategoryLiteraryOutdoorsView = null;
    tvHomeCategoryHomeAppliancesView.setOnClickListener(null);
    tvHomeCategoryHomeAppliancesView = null;
    tvHomeCategoryClothingBagsView.setOnClickListener(null);
    tvHomeCategoryClothingBagsView = null;
    tvHomeCategoryToyView.setOnClickListener(null);
    tvHomeCategoryToyView = null;
  }
}
