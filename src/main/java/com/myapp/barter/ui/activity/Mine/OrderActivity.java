/*
 * Shows orders in tabs, one OrderFragment for each title in the order_status string array. Each
 * fragment gets a status from status[] by tab position, plus kind_type and order_type read from
 * the launching intent. The same intent pair also picks the toolbar title, and the index extra
 * chooses which tab is selected at start.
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

public class OrderActivity extends BaseActivity{
    /**
     * Tab selected at start. It defaults to 0 and must lie within 0 to tab count minus one.
     */
    private int index=0;
    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;
    @BindView(R.id.vp_content)
    ViewPager vp_content;

    private String[] mTitles;
    private ArrayList<Fragment> mFragments=new ArrayList<>();
    private TabPageAdapter pageAdapter;
    /**
     * Status passed to the fragment at each tab position. The order_status array must have no more
     * than four entries, or status[i] goes out of range.
     */
    private int status[]={0,1,2,3 };
    private int kind_type;
    private int order_type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        // Placeholder title that initView replaces according to kind_type and order_type.
        setTitle(getResources().getString(R.string.str_my_order));
    }
    @Override
    public void initView() {
        index=getIntent().getIntExtra("index",0);
        kind_type = getIntent().getIntExtra("kind_type",0);
        order_type = getIntent().getIntExtra("order_type",0);
        mTitles=getResources().getStringArray(R.array.order_status);
        // Missing extras give kind_type 0 and order_type 0, which fail all three tests and fall to
        // the last title. For example, kind_type 2 with order_type 1 also lands there.
        if (kind_type == 1 && order_type == 0){
            setTitle(getResources().getString(R.string.str_my_order));
        }else if (kind_type == 2 && order_type == 0){
            setTitle("交易订单列表");
        }else if (kind_type ==1 && order_type == 1){
            setTitle("购买订单列表");
        }else {
            setTitle("发货订单列表");
        }
        for (int i=0;i<mTitles.length;i++){
            mFragments.add(OrderFragment.getInstance(status[i],kind_type,order_type));
        }
        pageAdapter=new TabPageAdapter(getSupportFragmentManager(),mFragments,mTitles);
        // A limit equal to the tab count keeps every fragment alive once it is created, so swiping
        // between tabs does not recreate them.
        vp_content.setOffscreenPageLimit(mTitles.length);
        vp_content.setAdapter(pageAdapter);
        // Tabs are built from the adapter's titles here, so getTabAt can only find a tab after
        // this call. An index outside the tab range makes getTabAt return null.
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
}
