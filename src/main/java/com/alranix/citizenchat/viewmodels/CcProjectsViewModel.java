/*
 * Keeps a paged feed of CCProject items in one list, published through userList together with a
 * LOADING, LOADED or NODATA status. Before fetching, callers set flags (my posts, hashtag, best
 * picks, connections, another user's projects); getProjectsListInput turns them and the current
 * page into the request URL. projectsResponseCallback then appends each page and advances
 * pagination_number. Row actions such as likes, shares, comment counts, friend status and deletion
 * edit data in place and repost it. getSingleStoryData is a separate path that loads one project
 * into the same list. init must run before any other call.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.alranix.citizenchat.app.GlobalValues;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.CCProject;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.network.CCProjectsInfoResponseCallback;
import com.alranix.citizenchat.repository.CCProjectsRepository;
import com.alranix.citizenchat.utils.CheckFriendStatusInLocalDBUtil;
import com.alranix.citizenchat.utils.FriendStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged project feed. pagination_number holds the next page index, starting at 0. The value -1
 * means no more pages. The flag fields choose which endpoint getProjectsListInput builds.
 */
public class CcProjectsViewModel extends ViewModel {
    /**
     * Carries the new total as text each time increaseCommentsCount changes the selected item's
     * count.
     */
    private MutableLiveData<String> commentCountUpdated;

    public enum STATUS {LOADING, LOADED, NODATA}

    private CCProjectsRepository ccProjectsRepository;
    private MutableLiveData<List<CCProject>> userList;

    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<String> friendStatusResponseMessage;
    /**
     * The one backing list posted to userList; updates change it in place and repost the same
     * object, except resetData, which replaces it.
     */
    private ArrayList<CCProject> data = new ArrayList<>();
    /**
     * Set together with selectedPosition by setSelectedDailyMoment and read by removeUser,
     * setFriendStatus and increaseCommentsCount, so selectedPosition must still point at this item
     * in data.
     */
    private CCProject selectedDailyMoment = null;
    private int selectedPosition = 0;
    private String errorMessage = "";
    private PrefManager prefManager;
    private boolean isFromMomentsProjects = false;
    private boolean isfrommypost = false;
    private boolean isfromhashtag = false;
    private boolean isLoadConnectionProjects = false;
    private boolean isLoadCCBestPicks = false;
    private boolean isLoadProjectsOfUser = false;
    private String hashName;
    private String HashKey;
    String commonUrl;
    String storyID;
    boolean isFromStoryDetails = false;
    boolean isPaginationAvailable = true;
    private boolean isFro = false;
    private int itemsPerPage = 20;
    private String otherUserID = null;
    private boolean isFromNetworkResponse = false;
    /**
     * Page index of the request fetchNextPage has in flight, or -1 when none; it blocks a second
     * request for the same page and is cleared when the page number is set or a fetch fails.
     */
    private int requestedPageNumber = -1;
    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

        /**
         * Unlike the other view models here, init does not fetch: fetchProjectsList or
         * fetchNextPage must be called after the feed flags are set.
         */
        public void init() {
        if (userList != null) {
            return;
        }

        ccProjectsRepository = CCProjectsRepository.getInstance();
        prefManager = PrefManager.getInstance();
        userList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        // setValue makes LOADING and page 0 readable at once, which the page-dependent code below
        // relies on; it must run on the main thread.
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
        friendStatusResponseMessage=new MutableLiveData<>();
        commentCountUpdated = new MutableLiveData<>();
    }

    /**
     * Items are appended to whatever data holds and the page index goes back to 0, so the next
     * successful page fetch clears data first and replaces these seeded items.
     */
    public void setInitialList(List<CCProject> associates_response_items){
        pagination_number.postValue(0);
        requestedPageNumber = -1;
        data.addAll(associates_response_items);
        loadingStatus.postValue(STATUS.LOADED);
        userList.postValue(data);
    }

    public void setPagination_number(int pagination_number_response) {

        // Clearing requestedPageNumber lets fetchNextPage request this page even if it equals the
        // last one requested.
        pagination_number.postValue(pagination_number_response);
        requestedPageNumber = -1;
    }

    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<CCProject>> getUsersList() {
        return userList;
    }

    public int getPaginationNumber() {
        // Unboxes the LiveData value, which changes only once a posted value has been delivered on
        // the main thread.
        return pagination_number.getValue();
    }

