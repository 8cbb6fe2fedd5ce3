/*
 * Pages through the users who viewed the logged-in company's profile, appending each page to one
 * list that is posted through LiveData. pagination_number is both the page cursor and the end
 * marker. It starts at 0, rises by one for each non-empty page and becomes -1 after an empty page,
 * which makes fetchNextPage do nothing. The company ID comes from PrefManager, not from the
 * caller.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.network.CitizenInfoResponseCallBack;
import com.alranix.citizenchat.repository.CompanyLikesViewsListRepository;
import com.alranix.citizenchat.utils.FriendStatus;

import java.util.ArrayList;
import java.util.List;

public class CompanyVisitsViewModel extends ViewModel {
    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<List<Citizen>> userList;
    private MutableLiveData<Integer> pagination_number;
    /**
     * Holds every loaded page. userList posts this same instance, so observers see it grow, and
     * resetData swaps in a new one.
     */
    private ArrayList<Citizen> data = new ArrayList<Citizen>();
    private Citizen selectedCitizen = null;
    private int selectedPosition = 0;
    private String errorMessage = "";
    private CompanyLikesViewsListRepository companyLikesViewsListRepository;
    private PrefManager prefManager;
    private MutableLiveData<String> friendStatusResponseMessage;

    public void init(){
        if (userList != null){
            return;
        }
        companyLikesViewsListRepository = CompanyLikesViewsListRepository.getInstance();
        prefManager = PrefManager.getInstance();
        userList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        // setValue here requires init to run on the main thread.
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
        friendStatusResponseMessage = new MutableLiveData<>();
        fetchLikesList();
    }

    public void setPagination_number(int number){
        pagination_number.postValue(number);
    }
    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<Citizen>> getUsersList() {
        return userList;
    }

    public  enum STATUS{
        LOADING, LOADED, NODATA
    }

    public int getPaginationNumber() {
        return pagination_number.getValue();
    }

    /**
     * Clears state but requests nothing; the caller must call fetchLikesList afterwards to load
     * page 0 again.
     */
    public void resetData(){
        pagination_number.setValue(0);
        data = new ArrayList<Citizen>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * The position is kept for setFriendStatus, which writes back into data at that index while it
     * is still inside data.
     */
    public void setSelectedCitizen(int pos, Citizen citizen){
        selectedCitizen = citizen;
        selectedPosition = pos;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setFriendStatus(FriendStatus status){
        // The status is written into the citizen object even when the index check below returns
        // early.
        selectedCitizen.setFriend_status(status.getstatus());
        // After resetData or a shorter list, selectedPosition no longer indexes data; nothing is set.
        if (selectedPosition >= data.size())
            return;
        data.set(selectedPosition, selectedCitizen);
        userList.postValue(data);
    }

    public MutableLiveData<String> getFriendStatusResponseMessage() {
        return friendStatusResponseMessage;
    }

    CitizenInfoResponseCallBack citizenInfoResponseCallBack = new CitizenInfoResponseCallBack() {
        @Override
        public void onSuccess(List<Citizen> citizenList, String message) {
            if (citizenList.size() == 0){
                // An empty first page still posts the empty list so the screen can show its
                // no-data state. The -1 cursor then stops further paging.
                if (pagination_number.getValue() == 0){
                    userList.postValue(data);
                }
                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);

            }else {
                data.addAll(citizenList);
                loadingStatus.postValue(STATUS.LOADED);
                // After page 0 arrives the cursor becomes 1, so the next URL asks for
                // paginationNumber=1.
                pagination_number.postValue(pagination_number.getValue()+1);
                userList.postValue(data);
            }

        }
        @Override
        public void onFailure(Exception exception) {
            // The cursor is left unchanged on failure, so the next fetchNextPage asks for the same
            // page again.
            if (pagination_number.getValue() == 0){
                userList.postValue(data);
            }
            setErrorMessage(exception.getMessage());
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    private boolean isNextPageAvailable(){
        Log.e("Pagination: ",""+String.valueOf(pagination_number.getValue()));
        return !(pagination_number.getValue() == -1);
    }


    public void fetchNextPage(){
        if (!isNextPageAvailable()){
            return;
        }
        companyLikesViewsListRepository.getcompanyVisitedUsers(getVisitorsListInput(), citizenInfoResponseCallBack);
    }

    public void fetchLikesList(){
        // Unlike fetchNextPage, this skips the -1 check and always sends a request with the
        // current cursor.
        companyLikesViewsListRepository.getcompanyVisitedUsers(getVisitorsListInput(), citizenInfoResponseCallBack);
    }

    private String getVisitorsListInput(){
        // Built by concatenation, so the company ID and page number go into the URL without
        // encoding.
        return "https://backend.example/api/cc-job/companyProfileViewList"+"?companyID="+prefManager.getCompanyId() +"&paginationNumber="+String.valueOf(pagination_number.getValue());
    }
}
