/*
 * Base for dialogs built from a layout id: onCreate sets the content, binds the views, then calls
 * initView, builds the progress hud and calls initData. Because of that order, subclasses can use
 * hud in initData but it is still null in initView.
 */
package com.myapp.barter.core.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.myapp.barter.R;
import com.myapp.barter.core.interfaces.BaseViewInterface;
import com.yobo.third_sdk.view.kprogresshud.KProgressHUD;

public abstract class BaseAlertDialog extends AlertDialog implements BaseViewInterface {

    protected Activity mActivity;

    public KProgressHUD hud;

    protected BaseAlertDialog(Activity activity) {
        super(activity, R.style.alert_dialog);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Clearing these two flags lets fields in the dialog take focus and bring up the soft
        // keyboard, which the next line asks to show at once.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        initView();
        initHud();
        initData();
    }


    private void initHud() {
        View v = getLayoutInflater().inflate(R.layout.view_progress, null);
        hud = KProgressHUD.create(mActivity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCustomView(v)
                .setLabel(mActivity.getString(R.string.loading),
                        mActivity.getResources().getColor(R.color.colorPrimary))
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .setCancellable(true);
    }


}
