/*
 * Shows suggested companies in a two-column grid that loads more pages as the user scrolls, using
 * view models scoped to the hosting activity. The list, loading status and follow results arrive
 * through LiveData observers registered in onCreateView, and each observer updates the views or
 * the adapter. Swipe-to-refresh resets the list view model and fetches again. Tapping a company
 * opens its profile screen. Following a company records the tapped position, sends the request,
 * and the company is removed when the follow status comes back.
 */
package com.alranix.citizenchat.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.MobileOtherCompanyProfileActivity;
import com.alranix.citizenchat.adapters.SuggestedCompaniesAdapter;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.models.SuggestedCompany;
import com.alranix.citizenchat.utils.FollowStatus;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.FollowStatusViewModel;
import com.alranix.citizenchat.viewmodels.SuggestedCompaniesViewModel;

import java.util.ArrayList;
import java.util.List;

public class SuggestedCompaniesFragment extends Fragment implements SuggestedCompaniesAdapter.SuggestedCompanyClickListener {
    /**
     * Filled by ButterKnife.bind in onCreateView, so none of these views exist before that call.
     */
    @BindView(R.id.companies_recyclerview)
    RecyclerView suggestedCompaniesRecyclerview;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.companyprofile_views_layout)
    ConstraintLayout companyprofile_views_layout;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    SuggestedCompaniesAdapter suggestedCompaniesAdapter;
    SuggestedCompaniesViewModel suggestedCompaniesViewModel;
    FollowStatusViewModel followStatusViewModel;
    SnackBarUtil snackBarUtil;
    PrefManager prefManager;
    Citizen selectedCard;
    private View view;
    int pagination_number = 0;
    private FragmentManager fragmentManager;
    private EndlessRecyclerViewScrollListener scrollListener;
    CustomLoader customLoader;
    boolean isRecyclerViewInitialized = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_suggested_companies, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        ButterKnife.bind(this, view);
        // Scoped to the activity rather than the fragment, so every fragment instance in the same
        // activity gets the same view model and its list.
        suggestedCompaniesViewModel = ViewModelProviders.of(getActivity()).get(SuggestedCompaniesViewModel.class);
        suggestedCompaniesViewModel.init();
        // The fetch starts before the adapter exists, but the list observer is only registered
        // after initializeRecyclerView below, so the first delivered list always finds an adapter.
        suggestedCompaniesViewModel.fetchCompanyList();
        initializeRecyclerView();
        followStatusViewModel = ViewModelProviders.of(getActivity()).get(FollowStatusViewModel.class);
        followStatusViewModel.init();
        suggestedCompaniesViewModel.getCompanyList().observe(this, new Observer<List<SuggestedCompany>>() {
            @Override
            public void onChanged(List<SuggestedCompany> suggestedCompanies) {
                // Page 1 means a fresh load or a refresh after resetData, so a new adapter and
                // scroll listener are built and the endless-scroll page count starts over.
                if (suggestedCompaniesViewModel.getPaginationNumber()==1){
                    initializeRecyclerView();
                }
                if (suggestedCompaniesAdapter != null) {
                    // A new list instance is passed each time, so an adapter that compares list
                    // instances sees a change even when the view model reuses its own list.
                    suggestedCompaniesAdapter.submitList(new ArrayList<>(suggestedCompanies));
                }


            }
        });
        suggestedCompaniesViewModel.getLoadingStatus().observe(this, new Observer<SuggestedCompaniesViewModel.STATUS>() {
            @Override
            public void onChanged(SuggestedCompaniesViewModel.STATUS status) {
                // Any status without a case here leaves the views unchanged.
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
        followStatusViewModel.getFollowStatusResponse().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A null or empty message shows no snackbar, but the row is still redrawn.
                if (s!=null&&s.length()>0){
                    displaySnackBarUtil(s);
                }
                // Redraws the row whose position followCompany stored in the view model before
                // sending the request.
                suggestedCompaniesAdapter.notifyItemChanged(suggestedCompaniesViewModel.getSelectedPosition());

            }
        });
        followStatusViewModel.getFollowStatusMutableLiveData().observe(getViewLifecycleOwner(), new Observer<FollowStatus>() {
            @Override
            public void onChanged(FollowStatus followStatus) {
                // Any follow status value removes the company, whatever its content.
                suggestedCompaniesViewModel.removeCompany();

            }
        });

     swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
         @Override
         public void onRefresh() {

             empty_msg.setVisibility(View.GONE);
             // The reset runs before the fetch, so the fetch starts from the cleared state and the
             // list observer then sees page 1 and rebuilds the recycler.
             suggestedCompaniesViewModel.resetData();
             suggestedCompaniesViewModel.fetchCompanyList();

         }
     });
        return view;
    }

    /**
     * Builds a SnackBarUtil anchored to the root layout with the server message and keeps it in a
     * field.
     */
    private void displaySnackBarUtil(String responseMessage) {
        snackBarUtil = new SnackBarUtil(getActivity(), companyprofile_views_layout, responseMessage);
    }

    /**
     * While loading, only the spinner is visible: the list and the empty message are hidden.
     */
    public void initiateLoders() {
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        suggestedCompaniesRecyclerview.setVisibility(View.GONE);
    }

    /**
     * Clears all three loading indicators: the spinner, the pull-to-refresh circle and the
     * load-more bar.
     */
    public void onSuccessResponse() {
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        suggestedCompaniesRecyclerview.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        empty_msg.setVisibility(View.GONE);
        if (progressBar!=null){
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * NODATA can follow a later page: with 10 items already shown and page 2 empty, the list stays
     * and only the load-more bar is hidden. With no items at all, the spinner and list give way to
     * the empty message.
     */
    public void noUsersResponse() {

        if (suggestedCompaniesViewModel.getCompanyList().getValue()!= null && suggestedCompaniesViewModel.getCompanyList().getValue().size()>0){
            empty_msg.setVisibility(View.GONE);
            if (progressBar!=null){
                progressBar.setVisibility(View.GONE);
            }
        }
        else {
            if (spinKitView.getVisibility()==View.VISIBLE)
            {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            empty_msg.setVisibility(View.VISIBLE);
            empty_msg.setText(getResources().getText(R.string.empty_company));
            suggestedCompaniesRecyclerview.setVisibility(View.GONE);
        }
        // Runs in both branches, so a refresh that ends with no data still stops the
        // pull-to-refresh circle.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Each call replaces the adapter, so any list shown before is gone until the next submitList.
     */
    public void initializeRecyclerView() {
        suggestedCompaniesAdapter = new SuggestedCompaniesAdapter(getContext(), this);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(),2);
        suggestedCompaniesRecyclerview.setLayoutManager(linearLayoutManager);
        // The cast holds because GridLayoutManager extends LinearLayoutManager.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // This bar stays visible until the next LOADED or NODATA status hides it.
                progressBar.setVisibility(View.VISIBLE);
                suggestedCompaniesViewModel.fetchNextPage();
            }
        };

        suggestedCompaniesRecyclerview.setItemAnimator(new DefaultItemAnimator());
        suggestedCompaniesRecyclerview.setAdapter(suggestedCompaniesAdapter);
        suggestedCompaniesRecyclerview.addOnScrollListener(scrollListener);

    }

    public void logout() {

    }

    @Override
    public void onCompanyclicked(SuggestedCompany suggestedCompany) {
        // The extra keys must match the ones MobileOtherCompanyProfileActivity reads. They carry
        // the user ID, company ID, name, logo and city.
        Intent intent = new Intent(getActivity(), MobileOtherCompanyProfileActivity.class);
        intent.putExtra("companyUserID", suggestedCompany.getUserID());
        intent.putExtra("otherProfilecompanyId", suggestedCompany.getCompanyID());
        intent.putExtra("othersUserName",suggestedCompany.getCompanyName());
        intent.putExtra("otherProfileImage", suggestedCompany.getCompanylogo());
        intent.putExtra("otherProfilecityname", suggestedCompany.getIncCity());
        startActivity(intent);
    }

    @Override
    public void followCompany(int position, SuggestedCompany suggestedCompany) {
        // The position is stored first so the response observers can use getSelectedPosition after
        // the request finishes.
        suggestedCompaniesViewModel.setSelectedIndex(position);
        followStatusViewModel.setCompanyID(suggestedCompany.getCompanyID());
        followStatusViewModel.sendFollowRequest();
    }
}
