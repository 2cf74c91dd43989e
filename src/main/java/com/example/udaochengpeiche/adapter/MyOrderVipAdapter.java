/*
 * Backs a ViewPager with fragments and titles held in two parallel lists, so index i of each list
 * belongs to page i.
 */
package com.example.udaochengpeiche.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for the tab screens: pages and their tab titles in the order added.
 */
public class MyOrderVipAdapter extends FragmentPagerAdapter {

    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    public MyOrderVipAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Adds to both lists together so they stay the same length. It does not call
     * notifyDataSetChanged, so pages are best added before the adapter is attached.
     */
    public void addTitleAndFrg(String title, Fragment fragment) {
        titleList.add(title);
        fragmentList.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
