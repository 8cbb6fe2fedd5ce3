/*
 * Pages the companies the stored user follows into a growing list exposed as LiveData, with a
 * loading status and a page counter, and lets the view remove entries. The counter starts at 0,
 * rises after each nonempty page and becomes -1 after an empty one, which fetchNextPage treats as
 * the end. fetchCompanyListWithoutPagination uses the repository's other call but the same
 * callback, so its results append to the same list and move the same counter. init must run first.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.SuggestedCompaniesCallBack;
import com.alranix.citizenchat.models.SuggestedCompany;
import com.alranix.citizenchat.repository.FollowingCompaniesRepository;

import java.util.ArrayList;
import java.util.List;

public class FollowingCompaniesViewModel  extends ViewModel{

    private MutableLiveData<List<SuggestedCompany>> companylist;
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<STATUS> loadingStatus;
    private ArrayList<SuggestedCompany> data = new ArrayList<>();
    private FollowingCompaniesRepository followingCompaniesRepository;
    private PrefManager prefManager;
    private String errorMessage = "";
    /**
     * Position last marked by the view; removeCompany() without arguments removes the entry at
     * this position.
     */
    private int selectedIndex = 0;

    public void init(){
        if(companylist!=null){
            return;
        }
        followingCompaniesRepository = FollowingCompaniesRepository.getInstance();
        prefManager = PrefManager.getInstance();
        companylist = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
    }

    public enum STATUS{
        LOADING,
        LOADED,
        NODATA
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

    public void resetData(){
        pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }
    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex = selectedIndex;
    }
    /**
     * Removing shifts later entries down one place, so selectedIndex then points at the entry that
     * followed.
     */
    public void removeCompany(){
        data.remove(selectedIndex);
        companylist.postValue(data);
    }
    /**
     * Matches by equals through indexOf; the company must be in the list, since indexOf gives -1
     * otherwise and remove(-1) throws.
     */
    public void removeCompany(SuggestedCompany suggestedCompany){
        int removeIndex = data.indexOf(suggestedCompany);
        data.remove(removeIndex);
        companylist.postValue(data);
    }
    public int getSelectedPosition(){
        return selectedIndex;
    }
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }



    SuggestedCompaniesCallBack suggestedCompaniesCallBack = new SuggestedCompaniesCallBack() {
        @Override
        public void onSuccess(List<SuggestedCompany> companyList, String error) {
            // Example: page 0 brings 20 companies, so data holds 20 and the page becomes 1; an
            // empty page 1 then keeps the 20, sets NODATA and sets the page to -1. An empty first
            // page still posts the empty list so observers get a value.
            if(companyList.size()==0){

                if(pagination_number.getValue()==0){
                    companylist.postValue(data);
                }
                setErrorMessage(error);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            }
            else{
                data.addAll(companyList);
                loadingStatus.postValue(STATUS.LOADED);
                pagination_number.postValue(pagination_number.getValue()+1);
                companylist.postValue(data);
            }
        }

        // A failure ends loading as an empty page does, but keeps the page number.
        @Override
        public void onFailure(Exception anError) {
            // Only a failed first page posts the list; since the page is unchanged, fetchNextPage
            // asks for the same page again.
            if (pagination_number.getValue() == 0) {
                companylist.postValue(data);
            }
            setErrorMessage(anError.getMessage());
            loadingStatus.postValue(STATUS.NODATA);
        }

    };

    private boolean isNextPageAvailable(){
        Log.e("Pagination: ", ""+String.valueOf(pagination_number.getValue()));
        if(pagination_number.getValue() == -1){
            return false;
        }
        return true;
    }

    public void fetchNextPage(){
        if(!isNextPageAvailable()){
            return;
        }
        fetchCompanyList();
    }
    /**
     * Requests the current page with no end check; fetchNextPage adds that check.
     */
    public void fetchCompanyList(){
        followingCompaniesRepository.getFollowingCompanies(getcompanylistinputs(), suggestedCompaniesCallBack);
    }

    public void fetchCompanyListWithoutPagination(){
        followingCompaniesRepository.getDataAndSaveTodDb(getcompanylistinputsWithoutPagination(), suggestedCompaniesCallBack);

    }
    /**
     * Carries the stored user ID and the current page, both read at call time.
     */
    private String getcompanylistinputs(){
        return "https://api.service.example/api/cc-job/userFollowingCompaniesList?userID="+prefManager.getUserid()+"&paginationNumber="+String.valueOf(pagination_number.getValue());
    }
    private String getcompanylistinputsWithoutPagination(){
        return "https://api.service.example/api/cc-job/followingComapnies?userID="+prefManager.getUserid();
    }
}
