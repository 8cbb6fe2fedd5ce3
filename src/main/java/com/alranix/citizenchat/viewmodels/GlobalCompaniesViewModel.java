/*
 * Loads a paged list of companies for one of two request kinds, a filter query or a name search,
 * and publishes it through LiveData for a screen to observe. Both kinds send their request object
 * to the shared repository with the same callback, which appends each page to one accumulated list
 * and advances the page counter. A page that comes back empty sets the counter to -1, which stops
 * further paging. fetchNextPage repeats whichever kind of request was made last, using the stored
 * filter or search name. init has to run before any other call, and resetData clears the state
 * between queries.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Company;
import com.alranix.citizenchat.models.NearMeCompany;
import com.alranix.citizenchat.network.NearMeCompanyResponseCallBack;
import com.alranix.citizenchat.repository.NearbyCompanyRepository;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalCompaniesViewModel extends ViewModel {
    private NearbyCompanyRepository nearbyCompanyRepository;
    private PrefManager prefManager;

    /**
     * Accumulates every page loaded so far; this same list instance is posted to companyList after
     * each load, so observers see one growing list until resetData replaces it.
     */
    private ArrayList<NearMeCompany> data = new ArrayList<>();

    private MutableLiveData<List<NearMeCompany>> companyList;
    private MutableLiveData<STATUS> loadingStatus;

    private MutableLiveData<REQUEST_TYPE> requestType;


    public enum STATUS {LOADING, LOADED, NODATA}
    public enum REQUEST_TYPE {SEARCH, FILTER}


    private Company selectedCompany = null;

    /**
     * Page number to request next: it starts at 0, goes up by one after each non-empty page, and
     * becomes -1 once a page comes back empty.
     */
    private MutableLiveData<Integer> pagination_number;


    private int selectedPosition = 0;
    private String errorMessage = "";
    private MutableLiveData<String> friendStatusResponseMessage;
    private JSONObject filterObject = null;
    private String searchName = "";

    /**
     * Only the first call creates the repository links and LiveData holders; later calls return
     * early, so the counter and loaded list survive repeated calls.
     */
    public void init() {
        if (companyList != null) {
            return; // ensure that the init() is called only once during the lifecycle
        } else {
            nearbyCompanyRepository = NearbyCompanyRepository.getInstance();
            prefManager = PrefManager.getInstance();
            companyList = new MutableLiveData<>();
            pagination_number = new MutableLiveData<>();
            loadingStatus = new MutableLiveData<>();
            requestType = new MutableLiveData<>();
            pagination_number.setValue(0);
            friendStatusResponseMessage = new MutableLiveData<>();

        }
    }

    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<NearMeCompany>> getUsersList() {
        return companyList;
    }

    public int getPaginationNumber() {
        return pagination_number.getValue();
    }

    /**
     * Call this before starting a new query: paging restarts at 0 and a fresh list is used, so new
     * results are not appended to the previous query's results.
     */
    public void resetData() {
        pagination_number.setValue(0);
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

    /**
     * The filter is kept so fetchNextPage can resend it with the next page number; the caller's
     * object gains companyID and paginationNumber keys.
     */
    public void fetchFilteredCompanies(JSONObject filterObject) {
        requestType.setValue(REQUEST_TYPE.FILTER);
        this.filterObject = filterObject;
        nearbyCompanyRepository.getGlobalCompanies(getFilterInput(), nearMeCompanyResponseCallBack);
    }
    public void fetchCompaniesByName() {
        requestType.setValue(REQUEST_TYPE.SEARCH);
        nearbyCompanyRepository.getGlobalCompaniesFromSearch(getSearchInput(), nearMeCompanyResponseCallBack);
    }
    /**
     * Example: a first page of 10 items leaves data holding 10 and moves the counter from 0 to 1,
     * so the next request asks for page 1; if that page is empty, the counter becomes -1 and the
     * status becomes NODATA.
     */
    NearMeCompanyResponseCallBack nearMeCompanyResponseCallBack = new NearMeCompanyResponseCallBack() {
        @Override
        public void onSuccess(List<NearMeCompany> list, String response) {
            if (list.size() == 0) {
                if (pagination_number.getValue() == 0) {
                    companyList.postValue(data); //do this when only there is no data during the initial api fetch.if that fetched list is empty
                }
                setErrorMessage(response);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            } else {
                data.addAll(list);
                loadingStatus.postValue(STATUS.LOADED);
                pagination_number.postValue(pagination_number.getValue() + 1);
                companyList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception e) {
            if (pagination_number.getValue() == 0) {
                companyList.postValue(data);
            }
            setErrorMessage(e.getMessage() != null ? e.getMessage() : e.toString());
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    private boolean isNextPageAvailable() {
        Log.e("Pagination: ", String.valueOf(pagination_number.getValue()) + "");
        return pagination_number.getValue() != -1;

    }

    /**
     * requestType is only set by fetchFilteredCompanies or fetchCompaniesByName, so one of them
     * has to run before this.
     */
    public void fetchNextPage() {
        //check here for the availability of next page
        if (isNextPageAvailable()) {
            switch (requestType.getValue()){
                case FILTER:
                    nearbyCompanyRepository.getGlobalCompanies(getFilterInput(), nearMeCompanyResponseCallBack);
                    break;
                case SEARCH:
                    nearbyCompanyRepository.getGlobalCompaniesFromSearch(getSearchInput(), nearMeCompanyResponseCallBack);
                    break;
            }

        }

    }
    /**
     * Overwrites companyID and paginationNumber on the stored filter on each call; filterObject
     * must already be set. If a put fails, the stack trace is printed and the object is returned
     * as it is.
     */
    private JSONObject getFilterInput() {

        try {
            filterObject.put("companyID", prefManager.getCompanyId());
            filterObject.put("paginationNumber", pagination_number.getValue());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return filterObject;
    }

    /**
     * Builds a new request each time from the stored user and company ids, the name given to
     * setSearchName and the current page number.
     */
    private JSONObject getSearchInput() {

        JSONObject globalCompanyFromNameObj = new JSONObject();
        List<NearMeCompany> companyList_new = new ArrayList<>();
        try {
            globalCompanyFromNameObj.put("userID", prefManager.getUserid());
            globalCompanyFromNameObj.put("companyID", prefManager.getCompanyId());
            globalCompanyFromNameObj.put("companyName", searchName);
            globalCompanyFromNameObj.put("paginationNumber", pagination_number.getValue());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  globalCompanyFromNameObj;
    }



}
