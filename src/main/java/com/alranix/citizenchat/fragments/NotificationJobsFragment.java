/*
 * Shows the signed-in user's job notifications as a paged list that supports pull-to-refresh.
 * onCreateView binds the views and gets a NotificationCenterJobsViewModel scoped to the host
 * activity. It then starts the first fetch and observes two LiveData streams. The job-list stream
 * feeds the adapter, and the status stream switches between the spinner, the list and the empty
 * message. Scrolling near the end asks the view model for the next page. A refresh resets the view
 * model and fetches again. Item clicks open a company profile or a job description.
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
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.MobileOtherCompanyProfileActivity;
import com.alranix.citizenchat.activities.UserJobDescription;
import com.alranix.citizenchat.adapters.NotificationCenterJobsAdapter;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.models.JobNotification;
import com.alranix.citizenchat.viewmodels.NotificationCenterJobsViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the adapter's click listener, so the rows forward taps here. The class also implements
 * SwipeRefreshLayout.OnRefreshListener, but the listener actually attached to the layout is the
 * anonymous one set in onCreateView.
 */
public class NotificationJobsFragment extends Fragment implements   NotificationCenterJobsAdapter.JobNotificationItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycleview_notif_centerJobs)
    RecyclerView notificationcenterjosrecycler;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    private FragmentManager fragmentManager;
    private View view;
    private EndlessRecyclerViewScrollListener scrollListener;
    JSONObject input;
    int pagination_number = 0;
    Citizen selectedCard;
    PrefManager prefManager;
    NotificationCenterJobsAdapter notificationCenterJobsAdapter;
    CustomLoader customLoader;
    NotificationCenterJobsViewModel notificationCenterJobsViewModel;
    boolean isRecyclerViewInitialized = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notification_jobs, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        ButterKnife.bind(this, view);

        // The view model is scoped to the activity rather than to this fragment, so it outlives
        // recreation of the fragment's view and keeps its list and page state.
        notificationCenterJobsViewModel = ViewModelProviders.of(this.getActivity()).get(NotificationCenterJobsViewModel.class);
        // init must run before any fetch so the view model's LiveData exists.
        // initializeRecyclerView runs before observe so the adapter is non-null when the first
        // list arrives.
        notificationCenterJobsViewModel.init();
        notificationCenterJobsViewModel.fetchJobsNotificationList();
        initializeRecyclerView();
        notificationCenterJobsViewModel.getJobsList().observe(this, new Observer<List<JobNotification>>() {
            @Override
            public void onChanged(@Nullable List<JobNotification> jobs) {
                // A page number of 1 means a fresh first page, either at start or after resetData.
                // The adapter and scroll listener are rebuilt so the list starts over instead of
                // appending to old rows.
                if(notificationCenterJobsViewModel.getPaginationNumber() == 1) {
                    initializeRecyclerView();
                }
                if(notificationCenterJobsAdapter != null ) {
                    // A new ArrayList is passed on each change, so the adapter always receives a
                    // list object distinct from the one the LiveData holds.
                    notificationCenterJobsAdapter.submitList(new ArrayList<>(jobs));
                }
            }
        });
        notificationCenterJobsViewModel.getLoadingStatus().observe(this, new Observer<NotificationCenterJobsViewModel.STATUS>() {
            @Override
            public void onChanged(@Nullable NotificationCenterJobsViewModel.STATUS status) {
                // Maps each load state to one UI routine. Any other status leaves the screen
                // unchanged.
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
        // A refresh hides the empty message and clears the view model's data before fetching
        // again. That clearing brings the page number back to the first page, which triggers the
        // adapter rebuild in the list observer.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                empty_msg.setVisibility(View.GONE);
                notificationCenterJobsViewModel.resetData();
                notificationCenterJobsViewModel.fetchJobsNotificationList();
            }
        });
        return view;

    }
    /**
     * Runs on LOADED. It stops the spinner, shows the list and ends any pull-to-refresh indicator.
     */
    public void onSuccessResponse(){
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        notificationcenterjosrecycler.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }
    /**
     * Runs on NODATA. If rows are already loaded, such as when a later page comes back empty after
     * 20 jobs, those rows stay visible and only the empty message is hidden. Only an empty or null
     * list hides the list and shows the message. In both cases the refresh indicator is stopped.
     */
    public void noUsersResponse(){
        if(notificationCenterJobsViewModel.getJobsList().getValue() !=null && notificationCenterJobsViewModel.getJobsList().getValue().size() >0){
            empty_msg.setVisibility(View.GONE);
        } else {
            if(spinKitView.getVisibility() ==View.VISIBLE) {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            empty_msg.setVisibility(View.VISIBLE);
            notificationcenterjosrecycler.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setRefreshing(false);
    }
    /**
     * Runs on LOADING. It shows the spinner in place of the list and the empty message.
     */
    public void initiateLoders(){
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        notificationcenterjosrecycler.setVisibility(View.GONE);
    }

    /**
     * Each call creates a new adapter, layout manager and endless-scroll listener. Rows the old
     * adapter held are therefore discarded until the next submitList.
     */
    public void initializeRecyclerView() {
        notificationCenterJobsAdapter = new NotificationCenterJobsAdapter(getContext(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext().getApplicationContext());
        notificationcenterjosrecycler.setLayoutManager(linearLayoutManager);

        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The page argument is ignored. The view model keeps track of which page comes
                // next.
                notificationCenterJobsViewModel.fetchNextPage();
            }
        };
        notificationcenterjosrecycler.setItemAnimator(new DefaultItemAnimator());
        notificationcenterjosrecycler.setAdapter(notificationCenterJobsAdapter);
        notificationcenterjosrecycler.addOnScrollListener(scrollListener);
    }

    /**
     * Opens the company profile for the tapped notification. The extra keys must match what
     * MobileOtherCompanyProfileActivity reads.
     */
    @Override
    public void onItemClick(int position, JobNotification job) {
        Intent otherprofilepage = new Intent(getActivity(), MobileOtherCompanyProfileActivity.class);
        otherprofilepage.putExtra("companyUserID", job.getCompanUserID());
        otherprofilepage.putExtra("otherProfilecompanyId", job.getCompanyID());
        otherprofilepage.putExtra("othersUserName", job.getCompanyName());
        otherprofilepage.putExtra("otherProfileImage", job.getCompanylogo());
        startActivity(otherprofilepage);
    }

    /**
     * Opens the job description, passing only the job ID under "jobid".
     */
    @Override
    public void onjobnameClick(int position, JobNotification notificationJob) {
        Intent intent = new Intent(getActivity(), UserJobDescription.class);
        intent.putExtra("jobid", notificationJob.getJobID());

        startActivity(intent);
    }

    /**
     * This method is intentionally empty. Swipe refreshes are handled by the listener attached in
     * onCreateView.
     */
    @Override
    public void onRefresh() {
    }
}
