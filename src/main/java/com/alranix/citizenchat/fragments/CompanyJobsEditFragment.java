/*
 * Lists the signed-in company's own jobs page by page and lets the user add a job or open one for
 * editing. onCreateView configures the activity-scoped CompanyJobsViewModel with the company and
 * user ids from PrefManager, then observes its job list and loading status for the life of this
 * view. List updates rebuild the adapter and scroll listener on page 1 and otherwise just submit a
 * copy of the grown list. Status updates switch between the full-screen spinner, the list and the
 * empty message. Scrolling near the end asks for the next page, and an OK result from the add or
 * detail screen resets the data and fetches it again.
 */
package com.alranix.citizenchat.fragments;

import android.app.Activity;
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

public class CompanyJobsEditFragment extends Fragment implements CompanyJobsAdapter.JobItemClickListener,
        RemoveJobDialog.OnButtonClicked {
    private CompanyJobsAdapter adapter;
    private CompanyJobsViewModel companyJobsViewModel;
    @BindView(R.id.jobs_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    PrefManager prefManager;
    @BindView(R.id.salariesButton)
    Button salariesButton;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    /**
     * Replaced together with the adapter each time initializeRecyclerView runs.
     */
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    ArrayList<CitizenJobs> jobsList;
    View view;
    CitizenJobs selectedCard;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_company_jobs_edit, container,false);
        prefManager = PrefManager.getInstance();
        ButterKnife.bind(this,view);

        companyJobsViewModel = ViewModelProviders.of(getActivity()).get(CompanyJobsViewModel.class);
        // Both ids are handed over before init() is called.
        companyJobsViewModel.setCompanyID(prefManager.getCompanyId());
        companyJobsViewModel.setUserID(prefManager.getUserid());
        companyJobsViewModel.init();


        // Tied to the view's lifecycle rather than the fragment's, so the observer is removed when
        // the view is destroyed and a re-created view registers its own.
        companyJobsViewModel.getJobsList().observe(getViewLifecycleOwner(), new Observer<List<CitizenJobs>>() {
            @Override
            public void onChanged(List<CitizenJobs> citizenJobsList) {

                // Page 1 marks a fresh load, so a new adapter and scroll listener are built. Later
                // pages only submit the longer list to the existing adapter, unless this view has
                // none yet (the fragment was re-created).
                if (companyJobsViewModel.getPaginationNumber() == 1 || recyclerView.getAdapter() == null) {
                    initializeRecyclerView();
                }
                if (adapter != null) {
                    // A new ArrayList is passed each time, so the adapter never holds the same
                    // list object as the ViewModel.
                    adapter.submitList(new ArrayList<CitizenJobs>(citizenJobsList));
                }
            }
        });



        companyJobsViewModel.getLoadingStatus().observe(getViewLifecycleOwner(), new Observer<CompanyJobsViewModel.STATUS>() {
            @Override
            public void onChanged(@Nullable CompanyJobsViewModel.STATUS loadingStatus) {
                // Only LOADING, LOADED and NODATA change the views.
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
     * Shows only the full-screen spinner, hiding the list and the empty message while a load is
     * running.
     */
    public void initiateLoders(){
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Also hides the bottom progressBar, ending the paging indicator that onLoadMore showed.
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
     * NODATA is handled by state. If jobs are already loaded, for example 20 from earlier pages
     * followed by an empty next page, the list stays visible and only the paging bar is hidden. If
     * there are no jobs at all, the spinner goes away and the empty message replaces the list.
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
            empty_msg.setText(getActivity().getResources().getString(R.string.no_jobs_available_msg));
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh adapter, layout manager and scroll listener, and attaches all three to the
     * same RecyclerView.
     */
    public void initializeRecyclerView(){
        adapter = new CompanyJobsAdapter(getActivity(), this);
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Shows the bottom bar before asking the ViewModel for the next page; a LOADED or
                // NODATA status hides it again.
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
         startActivity(new Intent(getActivity(), CompanySalariesInDetailActivity.class));
    }

    //For opening add Job activity
      @OnClick({R.id.add_job_image, R.id.add_job_image_center, R.id.tv_add_job})
      @Optional
        public void addJobClicked(){
           // Request code 1323 marks this launch, so onActivityResult can recognise the result of
           // the add-job screen.
           startActivityForResult( new Intent(getActivity(), AddJobActivity.class), 1323);
     }
      @Override
      public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result refreshes. For both the add screen (1323) and the job detail screen
        // (1333), the data is reset first and then fetched again, so the list reloads from its
        // cleared state.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1323 ) {
                companyJobsViewModel.resetData();
                companyJobsViewModel.fetchJobsList();
            }else if(requestCode == 1333){
                companyJobsViewModel.resetData();
                companyJobsViewModel.fetchJobsList();
            }

        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onOk(String s) {

    }

    @Override
    public void sendRequestCode(int requestCode) {

    }

    @Override
    public void onJobItemClick(int position, CitizenJobs jobs) {
        Intent intent = new Intent(getActivity(), JobDescriptionActivity.class);
        intent.putExtra("jobid",jobs.getJobID());
        // Launched for a result with code 1333, so an OK return from the detail screen reloads the
        // list.
        startActivityForResult(intent,1333);
    }
}
