/*
 * Shows a news feed in a RecyclerView, driven by a NewsFeedViewModel shared at activity scope.
 * onCreateView inflates and binds the layout, starts the first fetch and then registers observers.
 * The list observer hands the adapter a fresh copy of each list and rebuilds the adapter when the
 * view model reports page 1. The status observer switches between the spinner, the list and the
 * empty message. A FriendStatusViewModel supplies snackbar messages and row removals,
 * swipe-to-refresh resets the view model and fetches again, and tapping a row opens the detail
 * page with the whole list passed as JSON.
 */
package com.alranix.citizenchat.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.DailyMomentsActivity;
import com.alranix.citizenchat.activities.NewsFeedDetailPage;
import com.alranix.citizenchat.adapters.DailyMomentsNewsFeedAdapter;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.NewsFeed;
import com.alranix.citizenchat.models.NewsFeedViewModel;
import com.alranix.citizenchat.utils.CenterLayoutManager;
import com.alranix.citizenchat.utils.FriendStatus;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.FriendStatusViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's click listener, so taps on rows arrive in onCitizenClick and sendRequest.
 */
public class DailyMomentsNewsFeedFragment extends Fragment implements DailyMomentsNewsFeedAdapter.NewsFeedItemClickListener {
    @BindView(R.id.users_recyclerview)
    RecyclerView suggestedUsersRecyclerview;
    NewsFeedViewModel newsFeedViewModel;
    DailyMomentsNewsFeedAdapter newsFeedAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    int pagination_number = 0;
    boolean isRecyclerViewInitialized = false;
    private View view;
    private FragmentManager fragmentManager;
    SnackBarUtil snackBarUtil;
    FriendStatusViewModel friendStatusViewModel;
    PrefManager prefManager;
    CustomLoader customLoader;
    NewsFeed selectedCard;
    String text;
    @BindView(R.id.companyprofile_views_layout)
    ConstraintLayout companyprofile_views_layout;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_news_feed, container, false) ;
        fragmentManager = getActivity().getSupportFragmentManager();
        // Fills every @BindView field from the inflated view, so it must run before any of those
        // views are touched below.
        ButterKnife.bind(this, view);
         // Scoping to the activity means other fragments in the same activity get this same view
         // model instance and its list.
         newsFeedViewModel = ViewModelProviders.of(getActivity())
                .get(NewsFeedViewModel.class);
        newsFeedViewModel.init();
        newsFeedViewModel.fetchNewsFeedList();
        // Creates the adapter before the observers are registered, so the first list emission
        // already has an adapter to fill.
        initializeRecyclerView();

        friendStatusViewModel = ViewModelProviders.of(getActivity())
                .get(FriendStatusViewModel.class);
        friendStatusViewModel.init();
        newsFeedViewModel.getUsersList().observe(getViewLifecycleOwner(), new Observer<List<NewsFeed>>() {
            @Override
            public void onChanged(List<NewsFeed> newsFeeds) {
                // Page 1 means a fresh load, so a new adapter replaces the old one instead of
                // merging rows into it.
                if(newsFeedViewModel.getPaginationNumber()==1){
                    initializeRecyclerView();
                }
                if(newsFeedAdapter!=null){
                    // Passes a copy, so the adapter holds a list instance separate from the one
                    // the view model keeps changing.
                    newsFeedAdapter.submitList(new ArrayList<>(newsFeeds));
                    // The casts to DailyMomentsActivity below depend on this class-name check
                    // matching first.
                    if(getActivity().getLocalClassName().equals("activities.DailyMomentsActivity")){
                        String isFrom = ((DailyMomentsActivity)getActivity()).getIsFrom();
                        if(isFrom!=null){
                            if(isFrom.equals("NEWS")){
                                // indexOf relies on NewsFeed equality to find the item the
                                // activity was opened with; -1 means it is not in the loaded list.
                                int index = newsFeeds.indexOf(((DailyMomentsActivity)getActivity()).getNewsFeed());
                                if(index!=-1){
                                    int finalIndex = index;
                                    // The 500 ms delay lets the scroll run after this callback,
                                    // once the submitted list has had time to reach the
                                    // RecyclerView.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            suggestedUsersRecyclerview.smoothScrollToPosition(finalIndex);
                                        }
                                    },500);

                                }
                            }
                        }
                    }
                }



            }
        });
        newsFeedViewModel.getLoadingStatus().observe(getViewLifecycleOwner(), new Observer<NewsFeedViewModel.STATUS>() {
            @Override
            public void onChanged(NewsFeedViewModel.STATUS status) {
                // Any status other than these three leaves the views unchanged.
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

        friendStatusViewModel.getFriendStatusResponse().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String response) {
                // Only a non-empty message shows a snackbar, but the row at the view model's
                // selected position is redrawn in every case.
                if(response!=null){
                    if(response.length()>0){
                        displaySnackBarUtil(response);
                    }
                }

                newsFeedAdapter.notifyItemChanged(newsFeedViewModel.getSelectedPosition());
            }
        });
        friendStatusViewModel.getFriendStatusMutableLiveData().observe(getViewLifecycleOwner(), new Observer<FriendStatus>() {
            @Override
            public void onChanged(FriendStatus friendStatus) {
                // Any friend-status emission removes a user through the view model, and the list
                // observer then receives the updated list.
                newsFeedViewModel.removeUser();

            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The empty message is hidden first so it does not stay on screen while the reload
                // runs.
                empty_msg.setVisibility(View.GONE);

                newsFeedViewModel.resetData();
                newsFeedViewModel.fetchNewsFeedList();
            }
        });
        return view;
    }

    private void displaySnackBarUtil(String response) {

        // Builds a SnackBarUtil on the root layout with the given text and keeps the instance in
        // snackBarUtil.
        snackBarUtil = new SnackBarUtil(getActivity(), companyprofile_views_layout, response);
    }

    /**
     * Called for LOADING: the full-screen spinner replaces both the list and the empty message.
     */
    public void initiateLoders() {
        empty_msg.setVisibility(View.GONE);
            spinKitView.setVisibility(View.VISIBLE);
        suggestedUsersRecyclerview.setVisibility(View.GONE);
    }

    /**
     * Called for LOADED: shows the list and ends both loading indicators; the load-more bar is
     * hidden only if it is bound.
     */
    public void onSuccessResponse() {
            spinKitView.setVisibility(View.GONE);
            spinKitView.clearAnimation();

        suggestedUsersRecyclerview.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        empty_msg.setVisibility(View.GONE);
        if(progressBar!=null){
            progressBar.setVisibility(View.GONE);
        }
    }

    public void noUsersResponse() {
        // A non-empty list means a later page came back with nothing, so the existing rows stay
        // and only the load-more bar is hidden.
        if ((newsFeedViewModel.getUsersList().getValue() != null) && newsFeedViewModel.getUsersList().getValue().size() > 0) {
            // loading more
            empty_msg.setVisibility(View.GONE);
            if(progressBar!=null){
                progressBar.setVisibility(View.GONE);
            }

        } else {
                // With no rows at all, the view model's error message replaces the list.
                if(spinKitView.getVisibility()==View.VISIBLE){
                    spinKitView.setVisibility(View.GONE);
                    spinKitView.clearAnimation();
                }
            empty_msg.setVisibility(View.VISIBLE);
            empty_msg.setText(newsFeedViewModel.getErrorMessage());
            suggestedUsersRecyclerview.setVisibility(View.GONE);

        }
        // The pull-to-refresh indicator stops in both branches.
        swipeRefreshLayout.setRefreshing(false);
    }

    public void initializeRecyclerView() {
        // Each call builds a new adapter with this fragment as its click listener, which drops any
        // rows the previous adapter held.
        newsFeedAdapter = new DailyMomentsNewsFeedAdapter(getContext(), this);
        CenterLayoutManager linearLayoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        suggestedUsersRecyclerview.setLayoutManager(linearLayoutManager);
        // The cast works because CenterLayoutManager is used here as a LinearLayoutManager, which
        // the scroll listener requires.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            }
        };

        suggestedUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
        suggestedUsersRecyclerview.setAdapter(newsFeedAdapter);
        suggestedUsersRecyclerview.addOnScrollListener(scrollListener);
    }

    @Override
    public void onCitizenClick(int position, NewsFeed newsFeed) {
        Intent intent =new Intent(getActivity(), NewsFeedDetailPage.class);
        // Reads the current list, so it must already be loaded when a row is tapped.
        int size = newsFeedViewModel.getUsersList().getValue().size();
        // The TypeToken gives Gson the generic ArrayList<NewsFeed> type so the list serializes
        // with its element type; for the third of 10 rows, the extras carry size 10 and pos 2.
        intent.putExtra("selectedfriends", new Gson().toJson(newsFeedViewModel.getUsersList().getValue(),
                new TypeToken<ArrayList<NewsFeed>>() {
                }.getType()));
        intent.putExtra("size", size);
        intent.putExtra("pos", position);
        startActivity(intent);
    }

    public void logout() {
    }

    public void openChatPage() {
    }

    @Override
    public void sendRequest(int position, NewsFeed newsFeed) {

    }
}
