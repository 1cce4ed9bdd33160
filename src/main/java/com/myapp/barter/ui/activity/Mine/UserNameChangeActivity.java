/*
 * Screen for entering a new user name and sending it through the view model. The answer comes back
 * through UserNameChangeResult. On success it broadcasts the name and closes the screen; on
 * failure it shows the server's msg.
 */
package com.myapp.barter.ui.activity.Mine;

import android.os.Bundle;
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
import com.myapp.barter.ui.mvvm.view.UserNameChangeView;
import com.myapp.barter.ui.mvvm.viewmode.UserNameChangeViewMode;
import com.myapp.barter.utils.Utils;

/**
 * 修改完用户名之后记得发送eventbus 使我的页面的用户名同步修改
 */

public class UserNameChangeActivity extends BaseActivity implements UserNameChangeView {

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.edit_input_username)
    EditText editInputUsername;

    /**
     * Created in initView with this activity as its view, so request results and progress calls
     * come back through the UserNameChangeView methods below.
     */
    private UserNameChangeViewMode mUserNameChangeViewMode;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle(getString(R.string.str_user_name));
        // Passes true, the confirm string and a color to the base class helper for the submit
        // action.
        ShowOrHideSubmit(true, getString(R.string.str_sure), getResources().getColor(R.color.yellow_pale));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_username_change;
    }

    @Override
    public void initView() {
        mUserNameChangeViewMode = new UserNameChangeViewMode(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public String returnToolBarTitle() {
        // Returns null because the title is already set with setTitle in init.
        return null;
    }

    @OnClick({R.id.tv_submit})
    public void onClick(View v) {
        // tv_submit is the only view bound to this handler, so this check just confirms the
        // source.
        if (v == tvSubmit) {
            // An empty name is stopped here with a toast, and no request is made.
            if (Utils.isEmpty(editInputUsername.getText().toString())) {
                showLoadFailMsg(getString(R.string.str_please_input_username));
            } else {
                mUserNameChangeViewMode.UserNameChange(editInputUsername.getText().toString());
            }
        }
    }

    @Override
    public void UserNameChangeResult(Object o) {
        // The result arrives as a raw object, and its string form is parsed as JSON. GsonToBoolean
        // decides success or failure.
        if (GsonHelper.GsonToBoolean(o.toString())) {
            // Sends UPDATE_USER_NAME with the new name before finishing, so the Mine page
            // updates its user name without reloading. The name is read again from the input,
            // which still holds the submitted text.
            EventBusHelper.sendEvent(new Event<>(EventCode.Code.UPDATE_USER_NAME,editInputUsername.getText().toString()));
            showLoadFailMsg("修改成功");
            finish();
        } else {
            // On failure, the "msg" field of the same JSON is shown as a toast.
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

    /**
     * Every message goes through this plain toast, including the success text, despite the
     * method's name.
     */
    @Override
    public void showLoadFailMsg(String message) {
        ToastyHelper.toastyNormal(this, message);
    }
}
