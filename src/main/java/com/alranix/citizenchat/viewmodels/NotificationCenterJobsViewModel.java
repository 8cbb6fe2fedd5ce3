/*
 * Loads the signed-in user's job notifications page by page and exposes the accumulated list and
 * the loading status as LiveData. init must run first; it creates the holders and starts with
 * status LOADING and page 0. Each fetch builds a URL carrying the user id and page number as query
 * parameters and passes it to the repository. The shared callback appends results and advances the
 * page, or posts -1 on an empty page so that fetchNextPage stops.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.JobNotification;
import com.alranix.citizenchat.network.JobNotificationCallBack;
import com.alranix.citizenchat.repository.JobsNotificationRepository;

import java.util.ArrayList;
import java.util.List;

public class NotificationCenterJobsViewModel extends ViewModel {

    private ArrayList<JobNotification> data = new ArrayList<>();
    private PrefManager prefManager;
    private MutableLiveData<List<JobNotification>> jobnotificationlist;
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<STATUS> loadingStatus;
    private JobsNotificationRepository jobsNotificationRepository;
    private String errorMessage = "";
    /**
     * Stored through setSelectedIndex and read back through getSelectedPosition.
     */
    private int selectedIndex=0;


    public enum STATUS {
        LOADING,
        LOADED,
        NODATA
    }

    public void init() {
        if (jobnotificationlist != null) {
            return;
        }
        jobsNotificationRepository = JobsNotificationRepository.getInstance();
        prefManager = PrefManager.getInstance();
        jobnotificationlist = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
    }

    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<JobNotification>> getJobsList() {
        return jobnotificationlist;
    }



    public int getPaginationNumber() {
        return pagination_number.getValue();
    }



    /**
     * Empties the list and restarts at page 0; setValue means it must run on the main thread.
     */
    public void resetData() {
        pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedPosition() {
        return selectedIndex;
    }


    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }



    private boolean isNextPageAvailable() {
        Log.e("Pagination: ", "" + pagination_number.getValue());
        return pagination_number.getValue() != -1;
    }

    /**
     * Stops once an empty page has posted -1; otherwise it requests the current page.
     */
    public void fetchNextPage() {
        if (!isNextPageAvailable())
            return;
        fetchJobsNotificationList();
    }



    /*JOB NOTIFICATION CALL BACK*/

    JobNotificationCallBack jobNotificationCallBack=new JobNotificationCallBack() {
        @Override
        public void onSuccess(List<JobNotification> jobNotificationModels, String message) {
            if (jobNotificationModels.size() == 0) {
                if (pagination_number.getValue() == 0) {
                    jobnotificationlist.postValue(data);
                }
                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            } else {
                // Page 0 does not clear data first, so results are always appended, and only
                // resetData empties the list. For example, two pages of 10 give 20 items and page
                // 2.
                data.addAll(jobNotificationModels);
                loadingStatus.postValue(STATUS.LOADED);
                    pagination_number.postValue(pagination_number.getValue() + 1);
                    jobnotificationlist.postValue(data);

                }
            }

        @Override
        public void onFailure(Exception e) {
            // On page 0 the list is still posted so observers receive a value. The page is not
            // advanced, so a retry asks for the same page.
            if (pagination_number.getValue() == 0) {
                jobnotificationlist.postValue(data);
            }
            setErrorMessage(e.getMessage() == null ? "" : e.getMessage());
            loadingStatus.postValue(STATUS.NODATA);
        }
    };


    public void fetchJobsNotificationList(){
        jobsNotificationRepository.getNotificationListsofJobs(getjobnotificationinputs(),jobNotificationCallBack);
    }

    private String getjobnotificationinputs(){
        // Reads the page at call time; for example, page 3 gives paginationNumber=3 in the query.
        String url= "https://backend-api.example/api/cc-job/jobsNotification/v1"+"?userID="+prefManager.getUserid()+"&paginationNumber="+String.valueOf(pagination_number.getValue());
        return url;
    }

}
