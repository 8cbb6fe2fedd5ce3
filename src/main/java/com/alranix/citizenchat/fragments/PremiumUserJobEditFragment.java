/*
 * Shows the company's job postings in a paged list and opens screens to add a job, view salaries
 * or read a job's details. onCreateView binds the views and configures the activity-scoped
 * CompanyJobsViewModel with the stored company and user IDs. It then observes two LiveData
 * streams: the job list, which builds the RecyclerView on its first emission and then submits a
 * copy of every list, and a loading status that toggles the spinner, the list and the empty
 * message. Scrolling near the end asks the view model for the next page, and an OK result from the
 * add-job or job-detail screen resets the view model and fetches again.
 */
package com.alranix.citizenchat.fragments;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import butterknife.Optional;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.AddJobActivity;
import com.alranix.citizenchat.activities.CompanySalariesInDetailActivity;
import com.alranix.citizenchat.activities.JobDescriptionActivity;
import com.alranix.citizenchat.adapters.CompanyJobsAdapter;
import com.alranix.citizenchat.alerts.RemoveJobDialog;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.CitizenJobs;
import com.alranix.citizenchat.viewmodels.CompanyJobsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the adapter as the item-click listener and with the remove dialog as its
 * button listener.
 */
public class PremiumUserJobEditFragment extends Fragment implements CompanyJobsAdapter.JobItemClickListener, RemoveJobDialog.OnButtonClicked {


    @BindView(R.id.jobs_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.salariesButton)
    Button salariesButton;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;


    CitizenJobs selectedCard;
    View view;
    /**
     * Stays null until the first job list arrives; the list observer relies on that null check to
     * set up the RecyclerView once.
     */
    private CompanyJobsAdapter adapter;
    ArrayList<CitizenJobs> jobsList;
    PrefManager prefManager;
    /**
     * Taken from the hosting activity, so every fragment of that activity that asks for this class
     * shares the same instance.
     */
    private CompanyJobsViewModel companyJobsViewModel;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_premium_user_job_edit, container, false);
        prefManager = PrefManager.getInstance();
        ButterKnife.bind(this, view);
        // Because it is scoped to the activity, replacing this fragment and showing it again
        // reuses the same view model instance.
        companyJobsViewModel = ViewModelProviders.of(getActivity()).get(CompanyJobsViewModel.class);
        // Both IDs are set before init() so they are in place when init runs.
        companyJobsViewModel.setCompanyID(prefManager.getCompanyId());
        companyJobsViewModel.setUserID(prefManager.getUserid());
        companyJobsViewModel.init();
        // Observed with the fragment as lifecycle owner; a fresh ArrayList is passed to the
        // adapter on every emission rather than the view model's own list instance.
        companyJobsViewModel.getJobsList().observe(this, new Observer<List<CitizenJobs>>() {
            @Override
            public void onChanged(List<CitizenJobs> citizenJobs) {
                // The adapter is created here, on the first emission, so that it exists before
                // submitList below.
                if(adapter == null){
                    initializeRecyclerView();
                }
                if(citizenJobs.size() >=0){
                    onSuccessResponse();
                }
                adapter.submitList(new ArrayList<>(citizenJobs));

            }
        });
        // LOADING shows only the full-screen spinner, LOADED shows the list, and NODATA depends on
        // what is already loaded; any other status value is ignored.
        companyJobsViewModel.getLoadingStatus().observe(this, new Observer<CompanyJobsViewModel.STATUS>() {
            @Override
            public void onChanged(CompanyJobsViewModel.STATUS status) {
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

        return view;
    }

    /**
     * Used for the LOADING status, so the empty message and the list stay hidden while the spinner
     * runs.
     */
    public void initiateLoders(){
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Called from both observers; it also hides the bottom load-more bar that onLoadMore shows,
     * and checks that bar for null first.
     */
    public void onSuccessResponse(){
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        recyclerView.setVisibility(View.VISIBLE);
        empty_msg.setVisibility(View.GONE);
        if(progressBar != null){
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * If the view model already holds jobs, the list stays on screen and only the message and
     * load-more bar are hidden: with 5 jobs loaded, NODATA just hides the bar. With a null or
     * empty list the spinner is stopped and the no-jobs text replaces the list.
     */
    public void noUsersResponse(){
        if(companyJobsViewModel.getJobsList().getValue() != null && companyJobsViewModel.getJobsList().getValue().size() > 0){
            empty_msg.setVisibility(View.GONE);
            if(progressBar != null){
                progressBar.setVisibility(View.GONE);
            }
        }else{
            if(spinKitView.getVisibility() == View.VISIBLE){
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            empty_msg.setVisibility(View.VISIBLE);
            empty_msg.setText(getActivity().getResources().getString(R.string.no_jobs_available_msg));
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the adapter, a linear layout manager and the paging scroll listener; the scroll
     * listener is built from the same layout manager that the RecyclerView uses.
     */
    public void initializeRecyclerView() {


        adapter = new CompanyJobsAdapter(getActivity(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // When the listener reports the end of the list, the bottom bar is shown and the next page
        // is requested; onSuccessResponse or noUsersResponse hides the bar again.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                progressBar.setVisibility(View.VISIBLE);
                companyJobsViewModel.fetchNextPage();

            }
        };


        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
        recyclerView.setNestedScrollingEnabled(false);
    }



    /**
     * Opens the salaries screen with no extras.
     */
    @OnClick(R.id.salariesButton)
    public void onSalariesClick() {
        Intent intent = new Intent(getActivity(), CompanySalariesInDetailActivity.class);
        startActivity(intent);
    }




    @Optional
    @OnClick({R.id.add_job_image, R.id.add_job_image_center, R.id.tv_add_job})
    public void addJobClicked() {
        Intent intent = new Intent(getActivity(), AddJobActivity.class);
        // Request code 1323 is matched in onActivityResult to reload the list after a job is
        // added.
        startActivityForResult(intent, 1323);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only an OK result reloads; a cancelled result leaves the current list as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1323) {
                // resetData runs before fetchJobsList, so the fetch starts from the view model's
                // cleared state.
                companyJobsViewModel.resetData();
                companyJobsViewModel.fetchJobsList();
            } else if (requestCode == 1333) {
                companyJobsViewModel.resetData();
                companyJobsViewModel.fetchJobsList();
            }
        }
    }


    /**
     * Opens the job details with the job's ID under the "jobid" extra; request code 1333 makes an
     * OK result reload the list.
     */
    @Override
    public void onJobItemClick(int position, CitizenJobs citizenJob) {
        Intent intent = new Intent(getActivity(), JobDescriptionActivity.class);
        intent.putExtra("jobid", citizenJob.getJobID());
        startActivityForResult(intent, 1333);
    }

    @Override
    public void sendRequestCode(int requestCode) {

    }

    @Override
    public void onOk(String selectedString) {


    }

    @Override
    public void onCancel() {

    }
}
