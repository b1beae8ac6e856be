/*
 * Feeds a ViewPager from two parallel lists set by the caller: the fragments give the pages and
 * their count, and the names give the tab titles at the same positions.
 */
package com.solsavo.com.activity.my.MyOrder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the order tabs of 我的订单: page i shows fragment i under tab name i.
 */
public class MyOrderViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTabNameList = new ArrayList<>();

    public MyOrderViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        // Stores the caller's list itself, so later changes to that list change the pages;
        // notifyDataSetChanged makes the pager read the count again.
        mFragments = fragments;
        notifyDataSetChanged();
    }

    public void setTabNameList(List<String> tabNameList) {
        mTabNameList = tabNameList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the fragments alone, so the name list must be at least as long or
        // getPageTitle throws IndexOutOfBoundsException.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabNameList.get(position);
    }
}
