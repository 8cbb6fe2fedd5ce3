/*
 * Loads, page by page, the comment history that the repository's getCommentsByOthers returns for
 * the current user, keeping it in one growing list exposed as LiveData. init runs once, sets page
 * 0 and LOADING, and fetches the first page. fetchNextPage asks for more pages until an empty
 * response sets the page number to -1. Each page with items is appended, the page number goes up
 * by one and the list is reposted. Failures only record the message and post NODATA.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.UserCommentHistory;
import com.alranix.citizenchat.network.UserCommentHistoryResponseCallback;
import com.alranix.citizenchat.repository.CommentsHistoryRepositoy;

import java.util.ArrayList;
import java.util.List;

public class CommentsByOthersViewModel extends ViewModel {

    public enum STATUS {LOADING, LOADED, NODATA};
    private CommentsHistoryRepositoy commentsHistoryRepository;
    private MutableLiveData<List<UserCommentHistory>> commentHistoryLiveData;
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<STATUS> loadingStatus;

    private ArrayList<UserCommentHistory> data = new ArrayList<>();
    private int selectedPosition = 0;

    private String errorMessage = "";
    private PrefManager prefManager;
    private String courseId;
    public void init() {
        if (commentHistoryLiveData != null) return;

        commentsHistoryRepository = CommentsHistoryRepositoy.getInstance();
        prefManager = PrefManager.getInstance();
        commentHistoryLiveData = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);

        fetchCommentsByOthersList();
    }

    /**
     * Replaces the item in place and reposts the same list; position must be a valid index into
     * data or set throws.
     */
    public void updateCommentHistoryItem(int position, UserCommentHistory userCommentHistory){
        data.set(position,userCommentHistory);
        commentHistoryLiveData.postValue(data);
    }

    public void setPagination_number(int pagination_number_response){

        pagination_number.postValue(pagination_number_response);
    }
    public MutableLiveData<STATUS> getLoadingStatus(){
        return loadingStatus;
    }

    public MutableLiveData<List<UserCommentHistory>> getCommentHistory(){
        return commentHistoryLiveData;
    }

    public int getPaginationNumber(){
        return pagination_number.getValue();
    }

    /**
     * data now points at a new list, so the list object handed out before stays unchanged.
     */
    public void resetData(){
        pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public String getErrorMessage(){
        return errorMessage;
    }

    public void setErrorMessage(String message){
        errorMessage = message;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String course_id) {
        this.courseId = course_id;
    }

    private boolean isNextPageAvailable(){
        Log.e("Pagination: ",""+ String.valueOf(pagination_number.getValue()));
        // -1 is the end marker written by onSuccess on an empty page; any other value, including
        // 0, allows another request.
        return pagination_number.getValue() != -1;
    }

    /**
     * Each call requests whatever page pagination_number holds at that moment.
     */
    public void fetchNextPage(){
        if (!isNextPageAvailable()) return;
        commentsHistoryRepository.getCommentsByOthers(getCommentHistoryInput(), commentHistoryResponseCallback);
    }

    UserCommentHistoryResponseCallback commentHistoryResponseCallback = new UserCommentHistoryResponseCallback() {
        @Override
        public void onSuccess(List<UserCommentHistory> list, String error_message) {
            if (list.size() == 0) {
                // On an empty first page the empty list is still posted so observers can show an
                // empty state; on later pages the list they already have is left alone.
                if (pagination_number.getValue() == 0) commentHistoryLiveData.postValue(data);
                setErrorMessage(error_message);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            } else {
                data.addAll(list);
                loadingStatus.postValue(STATUS.LOADED);
                // postValue is delivered later on the main thread, so getValue still reads the
                // page just loaded: page 2 posts 3.
                pagination_number.postValue(pagination_number.getValue() + 1);
                commentHistoryLiveData.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception exception) {
            setErrorMessage(exception != null && exception.getMessage() != null ? exception.getMessage() : "");
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    public void fetchCommentsByOthersList(){
        commentsHistoryRepository.getCommentsByOthers(getCommentHistoryInput(), commentHistoryResponseCallback);
    }


    private String getCommentHistoryInput(){
        // The page index is read when the URL is built, for example pageNo=0 for the first call
        // from init.
        return "https://backend.example/api/cc-user/commentHistory/byOthers?pageNo="+String.valueOf(pagination_number.getValue())+"&userID="+prefManager.getUserid();
    }
}
