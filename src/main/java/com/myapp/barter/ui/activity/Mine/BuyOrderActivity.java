/*
 * Shows the buyer's orders as swipeable tabs, one list page for each order status. initView reads
 * the starting tab, kind_type and order_type from the launching Intent. It makes one
 * BuyOrderFragment per title in the order_status array and hands them, with the titles, to a
 * TabPageAdapter on the ViewPager. It then links the TabLayout to the pager and selects the
 * requested tab. init only sets up the toolbar and its title.
 */
package com.myapp.barter.ui.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.ui.adapter.TabPageAdapter;

import java.util.ArrayList;

public class BuyOrderActivity extends BaseActivity {

    private int index = 0;

    private int kind_type;

    /**
     * Tab i gets status[i] as its filter, so the titles in order_status line up with these codes
     * by position.
     */
    private int[] status = new int[]{0, 1, 2, 3};
    private TabPageAdapter pageAdapter;

    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;
    private int order_type;


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle(getResources().getString(R.string.str_buy_order));
    }

    @Override
    public void initView() {
        index = getIntent().getIntExtra("index", 0);
        kind_type = getIntent().getIntExtra("kind_type",0);
        order_type = getIntent().getIntExtra("order_type",0);
        mTitles = getResources().getStringArray(R.array.order_status);

        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(BuyOrderFragment.getInstance(status[i],kind_type,order_type));
        }
        pageAdapter = new TabPageAdapter(getSupportFragmentManager(), mFragments, mTitles);
        // A limit equal to the tab count keeps every page's fragment alive while swiping, so lists
        // are not rebuilt on each tab change.
        vp_content.setOffscreenPageLimit(mTitles.length);
        vp_content.setAdapter(pageAdapter);

        tl_tabs.setupWithViewPager(vp_content);
        // Runs after setupWithViewPager because that call creates the tabs from the adapter; the
        // default index 0 opens the first tab.
        tl_tabs.getTabAt(index).select();

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_order;
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }
}
