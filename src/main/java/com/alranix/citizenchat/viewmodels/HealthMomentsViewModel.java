/*
 * Keeps a paged list of daily moments for one screen and exposes it through LiveData: userList
 * always carries the same backing ArrayList data, alongside loadingStatus and pagination_number.
 * init must run first, since every other method uses the LiveData objects and the repository it
 * creates. fetchHealthMomentsList and fetchNextPage build a request URL from the source flags and
 * the current page and send it through the repository. The shared callback then appends the page
 * and advances the page number, or sets the number to -1 to stop paging. The edit methods change
 * items in data in place and repost the list, and several act on the item chosen by
 * setSelectedDailyMoment.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.network.DailyMomentInfoResponseCallBack;
import com.alranix.citizenchat.repository.DailyMomentsRepository;
import com.alranix.citizenchat.utils.CheckFriendStatusInLocalDBUtil;
import com.alranix.citizenchat.utils.FriendStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthMomentsViewModel extends ViewModel{

    private DailyMomentsRepository dailyMomentsRepository;
    private PrefManager prefManager;
    /**
     * Observers receive the data list itself, not a copy, so every post hands over the same
     * instance that later calls keep changing.
     */
    private MutableLiveData<List<DailyMoment>> userList;
    private MutableLiveData<STATUS> loadingStatus;
    /**
     * Page number sent with the next request: it starts at 0, rises by one after each non-empty
     * page, and -1 marks that the server has no more pages.
     */
    private MutableLiveData<Integer> pagination_number;
    private ArrayList<DailyMoment> data = new ArrayList<>();
    /**
     * Set together with selectedPosition by setSelectedDailyMoment; setFriendStatus and
     * increaseCommentsCount dereference it, so that call must come first.
     */
    private DailyMoment selectedDailyMoment = null;
    private int selectedPosition = 0;
    private String errorMessage = "";
    private MutableLiveData<String> friendStatusResponseMessage;
    private MutableLiveData<String> commentCountUpdated;
    /**
     * isfrommypost, isfromhashtag, isLoadConnectionMoments and isLoadMomentsOfUser pick the
     * endpoint in getHealthMomentsListInput in that order of precedence; isfrommypost,
     * isfromhashtag, isFromMomentsProjects and isLoadMomentsOfUser also suppress the first-page
     * placeholder.
     */
    private boolean isfrommypost = false;
    private String hashName;
    private String HashKey;
    String storyID;
    String commonUrl;
    /**
     * Caller-controlled switch checked by fetchNextPage before the -1 sentinel; true here by
     * default.
     */
    boolean isPaginationAvailable = true;
    boolean isFromMomentsProjects = false;
    boolean isFromStoryDetails = false;
    private boolean isfromhashtag = false;
    private boolean isLoadConnectionMoments = false;

    private boolean isLoadMomentsOfUser = false;

    private String otherUserID = null;

    /**
     * Repeat calls return early once userList exists, so the existing list and page state survive;
     * setValue here must run on the main thread.
     */
    public void init() {
        if (this.userList != null) {
            return;
        }
        dailyMomentsRepository = DailyMomentsRepository.getInstance();
        prefManager = PrefManager.getInstance();

        userList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
        friendStatusResponseMessage = new MutableLiveData<>();
        commentCountUpdated = new MutableLiveData<>();
    }

    /**
     * Appends to whatever data already holds rather than replacing it; postValue applies later on
     * the main thread, so a getValue right after still returns the old page.
     */
    public void setInitialList(List<DailyMoment> list){
        pagination_number.postValue(0);
        data.addAll(list);
        loadingStatus.postValue(STATUS.LOADED);
        userList.postValue(data);
    }

    public void setPagination_number(int  pageNumber){
        pagination_number.postValue(pageNumber);
    }

    public boolean isPaginationAvailable() {
        return isPaginationAvailable;
    }

    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<DailyMoment>> getUsersList() {
        return userList;
    }

    /**
     * Unboxes the LiveData value, so it throws NullPointerException before init, and it can lag
     * behind a recent postValue.
     */
    public int getPaginationNumber(){
        return pagination_number.getValue();
    }

    /**
     * Swaps in a new empty list instead of clearing the old one, so userList keeps the previous
     * instance until the next post; uses setValue, so call it on the main thread.
     */
    public void resetData(){
        this.pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    /**
     * Matches by equals and returns -1 when the moment is not in data.
     */
    public int getMomentPosition(DailyMoment moment){
        return data.indexOf(moment);
    }

    public MutableLiveData<String> getCommentCountUpdated() {
        return commentCountUpdated;
    }

    /**
     * Removes the item at selectedPosition, which is 0 until setSelectedDailyMoment is called.
     */
    public void removeUser(){
        data.remove(selectedPosition);
        userList.postValue(data);
    }

    public void setIsfromhashtag(boolean isfromhashtag) {
        this.isfromhashtag = isfromhashtag;
    }

    public void setIsFromMyPost(boolean isfrommypost){
        this.isfrommypost=isfrommypost;
    }

    public boolean getIsFromMyPost(){
        return this.isfrommypost;
    }

    public void setPaginationAvailable(boolean paginationAvailabe){
        this.isPaginationAvailable = paginationAvailabe;
    }

    public boolean isLoadConnectionMoments() {
        return isLoadConnectionMoments;
    }

    public void setLoadConnectionMoments(boolean loadConnectionMoments) {
        isLoadConnectionMoments = loadConnectionMoments;
    }

    public boolean isLoadMomentsOfUser() {
        return isLoadMomentsOfUser;
    }

    public void setLoadMomentsOfUser(boolean loadMomentsOfUser) {
        isLoadMomentsOfUser = loadMomentsOfUser;
    }

    public boolean isFromStoryDetails() {
        return isFromStoryDetails;
    }

    public void setFromStoryDetails(boolean fromStoryDetails) {
        isFromStoryDetails = fromStoryDetails;
    }

    public String getStoryID() {
        return storyID;
    }

    public void setStoryID(String storyID) {
        this.storyID = storyID;
    }

    public String getOtherUserID() {
        return otherUserID;
    }

    public void setOtherUserID(String otherUserID) {
        this.otherUserID = otherUserID;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSelectedDailyMoment(int position, DailyMoment dailyMoment) {
        this.selectedDailyMoment = dailyMoment;
        this.selectedPosition =  position;
    }

    /**
     * Writes the status code from FriendStatus into the selected moment and puts it back at
     * selectedPosition.
     */
    public void setFriendStatus(FriendStatus status){
        selectedDailyMoment.setFriend_status(status.getstatus());
        data.set(selectedPosition,selectedDailyMoment);
        userList.postValue(data);
    }

    public boolean isFromMomentsProjects() {
        return isFromMomentsProjects;
    }

    public void setFromMomentsProjects(boolean fromMomentsProjects) {
        isFromMomentsProjects = fromMomentsProjects;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public MutableLiveData<String> getFriendStatusResponseMessage() {
        return friendStatusResponseMessage;
    }

    /**
     * Only the -1 sentinel, posted after an empty or unreadable response, ends paging; any other
     * value, including 0, allows another request.
     */
    private boolean isNextPageAvailable(){
        Log.e("Pagination: ", ""+pagination_number.getValue());

        if (pagination_number.getValue() == -1){
            return false;
        }else {
            return true;
        }
    }

    public String getHashKey() {
        return HashKey;
    }

    public String getHashName() {
        return hashName;
    }

    public void setHashName(String hashName) {
        this.hashName = hashName;
    }

    public void setHashKey(String hashKey) {
        HashKey = hashKey;
    }

    /**
     * Both guards must pass: the caller's switch and the sentinel. A failed request leaves the
     * page number unchanged, so a later call asks for the same page again.
     */
    public void fetchNextPage(){
        if(!isPaginationAvailable){
            return;
        }

        if (!this.isNextPageAvailable()){
            return;
        }
        dailyMomentsRepository.getDailyMomentsList(getHealthMomentsListInput(),healthMomentsResponseCallBack);
    }

    /**
     * Loads the single story identified by storyID and adds it to data using the same page rules
     * as the list callback.
     */
    public void getSingleStoryData() {
        ApiService.getInstance().getRequest("https://api.example/api/cc-user/health/getsinglestory?storyID="+storyID, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                Gson gson = new Gson();
                DailyMoment dailyMoment = null;
                try {
                    // A missing data field throws JSONException, which is printed and leaves
                    // dailyMoment null, leading to the NODATA branch.
                    dailyMoment = gson.fromJson(response.getString("data"), DailyMoment.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (dailyMoment != null){
                    // On page 0 the story replaces any existing items; on later pages it is
                    // appended.
                    if (pagination_number.getValue() == 0) {
                        data.clear();
                    }
                    // Friend status is looked up only for stories by another user. When the local
                    // lookup returns an empty map the parsed status is left as is; when the map
                    // has entries but not this author, NOT_FRIEND is set.
                    if (!prefManager.getUserid().equals(dailyMoment.getUserID())) {
                        final HashMap<String, FriendStatus> friendsStatus = CheckFriendStatusInLocalDBUtil.getFriendsStatus(new String[]{dailyMoment.getUserID()});
                        if (friendsStatus.size() > 0) {
                            if (friendsStatus.containsKey(dailyMoment.getUserID())) {
                                FriendStatus status = friendsStatus.get(dailyMoment.getUserID());
                                dailyMoment.setFriend_status(status.getstatus());
                            } else {
                                dailyMoment.setFriend_status(FriendStatus.NOT_FRIEND.getstatus());
                            }
                        }
                    }
                    List<DailyMoment> list = new ArrayList();
                    list.add(dailyMoment);
                    data.addAll(list);
                    loadingStatus.postValue(STATUS.LOADED);
                    // Advances from the current value, e.g. 0 becomes 1, so a following list fetch
                    // would ask for page 1.
                    pagination_number.postValue(pagination_number.getValue() + 1);
                    userList.postValue(data);
                }else {
                    setErrorMessage(errorMessage);
                    loadingStatus.postValue(STATUS.NODATA);
                    // -1 makes later fetchNextPage calls return early.
                    pagination_number.postValue(-1);
                }
            }

            @Override
            public void onFailure(Exception error) {
                // The page number is left as is here.
                loadingStatus.postValue(STATUS.NODATA);
            }
        });
    }
    /**
     * The position must be a valid index into data, since set throws otherwise; the same list is
     * reposted so observers redraw.
     */
    public void increaseLikesCount(int position, DailyMoment dailyMoment) {
        dailyMoment.setLikeCount(dailyMoment.getLikeCount() + 1);
        data.set(position, dailyMoment);
        userList.postValue(data);
    }

    /**
     * Stores the given count as the new value rather than adding one to it.
     */
    public void increaseDownloadCount(int position, DailyMoment dailyMoment, int downoadcount) {
        dailyMoment.setDownloadCount(downoadcount);
        data.set(position, dailyMoment);
        userList.postValue(data);
    }

    /**
     * Only reposts the moment already changed by the caller at position; no field is altered here.
     */
    public void showTranslatedStorydesc(int position, DailyMoment dailyMoment) {
        data.set(position, dailyMoment);
        userList.postValue(data);
    }
    public void increaseShareCount(int position, DailyMoment dailyMoment) {
        dailyMoment.setShareCount(dailyMoment.getShareCount() + 1);
        data.set(position, dailyMoment);
        userList.postValue(data);
    }

    /**
     * Adds commentCount to the selected moment's string count, e.g. "4" with 2 becomes "6", posted
     * both through the list and through commentCountUpdated. Zero returns early, a null count
     * skips the update, and a non-numeric count throws NumberFormatException.
     */
    public void increaseCommentsCount(int commentCount) {
        if (commentCount == 0){
            return;
        }
        String count= selectedDailyMoment.getCommentCount();
        if (count != null) {
            int i = Integer.parseInt(count);
            i = i + commentCount;
            selectedDailyMoment.setCommentCount(String.valueOf(i));
            data.set(selectedPosition, selectedDailyMoment);
            userList.postValue(data);
            commentCountUpdated.postValue(""+i);
        }
    }

    public void deletePost(int position) {
        data.remove(position);
        userList.postValue(data);
    }

    public void hideMomentsFromAuthor(String Authorid) {
        // Iterates a copy so removing from data inside the loop does not throw
        // ConcurrentModificationException; remove(Object) drops the first element equal to each
        // match. Moments with a null author id are kept.
        ArrayList<DailyMoment> tmplist = new ArrayList<>(data);
        for (DailyMoment checkdailymoment:tmplist){
            if (checkdailymoment.getUserID() != null && checkdailymoment.getUserID().equals(Authorid)){
                data.remove(checkdailymoment);
            }
        }
        userList.postValue(data);
    }

    /**
     * Requests the page held in pagination_number with no switch or sentinel check, so it still
     * sends a request after paging has ended.
     */
    public void fetchHealthMomentsList(){
        dailyMomentsRepository.getDailyMomentsList(getHealthMomentsListInput(),healthMomentsResponseCallBack);
    }

    /**
     * Handles every page returned by fetchHealthMomentsList and fetchNextPage.
     */
    DailyMomentInfoResponseCallBack healthMomentsResponseCallBack = new DailyMomentInfoResponseCallBack() {
        // An empty list ends paging with NODATA and the server message. A non-empty list replaces
        // data on page 0 and is appended otherwise, then the page advances; e.g. a 10-item first
        // page of the general feed gives 11 items and page 1.
        @Override
        public void onSuccess(List<DailyMoment> list,String message) {

            if (list.size() == 0) {

                // On page 0 data is posted even when empty so observers get a first value.
                if (pagination_number.getValue() == 0){
                    userList.postValue(data);
                }
                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            } else {
                if (pagination_number.getValue() == 0) {
                    data.clear();
                    // First page of the general feed starts with an "add new story" placeholder item
                    if (!isfrommypost && !isfromhashtag && !isFromMomentsProjects && !isLoadMomentsOfUser) {
                        DailyMoment dailyMoment = new DailyMoment();
                        dailyMoment.setStoryID("add_new_story");
                        dailyMoment.setStoryType("ADD_NEW");
                        // Inserted into the list the repository passed in, before it is copied
                        // into data. isLoadConnectionMoments is not among the tested flags, so
                        // that feed also gets the placeholder.
                        list.add(0, dailyMoment);
                    }
                }
                data.addAll(list);
                loadingStatus.postValue(STATUS.LOADED);
                pagination_number.postValue(pagination_number.getValue() + 1);
                userList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception error) {
            // Unlike an empty response, a failure keeps the page number, and keeps the previous
            // errorMessage when the exception or its message is null.
            if (pagination_number.getValue() == 0){
                userList.postValue(data);
            }
            if (error != null && error.getMessage() != null) {
                setErrorMessage(error.getMessage());
            }
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    /**
     * Builds the request URL from the first true flag: own posts, hashtag, connection moments,
     * another user's moments, and otherwise the public feed. Every branch carries the current
     * page, and all but the two single-user ones also send the user id and type. The result is
     * kept in commonUrl as well.
     */
    private String getHealthMomentsListInput(){
        if(isfrommypost){
            commonUrl="https://api.example/api/cc-user/health/getsingleuserstoryV1?userID="+prefManager.getUserid()+"&paginationNumber="+pagination_number.getValue();
        } else if(isfromhashtag){
            // With a hash key set, that key is sent as the hashtag id; without one, hashName is
            // sent as a search term.
            if (getHashKey()!=null) {
                commonUrl = "https://api.example/api/cc-user/health/getStoryonHashtag?hashTagID="+getHashKey()+"&paginationNumber="+pagination_number.getValue()+"&userID="+prefManager.getUserid() +"&typeof_user="+prefManager.getUserType();
            }else {
                commonUrl = "https://api.example/api/cc-user/health/autoSearchStories?searchName="+getHashName()+"&paginationNumber="+pagination_number.getValue()+"&userID="+prefManager.getUserid() +"&typeof_user="+prefManager.getUserType();
            }
        } else if (isLoadConnectionMoments){
            commonUrl="https://api.example/api/cc-user/health/getuserhrstory?userID="+prefManager.getUserid() +"&typeof_user="+prefManager.getUserType()+"&paginationNumber="+pagination_number.getValue();
        }else if (isLoadMomentsOfUser){
            // Uses otherUserID, which stays null unless setOtherUserID was called.
            commonUrl="https://api.example/api/cc-user/health/getsingleuserstoryV1?userID="+otherUserID+"&paginationNumber="+pagination_number.getValue();
        } else {
            commonUrl="https://api.example/api/cc-user/health/publicStoriesWithOutFriendStatus?userID="+prefManager.getUserid() +"&typeof_user="+prefManager.getUserType()+"&paginationNumber="+pagination_number.getValue();
        }
        return commonUrl;
    }

    /**
     * LOADING until the first response arrives, LOADED once items are posted, NODATA when a
     * response is empty or unreadable, or the request fails.
     */
    public enum STATUS {
        LOADING,
        LOADED,
        NODATA
    }
}
