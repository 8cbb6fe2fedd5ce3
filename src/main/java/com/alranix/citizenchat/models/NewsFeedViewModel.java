/*
 * Holds a paged list of news feed items for the UI, filled either by setInitialList or by the
 * repository callback after fetchNewsFeedList. init must run first: it creates the LiveData fields
 * and sets the page marker to 10 and the status to LOADING, and any later init call does nothing.
 * Results pile up in the private data list, and that same list object is posted to userList on
 * each change. A STATUS value and a page marker go with it, and the marker becomes -1 once a fetch
 * returns no items. Removal works on the position stored by setSelectedCitizen.
 */
package com.alranix.citizenchat.models;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.network.NewsFeedInfoResponseCallBack;
import com.alranix.citizenchat.repository.NewsFeedRepository;

import java.util.ArrayList;
import java.util.List;

public class NewsFeedViewModel extends ViewModel {

    public enum STATUS {LOADING, LOADED, NODATA}

    /**
     * Holds every loaded page. resetData swaps in a new list, so observers still holding the list
     * posted earlier keep its old contents.
     */
    private ArrayList<NewsFeed> data = new ArrayList<NewsFeed>();
    private MutableLiveData<STATUS> loadingStatus;
    // -1 means there is no further page to load
    private MutableLiveData<Integer> pagination_number;
    /**
     * Always posted with the same data instance, so observers receive the mutable list itself
     * rather than a snapshot.
     */
    private MutableLiveData<List<NewsFeed>> userList;
    private MutableLiveData<String> friendStatusResponseMessage;

    private PrefManager prefManager;
    private NewsFeed selectedCitizen = null;
    private int selectedPosition = 0;
    private String errorMessage = "";
    private NewsFeedRepository newsFeedRepository;

    NewsFeedInfoResponseCallBack newsFeedResponseCallBack = new NewsFeedInfoResponseCallBack() {
        @Override
        public void onSuccess(List<NewsFeed> newsFeedList, String message) {
            // An empty page ends paging: the status goes to NODATA, the message is kept for
            // getErrorMessage, and the marker becomes -1.
            if (newsFeedList.size() == 0) {
                // The current list is posted only when the marker reads 0. postValue is applied
                // later on the main thread, so getValue may still show an older marker here.
                if (pagination_number.getValue() == 0)
                    userList.postValue(data);
                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            } else {
                data.addAll(newsFeedList);
                loadingStatus.postValue(STATUS.LOADED);
                // The marker becomes one past the item count. For example, 10 items already held
                // plus 10 new ones gives 20 + 1 = 21.
                pagination_number.postValue(data.size() + 1);
                userList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception e) {
            // Falls back to an empty message when the exception or its message is null. The page
            // marker is left unchanged on failure.
            setErrorMessage(e != null && e.getMessage() != null ? e.getMessage() : "");
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    public void init() {
        // userList doubles as the initialised flag, so a second call keeps the existing LiveData
        // objects and their observers.
        if (this.userList != null)
            return;
        newsFeedRepository = NewsFeedRepository.getInstance();
        prefManager = PrefManager.getInstance();
        userList = new MutableLiveData<List<NewsFeed>>();
        pagination_number = new MutableLiveData<Integer>();
        loadingStatus = new MutableLiveData<STATUS>();
        // setValue here and in resetData takes effect at once but must run on the main thread,
        // unlike the postValue calls elsewhere.
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(10);
        friendStatusResponseMessage = new MutableLiveData<String>();
    }

    public void setInitialList(List<NewsFeed> newsFeedList) {
        pagination_number.postValue(10);
        // Appends to any items already held; only resetData clears them first.
        data.addAll(newsFeedList);
        loadingStatus.postValue(STATUS.LOADED);
        userList.postValue(data);
    }

    public void setPagination_number(int page_number) {
        pagination_number.postValue(page_number);
    }

    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<NewsFeed>> getUsersList() {
        return userList;
    }

    public int getPaginationNumber() {
        return pagination_number.getValue();
    }

    public void resetData() {
        pagination_number.setValue(10);
        data = new ArrayList<NewsFeed>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public void removeUser() {
        // Removes by the index in selectedPosition, which stays 0 until setSelectedCitizen runs.
        // An index outside the list throws IndexOutOfBoundsException.
        data.remove(selectedPosition);
        userList.postValue(data);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSelectedCitizen(int position, NewsFeed selectedCitizen) {
        this.selectedCitizen = selectedCitizen;
        this.selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public MutableLiveData<String> getFriendStatusResponseMessage() {
        return friendStatusResponseMessage;
    }

    private boolean isNextPageAvailable() {
        Log.e("Pagination: ", "" + String.valueOf(pagination_number.getValue()));
        if (pagination_number.getValue() != -1) {
            return true;
        } else
            return false;
    }

    public void fetchNextPage() {
    }

    public void fetchNewsFeedList(){
        // The response arrives through newsFeedResponseCallBack, which updates data, status and
        // marker. The request string carries no page value.
        newsFeedRepository.getNewsFeedList(getNewsFeedListInput(), newsFeedResponseCallBack);
    }

    private String getNewsFeedListInput() {
        return "https://news-api.example/api/cc-user/getNewsByCountry?country=IN";
    }
}
