/*
 * Holds a paged feed of story items for one hashtag, or for a free-text name search when no
 * hashtag key is set, and exposes it through LiveData. init stores the key and name once, and then
 * fetchDailyMomentsList or fetchNextPage build a request URL from the current page number and pass
 * it to the repository. The shared callback appends each page to one accumulated list and advances
 * the counter, and an empty page sets the counter to -1 to stop paging. Local edits such as likes,
 * shares and deletions change that same list and repost it without a request. setInitialList can
 * seed the list with items already in hand.
 */
package com.alranix.citizenchat.viewmodels;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.models.DailyMomentsViewModel;
import com.alranix.citizenchat.network.DailyMomentInfoResponseCallBack;
import com.alranix.citizenchat.repository.HashPageRepository;

import java.util.ArrayList;
import java.util.List;

public class HashPageViewModel extends ViewModel {
    private HashPageRepository hashPageRepository;
    private PrefManager prefManager;

    /**
     * Single accumulated list of all loaded items; fetches and local edits both change this list
     * and then post it to userList.
     */
    private ArrayList<DailyMoment> data = new ArrayList<>();
    private MutableLiveData<List<DailyMoment>> userList;
    private MutableLiveData<DailyMomentsViewModel.STATUS> loadingStatus;
    private DailyMoment selectedCitizen = null;

    /**
     * Next page to request: 0 at first, +1 per non-empty page, -1 after an empty page, and
     * fetchNextPage then does nothing.
     */
    private MutableLiveData<Integer> pagination_number;


    private int selectedPosition = 0;
    private String errorMessage = "";
    private MutableLiveData<String> friendStatusResponseMessage;

    private String HashKey;
    private String hashName;
    String commonUrl;

    public void setHashName(String name){
        this.hashName=name;
    }
    public void setHashKey(String key){
        this.HashKey=key;
    }
    public String getHashKey() {
        return HashKey;
    }

    public String getHashName() {
        return hashName;
    }

    /**
     * Only the first call stores the key and name and creates the holders; later calls, even with
     * other arguments, keep the original hashtag.
     */
    public void init(String hashKey, String hashName) {
        if (userList != null) {
            return; // ensure that the init() is called only once during the lifecycle
        } else {
            setHashKey(hashKey);
            setHashName(hashName);
            hashPageRepository = HashPageRepository.getInstance();
            prefManager = PrefManager.getInstance();
            userList = new MutableLiveData<>();
            pagination_number = new MutableLiveData<>();
            loadingStatus=new MutableLiveData<>();
            loadingStatus.setValue(DailyMomentsViewModel.STATUS.LOADING);
            pagination_number.setValue(0);
            friendStatusResponseMessage=new MutableLiveData<>();

        }
    }
    /**
     * Appends the given items and posts them as LOADED; the counter is posted back to 0 and is
     * applied asynchronously, like the other posts.
     */
    public void setInitialList(List<DailyMoment> initial_data){
        pagination_number.postValue(0);
        data.addAll(initial_data);
        loadingStatus.postValue(DailyMomentsViewModel.STATUS.LOADED);
        userList.postValue(data);
    }
    public void setPagination_number(int new_value){
        pagination_number.postValue(new_value);
    }
    public MutableLiveData<DailyMomentsViewModel.STATUS> getLoadingStatus() {
        return loadingStatus;
    }
    public MutableLiveData<List<DailyMoment>> getUsersList() {
        return userList;
    }
    public int getPaginationNumber() {
        return pagination_number.getValue();
    }
    public void resetData() {
        pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(DailyMomentsViewModel.STATUS.LOADING);
    }
    /**
     * Removes the item at the position stored by setSelectedCitizen, which must still be a valid
     * index into data.
     */
    public void removeUser() {
        data.remove(selectedPosition);
        userList.postValue(data);
    }




    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
    public void setSelectedCitizen(int index, DailyMoment citizen) {
        selectedCitizen = citizen;
        selectedPosition = index;
    }
    public int getSelectedPosition() {
        return selectedPosition;
    }
    public MutableLiveData<String> getFriendStatusResponseMessage() {
        return friendStatusResponseMessage;
    }