    /**
     * Points data at a new list instead of clearing the old one, then returns to page 0 with
     * LOADING, so the next fetch builds its URL for page 0.
     */
    public void resetData() {
        pagination_number.setValue(0);
        data = new ArrayList<>();
        requestedPageNumber = -1;
        loadingStatus.setValue(STATUS.LOADING);
    }

    public MutableLiveData<String> getCommentCountUpdated() {
        return commentCountUpdated;
    }

    public int getProjectPosition(CCProject associate_item) {
        return data.indexOf(associate_item);
    }

    /**
     * Removes the item at selectedPosition, so setSelectedDailyMoment must have been called for
     * the current contents of data.
     */
    public void removeUser() {
        data.remove(selectedPosition);
        userList.postValue(data);
    }

    public void setIsfromhashtag(boolean isfromh) {
        isfromhashtag = isfromh;
    }

    public void setIsFromMyPost(boolean isfrommy) {
        isfrommypost = isfrommy;
    }
    public boolean isFromMomentsProjects() {
        return isFromMomentsProjects;
    }
    public boolean isLoadConnectionProjects() {
        return isLoadConnectionProjects;
    }

    public void setLoadConnectionProjects(boolean loadConnectionProjects) {
        isLoadConnectionProjects = loadConnectionProjects;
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

    public boolean isLoadCCBestPicks() {
        return isLoadCCBestPicks;
    }

    public void setLoadCCBestPicks(boolean loadCCBestPicks) {
        isLoadCCBestPicks = loadCCBestPicks;
    }

    public void setFromMomentsProjects(boolean fromMomentsProjects) {
        isFromMomentsProjects = fromMomentsProjects;
    }
    public boolean isLoadProjectsOfUser() {
        return isLoadProjectsOfUser;
    }
    public void setLoadProjectsOfUser(boolean loadProjectsOfUser) {
        isLoadProjectsOfUser = loadProjectsOfUser;
    }

    public String getOtherUserID() {
        return otherUserID;
    }

    public void setOtherUserID(String otherUserID) {
        this.otherUserID = otherUserID;
    }
    public boolean getIsFromMyPost() {
        return isfrommypost;
    }

    public void setPaginationAvailable(boolean paginationAvailable) {
        isPaginationAvailable = paginationAvailable;
    }

    public boolean isPaginationAvailable() {
        return isPaginationAvailable;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String message) {
        errorMessage = message;
    }

    public void setSelectedDailyMoment(int selected_position, CCProject selected_moment) {
        selectedDailyMoment = selected_moment;
        selectedPosition = selected_position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public MutableLiveData<String> getFriendStatusResponseMessage() {
        return friendStatusResponseMessage;
    }

    /**
     * Needs setSelectedDailyMoment first; it copies the status string onto the selected item and
     * writes it back at selectedPosition.
     */
    public void setFriendStatus(FriendStatus status) {
        selectedDailyMoment.setFriend_status(status.getstatus());
        data.set(selectedPosition, selectedDailyMoment);
        userList.postValue(data);
    }

    private boolean isNextPageAvailable() {
        Log.e("Pagination: ", "" + String.valueOf(pagination_number.getValue()));
        // -1 is the end marker written when a page comes back empty or a single story is missing;
        // 0 and every positive page allow another request.
        return pagination_number.getValue() != -1;
    }

    public String getHashKey() {
        return HashKey;
    }

    public String getHashName() {
        return hashName;
    }

    public void setHashName(String hash) {
        hashName = hash;
    }

    public void setHashKey(String keys) {
        HashKey = keys;
    }

    /**
     * Three guards in order: the caller-set pagination switch, the -1 end marker, and the
     * in-flight check. Example: a request for page 2 sets requestedPageNumber to 2, a scroll
     * before the response sees 2 == 2 and returns, and once onSuccess has posted 3 the next call
     * goes through.
     */
    public void fetchNextPage() {
        if (!isPaginationAvailable) return;
        if (!isNextPageAvailable()) return;
        if (pagination_number.getValue() == requestedPageNumber) return;
        requestedPageNumber = pagination_number.getValue();
        ccProjectsRepository.getCCProjects(getProjectsListInput(), projectsResponseCallback);
    }
    public boolean isFromNetworkResponse() {
        return isFromNetworkResponse;
    }

    public void setFromNetworkResponse(boolean fromNetworkResponse) {
        isFromNetworkResponse = fromNetworkResponse;
    }
    /**
     * Marks the post as liked and adds one, for example 4 becomes 5; an exception from data.set is
     * caught and printed, but the post object has already been changed.
     */
    public void increaseLikesCount(int position, CCProject selectedPost) {
        selectedPost.setStoryLikeStatus(true);
        selectedPost.setLikeCount(selectedPost.getLikeCount() + 1);
        try {
            data.set(position, selectedPost);
            setFromNetworkResponse(false);
            userList.postValue(data);
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Stores error_number directly as the download count, so the caller supplies the final value.
     */
    public void increaseDownloadCount(int position, CCProject selectedPost, int error_number) {
        selectedPost.setDownloadCount(error_number);
        data.set(position, selectedPost);

        userList.postValue(data);
    }
    /**
     * The caller has already changed the post; this only stores it back and reposts the list so
     * observers redraw it.
     */
    public void showTranslatedStorydesc(int position, CCProject selectedPost) {

        data.set(position, selectedPost);

        userList.postValue(data);
    }
    /**
     * Adds one to the share count, for example 7 becomes 8.
     */
    public void increaseShareCount(int position, CCProject selectedPost) {
        int updatedShareCount = selectedPost.getShareCount() + 1;
        selectedPost.setShareCount(updatedShareCount);
        data.set(position, selectedPost);

        userList.postValue(data);
    }

    /**
     * The count is kept as a string: "5" plus 2 newly added comments becomes "7", which is also
     * posted to commentCountUpdated. Zero returns at once, and a null count leaves everything as
     * it was.
     */
    public void increaseCommentsCount(int newly_added_number_of_comments) {
        if(newly_added_number_of_comments == 0) return;
        if (selectedDailyMoment.getCommentCount() != null) {
            int updated_comments = Integer.parseInt(selectedDailyMoment.getCommentCount()) + newly_added_number_of_comments;
            selectedDailyMoment.setCommentCount(String.valueOf(updated_comments));
            data.set(selectedPosition, selectedDailyMoment);

            userList.postValue(data);

            commentCountUpdated.postValue("" + updated_comments);
        }


    }

    /**
     * position must be a valid index into data; later items move up by one.
     */
    public void deletePost(int position) {
        data.remove(position);


        userList.postValue(data);
    }

    /**
     * Requests the page held by pagination_number without the guards of fetchNextPage and without
     * setting requestedPageNumber.
     */
    public void fetchProjectsList() {
        ccProjectsRepository.getCCProjects(getProjectsListInput(), projectsResponseCallback);
    }


    /**
     * Loads one project by storyID and treats it as a page: on page 0 data is cleared first, then
     * the item is appended and the page index goes up by one.
     */
    public void getSingleStoryData()
    {
        ApiService.getInstance().getRequest("https://backend.example/api/cc-user/getSingleProject?storyID="+storyID, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject responseObject) {
                Gson gson = new Gson();
                CCProject project=null;

                try {
                   project= gson.fromJson(responseObject.getString("data"), CCProject.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // project stays null when the response has no readable "data" string; the error
                // message keeps its old value and paging stops at -1.
                if (project == null) {
                    setErrorMessage(errorMessage);
                    loadingStatus.postValue(STATUS.NODATA);
                    pagination_number.postValue(-1);
                } else {
                    if (pagination_number.getValue() == 0) data.clear();


                    // For another user's project the friend status comes from the local database:
                    // if the returned map is not empty but lacks that user, the status is
                    // NOT_FRIEND; if the map is empty, the status from the response stays as it
                    // was.
                    if(!prefManager.getUserid().equals(project.getUserID()))
                    {
                        String[] itemUserIDs=new String[]{project.getUserID()};
                        HashMap<String,FriendStatus> hashMap=CheckFriendStatusInLocalDBUtil.getFriendsStatus(itemUserIDs);
                        if (hashMap.size()>0)
                        {
                            if (hashMap.containsKey(project.getUserID()))
                            {
                                project.setFriend_status(hashMap.get(project.getUserID()).getstatus());
                            }
                            else
                            {
                                project.setFriend_status(FriendStatus.NOT_FRIEND.getstatus());
                            }

                        }
                    }
                    List<CCProject> projects=new ArrayList<>();
                    projects.add(project);
                    data.addAll(projects);
                    loadingStatus.postValue(STATUS.LOADED);
                    pagination_number.postValue(pagination_number.getValue() + 1);
                    userList.postValue(data);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                // An exception without a message keeps the previous error message.
                setErrorMessage(exception != null && exception.getMessage() != null ? exception.getMessage() : errorMessage);
                loadingStatus.postValue(STATUS.NODATA);
            }
        });
    }




    CCProjectsInfoResponseCallback projectsResponseCallback = new CCProjectsInfoResponseCallback() {
        @Override
        public void onSuccess(List<CCProject> projects, String error_message) {
            // An empty page ends paging with -1; on page 0 the current list, which may be empty,
            // is still posted so observers can show an empty state.
            if (projects.size() == 0) {
                if (pagination_number.getValue() == 0) userList.postValue(data);
                setErrorMessage(error_message);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            } else {
                if (pagination_number.getValue() == 0) data.clear();
                // On the first page of the general feeds, prepend a placeholder item for adding a new story
                if(pagination_number.getValue() == 0 && !isfrommypost && !isfromhashtag && !isFromMomentsProjects && !isLoadProjectsOfUser){
                    // The placeholder is marked by its storyID and storyType values and is added
                    // only on page 0 of the default, best-picks and connections feeds.
                    CCProject addNewStoryModel=new CCProject();
                    addNewStoryModel.setStoryID("add_new_story");
                    addNewStoryModel.setStoryType("ADD_NEW");
                    projects.add(0, addNewStoryModel);

                }
                data.addAll(projects);
                loadingStatus.postValue(STATUS.LOADED);
                // postValue is delivered later, so getValue still returns the page just loaded:
                // page 0 posts 1, after which requestedPageNumber no longer matches.
                pagination_number.postValue(pagination_number.getValue() + 1);
                userList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception exception) {
            // Clearing the in-flight marker lets fetchNextPage try the same page again; the page
            // index is not moved.
            requestedPageNumber = -1;
            if (pagination_number.getValue() == 0) userList.postValue(data);
            setErrorMessage(exception != null && exception.getMessage() != null ? exception.getMessage() : errorMessage);
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    /**
     * Flags are checked in a fixed order, so the first true one wins: my posts, hashtag, best
     * picks, connections, another user's projects, then the public feed. The moments and
     * story-details flags choose no URL here. The hashtag branch uses HashKey when it is set and
     * otherwise searches by hashName. The public feed needs a user type; without one the fixed
     * GlobalValues constant is used, and it gets no page index.
     */
    private String getProjectsListInput() {
        if (isfrommypost) {
            commonUrl = "https://backend.example/api/cc-user/getSingleUserProjectV1?userID=" + prefManager.getUserid() + "&paginationNumber=" + String.valueOf(pagination_number.getValue());
        } else if (isfromhashtag) {
            if (getHashKey() != null) {
                commonUrl = "https://backend.example/api/cc-user/getProjectonHashTag?hashTagID=" + getHashKey() + "&paginationNumber=" + String.valueOf(pagination_number.getValue());
            } else {
                commonUrl = "https://backend.example/api/cc-user/autoSearchProjects?searchName=" + getHashName() + "&paginationNumber=" + String.valueOf(pagination_number.getValue());
            }
        }
        else if (isLoadCCBestPicks){
            commonUrl = "https://backend.example/api/cc-user/bestproject?paginationNumber="+String.valueOf(pagination_number.getValue());
        }
        else if (isLoadConnectionProjects){

            commonUrl ="https://backend.example/api/cc-user/getFriendsProjectList?userID=" + prefManager.getUserid()+"&typeof_user="+prefManager.getUserType()+"&paginationNumber="+String.valueOf(pagination_number.getValue());

        }
        else if (isLoadProjectsOfUser){
            commonUrl = "https://backend.example/api/cc-user/getSingleUserProjectV1?userID=" + otherUserID + "&paginationNumber=" + String.valueOf(pagination_number.getValue());

        }  else {
            if (prefManager.getUserType()!=null){
                commonUrl = "https://backend.example/api/cc-user/publicProjectsWithoutFriendStatus?userID="+prefManager.getUserid()+"&typeof_user="+prefManager.getUserType() +"&paginationNumber="+String.valueOf(pagination_number.getValue());
            }else {
                commonUrl = GlobalValues.PROJECTS_WITHOUT_LOGIN;
            }

        }

        return commonUrl;
    }

}
