/*
 * Keeps the list of projects from the user's connections and exposes it through LiveData; init
 * must run first to create the repository and LiveData objects and set page 0 and LOADING.
 * fetchProjectsList sends one request built by getProjectsListInput. The callback replaces data
 * with a placeholder plus the returned projects and advances the page number. fetchNextPage sends
 * the same request, but only after isPaginationAvailable has been turned on, which it is not by
 * default.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.app.GlobalValues;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.CCProject;
import com.alranix.citizenchat.network.CCProjectsInfoResponseCallback;
import com.alranix.citizenchat.repository.CCProjectsRepository;

import java.util.ArrayList;
import java.util.List;

public class MyConnectionProjectsViewmodel extends ViewModel{

    private CCProjectsRepository ccProjectsRepository;
    private PrefManager prefManager;
    private MutableLiveData<List<CCProject>> userList;
    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<Integer> pagination_number;
    /**
     * Posted by reference through userList, so every post hands over this same instance.
     */
    private ArrayList<CCProject> data = new ArrayList<>();
    private CCProject selectedDailyMoment = null;
    private int selectedPosition = 0;
    private String errorMessage = "";
    String commonUrl;
    /**
     * Off by default, so fetchNextPage does nothing until setPaginationAvailable(true) is called.
     */
    boolean isPaginationAvailable = false;

    public void init() {
        if (this.userList != null) {
            return;
        }
        ccProjectsRepository = CCProjectsRepository.getInstance();
        prefManager = PrefManager.getInstance();

        userList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
    }

    public void setInitialList(List<CCProject> list){
        pagination_number.postValue(0);
        data.addAll(list);
        loadingStatus.postValue(STATUS.LOADED);
        userList.postValue(data);
    }

    public void setPagination_number(int  pageNumber){
        pagination_number.postValue(pageNumber);
    }

    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<CCProject>> getUsersList() {
        return userList;
    }

    public int getPaginationNumber(){
        return pagination_number.getValue();
    }

    /**
     * Replaces data with a new list rather than clearing it; call on the main thread since it uses
     * setValue.
     */
    public void resetData(){
        this.pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    /**
     * Removes the item at selectedPosition, which is 0 until setSelectedDailyMoment is called.
     */
    public void removeUser(){
        data.remove(selectedPosition);
        userList.postValue(data);
    }

    public void setPaginationAvailable(boolean paginationAvailabe){
        this.isPaginationAvailable = paginationAvailabe;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSelectedDailyMoment(int position, CCProject dailyMoment) {
        this.selectedDailyMoment = dailyMoment;
        this.selectedPosition =  position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * -1, posted after an empty response, is the only value that stops paging.
     */
    private boolean isNextPageAvailable(){
        Log.e("Pagination: ", ""+pagination_number.getValue());

        if (pagination_number.getValue() == -1){
            return false;
        }else {
            return true;
        }
    }

    public void fetchNextPage(){
        if(!isPaginationAvailable){
            return;
        }

        if (!this.isNextPageAvailable()){
            return;
        }
        ccProjectsRepository.getCCProjects(getProjectsListInput(),projectsResponseCallback);
    }

    /**
     * Sends the same request regardless of pagination_number, since the URL carries no page.
     */
    public void fetchProjectsList(){
        ccProjectsRepository.getCCProjects(getProjectsListInput(),projectsResponseCallback);
    }

    CCProjectsInfoResponseCallback projectsResponseCallback = new CCProjectsInfoResponseCallback() {
        // An empty response stores the message and posts NODATA and -1; on page 0 it also posts
        // the current data so observers get a value.
        @Override
        public void onSuccess(List<CCProject> list, String message) {

            if (list.size() == 0) {

                if (pagination_number.getValue() == 0){
                    userList.postValue(data);
                }
                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            } else {
                    // Cleared on every non-empty response, not only page 0, so data holds just the
                    // latest response plus the placeholder; e.g. 5 projects give 6 items.
                    data.clear();
                    // Placeholder item shown at the top of the list
                    CCProject ccProject = new CCProject();
                    ccProject.setAuthor("add_moment_author");
                    list.add(0, ccProject);

                data.addAll(list);
                loadingStatus.postValue(STATUS.LOADED);
                // The page still advances, which only matters to the -1 sentinel check since the
                // URL does not use it.
                pagination_number.postValue(pagination_number.getValue() + 1);
                userList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception error) {
            // Falls back to toString when the exception has no message; a null error would throw
            // here.
            setErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString());
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    /**
     * A non-null user type gives the per-user URL with a fixed country value; a null type uses
     * GlobalValues.PROJECTS_WITHOUT_LOGIN.
     */
    private String getProjectsListInput(){
        commonUrl="https://api.example/api/cc-user/getFriendsUniqueProjectList?userID="+prefManager.getUserid() +"&typeof_user="+prefManager.getUserType()+"&country=in";


        if(prefManager.getUserType() != null){
            commonUrl="https://api.example/api/cc-user/getFriendsUniqueProjectList?userID="+prefManager.getUserid() +"&typeof_user="+prefManager.getUserType()+"&country=in";
        }else {
            commonUrl= GlobalValues.PROJECTS_WITHOUT_LOGIN;
        }
        return commonUrl;
    }

    public enum STATUS {
        LOADING,
        LOADED,
        NODATA
    }
}
