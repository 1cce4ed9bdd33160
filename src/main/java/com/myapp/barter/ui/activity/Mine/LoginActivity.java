/*
 * Collects a phone number and password and submits them through LoginViewMode, and also offers
 * registration, a WeChat authorization request and two web pages for the user agreement and
 * privacy policy. All taps arrive in onClick, which tells the source apart by comparing the view
 * with the bound fields. LoginResult stores the returned token, broadcasts a LOGIN event and
 * closes the screen; receiveEvent does the same broadcast and close when a REGISTER event arrives.
 */
package com.myapp.barter.ui.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.myapp.barter.AppContext;
import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.eventbus.EventCode;
import com.myapp.barter.core.helper.EventBusHelper;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.SharedPreferenceHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.activity.WebActyivity;
import com.myapp.barter.ui.mvvm.view.LoginView;
import com.myapp.barter.ui.mvvm.viewmode.LoginViewMode;
import com.myapp.barter.utils.Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.edit_input_phone)
    EditText edit_input_phone;

    @BindView(R.id.edit_input_code)
    EditText edit_input_code;

    @BindView(R.id.edit_password)
    EditText et_password;

    @BindView(R.id.tv_user_protocol)
    TextView tv_user_protocol;

    @BindView(R.id.tv_user_privacy)
    TextView tv_user_privacy;

    @BindView(R.id.btn_login)
    Button btn_login;

    @BindView(R.id.tv_wechat_login)
    TextView tv_wechat_login;

    @BindView(R.id.tv_register)
    TextView tv_register;

    private LoginViewMode mLoginViewMode;

    @Override
    protected void init( Bundle savedInstanceState ) {
        super.init( savedInstanceState );

        initToolBar();//初始化Toolbar
        showOrHideToolBarNavigation( true );
        //设置标题
        setTitle( getResources().getString( R.string.login ) );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Event delivery is switched on because receiveEvent below reacts to REGISTER and WEIXIN_AOUTH
     * events.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initView() {
        mLoginViewMode = new LoginViewMode( this );
    }

    @Override
    public void initData() {

    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @OnClick({R.id.btn_login_get_code, R.id.btn_login, R.id.tv_register, R.id.tv_wechat_login, R.id.tv_user_protocol,R.id.tv_user_privacy})
    public void onClick( View view ) {
        // Checks run in order and stop at the first failure: empty phone, phone rejected by
        // Utils.isMobile, empty password; only then is Login called.
        if (view == btn_login) {
            if (TextUtils.isEmpty( getMobile() )) {
                ToastyHelper.toastyNormal( this, "请输入手机号码" );
            } else if (!Utils.isMobile( edit_input_phone.getText().toString() )) {
                showLoadFailMsg( getString( R.string.str_please_input_phone ) );
            } else if (Utils.isEmpty( et_password.getText().toString() )) {
                showLoadFailMsg( getString( R.string.str_please_input_password ) );
            } else {
                mLoginViewMode.Login( edit_input_phone.getText().toString(),et_password.getText().toString() );
            }
        } else if (view == tv_register) {
            startActivity( new Intent( this, RegisterActivity.class ) );
            // The slide-in transition is set right after startActivity so that it applies to this
            // launch.
            overridePendingTransition( R.anim.anim_right_in, R.anim.anim_right_out );
        } else if (view == tv_wechat_login) {
            // The request is only sent when Utils.isWeixinAvilible reports the client installed;
            // otherwise a toast explains why and the method returns.
            if (!Utils.isWeixinAvilible( this )) {
                ToastyHelper.toastyNormal( this, "您还未安装微信客户端" );
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            // Scope snsapi_userinfo asks the WeChat OpenSDK for permission to read the user's
            // basic profile.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            AppContext.wxapi.sendReq( req );
        } else if (view == tv_user_protocol) {
            // Both document links open in WebActyivity, which receives the page address and its
            // title as the url and title extras.
            startActivity(new Intent(this, WebActyivity.class)
                    .putExtra("url","http://barter.example/wap/index.html#/article?article_id=3")
                    .putExtra("title","用户协议"));
        } else if (view == tv_user_privacy) {
            startActivity(new Intent(this, WebActyivity.class)
                    .putExtra("url","http://barter.example/wap/index.html#/article?article_id=4")
                    .putExtra("title","隐私政策"));
        }
    }

    /**
     * Returns the raw, untrimmed phone text, so spaces alone count as non-empty for the first
     * check in onClick.
     */
    public String getMobile() {
        return this.edit_input_phone.getText().toString();
    }

    @Override
    public void showProgress() {
        this.hud.show();
    }

    @Override
    public void hideProgress() {
        this.hud.dismiss();
    }

    @Override
    public void showLoadFailMsg( String errorMsg ) {
        ToastyHelper.toastyNormal( this, errorMsg );
    }

    @Override
    public void GetCodeResult( Object data ) {

    }

    @Override
    public void LoginResult( Object data ) {
        // GsonToBoolean decides success from the response text; on success the data field is
        // stored as the user token before the LOGIN event is sent and the screen closes.
        if(GsonHelper.GsonToBoolean( data.toString()))
        {
            SharedPreferenceHelper.setUserToken(this,GsonHelper.GsonToString(data.toString(),"data"));
            EventBusHelper.sendEvent( new Event<>( EventCode.Code.LOGIN ) );
            showLoadFailMsg( "登录成功" );
            finish();
        }else{
            // On failure the response's msg field is shown and the screen stays open for another
            // try.
            showLoadFailMsg( GsonHelper.GsonToString(data.toString(), "msg") );
        }
    }

    @Override
    protected void receiveEvent( Event event ) {
        super.receiveEvent( event );
        // A completed registration counts as a login: LOGIN is broadcast and this screen closes
        // too.
        if (event.getCode() == EventCode.Code.REGISTER) {
            EventBusHelper.sendEvent( new Event<>( EventCode.Code.LOGIN ) );
            finish();
        }else if(event.getCode() == EventCode.Code.WEIXIN_AOUTH) {
            ToastyHelper.toastyNormal( this, "授权成功 code:" + event.getEventMessage() );
        }
    }
}
