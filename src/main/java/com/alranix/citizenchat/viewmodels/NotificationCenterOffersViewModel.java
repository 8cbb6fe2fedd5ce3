/*
 * Keeps a paged list of offer notifications and exposes it, with a load status, as LiveData. init
 * creates the LiveData once and starts at page 0. Each fetch builds a GET URL from the stored user
 * ID and the current page number and passes it to the repository. The callback appends each page
 * to one shared list and advances the page. An empty page sets the page number to -1, which stops
 * fetchNextPage until resetData sets it back to 0.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.OfferNotification;
import com.alranix.citizenchat.network.OfferNotificationCallback;
import com.alranix.citizenchat.repository.JobsNotificationRepository;

import java.util.ArrayList;
import java.util.List;

public class NotificationCenterOffersViewModel extends ViewModel {
    public enum STATUS {
        LOADING, LOADED, NODATA
    }
    private PrefManager prefManager;
    private MutableLiveData<List<OfferNotification>> offerslist ;
    /**
     * Collects every page received; this same instance is posted each time, so observers see one
     * growing list until resetData swaps in a new one.
     */
    private ArrayList<OfferNotification> data = new ArrayList<>();
    private MutableLiveData<STATUS> loadingStatus ;
    private JobsNotificationRepository jobsNotificationRepository;
    private MutableLiveData<Integer> pagination_number ;
    private String errorMessage = "";
    private int selectedIndex = 0;

    /**
     * Returns early once offerslist exists, so a second call keeps the loaded pages and page
     * number.
     */
    public void init(){
        if(offerslist!= null){
            return;
        }
        jobsNotificationRepository = JobsNotificationRepository.getInstance();
        prefManager = PrefManager.getInstance();
        offerslist = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
    }

    public MutableLiveData<STATUS> getLoadingStatus(){
        return loadingStatus;
    }
    public MutableLiveData<List<OfferNotification>> getOffersList(){
        return offerslist;
    }
    public int getPaginationNumber(){
        return pagination_number.getValue();
    }
    public void resetData(){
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
    public String getErrorMessage(){
        return errorMessage;
    }
    public void setErrorMessage(String errorMessage){
        this.errorMessage = errorMessage;
    }

    private boolean isNextPageAvailable() {
        Log.e("Pagination: ",""+ String.valueOf(pagination_number.getValue()));
        if(pagination_number.getValue()==-1){
            return false;
        }else {
            return true;
        }
    }
    public void fetchNextPage() {
        if(!isNextPageAvailable()){
            return;
        }
        fetchoffersNotificationList();
    }

    public void fetchoffersNotificationList() {
        jobsNotificationRepository.getNotificationListsofOffers(getoffersnotificationlistlistinputs(), offerNotificationCallback);
    }
    private String getoffersnotificationlistlistinputs() {
        return "https://api.backend.example/api/cc-job/offersNotification/v1?userID="+prefManager.getUserid()+
                "&paginationNumber="+
                String.valueOf(pagination_number.getValue());
    }
    OfferNotificationCallback offerNotificationCallback = new OfferNotificationCallback() {
        @Override
        public void onSuccess(List<OfferNotification> list, String message) {
            // An empty page ends paging. The list is posted only when no page was loaded yet, so
            // the observer still gets an empty list, and -1 blocks later fetchNextPage calls.
            if (list.size() == 0) {
                if (pagination_number.getValue() == 0) {
                    offerslist.postValue(data);
                }
                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            } else {
                data.addAll(list);
                loadingStatus.postValue(STATUS.LOADED);
                // Worked case: page 2 arriving with 10 items after 25 already loaded leaves data
                // at 35 entries and the counter at 3, so the next request asks for page 3.
                pagination_number.postValue(pagination_number.getValue() + 1);
                offerslist.postValue(data);
            }
        }
        @Override
        public void onFailure(Exception e) {
            // A failure leaves the page number as it was, so a later fetchNextPage retries the
            // same page; the list is posted only while still on the first page.
            if (pagination_number.getValue() == 0) {
                offerslist.postValue(data);
            }
            setErrorMessage(e != null && e.getMessage() != null ? e.getMessage() : "");
            loadingStatus.postValue(STATUS.NODATA);
        }
    };


}
