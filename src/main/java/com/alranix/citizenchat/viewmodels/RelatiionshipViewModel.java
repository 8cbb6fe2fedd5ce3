/*
 * Loads one list of relation emojis from a fixed backend address and publishes it, with a loading
 * status, through LiveData. init gets the repository, creates the LiveData holders, sets LOADING
 * and sends the request. The repository answers through the callback field, which adds the items
 * to the shared data list and posts both the list and the new status. There is no paging, so one
 * request fills the list. An empty or failed reply still posts the current list with NODATA, so
 * observers stop waiting.
 */
package com.alranix.citizenchat.viewmodels;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.models.RelationEmoji;
import com.alranix.citizenchat.network.RelationshipImagesResponseCallBack;
import com.alranix.citizenchat.repository.RelationshipRepository;

import java.util.ArrayList;
import java.util.List;

public class RelatiionshipViewModel extends ViewModel {
    private RelationshipRepository relationshipRepository;
    private MutableLiveData<List<RelationEmoji>> mutableLiveData;
    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<Integer> pagination_number;
    private ArrayList<RelationEmoji> data = new ArrayList<>();
    private PrefManager prefManager;
    private Citizen selectedCitizen = null;
    private String companyID;
    private MutableLiveData<String> friendStatusResponseMessage;
    private int selectedPosition = 0;
    public enum STATUS {LOADING,LOADED, NODATA};
    private String errorMessage = "";

    /**
     * Once mutableLiveData exists this returns at once. A screen re-created against the same
     * ViewModel therefore sends no second request and keeps the data already posted.
     */
    public void init(){
        if(mutableLiveData != null){
            return;
        }
        relationshipRepository = RelationshipRepository.getInstance();
        prefManager = prefManager.getInstance();
        mutableLiveData = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        fetchrelationshipimagesList();
    }

    public MutableLiveData<STATUS> getLoadingStatus(){
        return loadingStatus;
    }

    public MutableLiveData<List<RelationEmoji>> getRelatioshipList(){

        return mutableLiveData;
    }

    /**
     * Swaps in a new empty list instead of clearing the old one, so the list object already posted
     * to observers stays as it was. The status goes back to LOADING, but no request is sent until
     * fetchrelationshipimagesList is called.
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

    /**
     * Results are delivered with postValue, which LiveData accepts from a background thread. Items
     * are appended, so two non-empty replies of 3 items each, with no resetData between them,
     * leave 6 items in the posted list.
     */
    RelationshipImagesResponseCallBack relationshipImagesResponseCallBack = new RelationshipImagesResponseCallBack() {
        @Override
        public void onSuccess(List<RelationEmoji> relationEmojis, String errorMessage) {
            if(relationEmojis.size() == 0){
                mutableLiveData.postValue(data);
                setErrorMessage(errorMessage);
                loadingStatus.postValue(STATUS.NODATA);
            }else{
                data.addAll(relationEmojis);
                loadingStatus.postValue(STATUS.LOADED);
                mutableLiveData.postValue(data);

            }
        }

        @Override
        public void onFailure(Exception ex) {
            mutableLiveData.postValue(data);
            // A null exception message is stored as an empty string, so getErrorMessage never
            // returns null after a failure.
            setErrorMessage(ex.getMessage() != null ? ex.getMessage() : "");
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    public void fetchrelationshipimagesList(){
        relationshipRepository.getRelationshipimages(getRelationimagesInput(), relationshipImagesResponseCallBack);

    }
    private String getRelationimagesInput(){
        String url= "https://backend.example/api/cc-user/getEmojis";
        Uri uri = Uri.parse(url).buildUpon().build();
        return uri.toString();
    }

}
