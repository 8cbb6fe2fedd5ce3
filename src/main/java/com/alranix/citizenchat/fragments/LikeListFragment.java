/*
 * Shows a two-column grid of the citizens who liked this profile, driven by two view models scoped
 * to the host activity. onCreateView inflates and binds the layout, then subscribes to the likes
 * list, its loading status and the friend-status results. Status changes switch between the centre
 * spinner, the grid and the empty message. Row callbacks come back from the adapter: a tap opens
 * the profile, and the row button either runs a friend action on FriendStatusViewModel, whose
 * resulting status is handed back to ProfileLikesViewModel, or opens chat. Pull-to-refresh resets
 * the likes view model and fetches again, and scrolling near the end fetches the next page.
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
import com.alranix.citizenchat.viewmodels.ProfileLikesViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The swipe layout gets its own anonymous listener in onCreateView, so the interface onRefresh
 * below is not the one the layout calls.
 */
public class LikeListFragment extends Fragment implements VisitorsAdapter.CitizenItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    ArrayList<FriendsCard> jobs;
    ArrayList<FriendsCard> userArrayList;

    @BindView(R.id.recycleviewJobs)
    RecyclerView profileLikesRecyclerview;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.profile_views_layout)
    ConstraintLayout profile_views_layout;
    PrefManager prefManager;
    ProfileLikesViewModel profileLikesViewModel;
    VisitorsAdapter visitorsAdapter;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    int pagination_number=0;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;

    /**
     * Set by both click callbacks just before the intent builders read it, so openChatPage and
     * openProfileActivity depend on a click having happened first.
     */
    Citizen selectedCard;
    CustomLoader customLoader;
    FriendStatusViewModel friendStatusViewModel;
    SnackBarUtil snackBarUtil;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    private FragmentManager fragmentManager;
    private View view;
    private EndlessRecyclerViewScrollListener scrollListener;
    boolean isRecyclerViewInitialized=false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_visitorslist, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        // Must run before any bound view is touched, because the listeners and observers set up
        // below all use these fields.
        ButterKnife.bind(this, view);
        // Asking the activity rather than the fragment means the list and its paging state outlive
        // this fragment's view and are shared with anything else in the activity that asks for the
        // same class.
        profileLikesViewModel = ViewModelProviders.of(getActivity()).get(ProfileLikesViewModel.class);
        profileLikesViewModel.init();
        friendStatusViewModel = ViewModelProviders.of(getActivity()).get(FriendStatusViewModel.class);
        friendStatusViewModel.init();
        profileLikesViewModel.getUsersList().observe(this, new Observer<List<com.alranix.citizenchat.models.Citizen>>() {
            @Override
            public void onChanged(List<com.alranix.citizenchat.models.Citizen> citizens) {
                // The grid is rebuilt only when the view model reports page 1, meaning a first
                // load or one after a refresh reset. Later pages just resubmit the list to the
                // adapter that already exists.
                if (profileLikesViewModel.getPaginationNumber() == 1){
                    initializeRecyclerView();
                }
                if (visitorsAdapter!=null){
                    // A new copy is passed each time, so the adapter never receives the instance
                    // it is already holding.
                    visitorsAdapter.submitList(new ArrayList<>(citizens));
                }
            }
        });
        profileLikesViewModel.getLoadingStatus().observe(this, new Observer<ProfileLikesViewModel.STATUS>() {
            @Override
            public void onChanged(ProfileLikesViewModel.STATUS status) {
                // Only LOADED, LOADING and NODATA change the views; any other value leaves them as
                // they are.
                switch (status){
                    case LOADED:
                        onSuccessResponse();
                        break;
                    case LOADING:
                        initiateLoders();
                        break;
                    case NODATA:
                        noUsersResponse();
                        break;

                }
            }
        });
        friendStatusViewModel.getFriendStatusResponse().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // Only a non-empty message shows a snackbar.
                if (message!=null && message.length()>0){
                    displaySnackBarUtil(message);
                }
                // Redraws the row saved by onBtnClicked, even when the message is empty. This
                // happens only once a loaded page has built the adapter.
                if (visitorsAdapter != null) {
                    visitorsAdapter.notifyItemChanged(profileLikesViewModel.getSelectedPosition());
                }
            }
        });

        friendStatusViewModel.getFriendStatusMutableLiveData().observe(this, new Observer<FriendStatus>() {
            @Override
            public void onChanged(FriendStatus friendStatus) {
                // Hands the new relationship state back to the likes view model, which still holds
                // the row that onBtnClicked selected.
                profileLikesViewModel.setFriendStatus(friendStatus);
            }
        });

        //REFRESH OPERATION
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the empty message before reloading, so the next result decides again
                // whether it is shown.
                empty_msg.setVisibility(View.GONE);
                // Resetting first and fetching afterwards restarts the list from its beginning
                // instead of appending to it.
                profileLikesViewModel.resetData();
                profileLikesViewModel.fetchLikesList();
            }
        });

        return view;
    }
    private void displaySnackBarUtil(String message) {
        // Building the SnackBarUtil, anchored to the root layout, is all this method does; a new
        // one is made for each message.
        snackBarUtil = new SnackBarUtil(getActivity(), profile_views_layout, message);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Loading state: the grid is hidden and the centre spinner is shown in its place.
     */
    public void initiateLoders(){
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        profileLikesRecyclerview.setVisibility(View.GONE);
    }

    /**
     * Leaves the loading state: spinner off, grid on, and both the pull-to-refresh indicator and
     * the bottom load-more bar stopped.
     */
    public void onSuccessResponse() {
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        profileLikesRecyclerview.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        empty_msg.setVisibility(View.GONE);
        if (progressBar!=null)
            progressBar.setVisibility(View.GONE);
    }

    /**
     * NODATA is handled by what is already held. With, say, 20 citizens loaded, the grid stays and
     * only the bottom bar is hidden. With a null or empty list, the grid is replaced by the view
     * model's error text.
     */
    public void noUsersResponse() {
        if (profileLikesViewModel.getUsersList().getValue()!=null && profileLikesViewModel.getUsersList().getValue().size()>0){
            empty_msg.setVisibility(View.GONE);
            if (progressBar!=null){
                progressBar.setVisibility(View.GONE);
            }
        }
        else{
            if (spinKitView.getVisibility()==View.VISIBLE){
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            empty_msg.setVisibility(View.VISIBLE);
            empty_msg.setText(profileLikesViewModel.getErrorMessage());
            profileLikesRecyclerview.setVisibility(View.GONE);
        }
        // Stops the pull-to-refresh indicator in both branches.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Runs from the list observer on page 1, replacing the adapter so the grid starts empty before
     * the first list is submitted.
     */
    public void initializeRecyclerView(){
        visitorsAdapter = new VisitorsAdapter(getContext(), this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        profileLikesRecyclerview.setLayoutManager(gridLayoutManager);
        // GridLayoutManager extends LinearLayoutManager, so this cast always succeeds.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager)gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                progressBar.setVisibility(View.VISIBLE);
                // Paging is tracked by the view model, so the page and count passed in here are
                // not used.
                profileLikesViewModel.fetchNextPage();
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

    @Override
    public void onCitizenClick(int position, Citizen card) {
        selectedCard = card;
        openProfileActivity();
    }

    @Override
    public void onBtnClicked(int position, Citizen card) {
        this.selectedCard = card;
        // Stores both the citizen and its position, so the friend-status observers can later
        // update and redraw that row.
        profileLikesViewModel.setSelectedCitizen(position, card);
        // The target user must be set before the actions below, none of which is given the user.
        friendStatusViewModel.setFriendUserID(card.getUserID());
        FriendStatus friendStatus = FriendStatus.get(card.getFriend_status());
        // The button's action follows the card's current status: a stranger gets a request, a
        // blocked user is unblocked, a received request is accepted and a friend opens chat. Any
        // other value does nothing.
        switch (friendStatus){
            case NOT_FRIEND:
                friendStatusViewModel.sendFriendRequest("");
                break;
            case BLOCK:
                friendStatusViewModel.unBlockUser();
                break;
            case RECEIVED:
                friendStatusViewModel.acceptFriendRequest();
                break;
            case FRIEND:
                openChatPage();
                break;
        }
    }

    public void openChatPage() {
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("userName", selectedCard.getUser_Name());
        intent.putExtra("profilepic", selectedCard.getUser_profilephoto_Url());
        intent.putExtra("friendJID", selectedCard.getUserID() + "@xmpp.example");
        intent.putExtra("relationstatus", selectedCard.getRelationshipStatus());
        startActivity(intent);
    }

    public void openProfileActivity() {
        Intent profileIntent = new Intent(getActivity(), OtherprofileActivity.class);
        profileIntent.putExtra("otherProfileUsedId", selectedCard.getUserID());
        profileIntent.putExtra("otherProfileFriendstatus", selectedCard.getFriend_status());
        profileIntent.putExtra("othersUserName", selectedCard.getUser_Name());
        profileIntent.putExtra("otherProfileImage", selectedCard.getUser_profilephoto_Url());
        profileIntent.putExtra("otherProfileoccupationname", selectedCard.getUser_occupationname());
        profileIntent.putExtra("otherProfilecityname", selectedCard.getCityname());
        // Only an account type that maps to PREMIUM sends true; every other result sends false.
        if (AccountType.get(selectedCard.getAccountType())==AccountType.PREMIUM){
            profileIntent.putExtra("isPremiumUser", true);
        }else{
            profileIntent.putExtra("isPremiumUser", false);
        }
        startActivity(profileIntent);
    }

    public void logout(){

    }
}
