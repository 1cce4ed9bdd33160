/*
 * Shows exchange orders in tabs, one ExchangeOrderFragment per title in R.array.order_status. Each
 * fragment is filtered by the status at its position plus the kind_type and order_type taken from
 * the intent. The tab named by the "index" extra is selected once the tabs are built.
 */
package com.myapp.barter.ui.activity.Mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.ui.adapter.TabPageAdapter;

import java.util.ArrayList;

/**
 * @describe 交换订单
 */
public class ExchangeOrderActivity extends BaseActivity {
    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;

    @BindView(R.id.vp_content)
    ViewPager vp_content;

    private TabPageAdapter pageAdapter;

    private String[] mTitles;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private int index = 0;

    /**
     * Matched to the titles by position, so the title array may hold at most four entries or
     * status[i] goes out of range.
     */
    private int[] status = {
            0, 1, 2, 3
    };

    private int kind_type;

    private int order_type;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();//初始化toolBar
        showOrHideToolBarNavigation(true);//是否显示返回键
        setTitle(getResources().getString(R.string.str_exchange_order));
    }

    @Override
    public void initView() {
        // Defaults to 0 and must be a valid tab position, or getTabAt returns null and select
        // fails.
        index = getIntent().getIntExtra("index", 0);
        kind_type = getIntent().getIntExtra("kind_type", 0);
        order_type = getIntent().getIntExtra("order_type", 0);
        mTitles = getResources().getStringArray(R.array.order_status);
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(ExchangeOrderFragment.getInstance(status[i], kind_type, order_type));
        }
        pageAdapter = new TabPageAdapter(getSupportFragmentManager(), mFragments, mTitles);
        // A limit equal to the page count keeps every fragment alive, so switching tabs does not
        // rebuild their lists.
        vp_content.setOffscreenPageLimit(mTitles.length);
        vp_content.setAdapter(pageAdapter);
        // Tabs are built from the adapter's page titles, so this must follow setAdapter.
        tl_tabs.setupWithViewPager(vp_content);
        tl_tabs.getTabAt(index).select();
    }

    @Override
    public void initData() {

    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_order;
    }
}
