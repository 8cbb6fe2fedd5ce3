/*
 * Shows a company's likes list as a two-column grid that loads more pages on scroll, reloads on a
 * pull and opens a user's profile on tap. CompanyLikesViewModel supplies the user list, paging
 * number, loading status and error text. Its status decides which of the spinner, list, empty
 * message and footer progress bar is visible. FriendStatusViewModel reports results as messages,
 * shown in a snackbar, after which the item at the likes model's selected position is redrawn.
 * Both view models are scoped to the host activity, so any fragment of that activity that asks for
 * them gets the same instances.
 */
package com.alranix.citizenchat.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.adapters.CompanyvisitorsAdapters;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.models.FriendsCard;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.FriendStatus;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.CompanyLikesViewModel;
import com.alranix.citizenchat.viewmodels.FriendStatusViewModel;

import java.util.ArrayList;
import java.util.List;

public class CompanyProfileLikesFragment extends Fragment implements CompanyvisitorsAdapters.CitizenItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Root view, inflated in onCreateView and returned to the system.
     */
    private View view;
    private FragmentManager fragmentManager;
    CompanyLikesViewModel companyLikesViewModel;
    FriendStatusViewModel friendStatusViewModel;
    @BindView(R.id.recycleviewJobs)
    RecyclerView profileLikesRecyclerview;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.companyprofile_views_layout)
    ConstraintLayout companyprofile_views_layout;
    SnackBarUtil snackBarUtil;

    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;

    /**
     * Null until a first page arrives and initializeRecyclerView builds it; the observers check
     * for that before use.
     */
    CompanyvisitorsAdapters visitorsAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    ArrayList<FriendsCard> jobs;
    ArrayList<FriendsCard> userArrayList;
    PrefManager prefManager;
    Citizen selectedCard;
    int pagination_number = 0;
    CustomLoader customLoader;
    boolean isRecyclerViewInitialized = false;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_company_profile_visit, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        ButterKnife.bind(this, view);
        // Scoped to the activity, so the model and its data outlive this fragment's view.
        companyLikesViewModel = ViewModelProviders.of(getActivity()).get(CompanyLikesViewModel.class);
        companyLikesViewModel.init();
        friendStatusViewModel = ViewModelProviders.of(getActivity()).get(FriendStatusViewModel.class);
        friendStatusViewModel.init();

        // Observed with the fragment as lifecycle owner, so updates arrive only while the fragment
        // is at least started.
        companyLikesViewModel.getUsersList().observe(this, new Observer<List<Citizen>>() {
            @Override
            public void onChanged(List<Citizen> users) {
                // First page: build a fresh adapter and list setup
                if (companyLikesViewModel.getPaginationNumber() == 1){
                    initializeRecyclerView();
                }

                // Lists that arrive before a first page has built the adapter are not shown.
                if (visitorsAdapter != null){
                    // Passes a fresh copy, so the adapter never holds the view model's own list
                    // object.
                    visitorsAdapter.submitList(new ArrayList<Citizen>(users));
                }

            }
        });

        companyLikesViewModel.getLoadingStatus().observe(this, new Observer<CompanyLikesViewModel.STATUS>() {
            @Override
            public void onChanged(CompanyLikesViewModel.STATUS status) {
                // A status not listed here leaves the views as they are.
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

        friendStatusViewModel.getFriendStatusResponse().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String status) {
                // A null or empty message shows no snackbar, but the selected item is still
                // redrawn.
                if (status != null && status.length() > 0) {
                    displaySnackBarUtil(status);
                }
                if (visitorsAdapter != null) {
                    visitorsAdapter.notifyItemChanged(companyLikesViewModel.getSelectedPosition());
                }
            }
        });

        friendStatusViewModel.getFriendStatusMutableLiveData().observe(this, new Observer<FriendStatus>() {
            @Override
            public void onChanged(FriendStatus friendStatus) {
                // Passes each friend status on to the likes model, which owns the list data.
                companyLikesViewModel.setFriendStatus(friendStatus);
            }
        });

        // This anonymous listener, not the fragment's own onRefresh, handles the pull gesture.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the empty message first, so an earlier error does not stay on screen while
                // the list reloads.
                empty_msg.setVisibility(View.GONE);
                companyLikesViewModel.resetData();
                companyLikesViewModel.fetchLikesList();
            }
        });
        return view;
    }

    private void displaySnackBarUtil(String message) {
        // Each message builds a new SnackBarUtil on the root layout; the field keeps only the
        // latest one.
        snackBarUtil = new SnackBarUtil(getActivity(), companyprofile_views_layout, message);
    }

    /**
     * LOADING state: the spinner takes the place of both the list and the empty message.
     */
    public void initiateLoders() {
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        profileLikesRecyclerview.setVisibility(View.GONE);
    }

    /**
     * LOADED state: stops every loading indicator, including the pull-to-refresh circle and the
     * footer bar that onLoadMore shows.
     */
    public void onSuccessResponse() {
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        profileLikesRecyclerview.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        empty_msg.setVisibility(View.GONE);
        if (progressBar != null){
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * NODATA state. If rows are already shown, the list stays and only the footer bar is hidden;
     * if there are none, the model's error text replaces the list. For example, if a later page
     * returns nothing while 40 users are listed, those 40 stay visible.
     */
    public void noUsersResponse() {
        if (companyLikesViewModel.getUsersList().getValue() != null && companyLikesViewModel.getUsersList().getValue().size() > 0) {
                empty_msg.setVisibility(View.GONE);
                if (progressBar != null){
                    progressBar.setVisibility(View.GONE);
                }
        } else {
            if (spinKitView.getVisibility() == View.VISIBLE) {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }

            empty_msg.setVisibility(View.VISIBLE);
            empty_msg.setText(companyLikesViewModel.getErrorMessage());
            profileLikesRecyclerview.setVisibility(View.GONE);
        }

        // Both paths stop the pull-to-refresh animation.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Runs again on each refresh that reaches page 1, replacing the adapter and layout manager, so
     * no rows from before the refresh survive.
     */
    public void initializeRecyclerView() {
        visitorsAdapter = new CompanyvisitorsAdapters(getContext(), this);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        profileLikesRecyclerview.setLayoutManager(layoutManager);
        // The cast holds because GridLayoutManager extends LinearLayoutManager.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The page argument is not used; the view model keeps its own paging number.
                progressBar.setVisibility(View.VISIBLE);
                companyLikesViewModel.fetchNextPage();
            }
        };
        profileLikesRecyclerview.setItemAnimator(new DefaultItemAnimator());
        profileLikesRecyclerview.setAdapter(visitorsAdapter);
        profileLikesRecyclerview.addOnScrollListener(scrollListener);
    }

    public void checkEmptyList() {
        if (jobs.size() == 0) {
            empty_msg.setVisibility(View.VISIBLE);
        } else {
            empty_msg.setVisibility(View.GONE);
        }
    }

    public void logout() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {

    }

    /**
     * The position is not used. The extras carry the user's id, name, photo URL, occupation and
     * city.
     */
    @Override
    public void onCitizenClick(int position, Citizen user) {
        Intent intent = new Intent(getActivity(), OtherprofileActivity.class);
        intent.putExtra("otherProfileUsedId", user.getUserID());
        intent.putExtra("othersUserName", user.getUser_Name());
        intent.putExtra("otherProfileImage", user.getUser_profilephoto_Url());
        intent.putExtra("otherProfileoccupationname", user.getUser_occupationname());
        intent.putExtra("otherProfilecityname", user.getCityname());
        // isPremiumUser is true only when the account type maps to PREMIUM; every other type sends
        // false.
        if (AccountType.get(user.getAccountType()) == AccountType.PREMIUM) {
            intent.putExtra("isPremiumUser", true);
        } else {
            intent.putExtra("isPremiumUser", false);
        }
        startActivity(intent);

    }
}
