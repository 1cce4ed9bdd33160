/*
 * Binds the login screen: the constructor finds each view by id in a root view, stores the needed
 * ones in LoginActivity's fields and sends clicks on six views to LoginActivity.onClick. Each
 * clickable view is also kept in a field here, so unbind can detach its listener after clearing
 * the activity's fields. unbind may run once; a second call throws.
 */
package com.myapp.barter.ui.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myapp.barter.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * One reference per clickable view, needed only so unbind can remove the click listener set on
     * it.
     */
    private View viewUserProtocol;
    private View viewUserPrivacy;
    private View viewLogin;
    private View viewWechatLogin;
    private View viewRegister;
    private View viewLoginGetCode;

    @UiThread
    public LoginActivity_ViewBinding( LoginActivity target ) {
        // Uses the window's decor view as root, so the layout must be set before this runs or the
        // required lookups throw.
        this( target, target.getWindow().getDecorView() );
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Reused holder for each clickable view between its lookup, its cast into the activity
        // field and its listener setup.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view has a different class, so
        // a layout change shows up at bind time.
        target.edit_input_phone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'edit_input_phone'", EditText.class);
        target.edit_input_code = Utils.findRequiredViewAsType(source, R.id.edit_input_code, "field 'edit_input_code'", EditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'et_password'", EditText.class);
        // Clickable views are looked up once and then cast, so the same instance gets both the
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'tv_user_protocol' and method 'onClick'");
        target.tv_user_protocol = Utils.castView(view, R.id.tv_user_protocol, "field 'tv_user_protocol'", TextView.class);
        viewUserProtocol = view;
        // DebouncingOnClickListener drops a click that follows another too closely; the view
        // passed on is the tapped one, which onClick compares against its fields.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick( p0 );
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_user_privacy, "field 'tv_user_privacy' and method 'onClick'");
        target.tv_user_privacy = Utils.castView(view, R.id.tv_user_privacy, "field 'tv_user_privacy'", TextView.class);
        viewUserPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
        target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_wechat_login, "field 'tv_wechat_login' and method 'onClick'");
        target.tv_wechat_login = Utils.castView(view, R.id.tv_wechat_login, "field 'tv_wechat_login'", TextView.class);
        viewWechatLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onClick'");
        target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The get-code button only needs a listener, so no activity field is set for it.
        view = Utils.findRequiredView(source, R.id.btn_login_get_code, "method 'onClick'");
        viewLoginGetCode = view;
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
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first turns any second unbind into IllegalStateException rather than
        // a null dereference below.
        this.target = null;

        target.edit_input_phone = null;
        target.edit_input_code = null;
        target.et_password = null;
        target.tv_user_protocol = null;
        target.tv_user_privacy = null;
        target.btn_login = null;
        target.tv_wechat_login = null;
        target.tv_register = null;

        // Removing the listeners, which capture the activity, stops the views from keeping the
        // activity reachable through them.
        viewUserProtocol.setOnClickListener(null);
        viewUserProtocol = null;
        viewUserPrivacy.setOnClickListener(null);
        viewUserPrivacy = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewWechatLogin.setOnClickListener(null);
        viewWechatLogin = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewLoginGetCode.setOnClickListener(null);
        viewLoginGetCode = null;
    }
}
