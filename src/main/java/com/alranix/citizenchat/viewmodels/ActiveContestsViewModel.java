/*
 * Loads active contests page by page from the backend and exposes the growing list and a loading
 * state as LiveData. init builds the LiveData once, sets page 0 and requests the first page. Each
 * request builds its URL from the current page number and passes the one shared callback to the
 * repository. The callback appends results and moves to the next page, or sets the page to -1 on
 * an empty page, which makes fetchNextPage stop. resetData clears the list and page but does not
 * fetch again.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Contest;
import com.alranix.citizenchat.network.ActiveContestsResponseCallback;
import com.alranix.citizenchat.repository.ActiveContestsRepository;

import java.util.ArrayList;
import java.util.List;

public class ActiveContestsViewModel extends ViewModel {
    private PrefManager prefManager;
    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<List<Contest>> contestList;
     /**
      * Page number sent with each request, where -1 marks that no more pages exist; it is never
      * null once init has run.
      */
     private MutableLiveData<Integer> pagination_number;
    private ActiveContestsRepository activeContestsRepository;
    /**
     * Collects every page received; the same instance is posted each time, so observers see one
     * growing list.
     */
    private ArrayList<Contest>data = new ArrayList<>();
    private int selectedPosition = 0;
    private String errorMessage = "";

    public enum STATUS{LOADING , LOADED,NODATA }

    public void init(){
        // A second call, for example after the screen is recreated, keeps the existing state and
        // does not fetch again.
        if (contestList != null ){
            return;
        }
        activeContestsRepository = ActiveContestsRepository.getInstance();
        prefManager = PrefManager.getInstance();
        contestList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        // setValue applies at once, so the first request built just below already reads page 0.
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
        fetchActiveContests();
    }




    public void setPagination_number(int pagination_number) {
        // postValue applies later on the main thread, so a request made right after this call
        // still uses the old page number.
        this.pagination_number.postValue(pagination_number);
    }


    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<Contest>> getActiveContests(){
        return contestList;
    }


    public int getPaginationNumber(){
        return pagination_number.getValue();
    }


    public void resetData(){
        // Only clears state; the caller must call fetchActiveContests afterwards to load page 0
        // again.
        pagination_number.setValue(0);
        data = new ArrayList<Contest>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    private boolean isNextPageAvailable(){
        Log.e("Pagination: ",""+ String.valueOf(pagination_number.getValue()));
        return pagination_number.getValue()==-1? false:true ;
    }

    public void fetchNextPage(){
        if (!isNextPageAvailable()){
            return;
        }
        activeContestsRepository.getActiveContests(getActiveContestsInput(),activeContestsResponseCallback);
    }


    /**
     * Unlike fetchNextPage this does not check for -1, so it also requests while the page number
     * is -1.
     */
    public void fetchActiveContests(){
        activeContestsRepository.getActiveContests(getActiveContestsInput(),activeContestsResponseCallback);
    }





    ActiveContestsResponseCallback activeContestsResponseCallback = new ActiveContestsResponseCallback() {
        @Override
        public void onSuccess(List<Contest> contests, String message) {
            if(contests.size()==0){
                // Only on the first page is the empty list posted, so an empty result still
                // reaches observers.
                if (pagination_number.getValue()==0){
                    contestList.postValue(data);
                }
                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);

            }else {
                data.addAll(contests);
                loadingStatus.postValue(STATUS.LOADED);
                // For example, page 0 returning ten contests moves the page to 1, so the next URL
                // asks for paginationNumber=1.
                pagination_number.postValue(pagination_number.getValue()+1);
                contestList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception error) {
            // The page number is left unchanged on failure, so the next fetchNextPage asks for the
            // same page again.
            if (pagination_number.getValue()==0){
                contestList.postValue(data);
            }
            setErrorMessage(error.getMessage() != null ? error.getMessage() : "");
            loadingStatus.postValue(STATUS.NODATA);
        }
    };


    private String getActiveContestsInput(){
        String url =  "https://api.backend.example/api/cc-user/getActiveContestList?paginationNumber="+String.valueOf(pagination_number.getValue());
        return url;
    }





}
