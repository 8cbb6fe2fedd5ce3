/*
 * Holds the paged list of daily moments for a hashtag search or a user's story feed and publishes
 * it to observers through LiveData. init creates the repository, preferences and LiveData once.
 * fetchDailyMomentsList and fetchNextPage build a request from hashName, the page number and the
 * stored user, and the shared callback appends each returned page to data, advances
 * pagination_number and posts LOADED or NODATA. The like, wow, share, download, comment,
 * friend-status and removal methods edit entries of that same list in place, repost it and mark
 * the change as local through isFromNetworkResponse.
 */
package com.alranix.citizenchat.models;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.network.DailyMomentInfoResponseCallBack;
import com.alranix.citizenchat.repository.DailyMomentsRepository;
import com.alranix.citizenchat.utils.FriendStatus;

import java.util.ArrayList;
import java.util.List;

public class PostSearchResultsViewModel extends ViewModel {
    /**
     * Every post sends the current data instance itself, so observers hold the live list that
     * later edits change.
     */
    private MutableLiveData<List<DailyMoment>> userList;
    /**
     * Page to request next, starting at 0; -1 means an empty page came back and no more pages are
     * fetched.
     */
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<String> friendStatusResponseMessage;
    private MutableLiveData<String> commentCountUpdated;
    private MutableLiveData<STATUS> loadingStatus;
    /**
     * Backing list for userList; entries are edited in place and the whole list is reposted after
     * each change.
     */
    private ArrayList<DailyMoment> data = new ArrayList<>();
    private PrefManager prefManager;
    /**
     * Set through setSelectedDailyMoment; setFriendStatus, removeUser and increaseCommentsCount
     * act on this entry and on selectedPosition.
     */
    private DailyMoment selectedDailyMoment = null;
    private int selectedPosition = 0;
    private String errorMessage = "";
    /**
     * Starts at 20 and is replaced by the size of the first non-empty page received while the page
     * number is 0.
     */
    private int itemsPerPage = 20;
    boolean isPaginationAvailable = true;
    private boolean isFromNetworkResponse = false;
    private boolean isfrommyprofile = false;
    private boolean isfromothersprofile = false;
    private String otherProfileUsedId;
    String storyID;
    private String HashKey, hashName;
    String commonUrl;
    private  String otherUserID = null;
    private DailyMomentsRepository dailyMomentsRepository;
    /**
     * Sent in the story-list request; nothing in this class assigns it, so it stays 0.
     */
    private  long dateTime = 0;

    public enum STATUS {LOADING, LOADED, NODATA}

    /**
     * The null check on userList makes every later call a no-op, so loaded data survives repeated
     * calls. setValue is used, so the first call must run on the main thread.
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
     * Appends the given moments to any data already held instead of replacing it, and turns paging
     * back on. The page number is posted, so getPaginationNumber may still return the old value
     * until the main thread applies it.
     */
    public void setInitialList(List<DailyMoment> dailyMoments, int paginationNumber) {
        pagination_number.postValue(paginationNumber);
        data.addAll(dailyMoments);
        setPaginationAvailable(true);
        loadingStatus.postValue(STATUS.LOADED);
        userList.postValue(data);

    }


