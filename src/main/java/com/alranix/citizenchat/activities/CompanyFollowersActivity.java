/*
 * Lists a company's followers in a two-column grid driven by CompanyFollowersViewModel LiveData.
 * onCreate observes the user list, rebuilding the adapter whenever the view model reports page 1
 * and submitting a copy of the list, and observes a loading status that switches the screen
 * between spinner, list and empty message. Pull-to-refresh resets the view model and fetches
 * again, and scrolling to the end asks it for the next page. Tapping a follower opens their
 * profile; the message button opens a company chat.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CompanyFollowersAdapter;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.viewmodels.CompanyFollowersViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CompanyFollowersActivity extends AppCompatActivity implements CompanyFollowersAdapter.CitizenItemClickListener {


    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.followers_recycleview)
    RecyclerView companyFollowersRecyclerview;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    CompanyFollowersAdapter companyFollowersAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    PrefManager prefManager;
    Citizen selectedCard;

    CompanyFollowersViewModel companyFollowersViewModel;

    CustomLoader customLoader;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_company_followers);
        ButterKnife.bind(this);
        // ViewModelProviders keeps the same view model instance across configuration changes of
        // this activity.
        companyFollowersViewModel = ViewModelProviders.of(this).get(CompanyFollowersViewModel.class);
        companyFollowersViewModel.init();
        companyFollowersViewModel.getUsersList().observe(this, new Observer<List<Citizen>>() {
            @Override
            public void onChanged(List<Citizen> citizenList) {

                // Page 1 is treated as a fresh first load: a new adapter and scroll listener
                // replace the old adapter.
                if (companyFollowersViewModel.getPaginationNumber() == 1) {
                    initializeRecyclerView();
                }
                // If the first list emission comes before any page-1 rebuild, there is no adapter
                // yet and that emission is not shown.
                if (companyFollowersAdapter != null) {
                    // Submits a new ArrayList each time, so the adapter never holds the view
                    // model's own list instance.
                    companyFollowersAdapter.submitList(new ArrayList<>(citizenList));
                }
            }
        });
        companyFollowersViewModel.getLoadingStatus().observe(this, new Observer<CompanyFollowersViewModel.STATUS>() {
            @Override
            public void onChanged(CompanyFollowersViewModel.STATUS status) {
                // Statuses other than these three are ignored; a null status would make the switch
                // throw.
                switch (status) {
                    case LOADING:
                        initiateLoders();
                        break;
                    case LOADED:
                        onSuccessResponse();
                        break;
                    case NODATA:
                        noUsersResponse();
                        break;
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the empty message right away so it does not stay visible during the
                // reload.
                empty_msg.setVisibility(View.GONE);
                companyFollowersViewModel.resetData();
                companyFollowersViewModel.fetchCompanyFollowers();
            }
        });

    }

    public void applyLanguage() {
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        android.content.res.Configuration configuration = new android.content.res.Configuration();
        configuration.locale = myLocale;
        Resources resources = getResources();
        configuration = resources.getConfiguration();
        configuration.locale = myLocale;
        DisplayMetrics dm = resources.getDisplayMetrics();
        resources.updateConfiguration(configuration, dm);
    }

    @OnClick(R.id.imgv_backarrow)
    public void backArrowClicked() {
        // Calls the superclass back handling directly; this class has no onBackPressed override.
        super.onBackPressed();
    }


    public void initiateLoders() {
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        companyFollowersRecyclerview.setVisibility(View.GONE);
    }

    /**
     * Hides both the full-screen spinner and the footer progress bar and stops the pull-to-refresh
     * indicator.
     */
    public void onSuccessResponse() {
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        companyFollowersRecyclerview.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        empty_msg.setVisibility(View.GONE);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void noUsersResponse() {
        // NODATA while items are already listed means paging has reached the end: the list stays
        // and only the footer progress is hidden.
        if (companyFollowersViewModel.getUsersList().getValue() != null && companyFollowersViewModel.getUsersList().getValue().size() > 0) {
            empty_msg.setVisibility(View.GONE);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } else {
            if (spinKitView.getVisibility() == View.VISIBLE) {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            empty_msg.setVisibility(View.VISIBLE);
            // With nothing listed, the view model's error message takes the list's place.
            empty_msg.setText(companyFollowersViewModel.getErrorMessage());
            companyFollowersRecyclerview.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setRefreshing(false);

    }

    /**
     * Creates a new adapter and adds a new scroll listener; each call adds one more listener to
     * the view.
     */
    public void initializeRecyclerView() {
        companyFollowersAdapter = new CompanyFollowersAdapter(this, this);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        companyFollowersRecyclerview.setLayoutManager(mLayoutManager);
        // GridLayoutManager extends LinearLayoutManager, so this cast always succeeds.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView recyclerView) {
                // The footer progress bar stays visible until the next LOADED or NODATA status
                // hides it.
                progressBar.setVisibility(View.VISIBLE);
                companyFollowersViewModel.fetchNextPage();
            }
        };
        companyFollowersRecyclerview.setItemAnimator(new DefaultItemAnimator());
        companyFollowersRecyclerview.setAdapter(companyFollowersAdapter);
        companyFollowersRecyclerview.addOnScrollListener(scrollListener);
    }


    @Override
    public void onCitizenClick(int position, Citizen selectedCitizen) {
        Intent intent = new Intent(this, OtherprofileActivity.class);
        intent.putExtra("otherProfileUsedId", selectedCitizen.getUserID());
        intent.putExtra("otherProfileFriendstatus", selectedCitizen.getFriend_status());
        intent.putExtra("othersUserName", selectedCitizen.getUser_Name());
        intent.putExtra("otherProfileImage", selectedCitizen.getUser_profilephoto_Url());
        intent.putExtra("otherProfileoccupationname", selectedCitizen.getUser_occupationname());
        intent.putExtra("otherProfilecityname", selectedCitizen.getCityname());
        // Only an account type that maps to PREMIUM sets the flag to true; all others send false.
        if (AccountType.get(selectedCitizen.getAccountType()) == AccountType.PREMIUM) {
            intent.putExtra("isPremiumUser", true);
        } else {
            intent.putExtra("isPremiumUser", false);
        }
        startActivity(intent);
    }

    @Override
    public void onSendMessageClicked(Citizen selectedCitizen) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("userName", selectedCitizen.getUser_Name());
        intent.putExtra("profilepic", selectedCitizen.getUser_profilephoto_Url());
        // The chat address is the user id plus the XMPP domain.
        intent.putExtra("friendJID", selectedCitizen.getUserID() + "@xmpp.example");
        intent.putExtra("isChatWithCompany", true);
        intent.putExtra("relationstatus", selectedCitizen.getRelationshipStatus());
        startActivity(intent);
    }
}
