/*
 * Phone-binding screen with a phone field, a code field and two buttons, all handled in onClick.
 * The get-code button checks that the number is non-empty and passes Utils.isMobile, then shows a
 * sent notice and starts CountDownTimerUtils on that button. The confirm button repeats the phone
 * checks and then checks that a code was entered.
 */
package com.myapp.barter.ui.activity.Mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.utils.CountDownTimerUtils;
import com.myapp.barter.utils.Utils;

public class SettingPhoneActivity extends BaseActivity {


    @BindView(R.id.edit_input_phone)
    EditText editInputPhone;
    @BindView(R.id.edit_input_code)
    EditText editInputCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.btn_sure_binding)
    Button btnSureBinding;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle(getString(R.string.str_set_phone));
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_phone;
    }


    @OnClick({R.id.btn_get_code, R.id.btn_sure_binding})
    public void onClick(View view) {
        // Both branches validate the phone in the same order: empty first, then the Utils.isMobile
        // check.
        if (view == btnGetCode) {
            if (TextUtils.isEmpty(editInputPhone.getText().toString())) {
                ToastyHelper.toastyNormal(this, "请输入手机号");
            } else if (!Utils.isMobile(editInputPhone.getText().toString())) {
                ToastyHelper.toastyNormal(this, "请输入正确手机号");
            } else {
                ToastyHelper.toastyNormal(this, "验证码已发送，请注意查收");
                // Arguments are a 60 000 ms total (1000 * 60) and a 1 000 ms step, so the timer on
                // btnGetCode covers one minute in one-second steps.
                new CountDownTimerUtils(SettingPhoneActivity.this, 1000 * 60, 1000, btnGetCode).start();
            }
        } else if (view == btnSureBinding) {
            if (TextUtils.isEmpty(editInputPhone.getText().toString())) {
                ToastyHelper.toastyNormal(this, "请输入手机号");
            } else if (!Utils.isMobile(editInputPhone.getText().toString())) {
                ToastyHelper.toastyNormal(this, "请输入正确手机号");
            } else if (TextUtils.isEmpty(editInputCode.getText().toString())) {
                ToastyHelper.toastyNormal(this, "请输入验证码");
            }

        }
    }
}
