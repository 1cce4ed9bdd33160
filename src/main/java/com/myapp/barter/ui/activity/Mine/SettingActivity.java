/*
 * Settings screen that opens web pages for the user agreement, service agreement and privacy
 * policy, and handles logout. initView creates SettingViewMode with this activity as its
 * SettingView and shows the logout button only for a logged-in user. Confirming logout in the
 * dialog calls Logout on the view model, which answers through LogoutResult. On success that
 * clears shared preferences, posts a LOGOUT event and closes the screen; on failure it shows the
 * server message. showProgress, hideProgress and showLoadFailMsg are the view callbacks used
 * around that request.
 */
package com.myapp.barter.ui.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.myapp.barter.AppContext;
import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.eventbus.EventCode;
import com.myapp.barter.core.helper.CircleDialogHelper;
import com.myapp.barter.core.helper.EventBusHelper;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.SharedPreferenceHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.activity.WebActyivity;
import com.myapp.barter.ui.mvvm.view.SettingView;
import com.myapp.barter.ui.mvvm.viewmode.SettingViewMode;

public class SettingActivity extends BaseActivity implements SettingView {

    /**
     * Created in initView; the logout dialog reads it only later, after a click.
     */
    private SettingViewMode mSettingViewMode;
    @BindView(R.id.layout_user_privacy)
    RelativeLayout layout_user_privacy;
    @BindView(R.id.layout_service_protocol)
    RelativeLayout layout_service_protocol;
    @BindView(R.id.about_layout)
    RelativeLayout about_layout;
    @BindView(R.id.protocol_layout)
    RelativeLayout protocol_layout;
    @BindView(R.id.btn_logout)
    Button btn_logout;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle(getString(R.string.setting));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mSettingViewMode = new SettingViewMode(this);
        // Visibility is set here and nowhere else in this class, from the login state at that
        // moment.
        if (isLogin()) {
            btn_logout.setVisibility(View.VISIBLE);
        } else {
            btn_logout.setVisibility(View.GONE);
        }
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }


    @OnClick({R.id.protocol_layout, R.id.about_layout, R.id.layout_service_protocol, R.id.layout_user_privacy, R.id.btn_logout})
    public void onClick(View view) {
        // Views are told apart by identity against the bound fields, so each branch depends on the
        // binding having filled them.
        if (view == protocol_layout) {
            startActivity(new Intent(this, WebActyivity.class).putExtra("url", "http://portal.example/wap/index.html#/article?article_id=3").putExtra("title", "用户协议"));
        } else if (view == about_layout) {
            // The about row shows a toast through the message callback instead of opening a page.
            showLoadFailMsg("关于");
        } else if (view == layout_service_protocol) {
            startActivity(new Intent(this, WebActyivity.class).putExtra("url", "http://www.site.example/service.html").putExtra("title", "服务协议"));
        } else if (view == layout_user_privacy) {
            startActivity(new Intent(this, WebActyivity.class).putExtra("url", "http://www.site.example/Privacypolicy.html").putExtra("title", "隐私政策"));
        } else if (view == btn_logout) {
            // Login is checked again at click time; when logged out, the click does nothing.
            if (isLogin()) {
                CircleDialogHelper.ShowDialogHint(this, "确定注销吗?",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Runs only from the dialog's confirm listener; the outcome
                                // arrives later in LogoutResult.
                                mSettingViewMode.Logout();
                            }
                        }, null);

            }
        }
    }

    @Override
    public void LogoutResult(Object object) {
        // GsonHelper reads the response text as a boolean; false leads to the else branch, which
        // shows the response's "msg" field.
        if (GsonHelper.GsonToBoolean(object.toString())) {
            // Stored data is cleared before the LOGOUT event is posted, so anything reacting to
            // that event already finds it gone.
            SharedPreferenceHelper.clearShared(AppContext.getContext());
            EventBusHelper.sendEvent(new Event<String>(EventCode.Code.LOGOUT));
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
        // Shared by error and non-error messages alike, so it shows only a plain toast.
        ToastyHelper.toastyNormal(this, msg);
    }
}
