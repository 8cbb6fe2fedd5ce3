/*
 * Loads the users who liked a company profile, page by page, for a screen. init creates the
 * LiveData holders and requests page 0 from the repository; citizenInfoResponseCallBack appends
 * each page to the shared data list, advances pagination_number or sets it to -1 on an empty page,
 * and posts the list and loading status. fetchNextPage sends the same request as fetchLikesList
 * until -1 is reached, and setSelectedCitizen plus setFriendStatus rewrite one row in place.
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

public class CompanyLikesViewModel extends ViewModel {
    private CompanyLikesViewsListRepository companyLikesViewsListRepository;
    private MutableLiveData<List<Citizen>> userList;
    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<String> friendStatusResponseMessage;
    private MutableLiveData<Integer> pagination_number;
    private ArrayList<Citizen> data = new ArrayList<>();
    private Citizen selectedCitizen = null;
    private int selectedPosition = 0;
    private String errorMessage = "";
    private PrefManager prefManager;
    public enum STATUS{
        LOADING,
        LOADED,
        NODATA
    }
    /**
     * Returns early when userList already exists, so a retained ViewModel keeps its rows and does
     * not refetch.
     */
    public void init() {
        if (userList != null) {
            return;
        }
        companyLikesViewsListRepository = CompanyLikesViewsListRepository.getInstance();
        prefManager = PrefManager.getInstance();
        userList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
        friendStatusResponseMessage = new MutableLiveData<>();
        fetchLikesList();
    }

    public void setPagination_number(int number) {
        pagination_number.postValue(number);
    }


    public MutableLiveData<STATUS> getLoadingStatus(){
        return loadingStatus;
    }

    public MutableLiveData<List<Citizen>> getUsersList(){
        return  userList;
    }

    public int getPaginationNumber(){
        return pagination_number.getValue();
    }

    /**
     * Rewinds to page 0 and drops collected rows; the next response posts the new list.
     */
    public void resetData(){
        pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public String getErrorMessage(){
        return errorMessage;
    }


    public void setErrorMessage(String errorMessage){
        this.errorMessage = errorMessage;
    }


    public void setSelectedCitizen(int position, Citizen citizen){
        selectedCitizen = citizen;
        selectedPosition = position;
    }


    public int getSelectedPosition(){
        return selectedPosition;
    }

    /**
     * Needs setSelectedCitizen first with a position inside data; the row is replaced and the list
     * reposted so it redraws.
     */
    public void setFriendStatus(FriendStatus friendStatus){
        selectedCitizen.setFriend_status(friendStatus.getstatus());
        data.set(selectedPosition,selectedCitizen);
        userList.postValue(data);
    }



    public MutableLiveData<String> getFriendStatusResponseMessage(){
        return friendStatusResponseMessage;
    }

    /**
     * Only -1 stops paging; 0 and every positive page allow another request.
     */
    private boolean isNextPageAvailable(){

        Log.e("Pagination: ",""+String.valueOf(pagination_number.getValue()) );
        if(pagination_number.getValue() == -1){
            return false;
        }else{
            return true;
        }

    }


    public void fetchNextPage(){

        if(!isNextPageAvailable()){
            return;
        }

        companyLikesViewsListRepository.getcompanyLikedUsers(getLikesListInput(), citizenInfoResponseCallBack);


    }



    public void fetchLikesList() {
        companyLikesViewsListRepository.getcompanyLikedUsers(getLikesListInput(), citizenInfoResponseCallBack);
    }

    private String getLikesListInput(){
        String url = "https://api.example/api/cc-job/companyProfileLikeList";
        // Company id comes from preferences; on page 3 the query ends in paginationNumber=3.
        String baseUrl = url+"?"+ "companyID" + "=" + prefManager.getCompanyId()+"&"+"paginationNumber"+"="+ String.valueOf(pagination_number.getValue());
        return baseUrl;
    }

    CitizenInfoResponseCallBack citizenInfoResponseCallBack = new CitizenInfoResponseCallBack() {
        @Override
        public void onSuccess(List<Citizen> citizenList, String responseFailedReason) {

            // An empty page ends paging; posting only on page 0 lets an empty screen show while
            // later pages keep the shown rows.
            if(citizenList.size() == 0){
                if(pagination_number.getValue() == 0)
                userList.postValue(data);

                setErrorMessage(responseFailedReason);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            }
            else{
                data.addAll(citizenList);
                loadingStatus.postValue(STATUS.LOADED);
                // Advances from the value read now, so page 0 arriving leads to a request for page
                // 1.
                pagination_number.postValue(pagination_number.getValue()+1);
                userList.postValue(data);

            }

        }

        @Override
        public void onFailure(Exception e) {
            // The page number stays unchanged on failure, so the next fetchNextPage asks for the
            // same page.
            if(pagination_number.getValue() == 0)
                userList.postValue(data);
            // A failure without a message stores an empty string, so getErrorMessage does not
            // return null from this path.
            setErrorMessage(e.getMessage() != null ? e.getMessage() : "");
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

}
