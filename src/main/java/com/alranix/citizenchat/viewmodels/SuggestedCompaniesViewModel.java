/*
 * Pages through suggested companies for the logged-in user, whose ID comes from PrefManager, and
 * publishes them, with a loading status, through LiveData. init only creates the holders and sets
 * the counter to 0. The caller starts loading with fetchCompanyList and continues with
 * fetchNextPage, which stops once the counter is -1. The callback appends each page to the shared
 * data list. removeCompany drops the entry at the index last given to setSelectedIndex and posts
 * the list again.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.SuggestedCompaniesCallBack;
import com.alranix.citizenchat.models.SuggestedCompany;
import com.alranix.citizenchat.repository.SuggestedUserandCompanyRepository;

import java.util.ArrayList;
import java.util.List;

public class SuggestedCompaniesViewModel extends ViewModel {
    private SuggestedUserandCompanyRepository suggestedUserandCompanyRepository;
    private MutableLiveData<List<SuggestedCompany>> companylist;
    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<Integer> pagination_number;
    private ArrayList<SuggestedCompany> data = new ArrayList<>();
    private PrefManager prefManager;
    private String errorMessage = "";
    private int selectedIndex = 0;

    public enum STATUS {LOADING,LOADED, NODATA}

    /**
     * Unlike a loading screen's usual setup, this sends no request, so fetchCompanyList has to be
     * called after it. Later calls return at once.
     */
    public void init(){
        if(companylist != null){
            return;
        }
        suggestedUserandCompanyRepository = SuggestedUserandCompanyRepository.getInstance();
        prefManager = prefManager.getInstance();
        companylist = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
    }

    public MutableLiveData<STATUS> getLoadingStatus(){
        return loadingStatus;
    }

    public MutableLiveData<List<SuggestedCompany>> getCompanyList(){
        return companylist;
    }

    public int getPaginationNumber(){
        return pagination_number.getValue();
    }

    /**
     * Puts the counter back to 0, gives data a fresh list and marks LOADING. The next
     * fetchCompanyList then requests page 0.
     */
    public void resetData(){
        pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }
    public void setSelectedIndex(int index){
        selectedIndex = index;
    }

    /**
     * The index must lie within the current list, or ArrayList.remove throws
     * IndexOutOfBoundsException. Removing shifts later entries left: after removing index 2 of 5,
     * index 2 holds what was the fourth entry.
     */
    public void removeCompany(){
        data.remove(selectedIndex);
        companylist.postValue(data);
    }

    public int getSelectedPosition() {
        return selectedIndex;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * An empty page sets the counter to -1 and posts the list only when it was page 0. A page with
     * items is appended and the counter moves on by one, so after two filled pages the next
     * address asks for paginationNumber=2.
     */
    SuggestedCompaniesCallBack suggestedCompaniesCallBack = new SuggestedCompaniesCallBack() {
        @Override
        public void onSuccess(List<SuggestedCompany> suggestedCompanies, String errorMessage) {
            if(suggestedCompanies.size() == 0){
                if(pagination_number.getValue() == 0)
                    companylist.postValue(data);
                setErrorMessage(errorMessage);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            }else{
                data.addAll(suggestedCompanies);
                loadingStatus.postValue(STATUS.LOADED);
                pagination_number.postValue(pagination_number.getValue() + 1);
                companylist.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception ex) {
            // Only a first-page failure posts the list. The counter is left unchanged, so the next
            // fetchNextPage asks for the same page again.
            if (pagination_number.getValue() == 0) {
                companylist.postValue(data);
            }
            setErrorMessage(ex.getMessage());
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    private boolean isNextPageAvailable(){

        Log.e("Pagination: ", ""+String.valueOf(pagination_number.getValue()));
        return pagination_number.getValue() != -1;
    }

    public void fetchNextPage(){
        if(!isNextPageAvailable()){
            return;
        }

        fetchCompanyList();
    }

    public void fetchCompanyList(){
        suggestedUserandCompanyRepository.getCompanyLists(getcompanylistinputs(), suggestedCompaniesCallBack);

    }

    /**
     * The query string is joined by hand from the stored user ID and the current counter. User ID
     * u7 on page 1 gives getsuggestedcompaines?userID=u7&paginationNumber=1.
     */
    private String getcompanylistinputs() {
        String baseURL = "https://backend.example/api/cc-job/getsuggestedcompaines";
        baseURL = baseURL + "?userID="+prefManager.getUserid()+"&paginationNumber="+String.valueOf(pagination_number.getValue());
        return baseURL;
    }
}
