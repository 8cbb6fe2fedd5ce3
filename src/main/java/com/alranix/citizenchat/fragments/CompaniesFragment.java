/*
 * Hosts a two-tab pager of company lists, a global page and a near-me page, and tells a page when
 * it becomes the selected one. onCreateView only inflates and binds the views; the pager is filled
 * by setupViewPager when onTabClicked fires, so onTabClicked must come after onCreateView, because
 * it reads the bound viewPager. Selection is reported through
 * IFragmentVisibility.onFragmentVisibility with the strings GLOBAL or NEARME.
 */
package com.alranix.citizenchat.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.interfaces.IFragmentVisibility;
import com.alranix.citizenchat.interfaces.INavigationTabClickListener;

import java.util.ArrayList;
import java.util.List;

public class CompaniesFragment extends Fragment implements INavigationTabClickListener {
    View view;
    @BindView(R.id.companies_viewpager)
    ViewPager viewPager;
    @BindView(R.id.companies_tab_layout)
    TabLayout tabLayout;

    GlobalCompanies globalCompanies;
    CompaniesPagerAdapter adapter;
    ViewPager.OnPageChangeListener onPageChangeListener;
    static boolean openedOnce = false;
    Context mContext;

    NearmeCompaniesFragment  nearmeCompaniesFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_companies, container, false);

        ButterKnife.bind(this,view);





        return view;
    }


    /**
     * Guarded by the adapter field, so only the first call creates the pages. The tabs and the
     * page listener are set up once for each new view.
     */
    public void setupViewPager() {
        if(adapter == null){
            // Uses the activity's support fragment manager, so the page fragments are held by the
            // activity rather than by this fragment.
            adapter = new CompaniesPagerAdapter(getActivity().getSupportFragmentManager());
            globalCompanies = new GlobalCompanies();
            nearmeCompaniesFragment = new NearmeCompaniesFragment();
            // The adding order fixes the positions: global at 0 and near-me at 1, which
            // onPageSelected maps to its two strings.
            adapter.addFragment(globalCompanies, getString(R.string.global_companies));
            adapter.addFragment(nearmeCompaniesFragment, getString(R.string.near_me_companies));
        }
        if(viewPager.getAdapter() == null){
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
            onPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    // instantiateItem returns the fragment for that position, asking getItem when
                    // needed, so the selected page itself is notified; positions other than 0 and
                    // 1 send nothing.
                    IFragmentVisibility iFragmentVisibility = (IFragmentVisibility)adapter.instantiateItem(viewPager,position);
                    if(iFragmentVisibility != null){
                        if(position == 0)
                            iFragmentVisibility.onFragmentVisibility("GLOBAL");
                        else if(position == 1)
                            iFragmentVisibility.onFragmentVisibility("NEARME");
                    }


                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            };
            viewPager.addOnPageChangeListener(onPageChangeListener);
        }


    }

    @Override
    public void onTabClicked() {
        setupViewPager();
        // Runs on every tab click and always notifies the global page, whichever page the pager
        // shows; later swipes are reported by onPageSelected.
        globalCompanies.onFragmentVisibility("GLOBAL");

    }
    /**
     * Two parallel lists, filled by addFragment, give each position its fragment and tab title; a
     * position outside them throws from List.get.
     */
    public class CompaniesPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        int tabCount;


        public CompaniesPagerAdapter(FragmentManager fm) {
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
            // TabLayout.setupWithViewPager reads these titles as the tab labels.
            return  mFragmentTitleList.get(position);
        }
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }
}
