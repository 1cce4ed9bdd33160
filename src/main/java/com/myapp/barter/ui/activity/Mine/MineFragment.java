/*
 * Shows the user's profile header and a set of entry points to orders, publications, favourites,
 * addresses, real-name verification, settings and customer contact. MineViewMode requests user
 * info and answers through UserInfoResult, which caches the parsed bean in shared preferences and
 * fills the avatar, nickname and verification label; failures toast the response msg. A fetch runs
 * on first load when logged in, on each pull-to-refresh, and on event-bus events for login,
 * profile changes or verification success, while logout only resets the header. loadingData, the
 * refresh handler and receiveEvent all dereference mMineViewMode, which initView creates, so they
 * depend on initView having run first.
 */
package com.myapp.barter.ui.activity.Mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.myapp.barter.AppContext;
import com.myapp.barter.R;
import com.myapp.barter.confing.AppConfig;
import com.myapp.barter.core.base.BaseFragment;
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.eventbus.EventCode;
import com.myapp.barter.core.helper.GlideHelper;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.PermissionHelper;
import com.myapp.barter.core.helper.SharedPreferenceHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.bean.UserInfoBean;
import com.myapp.barter.ui.mvvm.view.MineView;
import com.myapp.barter.ui.mvvm.viewmode.MineViewMode;
import com.myapp.barter.view.CircleImageView;
import com.yobo.third_sdk.widget.uitrarefresh.UTRefreshLayout;
import com.yobo.third_sdk.widget.uitrarefresh.ptr.PtrDefaultHandler;
import com.yobo.third_sdk.widget.uitrarefresh.ptr.PtrFrameLayout;

/**
 * Mine
 */

public class MineFragment extends BaseFragment implements MineView {

