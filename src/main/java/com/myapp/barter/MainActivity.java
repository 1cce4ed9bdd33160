/*
 * Runs the app's main screen: a four-page pager of fragments switched by a bottom radio group,
 * plus a separate publish button. initView creates the fragment list and listens to the radio
 * group, and initData then fills the list from the tab titles and attaches the adapter. Radio
 * checks move the pager through onCheckedChanged, and page changes check the matching button
 * through MyOnPageChangeListener, so the two stay in step either way. Back must be pressed twice
 * within two seconds to exit.
 */
package com.myapp.barter;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.util.StatusBarUtil;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.core.base.BaseFragmentPageAdapter;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.core.helper.UserHelper;
import com.myapp.barter.ui.activity.BarterCenter.BarterCenterFragment;
import com.myapp.barter.ui.activity.Message.MessageTabFragment;
import com.myapp.barter.ui.activity.Mine.AuthenticationActivity;
import com.myapp.barter.ui.activity.Mine.LoginActivity;
import com.myapp.barter.ui.activity.Mine.MineFragment;
import com.myapp.barter.ui.activity.Publish.PublishActivity;
import com.myapp.barter.ui.activity.home.HomeFragment;
import com.myapp.barter.view.NoScrollViewPager;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.vpage_main)
    NoScrollViewPager vpage_main;
    @BindView(R.id.rg_oper)
    RadioGroup rg_oper;
    @BindView(R.id.rd_home)
    RadioButton rd_home;
    @BindView(R.id.rd_barter_center)
    RadioButton rd_barter_center;
    @BindView(R.id.rd_publish)
    RadioButton rd_publish;
    @BindView(R.id.rd_message)
    RadioButton rd_message;
    @BindView(R.id.rd_mine)
    RadioButton rd_mine;
    @BindView(R.id.tv_publish)
    TextView tv_publish;


    /**
     * Pages in pager order; indexes 0 to 3 must match the radio ids used in onCheckedChanged and
     * onPageSelected.
     */
    private ArrayList<Fragment> mFragments;
    private BaseFragmentPageAdapter mBaseFragmentPageAdapter;
    private String[] mTitles;
    /**
     * Time in milliseconds of the last back press that only showed the exit toast; starting at 0
     * makes the first press always take the toast branch.
     */
    private long firstTime = 0;

    @Override
    protected void init(@Nullable final Bundle savedInstanceState) {
        super.init(savedInstanceState);
        //修改状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            StatusBarUtil.StatusBarLightMode(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // initData adds the four fragments to this list, so this method has to run before it.
        mFragments = new ArrayList<>();
        rg_oper.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {
        // The tab array needs at least four entries; a shorter array makes the indexing below
        // throw.
        mTitles = getResources().getStringArray(R.array.tab);
        mFragments.add(HomeFragment.getInstance(mTitles[0]));
        mFragments.add(BarterCenterFragment.getInstance(mTitles[1]));
        mFragments.add(MessageTabFragment.getInstance(mTitles[2]));
        mFragments.add(MineFragment.getInstance(mTitles[3]));
        mBaseFragmentPageAdapter = new BaseFragmentPageAdapter(getSupportFragmentManager(), mFragments);
        // A limit of 3 with four pages keeps every other page alive beside the current one, so
        // switching tabs does not recreate fragments.
        vpage_main.setOffscreenPageLimit(3);
        vpage_main.setNoScroll(true);
        vpage_main.setAdapter(mBaseFragmentPageAdapter);
        vpage_main.addOnPageChangeListener(new MyOnPageChangeListener());
        vpage_main.setCurrentItem(0);
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    @OnClick(R.id.tv_publish)
    public void onClick(View v) {
        if (v == tv_publish) {
            // Publishing needs a logged-in user whose is_auth is 1; a logged-in user with any
            // other value is sent to authentication, and a guest to login. The same slide
            // transition follows whichever screen is started.
            if (isLogin()) {
                if (UserHelper.getUserInfo().getUser().getIs_auth() == 1) {
                    startActivity(new Intent(this, PublishActivity.class));
                } else {
                    startActivity(new Intent(this, AuthenticationActivity.class));
                }
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
            this.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps each tab button to its page with no scroll animation; rd_publish has no case, so
        // checking it leaves the pager where it is.
        switch (checkedId) {
            case R.id.rd_home:
                vpage_main.setCurrentItem(0, false);
                break;
            case R.id.rd_barter_center:
                vpage_main.setCurrentItem(1, false);
                break;
            case R.id.rd_message:
                vpage_main.setCurrentItem(2, false);
                break;
            case R.id.rd_mine:
                vpage_main.setCurrentItem(3, false);
                break;
        }

    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // For example, a press at 10,000 ms with firstTime 0 shows the toast and stores 10,000; a
        // press at 11,500 (gap 1,500) exits, while one at 12,500 (gap 2,500) only toasts again. A
        // gap of exactly 2,000 also exits.
        if (secondTime - firstTime > 2000) {
            ToastyHelper.toastyNormal(this, "再按一次退出程序");
            firstTime = secondTime;
        } else {
            AppManager.getAppManager().AppExit(this);
            super.onBackPressed();
        }


    }

    /**
     * Mirrors page changes back onto the radio group; checking a button that is already checked
     * does not fire onCheckedChanged again, so the pager and the group do not call each other in a
     * loop.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    rg_oper.check(R.id.rd_home);
                    break;
                case 1:
                    rg_oper.check(R.id.rd_barter_center);
                    break;
                case 2:
                    rg_oper.check(R.id.rd_message);
                    break;
                case 3:
                    rg_oper.check(R.id.rd_mine);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


}
