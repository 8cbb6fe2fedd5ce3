/*
 * Holds the paged list of posts shown for one profile, either the signed-in user's own or another
 * user's, and exposes it through LiveData for the screen to observe. Pages are requested through
 * DailyMomentsRepository with a URL built from the current page number. The shared callback
 * appends each page to the data list, advances the page counter and posts the list, while a single
 * post can instead be loaded by story ID through ApiService. Local edits such as likes, comments,
 * downloads and deletions change the same data list in place and repost it. init must run before
 * the other calls, since it creates every LiveData field.
 */
package com.alranix.citizenchat.models;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.alranix.citizenchat.helpers.PrefManager;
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

public class MobileOtherPostsViewModel extends ViewModel {
    /**
     * Every post to userList hands observers the current data list itself, not a copy, so later
     * in-place edits show through it before the next post.
     */
    private MutableLiveData<List<DailyMoment>> userList;
    /**
     * Page counter sent as paginationNumber: 0 means the first page is next, each loaded page adds
     * one, and -1 means no more pages.
     */
    private MutableLiveData<Integer> pagination_number;
    private DailyMomentsRepository dailyMomentsRepository;
    private MutableLiveData<STATUS> loadingStatus;
    /**
     * Backing list for userList; resetData replaces it and a page-0 load clears it.
     */
    private ArrayList<DailyMoment> data = new ArrayList<>();
    private PrefManager prefManager;
    /**
     * Selection recorded by setSelectedDailyMoment and used by removeUser, setFriendStatus and
     * increaseCommentsCount; selectedPosition stays 0 until set.
     */
    private DailyMoment selectedDailyMoment = null;
    private int selectedPosition = 0;
    private MutableLiveData<String> friendStatusResponseMessage;
    private MutableLiveData<String> commentCountUpdated;
    private String errorMessage = "";
    /**
     * Stays at 20 until the first non-empty page arrives, when it becomes that page's size.
     */
    private int itemsPerPage = 20;
    boolean isPaginationAvailable = true;
    /**
     * True right after a network page or single story was added, false after any local edit; read
     * through isFromNetworkResponse.
     */
    private boolean isFromNetworkResponse = false;
    private boolean isfrommyprofile = false;
    private boolean isfromothersprofile = false;
    private String otherUserID = null;
    private String hashName;
    /**
     * Returns early once userList exists, so repeated calls keep the loaded list and page number.
     * Because it uses setValue, the first call has to be on the main thread.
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
     * Seeds the list from posts already loaded and switches to own-profile mode, so later page
     * URLs use the signed-in user's ID. initialList is appended to whatever data already holds.
     * The page number is posted, so getPaginationNumber can still return the old value until the
     * main thread delivers it.
     */
    public void setInitialList(List<DailyMoment> initialList, int pagination_number){

        this.pagination_number.postValue(pagination_number);
        this.data.addAll(initialList);
        setPaginationAvailable(true);
        setFromMyProfile(true);
        setFromOthersProfile(false);
        loadingStatus.postValue(STATUS.LOADED);
        userList.postValue(data);
    }
    /**
     * Linear scan by story ID; returns -1 when no post matches.
     */
    public int  getStoryIndex(String storyID)
    {
        for(int i=0;i<data.size();i++){
            if(data.get(i).getStoryID().equals(storyID)){
                return i;
            }
        }

        return -1;
    }

    public void setPagination_number(int pagination_number) {
        this.pagination_number.postValue(pagination_number);
    }

    public boolean isPaginationAvailable() {
        return isPaginationAvailable;
    }

    public enum STATUS {
        LOADING,
        LOADED,
        NODATA
    }

    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<DailyMoment>> getUsersList() {
        return userList;
    }
    /**
     * Returns the same LiveData as getUsersList.
     */
    public MutableLiveData<List<DailyMoment>> getpostcount() {
        return userList;
    }
    /**
     * Unboxes the current value, so init must have run first.
     */
    public int getPaginationNumber() {
        return pagination_number.getValue();
    }

