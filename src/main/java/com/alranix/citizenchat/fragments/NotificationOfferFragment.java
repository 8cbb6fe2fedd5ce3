/*
 * Shows offer notifications as a paged list that supports pull-to-refresh. onCreateView binds the
 * views, gets a NotificationCenterOffersViewModel scoped to the host activity, starts the first
 * fetch and observes the offer list and the load status. The list feeds the adapter, and the
 * status toggles the spinner, the list and the empty message. Scrolling near the end fetches the
 * next page, and a swipe resets the view model and refetches. Row taps open the sender's profile,
 * the company profile, or the offer details with the offer passed as JSON.
 */
package com.alranix.citizenchat.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.CompanyPromoDetailsActivity;
import com.alranix.citizenchat.activities.MobileOtherCompanyProfileActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.adapters.NoficationCenterOffersAdapter;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.models.FriendsCard;
import com.alranix.citizenchat.models.Offer;
import com.alranix.citizenchat.models.OfferNotification;
import com.alranix.citizenchat.viewmodels.FriendStatusViewModel;
import com.alranix.citizenchat.viewmodels.NotificationCenterOffersViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the adapter's three tap targets. Its own onRefresh is empty; the
 * layout uses the anonymous listener set in onCreateView.
 */
public class NotificationOfferFragment extends Fragment implements NoficationCenterOffersAdapter.OfferItemClickListener, SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.recycleview_notif_center_offers)
    RecyclerView notificationcenteroffersrecycler;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    private FragmentManager fragmentManager;
    ArrayList<FriendsCard> jobs,userArrayList;
    private View view;
    private   EndlessRecyclerViewScrollListener scrollListener;
    int pagination_number = 0;
    Citizen selectedCard;
    PrefManager prefManager;
    NoficationCenterOffersAdapter noficationCenterOffersAdapter;
    CustomLoader customLoader;
    NotificationCenterOffersViewModel notificationCenterOffersViewModel;
    FriendStatusViewModel friendStatusViewModel;
    boolean isRecyclerViewInitialized = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notification_offer, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        ButterKnife.bind(this, view);
        // The view model is scoped to the activity, so the list and page state survive recreation
        // of this fragment's view.
        notificationCenterOffersViewModel = ViewModelProviders.of(this.getActivity()).get(NotificationCenterOffersViewModel.class);
        // init must come before the first fetch. The recycler view is set up before observing so
        // the adapter exists when the first list is delivered.
        notificationCenterOffersViewModel.init();
        notificationCenterOffersViewModel.fetchoffersNotificationList();
        initializeRecyclerView();
        notificationCenterOffersViewModel.getOffersList().observe(this, new Observer<List<OfferNotification>>() {
            @Override
            public void onChanged(@Nullable List<OfferNotification> offers) {
                // Page number 1 marks a first page, either at start or after resetData. Rebuilding
                // the adapter and scroll listener then starts the list over instead of appending
                // to stale rows.
                if(notificationCenterOffersViewModel.getPaginationNumber() == 1) {
                    initializeRecyclerView();
                }
                if(noficationCenterOffersAdapter != null ) {
                    // A fresh ArrayList is handed over each time, so the adapter never receives
                    // the LiveData's own list object.
                    noficationCenterOffersAdapter.submitList(new ArrayList<>(offers));
                }
            }
        });
        notificationCenterOffersViewModel.getLoadingStatus().observe(this, new Observer<NotificationCenterOffersViewModel.STATUS>() {
            @Override
            public void onChanged(@Nullable NotificationCenterOffersViewModel.STATUS status) {
                // LOADING shows the spinner, LOADED shows the list and NODATA goes to the
                // empty-state check. Other values are ignored.
                switch (status){
                    case LOADING:
                        initiateLoders();
                        break;
                    case LOADED:
                        onSuccessResponse();
                        break;
                    case NODATA:
                        noUsersResponse();
                        break;
                    default:
                        break;
                }
            }
        });
        LoggerHelper.e("peoplenearme:","onCreateView");
        // Hides the empty message, clears the view model's data and fetches the first page again.
        // The observer then sees page 1 and rebuilds the adapter.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                empty_msg.setVisibility(View.GONE);
                notificationCenterOffersViewModel.resetData();
                notificationCenterOffersViewModel.fetchoffersNotificationList();
            }
        });
        return view;

    }
    /**
     * Runs on LOADED. It stops the spinner, reveals the list and ends the refresh indicator.
     */
    public void onSuccessResponse(){
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        notificationcenteroffersrecycler.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }
    /**
     * Runs on NODATA. Already-loaded offers, such as 15 rows followed by an empty next page, stay
     * on screen with the message hidden. Only a null or empty list switches to the empty message.
     * The refresh indicator is stopped either way.
     */
    public void noUsersResponse(){
        if(notificationCenterOffersViewModel.getOffersList().getValue() !=null && notificationCenterOffersViewModel.getOffersList().getValue().size() >0){
            empty_msg.setVisibility(View.GONE);
        } else {
            if(spinKitView.getVisibility() ==View.VISIBLE) {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            empty_msg.setVisibility(View.VISIBLE);
            notificationcenteroffersrecycler.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setRefreshing(false);
    }
    /**
     * Runs on LOADING. It swaps the list and the empty message for the spinner.
     */
    public void initiateLoders(){
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        notificationcenteroffersrecycler.setVisibility(View.GONE);
    }

    /**
     * Every call replaces the adapter, layout manager and endless-scroll listener, so earlier rows
     * are dropped until the next submitList.
     */
    public void initializeRecyclerView() {
        noficationCenterOffersAdapter = new NoficationCenterOffersAdapter(getContext(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext().getApplicationContext());
        notificationcenteroffersrecycler.setLayoutManager(linearLayoutManager);

        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The listener's page number is not used; the view model decides which page to
                // load.
                notificationCenterOffersViewModel.fetchNextPage();
            }
        };
        notificationcenteroffersrecycler.setItemAnimator(new DefaultItemAnimator());
        notificationcenteroffersrecycler.setAdapter(noficationCenterOffersAdapter);
        notificationcenteroffersrecycler.addOnScrollListener(scrollListener);
    }

    /**
     * Opens the profile of the user who sent the offer, using the sender's ID, name and photo URL.
     */
    @Override
    public void onProfilePicClick(int position, OfferNotification offer) {
        Intent otherprofilepage = new Intent(getActivity(), OtherprofileActivity.class);
        otherprofilepage.putExtra("otherProfileUsedId", offer.getFromUserID());
        otherprofilepage.putExtra("othersUserName", offer.getFromUserName());
        otherprofilepage.putExtra("otherProfileImage", offer.getFromUserProfilephotoUrl());
        startActivity(otherprofilepage);
    }

    /**
     * Opens the company profile with the company user ID, company ID and name. Unlike the jobs
     * screen, no profile image extra is sent.
     */
    @Override
    public void onCompanyNameClick(int position, OfferNotification offer) {
        Intent otherprofilepage = new Intent(getActivity(), MobileOtherCompanyProfileActivity.class);
        otherprofilepage.putExtra("companyUserID", offer.getCompanyUserID());
        otherprofilepage.putExtra("otherProfilecompanyId", offer.getCompanyID());
        otherprofilepage.putExtra("othersUserName", offer.getCompanyName());
        startActivity(otherprofilepage);

    }

    @Override
    public void onOfferNameClick(int position, OfferNotification offer) {
        // Only company ID, offer ID and name are copied into a new Offer. Any other Offer field
        // reaches CompanyPromoDetailsActivity unset.
        Offer offerobj = new Offer();
        offerobj.setCompanyID(offer.getCompanyID());
        offerobj.setOfferID(offer.getOfferID());
        offerobj.setOfferName(offer.getOfferName());
        Gson gson = new Gson();
        // The Offer is sent as a JSON string under "offerObj", so the receiving activity must
        // parse it with a matching Gson model.
        String myJson = gson.toJson(offerobj);
        Intent intent = new Intent(getActivity(), CompanyPromoDetailsActivity.class);
        intent.putExtra("offerObj", myJson);
        startActivity(intent);
    }

    /**
     * This method is intentionally empty. Pull-to-refresh is handled by the listener attached in
     * onCreateView.
     */
    @Override
    public void onRefresh() {
    }
}
