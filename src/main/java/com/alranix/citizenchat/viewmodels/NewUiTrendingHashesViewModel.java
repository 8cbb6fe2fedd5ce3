/*
 * Holds a paged list of trending hashtags, seeded by setInitialList and extended from a server URL
 * that carries the page number. init must be called first to create the LiveData holders, start at
 * LOADING and page 0, and get the repository. fetchNextPage runs only while the externally set
 * isPaginationAvailable flag is true and the page is not -1. The callback appends results and
 * advances the page, or posts -1 on an empty page. getUsersList and getTendingHashes return the
 * same LiveData.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.interfaces.NewTopTrendingHashListResponseCallback;
import com.alranix.citizenchat.models.TopHashTagModel;
import com.alranix.citizenchat.repository.NewUITrendingHashTagsRepository;

import java.util.ArrayList;
import java.util.List;

public class NewUiTrendingHashesViewModel extends ViewModel {
    private ArrayList<TopHashTagModel> data = new ArrayList<>();
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<List<TopHashTagModel>> userList;
    private NewUITrendingHashTagsRepository trendingHashTagsRepository;
    /**
     * Set from outside through setPaginationAvailable; when it is false, fetchNextPage does
     * nothing whatever the page counter holds.
     */
    boolean isPaginationAvailable = true;
    private int selectedPosition = 0;
    /**
     * Set to true after a non-empty network page; nothing in this class sets it back to false.
     */
    private boolean isFromNetworkResponse=false;

   private String errorMessage = "";

    public void init() {
        if (userList != null) {
            return;
        }
        trendingHashTagsRepository = NewUITrendingHashTagsRepository.getInstance();
        userList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
    }



    /**
     * Appends to data without clearing it and posts page 0. The next successful non-empty response
     * for page 0 therefore clears these seeded items before adding its own.
     */
    public void setInitialList(List<TopHashTagModel>trendingHashTagModels){
          pagination_number.postValue(0);
          data.addAll(trendingHashTagModels);
        loadingStatus.postValue(STATUS.LOADED);
        userList.postValue(data);
    }

    public enum STATUS {
        LOADING,
        LOADED,
        NODATA
    }

    public int getPaginationNumber() {
        return pagination_number.getValue();
    }
    public void setPagination_number(int value) {
        pagination_number.postValue(value);
    }

    public boolean isPaginationAvailable() {
        return isPaginationAvailable;
    }

    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<TopHashTagModel>> getUsersList() {
        return userList;
    }


    public void resetData() {
        pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    private boolean isNextPageAvailable() {
        Log.e("Pagination: ", "" + pagination_number.getValue());
        return pagination_number.getValue() != -1;
    }
    public void setPaginationAvailable(boolean paginationAvailable) {
        isPaginationAvailable = paginationAvailable;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isFromNetworkResponse() {
        return isFromNetworkResponse;
    }

    public void setFromNetworkResponse(boolean fromNetworkResponse) {
        isFromNetworkResponse = fromNetworkResponse;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void fetchNextPage() {
        if (!isPaginationAvailable)
            return;
        if (!isNextPageAvailable()) {
            return;
        }
        trendingHashTagsRepository.getNewTrending(setServerUrlForTopHashTags(), topTrendingHashListResponseCallback);

    }

    NewTopTrendingHashListResponseCallback topTrendingHashListResponseCallback = new NewTopTrendingHashListResponseCallback() {
        @Override
        public void onSuccess(List<TopHashTagModel> topEvents, String message) {
            // An empty page ends paging with NODATA and -1. Otherwise page 0 replaces data and
            // later pages append; for example, two pages of 10 leave 20 items and page 2.
            if (topEvents.size() == 0) {
                if (pagination_number.getValue() == 0) {
                    userList.postValue(data);
                }
                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            } else {
                if(pagination_number.getValue()==0){
                    data.clear();
                }
                data.addAll(topEvents);
                loadingStatus.postValue(STATUS.LOADED);

                setFromNetworkResponse(true);
                pagination_number.postValue(pagination_number.getValue() + 1);
                userList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception e) {
            // Guards against a null exception or message. Unlike the success path, it does not
            // repost the list, and the page stays unchanged so the same page can be requested
            // again.
            setErrorMessage(e != null && e.getMessage() != null ? e.getMessage() : "");
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    public LiveData<List<TopHashTagModel>> getTendingHashes(){
        return userList;
    }



    /**
     * Appends the current page as pageNo; for example, pageNo=2 requests the third page.
     */
    private String setServerUrlForTopHashTags(){
        String URL= "https://backend-api.example/api/cc-user/topHashTagListWithStoryList"+"?pageNo="+String.valueOf(pagination_number.getValue());
                return URL;
    }

    /**
     * Requests the current page directly and skips both checks that fetchNextPage makes.
     */
    public void fetchtophashtags(){
        trendingHashTagsRepository.getNewTrending(setServerUrlForTopHashTags(), topTrendingHashListResponseCallback);
    }


}
