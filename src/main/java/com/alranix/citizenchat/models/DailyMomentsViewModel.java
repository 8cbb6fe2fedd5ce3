/*
 * Holds the list of moments a feed screen shows and pages through it from the server. Callers set
 * mode flags and call init; the fetch methods then build a request URL from those flags, the page
 * counter and a dateTime anchor, and pass it to the repository together with the shared
 * dailyMomentsResponseCallBack. The callback appends pages to data, or splices a page back in, and
 * publishes the result through userList, loadingStatus and pagination_number. Once a page comes
 * back empty, pagination_number becomes -1, which stops further page fetches. Local edits such as
 * likes, shares and deletes change data in place and post it again, with isFromNetworkResponse set
 * to false.
 */
package com.alranix.citizenchat.models;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.network.PostsResponseCallBack;
import com.alranix.citizenchat.repository.DailyMomentsRepository;
import com.alranix.citizenchat.utils.CheckFriendStatusInLocalDBUtil;
import com.alranix.citizenchat.utils.FriendStatus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyMomentsViewModel extends ViewModel {

    private DailyMomentsRepository dailyMomentsRepository;
    /**
     * Each post hands over the data list object itself, so observers hold the same list that later
     * edits change in place, until resetData swaps in a new list.
     */
    private MutableLiveData<List<DailyMoment>> userList;
    private MutableLiveData<String> friendStatusResponseMessage, commentCountUpdated;
    /**
     * pagination_number is the next page to request: it starts at 0, goes up by one per appended
     * page and is set to -1 after an empty page. fullPageNumber is the page a request was made
     * for, which the callback uses to find where a replaced page starts. These two and isFromGrid
     * are created here, while the rest of the LiveData waits for init.
     */
    private MutableLiveData<Integer> pagination_number, fullPageNumber = new MutableLiveData<>();
    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<Boolean> isFromGrid = new MutableLiveData<>();

    /**
     * The backing list for every change in this class; userList only ever posts this list.
     */
    private ArrayList<DailyMoment> data = new ArrayList<>();

    /**
     * Set together by setSelectedDailyMoment and read by setFriendStatus, increaseCommentsCount
     * and removeUser, so selectedPosition must still point at that moment in data when those run.
     */
    private DailyMoment selectedDailyMoment = null;
    private PrefManager prefManager;
    private int selectedPosition = 0;
    private String errorMessage = "", HashKey,hashName;
    /**
     * Feed mode flags. The URL builder checks them in a fixed order and the first one set wins, so
     * setting two of them at once yields the earlier mode.
     */
    private boolean isfrommypost = false,isfromtoppost = false,isfromselfiePost= false,isfromVideoPost = false;
    String commonUrl;
    /**
     * isPaginationAvailable gates both fetchNextPage variants; when false, neither sends a
     * request.
     */
    boolean isPaginationAvailable = true, isFromMomentsProjects = false,
            isFromStoryDetails = false;
    private boolean isFromNetworkResponse = false, isfromhashtag = false;
    private boolean  isLoadConnectionMoments = false;
    private boolean isLoadMomentsOfUser = false;
    private String otherUserID = null;

    /**
     * Returns at once if userList already exists, so a second call keeps the loaded list, the page
     * counter and the selection. Until init runs, the repository, preferences and most LiveData
     * are null.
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
        // A new model reports LOADING, page 0 and grid mode until the first response comes back.
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
        fullPageNumber.setValue(0);
        friendStatusResponseMessage = new MutableLiveData<>();
        commentCountUpdated = new MutableLiveData<>();
        isFromGrid.setValue(true);

        // Maps page index to true once a request for that page has been sent by
        // fetchNextPageFullPosts or fetchFullPageAllPostList, so the same page is not asked for
        // twice.
        fullPageHashMap = new HashMap<>();
    }

    /**
     * Appends to whatever data already holds rather than replacing it. The page reset is done with
     * postValue, so a getValue read made right after this call can still return the old number
     * until the main thread applies it.
     */
    public void setInitialList(List<DailyMoment> initialList){
        pagination_number.postValue(0);
        data.addAll(initialList);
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

    public int getPaginationNumber() {
        // Unboxes the LiveData value, so init must have run. -1 here means the feed is exhausted.
        return pagination_number.getValue();
    }

    public void setIsFromGrid(boolean isFromGrid) {
        this.isFromGrid.setValue(isFromGrid);
    }

    /**
     * Swaps in a new list rather than clearing the old one, so lists already posted to observers
     * keep their items. dateTime goes back to 0, so the next first page sets a new anchor. Nothing
     * is posted to userList here.
     */
    public void resetData() {
        pagination_number.setValue(0);
        data = new ArrayList<>();
        dateTime = 0;
        loadingStatus.setValue(STATUS.LOADING);
        fullPageNumber.setValue(0);
        isFromGrid.setValue(true);

        fullPageHashMap.clear();
    }


    public boolean isFromNetworkResponse() {
        return isFromNetworkResponse;
    }

    public void setFromNetworkResponse(boolean fromNetworkResponse) {
        isFromNetworkResponse = fromNetworkResponse;
    }

    public int getMomentPosition(DailyMoment dailyMoment){

        // Relies on DailyMoment.equals and returns -1 when the moment is not in data.
        return data.indexOf(dailyMoment);
    }

    public MutableLiveData<String> getCommentCountUpdated() {
        return commentCountUpdated;
    }

    public void removeUser(){
        // Removes by index, so selectedPosition must be within data or this throws
        // IndexOutOfBoundsException.
        data.remove(selectedPosition);
        userList.postValue(data);
    }

    public void setIsfromhashtag(boolean isfromhashtag) {
        this.isfromhashtag = isfromhashtag;
    }

    public void setIsFromMyPost(boolean isfrommypost) {
        this.isfrommypost  = isfrommypost;
    }
    public void setIsFromTopPosts(boolean isfromtoppost) {
        this.isfromtoppost  = isfromtoppost;
    }

    public boolean getIsFromMyPost() {
        return isfrommypost;
    }

    public void setIsfromselfiePost(boolean isfromselfiePost) {
        this.isfromselfiePost  = isfromselfiePost;
    }

    public void setIsfromVideoPost(boolean isfromVideoPost) {
        this.isfromVideoPost  = isfromVideoPost;
    }

    public void setPaginationAvailable(boolean paginationAvailable) {
        isPaginationAvailable = paginationAvailable;
    }

    public boolean isLoadConnectionMoments() {
        return isLoadConnectionMoments;
    }

    public void setLoadConnectionMoments(boolean loadConnectionMoments) {
        isLoadConnectionMoments = loadConnectionMoments;
    }

    public boolean isFromStoryDetails() {
        return isFromStoryDetails;
    }

    public void setFromStoryDetails(boolean fromStoryDetails) {
        isFromStoryDetails = fromStoryDetails;
    }

    String storyID;

    public String getStoryID() {
        return storyID;
    }

    public void setStoryID(String storyID) {
        this.storyID = storyID;
    }

    public boolean isLoadMomentsOfUser() {
        return isLoadMomentsOfUser;
    }

    public void setLoadMomentsOfUser(boolean loadMomentsOfUser) {
        isLoadMomentsOfUser = loadMomentsOfUser;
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
        // Only stores the pair; nothing checks that position still matches dailyMoment in data.
        this.selectedDailyMoment = dailyMoment;
        this.selectedPosition = position;
    }

    public void setFriendStatus(FriendStatus status) {
        // Requires setSelectedDailyMoment to have been called first; it writes the new status into
        // the selected object and stores that object back at selectedPosition.
        selectedDailyMoment.setFriend_status(status.getstatus());
        data.set(selectedPosition, selectedDailyMoment);
        userList.postValue(data);
    }

    /**
     * Starts at 20 but is overwritten by the callback with the size of the first page received. It
     * maps list positions to page numbers and sizes the range a replaced page takes up.
     */
    private int itemsPerPage = 20;

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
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

    private boolean isNextPageAvailable() {
        Log.e("Pagination: ", String.valueOf(pagination_number.getValue()) + "");
        // -1 is the exhausted sentinel the callback sets after an empty page; any other value,
        // including 0, allows a fetch.
        return pagination_number.getValue() != -1;
    }

    /**
     * LOADING until the first response arrives, LOADED after a page with items, NODATA after an
     * empty page or a failure.
     */
    public enum STATUS {
        LOADING,
        LOADED,
        NODATA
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

    public void fetchNextPage() {
        if (!isPaginationAvailable)
            return;
        if (!isNextPageAvailable())
            return;

        // Records the page being requested before the call, so a non-grid response knows which
        // range of data to replace.
        fullPageNumber.setValue(pagination_number.getValue());

        // Passes the current isFromGrid value, which decides in the callback whether all-moments
        // results are appended or replace a loaded page.
        dailyMomentsRepository.getDailyMomentsList(getDailyMomentsListInput(), dailyMomentsResponseCallBack, isFromGrid.getValue());
    }

    private HashMap<Integer, Boolean> fullPageHashMap;

    public void fetchNextPageFullPosts() {
        if (!isPaginationAvailable)
            return;

        if (!isNextPageAvailable())
            return;

        // Unlike fetchNextPage, this passes true for the grid argument whatever the isFromGrid
        // field holds, and it marks the page in fullPageHashMap so fetchFullPageAllPostList will
        // not request it again.
        fullPageNumber.setValue(pagination_number.getValue());
        fullPageHashMap.put(fullPageNumber.getValue(), true);
        dailyMomentsRepository.getDailyMomentsList(getDailyMomentsListInput(), dailyMomentsResponseCallBack, true);
    }


    public void printLogs() {
        int i = 0;
        // Logs each item with a 1-based counter as tag, showing author, story ID and like count.
        for (DailyMoment dailyMoment : data)
            Log.e("i= " + ++i, dailyMoment.getAuthor() + " -> " + dailyMoment.getStoryID()
                    + " -> " + dailyMoment.getLikeCount());
    }

    public void increaseLikesCount(int position, DailyMoment dailyMoment) {
        // Changes the caller's object and then stores it at position. Setting
        // isFromNetworkResponse to false lets observers tell a local edit from a freshly loaded
        // page.
        dailyMoment.setLikeCount(dailyMoment.getLikeCount() + 1);
        data.set(position, dailyMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }

    public void updatedLikedStatus(int position, DailyMoment dailyMoment) {
        // Sets the liked flag and adds one like. If set throws, for example on a stale position,
        // the object is still changed but no update is posted.
        dailyMoment.setStoryLikeStatus(true);
        dailyMoment.setLikeCount(dailyMoment.getLikeCount() + 1);
        try{
            data.set(position, dailyMoment);
            setFromNetworkResponse(false);
            userList.postValue(data);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void updatedWowStatus(int position, DailyMoment dailyMoment) {
        // Same pattern as updatedLikedStatus for the wow flag and wow count.
        dailyMoment.setStoryWowStatus(true);
        dailyMoment.setWowCount(dailyMoment.getWowCount() + 1);
        try {
            data.set(position, dailyMoment);
            setFromNetworkResponse(false);
            userList.postValue(data);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void increaseDownloadCount(int position, DailyMoment dailyMoment, int count) {
        // Stores the given count as it is, rather than adding to it.
        dailyMoment.setDownloadCount(count);
        data.set(position, dailyMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }

    public void showTranslatedStorydesc(int position, DailyMoment dailyMoment) {
        // Changes nothing itself; it stores the caller's already edited object and posts the list
        // so the view redraws that item.
        data.set(position, dailyMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }


    public void increaseShareCount(int position, DailyMoment dailyMoment) {
        // Adds one to the share count of the caller's object and stores it at position.
        dailyMoment.setShareCount(dailyMoment.getShareCount() + 1);
        data.set(position, dailyMoment);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }

    public void increaseCommentsCount(int count) {
        // Zero is a no-op. The count is kept as a string, so it is parsed, added to and written
        // back: "7" plus 3 becomes "10", which is posted both in the list and on
        // commentCountUpdated. A null count is skipped, while a non-numeric one throws
        // NumberFormatException.
        if (count == 0)
            return;
        if (selectedDailyMoment.getCommentCount() != null) {
            int incCount = Integer.parseInt(selectedDailyMoment.getCommentCount()) + count;
            selectedDailyMoment.setCommentCount(String.valueOf(incCount));
            data.set(selectedPosition, selectedDailyMoment);
            setFromNetworkResponse(false);
            userList.postValue(data);
            commentCountUpdated.postValue(""+incCount);
        }
    }

    public void deletePost(int position) {
        // Removes by index; position must be within data.
        data.remove(position);
        setFromNetworkResponse(false);
        userList.postValue(data);
    }

    public void hideMomentsFromAuthor(String hiddenAuthorID){
        // Iterates over a copy, because removing from data while looping over it would throw
        // ConcurrentModificationException. remove(Object) drops the first equal element on each
        // match.
        ArrayList<DailyMoment> list = new ArrayList<>(data);
        for(DailyMoment dailyMoment : list){
            if (hiddenAuthorID.equals(dailyMoment.getUserID()))
                data.remove(dailyMoment);
        }
        setFromNetworkResponse(false);
        userList.postValue(data);
    }

    public void fetchDailyMomentsList() {
        // The three fetch methods build the same URL from the current flags, so the endpoint is
        // set by the flags, not by which method is called.
        dailyMomentsRepository.getDailyMomentsList(getDailyMomentsListInput(), dailyMomentsResponseCallBack,
                isFromGrid.getValue());
    }
    public void fetchTopPostslist() {
        dailyMomentsRepository.getDailyMomentsList(getDailyMomentsListInput(), dailyMomentsResponseCallBack,
                isFromGrid.getValue());
    }
    public void fetchselfielist() {
        dailyMomentsRepository.getDailyMomentsList(getDailyMomentsListInput(), dailyMomentsResponseCallBack,
                isFromGrid.getValue());
    }

    /**
     * Set by the URL builder when it falls through to the general feed. dateTime is the posted
     * time of the first item on page 0 and is sent with every later page request.
     */
    private boolean isFromAllMoments = false;
    private long dateTime = 0;

    /**
     * Works only when the last built URL was the all-moments feed, because
     * getDailyMomentsListInput sets isFromAllMoments. The page index comes from integer
     * division, e.g. position 45 with 20 items per page gives page 2.
     */
    public void fetchFullPageAllPostList(int position) {
        if (!isFromAllMoments)
            return;

        int currentLoadingFullPageNum = position / itemsPerPage;
        fullPageNumber.setValue(currentLoadingFullPageNum);
        // containsKey comes first, because get returns a Boolean that would throw on unboxing if
        // the page were absent.
        boolean isFullPageLoaded = fullPageHashMap.containsKey(currentLoadingFullPageNum) &&
                fullPageHashMap.get(currentLoadingFullPageNum);
        if (!isFullPageLoaded) {
            // The page is marked before the request goes out, so repeated calls for the same
            // position send a single request, and a failed one is not retried from here.
            fullPageHashMap.put(fullPageNumber.getValue(), true);
            // Builds the URL for the current page and then swaps only the page parameter: with
            // current page 3 and position 45, "&paginationNumber=3&" becomes
            // "&paginationNumber=2&". If that text is not found, the URL goes out unchanged.
            String url = getDailyMomentsListInput().replace(
                    "&paginationNumber=" + pagination_number.getValue() + "&",
                    "&paginationNumber=" + currentLoadingFullPageNum + "&");
            dailyMomentsRepository.getDailyMomentsList(url, dailyMomentsResponseCallBack,
                    isFromGrid.getValue());
        }
    }

    public void getSingleStoryData() {
        // Loads one story by storyID, calling ApiService directly rather than the repository, with
        // its own callback.
        String url = "https://moments.example/api/cc-user/getsinglestory" +
                "?storyID=" + storyID;
        ApiService.getInstance().getRequest(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                Gson gson = new Gson();
                // A JSONException leaves dailyMoment null, which falls into the no-data branch
                // below.
                DailyMoment dailyMoment = null;
                try {
                    dailyMoment = gson.fromJson(response.getString("data"),
                            DailyMoment.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (dailyMoment == null) {
                    setErrorMessage(errorMessage);
                    loadingStatus.postValue(STATUS.NODATA);
                    pagination_number.postValue(-1);
                } else {
                    // On page 0, old items are cleared so the single story replaces the list
                    // instead of being appended to it.
                    if (pagination_number.getValue() == 0)
                        data.clear();

                    // Friend status is looked up only for other users' stories. An empty result
                    // map leaves the parsed status as it is; a non-empty map without this user
                    // sets NOT_FRIEND.
                    if (!dailyMoment.getUserID().equals(prefManager.getUserid())) {
                        HashMap<String, FriendStatus> friendsStatus =
                                CheckFriendStatusInLocalDBUtil.getFriendsStatus(new String[]{dailyMoment.getUserID()});
                        if (friendsStatus.size() > 0) {
                            if (friendsStatus.containsKey(dailyMoment.getUserID()))
                                dailyMoment.setFriend_status(
                                        friendsStatus.get(dailyMoment.getUserID()).getstatus());
                            else
                                dailyMoment.setFriend_status(FriendStatus.NOT_FRIEND.getstatus());
                        }
                    }
                    ArrayList<DailyMoment> moments = new ArrayList<>();
                    moments.add(dailyMoment);
                    data.addAll(moments);
                    loadingStatus.postValue(STATUS.LOADED);
                    // Advancing the page counter means a later call on a non-zero page appends
                    // instead of clearing.
                    pagination_number.postValue(pagination_number.getValue() + 1);
                    setFromNetworkResponse(true);
                    userList.postValue(data);
                }
            }

            // A failure posts NODATA, with the error's message when it has one.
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
     * Builds a feed URL the same way as getDailyMomentsListInput but has no video or selfie
     * branches, so those two flags have no effect here and the general feed branch is reached
     * instead.
     */
    private String getsuggestedselfieinput() {
        String userID = prefManager.getUserid();
        isFromAllMoments = false;
        if(isfrommypost)
            commonUrl = "https://moments.example/api/cc-user/getsingleuserstoryV1"+"?userID="+userID+
                    "&paginationNumber=" + String.valueOf(pagination_number.getValue())+"&viewerID="+userID+"&dateTime="+
                    dateTime;
        else if(isfromtoppost)
            commonUrl = "https://moments.example/api/cc-user/gettoporderwowstories/v4"+"?userID="+userID+
                    "&paginationNumber=" + String.valueOf(pagination_number.getValue())+"&dateTime="+dateTime;
        else if(isfromtoppost)
            commonUrl = "https://moments.example/api/cc-user/gettoporderwowstories/v4"+"?userID="+userID+
                    "&paginationNumber=" + String.valueOf(pagination_number.getValue())+"&dateTime="+dateTime;
        else if(isfromhashtag)
            if(getHashKey()!=null)
                commonUrl = "https://moments.example/api/cc-user/getStoryonHashtag"
                        +"?hashTagID="+getHashKey()+"&paginationNumber=" + String.valueOf(pagination_number.getValue())
                        + "&userID=" + prefManager.getUserid()+"&typeof_user="+prefManager.getUserType()+"&dateTime="
                        +dateTime;
            else
                commonUrl = "https://moments.example/api/cc-user/autoSearchStories"
                        +"?searchName="+getHashName()+"&paginationNumber=" + String.valueOf(pagination_number.getValue())
                        + "&userID=" + prefManager.getUserid()+"&typeof_user="+prefManager.getUserType()+"&dateTime="
                        +dateTime;
        else if(isLoadConnectionMoments)
            commonUrl = "https://moments.example/api/cc-user/getuserhrstory"
                    +"?userID="+userID
                    +"&typeof_user="+prefManager.getUserType()
                    +"&paginationNumber=" + String.valueOf(pagination_number.getValue())
                    +"&dateTime="+dateTime;
        else if(isLoadMomentsOfUser)
            commonUrl = "https://moments.example/api/cc-user/getsingleuserstoryV1"+"?userID="+otherUserID
                    +"&paginationNumber="+String.valueOf(pagination_number.getValue())
                    +"&viewerID="+userID
                    +"&dateTime="+dateTime;
        else {
            // Only this branch sets isFromAllMoments, which the callback and
            // fetchFullPageAllPostList test.
            isFromAllMoments = true;
            String selectedLangIDs = "";
            String languagesList = prefManager.getSelectedLanguagesList();
            if (languagesList != null) {
                Type type = new TypeToken<List<LanguageName>>() {
                }.getType();
                Gson gson = new Gson();
                ArrayList<LanguageName> languages = gson.fromJson(languagesList.toString(), type);
                for (int i = 0; i < languages.size(); i++) {
                    selectedLangIDs += languages.get(i).getLanguageID();
                    if (languages.size() - 1 != i) {
                        selectedLangIDs += ",";
                    }
                }
            }

            String selectedCategoryIds = "";
            String categorysList = prefManager.getSelectedCategorysList();
            if (categorysList != null) {
                Type type = new TypeToken<List<MomentCategory>>() {
                }.getType();
                Gson gson = new Gson();
                ArrayList<MomentCategory> momentCategories = gson.fromJson(categorysList.toString(), type);
                for (int i = 0; i < momentCategories.size(); i++) {
                    selectedCategoryIds += momentCategories.get(i).getCategoryID();
                    if (momentCategories.size() - 1 != i) {
                        selectedCategoryIds += ",";
                    }
                }
            }
            // The grid endpoint is used only when grid mode is on and the user is logged in;
            // otherwise the list endpoint is used.
            if (isFromGrid.getValue() && prefManager.getUserLoggedIn())
                commonUrl = "https://moments.example/api/cc-user/mainpagevideoStoriegrid/v6"
                        + "?userID=" + userID
                        + "&typeOfUser=" + prefManager.getUserType()
                        + "&paginationNumber=" + String.valueOf(pagination_number.getValue())
                        + "&languageID=general&storyCategoryID=general&dateTime="
                        + dateTime+"&videoType=true";
            else
                commonUrl = "https://moments.example/api/cc-user/mainpagevideoStorielist/v6"
                        + "?userID=" + userID +
                        "&typeOfUser=" + prefManager.getUserType()
                        + "&paginationNumber=" + String.valueOf(pagination_number.getValue())
                        + "&languageID="+"general"+"&storyCategoryID=" + "general"+"&dateTime="
                        +dateTime+"&videoType=true";

        }
        return commonUrl;
    }

    /**
     * The main URL builder. It clears isFromAllMoments on every call and sets it only in the
     * general feed branch. Branch order: my posts, top posts, video, selfie, hashtag (hashtag ID
     * if set, else a name search), connections, one other user, then the general feed. The result
     * is also kept in commonUrl.
     */
    private String getDailyMomentsListInput() {
        String userID = prefManager.getUserid();
        isFromAllMoments = false;
        if(isfrommypost)
            commonUrl = "https://moments.example/api/cc-user/getsingleuserstoryV1"+"?userID="+userID+
                    "&paginationNumber=" + String.valueOf(pagination_number.getValue())+"&viewerID="+userID+
                    "&dateTime="+dateTime;
        else if(isfromtoppost)
            commonUrl = "https://moments.example/api/cc-user/gettoporderwowstories/v4"+"?userID="+userID+
                    "&paginationNumber=" + String.valueOf(pagination_number.getValue())+"&dateTime="+dateTime;
        else if(isfromVideoPost) {
            // With no stored user ID, the request carries empty user, type, language and category
            // values and a dateTime of 0, and uses the grid endpoint in both the grid and the list
            // case.
            if (userID != null) {
                if (isFromGrid.getValue() && prefManager.getUserLoggedIn())
                    commonUrl = "https://moments.example/api/cc-user/mainpagevideoStoriegrid/v6"+"?userID="+userID+"&typeOfUser=" + prefManager.getUserType()
                            + "&paginationNumber=" + String.valueOf(pagination_number.getValue())
                            + "&languageID=general&storyCategoryID=general&dateTime="+dateTime+"&videoType=true";
                else
                    commonUrl = "https://moments.example/api/cc-user/mainpagevideoStorielist/v6"+"?userID="+userID+"&typeOfUser=" + prefManager.getUserType()
                            + "&paginationNumber=" + String.valueOf(pagination_number.getValue())
                            + "&languageID=general&storyCategoryID=general&dateTime="+dateTime+"&videoType=true";
            } else if (isFromGrid.getValue() && prefManager.getUserLoggedIn()) {
                commonUrl = "https://moments.example/api/cc-user/mainpagevideoStoriegrid/v6"+"?paginationNumber=" + String.valueOf(pagination_number.getValue())
                        + "&userID=&typeOfUser=&languageID=&storyCategoryID=&dateTime=0&videoType=true";
            } else {
                commonUrl = "https://moments.example/api/cc-user/mainpagevideoStoriegrid/v6"+"?paginationNumber=" + String.valueOf(pagination_number.getValue())
                        + "&userID=&typeOfUser=&languageID=&storyCategoryID=&dateTime=0&videoType=true";
            }
        }
        else if(isfromselfiePost) {
            // Same shape as the video branch, but with videoType=false.
            if (userID != null) {
                if (isFromGrid.getValue() && prefManager.getUserLoggedIn())
                    commonUrl = "https://moments.example/api/cc-user/mainpagevideoStoriegrid/v6"+"?userID="+userID+"&typeOfUser=" + prefManager.getUserType()
                            + "&paginationNumber=" + String.valueOf(pagination_number.getValue())
                            + "&languageID=general&storyCategoryID=general&dateTime="+dateTime+"&videoType=false";
                else
                    commonUrl = "https://moments.example/api/cc-user/mainpagevideoStorielist/v6"+"?userID="+userID+"&typeOfUser=" + prefManager.getUserType()
                            + "&paginationNumber=" + String.valueOf(pagination_number.getValue())
                            + "&languageID=general&storyCategoryID=general&dateTime="+dateTime+"&videoType=false";
            } else if (isFromGrid.getValue() && prefManager.getUserLoggedIn()) {
                commonUrl = "https://moments.example/api/cc-user/mainpagevideoStoriegrid/v6"+"?paginationNumber=" + String.valueOf(pagination_number.getValue())
                        + "&userID=&typeOfUser=&languageID=&storyCategoryID=&dateTime=0&videoType=false";
            } else {
                commonUrl = "https://moments.example/api/cc-user/mainpagevideoStoriegrid/v6"+"?paginationNumber=" + String.valueOf(pagination_number.getValue())
                        + "&userID=&typeOfUser=&languageID=&storyCategoryID=&dateTime=0&videoType=false";
            }
        }
        else if(isfromhashtag)
            if(getHashKey()!=null)
                commonUrl = "https://moments.example/api/cc-user/getStoryonHashtag"
                        +"?hashTagID="+getHashKey()+"&paginationNumber=" + String.valueOf(pagination_number.getValue())
                        + "&userID=" + prefManager.getUserid()+"&typeof_user="+prefManager.getUserType()+"&dateTime="
                        +dateTime;
            else
                commonUrl = "https://moments.example/api/cc-user/autoSearchStories"
                        +"?searchName="+getHashName()+"&paginationNumber=" + String.valueOf(pagination_number.getValue())
                        + "&userID=" + prefManager.getUserid()+"&typeof_user="+prefManager.getUserType()+"&dateTime="
                        +dateTime;
        else if(isLoadConnectionMoments)
            commonUrl = "https://moments.example/api/cc-user/getuserhrstory"
                    +"?userID="+userID
                    +"&typeof_user="+prefManager.getUserType()
                    +"&paginationNumber=" + String.valueOf(pagination_number.getValue())
                    +"&dateTime="+dateTime;
        else if(isLoadMomentsOfUser)
            commonUrl = "https://moments.example/api/cc-user/getsingleuserstoryV1"+"?userID="+otherUserID
                    +"&paginationNumber="+String.valueOf(pagination_number.getValue())
                    +"&viewerID="+userID
                    +"&dateTime="+dateTime;
        else {
            // Falling through to here marks the request as the general feed, enabling page
            // replacement in the callback and in fetchFullPageAllPostList.
            isFromAllMoments = true;
            String selectedLangIDs = "";
            String languagesList = prefManager.getSelectedLanguagesList();
            if (languagesList != null) {
                Type type = new TypeToken<List<LanguageName>>() {
                }.getType();
                Gson gson = new Gson();
                ArrayList<LanguageName> languages = gson.fromJson(languagesList.toString(), type);
                // Joins the stored IDs with commas and no trailing comma: IDs 3 and 5 give "3,5",
                // and a single ID gives just that ID.
                for (int i = 0; i < languages.size(); i++) {
                    selectedLangIDs += languages.get(i).getLanguageID();
                    if (languages.size() - 1 != i) {
                        selectedLangIDs += ",";
                    }
                }
            }

            String selectedCategoryIds = "";
            String categorysList = prefManager.getSelectedCategorysList();
            if (categorysList != null) {
                Type type = new TypeToken<List<MomentCategory>>() {
                }.getType();
                Gson gson = new Gson();
                ArrayList<MomentCategory> momentCategories = gson.fromJson(categorysList.toString(), type);
                for (int i = 0; i < momentCategories.size(); i++) {
                    selectedCategoryIds += momentCategories.get(i).getCategoryID();
                    if (momentCategories.size() - 1 != i) {
                        selectedCategoryIds += ",";
                    }
                }
            }
            // Grid endpoint only for grid mode and a logged-in user; the list endpoint otherwise.
            // Both send videoType=true.
            if (isFromGrid.getValue() && prefManager.getUserLoggedIn())
                commonUrl = "https://moments.example/api/cc-user/mainpagevideoStoriegrid/v6"
                        + "?userID=" + userID
                        + "&typeOfUser=" + prefManager.getUserType()
                        + "&paginationNumber=" + String.valueOf(pagination_number.getValue())
                        + "&languageID=general&storyCategoryID=general&dateTime="
                        +dateTime+"&videoType=true";

            else
                commonUrl = "https://moments.example/api/cc-user/mainpagevideoStorielist/v6"
                        + "?userID=" + userID +
                        "&typeOfUser=" + prefManager.getUserType()
                        + "&paginationNumber=" + String.valueOf(pagination_number.getValue())
                        + "&languageID="+"general"+"&storyCategoryID=" + "general"+"&dateTime="
                        +dateTime+"&videoType=true";
        }
        return commonUrl;
    }

    /**
     * One callback shared by every page fetch, so its result always lands in this model's data,
     * whichever feed was requested.
     */
    PostsResponseCallBack dailyMomentsResponseCallBack = new PostsResponseCallBack() {

        @Override
        public void onSuccess(List<DailyMoment> dailyMoments, String errorMessage, boolean isFromGrid) {
            // On an empty first page, the current list is still posted so observers stop waiting.
            // Setting -1 blocks further page fetches until resetData or setPagination_number
            // changes it.
            if (dailyMoments.size() == 0) {
                if (pagination_number.getValue() == 0)
                    userList.postValue(data);
                setErrorMessage(errorMessage);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            } else {
                // For the first page, old items are cleared, itemsPerPage becomes the size of that
                // page and its first item's time becomes the dateTime anchor. With a 15-item first
                // page, position 40 then maps to page 2.
                if (pagination_number.getValue() == 0) {
                    data.clear();
                    itemsPerPage = dailyMoments.size();
                    if (itemsPerPage > 0)
                        dateTime = dailyMoments.get(0).getPostedDateTime();
                }
                // First page of the general feeds starts with the "add new story" tile
                if(pagination_number.getValue() == 0&&!isfrommypost
                        &&!isfromhashtag&&!isFromMomentsProjects&&!isLoadMomentsOfUser) {
                    DailyMoment dailyMoment = new DailyMoment();
                    dailyMoment.setStoryID("add_new_story");
                    dailyMoment.setStoryType("ADD_NEW");
                    // The tile is inserted into the received list before it is added to data, so
                    // every later index in data is one higher; the replacement code below adjusts
                    // for this.
                    dailyMoments.add(0,dailyMoment);
                }
                if (isFromAllMoments) {
                    // This isFromGrid is the callback argument, which hides the field of the same
                    // name.
                    if (isFromGrid) {
                        data.addAll(dailyMoments);
                        pagination_number.postValue(pagination_number.getValue() + 1);
                    } else {
                        // Replace the already loaded page with its full-post version
                        int startIndex = fullPageNumber.getValue() * itemsPerPage;
                        if (!data.isEmpty() && "add_new_story".equals(data.get(0).getStoryID()))
                            startIndex++;
                        startIndex = Math.min(startIndex, data.size());
                        // fullPageNumber 2 with itemsPerPage 20 clears data[40..60), shifted by one
                        // when the list starts with the tile, and inserts the new items there. A
                        // range past the end of data is cut short. The page number is not
                        // advanced, because the page was already counted.
                        data.subList(startIndex, Math.min(startIndex + itemsPerPage, data.size())).clear();
                        data.addAll(startIndex, dailyMoments);
                    }
                } else {
                    // Feeds other than the general one always append and advance the page.
                    data.addAll(dailyMoments);
                    pagination_number.postValue(pagination_number.getValue() + 1);

                }
                // LOADED and the list are posted after either path, with isFromNetworkResponse set
                // to true so observers can tell this from a local edit.
                loadingStatus.postValue(STATUS.LOADED);
                setFromNetworkResponse(true);
                userList.postValue(data);
            }

        }

        // A failure posts NODATA. The page number stays unchanged, so the same page can be
        // requested again.
        @Override
        public void onFailure(Exception exception) {
            if (exception != null && exception.getMessage() != null) {
                setErrorMessage(exception.getMessage());
            }
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

}
