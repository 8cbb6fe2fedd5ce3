/*
 * Pages through users who can be referred for one offer, either as a plain listing or as a name
 * search, and exposes the accumulated results as LiveData. Both fetch paths send a JSON payload
 * built from the stored user ID, the coordinates, the current page and offerID. They share one
 * callback that appends to data and advances pagination_number. requestType records which path
 * started the listing, so fetchNextPage repeats the same kind of request. A separate location
 * update reuses the stored coordinates and discards its result.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.models.NearByOfferPeople;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.network.ReferralUserResponseCallBack;
import com.alranix.citizenchat.repository.NearbyUserRepository;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReferralUsersViewModel extends ViewModel {
    private NearbyUserRepository nearbyUserRepository;
    private PrefManager prefManager;
    private MutableLiveData<List<NearByOfferPeople>> userList;
    private ArrayList<NearByOfferPeople> data = new ArrayList<>();
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<STATUS> loadingStatus;
    private Citizen selectedCitizen = null;
    private int selectedPosition = 0;
    private String errorMessage = "";
    private JSONObject filterObject = null;
    private MutableLiveData<String> friendStatusResponseMessage = new MutableLiveData<>();
    private String searchName = "";
    /**
     * Set by the two fetch methods; fetchNextPage switches on it to choose the request.
     */
    private MutableLiveData<REQUEST_TYPE> requestType;
    public String offerID;

    public void initReferal(String offerID) {
        // Returns early once initialised, so a later call with another offerID leaves offerID
        // unchanged; the fetch methods take the offer ID again and overwrite it.
        if (userList != null) {
            return;
        }
        this.offerID = offerID;
        nearbyUserRepository = NearbyUserRepository.getInstance();
        prefManager = PrefManager.getInstance();
        userList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        // loadingStatus gets no initial value, while pagination_number starts at 0.
        loadingStatus = new MutableLiveData<>();
        requestType = new MutableLiveData<>();
        pagination_number.setValue(0);

    }

    public enum REQUEST_TYPE {
        DEFAULT,
        SEARCH,
        FILTER
    }

    public enum STATUS {
        LOADING,
        LOADED,
        NODATA
    }

    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<NearByOfferPeople>> getNearByOfferPeopleList() {
        return userList;

    }


    public int getPaginationNumber() {
        return pagination_number.getValue();
    }



    public void resetData() {
        pagination_number.setValue(0);
        // Uses a fresh list instead of clear(), so the list already posted keeps its contents;
        // this needs to run before a new query because the callback only appends.
        data = new ArrayList<>();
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


    public void setSelectedCitizen(int position, Citizen citizen) {
        selectedCitizen = citizen;
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    public MutableLiveData<String> getFriendStatusResponseMessage() {
        return friendStatusResponseMessage;
    }


    public void updateLocation() {
        nearbyUserRepository.updateLocation(getLocationInput(), basicResponseCallback);

    }

    public void fetchReferralOfferPeopleList(String offerId) {
        this.offerID = offerId;
        // setValue applies immediately and must be called on the main thread.
        loadingStatus.setValue(STATUS.LOADING);
        requestType.setValue(REQUEST_TYPE.DEFAULT);
        nearbyUserRepository.getNearByOfferPeopleList(getRefferaluserInput(offerID), referralUsersResponseCallBack);

    }

    public void fetchUsersByName(String offerId) {
        this.offerID = offerId;
        // Does not set LOADING, unlike the plain listing; searchName needs to be set first through
        // setSearchName.
        requestType.setValue(REQUEST_TYPE.SEARCH);
        nearbyUserRepository.getnearbyusertoreferFromSearch(getSearchInput(offerID), referralUsersResponseCallBack);

    }


    ReferralUserResponseCallBack referralUsersResponseCallBack = new ReferralUserResponseCallBack() {
        @Override
        public void onSuccess(List<NearByOfferPeople> objectList, String msg) {

            // An empty page ends paging: -1 blocks fetchNextPage, and on the first page the list
            // is still posted so observers can show the empty state, with msg stored as the error
            // message.
            if (objectList.size() == 0) {
                if (pagination_number.getValue() == 0)
                    userList.postValue(data);

                setErrorMessage(msg);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            } else {
                // Every non-empty page is appended, page 0 included, so results from an earlier
                // query remain unless resetData ran.
                data.addAll(objectList);
                loadingStatus.postValue(STATUS.LOADED);
                // Uses the value read now, e.g. 0 becomes 1; postValue applies the new value later
                // on the main thread.
                pagination_number.postValue(pagination_number.getValue() + 1);
                userList.postValue(data);
            }

        }

        @Override
        public void onFailure(Exception e) {
            // Checks for a null exception or message first; the status becomes NODATA even when
            // earlier pages are shown.
            if (e != null && e.getMessage() != null)
                setErrorMessage(e.getMessage());
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    private boolean isNextPageAvailable() {

        Log.e("Pagination: ", "" + String.valueOf(pagination_number.getValue()));
        if (pagination_number.getValue() == -1)
            return false;
        else
            return true;

    }

    public void fetchNextPage(String offerId) {
        if (!isNextPageAvailable()) return;
        // requestType must already be set by one of the fetch methods; a FILTER value matches no
        // case, so no request is sent.
        switch (requestType.getValue()) {
            case DEFAULT:
                nearbyUserRepository.getNearByOfferPeopleList(getRefferaluserInput(offerId), referralUsersResponseCallBack);
                break;
            case SEARCH:
                nearbyUserRepository.getnearbyusertoreferFromSearch(getSearchInput(offerId), referralUsersResponseCallBack);
                break;
        }

    }

    /**
     * Both handlers are empty, so the outcome of updateLocation is not reported anywhere.
     */
    BasicResponseCallback basicResponseCallback = new BasicResponseCallback() {
        @Override
        public void onSuccess(JSONObject msg) {
        }

        @Override
        public void onFailure(Exception e) {

        }
    };

    private JSONObject getRefferaluserInput(String offerId) {
        JSONObject jsonObject = new JSONObject();
        ArrayList<Double> objectsList = new ArrayList<>();

        try {
            // The stored coordinates must parse as doubles, and loc is built as [longitude,
            // latitude] in that order; a NumberFormatException is not caught by the JSONException
            // handler.
            objectsList.add(Double.parseDouble(prefManager.getLongitude()));
            objectsList.add(Double.parseDouble(prefManager.getLatitude()));
            jsonObject.put("userID", prefManager.getUserid());
            // paginationNumber carries the next page to fetch, 0 for the first.
            jsonObject.put("paginationNumber", pagination_number.getValue());
            jsonObject.put("languageID", prefManager.getLanguageId());
            jsonObject.put("loc", new JSONArray(objectsList));
            jsonObject.put("offerID", offerId);

        } catch (JSONException e) {

            e.printStackTrace();
        }
        return jsonObject;
    }

    private JSONObject getSearchInput(String offerId) {
        JSONObject jsonObject = new JSONObject();
        ArrayList<Double> objectsList = new ArrayList<>();

        try {
            objectsList.add(Double.parseDouble(prefManager.getLongitude()));
            objectsList.add(Double.parseDouble(prefManager.getLatitude()));
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("loc", new JSONArray(objectsList));
            // The search name goes in user_Name, alongside the same location, offer and page
            // fields that the plain listing sends.
            jsonObject.put("user_Name", searchName);
            jsonObject.put("offerID", offerId);
            jsonObject.put("paginationNumber", pagination_number.getValue());

        } catch (JSONException e) {

            e.printStackTrace();
        }
        return jsonObject;
    }


    private JSONObject getLocationInput() {
        ArrayList<Double> objectsList = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();

        try {
            objectsList.add(Double.parseDouble(prefManager.getLongitude()));
            objectsList.add(Double.parseDouble(prefManager.getLatitude()));
            jsonObject.put("userID", prefManager.getUserid());
            // Only the user ID and the coordinates are sent for a location update.
            jsonObject.put("loc", new JSONArray(objectsList));

        } catch (JSONException e) {

            e.printStackTrace();
        }
        return jsonObject;
    }


}
