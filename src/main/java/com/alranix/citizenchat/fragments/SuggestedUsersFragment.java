/*
 * Shows suggested users in a two-column grid that loads further pages as the user scrolls, and
 * lets the user open a profile or send a friend request. Both view models are scoped to the host
 * activity. The suggested-friends model supplies the list and a loading status, which the
 * observers map onto the spinner, list, empty message and load-more bar. The friend-status model
 * sends requests and reports results back. sendRequest must run before the dialog calls
 * mRequestSend, because it records the selected position and user ID that the request and the row
 * update rely on.
 */
package com.alranix.citizenchat.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.adapters.SuggestedUsersAdapter;
import com.alranix.citizenchat.alerts.FriendRequestDialog;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.FriendStatus;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.FriendStatusViewModel;
import com.alranix.citizenchat.viewmodels.SuggestedFriendViewModel;

import java.util.ArrayList;
import java.util.List;

public class SuggestedUsersFragment extends Fragment implements SuggestedUsersAdapter.CitizenItemClickListener, FriendRequestDialog.OnFriendRequest {
    private View view;
    private FragmentManager fragmentManager;
    @BindView(R.id.users_recyclerview)
    RecyclerView suggestedUsersRecyclerview;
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

    SuggestedUsersAdapter suggestedUsersAdapter;
    SuggestedFriendViewModel suggestedFriendViewModel;
    FriendStatusViewModel friendStatusViewModel;

    private EndlessRecyclerViewScrollListener scrollListener;
    PrefManager prefManager;
    SnackBarUtil snackBarUtil;

    /**
     * Set by sendRequest and read by openChatPage; it stays null until the first request is
     * started.
     */
    Citizen selectedCard;

    CustomLoader customLoader;
    int pagination_number = 0;
    boolean isRecyclerViewInitialized = false;
    public SuggestedUsersFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_suggested_users, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        // Binding must come before initializeRecyclerView below, which uses the bound
        // RecyclerView.
        ButterKnife.bind(this, view);

        // Scoping to the activity means these models are shared with anything else using the same
        // activity and outlive this fragment's view.
        suggestedFriendViewModel = ViewModelProviders.of(getActivity()).get(SuggestedFriendViewModel.class);
        suggestedFriendViewModel.init();
        suggestedFriendViewModel.fetchsuggestedfriendslist();
        // Creating the adapter here ensures it exists before the first list emission reaches the
        // observer.
        initializeRecyclerView();


        friendStatusViewModel = ViewModelProviders.of(getActivity()).get(FriendStatusViewModel.class);
        friendStatusViewModel.init();


        suggestedFriendViewModel.getUsersList().observe(this, new Observer<List<Citizen>>() {
            @Override
            public void onChanged(List<Citizen> citizens) {
                // The first page starts over with a fresh adapter
                if (suggestedFriendViewModel.getPaginationNumber() == 1)
                    initializeRecyclerView();
                // A new ArrayList is passed, so the adapter receives a list instance distinct from
                // the one the model holds.
                if (suggestedUsersAdapter != null)
                    suggestedUsersAdapter.submitList(new ArrayList<>(citizens));
            }
        });

        suggestedFriendViewModel.getLoadingStatus().observe(this, new Observer<SuggestedFriendViewModel.STATUS>() {
            @Override
            public void onChanged(SuggestedFriendViewModel.STATUS status) {
                // Any status not handled below leaves the views as they are.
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
            public void onChanged(String s) {
                // A null or empty message shows no snackbar, but the selected row is still
                // redrawn.
                if (s!=null&&s.length()>0){
                    displaySnackBarUtil(s);
                }
                // The position is the one stored by sendRequest, so only that card is rebound to
                // reflect the new friend state.
                suggestedUsersAdapter.notifyItemChanged(suggestedFriendViewModel.getSelectedPosition());
            }
        });

        friendStatusViewModel.getFriendStatusMutableLiveData().observe(this, new Observer<FriendStatus>() {
            @Override
            public void onChanged(FriendStatus friendStatus) {
                // Every friend-status emission asks the model to remove the user picked in
                // sendRequest.
                suggestedFriendViewModel.removeUser();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                empty_msg.setVisibility(View.GONE);
                // The data is reset before fetching. If this brings the page number back to 1, the
                // list observer rebuilds the adapter instead of adding to the old one.
                suggestedFriendViewModel.resetData();
                suggestedFriendViewModel.fetchsuggestedfriendslist();

            }
        });

        return view;
    }

    private void displaySnackBarUtil(String msg){
        // A new SnackBarUtil is built for each message, anchored to the profile layout. The field
        // only keeps the latest instance.
        snackBarUtil = new SnackBarUtil(getActivity(), companyprofile_views_layout, msg);
    }

