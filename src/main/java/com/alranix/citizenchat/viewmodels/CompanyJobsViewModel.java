/*
 * Loads a user's active jobs page by page for a screen. init creates the LiveData holders and at
 * once requests page 0 through the repository, whose answer arrives in
 * companyJobsResponseCallBack. That callback appends to the shared data list, advances
 * pagination_number or sets it to -1 when a page is null or empty, and posts the list and loading
 * status. fetchNextPage keeps requesting until -1 is reached, and resetData rewinds to page 0 with
 * an empty list.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.models.CitizenJobs;
import com.alranix.citizenchat.network.CompanyJobsResponseCallBack;
import com.alranix.citizenchat.repository.CompanyJobsRepository;

import java.util.ArrayList;
import java.util.List;

public class CompanyJobsViewModel extends ViewModel {
    private String userID;
    private String companyID;
    private CompanyJobsRepository companyJobsRepository;
    private MutableLiveData<List<CitizenJobs>> mutableLiveData;
    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<String> friendStatusResponseMessage;
    private MutableLiveData<Integer> pagination_number;
    private ArrayList<CitizenJobs> data = new ArrayList<>();
    private Citizen selectedCitizen = null;
    private int selectedPosition = 0;
    private String errorMessage = "";
    private PrefManager prefManager;
    public enum STATUS{
        LOADING,
        LOADED,
        NODATA
    }
    /**
     * Sends the first request before returning, so setUserID must be called earlier; otherwise the
     * query carries the text null as the user id.
     */
    public void init() {
        if (mutableLiveData != null) {
            return;
        }
        companyJobsRepository = companyJobsRepository.getInstance();
        prefManager = PrefManager.getInstance();
        mutableLiveData = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
        friendStatusResponseMessage = new MutableLiveData<>();
        fetchJobsList();
    }

    public void setCompanyID(String companyID){
        this.companyID = companyID;
    }

    public void setUserID(String userID){
        this.userID = userID;
    }


    public void setPagination_number(int number) {
        pagination_number.postValue(number);
    }


    public MutableLiveData<STATUS> getLoadingStatus(){
        return loadingStatus;
    }

    public MutableLiveData<List<CitizenJobs>> getJobsList(){
        return  mutableLiveData;
    }

    /**
     * Unboxes the current page; -1 means the last page has been reached.
     */
    public int getPaginationNumber(){
        return pagination_number.getValue();
    }

    public void resetData(){
        pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public String getErrorMessage(){
        return errorMessage;
    }


    public void setErrorMessage(String errorMessage){
        this.errorMessage = errorMessage;
    }


    public void setSelectedCitizen(int position, Citizen citizen){
        selectedCitizen = citizen;
        selectedPosition = position;
    }


    public MutableLiveData<String> getFriendStatusResponseMessage(){
        return friendStatusResponseMessage;
    }

    private boolean isNextPageAvailable(){

        Log.e("Pagination: ",""+String.valueOf(pagination_number.getValue()) );
        if(pagination_number.getValue() == -1){
            return false;
        }else{
            return true;
        }

    }


    /**
     * With paging ended it sends no request; setValue posts NODATA at once and needs the main
     * thread.
     */
    public void fetchNextPage(){

        if(!isNextPageAvailable()){
            // No page follows; NODATA lets the screen hide the paging bar it has just shown.
            loadingStatus.setValue(STATUS.NODATA);
            return;
        }
        fetchJobsList();
    }



    public void fetchJobsList() {
        companyJobsRepository.getJobsList(getJobsListInput(), companyJobsResponseCallBack);

    }

    private String getJobsListInput(){
        String url = "https://api.example/api/cc-job/activejobs/v1";
        // For user u1 on page 0 this gives activejobs/v1?userID=u1&paginationNumber=0.
        String baseUrl = url+"?"+ "userID"+"="+userID+"&"+"paginationNumber"+"="+ String.valueOf(pagination_number.getValue());
        return baseUrl;
    }

    CompanyJobsResponseCallBack companyJobsResponseCallBack = new CompanyJobsResponseCallBack() {
        @Override
        public void onSuccess(List<CitizenJobs> jobsList, String responseFailedReason) {

            // A null or empty list both end paging; the list is posted only on page 0 so an empty
            // screen can show.
            if(jobsList == null || jobsList.size() == 0){
                if(pagination_number.getValue() == 0)
                    mutableLiveData.postValue(data);

                setErrorMessage(responseFailedReason);
                loadingStatus.postValue(STATUS.NODATA);
                // -1 makes the next fetchNextPage report NODATA instead of requesting.
                pagination_number.postValue(-1);
            }
            else{
                data.addAll(jobsList);
                loadingStatus.postValue(STATUS.LOADED);
                // Advances from the value read now, so page 0 arriving leads to a request for page
                // 1.
                pagination_number.postValue(pagination_number.getValue()+1);
                mutableLiveData.postValue(data);

            }

        }

        @Override
        public void onFailure(Exception e) {
            // The page number is kept on failure, so the next fetchNextPage retries the same page.
            if(pagination_number.getValue() == 0)
                mutableLiveData.postValue(data);
            setErrorMessage(e.getMessage());
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

}
