/*
 * Keeps a paged list of projects (stories) for one screen and publishes it through LiveData, along
 * with a loading status and the current page number. init must run first because it creates the
 * LiveData holders. fetchProjectsList and fetchNextPage build a request URL from the page number
 * and the hashtag settings, and the repository answers through the shared
 * projectsResponseCallback. That callback appends the page to data, advances the page number or
 * sets it to -1 at the end, and reposts the list. The per-item methods change data in place at a
 * position and repost the whole list. getSingleStoryData fills the same list with a single story
 * looked up by storyID.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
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

public class MyProjectsViewModel extends ViewModel{

    private CCProjectsRepository ccProjectsRepository;
    private PrefManager prefManager;

    public enum STATUS{

        LOADING, LOADED, NODATA;
    }

    /**
     * Every post hands over the data ArrayList itself, so observers receive the same list object
     * that later edits change.
     */
    private MutableLiveData<List<CCProject>> userList;

    /**
     * This is the backing list for every post. resetData swaps it for a fresh list, and the other
     * methods change it in place.
     */
    private ArrayList<CCProject> data = new ArrayList<>();

    /**
     * selectedDailyMoment and selectedPosition are set together by setSelectedDailyMoment.
     * setFriendStatus and increaseCommentsCount read selectedDailyMoment and need it to be set,
     * and removeUser removes the entry at selectedPosition.
     */
    private CCProject selectedDailyMoment = null;

    String commonUrl;


    private int selectedPosition = 0;

    private MutableLiveData<STATUS> loadingStatus;
    /**
     * Page 0 is the first page, and the value goes up by one after each non-empty page. The value
     * -1 means the server returned an empty page and no further pages are requested.
     */
    private MutableLiveData<Integer> pagination_number;
    private String errorMessage = "";

    private MutableLiveData<String> friendStatusResponseMessage;

    private MutableLiveData<String> commentCountUpdated;

    private boolean isFromMomentsProjects = false;
    private boolean isfrommypost = false;
    private boolean isfromhashtag = false;
    private boolean isLoadConnectionProjects = false;
    private boolean isLoadCCBestPicks = false;
    private boolean isFro = false;
    String storyID;

    private String hashName;
    private String HashKey;



    /**
     * Returns early once userList exists, so a ViewModel kept across configuration changes keeps
     * its list and page number. It uses setValue, so the first call must happen on the main
     * thread.
     */
    public void init(){

        if(userList != null){
            return;
        }
        ccProjectsRepository = CCProjectsRepository.getInstance();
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
     * Appends to data without clearing it first. postValue applies the page reset to 0
     * asynchronously, so getPaginationNumber may briefly still show the old value.
     */
    public void setInitialList(List<CCProject> list){

        pagination_number.postValue(0);
        data.addAll(list);
        loadingStatus.postValue(STATUS.LOADED);
        userList.postValue(data);
    }

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    private int itemsPerPage = 20;


    /**
     * postValue is asynchronous, so a getPaginationNumber call right after this may still return
     * the previous number.
     */
    public void setPagination_number(int pagination_number) {
        this.pagination_number.postValue(pagination_number);
    }

    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<CCProject>> getUsersList(){
        return userList;
    }

    public int getPaginationNumber(){

        return pagination_number.getValue();
    }

    /**
     * Resets the page number and the backing list but does not post userList, so observers keep
     * the old list until the next fetch posts again.
     */
    public void resetData(){

        pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public MutableLiveData<String> getCommentCountUpdated() {
        return commentCountUpdated;
    }

    private boolean isLoadProjectsOfUser = false;

    private String otherUserID = null;

    /**
     * Relies on CCProject.equals and returns -1 when the project is not in the list.
     */
    public int getProjectPosition(CCProject citizen){

        int position = data.indexOf(citizen);
        return position;
    }

    /**
     * Removes the entry at selectedPosition, which setSelectedDailyMoment must have set.
     */
    public void removeUser(){

        data.remove(selectedPosition);
        userList.postValue(data);
    }

    public void setIsfromhashtag(boolean isFrom){
        isfromhashtag = isFrom;

    }

    public void setIsFromMyPost(boolean isfromprofle){

        this.isfrommypost = isfromprofle;
    }

    public boolean isFromMomentsProjects(){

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

    boolean isFromStoryDetails = false;

    public void setFromMomentsProjects(boolean from) {
        this.isFromMomentsProjects = from;
    }

    public boolean isLoadProjectsOfUser() {
        return isLoadProjectsOfUser;
    }

    public void setLoadProjectsOfUser(boolean loadConnectionProjects) {
        isLoadProjectsOfUser = loadConnectionProjects;
    }

    public String getOtherUserID() {
        return otherUserID;
    }

    public void setOtherUserID(String otherUserID) {
        this.otherUserID = otherUserID;
    }

    public boolean getIsFromMyPost(){
        return isfrommypost;
    }

    public void setPaginationAvailable(boolean paginationAvailable) {
        isPaginationAvailable = paginationAvailable;
    }

    public boolean isPaginationAvailable() {
        return isPaginationAvailable;
    }

    boolean isPaginationAvailable = true;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    public void setSelectedDailyMoment(int position, CCProject selectedDailyMoment) {
        this.selectedDailyMoment = selectedDailyMoment;
        this.selectedPosition = position;
    }

    public int getSelectedPosition(){

        return selectedPosition;
    }

    public MutableLiveData<String> getFriendStatusResponseMessage(){

        return friendStatusResponseMessage;
    }

    /**
     * The selected project gets the status code from friendStatus and replaces the entry at
     * selectedPosition.
     */
    public void setFriendStatus(FriendStatus friendStatus){

        selectedDailyMoment.setFriend_status(friendStatus.getstatus());
        data.set(selectedPosition, selectedDailyMoment);
        userList.postValue(data);
    }

    /**
     * Reads the -1 end marker that the callbacks set after an empty page.
     */
    private boolean isNextPageAvailable(){

        Log.e("Pagination: ", ""+String.valueOf(pagination_number.getValue()));
        if(this.pagination_number.getValue() == -1){
            return false;
        }

        return true;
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
     * Two guards apply here: isPaginationAvailable turns paging off entirely, and the -1 marker
     * stops paging after the last page. fetchProjectsList skips both guards.
     */
    public void fetchNextPage() {

        if (!isPaginationAvailable){

            return;
        }

        if (!isNextPageAvailable()) {

            return;
        }

        ccProjectsRepository.getCCProjects(getProjectsListInput(), projectsResponseCallback);

    }

    private boolean isFromNetworkResponse = false;
    public boolean isFromNetworkResponse() {
        return isFromNetworkResponse;
    }

    public void setFromNetworkResponse(boolean fromNetworkResponse) {
        isFromNetworkResponse = fromNetworkResponse;
    }

    /**
     * Both fetch paths share this callback. Its userList parameter hides the field of the same
     * name, which is why the field is reached through MyProjectsViewModel.this.
     */
    CCProjectsInfoResponseCallback projectsResponseCallback = new CCProjectsInfoResponseCallback() {
        @Override
        public void onSuccess(List<CCProject> userList, String message) {

            // On an empty first page the current list is still posted so the screen can show its
            // empty state. Any empty page sets the -1 marker, so fetchNextPage stops.
            if(userList.size() == 0){

                if(pagination_number.getValue() == 0){

                    MyProjectsViewModel.this.userList.postValue(data);
                }
                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                MyProjectsViewModel.this.pagination_number.postValue(-1);
                return;
            }

            // A first-page response replaces the list instead of adding to it.
            if(pagination_number.getValue() == 0){
                data.clear();
            }

            // The first page of the general feed starts with an "add new story" placeholder item
            if(pagination_number.getValue() == 0 && (!isfrommypost) && (!isfromhashtag) && ((!isFromMomentsProjects())) && !isLoadProjectsOfUser){

                // The placeholder is added only when the my-post, hashtag, moments and
                // user-projects flags are all false. It goes in at index 0 of the received page
                // before that page is copied into data.
                CCProject addNewStoryModel = new CCProject();
                addNewStoryModel.setStoryID("add_new_story");
                addNewStoryModel.setStoryType("ADD_NEW");

                userList.add(0, addNewStoryModel);
            }
            data.addAll(userList);

            loadingStatus.postValue(STATUS.LOADED);

            // The next page number is computed from the current value. For example, once page 0
            // loads, 1 is posted, and the next URL carries paginationNumber=1.
            MyProjectsViewModel.this.pagination_number.postValue(pagination_number.getValue()+1);

            MyProjectsViewModel.this.userList.postValue(data);
        }

        @Override
        public void onFailure(Exception exception) {

            // A failure does not set the -1 marker, so a later fetchNextPage requests the same
            // page again.
            if(pagination_number.getValue() == 0){

                MyProjectsViewModel.this.userList.postValue(data);
            }
            setErrorMessage(exception.getMessage() != null ? exception.getMessage() : "");
            loadingStatus.postValue(STATUS.NODATA);
        }
    } ;

    /**
     * Changes the caller's project object directly: it sets the liked flag and adds one to the
     * like count. Before posting, it sets isFromNetworkResponse to false.
     */
    public void increaseLikesCount(int position, CCProject project){

        project.setStoryLikeStatus(true);
        project.setLikeCount(project.getLikeCount() +1);

        try{
            data.set(position, project);
            setFromNetworkResponse(false);
            userList.postValue(data);
        }catch (Exception e){
            e.printStackTrace();
        }
        data.set(position, project);
        userList.postValue(data);
    }

    /**
     * Stores the count that is passed in as the new total; it does not add to the current count.
     */
    public void increaseDownloadCount(int position, CCProject project, int count){


        project.setDownloadCount(count);
        data.set(position, project);
        userList.postValue(data);
    }

    /**
     * The caller passes in a project it has already changed. This method only stores it at
     * position and reposts the list.
     */
    public void showTranslatedStorydesc(int position, CCProject project){


        data.set(position, project);
        userList.postValue(data);
    }

    public void increaseShareCount(int position, CCProject project){

        project.setShareCount(project.getShareCount() +1);
        data.set(position, project);
        userList.postValue(data);
    }

    /**
     * The comment count is held as a String. For example, "5" with increaseCount 2 becomes "7",
     * which is saved on the selected project and also posted to commentCountUpdated. A zero
     * increase or a null count changes nothing, and a non-numeric count makes Integer.parseInt
     * throw.
     */
    public void increaseCommentsCount(int increaseCount){

        if(increaseCount == 0){
            return;
        }

        if(selectedDailyMoment.getCommentCount() != null){

            int count = Integer.parseInt(selectedDailyMoment.getCommentCount()) + increaseCount;

            selectedDailyMoment.setCommentCount( String.valueOf(count));

            data.set(selectedPosition, selectedDailyMoment);
            userList.postValue(data);

            commentCountUpdated.postValue(""+count);
        }

    }

    public void deletePost(int position){

            data.remove(position);
            userList.postValue(data);
    }

    public void fetchProjectsList(){

        ccProjectsRepository.getCCProjects(getProjectsListInput(), projectsResponseCallback);
    }

    /**
     * Loads a single story by storyID and publishes it through the same list, status and
     * page-number LiveData used by the paged feed.
     */
    public void getSingleStoryData(){

        String commonUrl = "https://backend.example/api/cc-user/getSingleProject?storyID="+storyID;

        ApiService.getInstance().getRequest(commonUrl, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {

                CCProject project;
                Gson gson = new Gson();
                try {

                    // Gson parses the JSON object's "data" string into a CCProject. If the JSON
                    // has no "data" string, the JSONException is caught and the result becomes
                    // null.
                    project = gson.fromJson(response.getString("data"), CCProject.class);

                } catch (JSONException e) {
                    e.printStackTrace();
                    project = null;
                }

                if(project == null){

                    // Passes the current errorMessage back in, so the message seen afterwards is
                    // the one set earlier.
                    setErrorMessage(errorMessage);
                    loadingStatus.postValue(STATUS.NODATA);
                    MyProjectsViewModel.this.pagination_number.postValue(-1);
                    return;
                }

                if(pagination_number.getValue() == 0){

                    data.clear();
                }

                // Friend status is looked up only when the story belongs to another user. If the
                // local lookup returns an empty map, the status is left as parsed, and if the map
                // lacks this user the status becomes NOT_FRIEND.
                if(!prefManager.getUserid().equals(project.getUserID())){

                    HashMap<String,FriendStatus> data1 = CheckFriendStatusInLocalDBUtil.getFriendsStatus(new String[]{project.getUserID()});

                    if(data1.size() > 0){

                        if(data1.containsKey(project.getUserID())){

                            project.setFriend_status(data1.get(project.getUserID()).getstatus());

                        }else{

                            project.setFriend_status(FriendStatus.NOT_FRIEND.getstatus());
                        }
                    }
                }

                List<CCProject> filteredDataList = new ArrayList<>();
                filteredDataList.add(project);
                data.addAll(filteredDataList);

                loadingStatus.postValue(STATUS.LOADED);

                MyProjectsViewModel.this.pagination_number.postValue(pagination_number.getValue()+1);

                MyProjectsViewModel.this.userList.postValue(data);
            }

            @Override
            public void onFailure(Exception exception) {

                setErrorMessage(exception.getMessage() != null ? exception.getMessage() : "");
                loadingStatus.postValue(STATUS.NODATA);
            }
        });
    }

    /**
     * Builds the request URL and also stores it in commonUrl. By default it asks for the logged-in
     * user's projects at the current page. In hashtag mode it uses the hashtag-ID endpoint when
     * HashKey is set, and otherwise searches by hashName. For example, on page 2 the URL ends in
     * paginationNumber=2.
     */
    private String getProjectsListInput(){

        commonUrl = "https://backend.example/api/cc-user/getSingleUserProjectV1?userID="+prefManager.getUserid()+"&paginationNumber="+String.valueOf(pagination_number.getValue());

        if(isfromhashtag){

            if (getHashKey()!=null){
                commonUrl = "https://backend.example/api/cc-user/getProjectonHashTag?hashTagID="+getHashKey()+"&paginationNumber="+String.valueOf(pagination_number.getValue());
            }else {
                commonUrl = "https://backend.example/api/cc-user/autoSearchProjects?searchName="+getHashName()+"&paginationNumber="+String.valueOf(pagination_number.getValue());
            }
        }

        return commonUrl;
    }


}
