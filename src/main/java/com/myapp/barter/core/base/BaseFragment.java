/*
 * Base page that keeps its host activity, builds its view and loading indicator, and defers
 * loadingData until the page is really on screen. lazyLoad combines three checks: mViewCreated,
 * set in onActivityCreated; the page's visibility hint together with its parent page's; and
 * mDataLoaded, which stops a second load. onDestroyView clears both flags, so a page whose view is
 * rebuilt loads once more.
 */
package com.myapp.barter.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.myapp.barter.core.eventbus.Event;
import com.myapp.barter.core.helper.EventBusHelper;
import com.yobo.third_sdk.view.kprogresshud.KProgressHUD;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base page. onCreateView inflates and binds the layout, makes the loading indicator, then runs
 * initView and initData; loadingData runs once, the first time the page is shown.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    public String mTitle;
    public KProgressHUD hud;
    private boolean mViewCreated;
    private boolean mDataLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the page is attached to an Activity, and createHud relies on it.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Unlike in BaseActivity, the indicator exists before initView, so both initView and
        // initData may use it.
        hud = BaseActivity.createHud(mActivity);
        initView(view, savedInstanceState);
        initData();
        if (isRegisterEventBus()) {
            EventBusHelper.register(this);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewCreated = true;
        // Covers a page that is already visible when its view is ready; a hint that arrived
        // earlier did nothing because there was no view yet.
        lazyLoad();
    }

    /**
     * A page inside another page is shown only while both are; showing the outer page may show
     * its inner one.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
        // Children are reached only once the view exists; each child rechecks its own state, and
        // that check reads this page's hint.
        if (mViewCreated) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseFragment) {
                    ((BaseFragment) child).lazyLoad();
                }
            }
        }
    }

    private void lazyLoad() {
        Fragment parent = getParentFragment();
        // Only the direct parent is checked. Example: a page with hint true inside a parent with
        // hint false stays unloaded until the parent's setUserVisibleHint(true) reruns it.
        boolean shown = getUserVisibleHint() && (parent == null || parent.getUserVisibleHint());
        if (mViewCreated && shown && !mDataLoaded) {
            mDataLoaded = true;
            loadingData();
        }
    }

    public abstract int getLayoutId();

    public abstract void initView(View view, Bundle savedInstanceState);

    public void initData() {
    }

    public void loadingData() {
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        receiveEvent(event);
    }

    protected void receiveEvent(Event event) {
    }

    public void configRecycleView(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public boolean isLogin() {
        return BaseActivity.signedIn();
    }

    @Override
    public void onDestroyView() {
        if (isRegisterEventBus()) {
            EventBusHelper.unregister(this);
        }
        hud.dismiss();
        mViewCreated = false;
        mDataLoaded = false;
        super.onDestroyView();
    }
}
