/*
 * Connects MineFragment to its inflated layout. The constructor looks up each id in the source
 * view, casts it to the field's type and stores it in the fragment. For each clickable id it also
 * installs a DebouncingOnClickListener that forwards to MineFragment.onClick. Each of these
 * clickable views is kept in its own field so unbind can detach its listener later. unbind nulls
 * every fragment field, removes every listener and clears target, so it may run once; a second
 * call throws. Until unbind runs, the binding holds a reference to the fragment.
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
import com.myapp.barter.view.CircleImageView;
import com.yobo.third_sdk.widget.uitrarefresh.UTRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is the only record that bindings
   * were cleared.
   */
  private MineFragment target;

  private View imageSettingClick;
  private View imgMineHeadClick;
  private View rtOrderClick;
  private View tvWaitSureClick;
  private View tvWaitPayClick;
  private View tvWaitSendGoodsClick;
  private View tvWaitReceiveGoodsClick;
  private View rtExchangeOrderClick;
  private View tvExchangeWaitSureClick;
  private View tvExchangeWaitPayClick;
  private View tvExchangeWaitSendGoodsClick;
  private View tvExchangeWaitReceiveGoodsClick;
  private View rtBuyOrderClick;
  private View rtSendOrderClick;
  private View rtRealnameAuthenticationClick;
  private View rtMyPublishClick;
  private View rtMyFavClick;
  private View rtDeliveryAddressClick;
  private View rtContactClick;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view between lookup, cast and listener setup.
    View view;
    // Views with no click handler, such as this refresh layout, tv_username and tv_auth, are found
    // and cast in one call and get no listener.
    target.refresh_mine_layout = Utils.findRequiredViewAsType(source, R.id.refresh_mine_layout, "field 'refresh_mine_layout'", UTRefreshLayout.class);
    // Clickable views are found first as a plain View, then cast, so the same object fills the
    // typed field, the click field and the listener.
    view = Utils.findRequiredView(source, R.id.image_setting, "field 'image_setting' and method 'onClick'");
    target.image_setting = Utils.castView(view, R.id.image_setting, "field 'image_setting'", ImageView.class);
    imageSettingClick = view;
    // A debounced listener ignores further clicks on any debounced view until a re-enable posted
    // to the main thread has run, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself; onClick picks its branch by comparing references against
        // the fields set above, so those fields must already be assigned.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mine_head, "field 'img_mine_head' and method 'onClick'");
    target.img_mine_head = Utils.castView(view, R.id.img_mine_head, "field 'img_mine_head'", CircleImageView.class);
    imgMineHeadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only: the username text is changed by MineFragment but never clicked.
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rt_order, "field 'rt_order' and method 'onClick'");
    target.rt_order = Utils.castView(view, R.id.rt_order, "field 'rt_order'", RelativeLayout.class);
    rtOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_sure, "field 'tv_wait_sure' and method 'onClick'");
    target.tv_wait_sure = Utils.castView(view, R.id.tv_wait_sure, "field 'tv_wait_sure'", TextView.class);
    tvWaitSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_pay, "field 'tv_wait_pay' and method 'onClick'");
    target.tv_wait_pay = Utils.castView(view, R.id.tv_wait_pay, "field 'tv_wait_pay'", TextView.class);
    tvWaitPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_send_goods, "field 'tv_wait_send_goods' and method 'onClick'");
    target.tv_wait_send_goods = Utils.castView(view, R.id.tv_wait_send_goods, "field 'tv_wait_send_goods'", TextView.class);
    tvWaitSendGoodsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_receive_goods, "field 'tv_wait_receive_goods' and method 'onClick'");
    target.tv_wait_receive_goods = Utils.castView(view, R.id.tv_wait_receive_goods, "field 'tv_wait_receive_goods'", TextView.class);
    tvWaitReceiveGoodsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_exchange_order, "field 'rt_exchange_order' and method 'onClick'");
    target.rt_exchange_order = Utils.castView(view, R.id.rt_exchange_order, "field 'rt_exchange_order'", RelativeLayout.class);
    rtExchangeOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_wait_sure, "field 'tv_exchange_wait_sure' and method 'onClick'");
    target.tv_exchange_wait_sure = Utils.castView(view, R.id.tv_exchange_wait_sure, "field 'tv_exchange_wait_sure'", TextView.class);
    tvExchangeWaitSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_wait_pay, "field 'tv_exchange_wait_pay' and method 'onClick'");
    target.tv_exchange_wait_pay = Utils.castView(view, R.id.tv_exchange_wait_pay, "field 'tv_exchange_wait_pay'", TextView.class);
    tvExchangeWaitPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_wait_send_goods, "field 'tv_exchange_wait_send_goods' and method 'onClick'");
    target.tv_exchange_wait_send_goods = Utils.castView(view, R.id.tv_exchange_wait_send_goods, "field 'tv_exchange_wait_send_goods'", TextView.class);
    tvExchangeWaitSendGoodsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_wait_receive_goods, "field 'tv_exchange_wait_receive_goods' and method 'onClick'");
    target.tv_exchange_wait_receive_goods = Utils.castView(view, R.id.tv_exchange_wait_receive_goods, "field 'tv_exchange_wait_receive_goods'", TextView.class);
    tvExchangeWaitReceiveGoodsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_buy_order, "field 'rt_buy_order' and method 'onClick'");
    target.rt_buy_order = Utils.castView(view, R.id.rt_buy_order, "field 'rt_buy_order'", RelativeLayout.class);
    rtBuyOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_send_order, "field 'rt_send_order' and method 'onClick'");
    target.rt_send_order = Utils.castView(view, R.id.rt_send_order, "field 'rt_send_order'", RelativeLayout.class);
    rtSendOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_realname_authentication, "field 'rt_realname_authentication' and method 'onClick'");
    target.rt_realname_authentication = Utils.castView(view, R.id.rt_realname_authentication, "field 'rt_realname_authentication'", RelativeLayout.class);
    rtRealnameAuthenticationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only label whose text UserInfoResult switches between the two verification states.
    target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rt_my_publish, "field 'rt_my_publish' and method 'onClick'");
    target.rt_my_publish = Utils.castView(view, R.id.rt_my_publish, "field 'rt_my_publish'", RelativeLayout.class);
    rtMyPublishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_my_fav, "field 'rt_my_fav' and method 'onClick'");
    target.rt_my_fav = Utils.castView(view, R.id.rt_my_fav, "field 'rt_my_fav'", RelativeLayout.class);
    rtMyFavClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_delivery_address, "field 'rt_delivery_address' and method 'onClick'");
    target.rt_delivery_address = Utils.castView(view, R.id.rt_delivery_address, "field 'rt_delivery_address'", RelativeLayout.class);
    rtDeliveryAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last although it is second in MineFragment's @OnClick list; lookup order has no
    // effect, because each view is matched by id.
    view = Utils.findRequiredView(source, R.id.rt_contact, "field 'rt_contact' and method 'onClick'");
    target.rt_contact = Utils.castView(view, R.id.rt_contact, "field 'rt_contact'", RelativeLayout.class);
    rtContactClick = view;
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
    MineFragment target = this.target;
    // A second unbind fails here rather than calling setOnClickListener on the click fields, which
    // are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so any later call hits the guard above.
    this.target = null;

    // The fragment's view fields become null; code in MineFragment that reads them after unbind,
    // such as a late UserInfoResult, sees null.
    target.refresh_mine_layout = null;
    target.image_setting = null;
    target.img_mine_head = null;
    target.tv_username = null;
    target.rt_order = null;
    target.tv_wait_sure = null;
    target.tv_wait_pay = null;
    target.tv_wait_send_goods = null;
    target.tv_wait_receive_goods = null;
    target.rt_exchange_order = null;
    target.tv_exchange_wait_sure = null;
    target.tv_exchange_wait_pay = null;
    target.tv_exchange_wait_send_goods = null;
    target.tv_exchange_wait_receive_goods = null;
    target.rt_buy_order = null;
    target.rt_send_order = null;
    target.rt_realname_authentication = null;
    target.tv_auth = null;
    target.rt_my_publish = null;
    target.rt_my_fav = null;
    target.rt_delivery_address = null;
    target.rt_contact = null;

    // Listeners are removed from the views themselves, so a view that outlives the binding no
    // longer forwards clicks to the fragment; each click field is then nulled.
    imageSettingClick.setOnClickListener(null);
    imageSettingClick = null;
    imgMineHeadClick.setOnClickListener(null);
    imgMineHeadClick = null;
    rtOrderClick.setOnClickListener(null);
    rtOrderClick = null;
    tvWaitSureClick.setOnClickListener(null);
    tvWaitSureClick = null;
    tvWaitPayClick.setOnClickListener(null);
    tvWaitPayClick = null;
    tvWaitSendGoodsClick.setOnClickListener(null);
    tvWaitSendGoodsClick = null;
    tvWaitReceiveGoodsClick.setOnClickListener(null);
    tvWaitReceiveGoodsClick = null;
    rtExchangeOrderClick.setOnClickListener(null);
    rtExchangeOrderClick = null;
    tvExchangeWaitSureClick.setOnClickListener(null);
    tvExchangeWaitSureClick = null;
    tvExchangeWaitPayClick.setOnClickListener(null);
    tvExchangeWaitPayClick = null;
    tvExchangeWaitSendGoodsClick.setOnClickListener(null);
    tvExchangeWaitSendGoodsClick = null;
    tvExchangeWaitReceiveGoodsClick.setOnClickListener(null);
    tvExchangeWaitReceiveGoodsClick = null;
    rtBuyOrderClick.setOnClickListener(null);
    rtBuyOrderClick = null;
    rtSendOrderClick.setOnClickListener(null);
    rtSendOrderClick = null;
    rtRealnameAuthenticationClick.setOnClickListener(null);
    rtRealnameAuthenticationClick = null;
    rtMyPublishClick.setOnClickListener(null);
    rtMyPublishClick = null;
    rtMyFavClick.setOnClickListener(null);
    rtMyFavClick = null;
    rtDeliveryAddressClick.setOnClickListener(null);
    rtDeliveryAddressClick = null;
    rtContactClick.setOnClickListener(null);
    rtContactClick = null;
  }
}
