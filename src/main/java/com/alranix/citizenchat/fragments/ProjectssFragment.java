/*
 * Hosts a two-tab pager of project lists and reads an optional starting context from its
 * arguments. onCreateView binds the views and decodes the "object" argument as a DailyMoment or a
 * NewsFeed, depending on "isFrom". It then builds the pager adapter on the child fragment manager
 * and links the tab strip to it. The decoded object and isFrom stay in fields and are exposed
 * through getters. The add-moment button opens AddDailyMomentActivity.
 */
package com.alranix.citizenchat.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.AddDailyMomentActivity;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.models.NewsFeed;

import java.util.ArrayList;
import java.util.List;

public class ProjectssFragment extends Fragment {
    @BindView(R.id.tab_homepage)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_homepage)
    ViewPager viewPager;
    @BindView(R.id.addMoment)
    FrameLayout addMoment;

    private FragmentManager fragmentManager;

    String userID;
    PrefManager prefManager;
    boolean data;
    String isFrom;
    String storyID;
    String newsID;
    ProjectssFragment.ViewPagerAdapter adapter;
    View view;
    DailyMoment dailyMoment;
    NewsFeed newsFeed;

    public ProjectssFragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_cc_projects, container, false);
        // The pager adapter uses this fragment's child manager, so its pages belong to this
        // fragment rather than to the activity.
        fragmentManager = getChildFragmentManager();

        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        // Missing arguments become an empty bundle, so isFrom reads as null and neither object is
        // decoded.
        Bundle bundle = getArguments() != null ? getArguments() : new Bundle();
        Gson gson = new Gson();
        isFrom = bundle.getString("isFrom", null);
        // At most one of dailyMoment and newsFeed is filled, chosen by isFrom; any other value
        // leaves both null. The JSON under "object" must match the chosen model class.
        if (isFrom != null && isFrom.equals("MOMENT")) {
            dailyMoment = gson.fromJson(bundle.getString("object"), DailyMoment.class);
        } else if(isFrom != null && isFrom.equals("NEWS")){
            newsFeed = gson.fromJson(bundle.getString("object"), NewsFeed.class);
        }

        // Runs after ButterKnife.bind, because the pager and tab fields stay null until binding
        // has happened.
        tabCustomization();
        return view;
    }

    private void tabCustomization() {
        setupViewPager(viewPager);
        // The adapter is set first because the tab strip builds one tab per adapter page, labelled
        // from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

    }

    public String getIsFrom()
    {
        return isFrom;
    }

    public DailyMoment getDailyMoment()
    {
        return dailyMoment;
    }

    public NewsFeed getNewsFeed()
    {
        return newsFeed;
    }

    public String getNewsID()
    {
        return newsID;
    }

    public void setupViewPager(ViewPager viewPager) {

        // Each call makes a new adapter with new page instances, and the titles come from string
        // resources in the same order as the pages.
        adapter = new ProjectssFragment.ViewPagerAdapter(fragmentManager);

        adapter.addFragment(new CcProjectsFragment(), getString(R.string.projects));
        adapter.addFragment(new TrendingProjectsFragment(), getString(R.string.trending));

        viewPager.setAdapter(adapter);
        // The limit is larger than the two pages, so neither page is destroyed while the other is
        // shown.
        viewPager.setOffscreenPageLimit(3);
        // The starting page depends on isFrom: "NEWS" requests index 2, while "MOMENT", null and
        // any other value open index 0.
        if(isFrom != null && isFrom.equals("NEWS")) {
            viewPager.setCurrentItem(2);
        } else if(isFrom != null && isFrom.equals("MOMENT")) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(0);
        }

    }

    @OnClick(R.id.imgv_backarrow)
    public void gotoHomepage() {
    }

    @OnClick(R.id.addMoment)
    public void AddMoment() {
        // No extras are passed, and startActivity delivers no result, so this launch never reaches
        // onActivityResult.
        Intent intent = new Intent(getActivity(), AddDailyMomentActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Keeps pages and titles in two parallel lists, and addFragment appends to both so one index
     * names the same page in each. getItem hands back the prebuilt instance rather than creating
     * one, and getCount follows the list size. Pages are added before the adapter reaches the
     * pager, and the order of addFragment calls fixes the tab order.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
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
}
