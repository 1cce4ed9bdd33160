/*
 * Supplies a ViewPager with the given fragments, position i showing the fragment at index i; the
 * list is kept, not copied.
 */
package com.myapp.barter.core.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a ViewPager, one per fragment, in list order.
 */
public class BaseFragmentPageAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> mFragments;

    public BaseFragmentPageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position at or beyond the list size throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
