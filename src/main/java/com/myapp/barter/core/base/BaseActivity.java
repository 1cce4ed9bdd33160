/*
 * Base screen that registers itself with AppManager, builds its views in a fixed order, and owns a
 * loading indicator and a custom toolbar. Subclasses supply the layout and fill in init, initView
 * and initData. initToolBar wires the toolbar title and the right-hand button. Screens that opt
 * into the event bus get each Event on the main thread through receiveEvent. onDestroy releases
 * what onCreate set up, in reverse order.
 */
package com.myapp.barter.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.myapp.barter.AppManager;
import com.myapp.barter.R;
import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.helper.EventBusHelper;
import com.myapp.barter.core.helper.UserHelper;
import com.myapp.barter.core.interfaces.BaseViewInterface;
import com.yobo.third_sdk.view.kprogresshud.KProgressHUD;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base screen. onCreate shows the layout, binds it, then runs init, initView, makes the loading
 * indicator and runs initData. The toolbar comes from layout_toolbar, found by id.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseViewInterface {

    protected Context mContext;
    public KProgressHUD hud;
    private Toolbar mToolbar;
    private TextView mTitleView;
    private TextView mSubmitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Added before any setup, so AppExit sees every screen that has started.
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        // Binding needs the content view, so it must follow setContentView; fields bound here are
        // ready in init and initView.
        ButterKnife.bind(this);
        init(savedInstanceState);
        initView();
        // The indicator is made after initView, so initView must not touch hud; initData and later
        // code can.
        hud = createHud(this);
        initData();
        // Registered last, so no event reaches receiveEvent before initData has run.
        if (isRegisterEventBus()) {
            EventBusHelper.register(this);
        }
    }

    protected void init(Bundle savedInstanceState) {
    }

    /**
     * The loading indicator of a screen, and of the pages in it.
     */
    static KProgressHUD createHud(Activity activity) {
        return KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCustomView(activity.getLayoutInflater().inflate(R.layout.view_progress, null))
                .setLabel(activity.getString(R.string.loading), activity.getResources().getColor(R.color.colorPrimary))
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .setCancellable(true);
    }

    /**
     * Signed in: a token and the user's stored info are both there.
     */
    static boolean signedIn() {
        return UserHelper.getToken() != null && UserHelper.getUserInfo() != null;
    }

    public abstract String returnToolBarTitle();

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        receiveEvent(event);
    }

    protected void receiveEvent(Event event) {
    }

    public void initToolBar() {
        mToolbar = findViewById(R.id.toolbar);
        mTitleView = findViewById(R.id.tv_title);
        mSubmitView = findViewById(R.id.tv_submit);
        setSupportActionBar(mToolbar);
        // The bar's own title is hidden; the title shows in tv_title instead, through
        // onTitleChanged, which setTitle triggers.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (returnToolBarTitle() != null) {
            setTitle(returnToolBarTitle());
        }
    }

    public void showOrHideToolBarNavigation(boolean show) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(show);
        // The back-arrow listener is set whether or not show is true; tapping it closes this
        // screen.
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // mTitleView is null until initToolBar runs, so a title set earlier does not reach the
        // toolbar.
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    /**
     * Shows or hides the text button on the right of the toolbar; color is a colour value, as every
     * caller passes getResources().getColor(..).
     */
    public void ShowOrHideSubmit(boolean show, String text, int color) {
        // mSubmitView is found only in initToolBar, so this must be called after it.
        mSubmitView.setVisibility(show ? View.VISIBLE : View.GONE);
        mSubmitView.setText(text);
        mSubmitView.setTextColor(color);
    }

    public void configRecycleView(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public boolean isLogin() {
        return signedIn();
    }

    @Override
    protected void onDestroy() {
        if (isRegisterEventBus()) {
            EventBusHelper.unregister(this);
        }
        // Dismissing here keeps the indicator from outliving the screen.
        hud.dismiss();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
