/*
 * Shows the signed-in HR user's company header above four edit tabs. onCreateView builds the pager
 * with the child fragment manager, then sets the stored company id on a view model scoped to this
 * fragment and starts its load. It observes the company live data with the view lifecycle, so each
 * emitted Company passes through showUserData. onResume fetches again when PrefManager's
 * profile-edit flag is set and clears that flag, and the edit button opens CompanyProfileEdit.
 */
package com.alranix.citizenchat.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.CompanyProfileEdit;
import com.alranix.citizenchat.adapters.BottomNavigationViewPagerAdapter;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Company;
import com.alranix.citizenchat.viewmodels.CompanyProfileViewModel;

/**
 * Own company profile of an HR account: tab 4 of NavigationActivity, and the page shown when a
 * link or comment leads to the user's own company. The header comes from CompanyProfileViewModel
 * for the stored company id, as on MobileOtherCompanyProfileActivity; the tabs are the company's
 * editable about, contact, products and jobs pages, as on CompanyProfileEdit.
 */
public class MobileMyCompanyProfileFragment extends Fragment {
    @BindView(R.id.imgv_profilepic)
    ImageView companyLogo;
    @BindView(R.id.companyNameTextView)
    TextView companyNameTV;
    @BindView(R.id.tv_city)
    TextView cityName;
    @BindView(R.id.tv_country)
    TextView countryname;
    @BindView(R.id.tv_connections)
    TextView connections;
    @BindView(R.id.tv_profileLikes)
    TextView likesCount;
    @BindView(R.id.tv_profileVisits)
    TextView profileVisitCount;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    PrefManager prefManager;
    CompanyProfileViewModel companyProfileViewModel;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mobile_my_company_profile, container, false);
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();

        // Calling setupWithViewPager before setAdapter still works, because the TabLayout listens
        // for the adapter change and builds its tabs when the adapter arrives.
        tabLayout.setupWithViewPager(viewPager);
        BottomNavigationViewPagerAdapter adapter = new BottomNavigationViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new CompanyAboutEditFragment(), getString(R.string.about));
        adapter.addFragment(new CompanyContactEditFragment(), getString(R.string.pd_contact));
        adapter.addFragment(new CompanyProductsEditFragmentMain(), getString(R.string.productsTab));
        adapter.addFragment(new CompanyJobsEditFragment(), getString(R.string.jobs));
        viewPager.setAdapter(adapter);
        // With four pages a limit of 3 keeps every page fragment alive once created; for example,
        // from page 0, pages 1 to 3 all stay within reach.
        viewPager.setOffscreenPageLimit(3);

        // setCompanyID must come before init, which fetches at once.
        companyProfileViewModel = ViewModelProviders.of(this).get(CompanyProfileViewModel.class);
        companyProfileViewModel.setCompanyID(prefManager.getCompanyId());
        companyProfileViewModel.init();
        // getViewLifecycleOwner ties the observer to this view, so a recreated view does not leave
        // an old observer writing to detached TextViews.
        companyProfileViewModel.getCompanyProfileMutableLiveData().observe(getViewLifecycleOwner(), new Observer<Company>() {
            @Override
            public void onChanged(Company company) {
                showUserData(company);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the edit screen reloads the header.
        if (prefManager.getProfileEditStatus() && companyProfileViewModel != null) {
            prefManager.setProfileEditStatus(false);
            companyProfileViewModel.fetchCompanyInfo();
        }
    }

    /**
     * Null values and the literal string "null" leave the view's text as it is.
     */
    public void showUserData(Company profile) {
        // A null company draws nothing, and without an activity there is no context for the Glide
        // call below.
        if (profile == null || getActivity() == null) {
            return;
        }
        if (profile.getCompanyName() != null && !profile.getCompanyName().equals("null")) {
            companyNameTV.setText(profile.getCompanyName());
        }
        if (profile.getIncCity() != null && !profile.getIncCity().equals("null")) {
            cityName.setText(profile.getIncCity());
        }
        if (profile.getIncCountry() != null && !profile.getIncCountry().equals("null")) {
            countryname.setText(profile.getIncCountry());
        }
        // The counts are always written, with no null or "null" check; for example, a follow count
        // of 12 sets the text "12".
        connections.setText(String.valueOf(profile.getFollowCount()));
        likesCount.setText(String.valueOf(profile.getProfileLikeCount()));
        profileVisitCount.setText(String.valueOf(profile.getProfileViewCount()));
        // The application context keeps the request from being tied to the activity. With no error
        // or fallback drawable set, the avatar placeholder shows until the logo loads, and also
        // when the logo is null.
        GlideApp.with(getActivity().getApplicationContext())
                .load(profile.getCompanylogo())
                .fitCenter()
                .placeholder(R.drawable.avatar)
                .into(companyLogo);
    }

    @OnClick(R.id.edit_profile_btn)
    public void editProfileClicked() {
        // Opens the edit screen; back here, onResume reloads the header only if the profile-edit
        // flag was set in the meantime.
        Intent intent = new Intent(getActivity(), CompanyProfileEdit.class);
        startActivity(intent);
    }
}