    /**
     * Package-visible, not private, because MineFragment_ViewBinding assigns each of these fields
     * directly; each is null before binding and after unbind.
     */
    @BindView(R.id.refresh_mine_layout)
    UTRefreshLayout refresh_mine_layout;
    @BindView(R.id.image_setting)
    ImageView image_setting;
    @BindView(R.id.img_mine_head)
    CircleImageView img_mine_head;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.rt_order)
    RelativeLayout rt_order;
    @BindView(R.id.tv_wait_sure)
    TextView tv_wait_sure;
    @BindView(R.id.tv_wait_pay)
    TextView tv_wait_pay;
    @BindView(R.id.tv_wait_send_goods)
    TextView tv_wait_send_goods;
    @BindView(R.id.tv_wait_receive_goods)
    TextView tv_wait_receive_goods;
    @BindView(R.id.rt_contact)
    RelativeLayout rt_contact;
    @BindView(R.id.rt_buy_order)
    RelativeLayout rt_buy_order;
    @BindView(R.id.rt_send_order)
    RelativeLayout rt_send_order;
    @BindView(R.id.rt_realname_authentication)
    RelativeLayout rt_realname_authentication;
    @BindView(R.id.tv_auth)
    TextView tv_auth;
    @BindView(R.id.rt_my_publish)
    RelativeLayout rt_my_publish;
    @BindView(R.id.rt_my_fav)
    RelativeLayout rt_my_fav;
    @BindView(R.id.rt_delivery_address)
    RelativeLayout rt_delivery_address;

    @BindView(R.id.rt_exchange_order)
    RelativeLayout rt_exchange_order;
    @BindView(R.id.tv_exchange_wait_sure)
    TextView tv_exchange_wait_sure;
    @BindView(R.id.tv_exchange_wait_pay)
    TextView tv_exchange_wait_pay;
    @BindView(R.id.tv_exchange_wait_send_goods)
    TextView tv_exchange_wait_send_goods;
    @BindView(R.id.tv_exchange_wait_receive_goods)
    TextView tv_exchange_wait_receive_goods;

    /**
     * Created in initView with this fragment as its MineView callback; it is null until then.
     */
    private MineViewMode mMineViewMode;

    /**
     * Keeps the title in the inherited mTitle field on this instance only; no arguments Bundle is
     * set.
     */
    public static MineFragment getInstance(String title) {
        MineFragment fragment = new MineFragment();
        fragment.mTitle = title;
        return fragment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts the fragment into event delivery, so receiveEvent below gets called.
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // 这些事件需要重新拉取用户信息
        if(event.getCode() == EventCode.Code.LOGIN || event.getCode() == EventCode.Code.UPDATE_USER_NAME ||
                event.getCode() == EventCode.Code.UPDATE_USER_PASS || event.getCode() == EventCode.Code.UPDATE_USER_AVATAR ||
                event.getCode() == EventCode.Code.AUTH_SUCCESS
                ){
            // Refetches with false, as pull-to-refresh does; loadingData passes true.
            // UserInfoResult then redraws the header from the new response.
            mMineViewMode.getUserInfo(false);
        }else if(event.getCode() == EventCode.Code.LOGOUT){
            // Logout makes no request: it only shows the login prompt and the default head image,
            // and leaves tv_auth as it was.
            tv_username.setText(getString(R.string.str_please_login));
            GlideHelper.loadImageView(mActivity,R.mipmap.my_head,img_mine_head);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void loadingData() {
        // Logged-in users get a fetch with true; otherwise the header shows the same placeholder
        // used on logout and on an overdue session.
        if(isLogin()) {
            mMineViewMode.getUserInfo(true);

        }else{
            tv_username.setText(getString(R.string.str_please_login));
            GlideHelper.loadImageView(mActivity,R.mipmap.my_head,img_mine_head);
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mMineViewMode = new MineViewMode(this);
        refresh_mine_layout.disableWhenHorizontalMove(true); // important! 解决和左右滑动的冲突
        refresh_mine_layout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Each pull starts a fetch; UserInfoResult calls refreshComplete on both its
                // success and failure paths, which ends the refresh state.
                mMineViewMode.getUserInfo(false);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // ScrollView 只有滚动到顶部才允许下拉刷新
                if (content instanceof ScrollView) {
                    ScrollView scl = (ScrollView) content;
                    return scl.getScrollY() == 0;
                }
                // Any content view other than a ScrollView may start a refresh at any scroll
                // position.
                return true;
            }
        });
    }

    @OnClick({R.id.image_setting, R.id.rt_contact, R.id.img_mine_head, R.id.rt_order, R.id.rt_exchange_order, R.id.tv_wait_sure, R.id.tv_wait_pay, R.id.tv_wait_send_goods, R.id
            .tv_wait_receive_goods ,R.id.tv_exchange_wait_sure, R.id.tv_exchange_wait_pay, R.id.tv_exchange_wait_send_goods, R.id.tv_exchange_wait_receive_goods, R.id.rt_buy_order, R.id.rt_send_order,
            R.id.rt_realname_authentication, R.id.rt_my_publish, R.id.rt_my_fav, R.id.rt_delivery_address})
    public void onClick(View view) {
        // Settings and contact are checked before the login test, so they work without login;
        // every later branch runs only when isLogin() is true, and a logged-out tap on any of them
        // opens LoginActivity instead.
        if (view == image_setting) {//设置
            startActivity(new Intent(mActivity, SettingActivity.class));
        }else if(view == rt_contact){//联系客服

            //判断手机拨号权限
            // The dialer opens only when the helper returns true for CALL_PHONE. ACTION_DIAL only
            // fills in the number; the user still places the call.
            if (new PermissionHelper().RequestPermisson(mActivity, "android.permission.CALL_PHONE")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100"));
                // FLAG_ACTIVITY_NEW_TASK launches the dialer in its own task, not on this
                // activity's stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//普通开启
                startActivity(intent);
            }

        }else if(!isLogin()){
            startActivity(new Intent(mActivity, LoginActivity.class));
        }else if(view == img_mine_head){//个人信息
            startActivity(new Intent(mActivity, MineInfomationActivity.class));
        }else if(view == rt_order){//兑换商品订单
            // kind_type is 1 for the goods-order row and its four status shortcuts, 2 for the
            // exchange rows. index is 0 for the row and 1..3 for the shortcuts in layout order;
            // for example tv_wait_pay opens OrderActivity with index 1.
            startActivity(new Intent(mActivity, OrderActivity.class).putExtra("index", 0).putExtra("kind_type", 1).putExtra("order_type", 0));
        }else if(view == tv_wait_sure){//1确认报价

            // The confirm shortcuts open a separate screen and pass only kind_type, with no index.
            startActivity(new Intent(mActivity, WaitConfirmedOrderActivity.class).putExtra("kind_type", 1));

        }else if(view == tv_wait_pay){//待付款
            startActivity(new Intent(mActivity, OrderActivity.class).putExtra("index", 1).putExtra("kind_type", 1));
        }else if(view == tv_wait_send_goods){//待发货
            startActivity(new Intent(mActivity, OrderActivity.class).putExtra("index", 2).putExtra("kind_type", 1));
        }else if(view == tv_wait_receive_goods){//待收货
            startActivity(new Intent(mActivity, OrderActivity.class).putExtra("index", 3).putExtra("kind_type", 1));
        }else if(view == rt_exchange_order){//求购订单
            startActivity(new Intent(mActivity, ExchangeOrderActivity.class).putExtra("index", 0).putExtra("kind_type", 2).putExtra("order_type", 0));
        }
        else if(view == tv_exchange_wait_sure){//1待确认换货

            startActivity(new Intent(mActivity, WaitConfirmedOrderActivity.class).putExtra("kind_type", 2));

        }else if(view == tv_exchange_wait_pay){//待邮寄
            startActivity(new Intent(mActivity, ExchangeOrderActivity.class).putExtra("index", 1).putExtra("kind_type", 2));
        }else if(view == tv_exchange_wait_send_goods){//待填写快递单号
            startActivity(new Intent(mActivity, ExchangeOrderActivity.class).putExtra("index", 2).putExtra("kind_type", 2));
        }else if(view == tv_exchange_wait_receive_goods){//待确认收货
            startActivity(new Intent(mActivity, ExchangeOrderActivity.class).putExtra("index", 3).putExtra("kind_type", 2));
        }else if(view == rt_my_publish){//我的发布
            startActivity(new Intent(mActivity, PublishListActivity.class));
        }else if(view == rt_my_fav){//我的收藏
            startActivity(new Intent(mActivity, FavoriteListActivity.class));
        }else if(view == rt_delivery_address){//收货地址管理列表页面
            startActivity(new Intent(mActivity, AddressActivity.class));
        }else if(view == rt_buy_order){//买家订单
            // Buyer and seller rows set order_type 1 and the goods and exchange rows set 0; the
            // status shortcuts set no order_type.
            startActivity(new Intent(mActivity, BuyOrderActivity.class).putExtra("index", 0).putExtra("kind_type", 1).putExtra("order_type", 1));
        }else if(view == rt_send_order){//卖方订单
            startActivity(new Intent(mActivity, SendOrderActivity.class).putExtra("index", 0).putExtra("kind_type", 2).putExtra("order_type", 1));
        }else if(view == rt_realname_authentication){//实名认证
            startActivity(new Intent(mActivity, AuthenticationActivity.class));
        }
        // Runs after every branch, including the contact branch when the permission check returns
        // false and no activity was started.
        mActivity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
    }


    @Override
    public void UserInfoResult(Object object) {
        // Success is read from the raw response string; the two order-count callbacks below use
        // the same check.
        if(GsonHelper.GsonToBoolean(object.toString())) {
            refresh_mine_layout.refreshComplete();
            //用户信息
            UserInfoBean mUserInfo = GsonHelper.GsonToBean(object.toString(), UserInfoBean.class);
            // Saves the whole bean with the application context before any view is touched, so
            // later readers of the preferences see the new user.
            SharedPreferenceHelper.setUserInfo(AppContext.getContext(), mUserInfo);

            GlideHelper.loadImageView(mActivity, mUserInfo.getUser().getAvatar(), img_mine_head);
            tv_username.setText(mUserInfo.getUser().getNickname());
            // Only is_auth == 1 shows the submitted label; any other value, 0 included, shows the
            // plain verification prompt.
            if (mUserInfo.getUser().getIs_auth() == 1) {
                tv_auth.setText("已提交实名认证");
            } else {
                tv_auth.setText("实名认证");
            }
        }else{
            refresh_mine_layout.refreshComplete();
            // On failure, data equal to AppConfig.overdue means logged out, so saved prefs are
            // cleared and the header reset. Every failure, this one included, also toasts msg.
            if(GsonHelper.GsonToInt(object.toString(), "data") == AppConfig.overdue){//未登录
                SharedPreferenceHelper.clearShared(AppContext.getContext());


                tv_username.setText(getString(R.string.str_please_login));
                GlideHelper.loadImageView(mActivity,R.mipmap.my_head,img_mine_head);
            }
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(), "msg"));
        }
    }

    /**
     * Buyer order counts: a successful response is not used here, and only a failure does
     * anything, by toasting its msg.
     */
    @Override
    public void getOrderStatusNumReuslt(Object object) {//买家订单
        if(!GsonHelper.GsonToBoolean(object.toString())){
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(), "msg"));
        }
    }

    /**
     * Seller order counts, handled like getOrderStatusNumReuslt: success is ignored, failure
     * toasts msg.
     */
    @Override
    public void getSsellerOrderStatusNum(Object object) {
        if(!GsonHelper.GsonToBoolean(object.toString())){
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(), "msg"));
        }
    }

    @Override
    public void showProgress() {
        // Shows the inherited hud dialog; hideProgress dismisses the same instance.
        hud.show();
    }

    @Override
    public void hideProgress() {
        hud.dismiss();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // Every failure path in this class ends here, with the msg field from the response as the
        // text.
        ToastyHelper.toastyNormal(mActivity, msg);
    }

}
