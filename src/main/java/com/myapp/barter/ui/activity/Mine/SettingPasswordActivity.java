/*
 * Change-password screen: the submit action checks the three inputs on the device and, only when
 * all pass, hands them to SettingPasswordViewMode. The view model replies through
 * SettingPasswordResult. On success that posts an UPDATE_USER_PASS event, shows a confirmation and
 * closes the screen; otherwise it shows the server's message. The activity also serves as the view
 * model's progress and message callbacks.
 */
package com.myapp.barter.ui.activity.Mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.eventbus.EventCode;
import com.myapp.barter.core.helper.EventBusHelper;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.mvvm.view.SettingPasswordView;
import com.myapp.barter.ui.mvvm.viewmode.SettingPasswordViewMode;

public class SettingPasswordActivity extends BaseActivity implements SettingPasswordView {


    private SettingPasswordViewMode mSettingPasswordViewMode;
    @BindView(R.id.edit_input_former_passowrd)
    EditText editInputFormerPassowrd;
    @BindView(R.id.edit_input_new_passowrd)
    EditText editInputNewPassowrd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.edit_input_sure_passowrd)
    EditText edit_input_sure_passowrd;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        // Shows the toolbar submit text in the pale yellow color next to the title.
        ShowOrHideSubmit(true, getString(R.string.str_sure), getResources().getColor(R.color.yellow_pale));
        setTitle(getString(R.string.set_pass));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Created here with this activity as its view, before any submit click can use it.
        mSettingPasswordViewMode = new SettingPasswordViewMode(this);
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_password;
    }

    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        if (view == tvSubmit) {
            // Checks run in order and stop at the first failure, each showing one toast: empty old
            // password, empty new password, empty confirmation, mismatch, then length.
            if (TextUtils.isEmpty(editInputFormerPassowrd.getText().toString())) {
                ToastyHelper.toastyNormal(this, getString(R.string.str_old_pass));
            } else if (TextUtils.isEmpty(editInputNewPassowrd.getText().toString())) {
                ToastyHelper.toastyNormal(this, getString(R.string.str_new_pass));
            } else if (TextUtils.isEmpty(edit_input_sure_passowrd.getText().toString())) {
                ToastyHelper.toastyNormal(this, getString(R.string.str_sure_new_pass));
            } else if (!editInputNewPassowrd.getText().toString().equals(edit_input_sure_passowrd.getText().toString())) {
                ToastyHelper.toastyNormal(this, getString(R.string.str_equally_pass));
            } else if (editInputNewPassowrd.getText().toString().length() < 6) {
                ToastyHelper.toastyNormal(this, getString(R.string.str_pass_length));
            } else {
                // All three strings, including the already matched confirmation, go to the view
                // model.
                mSettingPasswordViewMode.SettingPass(editInputFormerPassowrd.getText().toString(), editInputNewPassowrd.getText().toString(), edit_input_sure_passowrd.getText().toString());
            }
        }
    }

    @Override
    public void SettingPasswordResult(Object object) {
        // GsonHelper reads the response text as a boolean; on false, the response's "msg" field is
        // shown instead.
        if (GsonHelper.GsonToBoolean(object.toString())) {
            EventBusHelper.sendEvent(new Event<String>(EventCode.Code.UPDATE_USER_PASS));
            // The success notice goes through showLoadFailMsg, which only shows a toast.
            showLoadFailMsg("修改成功");
            finish();
        } else {
            showLoadFailMsg(GsonHelper.GsonToString(object.toString(), "msg"));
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
    public void showLoadFailMsg(String msg) {
        ToastyHelper.toastyNormal(this, msg);
    }
}
