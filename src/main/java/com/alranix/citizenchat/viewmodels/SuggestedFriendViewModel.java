/*
 * Holds a paged list of suggested friends for the current user and exposes it, a loading status
 * and the next page offset as LiveData. fetchsuggestedfriendslist and fetchNextPage build a
 * request URL from the stored user id and pagination_number, then hand it to the repository with
 * citizenInfoResponseCallBack. That callback appends the results to data, posts data to userList
 * and moves pagination_number forward, or sets it to -1 once an empty page arrives, which stops
 * fetchNextPage. init must run before any other call, since the repository, PrefManager and every
 * LiveData are created there.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.network.CitizenInfoResponseCallBack;
import com.alranix.citizenchat.repository.SuggestedFriendsRepository;

import java.util.ArrayList;
import java.util.List;

public class SuggestedFriendViewModel extends ViewModel {

    private SuggestedFriendsRepository suggestedFriendsRepository;
    private MutableLiveData<List<Citizen>> userList;
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<String> friendStatusResponseMessage;
    private MutableLiveData<STATUS> loadingStatus;
    /**
     * Backing list that userList publishes; the same object is posted each time, so observers see
     * newly appended items in it.
     */
    private ArrayList<Citizen> data = new ArrayList<>();
    private Citizen selectedCitizen = null;
    /**
     * Index into data that removeUser deletes; it is set only through setSelectedCitizen.
     */
    private int selectedPosition = 0;
    private String errorMessage = "";
    private PrefManager prefManager;


    public enum STATUS
    {
        LOADING,
        LOADED,
        NODATA
    }

    public void init() {

        if (userList != null) {
            // already initialised
            return;
        }

        suggestedFriendsRepository = SuggestedFriendsRepository.getInstance();
        prefManager = PrefManager.getInstance();
        userList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        pagination_number.setValue(0);
        friendStatusResponseMessage = new MutableLiveData<>();
    }

    public void setLoadingStatus(STATUS status) {
        loadingStatus.setValue(status);
    }

    public void setInitialList(List<Citizen> citizens) {
        // Seeds the offset as if a first page had been loaded, so the next fetchNextPage sends
        // pagination_number=11 rather than 0.
        pagination_number.postValue(11);
        data.addAll(citizens);
        loadingStatus.postValue(STATUS.LOADED);
        userList.postValue(data);
    }

    public void setPagination_number(int number) {
        pagination_number.postValue(number);
    }

    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<Citizen>> getUsersList() {
        return userList;
    }

    public int getPaginationNumber () {
        // Unboxes the stored Integer, so calling this before init throws a NullPointerException.
        return pagination_number.getValue();
    }

    public void resetData() {
        pagination_number.setValue(0);
        // A fresh list is made rather than clearing the old one, so the list last posted to
        // userList keeps its items until the next fetch posts the new one.
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public void removeUser() {
        // ArrayList.remove(int) shifts later items down; selectedPosition must lie within data, or
        // this throws IndexOutOfBoundsException.
        data.remove(selectedPosition);
        userList.postValue(data);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSelectedCitizen(int position,Citizen citizen) {
        selectedCitizen = citizen;
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public MutableLiveData<String> getFriendStatusResponseMessage() {
        return friendStatusResponseMessage;
    }


    CitizenInfoResponseCallBack citizenInfoResponseCallBack = new CitizenInfoResponseCallBack() {
        @Override
        public void onSuccess(List<Citizen> citizensList, String errorMessage) {

            if(citizensList.size() == 0)//no more data
            {
                // Only an empty first page posts data, giving observers an empty list; a later
                // empty page leaves the posted list as it was.
                if(pagination_number.getValue() == 0) {
                    userList.postValue(data);
                }
                setErrorMessage(errorMessage);
                loadingStatus.postValue(STATUS.NODATA);
                // -1 marks the end of paging, which isNextPageAvailable checks.
                pagination_number.postValue(-1);
            }
            else
            {
                if(pagination_number.getValue() == 0) {
                    // Page 0 replaces any earlier items instead of appending to them.
                    data.clear();
                }
                data.addAll(citizensList);
                loadingStatus.postValue(STATUS.LOADED);
                // The next offset is the item count plus 11: with 10 items held, the next request
                // sends pagination_number=21.
                pagination_number.postValue(data.size() + 11);
                userList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception exception) {
            // pagination_number is left unchanged on failure, so a later fetchNextPage retries the
            // same offset.
            if (pagination_number.getValue() == 0) {
                userList.postValue(data);
            }
            setErrorMessage(exception.getMessage());
            loadingStatus.postValue(STATUS.NODATA);
        }

    };


    private boolean isNextPageAvailable () {
        Log.e("Pagination: ", "" + pagination_number.getValue());
        return pagination_number.getValue() != -1;//once next page is not available set the pagination number -1
    }

    public void fetchNextPage() {
        if(!isNextPageAvailable()) {
            return;
        }
       suggestedFriendsRepository.getsuggestedFriendsList(getsuggestedfriendslistinput(),citizenInfoResponseCallBack);

    }

    public void fetchsuggestedfriendslist(){


        suggestedFriendsRepository.getsuggestedFriendsList(getsuggestedfriendslistinput(),citizenInfoResponseCallBack);
    }


    private String getsuggestedfriendslistinput() {
        return "https://backend.example/api/cc-recommendation/autoSuggestion/v1?userID=" + prefManager.getUserid() + "&pagination_number=" + String.valueOf(pagination_number.getValue());
    }

}
