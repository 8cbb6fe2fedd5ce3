/*
 * Shows a two-page pager of active and ended job lists under custom-styled tab headers, and turns
 * sort-filter choices from a dialog into bus events tagged with the current tab index.
 * onCreateView binds the views, then tabCustomization builds the adapter, links the tabs, swaps in
 * custom header views and registers the selection listener. That listener keeps selectedtabindex
 * and the header colours in step with the pager. onSortfilterSelected reads selectedtabindex to
 * post one JobFilterSelected per chosen filter. The home image and the back key both open
 * PostJobsActivity, and the back key also finishes the current activity.
 */
package com.alranix.citizenchat.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.PostJobsActivity;
import com.alranix.citizenchat.adapters.CitizenJobAdapter;
import com.alranix.citizenchat.alerts.JobsDialog;
import com.alranix.citizenchat.events.JobFilterSelected;
import com.alranix.citizenchat.helpers.PrefManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostedJobListFragment extends Fragment implements CitizenJobAdapter.JobItemClickListener, JobsDialog.RecentClickListener {

    private View view;
    private FragmentManager fragmentManager;
    @BindView(R.id.viewpager_jobs)
    ViewPager viewPager;
    ViewPagerAdapterJobs adapter;
    public int selectedtabindex = 0;
    @BindView(R.id.tab_jobs)
    TabLayout tabLayout;
    public Typeface tf;
    PrefManager prefManager;
    String FullTime;
    EventBus bus;
    /**
     * Keeps selectedtabindex current for onSortfilterSelected and swaps header styling between the
     * newly selected tab and the one it replaced.
     */
    private TabLayout.OnTabSelectedListener OnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int textTabSelectedPosition = tab.getPosition();
            selectedtabindex = textTabSelectedPosition;
            adapter.SetOnSelectView(tabLayout, textTabSelectedPosition);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            int textTabUnselectedPosition = tab.getPosition();
            adapter.SetUnSelectView(tabLayout, textTabUnselectedPosition);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    public PostedJobListFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_post_job_list, container, false);
        // Pages are attached to this fragment's child manager, so they go with this fragment.
        fragmentManager = getChildFragmentManager();
        // Must run before tabCustomization, since viewPager and tabLayout stay null until bound.
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Set before tabCustomization because getTabView applies tf to each header.
        tf = ResourcesCompat.getFont(getContext(), R.font.roboto_bold);

        tabCustomization();
        bus = EventBus.getDefault();


        return view;
    }

    @OnClick(R.id.home_image)
    public void homepageClicked() {
        Intent i = new Intent(getActivity(), PostJobsActivity.class);
        startActivity(i);

    }

    private void tabCustomization() {
        setupViewPager(viewPager);
        // Creates one tab per adapter page from getPageTitle, so the custom views below can only
        // be set after this call.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // The custom view replaces the default tab content; SetOnSelectView and
            // SetUnSelectView later expect it to contain tabText.
            View view = adapter.getTabView(tabLayout, i);
            tab.setCustomView(view);
        }

        // Registered after the custom views exist, because the listener looks them up; tab 0's
        // initial styling comes from getTabView instead.
        tabLayout.addOnTabSelectedListener(OnTabSelectedListener);
    }

    public void setupViewPager(ViewPager viewPager) {

        adapter = new ViewPagerAdapterJobs(fragmentManager);
        adapter.addFragment(new ActiveJobListFragment(), getString(R.string.activejobs));
        adapter.addFragment(new EndedJobListFragment(), getString(R.string.endedjobs));
        viewPager.setAdapter(adapter);
        // Keeps every page other than the visible one alive: with 2 pages the limit is 1, and with
        // 3 pages it would be 2; a single page still gets 1.
        int limit = (adapter.getCount() > 1 ? adapter.getCount() - 1 : 1);
        viewPager.setOffscreenPageLimit(limit);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is needed for the key listener below to receive the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP keeps one press from starting PostJobsActivity twice;
                // returning true consumes the key, while other keys pass through.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    Intent i = new Intent(getActivity(), PostJobsActivity.class);
                    startActivity(i);
                    getActivity().finish();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onJobItemClick(int position, View view) {

    }

    @Override
    public void onSortfilterSelected(Boolean byFirst, Boolean bySecond, Boolean byThird, Boolean byFourth) {
        // Selecting the current tab again reaches onTabReselected, which does nothing; each flag
        // is unboxed, so none may be null.
        selectedtab(selectedtabindex);
        // Every true flag posts its own event, so byFirst and byThird both true gives two events,
        // with filter types 0 and 2, for the same tab index.
        if (byFirst){
            eventmethd(selectedtabindex,0);
        }
        if (bySecond){
            eventmethd(selectedtabindex,1);
        }
        if (byThird){
            eventmethd(selectedtabindex,2);
        }
        if (byFourth){
            eventmethd(selectedtabindex,3);
        }

    }

    public void selectedtab(int position)

    {

        // position must be a valid tab index, or getTabAt yields null and select() fails.
        tabLayout.getTabAt(position).select();

    }


    public void eventmethd(int indexval, int filtertype){
        EventBus.getDefault().post(new JobFilterSelected(indexval, filtertype));
    }

    /**
     * Non-static so it can use the fragment's context, activity, tf and selectedtabindex; the two
     * lists are parallel, with title i naming page i.
     */
    class ViewPagerAdapterJobs extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();


        public ViewPagerAdapterJobs(FragmentManager fm) {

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

        public View getTabView(TabLayout tabLayout, int position) {
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.custom_job_single_tab, tabLayout, false);
            TextView tabText = tab.findViewById(R.id.tabText);
            tabText.setText(getPageTitle(position));


            // Position 0 gets the selected look because the pager opens on its first page and the
            // selection listener does not fire for that initial state.
            if (position == 0) {
                tabText.setTextColor(getActivity().getResources().getColor(R.color.white));
                tab.setBackground(getActivity().getResources().getDrawable(R.drawable.background_removeblue));

            } else {
                tabText.setTextColor(getActivity().getResources().getColor(R.color.black));
            }

            tabText.setTypeface(tf);

            return tab;
        }


        @Override
        public CharSequence getPageTitle(int position) {

            return mFragmentTitleList.get(position);
        }

        /**
         * Also records the position in selectedtabindex, matching what the listener already
         * stored.
         */
        public void SetOnSelectView(TabLayout tabLayout, int position) {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            selectedtabindex = position;
            View selected = tab.getCustomView();
            TextView tabText = selected.findViewById(R.id.tabText);
            tabText.setTextColor(getActivity().getResources().getColor(R.color.white));
            tab.getCustomView().setBackground(getActivity().getResources().getDrawable(R.drawable.background_removeblue));

        }

        public void SetUnSelectView(TabLayout tabLayout, int position) {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            View selected = tab.getCustomView();
            TextView tabText = selected.findViewById(R.id.tabText);
            tabText.setTextColor(getActivity().getResources().getColor(R.color.black));
            ConstraintLayout linearTab = (ConstraintLayout) selected.findViewById(R.id.linearTab);

            // The grey border background marks an unselected tab, undoing the blue background set
            // on selection.
            tab.getCustomView().setBackground(getActivity().getResources().getDrawable(R.drawable.grey_square_border));

        }

    }


}
