/*
 * Shows a web page in a ProgressWebView using the url and title passed in the Intent, and an
 * optional refresh flag turns pull-to-refresh on. The toolbar back button and the device back key
 * both step back through web history first and close the activity only when no history is left.
 * Page titles reported through onTitleResult are shown unless the Intent supplied a title.
 */
package com.myapp.barter.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.util.StatusBarUtil;
import com.myapp.barter.AppManager;
import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.ui.mvvm.view.WebTitleView;
import com.myapp.barter.view.ProgressWebView;
import com.yobo.third_sdk.widget.uitrarefresh.UTRefreshLayout;
import com.yobo.third_sdk.widget.uitrarefresh.ptr.PtrFrameLayout;
import com.yobo.third_sdk.widget.uitrarefresh.ptr.PtrHandler;

public class WebActyivity extends BaseActivity implements PtrHandler,WebTitleView{
    private String url;
    private String mTitle;
    /**
     * The initializer is always overwritten in init, where the extra defaults to false.
     */
    private boolean  isRefresh = true;
    @BindView(R.id.tv_title_bar)
    TextView tv_title_bar;
    @BindView(R.id.web_refresh_layout)
    UTRefreshLayout webRefreshLayout;
    @BindView(R.id.webview)
    ProgressWebView webView;
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Translucent status and navigation bars are requested only on API 21 and up.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            StatusBarUtil.StatusBarLightMode(this);
        }
        url = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        isRefresh = getIntent().getBooleanExtra("refresh",false);
        // Pull-to-refresh is off unless the caller passed refresh=true.
        if(isRefresh){
            webRefreshLayout.setEnabled(true);
        }else{
            webRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        webRefreshLayout.setPtrHandler(this);
        webView.setWebTitleView(this);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.loadUrl(url);
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @OnClick(R.id.img_back)
    public void onClick(View v) {
        // Steps back through web history first and closes the activity only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        }else {
            AppManager.getAppManager().finishActivity(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, while any other key reports false without reaching
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                AppManager.getAppManager().finishActivity(this);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Allows a pull only when the content cannot scroll further up, that is, when it sits at
        // the top.
        return !content.canScrollVertically(-1);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The reload starts after 1800 ms, and the refresh header closes right after reload() is
        // called rather than when the page finishes loading.
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.reload();
                webRefreshLayout.refreshComplete();
            }
        }, 1800);
    }

    @Override
    public void onTitleResult(String title) {
        // A title from the Intent wins, and the page's own title is used only when that extra is
        // null or empty.
        if(TextUtils.isEmpty(mTitle)){
            tv_title_bar.setText(title);
        }else{
            tv_title_bar.setText(mTitle);
        }
    }
}
