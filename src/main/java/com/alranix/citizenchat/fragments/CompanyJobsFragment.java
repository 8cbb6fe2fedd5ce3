/*
 * Shows a paged list of one company's jobs, chosen by the ids given to the constructor, with the
 * same loading, empty-state and paging behaviour as CompanyJobsEditFragment. onCreateView restores
 * the ids from the arguments, configures the activity-scoped CompanyJobsViewModel with them, calls
 * init, and observes the job list and loading status for the life of the view. Tapping a job opens
 * UserJobDescription, and the salaries button opens CompanySalariesInDetailActivity. Neither
 * screen is started for a result, so nothing here reloads the list after them.
 */
package com.alranix.citizenchat.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.CompanySalariesInDetailActivity;
import com.alranix.citizenchat.activities.UserJobDescription;
import com.alranix.citizenchat.adapters.CompanyJobsAdapter;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.CitizenJobs;
import com.alranix.citizenchat.viewmodels.CompanyJobsViewModel;

import java.util.ArrayList;
import java.util.List;

public class CompanyJobsFragment extends Fragment  implements CompanyJobsAdapter.JobItemClickListener{

    private CompanyJobsAdapter adapter;
    private CompanyJobsViewModel companyJobsViewModel;
    @BindView(R.id.jobs_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    /**
     * Set by the two-argument constructor and read again from the arguments in onCreateView.
     */
    String companyID;
    String companyUserID;
    private PrefManager prefManager;
    @BindView(R.id.salariesButton)
    Button salariesButton;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    String userID;

    /**
     * No-argument constructor used when the system recreates the fragment. In that case companyID
     * and companyUserID come back from the arguments in onCreateView.
     */
    public CompanyJobsFragment(){

    }

    /**
     * The ids are also kept in the arguments, so they survive the system recreating the fragment.
     */
    public CompanyJobsFragment(String companyID, String companyUserID){
        this.companyID = companyID;
        this.companyUserID = companyUserID;
        Bundle args = new Bundle();
        args.putString("companyID", companyID);
        args.putString("companyUserID", companyUserID);
        setArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_jobs, container, false);
        ButterKnife.bind(CompanyJobsFragment.this, view);
        prefManager = PrefManager.getInstance();
        // Arguments win over the fields. With the no-argument constructor and no arguments, both
        // ids stay null and are passed on as null.
        if (getArguments() != null) {
            companyID = getArguments().getString("companyID");
            companyUserID = getArguments().getString("companyUserID");
        }
        companyJobsViewModel = ViewModelProviders.of(getActivity()).get(CompanyJobsViewModel.class);
        companyJobsViewModel.setCompanyID(companyID);
        companyJobsViewModel.setUserID(companyUserID);
        // The ids are set before init() is called.
        companyJobsViewModel.init();


        // Observed with the view's lifecycle, so the observer goes away with the view and each new
        // view adds its own.
        companyJobsViewModel.getJobsList().observe(getViewLifecycleOwner(), new Observer<List<CitizenJobs>>() {
            @Override
            public void onChanged(List<CitizenJobs> citizenJobsList) {

                // Page 1 marks a fresh load and rebuilds the adapter and scroll listener. Later
                // pages reuse them, unless this view has none yet (the fragment was re-created).
                if (companyJobsViewModel.getPaginationNumber() == 1 || recyclerView.getAdapter() == null) {
                    initializeRecyclerView();
                }
                if (adapter != null) {
                    // A copy of the list is submitted, so the adapter never holds the ViewModel's
                    // list object.
                    adapter.submitList(new ArrayList<CitizenJobs>(citizenJobsList));
                }
            }
        });



        companyJobsViewModel.getLoadingStatus().observe(getViewLifecycleOwner(), new Observer<CompanyJobsViewModel.STATUS>() {
            @Override
            public void onChanged(@Nullable CompanyJobsViewModel.STATUS loadingStatus) {
                // Statuses other than these three leave the views as they are.
                switch (loadingStatus) {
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

        return view;
    }

    /**
     * Shows the full-screen spinner only, while the list and the empty message are hidden.
     */
    public void initiateLoders(){
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Hides both the full-screen spinner and the bottom paging bar, then shows the list.
     */
    public void onSuccessResponse(){
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        recyclerView.setVisibility(View.VISIBLE);
        empty_msg.setVisibility(View.GONE);
        if (progressBar!=null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * If jobs are already shown, for example 15 from page 1 followed by an empty page 2, the list
     * stays and only the paging bar is hidden. Otherwise the empty message replaces the list,
     * using a different string resource from the edit fragment.
     */
    public void noUsersResponse(){
        if (companyJobsViewModel.getJobsList().getValue() != null
                && companyJobsViewModel.getJobsList().getValue().size() > 0){
            empty_msg.setVisibility(View.GONE);
            if (progressBar!=null) {
                progressBar.setVisibility(View.GONE);
            }
        }else {
            if (spinKitView.getVisibility()==View.VISIBLE) {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            empty_msg.setVisibility(View.VISIBLE);
            empty_msg.setText(getActivity().getResources().getString(R.string.no_jobs_available));
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new adapter, layout manager and scroll listener each time page 1 arrives or the
     * view has no adapter, and attaches them to the RecyclerView.
     */
    public void initializeRecyclerView(){
        adapter = new CompanyJobsAdapter(getActivity(), this);
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The bottom bar stays visible until the next LOADED or NODATA status hides it.
                progressBar.setVisibility(View.VISIBLE);
                companyJobsViewModel.fetchNextPage();
            }
        };
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    @OnClick(R.id.salariesButton)
    public void onSalariesClick(){
        Intent intent = new Intent(getActivity(), CompanySalariesInDetailActivity.class);
        startActivity(intent);
    }

    /**
     * Passes only the job id, under the key "jobid". The detail screen is started without a
     * request code, so returning from it does not refresh the list.
     */
    @Override
    public void onJobItemClick(int position, CitizenJobs jobs) {
        Intent intent = new Intent(getActivity(), UserJobDescription.class);
        intent.putExtra("jobid",jobs.getJobID());
        startActivity(intent);
    }
}
