/*
 * Loads nearby companies page by page for one of three query kinds and publishes them through
 * LiveData. Each fetch method records its REQUEST_TYPE and sends a JSON body to the repository.
 * fetchNextPage reads the recorded type, so later pages keep the same kind of query. The shared
 * callback appends each page to data and then either advances the page number or sets -1 when a
 * page comes back empty. Location and user IDs come from PrefManager.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Company;
import com.alranix.citizenchat.models.NearMeCompany;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.network.NearMeCompanyResponseCallBack;
import com.alranix.citizenchat.repository.NearbyCompanyRepository;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearbyCompanyViewModel extends ViewModel{

    private NearbyCompanyRepository nearbyCompanyRepository;
    private PrefManager prefManager;

    public enum STATUS{

        LOADING, LOADED, NODATA;
    }

    public enum REQUEST_TYPE{

        DEFAULT, SEARCH, FILTER;
    }

    private MutableLiveData<List<NearMeCompany>> companyList;

    private ArrayList<NearMeCompany> data = new ArrayList<>();

    private Company selectedCompany = null;

    private int selectedPosition = 0;

    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<Integer> pagination_number;
    /**
     * Stays null until one of the three fetch methods sets it, and fetchNextPage switches on it,
     * so one of those methods must be called first.
     */
    private MutableLiveData<REQUEST_TYPE> requestType;
    private String errorMessage = "";

    private MutableLiveData<String> friendStatusResponseMessage;

    /**
     * Idempotent once companyList exists, and it must run before any other method because it
     * creates the LiveData holders.
     */
    public void init(){

        if(companyList != null){

            return;
        }
        nearbyCompanyRepository = NearbyCompanyRepository.getInstance();
        prefManager = PrefManager.getInstance();
        companyList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        requestType = new MutableLiveData<>();

        pagination_number.setValue(0);

        friendStatusResponseMessage = new MutableLiveData<>();

    }

    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<NearMeCompany>> getUsersList(){
        return companyList;
    }

    public int getPaginationNumber(){

        return pagination_number.getValue();
    }

    /**
     * Does not post companyList, and it is the only place that clears data. A new search or filter
     * needs this call first, or its results are appended to the old ones.
     */
    public void resetData(){

        pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    /**
     * Sets the company name that getSearchInput sends.
     */
    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    private String searchName = "";

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    public void setSelectedCitizen(int position, Company selectedCitizen) {
        this.selectedCompany = selectedCitizen;
        this.selectedPosition = position;
    }

    public int getSelectedPosition(){

        return selectedPosition;
    }

    public MutableLiveData<String> getFriendStatusResponseMessage(){

        return friendStatusResponseMessage ;
    }

    /**
     * Each fetch method uses setValue for requestType, so it must be called on the main thread.
     * None of them resets the page number.
     */
    public void fetchDefaultNearbyCompanies(){

        requestType.setValue(REQUEST_TYPE.DEFAULT);
        nearbyCompanyRepository.getNearMeDefaultCompanies(getDefaultNearMeInput(), nearMeCompanyResponseCallBack);
    }

    /**
     * The caller's JSON object is kept as is, and getFilterInput later writes paginationNumber
     * into that same object.
     */
    public void fetchFilteredCompanies(JSONObject inputobject){

        requestType.setValue(REQUEST_TYPE.FILTER);
        filterObject = inputobject;
        nearbyCompanyRepository.getNearByCompaniesFromFilter(getFilterInput(), nearMeCompanyResponseCallBack);
    }

    private JSONObject filterObject = null;

    public void fetchCompaniesByName(){

        requestType.setValue(REQUEST_TYPE.SEARCH);
        nearbyCompanyRepository.getNearByCompaniesFromSearch(getSearchInput(), nearMeCompanyResponseCallBack);
    }

    private boolean isNextPageAvailable(){

        Log.e("Pagination: ", ""+String.valueOf(pagination_number.getValue()));
        if(this.pagination_number.getValue() == -1){
            return false;
        }

        return true;
    }

    /**
     * Repeats the last recorded query kind with the current page number. It does nothing once the
     * -1 marker is set.
     */
    public void fetchNextPage() {

        if (!isNextPageAvailable()) {

            return;
        }

        switch (requestType.getValue()){

            case DEFAULT:
                nearbyCompanyRepository.getNearMeDefaultCompanies(getDefaultNearMeInput(), nearMeCompanyResponseCallBack);
                break;

            case FILTER:
                nearbyCompanyRepository.getNearByCompaniesFromFilter(getFilterInput(), nearMeCompanyResponseCallBack);
                break;

            case SEARCH:
                nearbyCompanyRepository.getNearByCompaniesFromSearch(getSearchInput(), nearMeCompanyResponseCallBack);
                break;

            default:
                break;
        }



    }

    NearMeCompanyResponseCallBack nearMeCompanyResponseCallBack = new NearMeCompanyResponseCallBack() {

        @Override
        public void onSuccess(List<NearMeCompany> users, String message) {

            // An empty page posts the list only on page 0, so the screen can show its empty state.
            // It then sets -1 to stop paging.
            if(users.size() == 0){

                if(pagination_number.getValue() == 0){

                    companyList.postValue(data);
                }
                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                NearbyCompanyViewModel.this.pagination_number.postValue(-1);
                return;
            }

            // Pages are always appended; page 0 does not clear the list here.
            data.addAll(users);
            loadingStatus.postValue(STATUS.LOADED);

            NearbyCompanyViewModel.this.pagination_number.postValue(pagination_number.getValue()+1);

            companyList.postValue(data);
        }

        @Override
        public void onFailure(Exception exception) {

            // The -1 marker is not set on failure, so the next fetchNextPage retries the same
            // page.
            if(pagination_number.getValue() == 0){

                companyList.postValue(data);
            }
            setErrorMessage(exception.getMessage() != null ? exception.getMessage() : exception.toString());
            loadingStatus.postValue(STATUS.NODATA);
        }


    };

    BasicResponseCallback basicResponseCallback = new BasicResponseCallback() {
        @Override
        public void onSuccess(JSONObject response) {

        }

        @Override
        public void onFailure(Exception exception) {

        }
    };

    /**
     * The loc array is built as [longitude, latitude]. The stored coordinates must be numeric
     * strings, because Double.parseDouble is applied to them directly.
     */
    private JSONObject getDefaultNearMeInput(){

        JSONObject jsonObject = new JSONObject();
        ArrayList<Double> coordinatesList = new ArrayList<>();

        try {

            //Adding long at 0th position & lat to 1st position
            coordinatesList.add(Double.parseDouble(prefManager.getLongitude()));
            coordinatesList.add(Double.parseDouble(prefManager.getLatitude()));

            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("companyID", prefManager.getCompanyId());
            jsonObject.put("paginationNumber", pagination_number.getValue());
            jsonObject.put("loc", new JSONArray(coordinatesList));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    private JSONObject getFilterInput(){

        // Uses the stored filter object itself rather than a copy, so each page overwrites its
        // paginationNumber key.
        JSONObject jsonObject = filterObject;

        try {
            jsonObject.put("paginationNumber", pagination_number.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    private JSONObject getSearchInput(){

        JSONObject jsonObject = new JSONObject();

        ArrayList<Double> coordinatesList = new ArrayList<>();

        try {
            // Coordinates are added only when latitude is non-null. Without them, loc is sent as
            // an empty array and the other fields are still sent.
            if(prefManager.getLatitude() != null){

                coordinatesList.add(Double.parseDouble(prefManager.getLongitude()));
                coordinatesList.add(Double.parseDouble(prefManager.getLatitude()));
            }

            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("loc", new JSONArray(coordinatesList));
            jsonObject.put("companyID", prefManager.getCompanyId());
            jsonObject.put("companyName", searchName);
            jsonObject.put("paginationNumber", pagination_number.getValue());

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return jsonObject;
    }


}
