/*
 * Base for fragments showing a pull-to-refresh list under an optional header: initView sets the
 * recycler's indicators and loading listener, and a tap on the empty layout calls the subclass's
 * initLoadData. hideHeader and showHeader toggle the header container.
 */
package com.myapp.barter.core.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.myapp.barter.R;
import com.yobo.third_sdk.view.empty.EmptyLayout;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

/**
 * 功能描述: 基类是fragment然后跟listview 或者采用grid recyclerview的基类
 * 主要是跟XRecyclerView有关
 */

public abstract class BaseListFragment extends BaseFragment implements XRecyclerView.LoadingListener {


    @BindView(R.id.xRecyclerView)
    public XRecyclerView mRecyclerView;//显示数据

    @BindView(R.id.layout_header)
    LinearLayout headerLLayout;

    @BindView(R.id.emptyLayout)
    public EmptyLayout mEmptyLayout;//显示空的或者网络不可用

    /**
     * Called to load the list again when the empty layout is tapped; unlike the activity base, no
     * progress hud is shown first.
     */
    public abstract void initLoadData();


    @Override
    public int getLayoutId() {
        return R.layout.frag_xrecyclerview;
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The indicator styles and arrow image are set before the loading listener, which passes
        // refresh and load-more events to the subclass.
        mRecyclerView.setRefreshProgressStyle(0);
        mRecyclerView.setLoadingMoreProgressStyle(17);
        mRecyclerView.setArrowImageView(R.mipmap.icon_pull_down);
        mRecyclerView.setLoadingListener(this);

        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoadData();
            }
        });
    }

    /**
     * 隐藏头部
     */
    public void hideHeader() {
        // GONE removes the header from layout so the list takes its space; showHeader restores it.
        headerLLayout.setVisibility(View.GONE);
    }

    /**
     * 显示头部
     */
    public void showHeader() {
        headerLLayout.setVisibility(View.VISIBLE);
    }


}
