/*
 * Hosts a three-tab job board: full-time, internship and freelance pages sit in a ViewPager. Each
 * tab has a custom view that is restyled as the selection changes. The filter icon and the search
 * field open dialogs that call back into this fragment. The fragment then reselects the current
 * tab and posts one EventBus event per chosen option, tagged with the current tab index. That
 * index is shared by the tab listener, the adapter and the dialog callbacks, and starts at 0 to
 * match the pager's first page.
 */
package com.alranix.citizenchat.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CitizenJobAdapter;
import com.alranix.citizenchat.alerts.CitizenJobSearchDialog;
import com.alranix.citizenchat.alerts.JobsDialog;
import com.alranix.citizenchat.events.JobFilterSelected;
import com.alranix.citizenchat.events.SearchByOppurtunity;
import com.alranix.citizenchat.helpers.PrefManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the adapter click listener and both dialog callbacks, so each dialog can take this
 * fragment as its listener.
 */
public class CitizenJobFragment extends Fragment implements CitizenJobAdapter.JobItemClickListener,
        JobsDialog.RecentClickListener, CitizenJobSearchDialog.JobsearchClickListener {
    private View view;
    private FragmentManager fragmentManager;
    @BindView(R.id.tab_jobs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_jobs)
    ViewPager viewPager;
     @BindView(R.id.imgv_searchfilter)
    ImageView searchfilter;
    ViewPagerAdapterJobs adapter;
    PrefManager prefManager;
    /**
     * Index of the tab the user last selected; both dialog callbacks read it to tag their events.
     */
    public int selectedtabindex=0;
    EventBus bus;
    String FullTime;
    /**
     * Bold font applied to every tab label; it must be loaded before the tab views are built.
     */
    public Typeface tf;
    public CitizenJobFragment()
    {

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_citizen_job,container,false);
        // Uses this fragment's child fragment manager, so the pager's pages follow this
        // fragment's view lifecycle.
        fragmentManager = getChildFragmentManager();
        // Binding must happen before tabCustomization, which reads the bound tab layout and pager.
        ButterKnife.bind(this,view);
        prefManager=PrefManager.getInstance();
        // Keeps the keyboard hidden when the screen opens, even though the layout holds a search
        // field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Loaded before tabCustomization because getTabView applies this font to each label.
        tf = ResourcesCompat.getFont(getContext(),R.font.roboto_bold);
        tabCustomization();
        bus = EventBus.getDefault();
        return view;
    }

    private void tabCustomization() {
        // The adapter must exist before setupWithViewPager, which builds one tab per page from the
        // adapter's titles, and before the loop below, which calls the adapter.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // Replaces each auto-created tab's content with an inflated custom view, so later
        // restyling can find its label.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(tabLayout,i));
        }

        // Added after the custom views are set, since the listener reads each tab's custom view.
        tabLayout.addOnTabSelectedListener(OnTabSelectedListener);
    }


    /**
     * Restyles tabs when the selection changes. Reselecting the current tab does nothing, so the
     * reselect in the dialog callbacks leaves the styling unchanged.
     */
    private TabLayout.OnTabSelectedListener OnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int index = tab.getPosition();
            // SetOnSelectView also sets this field; both writes store the same value.
            selectedtabindex=index;
            adapter.SetOnSelectView(tabLayout,index);
        }
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            int index = tab.getPosition();
            adapter.SetUnSelectView(tabLayout,index);
        }
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    public void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapterJobs(fragmentManager);
        // The order of these calls fixes the page indices 0, 1 and 2 that the posted events carry.
        adapter.addFragment(new FullTimeFragment(),getString(R.string.full_time));
        adapter.addFragment(new InternshipFragment(),getString(R.string.internship));
        adapter.addFragment(new FreelanceFragment(),getString(R.string.freelancer));
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive from any position, so no page is
        // destroyed while switching tabs.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Holds pages and titles in two parallel lists that addFragment keeps aligned by index.
     * getItem returns the stored instance for a position and never creates a new one.
     */
    class ViewPagerAdapterJobs extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapterJobs(FragmentManager manager) {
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
        public View getTabView(TabLayout tabLayout, int position) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.custom_job_single_tab, tabLayout, false);
            TextView view = v.findViewById(R.id.tabText);
            view.setText(getPageTitle(position));
            // Only the first tab starts styled as selected, since the pager opens on page 0 and
            // the listener fires only on later changes. The other tabs keep the layout's own
            // background until they are first unselected.
            if (position == 0) {
                view.setTextColor(getActivity().getResources().getColor(R.color.white));
                v.setBackground(getActivity().getResources().getDrawable(R.drawable.background_removeblue));

            } else {
                view.setTextColor(getActivity().getResources().getColor(R.color.black));

            }
            view.setTypeface(tf);
            return v;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * Turns the label white on the blue background; this relies on the tab having the custom
         * view set in tabCustomization.
         */
        public void SetOnSelectView(TabLayout tabLayout, int tabPos) {
            TabLayout.Tab tab = tabLayout.getTabAt(tabPos);
            selectedtabindex = tabPos;
            TextView view = tab.getCustomView().findViewById(R.id.tabText);
            view.setTextColor(getActivity().getResources().getColor(R.color.white));
            tab.getCustomView().setBackground(getActivity().getResources().getDrawable(R.drawable.background_removeblue));
        }

        /**
         * Turns the label black on the grey bordered background, the look a tab keeps once it is
         * unselected.
         */
        public void SetUnSelectView(TabLayout tabLayout, int tabPos) {
            TabLayout.Tab tab = tabLayout.getTabAt(tabPos);
            View view = tab.getCustomView();
            TextView textView = view.findViewById(R.id.tabText);
            textView.setTextColor(getActivity().getResources().getColor(R.color.black));
            ConstraintLayout constraintLayout = view.findViewById(R.id.linearTab);
            tab.getCustomView().setBackground(getActivity().getResources().getDrawable(R.drawable.grey_square_border));
        }
    }
    @OnClick(R.id.imgv_searchfilter)
    public void filtericonclicked() {
        JobsDialog dialog = new JobsDialog(getContext(), this);
        // A transparent window background lets only the dialog layout's own shape show; the search
        // dialog below does the same.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
    @OnClick(R.id.et_searchfield)
    public void searchclicked() {
        CitizenJobSearchDialog dialog = new CitizenJobSearchDialog(getContext(), this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
    @Override
    public void onJobItemClick(int position, View view) {

    }

    /**
     * Called by JobsDialog. Each true flag posts its own JobFilterSelected event, in the fixed
     * order recent 0, popular 1, applied 2, shortlisted 3. For example, recent and shortlisted on
     * tab 2 post (2,0) and then (2,3). If no flag is true, nothing is posted. The flags are
     * unboxed, so none may be null.
     */
    @Override
    public void onSortfilterSelected(Boolean recent, Boolean popular, Boolean jobsapplied, Boolean shorlisted) {
        selectedtab(selectedtabindex);
if(recent){
    eventmethd(selectedtabindex,0);
}
if( popular)
{
    eventmethd(selectedtabindex,1);
}
if(jobsapplied)
{
    eventmethd(selectedtabindex,2);
}
if(shorlisted)
{
    eventmethd(selectedtabindex,3);
}
    }
    /**
     * Selecting a tab also moves the linked pager to its page. Selecting the tab that is already
     * current only triggers the empty reselect handler.
     */
    public void selectedtab(int tabindex) {
        tabLayout.getTabAt(tabindex).select();

    }

    /**
     * Same pattern as onSortfilterSelected: 0 full, 1 internship, 2 freelance. Each event carries the
     * same filter strings.
     */
    @Override
    public void onsearchjobselected(Boolean fulltime, Boolean internship, Boolean freelance,String countryID, String cityId, String occupationId, String job_expstart, String job_expend) {
        // The three flags are unboxed, as in the sort callback, so none may be null. The filter
        // strings are passed through unchanged.
        selectedtab(selectedtabindex);
        if(fulltime){
            eventmethdselected(selectedtabindex,0,countryID,cityId,occupationId,job_expstart,job_expend);
        }
        if(internship)
        {
            eventmethdselected(selectedtabindex,1,countryID,cityId,occupationId,job_expstart,job_expend);
        }
        if(freelance)
        {
            eventmethdselected(selectedtabindex,2, countryID,cityId,occupationId,job_expstart,job_expend);
        }
    }


    /**
     * Posts on the default bus; each event carries the tab index and the option code.
     */
    public void eventmethd(int tabindex, int position){
        EventBus.getDefault().post(new JobFilterSelected(tabindex, position));
    }
public void eventmethdselected(int tabindex, int position, String countryID, String cityId, String occupationId, String job_expstart, String job_expend){
        EventBus.getDefault().post(new SearchByOppurtunity(tabindex,position,countryID,cityId,occupationId,job_expstart,job_expend));
}

}
