/*
 * Lists a company's jobs and loads more pages as the user scrolls; a button opens the salaries
 * screen, and tapping a job opens its description. The company id and company user id come from
 * the constructor or the arguments and are pushed into an activity-scoped CompanyJobsViewModel
 * before init. Two observers tied to the view's lifecycle drive the screen. The jobs list creates
 * the adapter once per view and submits copies of each list, and the loading status switches
 * between the spinner, the list and an empty message.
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

public class premiumUserJobsFragment extends Fragment implements CompanyJobsAdapter.JobItemClickListener {
    @BindView(R.id.jobs_recyclerview)
    RecyclerView recyclerView;
    private CompanyJobsViewModel companyJobsViewModel;
    @BindView(R.id.salariesButton)
    Button salariesButton;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;

    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private CompanyJobsAdapter adapter;
    private PrefManager prefManager;
    String companyID;
    String userID;
    String companyUserID;
    /**
     * Used when the system re-creates the fragment; the ids then come only from the arguments read
     * in onCreateView.
     */
    public premiumUserJobsFragment() {
    }

    /**
     * companyUserID is what the view model receives as its user ID. Both ids are also kept in the
     * arguments, so a fragment the system re-creates with the no-argument constructor has them.
     */
    public premiumUserJobsFragment(String companyID, String companyUserID) {
        this.companyID       = companyID;
        this.companyUserID   = companyUserID;
        Bundle args = new Bundle();
        args.putString("companyID", companyID);
        args.putString("companyUserID", companyUserID);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_premium_user_jobs, container, false);
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        // Values from the arguments overwrite the fields, so both constructors end up with the
        // same ids; without arguments the fields keep what the constructor set, which is null for
        // the no-argument one.
        if (getArguments() != null) {
            companyID = getArguments().getString("companyID");
            companyUserID = getArguments().getString("companyUserID");
        }

       companyJobsViewModel = ViewModelProviders.of(getActivity()).get(CompanyJobsViewModel.class);
        // Both ids are set before init, so the view model already has them when it starts.
        companyJobsViewModel.setCompanyID(companyID);
        companyJobsViewModel.setUserID(companyUserID);
        companyJobsViewModel.init();
        // getViewLifecycleOwner stops these observers when the view is destroyed, and a new view
        // registers fresh ones.
        companyJobsViewModel.getJobsList().observe(getViewLifecycleOwner(), new Observer<List<CitizenJobs>>() {
            @Override
            public void onChanged(List<CitizenJobs> jobs) {
                // The adapter is created on the first list emission to each view and reused
                // afterwards; it is never rebuilt per page.
                if(recyclerView.getAdapter()==null){
                    initializeRecyclerView();
                }
                if(jobs.size()>=0){
                    onSuccessResponse();
                }
                // A new ArrayList is submitted on every emission, so the adapter never gets the
                // view model's own list instance.
                adapter.submitList(new ArrayList<>(jobs));
            }
        });
        companyJobsViewModel.getLoadingStatus().observe(getViewLifecycleOwner(), new Observer<CompanyJobsViewModel.STATUS>() {
            @Override
            public void onChanged(CompanyJobsViewModel.STATUS status) {
                switch (status)
                {
                    case LOADING:
                        initiateLoders();
                        break;
                    case LOADED:
                        onSuccessResponse();

                        break;
                    // NODATA does not always mean an empty screen; noUsersResponse checks the
                    // current list first.
                    case NODATA:
                        noUsersResponse();
                        break;
                    default:
                        break;
                }
            }
        });
        return view;
    }

    public void initiateLoders(){
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }
    /**
     * Hides the spinner and the load-more bar and shows the list; it runs on LOADED and also on
     * each jobs-list emission.
     */
    public void onSuccessResponse(){
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        recyclerView.setVisibility(View.VISIBLE);
        empty_msg.setVisibility(View.GONE);
        if(progressBar!=null)
        {
            progressBar.setVisibility(View.GONE);
        }
    }
    public void noUsersResponse(){
        // When jobs are already listed, an empty reply leaves them in place and only hides the
        // bottom bar; with no jobs, the no_jobs_available string replaces the list. Example: 10
        // jobs shown and an empty next page keeps all 10 visible.
        if(companyJobsViewModel.getJobsList().getValue()!=null&&companyJobsViewModel.getJobsList().getValue().size()>0){
            empty_msg.setVisibility(View.GONE);
            if(progressBar!=null)
            {
                progressBar.setVisibility(View.GONE);
            }
        }
        else {
            if(spinKitView.getVisibility()==View.VISIBLE){
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            empty_msg.setVisibility(View.VISIBLE);
            empty_msg.setText(getActivity().getResources().getString(R.string.no_jobs_available));
            recyclerView.setVisibility(View.GONE);
        }
    }

    public void initializeRecyclerView() {

        adapter = new CompanyJobsAdapter(getActivity(),this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // onLoadMore shows the bottom bar and asks for the next page; onSuccessResponse or
        // noUsersResponse hides the bar again.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    progressBar.setVisibility(View.VISIBLE);
                    companyJobsViewModel.fetchNextPage();

            }
        };
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    @OnClick(R.id.salariesButton)
    public void onSalariesClick() {
        // The salaries screen is opened without any extras, so the company id is not passed to it.
        startActivity(new Intent(getActivity(), CompanySalariesInDetailActivity.class));
    }

    @Override
    public void onJobItemClick(int position, CitizenJobs jobs) {
        Intent intent = new Intent(getActivity(), UserJobDescription.class);
        // Only the job id is passed to the description screen, under the key jobid.
        intent.putExtra("jobid", jobs.getJobID());
        startActivity(intent);

    }
}