    /**
     * Starts over at page 0 with a fresh empty list and LOADING status. userList is not reposted,
     * so observers keep the old list until the next load. setValue requires the main thread.
     */
    public void resetData() {
        this.pagination_number.setValue(0);
        this.data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public boolean isFromNetworkResponse() {
        return isFromNetworkResponse;
    }

    public void setFromNetworkResponse(boolean fromNetworkResponse) {
        isFromNetworkResponse = fromNetworkResponse;
    }

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    /**
     * Relies on DailyMoment's equals; -1 when absent.
     */
    public int getMomentPosition(DailyMoment dailyMoment) {
        return data.indexOf(dailyMoment);
    }

    public MutableLiveData<String> getCommentCountUpdated() {
        return commentCountUpdated;
    }

    /**
     * Removes the entry at the last selected position, which is 0 if nothing was selected.
     */
    public void removeUser() {
        data.remove(selectedPosition);
        userList.postValue(data);
    }
    public void setPaginationAvailable(boolean paginationAvailable) {
        isPaginationAvailable = paginationAvailable;
    }
    public boolean isfrommyprofile() {
        return isfrommyprofile;
    }
    public void setFromMyProfile(boolean isfrommyprofile) {
        this.isfrommyprofile = isfrommyprofile;
    }
    public boolean isfromothersprofile() {
        return isfromothersprofile;
    }
    public void setFromOthersProfile(boolean isfromothersprofile) {
        this.isfromothersprofile = isfromothersprofile;
    }
    String storyID;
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

    public void setSelectedDailyMoment(int selectedPosition, DailyMoment dailyMoment) {
        this.selectedDailyMoment = dailyMoment;
        this.selectedPosition = selectedPosition;
    }

    /**
     * Needs setSelectedDailyMoment first; writes the status onto the selected moment and stores it
     * back at its position.
     */
    public void setFriendStatus(FriendStatus friendStatus) {

        selectedDailyMoment.setFriend_status(friendStatus.getstatus());
        data.set(selectedPosition, selectedDailyMoment);
        userList.postValue(data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public MutableLiveData<String> getFriendStatusResponseMessage() {
        return friendStatusResponseMessage;
    }

    public boolean isNextPageAvailable() {
        // a page number of -1 marks that no further pages exist
        Log.e("Pagination: ", "" + String.valueOf(pagination_number.getValue()));
        return !(pagination_number.getValue() == -1);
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

    private String HashKey;
    private String otherProfileUsedId;
    /**
     * Stores the profile owner used in page URLs outside own-profile mode; otherUserID is a
     * separate field and does not feed the URL.
     */
    public void setOthersprofileID(String otheruserid) {
        otherProfileUsedId=otheruserid;
    }

    /**
     * Stops when pagination is switched off or the counter is -1; otherwise requests the page
     * named by the current counter, and the result goes through dailyMomentsResponseCallBack.
     */
    public void fetchNextPage() {

        if (!isPaginationAvailable) return;

        if (!isNextPageAvailable())
            return;

        dailyMomentsRepository.getDailyMomentsList(getDailyMomentsListInput(), dailyMomentsResponseCallBack);
    }

    /**
     * The like, wow, share, download and post-count updaters share one pattern: change the given
     * moment, store it at the given index, mark the update as local and repost the list. The index
     * must lie within data.
     */
    public void increaseLikesCount(int selectedMomentPosition, DailyMoment selectedMoment) {
        selectedMoment.setLikeCount(selectedMoment.getLikeCount()+1);
        data.set(selectedMomentPosition, selectedMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }

    /**
     * Also raises the like count by one, so calling both this and increaseLikesCount for one like
     * adds two.
     */
    public void updatedLikedStatus(int selectedMomentPosition, DailyMoment selectedMoment) {
        selectedMoment.setStoryLikeStatus(true);
        selectedMoment.setLikeCount(selectedMoment.getLikeCount()+1);
        data.set(selectedMomentPosition, selectedMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }

    public void updatedWowStatus(int selectedMomentPosition, DailyMoment selectedMoment) {
        selectedMoment.setStoryWowStatus(true);
        selectedMoment.setWowCount(selectedMoment.getWowCount()+1);
        data.set(selectedMomentPosition, selectedMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }
    public void updatedtotalPostsCount(int selectedMomentPosition, DailyMoment selectedDailyMoment, int userMomentsCount) {
        selectedDailyMoment.setUserMomentsCount(userMomentsCount);
        data.set(selectedMomentPosition, selectedDailyMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }

    /**
     * Locates the stored moment by equality rather than by index, then copies only the new-comment
     * flag and the comment count from the passed moment; nothing happens when it is absent.
     */
    public void updateNewCommentsStatus( DailyMoment selectedMoment, boolean isNewComments) {
        int selectedMomentPosition = getMomentPosition(selectedMoment);
        if(selectedMomentPosition!=-1){
            DailyMoment oldMoment = data.get(selectedMomentPosition);
            oldMoment.setNewComments(isNewComments);
            oldMoment.setCommentCount(selectedMoment.getCommentCount());
            data.set(selectedMomentPosition, oldMoment);
            userList.postValue(data);
        }
    }

    /**
     * Sets the count to the given value rather than adding to it.
     */
    public void increaseDownloadCount(int selectedMomentPosition, DailyMoment selectedMoment, int count) {
        selectedMoment.setDownloadCount(count);
        data.set(selectedMomentPosition, selectedMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }
    /**
     * Replaces the entry at index selectedMoment with selectedMoment1 as given.
     */
    public void showTranslatedStorydesc(int selectedMoment, DailyMoment selectedMoment1) {
        data.set(selectedMoment, selectedMoment1);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }
    public void increaseShareCount(int selectedMomentPosition, DailyMoment selectedMoment) {
        selectedMoment.setShareCount(selectedMoment.getShareCount()+1);
        data.set(selectedMomentPosition, selectedMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }

    /**
     * Adds the number of new comments to the selected moment's string count, e.g. "5" plus 2 gives
     * "7", which is posted both with the list and alone on commentCountUpdated. Zero returns at
     * once, a null count skips the update, and a count that is not an integer makes parseInt
     * throw.
     */
    public void increaseCommentsCount(int selectedchildCount) {

        if(selectedchildCount == 0 )
            return;

        if(selectedDailyMoment.getCommentCount() != null) {
            int newcomment = Integer.parseInt(selectedDailyMoment.getCommentCount()) + selectedchildCount;
            selectedDailyMoment.setCommentCount(String.valueOf(newcomment));
            data.set(selectedPosition, selectedDailyMoment);
            setFromNetworkResponse(false);
            userList.postValue(data);
            commentCountUpdated.postValue("" + newcomment);
        }
    }

    /**
     * Removes by index, unlike hideMomentsFromAuthor, which removes by author.
     */
    public void deletePost(int selectedMomentPosition) {
        data.remove(selectedMomentPosition);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }

    /**
     * Walks a copy so that removing from data does not disturb the loop; each remove(Object) drops
     * the first element equal to that moment.
     */
    public void hideMomentsFromAuthor(String authorID) {
        ArrayList<DailyMoment> temp = new ArrayList<>(data);
        for(DailyMoment singleMoment: temp){
            if(singleMoment.getUserID().equals(authorID)){
                data.remove(singleMoment);
            }
        }

        setFromNetworkResponse(false);
        userList.postValue(data);
    }

    /**
     * Shared by fetchNextPage and fetchDailyMomentsList.
     */
    DailyMomentInfoResponseCallBack dailyMomentsResponseCallBack = new DailyMomentInfoResponseCallBack() {
        @Override
        public void onSuccess(List<DailyMoment> moments, String message) {

            // An empty page ends paging with status NODATA and counter -1; on the first page the
            // current list is still posted so observers receive a value.
            if (moments.size() == 0 ) {
                if(pagination_number.getValue() == 0){
                    userList.postValue(data);
                }
                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
                return;
            }

            // A first page replaces the list instead of appending, and its size becomes
            // itemsPerPage; e.g. 15 moments give itemsPerPage 15 and counter 1.
            if(pagination_number.getValue() == 0){
                data.clear();
                itemsPerPage = moments.size();
            }

            data.addAll(moments);

            loadingStatus.postValue(STATUS.LOADED);
            setFromNetworkResponse(true);
            pagination_number.postValue(pagination_number.getValue() + 1);
            userList.postValue(data);
        }

        @Override
        public void onFailure(Exception e) {
            // Keeps the previous message when the exception has none. The counter is unchanged, so
            // the next fetch asks for the same page.
            setErrorMessage(e.getMessage() != null ? e.getMessage() : errorMessage);
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    /**
     * Unlike fetchNextPage, this requests without checking the pagination flag or the -1 counter.
     */
    public void fetchDailyMomentsList() {
        dailyMomentsRepository.getDailyMomentsList(getDailyMomentsListInput(),
                dailyMomentsResponseCallBack);
    }
    public void getSingleStoryData()
    {

        // Needs storyID from setStoryID, which is appended to the query as it is.
        String url = "https://api.backend.example/api/cc-user/getsinglestory?storyID="+storyID;

        ApiService.getInstance().getRequest(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                Gson gson = new Gson();
                DailyMoment moment = null;
                ArrayList<DailyMoment> singledata = new ArrayList<>();

                try {
                    // A JSONException, for example when the response has no data field, is printed
                    // and leaves moment null, which is handled below like an empty page.
                    moment = gson.fromJson(response.getString("data"), DailyMoment.class);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(moment==null) {
                    setErrorMessage(errorMessage);
                    loadingStatus.postValue(STATUS.NODATA);
                    pagination_number.postValue(-1);
                    return;
                }
                if(pagination_number.getValue() == 0){
                    data.clear();
                }

                String myUserID = prefManager.getUserid();

                // Friend status is looked up only for other users' posts. An empty lookup result
                // leaves the status as parsed, while a non-empty one without this author marks
                // NOT_FRIEND.
                if (!myUserID.equals(moment.getUserID())) {
                    // Moment posted by someone else
                    String[] temp = new String[1];
                    temp[0] = moment.getUserID();
                    HashMap<String, FriendStatus> response2 = CheckFriendStatusInLocalDBUtil.getFriendsStatus(temp);

                    if(response2.size() > 0) {
                        if(response2.containsKey(moment.getUserID())) {
                            FriendStatus friendStatus = response2.get(moment.getUserID());
                            moment.setFriend_status(friendStatus.getstatus());
                        } else {
                            moment.setFriend_status(FriendStatus.NOT_FRIEND.getstatus());
                        }
                    }
                }
                singledata.add(moment);
                // Appended, so a page-0 load yields a list holding just this post.
                data.addAll(singledata);
                loadingStatus.postValue(STATUS.LOADED);
                pagination_number.postValue(pagination_number.getValue() + 1);
                setFromNetworkResponse(true);
                userList.postValue(data);

            }

            @Override
            public void onFailure(Exception e) {
                setErrorMessage(e.getMessage() != null ? e.getMessage() : errorMessage);
                loadingStatus.postValue(STATUS.NODATA);
            }
        });

    }

    String commonUrl;

    /**
     * Builds the page URL and also keeps it in commonUrl. In own-profile mode the signed-in user
     * is both owner and viewer; otherwise the owner is the ID from setOthersprofileID. E.g. on
     * page 2 of another profile the query reads userID=<that id>&paginationNumber=2&viewerID=<own
     * id>.
     */
    private String getDailyMomentsListInput() {

        if(isfrommyprofile)
        {
            commonUrl = "https://api.backend.example/api/cc-user/getsingleuserstoryV1?userID=" + prefManager.getUserid() + "&paginationNumber=" + String.valueOf(pagination_number.getValue())
                    + "&viewerID=" + prefManager.getUserid();
        }
        else{
            commonUrl = "https://api.backend.example/api/cc-user/getsingleuserstoryV1?userID=" + otherProfileUsedId + "&paginationNumber=" + String.valueOf(pagination_number.getValue())
                    + "&viewerID=" + prefManager.getUserid();
        }
        System.out.println("postsurl" + commonUrl);
        return commonUrl;
    }

}
