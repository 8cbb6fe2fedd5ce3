/*
 * Shows the people who visited the user's profile in a two-column grid, and lets the user open a
 * visitor's profile or act on friendship from each card. Two activity-scoped view models hold the
 * state: ProfileVisitsViewModel supplies the visitor list, its page number and a loading status,
 * and FriendStatusViewModel runs friend actions and reports back a message and a new FriendStatus.
 * The observers wired in onCreateView switch between a spinner, the grid and an empty message as
 * the status changes. The grid and its adapter are rebuilt whenever a list arrives while the page
 * number is 1. Scrolling near the end asks for the next page, and a swipe clears the data and
 * fetches again.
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
import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.adapters.VisitorsAdapter;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.models.FriendsCard;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.FriendStatus;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.FriendStatusViewModel;
import com.alranix.citizenchat.viewmodels.ProfileVisitsViewModel;

import java.util.ArrayList;
import java.util.List;

public class VisitorslistFragment extends Fragment implements VisitorsAdapter.CitizenItemClickListener,SwipeRefreshLayout.OnRefreshListener {
    private View view;
    ArrayList<FriendsCard> jobs;
    VisitorsAdapter visitorsAdapter;
    @BindView(R.id.recycleviewJobs)
    RecyclerView profileVisitsRecyclerview;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    private EndlessRecyclerViewScrollListener scrollListener;
    private FragmentManager fragmentManager;
    CustomLoader customLoader;
    int pagination_number=0;
    boolean isRecyclerViewInitialized=false;

    PrefManager prefManager;

    SnackBarUtil snackBarUtil;
    ArrayList<FriendsCard> userArrayList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    ProfileVisitsViewModel profileVisitsViewModel;
    FriendStatusViewModel friendStatusViewModel;
    @BindView(R.id.profile_views_layout)
    ConstraintLayout profile_views_layout;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;

    /**
     * Last card that was tapped or whose button was pressed; openChatPage and openProfileActivity
     * read all their extras from it, so it must be set before either of them runs.
     */
    Citizen selectedCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_visitorslist, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        // Binding must happen before any observer or listener is registered, because every one of
        // them touches the bound views.
        ButterKnife.bind(this, view);
         // Both view models are scoped to the host activity, so other fragments of that activity
         // share the same list, page and selection state; init is called again on each view
         // creation.
         profileVisitsViewModel = ViewModelProviders.of(getActivity()).get(ProfileVisitsViewModel.class);

        profileVisitsViewModel.init();
        friendStatusViewModel = ViewModelProviders.of(getActivity()).get(FriendStatusViewModel.class);

        friendStatusViewModel.init();
        // These observers use the fragment itself as lifecycle owner, so they follow the
        // fragment's lifetime rather than the lifetime of its view.
        profileVisitsViewModel.getUsersList().observe(this, new Observer<List<Citizen>>() {
            @Override
            public void onChanged(List<Citizen> visitors) {
                // Page 1 marks the start of a fetch, so a new adapter and scroll listener are set
                // up; later pages reuse the current adapter. Example: after a swipe refresh the
                // next emission at page 1 rebuilds the grid, and the endless listener starts
                // counting from zero.
                if(profileVisitsViewModel.getPaginationNumber()==1){
                    initializeRecyclerView();
                }

                if(visitorsAdapter!=null){
                    // A fresh ArrayList is submitted each time, so the adapter gets a new list
                    // object and not the view model's own instance.
                    visitorsAdapter.submitList(new ArrayList<>(visitors));
                }
            }
        });
        profileVisitsViewModel.getLoadingStatus().observe(this, new Observer<ProfileVisitsViewModel.STATUS>() {
            @Override
            public void onChanged(ProfileVisitsViewModel.STATUS status) {
                switch (status)
                {
                    case LOADING:
                        initiateLoders();
                        break;
                    case LOADED:
                        onSuccessResponse();
                        break;
                    // NODATA can follow a later page that added nothing, so noUsersResponse checks
                    // the current list before it shows the empty message.
                    case NODATA:
                       noUsersResponse();
                        break;
                    default:
                        break;
                }
            }
        });
        friendStatusViewModel.getFriendStatusResponse().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // A null or empty message shows no snackbar, but the selected card is still
                // redrawn once the adapter exists.
                if(message!=null&&message.length()>0){
                    displaySnackBarUtil(message);
                }
                if(visitorsAdapter!=null){
                    // Only the card at the view model's selected position is redrawn; that is the
                    // position onBtnClicked passes to setSelectedCitizen.
                    visitorsAdapter.notifyItemChanged(profileVisitsViewModel.getSelectedPosition());
                }
            }
        });
        friendStatusViewModel.getFriendStatusMutableLiveData().observe(this, new Observer<FriendStatus>() {
            @Override
            public void onChanged(FriendStatus friendStatus) {
                // Each friend status change is forwarded to the list view model so the list state
                // can reflect it.
                profileVisitsViewModel.setFriendStatus(friendStatus);
            }
        });
        // This anonymous listener is the one registered; the fragment's own onRefresh override is
        // not attached to the layout.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                empty_msg.setVisibility(View.GONE);
                // The reset comes before the fetch so the new request does not build on the old
                // list state.
                profileVisitsViewModel.resetData();
                profileVisitsViewModel.fetchLikesList();
            }
        });
        return view;
    }



    /**
     * Building the SnackBarUtil, anchored to profile_views_layout, is the only call made here; the
     * instance is just kept in the field.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), profile_views_layout,
                message);
    }
    /**
     * While loading, the grid and the empty message are hidden and only the spinner shows, until
     * LOADED or NODATA brings back the grid or the message.
     */
    public void initiateLoders(){
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        profileVisitsRecyclerview.setVisibility(View.GONE);
    }
    /**
     * Both the swipe indicator and the bottom load-more bar are ended, because a LOADED status can
     * answer either a refresh or a next-page request.
     */
    public void onSuccessResponse(){
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        profileVisitsRecyclerview.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        empty_msg.setVisibility(View.GONE);
        if(progressBar!=null){
            progressBar.setVisibility(View.GONE);
        }
    }
    public void noUsersResponse(){
        // A non-empty list means an earlier page is already shown, so the grid stays and only the
        // bottom bar is hidden; otherwise the whole screen shows the view model's error message.
        // Example: 20 visitors shown and page 2 returning nothing takes the first branch.
        if(profileVisitsViewModel.getUsersList().getValue()!=null&&profileVisitsViewModel.getUsersList().getValue().size()>0){
            empty_msg.setVisibility(View.GONE);
            if(progressBar!=null){
                progressBar.setVisibility(View.GONE);
            }
        }
        else {
            if(spinKitView.getVisibility()==View.VISIBLE){
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            empty_msg.setVisibility(View.VISIBLE);
            empty_msg.setText(profileVisitsViewModel.getErrorMessage());
            profileVisitsRecyclerview.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {

    }
    public void initializeRecyclerView(){
        visitorsAdapter = new VisitorsAdapter(getContext(),this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        profileVisitsRecyclerview.setLayoutManager(gridLayoutManager);
        // The cast holds because GridLayoutManager extends LinearLayoutManager; the listener reads
        // positions from the two-column grid manager.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // The bottom bar shown here is hidden again by onSuccessResponse or
                // noUsersResponse.
                progressBar.setVisibility(View.VISIBLE);
                    profileVisitsViewModel.fetchNextPage();
            }
        };
        profileVisitsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        profileVisitsRecyclerview.setAdapter(visitorsAdapter);
        profileVisitsRecyclerview.addOnScrollListener(scrollListener);
    }

    public void logout(){}
    public void checkEmptyList(){
        if (jobs.size()==0){
            empty_msg.setVisibility(View.VISIBLE);
        } else{
            empty_msg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCitizenClick(int position, Citizen selectedCard) {

        this.selectedCard = selectedCard;
        openProfileActivity();
    }

    @Override
    public void onBtnClicked(int position, Citizen selectedCard) {
        this.selectedCard = selectedCard;
        // The selection is stored in the list view model before the action, so the friend-status
        // reply can redraw the right card.
        profileVisitsViewModel.setSelectedCitizen(position,selectedCard);
        friendStatusViewModel.setFriendUserID(selectedCard.getUserID());
        // The button's action depends on the current friend status of the visitor
        FriendStatus friendStatus = FriendStatus.get(selectedCard.getFriend_status());
       switch (friendStatus){
           case FRIEND:
              openChatPage();
               break;
           case NOT_FRIEND:
               friendStatusViewModel.sendFriendRequest("");
               break;
           case BLOCK:
               friendStatusViewModel.unBlockUser();
               break;
           case RECEIVED:
               friendStatusViewModel.acceptFriendRequest();
               break;
           // Any status other than the four handled ones returns without an action or a request.
           default:
               return;
       }

    }

    public void openChatPage() {
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("userName",selectedCard.getUser_Name());
        intent.putExtra("profilepic", selectedCard.getUser_profilephoto_Url());
        // The chat id is built from the user id plus a fixed server suffix.
        intent.putExtra("friendJID", selectedCard.getUserID()+"@xmpp.example");
        intent.putExtra("relationstatus",selectedCard.getRelationshipStatus());
        startActivity(intent);
    }
    public void openProfileActivity() {
        Intent intent = new Intent(getActivity(), OtherprofileActivity.class);
        intent.putExtra("otherProfileUsedId", selectedCard.getUserID());
        intent.putExtra("otherProfileFriendstatus", selectedCard.getFriend_status());
        intent.putExtra("othersUserName", selectedCard.getUser_Name());
        intent.putExtra("otherProfileImage", selectedCard.getUser_profilephoto_Url());
        intent.putExtra("otherProfileoccupationname", selectedCard.getUser_occupationname());
        intent.putExtra("otherProfilecityname", selectedCard.getCityname());
        // Only a PREMIUM account type sets the flag to true; every other value from
        // AccountType.get gives false.
        if(AccountType.get(selectedCard.getAccountType())== AccountType.PREMIUM){
            intent.putExtra("isPremiumUser",true);
        }else {
            intent.putExtra("isPremiumUser",false);
        }
        startActivity(intent);
    }
}
