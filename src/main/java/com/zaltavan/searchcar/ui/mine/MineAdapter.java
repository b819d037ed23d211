/*
 * Serves the profile pages from the list that MineFragment builds. The list's size sets the page
 * count, and each position's title comes from TITLES.
 */
package com.zaltavan.searchcar.ui.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the profile tab: 我的找车 then 我的车源, in the order MineFragment adds them.
 */
public class MineAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"我的找车", "我的车源"};

    private List<Fragment> mFragments;

    public MineAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // TITLES has two entries, so the list may hold at most these two pages, in title order.
        return TITLES[position];
    }
}
