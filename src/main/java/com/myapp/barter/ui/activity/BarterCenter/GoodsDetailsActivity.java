/*
 * Shows one goods item, fetched by the id passed in, and offers four actions: favouriting it,
 * buying it, starting a barter for it and leaving a message through a reply dialog. Each action
 * goes through one of three view modes created in initView. Their results come back in
 * GoodsDetailsResult, CartAddResult, AddCollectionResult and SendMessageResult. Buy and barter
 * both add the item to the cart first, and the isBuy flag set at click time decides which screen
 * receives the returned cart ids. A successful favourite reloads the details so the collect icon
 * follows the server state.
 */
package com.myapp.barter.ui.activity.BarterCenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.eventbus.EventCode;
import com.myapp.barter.core.helper.EventBusHelper;
import com.myapp.barter.core.helper.GlideHelper;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.bean.GoodsDetailsBean;
import com.myapp.barter.ui.mvvm.view.CollectionView;
import com.myapp.barter.ui.mvvm.view.GoodsDetailsView;
import com.myapp.barter.ui.mvvm.view.SendMessageView;
import com.myapp.barter.ui.mvvm.viewmode.CollectionViewMode;
import com.myapp.barter.ui.mvvm.viewmode.GoodsDetailsViewMode;
import com.myapp.barter.ui.mvvm.viewmode.SendMessageViewMode;
import com.myapp.barter.utils.Utils;
import com.myapp.barter.view.CustomReplyDialog;

public class GoodsDetailsActivity extends BaseActivity implements GoodsDetailsView, CollectionView, SendMessageView {
    @BindView(R.id.rt_goods_details)
    RelativeLayout rt_goods_details;

    @BindView(R.id.image_goods)
    ImageView image_goods;

    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;

    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;

    @BindView(R.id.tv_publish_time)
    TextView tv_publish_time;

