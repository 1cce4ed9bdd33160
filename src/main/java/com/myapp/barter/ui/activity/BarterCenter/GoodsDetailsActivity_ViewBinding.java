/*
 * Binds GoodsDetailsActivity's fourteen layout views into its fields and routes clicks on four of
 * them to its single onClick: the collect row and the buy, barter and reply views. onClick tells
 * them apart by comparing the clicked view with those fields. Construction throws if a required
 * view id is missing from the layout. unbind nulls each field and detaches each listener, and a
 * second call throws.
 */
package com.myapp.barter.ui.activity.BarterCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myapp.barter.R;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  private GoodsDetailsActivity target;

  /**
   * The four clicked views are also kept here, apart from the activity's fields, so unbind can
   * still reach them to remove their listeners after it has nulled those fields.
   */
  private View llCollectView;

  private View tvGoodsPayView;

  private View tvGoodsDetailsBarterView;

  private View tvSendReplyView;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // Roots the lookup at the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Plain views are looked up and cast in one call; the description string is used only in the
    // error message when the id is absent or the view has the wrong type.
    target.rt_goods_details = Utils.findRequiredViewAsType(source, R.id.rt_goods_details, "field 'rt_goods_details'", RelativeLayout.class);
    target.image_goods = Utils.findRequiredViewAsType(source, R.id.image_goods, "field 'image_goods'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_publish_time = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tv_publish_time'", TextView.class);
    target.tv_color = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tv_color'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_intention = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'tv_intention'", TextView.class);
    target.tv_goods_describe = Utils.findRequiredViewAsType(source, R.id.tv_goods_describe, "field 'tv_goods_describe'", TextView.class);
    // Clickable views are found first and then cast, so the same View object both fills the field
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'll_collect' and method 'onClick'");
    target.ll_collect = Utils.castView(view, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
    llCollectView = view;
    // Debouncing drops clicks that follow one another too quickly, which limits repeated
    // AddCollection requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The collect icon gets no listener of its own; onClick acts on the ll_collect row.
    target.image_collect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'image_collect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_pay, "field 'tv_goods_pay' and method 'onClick'");
    target.tv_goods_pay = Utils.castView(view, R.id.tv_goods_pay, "field 'tv_goods_pay'", TextView.class);
    tvGoodsPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Barter and buy both reach onClick, which sets isBuy differently before sending the same cart
    // request.
    view = Utils.findRequiredView(source, R.id.tv_goods_details_barter, "field 'tv_goods_details_barter' and method 'onClick'");
    target.tv_goods_details_barter = Utils.castView(view, R.id.tv_goods_details_barter, "field 'tv_goods_details_barter'", TextView.class);
    tvGoodsDetailsBarterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_reply, "field 'tv_send_reply' and method 'onClick'");
    target.tv_send_reply = Utils.castView(view, R.id.tv_send_reply, "field 'tv_send_reply'", TextView.class);
    tvSendReplyView = view;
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
    GoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.rt_goods_details = null;
    target.image_goods = null;
    target.tv_goods_name = null;
    target.tv_goods_price = null;
    target.tv_publish_time = null;
    target.tv_color = null;
    target.tv_type = null;
    target.tv_intention = null;
    target.tv_goods_describe = null;
    target.ll_collect = null;
    target.image_collect = null;
    target.tv_goods_pay = null;
    target.tv_goods_details_barter = null;
    target.tv_send_reply = null;

    // Listeners are removed through the saved views because the activity's fields were nulled just
    // above.
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    tvGoodsPayView.setOnClickListener(null);
    tvGoodsPayView = null;
    tvGoodsDetailsBarterView.setOnClickListener(null);
    tvGoodsDetailsBarterView = null;
    tvSendReplyView.setOnClickListener(null);
    tvSendReplyView = null;
  }
}
