/*
 * Base for list screens using the shared pull-to-refresh layout: it sets the recycler's refresh
 * and load-more indicators, makes itself their loading listener, and retries loading when the
 * empty layout is tapped. Subclasses supply the refresh and load-more callbacks.
 */
package com.myapp.barter.core.base;

import android.view.View;

import butterknife.BindView;

import com.myapp.barter.R;
import com.yobo.third_sdk.view.empty.EmptyLayout;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

/**
 * 功能描述: 跟listview 结合的activity基类
 */

public abstract class BaseListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.emptyLayout)
    public EmptyLayout mEmptyLayout;//显示空的或者网络不可用

    @BindView(R.id.xRecyclerView)
    public XRecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.acty_xrecyclerview;
    }

    @Override
    public void initView() {
        mRecyclerView.setRefreshProgressStyle(0);
        mRecyclerView.setLoadingMoreProgressStyle(17);
        mRecyclerView.setArrowImageView(R.mipmap.icon_pull_down);
        mRecyclerView.setLoadingListener(this);
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the empty or error view shows the progress hud and then reruns
                // initData.
                hud.show();
                initData();
            }
        });

    }
}
