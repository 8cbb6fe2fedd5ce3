package com.alranix.citizenchat.activities;

import androidx.viewpager.widget.ViewPager;

import com.alranix.citizenchat.R;

import com.alranix.citizenchat.fragments.CompanyProfileLikesFragment;
import com.alranix.citizenchat.fragments.CompanyProfileVisitFragment;

/**
 * Visitors and likes of the signed-in user's company page, in the two tabs of
 * ProfileVisitorsActivity (same layout, bindings and tab styling).
 */
public class CompanyProfileVisitsListActivity extends ProfileVisitorsActivity {

    @Override
    public void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new CompanyProfileVisitFragment(), getString(R.string.visitor_list));
        adapter.addFragment(new CompanyProfileLikesFragment(), getString(R.string.like_list));
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
    }
}
