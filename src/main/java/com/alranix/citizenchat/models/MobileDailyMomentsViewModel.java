/*
 * Keeps a paged list of daily moments for a profile screen and publishes it through LiveData: the
 * list, a loading status, a page counter, a friend-status message and an updated comment count.
 * After init creates these holders, fetchDailyMomentsList or fetchNextPage builds a URL from the
 * page counter and the profile flags and passes it to the repository, whose callback appends each
 * page to data and reposts it. Local edits change one moment at a given or selected position,
 * write it back into data and repost the whole list. The page counter starts at 0, rises by one
 * after each non-empty page and becomes -1 after an empty page, which stops paging.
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

public class MobileDailyMomentsViewModel extends ViewModel {
    /**
     * Every post sends the same data instance, so observers receive one list object that keeps
     * changing.
     */
    private MutableLiveData<List<DailyMoment>> userList;
    /**
     * Holds the number of the next page to request, or -1 once the server has returned an empty
     * page; it is read with getValue but written with postValue, which only takes effect later on
     * the main thread.
     */
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<String> friendStatusResponseMessage;
    /**
     * Backing store for every position-based edit below; resetData swaps in a new instance rather
     * than clearing this one.
     */
    private ArrayList<DailyMoment> data = new ArrayList<>();
    private DailyMomentsRepository dailyMomentsRepository;
    private PrefManager prefManager;

    /**
     * Set together with selectedPosition by setSelectedDailyMoment; setFriendStatus, removeUser
     * and increaseCommentsCount act on this pair, so it must be set first.
     */
    private DailyMoment selectedDailyMoment = null;
    private int selectedPosition = 0;
    private String errorMessage = "";

    /**
     * The starting value of 20 is overwritten by the size of the first page received.
     */
    private int itemsPerPage = 20;
    /**
     * A separate gate from the page counter; fetchNextPage requires this to be true and the
     * counter to be other than -1.
     */
    boolean isPaginationAvailable = true;
    /**
     * True after a network load has filled the list and false after a local edit, so observers can
     * tell the two kinds of update apart.
     */
    private boolean isFromNetworkResponse = false;
    private boolean isfrommyprofile = false;
    private boolean isfromothersprofile = false;
    String storyID;
    private String otherUserID = null;
    private String otherProfileUsedId;
    private String HashKey;
    private String hashName;
    String commonUrl;
    private MutableLiveData<String> commentCountUpdated;
    public enum STATUS {LOADING, LOADED, NODATA}

    /**
     * Returning early when userList already exists makes repeat calls harmless and keeps loaded
     * data. Every LiveData holder is null until this runs, and setValue here must run on the main
     * thread.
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
     * Appends to any existing data rather than replacing it, and posts all values, so it can be
     * called from a background thread.
     */
    public void setInitialList(List<DailyMoment> list, int pagination_number) {
        this.pagination_number.postValue(pagination_number);
        data.addAll(list);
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
    public MutableLiveData<List<DailyMoment>> getpostcount() {
        return userList;
    }

    /**
     * Unboxing is safe once init has set the counter to 0.
     */
    public int getPaginationNumber() {
        return pagination_number.getValue();
    }

    /**
     * Does not repost userList, so observers keep the old list until the next load posts the new
     * one.
     */
    public void resetData() {
        pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public boolean isFromNetworkResponse() {
        return isFromNetworkResponse;
    }

    public void setFromNetworkResponse(boolean isFromNetworkResponse) {
        this.isFromNetworkResponse = isFromNetworkResponse;
    }

    /**
     * Relies on DailyMoment.equals and returns -1 when no equal moment is in data.
     */
    public int getMomentPosition(DailyMoment user) {
        return data.indexOf(user);
    }
    public MutableLiveData<String> getCommentCountUpdated() {
        return commentCountUpdated;
    }


    /**
     * Removes at the selected position; a position beyond the current list size throws
     * IndexOutOfBoundsException.
     */
    public void removeUser() {
        data.remove(selectedPosition);
        userList.postValue(data);
    }

    /**
     * Returns the first position whose story ID matches, or -1 when none does.
     */
    public int getStoryIndex(String storyId) {
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getStoryID().equals(storyId)) {
                return i;
            }

        }
        return index;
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

    public String getStoryID() {
        return storyID;
    }

    public void setStoryID(String storyid) {
        this.storyID = storyid;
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
     * Writes the status onto the selected moment and stores it back at the selected position
     * before reposting.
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

    /**
     * -1 is set by an empty page in the list callback or by a failed parse in getSingleStoryData.
     */
    public boolean isNextPageAvailable() {
        Log.e("Pagination: ", "" + pagination_number.getValue());
        return (!(pagination_number.getValue().intValue() == -1));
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

    public void setOthersprofileID(String otherProfileUsedId) {
        this.otherProfileUsedId = otherProfileUsedId;
    }

    /**
     * Both gates must pass; the request then uses the current page counter through
     * getDailyMomentsListInput.
     */
    public void fetchNextPage() {
        if (!isPaginationAvailable)
            return;
        if (!isNextPageAvailable())
            return;
        dailyMomentsRepository.getDailyMomentsList(getDailyMomentsListInput(), dailyMomentsResponseCallBack);
    }


    public void increaseLikesCount(int position, DailyMoment dailyMoment) {
        dailyMoment.setLikeCount(dailyMoment.getLikeCount() + 1);
        data.set(position, dailyMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }
    /**
     * Sets the flag and adds one to the count in one step, so calling it twice adds two likes.
     */
    public void updatedLikedStatus(int position, DailyMoment dailyMoment) {
        dailyMoment.setStoryLikeStatus(true);
        dailyMoment.setLikeCount(dailyMoment.getLikeCount() + 1);
        data.set(position, dailyMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }
    public void updatedWowStatus(int position, DailyMoment dailyMoment) {
        dailyMoment.setStoryWowStatus(true);
        dailyMoment.setWowCount(dailyMoment.getWowCount() + 1);
        data.set(position, dailyMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }

    /**
     * Stores the given count as an absolute value instead of adding to it.
     */
    public void updatedtotalPostsCount(int position, DailyMoment dailyMoment,int count) {
        dailyMoment.setUserMomentsCount(count);
        data.set(position, dailyMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }

    /**
     * Despite the name, replaces the download count with the given value.
     */
    public void increaseDownloadCount(int position, DailyMoment dailyMoment, int count) {
        dailyMoment.setDownloadCount(count);
        data.set(position, dailyMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }

    /**
     * The caller passes a moment that already holds the translated text; this method only stores
     * it and reposts.
     */
    public void showTranslatedStorydesc(int position, DailyMoment dailyMoment) {
        data.set(position, dailyMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }

    public void increaseShareCount(int position, DailyMoment dailyMoment) {
        dailyMoment.setShareCount(dailyMoment.getShareCount() + 1);
        data.set(position, dailyMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }

    /**
     * The comment count is a string: "4" plus a count of 2 becomes "6", stored on the selected
     * moment and also posted on its own. A count of 0 returns at once, and a null stored count
     * leaves everything unchanged.
     */
    public void increaseCommentsCount(int count) {
        if (count == 0)
            return;
        if (selectedDailyMoment.getCommentCount() != null) {
            count = Integer.parseInt(selectedDailyMoment.getCommentCount()) + count;
            selectedDailyMoment.setCommentCount(String.valueOf(count));
            data.set(selectedPosition, selectedDailyMoment);
            setFromNetworkResponse(false);
            userList.postValue(data);
            commentCountUpdated.postValue(count+"");
        }
    }



    /**
     * Copies the flag and the comment count from the argument onto the instance already held in
     * data, found through equals.
     */
    public void updateNewCommentsStatus(DailyMoment dailyMoment, boolean hasNewStatus) {
        int index = getMomentPosition(dailyMoment);
        if (index != -1) {
            DailyMoment dailyMoment1 = data.get(index);
            dailyMoment1.setNewComments(hasNewStatus);
            dailyMoment1.setCommentCount(dailyMoment.getCommentCount());
            data.set(index, dailyMoment1);
            userList.postValue(data);

        }

    }

    public void deletePost(int position) {
        data.remove(position);
        setFromNetworkResponse(false);
        userList.postValue(data);

    }

    /**
     * Loops over a copy so that removing from data during the loop cannot throw
     * ConcurrentModificationException.
     */
    public void hideMomentsFromAuthor(String userId) {
        List<DailyMoment> temp = new ArrayList<>(data);
        for (DailyMoment dailyMoment : temp) {
            if (dailyMoment.getUserID().equals(userId)) {
                data.remove(dailyMoment);
            }
        }
        setFromNetworkResponse(false);
        userList.postValue(data);
    }

    /**
     * Unlike fetchNextPage, this applies no gate and requests whatever page the counter currently
     * holds.
     */
    public void fetchDailyMomentsList() {
        dailyMomentsRepository.getDailyMomentsList(getDailyMomentsListInput(), dailyMomentsResponseCallBack);
    }

    /**
     * Shared callback for both fetch methods; it decides between replacing and appending by
     * reading the page counter.
     */
    DailyMomentInfoResponseCallBack dailyMomentsResponseCallBack = new DailyMomentInfoResponseCallBack() {
        @Override
        public void onSuccess(List<DailyMoment> list, String message) {

            // On page 0 the list is still posted so observers see it empty; every empty page then
            // sets the counter to -1.
            if (list.size() == 0) {
                if (pagination_number.getValue() == 0) {
                    userList.postValue(data);
                }
                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            } else {
                // A first page of, say, 12 items clears old data, sets itemsPerPage to 12 and
                // moves the counter from 0 to 1.
                if (pagination_number.getValue() == 0) {
                    data.clear();
                    itemsPerPage = list.size();
                }
                data.addAll(list);
                loadingStatus.postValue(STATUS.LOADED);
                setFromNetworkResponse(true);
                pagination_number.postValue(pagination_number.getValue() + 1);
                userList.postValue(data);
            }

        }

        // Leaves the counter as it was, so a later fetch asks for the same page again.
        @Override
        public void onFailure(Exception exception) {
            if (exception != null && exception.getMessage() != null) {
                setErrorMessage(exception.getMessage());
            }
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    /**
     * Loads one story by storyID into the same list, using the same page-counter rules as the list
     * callback.
     */
    public void getSingleStoryData() {

        String url = "https://backend.example/api/cc-user/getsinglestory?storyID="+storyID;
        ApiService.getInstance().getRequest(url, new BasicResponseCallback() {

            @Override
            public void onSuccess(JSONObject jsonObject) {

                DailyMoment dailyMoment = null;
                Gson gson = new Gson();
                try {
                    // A missing "data" key throws JSONException, which is caught and leaves the
                    // moment null.
                    dailyMoment = gson.fromJson(jsonObject.getString("data"), DailyMoment.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (dailyMoment == null) {
                    // Keeps whatever error message was already stored, since errorMessage is
                    // passed back to its own setter.
                    setErrorMessage(errorMessage);
                    loadingStatus.postValue(STATUS.NODATA);
                    pagination_number.postValue(-1);
                } else {
                    if (pagination_number.getValue() == 0) {
                        data.clear();
                    }
                    // Friend status is looked up only for other users' stories; if the lookup map
                    // is empty, the parsed status is kept.
                    if (!prefManager.getUserid().equals(dailyMoment.getUserID())) {
                        HashMap<String, FriendStatus> friendStatus = CheckFriendStatusInLocalDBUtil.getFriendsStatus(new String[]{dailyMoment.getUserID()});
                        if (friendStatus.size() > 0) {
                            if (friendStatus.containsKey(dailyMoment.getUserID())) {
                                dailyMoment.setFriend_status(friendStatus.get(dailyMoment.getUserID()).getstatus());
                            } else
                                dailyMoment.setFriend_status(FriendStatus.NOT_FRIEND.getstatus());
                        }
                    }
                    List<DailyMoment> list = new ArrayList<>();
                    list.add(dailyMoment);
                    data.addAll(list);
                    loadingStatus.postValue(STATUS.LOADED);
                    pagination_number.postValue(pagination_number.getValue() + 1);
                    setFromNetworkResponse(true);
                    userList.postValue(data);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                if (exception != null && exception.getMessage() != null) {
                    setErrorMessage(exception.getMessage());
                }
                loadingStatus.postValue(STATUS.NODATA);
            }
        });
    }

    /**
     * My-profile mode uses the current user for both userID and viewerID; otherwise userID comes
     * from setOthersprofileID. The result is also kept in commonUrl.
     */
    private String getDailyMomentsListInput() {
        if (isfrommyprofile) {
            commonUrl = "https://backend.example/api/cc-user/getsingleuserstoryV1?userID=" + prefManager.getUserid() + "&paginationNumber=" + String.valueOf(pagination_number.getValue()) + "&viewerID=" + prefManager.getUserid();
        } else {
            commonUrl = "https://backend.example/api/cc-user/getsingleuserstoryV1?userID=" + otherProfileUsedId + "&paginationNumber=" + String.valueOf(pagination_number.getValue()) + "&viewerID=" + prefManager.getUserid();
        }

        System.out.println("postsurl"+commonUrl);
        return commonUrl;
    }
}
