/*
 * Pages FAQ entries for one fixed disease ID into a growing list exposed as LiveData, with a
 * loading status and a page counter. init must run first, since it creates the LiveData; later
 * calls return early. Every fetch builds its request from the current page and shares one
 * callback. That callback appends results and advances the page, or sets the page to -1 once a
 * page comes back empty.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.DiseaseFaq;
import com.alranix.citizenchat.network.DiseaseFaqResponseCallback;
import com.alranix.citizenchat.repository.DiseaseFaqRepository;

import java.util.ArrayList;
import java.util.List;

public class DiseaseFaqViewModel extends ViewModel {

    private MutableLiveData<List<DiseaseFaq>> userList;
    /**
     * Next page to request: 0 at start, plus one after each nonempty page, and -1 after an empty
     * page.
     */
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<STATUS> loadingStatus;
    private ArrayList<DiseaseFaq> data = new ArrayList<>();
    private DiseaseFaqRepository diseaseFaqRepository;
    private PrefManager prefManager;
    private String errorMessage = "";
    private String diseaseID = "15f73b20-a8de-4dc8-90f6-91e26a6fdd6b";

    public void init(){
        if(userList!=null){
            return;
        }
        diseaseFaqRepository = DiseaseFaqRepository.getInstance();
        prefManager = PrefManager.getInstance();
        userList = new MutableLiveData<>();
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

    public void loadFaq(){
        fetchLikesList();
    }

    public void setPagination_number(int num){
        // postValue applies the number later on the main thread, so an immediate
        // getPaginationNumber may still return the old page.
        pagination_number.postValue(num);
    }

    public MutableLiveData<STATUS> getLoadingStatus(){
        return loadingStatus;
    }

    public MutableLiveData<List<DiseaseFaq>> getUsersList(){
        return userList;
    }

    public int getPaginationNumber(){
        return pagination_number.getValue();
    }

    /**
     * setValue requires the main thread; userList is not posted here, so observers keep the old
     * list until the next response.
     */
    public void resetData(){
        pagination_number.setValue(0);
        data = new ArrayList<>();
            loadingStatus.setValue(STATUS.LOADING);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    DiseaseFaqResponseCallback diseaseFaqResponseCallback = new DiseaseFaqResponseCallback() {
        @Override
        public void onSuccess(List<DiseaseFaq> likesResponseData, String meesage) {
                // Example: page 0 brings 10 items, so data holds 10 and the page becomes 1; an
                // empty page 1 then keeps the 10 items, sets NODATA and sets the page to -1. An
                // empty first page still posts the empty list so observers get a value.
                if(likesResponseData.size()==0){

                    if(pagination_number.getValue()==0){
                        userList.postValue(data);
                    }
                    setErrorMessage(meesage);
                    loadingStatus.postValue(STATUS.NODATA);
                    pagination_number.postValue(-1);
                }
                else{
                    data.addAll(likesResponseData);
                    loadingStatus.postValue(STATUS.LOADED);
                    pagination_number.postValue(pagination_number.getValue()+1);
                    userList.postValue(data);
                }

                }

        // A failure ends loading as an empty page does, but keeps the page number.
        @Override
        public void onFailure(Exception anError) {
            // A failed later page leaves the shown list alone, and since the page is unchanged,
            // the next fetchNextPage asks for the same page again.
            if (pagination_number.getValue() == 0) {
                userList.postValue(data);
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
        diseaseFaqRepository.getFaqList(getLikesListInput(), diseaseFaqResponseCallback);
    }
    /**
     * Skips the end check that fetchNextPage makes, so it sends a request even when the page is
     * -1.
     */
    public void fetchLikesList(){
        diseaseFaqRepository.getFaqList(getLikesListInput(), diseaseFaqResponseCallback);
    }
    private String getLikesListInput(){
        String input = "https://203.0.113.10:8001/doctor/faq/list?diseaseId="+diseaseID+"&pageNo="+ String.valueOf(pagination_number.getValue());
        return input;
    }
}