    public void logout() {
    }





    /**
     * Used for the full-screen load: the spinner replaces both the list and the empty message.
     */
    public void initiateLoders(){
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        suggestedUsersRecyclerview.setVisibility(View.GONE);
    }

    public void onSuccessResponse() {
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        suggestedUsersRecyclerview.setVisibility(View.VISIBLE);
        // Also ends a pull-to-refresh gesture and hides the bottom load-more bar, so this handles
        // first pages, refreshes and later pages alike.
        swipeRefreshLayout.setRefreshing(false);
        empty_msg.setVisibility(View.GONE);
        if (progressBar!=null)
            progressBar.setVisibility(View.GONE);
    }


    public void noUsersResponse(){
        // An existing non-empty list means a later page came back empty. For example, with 20
        // users shown and page 3 returning nothing, the list stays and only the load-more bar is
        // hidden.
        if (suggestedFriendViewModel.getUsersList().getValue()!=null&&suggestedFriendViewModel.getUsersList().getValue().size()>0){
            empty_msg.setVisibility(View.GONE);

            if (progressBar!=null)
                progressBar.setVisibility(View.GONE);
        }
        else {
            if (spinKitView.getVisibility() == View.VISIBLE) {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }

            // With nothing to show, the model's error message takes the list's place.
            empty_msg.setVisibility(View.VISIBLE);
            empty_msg.setText(suggestedFriendViewModel.getErrorMessage());
            suggestedUsersRecyclerview.setVisibility(View.GONE);
        }
            // The refresh indicator is cleared in both branches.
            swipeRefreshLayout.setRefreshing(false);
    }

    public void initializeRecyclerView(){
        suggestedUsersAdapter = new SuggestedUsersAdapter(getContext(), this);
        // GridLayoutManager extends LinearLayoutManager, so a two-column grid can be held in this
        // variable and passed to the scroll listener.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);
        suggestedUsersRecyclerview.setLayoutManager(linearLayoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The bar shown here is hidden again by the LOADED or NODATA status handlers.
                progressBar.setVisibility(View.VISIBLE);
                suggestedFriendViewModel.fetchNextPage();
            }
        };
        suggestedUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
        suggestedUsersRecyclerview.setAdapter(suggestedUsersAdapter);
        suggestedUsersRecyclerview.addOnScrollListener(scrollListener);

    }

    @Override
    public void onCitizenClick(int position, Citizen citizen) {
        Intent intent = new Intent(getActivity(), OtherprofileActivity.class);
        intent.putExtra("otherProfileUsedId",   citizen.getUserID());
        intent.putExtra("othersUserName", citizen.getUser_Name());
        intent.putExtra("otherProfileImage", citizen.getUser_profilephoto_Url());
        intent.putExtra("otherProfileoccupationname", citizen.getUser_occupationname());
        intent.putExtra("otherProfilecityname", citizen.getCityname());
        intent.putExtra("otherProfileconnectioncount", citizen.getFriendscount());
        // isPremiumUser is true only for PREMIUM accounts and false for every other account type.
        if (AccountType.get(citizen.getAccountType()) == AccountType.PREMIUM) {
            intent.putExtra("isPremiumUser", true);
        } else {
            intent.putExtra("isPremiumUser", false);
        }
        startActivity(intent);




    }

    @Override
    public void sendRequest(int position, Citizen selectedCard){
        this.selectedCard = selectedCard;
        // The dialog calls mRequestSend on this fragment with the message the user enters.
        FriendRequestDialog friendRequestDialog = new FriendRequestDialog(getActivity(), this);

        friendRequestDialog.show();
        // The window background is made transparent so only the dialog's own layout is visible.
        friendRequestDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The stored position is later used by notifyItemChanged in the friend-status observer.
        suggestedFriendViewModel.setSelectedCitizen(position, selectedCard);
        // This is the user ID the next sendFriendRequest targets.
        friendStatusViewModel.setFriendUserID(selectedCard.getUserID());
    }

    public void openChatPage(){
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("userName", selectedCard.getUser_Name());
        intent.putExtra("profilepic", selectedCard.getUser_profilephoto_Url());
        intent.putExtra("friendJID", selectedCard.getUserID()+"@xmpp.example");
        intent.putExtra("relationstatus", selectedCard.getRelationshipStatus());
        startActivity(intent);
    }

    @Override
    public void mRequestSend(String msg) {
        // The request goes to the user ID recorded by the last sendRequest call.
        friendStatusViewModel.sendFriendRequest(msg);
    }
}
