/*
 * Fetches the rewards item list once from a fixed admin address and publishes it, with a loading
 * status, through LiveData. init builds the repository and the LiveData holders, sets LOADING and
 * sends the request. The callback field adds the results to the shared data list, then posts the
 * list with LOADED, or with NODATA when the reply is empty or fails. The friend-status message
 * LiveData is created in init and handed out by its getter, but this class never posts a value to
 * it.
 */
package com.alranix.citizenchat.viewmodels;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.models.Rewards;
import com.alranix.citizenchat.network.RewardsListResponseCallback;
import com.alranix.citizenchat.repository.RewardsListRepository;

import java.util.ArrayList;
import java.util.List;

public class RewardsListViewModel extends ViewModel {
    private RewardsListRepository rewardsListRepository;
    private MutableLiveData<List<Rewards>> mutableLiveData;
    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<Integer> pagination_number;
    private ArrayList<Rewards> data = new ArrayList<>();
    private PrefManager prefManager;
    private Citizen selectedCitizen = null;
    private String companyID;
    private MutableLiveData<String> friendStatusResponseMessage;
    private int selectedPosition = 0;
    public enum STATUS {LOADING,LOADED, NODATA};
    private String errorMessage = "";

    /**
     * Returns early once mutableLiveData exists, so only the first call creates the state and
     * starts the request.
     */
    public void init(){
        if(mutableLiveData != null){
            return;
        }
        rewardsListRepository = RewardsListRepository.getInstance();
        prefManager = prefManager.getInstance();
        mutableLiveData = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        friendStatusResponseMessage = new MutableLiveData<>();
        fetchrewardsList();
    }

    public MutableLiveData<STATUS> getLoadingStatus(){
        return loadingStatus;
    }

    public MutableLiveData<List<Rewards>> getRewardsList(){

        return mutableLiveData;
    }

    /**
     * Gives data a fresh list rather than clearing the one already posted, and marks LOADING. The
     * next fetchrewardsList call then fills the list starting from empty.
     */
    public void resetData(){
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
    public MutableLiveData<String> getFriendStatusResponseMessage() {
        return friendStatusResponseMessage;
    }
    RewardsListResponseCallback rewardsListResponseCallback = new RewardsListResponseCallback() {
        @Override
        public void onSuccess(List<Rewards> rewards, String errorMessage) {
            // An empty response still posts the current list and sets NODATA, so observers stop
            // waiting. A failure does the same.
            if(rewards.size() == 0){
                mutableLiveData.postValue(data);
                setErrorMessage(errorMessage);
                loadingStatus.postValue(STATUS.NODATA);
            }else{
                // Items are appended, so each non-empty reply adds to what earlier replies posted
                // until resetData runs. For example, two replies of 4 items give a list of 8.
                data.addAll(rewards);
                loadingStatus.postValue(STATUS.LOADED);
                mutableLiveData.postValue(data);

            }

        }

        @Override
        public void onFailure(Exception ex) {
            mutableLiveData.postValue(data);
            // Here the stored text is the exception's own message, which Java allows to be null.
            setErrorMessage(ex.getMessage());
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    public void fetchrewardsList(){
        rewardsListRepository.getRewardsList(getRewardsInput(), rewardsListResponseCallback);

    }
    /**
     * Parsing and rebuilding with no added parameters returns the address as written. This
     * endpoint is sent no page number.
     */
    private String getRewardsInput(){
        String url= "https://backend.example/api/cc-admin/itemlist/v1";
        Uri uri = Uri.parse(url).buildUpon().build();
        return uri.toString();
    }
}