    @BindView(R.id.tv_color)
    TextView tv_color;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.tv_intention)
    TextView tv_intention;

    @BindView(R.id.tv_goods_describe)
    TextView tv_goods_describe;

    @BindView(R.id.ll_collect)
    LinearLayout ll_collect;

    @BindView(R.id.image_collect)
    ImageView image_collect;

    @BindView(R.id.tv_goods_pay)
    TextView tv_goods_pay;

    @BindView(R.id.tv_goods_details_barter)
    TextView tv_goods_details_barter;

    @BindView(R.id.tv_send_reply)
    TextView tv_send_reply;

    private GoodsDetailsViewMode mGoodsDetailsViewMode;
    private CollectionViewMode mCollectionViewMode;
    private SendMessageViewMode mSendMessageViewMode;
    private CustomReplyDialog dialog;

    private int goods_id;
    /**
     * isFav mirrors the server's flag from the last details load. isBuy is written by onClick just
     * before AddCart and read by CartAddResult.
     */
    private boolean isFav = false, isBuy = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        //是否显示返回按钮
        showOrHideToolBarNavigation(true);
        //初始化标题
        setTitle(getResources().getString(R.string.str_goods_details));
    }

    @Override
    public void initView() {
        // A missing "id" extra yields 0, which is then sent with every request below.
        goods_id=getIntent().getIntExtra("id",0);
        mGoodsDetailsViewMode = new GoodsDetailsViewMode(this);
        mCollectionViewMode = new CollectionViewMode(this);
        mSendMessageViewMode = new SendMessageViewMode(this);
        // The dialog shares this activity's message view mode, whose results this activity handles
        // in SendMessageResult.
        dialog = new CustomReplyDialog(this, mSendMessageViewMode, goods_id);
    }

    @Override
    public void initData() {
        mGoodsDetailsViewMode.GetGoodsDetailsDatas(goods_id);
    }

    @OnClick({R.id.tv_goods_details_barter, R.id.tv_goods_pay, R.id.ll_collect, R.id.tv_send_reply})
    public void onClick(View view) {
        if (view == ll_collect) {
            mCollectionViewMode.AddCollection(goods_id);
        } else if (view == tv_goods_pay) {
            // Buy and barter send the same cart request; only this flag, read when the response
            // arrives, tells them apart.
            isBuy = true;
            mGoodsDetailsViewMode.AddCart(goods_id);
        } else if (view == tv_goods_details_barter) {
            isBuy = false;
            mGoodsDetailsViewMode.AddCart(goods_id);
        } else if (view == tv_send_reply) {
            dialog.show();
        }
    }

    @Override
    public void GoodsDetailsResult(Object o) {
        if (GsonHelper.GsonToBoolean(o.toString())) {
            rt_goods_details.setVisibility(View.VISIBLE);
            GoodsDetailsBean mGoodsDetailsBean=GsonHelper.GsonToBean(o.toString(), GoodsDetailsBean.class);
            GlideHelper.loadImageView(GoodsDetailsActivity.this, mGoodsDetailsBean.getImage_url(),image_goods);
            tv_goods_name.setText(mGoodsDetailsBean.getName());
            tv_goods_price.setText("¥"+mGoodsDetailsBean.getPrice());
            // Shows the creation time, falling back to the update time when the creation time is
            // null or empty.
            tv_publish_time.setText(Utils.timeDate(TextUtils.isEmpty(mGoodsDetailsBean.getCtime())?mGoodsDetailsBean.getUtime():mGoodsDetailsBean.getCtime()));
            tv_color.setText("新旧:"+mGoodsDetailsBean.getColor());
            tv_type.setText("类别："+mGoodsDetailsBean.getCat_name());
            tv_intention.setText(mGoodsDetailsBean.getBrief());
            tv_goods_describe.setText(mGoodsDetailsBean.getIntro());
            // The icon is set from the server value on each load, so after AddCollection it
            // changes only once the reload in AddCollectionResult returns.
            isFav=mGoodsDetailsBean.isIsfav();
            if(isFav){
                image_collect.setBackgroundResource(R.mipmap.icon_fav_select);
            }else{
                image_collect.setBackgroundResource(R.mipmap.icon_fav);
            }
        } else {
            showLoadFailMsg(GsonHelper.GsonToString(o.toString(),"msg"));
        }
    }

    @Override
    public void CartAddResult(Object o) {
        if (GsonHelper.GsonToBoolean(o.toString())) {
            // The response's "data" string is passed on as cart_ids; on the barter path
            // GoodsCheckActivity later forwards it to OrderSureActivity together with the chosen
            // goods id.
            String cart_ids=GsonHelper.GsonToString(o.toString(),"data");
            if (isBuy){
                startActivity(new Intent(GoodsDetailsActivity.this, BuyOrderSureActivity.class)
                        .putExtra("cart_ids",cart_ids));
            }else{
                startActivity(new Intent(GoodsDetailsActivity.this, GoodsCheckActivity.class)
                        .putExtra("cart_ids",cart_ids));
            }
            overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
        } else {
            showLoadFailMsg(GsonHelper.GsonToString(o.toString(),"msg"));
        }
    }

    @Override
    public void AddCollectionResult(Object o) {
        if (GsonHelper.GsonToBoolean(o.toString())) {
            // A successful collect reloads the details to refresh the icon and posts a
            // COLLECT_SECCESS event on the event bus.
            mGoodsDetailsViewMode.GetGoodsDetailsDatas(goods_id);
            EventBusHelper.sendEvent(new Event<Object>(EventCode.Code.COLLECT_SECCESS));
        }
        // Runs on both outcomes, so the server's msg is shown after success as well as after
        // failure.
        showLoadFailMsg(GsonHelper.GsonToString(o.toString(),"msg"));
    }

    @Override
    public void showProgress() {
        hud.show();
    }

    @Override
    public void hideProgress() {
        hud.dismiss();
    }

    @Override
    public void showLoadFailMsg(String message) {
        ToastyHelper.toastyNormal(this,message);
    }

    @Override
    public void SendMessageResult(Object o) {
        if (GsonHelper.GsonToBoolean(o.toString())) {
            // The success text goes through showLoadFailMsg, which only shows a toast. The dialog
            // is dismissed only on success and stays open on failure.
            showLoadFailMsg("留言发送成功");
            dialog.dismiss();
        }else{
            showLoadFailMsg(GsonHelper.GsonToString(o.toString(),"msg"));
        }
    }
}
