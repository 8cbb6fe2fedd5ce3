/*
 * Shows the visitors of a company profile as a two-column grid, fed by CompanyVisitsViewModel and
 * FriendStatusViewModel, both scoped to the host activity. onCreateView binds the views and gets
 * both view models, then observes their live data with the view's lifecycle owner. The list
 * observer builds a fresh adapter and endless-scroll listener when the view model reports page 1,
 * then submits a copy of the list; scrolling near the end requests the next page, and
 * swipe-to-refresh resets the view model and fetches again. Loading status switches between
 * spinner, grid and empty message, while friend-status updates are passed to the list view model
 * and redraw the selected card.
 */
package com.alranix.citizenchat.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.alranix.citizenchat.activities.ChatActivity;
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
import com.alranix.citizenchat.viewmodels.CompanyVisitsViewModel;
import com.alranix.citizenchat.viewmodels.FriendStatusViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe refresh is handled by an anonymous listener set in onCreateView, not by this class's own
 * onRefresh.
 */
public class CompanyProfileVisitFragment extends Fragment implements CompanyvisitorsAdapters.CitizenItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    private FragmentManager fragmentManager;
    private View view;
    PrefManager prefManager;
    Citizen selectedCard;
    CustomLoader customLoader;
    ArrayList<FriendsCard> userArrayList;
    @BindView(R.id.recycleviewJobs)
    RecyclerView profileVisitsRecyclerview;
    CompanyVisitsViewModel companyVisitsViewModel;
    FriendStatusViewModel friendStatusViewModel;
    CompanyvisitorsAdapters visitorsAdapter;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    private EndlessRecyclerViewScrollListener scrollListener;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    int pagination_number = 0;
    boolean isRecyclerViewInitialized = false;
    SnackBarUtil snackBarUtil;
    @BindView(R.id.profile_views_layout)
    ConstraintLayout profile_views_layout;
    ArrayList<FriendsCard> jobs;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;

    public CompanyProfileVisitFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_visitorslist, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        ButterKnife.bind(this, view);
        // Because the provider is keyed to the activity, the same view model instance, with its
        // list and paging state, is returned each time this fragment's view is recreated within
        // that activity.
        companyVisitsViewModel = ViewModelProviders.of(getActivity()).get(CompanyVisitsViewModel.class);
        companyVisitsViewModel.init();
        friendStatusViewModel = ViewModelProviders.of(getActivity()).get(FriendStatusViewModel.class);
        friendStatusViewModel.init();
        // Observers are tied to this fragment's view lifecycle, so they stop getting updates once
        // its view is destroyed.
        companyVisitsViewModel.getUsersList().observe(getViewLifecycleOwner(), new Observer<List<Citizen>>() {
            @Override
            public void onChanged(@Nullable List<Citizen> users) {

                // Page 1 means a first load or a reload after reset, so the adapter and scroll
                // listener are rebuilt; later pages reuse the existing adapter and only submit the
                // grown list.
                if (companyVisitsViewModel.getPaginationNumber() == 1) {
                    initializeRecyclerView();
                }
                // Until page 1 has built the adapter, list updates are ignored here.
                if (visitorsAdapter != null) {
                    // Copying gives the adapter its own list instance, separate from the one held
                    // by the view model.
                    visitorsAdapter.submitList(new ArrayList<>(users));
                }
            }
        });
        companyVisitsViewModel.getLoadingStatus().observe(getViewLifecycleOwner(), new Observer<CompanyVisitsViewModel.STATUS>() {
            @Override
            public void onChanged(@Nullable CompanyVisitsViewModel.STATUS status) {
                // A status other than these three leaves the views as they are.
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
        friendStatusViewModel.getFriendStatusResponse().observe(getViewLifecycleOwner(), new Observer <String>() {
            @Override
            public void onChanged(String status) {
                // A snackbar appears only for a non-empty message, but the selected card is
                // redrawn in every case, so its friend status matches the latest update.
                if (status != null && status.length() > 0) {
                    displaySnackBarUtil(status);
                }
                if (visitorsAdapter != null) {
                    visitorsAdapter.notifyItemChanged(companyVisitsViewModel.getSelectedPosition());
                }
            }
        });
        friendStatusViewModel.getFriendStatusMutableLiveData().observe(getViewLifecycleOwner(), new Observer<FriendStatus>() {
            @Override
            public void onChanged(@Nullable FriendStatus status) {
                // The new friend status is stored on the list view model, which owns the card data
                // the adapter draws.
                companyVisitsViewModel.setFriendStatus(status);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The old empty message is hidden first so it is not visible while the reload
                // runs; resetData is called before fetchLikesList so the fetch starts from the
                // reset state.
                empty_msg.setVisibility(View.GONE);
                companyVisitsViewModel.resetData();
                companyVisitsViewModel.fetchLikesList();
            }
        });
        return view;
    }

    private void displaySnackBarUtil(String errorMessage) {
        // Only construction happens here, anchored to profile_views_layout with the activity as
        // context; the instance is kept in snackBarUtil.
        snackBarUtil = new SnackBarUtil(getActivity(), profile_views_layout, errorMessage);
    }


    /**
     * LOADING state: the spinner replaces both the grid and the empty message.
     */
    public void initiateLoders() {
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        profileVisitsRecyclerview.setVisibility(View.GONE);
    }

    /**
     * LOADED state: besides swapping the spinner for the grid, this stops the swipe-refresh
     * indicator and the bottom progress bar that onLoadMore shows.
     */
    public void onSuccessResponse() {
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        profileVisitsRecyclerview.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        empty_msg.setVisibility(View.GONE);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void noUsersResponse() {
        // If items are already listed, an empty result is treated as the end of paging, so the
        // grid stays and only the bottom progress bar is hidden. Otherwise the view model's error
        // message replaces the grid. The refresh indicator is stopped in both cases.
        if (companyVisitsViewModel.getUsersList().getValue() != null && companyVisitsViewModel.getUsersList().getValue().size() > 0) {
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
            empty_msg.setText(companyVisitsViewModel.getErrorMessage());
            profileVisitsRecyclerview.setVisibility(View.GONE);

        }
        swipeRefreshLayout.setRefreshing(false);
    }

    public void initializeRecyclerView() {
        // Passing this fragment as the listener is what routes card taps to onCitizenClick.
        visitorsAdapter = new CompanyvisitorsAdapters(getContext(), this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        profileVisitsRecyclerview.setLayoutManager(gridLayoutManager);
        // The listener from an earlier build is removed so it stops calling fetchNextPage
        // alongside the new one, which starts its page count afresh.
        if (scrollListener != null) {
            profileVisitsRecyclerview.removeOnScrollListener(scrollListener);
        }
        // GridLayoutManager extends LinearLayoutManager, so this cast always succeeds.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The bottom progress bar stays visible until a LOADED or NODATA status hides it.
                progressBar.setVisibility(View.VISIBLE);
                companyVisitsViewModel.fetchNextPage();
            }
        };
        profileVisitsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        profileVisitsRecyclerview.setAdapter(visitorsAdapter);
        profileVisitsRecyclerview.addOnScrollListener(scrollListener);
    }

    public void checkEmptyList() {
        if (jobs.size() == 0) {
            empty_msg.setVisibility(View.VISIBLE);
        } else {
            empty_msg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCitizenClick(int position, Citizen clickedJob) {
        Intent intent = new Intent(getActivity(), OtherprofileActivity.class);
        intent.putExtra("otherProfileUsedId", clickedJob.getUserID());
        intent.putExtra("othersUserName", clickedJob.getUser_Name());
        intent.putExtra("otherProfileImage", clickedJob.getUser_profilephoto_Url());
        intent.putExtra("otherProfileoccupationname", clickedJob.getUser_occupationname());

        intent.putExtra("otherProfilecityname", clickedJob.getCityname());
        if (AccountType.get(clickedJob.getAccountType()) == AccountType.PREMIUM) {
            intent.putExtra("isPremiumUser", true);
        } else {
            intent.putExtra("isPremiumUser", false);
        }
        startActivity(intent);

    }

    @Override
    public void onRefresh() {
    }

    public void logout() {
    }


    public void openChatPage() {
        Intent chatIntent = new Intent(getActivity(), ChatActivity.class);
        chatIntent.putExtra("userName", selectedCard.getUser_Name());
        chatIntent.putExtra("profilepic", selectedCard.getUser_profilephoto_Url());
        // The chat ID is the user ID followed by a fixed domain suffix.
        chatIntent.putExtra("friendJID", selectedCard.getUserID() + "@xmpp.example");
        chatIntent.putExtra("relationstatus", selectedCard.getRelationshipStatus());
        startActivity(chatIntent);
    }

}
