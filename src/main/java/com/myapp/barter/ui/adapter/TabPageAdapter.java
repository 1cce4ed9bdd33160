/*
 * Adds tab titles to the base fragment pager. getPageTitle reads mTitles by position, so the
 * titles must follow the fragments' order and be at least as many as the fragments.
 */
package com.myapp.barter.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.myapp.barter.core.base.BaseFragmentPageAdapter;

import java.util.ArrayList;

/**
 * Pages with titles, for a TabLayout set up with the pager.
 */
public class TabPageAdapter extends BaseFragmentPageAdapter {

    private final String[] mTitles;

    public TabPageAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm, fragments);
        mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