    public void setPagination_number(int pagination_number) {
        this.pagination_number.postValue(pagination_number);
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
     * Returns the same LiveData as getUsersList.
     */
    public MutableLiveData<List<DailyMoment>> getpostcount() {

        return userList;
    }

    /**
     * Reads the last value applied on the main thread, so a posted value not yet delivered is not
     * seen. Throws if init has not run, because the LiveData is still null.
     */
    public int getPaginationNumber() {
        return pagination_number.getValue();
    }

    /**
     * Swaps in a new list rather than clearing the old one, so a list already posted to observers
     * keeps its items until the next post. isPaginationAvailable and userList are left unchanged,
     * and setValue requires the main thread.
     */
    public void resetData() {
        pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public boolean isFromNetworkResponse() {
        return isFromNetworkResponse;
    }

    public void setFromNetworkResponse(boolean fromNetworkResponse) {
        isFromNetworkResponse = fromNetworkResponse;
    }

    /**
     * Finds the moment by DailyMoment equality and returns -1 when it is absent.
     */
    public int getMomentPosition(DailyMoment dailyMoment) {
        return data.indexOf(dailyMoment);
    }

    public MutableLiveData<String> getCommentCountUpdated() {
        return commentCountUpdated;
    }

    /**
     * Removes the entry at selectedPosition, which is 0 until setSelectedDailyMoment is called.
     */
    public void removeUser() {
        data.remove(selectedPosition);
        userList.postValue(data);
    }

    /**
     * Linear scan by story ID that returns -1 when no entry matches. Each entry's story ID must be
     * non-null, because equals is called on it.
     */
    public int getStoryIndex(String storyID) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getStoryID().equals(storyID)) {
                return i;
            }
        }
        return -1;
    }

    public void setPaginationAvailable(boolean paginationAvailable) {
        isPaginationAvailable = paginationAvailable;
    }

    public boolean isfrommyprofile() {
        return isfrommyprofile;
    }

    public void setFromMyProfile(boolean isfrommyprofile) {
        this. isfrommyprofile =  isfrommyprofile;
    }
    public boolean isfromothersprofile() {
        return isfromothersprofile;
    }

    public void setFromOthersProfile(boolean isfromothersprofile) {
        this. isfromothersprofile =  isfromothersprofile;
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

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public void setSelectedDailyMoment(int position, DailyMoment dailyMoment) {
        selectedDailyMoment = dailyMoment;
        selectedPosition = position;
    }

    /**
     * Requires setSelectedDailyMoment first, since selectedDailyMoment starts as null and is
     * dereferenced here.
     */
    public void setFriendStatus(FriendStatus status) {
        selectedDailyMoment.setFriend_status(status.getstatus());
        data.set(selectedPosition, selectedDailyMoment);

        userList.postValue(data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public MutableLiveData<String> getFriendStatusResponseMessage() {
        return friendStatusResponseMessage;
    }


    /**
     * True unless an empty page has set the number to -1; the current value is logged at error
     * level.
     */
    private boolean isNextPageAvailable() {
        Log.e("Pagination: ", "" + pagination_number.getValue());
        return pagination_number.getValue() != -1;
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

    public void setOthersprofileID(String other_profileUsedID) {
        otherProfileUsedId = other_profileUsedID;
    }
    /**
     * Page results arrive here. A failure posts NODATA to loadingStatus.
     */
    DailyMomentInfoResponseCallBack dailyMomentsResponseCallBack = new DailyMomentInfoResponseCallBack() {
        // An empty page ends paging: it stores the server message, posts NODATA and sets the page
        // number to -1, and at page 0 it also posts the current list so observers still receive
        // it. A non-empty page at page 0 clears earlier data first, so a fresh fetch replaces the
        // list. Example: page 0 returns 15 moments, so data holds 15, itemsPerPage becomes 15 and
        // the next request asks for page 1.
        @Override
        public void onSuccess(List<DailyMoment> dailyMoments, String message) {

            if (dailyMoments.size() == 0) {
                if (getPaginationNumber() == 0) {
                    userList.postValue(data);
                }

                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);

            } else {
                if (getPaginationNumber() == 0) {
                    data.clear();
                    itemsPerPage = dailyMoments.size();
                }
                data.addAll(dailyMoments);
                loadingStatus.postValue(STATUS.LOADED);
                // Marks this post as a page load; each local edit method sets the flag back to
                // false.
                setFromNetworkResponse(true);
                pagination_number.postValue(pagination_number.getValue() + 1);
                userList.postValue(data);
            }
        }

        // Leaves the page number unchanged, so a later fetchNextPage asks for the same page again.
        @Override
        public void onFailure(Exception e) {
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    /**
     * Stops when paging was turned off or an earlier empty page set the number to -1.
     * fetchDailyMomentsList skips both checks.
     */
    public void fetchNextPage() {
        if (!isPaginationAvailable) return;
        if (!isNextPageAvailable()) return;
        dailyMomentsRepository.getDailyMomentsList(getDailyMomentsListInput(), dailyMomentsResponseCallBack);
    }

    /**
     * postID is used as the index into data. The moment is changed in place before it is set back
     * at that index.
     */
    public void increaseLikesCount(int postID, DailyMoment dailyMoment) {
        int storyLikesCount = dailyMoment.getLikeCount();
        storyLikesCount = storyLikesCount + 1;
        dailyMoment.setLikeCount(storyLikesCount);
        data.set(postID, dailyMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }
    /**
     * Nothing checks for an existing like, so each call sets the status and adds one to the count.
     */
    public void updatedLikedStatus(int position, DailyMoment dailyMoment) {
        dailyMoment.setStoryLikeStatus(true);
        int likeCount = dailyMoment.getLikeCount();
        likeCount = likeCount + 1;
        dailyMoment.setLikeCount(likeCount);
        data.set(position, dailyMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);

    }
    public void updatedWowStatus(int position, DailyMoment dailyMoment) {
        dailyMoment.setStoryWowStatus(true);
        int wowCount = dailyMoment.getWowCount();
        wowCount = wowCount + 1;
        dailyMoment.setWowCount(wowCount);
        data.set(position, dailyMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);

    }
    /**
     * Stores timeline as the author's moment count, replacing the old value.
     */
    public void updatedtotalPostsCount(int position, DailyMoment dailyMoment, int timeline) {
        dailyMoment.setUserMomentsCount(timeline);
        data.set(position, dailyMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);

    }
    /**
     * Stores downloadCount as given, replacing the old value rather than adding to it.
     */
    public void increaseDownloadCount(int position, DailyMoment dailyMoment,int downloadCount) {
        dailyMoment.setDownloadCount(downloadCount);
        data.set(position, dailyMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);

    }
    /**
     * Only stores and reposts the moment, so observers see whatever description text the caller
     * set on it.
     */
    public void showTranslatedStorydesc(int position, DailyMoment dailyMoment) {
        data.set(position, dailyMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }
    public void increaseShareCount(int position, DailyMoment dailyMoment) {
        int shareCount = dailyMoment.getShareCount();
        shareCount = shareCount + 1;
        dailyMoment.setShareCount(shareCount);
        data.set(position, dailyMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);

    }

    /**
     * The count is held as a string: with "4" and size 3 it becomes "7", and that value is also
     * posted to commentCountUpdated. A size of 0 does nothing, a null count skips the update, and
     * a non-numeric count makes parseInt throw.
     */
    public void increaseCommentsCount(int size) {
        if(size==0){
            return;
        }
        if (selectedDailyMoment.getCommentCount() != null) {
            int commentsCount = Integer.parseInt(selectedDailyMoment.getCommentCount()) + size;
            selectedDailyMoment.setCommentCount(String.valueOf(commentsCount));
            data.set(selectedPosition, selectedDailyMoment);
            setFromNetworkResponse(false);
            userList.postValue(data);
            commentCountUpdated.postValue("" + commentsCount);
        }
    }

    /**
     * Removes by index; a position outside data throws IndexOutOfBoundsException.
     */
    public void deletePost(int position) {
        data.remove(position);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }

    /**
     * Loops over a copy so that removing from data during the loop does not throw
     * ConcurrentModificationException. Each remove drops the first entry equal to the matched one,
     * and every entry's user ID must be non-null.
     */
    public void hideMomentsFromAuthor(String authorId) {
        ArrayList<DailyMoment> copyAllData = new ArrayList<>(data);
        for (DailyMoment userData : copyAllData) {
            if (userData.getUserID().equals(authorId)) {
                data.remove(userData);
            }
        }
        setFromNetworkResponse(false);
        userList.postValue(data);
    }

    /**
     * Results go to the shared callback; when the page number is 0, a non-empty result replaces
     * data.
     */
    public void fetchDailyMomentsList() {
        dailyMomentsRepository.getDailyMomentsList(getDailyMomentsListInput(), dailyMomentsResponseCallBack);
    }
    /**
     * A non-empty hashName selects the search request, which carries searchName and the page
     * number. Otherwise the story-list request is built, carrying the page number and dateTime.
     * Both carry the stored user ID and user type. hashName must be set before any fetch, since
     * its length is read. The result is also kept in commonUrl.
     */
    private String getDailyMomentsListInput() {
        if(getHashName().length()>0){
                commonUrl = "https://api.example/api/cc-user/autoSearchStories"+
                    "?searchName="+getHashName()+"&paginationNumber="+ String.valueOf(pagination_number.getValue())
                    +"&userID="+prefManager.getUserid() +
                    "&typeof_user=" + prefManager.getUserType();
        }else {
            commonUrl = "https://api.example/api/cc-user/getuserhrstory"+
                    "?userID="+prefManager.getUserid() +
                    "&typeof_user=" + prefManager.getUserType()+
                    "&paginationNumber="+ String.valueOf(pagination_number.getValue()+
                    "&dateTime="+dateTime);
        }



        System.out.println("postsurl"+commonUrl);
        return commonUrl;
    }
}
