/*
 * Hosts a tabbed pager of SendOrdeFragment pages, one per title in the order_status string array.
 * initView reads index, kind_type and order_type from the launching Intent, builds each fragment
 * from the matching status code and the two shared types, then connects the adapter, pager and
 * tabs and selects the starting tab.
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

public class SendOrderActivity extends BaseActivity {


    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    private TabPageAdapter pageAdapter;
    /**
     * Page list handed to TabPageAdapter; its order follows mTitles, so position i pairs title i
     * with status[i].
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private int index = 0;
    private String[] mTitles;
    /**
     * Status code for each tab position; entry i goes to the fragment at page i, so the third tab
     * gets 2.
     */
    private int[] status = {0, 1, 2,3};
    private int kind_type;
    private int order_type;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle(getResources().getString(R.string.str_send_order));
    }
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Tab to open first, 0 when the caller sends no extra; kind_type and order_type also
        // default to 0 and are the same for every page.
        index = getIntent().getIntExtra("index", 0);
        kind_type = getIntent().getIntExtra("kind_type", 0);
        order_type = getIntent().getIntExtra("order_type", 0);
        mTitles = getResources().getStringArray(R.array.order_status);
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(SendOrdeFragment.getInstance(status[i],kind_type,order_type));
        }
        pageAdapter = new TabPageAdapter(getSupportFragmentManager(), mFragments, mTitles);
        // The limit equals the page count (4 titles keep all 4 pages), so switching tabs does not
        // recreate fragments.
        vp_content.setOffscreenPageLimit(mTitles.length);
        vp_content.setAdapter(pageAdapter);
        // setupWithViewPager builds the tabs from the adapter's titles, so it must follow
        // setAdapter and come before the getTabAt selection.
        tl_tabs.setupWithViewPager(vp_content);
        tl_tabs.getTabAt(index).select();
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_order;
    }
}
