/*
 * A WebView that carries its own horizontal progress bar as a child view and runs JavaScript with
 * DOM storage. A plain WebViewClient keeps link loads inside the view. One chrome client both
 * moves the bar and passes each received page title to the listener set later.
 */
package com.myapp.barter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.myapp.barter.ui.mvvm.view.WebTitleView;

/**
 * A web view with a thin progress bar on top; pages open inside it, and each page's title goes to
 * the WebTitleView.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar mProgressBar;
    private WebTitleView mWebTitleView;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The height 6 is in pixels, not dp.
        addView(mProgressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Hidden only at 100; a later load that reports less shows it again.
                mProgressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles that arrive before setWebTitleView is called are dropped.
                if (mWebTitleView != null) {
                    mWebTitleView.onTitleResult(title);
                }
            }
        });
    }

    public void setWebTitleView(WebTitleView webTitleView) {
        mWebTitleView = webTitleView;
    }
}
