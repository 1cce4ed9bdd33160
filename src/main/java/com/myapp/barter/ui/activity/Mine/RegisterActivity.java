/*
 * Runs the sign-up screen. The phone field is checked before RegisterViewMode is asked either for
 * a verification code or to register, and the server's answers come back through GetCodeResult and
 * RegisterResult. A sent code starts a 60-second countdown on the code button. A successful
 * registration stores the returned token and sends events through EventBusHelper. The two text
 * links open WebActyivity with a URL and a title.
 */
package com.myapp.barter.ui.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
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
import com.myapp.barter.ui.mvvm.view.RegisterView;
import com.myapp.barter.ui.mvvm.viewmode.RegisterViewMode;
import com.myapp.barter.utils.CountDownTimerUtils;
import com.myapp.barter.utils.Utils;

public class RegisterActivity extends BaseActivity implements RegisterView{
    @BindView(R.id.edit_input_phone)
    EditText edit_input_phone;
    @BindView(R.id.edit_input_code)
    EditText edit_input_code;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.btn_login_get_code)
    Button btn_login_get_code;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.tv_user_protocol)
    TextView tv_user_protocol;
    @BindView(R.id.tv_user_privacy)
    TextView tv_user_privacy;

    /**
     * Created in initView; onClick needs it from then on.
     */
    private RegisterViewMode mRegisterViewMode;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle(getString(R.string.str_register));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        mRegisterViewMode = new RegisterViewMode(this);
    }

    @OnClick({R.id.btn_register,R.id.btn_login_get_code,R.id.tv_user_privacy,R.id.tv_user_protocol})
    public void onClick(View v) {
        if (v==btn_login_get_code){
            // Checks stop at the first failure, first an empty phone and then a phone that
            // Utils.isMobile rejects, and each failure shows its own message.
            if (Utils.isEmpty(edit_input_phone.getText().toString())){
                showLoadFailMsg(getString(R.string.str_please_input_phone));
                return;
            }else if(!Utils.isMobile(edit_input_phone.getText().toString())){
                showLoadFailMsg(getString(R.string.str_sure_phone));
                return;
            }
            mRegisterViewMode.getCode(edit_input_phone.getText().toString());
        }else if (v==btn_register){
            if (Utils.isEmpty(edit_input_phone.getText().toString())){
                showLoadFailMsg(getString(R.string.str_please_input_phone));
                return;
            }else if(!Utils.isMobile(edit_input_phone.getText().toString())){
                showLoadFailMsg(getString(R.string.str_sure_phone));
                return;
            }else if (Utils.isEmpty(edit_password.getText().toString())){
                showLoadFailMsg(getString(R.string.str_please_input_password));
                return;
            }
            mRegisterViewMode.Register(edit_input_phone.getText().toString(),edit_password.getText().toString());
        }else if (v == tv_user_protocol){
            startActivity(new Intent(this, WebActyivity.class).putExtra("url","http://app.example/wap/index.html#/article?article_id=3").putExtra("title","用户协议"));
        }else if (v == tv_user_privacy){
            startActivity(new Intent(this, WebActyivity.class).putExtra("url","http://app.example/wap/index.html#/article?article_id=4").putExtra("title","隐私政策"));
        }
    }

    @Override
    public void RegisterResult(Object o) {
        // Success is read from the raw response string; otherwise the server's "msg" field is
        // toasted.
        if (GsonHelper.GsonToBoolean(o.toString())) {
            SharedPreferenceHelper.clearShared(AppContext.getContext());
            EventBusHelper.sendEvent(new Event<>(EventCode.Code.LOGOUT));
            finish();
            // On success the "data" field is saved as the user token and REGISTER is sent.
            SharedPreferenceHelper.setUserToken(this, GsonHelper.GsonToString(o.toString(), "data"));
            EventBusHelper.sendEvent(new Event<>(EventCode.Code.REGISTER));
            showLoadFailMsg("注册成功");
            finish();
        } else {
            showLoadFailMsg(GsonHelper.GsonToString(o.toString(), "msg"));
        }
    }

    @Override
    public void GetCodeResult(Object o) {
        if (GsonHelper.GsonToBoolean(o.toString())) {
            ToastyHelper.toastyNormal(this,"验证码已发送，请注意查收");
            // 60000 ms in total with a 1000 ms tick gives 60 one-second ticks, tied to the code
            // button.
            new CountDownTimerUtils(this, 60000L, 1000L, btn_login_get_code).start();
        } else {
            showLoadFailMsg(GsonHelper.GsonToString(o.toString(), "msg"));
        }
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
    public void showLoadFailMsg(String errorMsg) {
        ToastyHelper.toastyNormal(this,errorMsg);
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @Override
    public void initData() {

    }
}
