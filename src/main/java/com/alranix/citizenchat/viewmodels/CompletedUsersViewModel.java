/*
 * Lists the users who completed an offer, either all of them or those matching a coupon code.
 * Results arrive in pages that are appended to one list exposed through LiveData. requestType
 * records whether the last query was DEFAULT or SEARCH, so fetchNextPage pages through the same
 * endpoint. pagination_number is the cursor and end marker: it rises per non-empty page and
 * becomes -1 after an empty one. A search needs setSearchName, usually after resetData, before
 * fetchUsersByName.
 */
package com.alranix.citizenchat.viewmodels;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.CompletedUserList;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.network.CompletedUserResponseCallBack;
import com.alranix.citizenchat.repository.NearbyUserRepository;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CompletedUsersViewModel extends ViewModel {
    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<List<CompletedUserList>> userList;
    private MutableLiveData<Integer> pagination_number;
    private ArrayList<CompletedUserList> data = new ArrayList<CompletedUserList>();
    private CompletedUserList selectedCitizen = null;
    private int selectedPosition = 0;
    private String errorMessage = "";
    private NearbyUserRepository nearbyUserRepository;
    private PrefManager prefManager;
    private MutableLiveData<REQUEST_TYPE> requestType;
    private JSONObject filterObject = null;
    private String searchName ="";
    String offerid;
    public enum STATUS{
        LOADING, LOADED, NODATA
    }
    public enum REQUEST_TYPE{
        DEFAULT,
        SEARCH,
        FILTER
    }

    public void initCompleteduser(String offerId){
        // offerid is stored before the guard, so a repeat call changes the offer used by later
        // page requests without fetching again.
        this.offerid = offerId;
        if (userList != null){
            return;
        }
        nearbyUserRepository = NearbyUserRepository.getInstance();
        prefManager = PrefManager.getInstance();
        userList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        // loadingStatus and requestType start without values until fetchCompletedUsersList sets
        // them.
        requestType = new MutableLiveData<>();
        pagination_number.setValue(0);
        fetchCompletedUsersList(offerId);
    }

    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<CompletedUserList>> getCompletedUserList() {
        return userList;
    }



    BasicResponseCallback basicResponseCallback = new BasicResponseCallback() {
        @Override
        public void onSuccess(JSONObject object) {

        }

        @Override
        public void onFailure(Exception exception) {

        }
    };

    public int getPaginationNumber() {
        return pagination_number.getValue();
    }

    /**
     * Resets the cursor, list and status but keeps requestType and searchName, so the next request
     * repeats the previous mode from page 0.
     */
    public void resetData(){
        pagination_number.setValue(0);
        data = new ArrayList<CompletedUserList>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSelectedCitizen(int pos, CompletedUserList nearbyPeopleList){
        selectedCitizen = nearbyPeopleList;
        selectedPosition = pos;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    CompletedUserResponseCallBack completedUserResponseCallBack = new CompletedUserResponseCallBack() {
        @Override
        public void onSuccess(List<CompletedUserList> citizenList, String message) {
            if (citizenList.size() == 0){
                // An empty first page still posts the empty list so observers can show no results.
                // The -1 cursor stops paging.
                if (pagination_number.getValue() == 0){
                    userList.postValue(data);
                }
                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);

            }else {
                data.addAll(citizenList);
                loadingStatus.postValue(STATUS.LOADED);
                // Each non-empty page moves the cursor forward by one; for example, after page 2
                // arrives the next request asks for page 3.
                pagination_number.postValue(pagination_number.getValue()+1);
                userList.postValue(data);
            }

        }
        @Override
        public void onFailure(Exception exception) {
            // Falls back to an empty message when the exception or its message is null. The cursor
            // stays where it was, so a later fetchNextPage retries that page.
            setErrorMessage(exception != null && exception.getMessage() != null ? exception.getMessage() : "");
            loadingStatus.postValue(STATUS.NODATA);
        }
    };


    private boolean isNextPageAvailable(){
        Log.e("Pagination: ",""+String.valueOf(pagination_number.getValue()));
        return !(pagination_number.getValue() == -1);
    }

    public void fetchUsersByName(){
        // setValue requires the main thread. Search results are appended to data, so resetData
        // should run first or they follow the earlier rows.
        requestType.setValue(REQUEST_TYPE.SEARCH);
        nearbyUserRepository.getCompletedUserFromSearch(getSearchInput(), completedUserResponseCallBack);
    }


    public void fetchNextPage(){
        if (!isNextPageAvailable()){
            return;
        }
        // Only SEARCH and DEFAULT have cases, so with FILTER set no request is made.
        switch (requestType.getValue()){
            case SEARCH:
                nearbyUserRepository.getCompletedUserFromSearch(getSearchInput(),completedUserResponseCallBack);
                break;
            case DEFAULT:
                nearbyUserRepository.getCompletedPeopleList(getCompleteUserInput(offerid), completedUserResponseCallBack);
                break;
        }
    }

    public void fetchCompletedUsersList(String offerId){
        offerid = offerId;
        // The request uses the current cursor, so loading a different offer from the start needs
        // resetData first.
        loadingStatus.setValue(STATUS.LOADING);
        requestType.setValue(REQUEST_TYPE.DEFAULT);
        nearbyUserRepository.getCompletedPeopleList(getCompleteUserInput(offerId), completedUserResponseCallBack);
    }



    private String getCompleteUserInput(String offerid){
        this.offerid = offerid;
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-job/getCompletedUsersList").buildUpon();
        // For offer X on the third page, this yields
        // getCompletedUsersList?paginationNumber=2&offerID=X, with both values encoded.
        builder.appendQueryParameter("paginationNumber", String.valueOf(getPaginationNumber()));
        builder.appendQueryParameter("offerID", offerid);

        return builder.toString();
    }
    private String getSearchInput(){
        offerid = offerid;
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-job/getAutSearchCouponuserlist").buildUpon();
        builder.appendQueryParameter("paginationNumber", String.valueOf(getPaginationNumber()));
        builder.appendQueryParameter("offerID", offerid);
        // The search name is sent as couponCode. It defaults to an empty string when setSearchName
        // has not been called.
        builder.appendQueryParameter("couponCode", searchName);

        return builder.toString();
    }


}
