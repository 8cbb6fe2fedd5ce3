/*
 * Shows the archived companies kept in local storage by ChatModel as LiveData with a loading
 * status, and lets the screen remove a selected entry. init creates the LiveData once.
 * getArchivedCompanyList then appends the stored list to the in-memory list and posts it, or posts
 * NODATA when the store is empty. The adapter position stored by setSelectedIndex picks the entry
 * that removeCompany deletes.
 */
package com.alranix.citizenchat.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.SuggestedCompany;

import java.util.ArrayList;
import java.util.List;

public class ArchivedCompaniesViewModel extends ViewModel {
    private PrefManager prefManager;

    private MutableLiveData<List<SuggestedCompany>> companylist;
    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<Integer> pagination_number;
    private ArrayList<SuggestedCompany> data = new ArrayList<>();

    private String errorMessage = "";

    private int selectedIndex = 0;
    public enum STATUS{LOADING , LOADED,NODATA }

    public void init(){
        if (companylist != null ){
            return;
        }
        prefManager = PrefManager.getInstance();
        companylist = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<SuggestedCompany>> getCompanyList(){
        return companylist;
    }
    public int getPaginationNumber(){
        // Falls back to 0 because this class creates the page LiveData without giving it a value.
        Integer value = pagination_number.getValue();
        return value == null ? 0 : value;
    }

    public void resetData(){
        // Does not reload; call getArchivedCompanyList next, and until then observers keep the
        // last posted list.
        data = new ArrayList<SuggestedCompany>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public void setSelectedIndex(int adapterPosition) {
        this.selectedIndex = adapterPosition;
    }
    public void removeCompany(){
        // selectedIndex must be a valid position in data, or this throws
        // IndexOutOfBoundsException.
        data.remove(selectedIndex);
        companylist.postValue(data);
    }
    public int getSelectedPosition(){
        return selectedIndex;
    }

    public void getArchivedCompanyList(){
        ArrayList<SuggestedCompany> archivedCompanies = ChatModel.get(MyApplication.getContext()).getArchivedCompaniesList();
        if(archivedCompanies.size()==0){
            loadingStatus.postValue(STATUS.NODATA);
        }else {
            // Appends rather than replaces, so a second call without resetData lists each company
            // twice.
            data.addAll(archivedCompanies);
            loadingStatus.postValue(STATUS.LOADED);
            companylist.postValue(data);
        }
    }
}
