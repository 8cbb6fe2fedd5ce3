/*
 * Holds an ordered list of fragments and a parallel list of titles for a view pager. addFragment
 * appends to both lists, and getItem, getCount and getPageTitle read them by the same index. Pages
 * must be added before the pager asks for them, because the count comes straight from the list.
 */
package com.alranix.citizenchat.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of NavigationActivity's bottom bar, in the order they are added. A FragmentPagerAdapter
 * keeps every page once created, so instantiateItem hands back the attached fragment of a position.
 */
public class BottomNavigationViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public BottomNavigationViewPagerAdapter(FragmentManager fm) {
        // Uses the single-argument FragmentPagerAdapter constructor, unlike
        // CompanyViewpagerAdapter, which asks for resume-only behavior.
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