    /**
     * Example: page 0 returns 8 items, so data holds 8 and the counter becomes 1; if page 1 is
     * empty, the list stays at 8, the status is NODATA and the counter is -1.
     */
    DailyMomentInfoResponseCallBack dailyMomentsResponseCallBack = new DailyMomentInfoResponseCallBack() {
        @Override
        public void onSuccess(List<DailyMoment> list, String response) {
            if (list.size() == 0) {
                if (pagination_number.getValue() == 0) {
                    userList.postValue(data); //do this when only there is no data during the initial api fetch.if that fetched list is empty
                }
                setErrorMessage(response);
                loadingStatus.postValue(DailyMomentsViewModel.STATUS.NODATA);
                pagination_number.postValue(-1);
            } else {
                data.addAll(list);
                loadingStatus.postValue(DailyMomentsViewModel.STATUS.LOADED);
                pagination_number.postValue(pagination_number.getValue() + 1);
                userList.postValue(data);
            }
        }

        // The counter and list are left unchanged, so the same page can be requested again; the
        // error text is taken from the exception message only, which may be null.
        @Override
        public void onFailure(Exception e) {
            setErrorMessage(e.getMessage());
            loadingStatus.postValue(DailyMomentsViewModel.STATUS.NODATA);
        }
    };
    private boolean isNextPageAvailable() {
        Log.e("Pagination: ", String.valueOf(pagination_number.getValue()) + "");
        return pagination_number.getValue() != -1;

    }
    /**
     * Uses the same URL builder as fetchDailyMomentsList, so the hashtag or name choice made at
     * init carries through every page.
     */
    public void fetchNextPage() {
        //check here for the availability of next page
        if (isNextPageAvailable()) {

            hashPageRepository.getDailyMomentsList(getDailyMomentsListInput(), dailyMomentsResponseCallBack);
        }

    }

    /**
     * Changes the count on the given object in memory only and reposts the list so observers
     * redraw; position must point at that item in data.
     */
    public void increaseLikesCount(int position,DailyMoment story){
        story.setLikeCount(story.getLikeCount()+1);
        data.set(position,story);
        userList.postValue(data);
    }
    public void increaseShareCount(int position,DailyMoment story){

        story.setShareCount(story.getShareCount() + 1);
        data.set(position,story);
        userList.postValue(data);
    }
    /**
     * Shifts the later items down by one, so positions the screen holds for them must be refreshed
     * from the reposted list.
     */
    public void deletePost(int position) {
        data.remove(position);
        userList.postValue(data);
    }
    /**
     * Requests whatever page the counter holds, not always page 0; call resetData first to start
     * over.
     */
    public void fetchDailyMomentsList() {
        hashPageRepository.getDailyMomentsList(getDailyMomentsListInput(), dailyMomentsResponseCallBack);
    }

    /**
     * A non-null key selects the hashtag endpoint; otherwise the name is URI-encoded for the
     * search endpoint. For example, with a key set and the counter at 2, the URL carries that
     * hashTagID and paginationNumber=2, plus the stored user id and user type.
     */
    private String getDailyMomentsListInput() {
        if (getHashKey()!=null){
            commonUrl ="https://api.example/api/cc-user/getStoryonHashtag?hashTagID=" + getHashKey() + "&paginationNumber=" + String.valueOf(pagination_number.getValue())
                    + "&userID=" + prefManager.getUserid()
                    + "&typeof_user=" + prefManager.getUserType();
        }else {
            commonUrl ="https://api.example/api/cc-user/autoSearchStories?searchName=" + Uri.encode(getHashName()) + "&paginationNumber=" + String.valueOf(pagination_number.getValue())
                    + "&userID=" + prefManager.getUserid()
                    + "&typeof_user=" + prefManager.getUserType();
        }
        return commonUrl;
    }

    public enum STATUS {LOADING, LOADED, NODATA}

}
