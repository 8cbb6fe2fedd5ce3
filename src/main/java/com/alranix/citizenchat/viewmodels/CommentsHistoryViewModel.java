/*
 * Keeps a paged list of comment-history entries for the signed-in user that a screen observes
 * through LiveData. init builds the holders once, starts at page 0 with status LOADING and
 * immediately requests that page. The request URL carries the current page number and the stored
 * user ID. The shared callback appends each non-empty page to data, advances the page number and
 * reposts the list. An empty page marks the end with status NODATA and page number -1, after which
 * fetchNextPage stops issuing requests until resetData sets the number back to 0.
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

public class CommentsHistoryViewModel extends ViewModel {

    private CommentsHistoryRepositoy commentsHistoryRepository;
    private MutableLiveData<List<UserCommentHistory>> commentHistoryLiveData;
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<STATUS> loadingStatus;
    private PrefManager prefManager;
    private ArrayList<UserCommentHistory> data = new ArrayList<>();
    private int selectedPosition = 0;
    private String errorMessage = "", courseId;

    public enum STATUS {
        LOADING, LOADED, NODATA
    }


    /**
     * Only the first call does work; a non-null commentHistoryLiveData shows setup is done, so
     * later calls keep the loaded pages and issue no request.
     */
    public void init() {
        if (this.commentHistoryLiveData != null) {
            return;
        }
        commentsHistoryRepository = CommentsHistoryRepositoy.getInstance();
        prefManager = PrefManager.getInstance();
        commentHistoryLiveData = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
        fetchCommentHistoryList();
    }


    /**
     * The same list object is reposted after the replacement; position must already exist in data,
     * or set throws.
     */
    public void updateCommentHistoryItem(int position, UserCommentHistory userCommentHistory) {
        data.set(position, userCommentHistory);
        commentHistoryLiveData.postValue(data);
    }


    /**
     * The number is delivered asynchronously through postValue, so reading it immediately
     * afterwards may return the previous value.
     */
    public void setPagination_number(int pagination_number) {
        this.pagination_number.postValue(pagination_number);
    }


    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }


    public MutableLiveData<List<UserCommentHistory>> getCommentHistory() {
        return commentHistoryLiveData;
    }


    /**
     * Throws NullPointerException if called before init, because the holder does not exist yet.
     */
    public int getPaginationNumber() {
        return pagination_number.getValue();
    }

    /**
     * A fresh list is assigned instead of clearing, so lists already handed to observers are left
     * intact; uses setValue, which must run on the main thread.
     */
    public void resetData() {
        pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    // a page number of -1 marks that no further page exists
    private boolean isNextPageAvailable() {
        Log.e("Pagination: ", "" + String.valueOf(pagination_number.getValue()));
        if (pagination_number.getValue() == -1) return false;
        return true;
    }

    /**
     * Skips the request when the page number is -1, which the callback sets after an empty page.
     */
    public void fetchNextPage() {
        if(!isNextPageAvailable()) return;
        commentsHistoryRepository.getCommentsByOthers(getCommentHistoryInput(),commentHistoryResponseCallback);
    }

    public void fetchCommentHistoryList() {
        commentsHistoryRepository.getCommentsByOthers(getCommentHistoryInput(),commentHistoryResponseCallback);
    }


    /**
     * The page number goes into the query as pageNo, followed by the stored user ID; for example,
     * page 0 yields pageNo=0.
     */
    private String getCommentHistoryInput() {
        String url = "https://api.chatservice.example/api/cc-user/commentHistory?pageNo="+
                String.valueOf(pagination_number.getValue())+"&userID="+prefManager.getUserid();
        return url;
    }

    UserCommentHistoryResponseCallback commentHistoryResponseCallback = new UserCommentHistoryResponseCallback() {
        @Override
        public void onSuccess(List<UserCommentHistory> list, String errorMessage) {
            // An empty page ends paging. The first page still posts the list, so an empty history
            // reaches observers, and the server message is stored for display.
            if(list.size() == 0){
                if(pagination_number.getValue() == 0){
                    commentHistoryLiveData.postValue(data);
                }
                setErrorMessage(errorMessage);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            }else{
                // Pages accumulate: after a first page of 8 items and a second of 5, data holds 13
                // items and the page number is 2.
                data.addAll(list);
                loadingStatus.postValue(STATUS.LOADED);
                pagination_number.postValue(pagination_number.getValue()+1);
                commentHistoryLiveData.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception e) {
            // Status moves to NODATA and the page number stays as it was, so the same page can be
            // fetched again.
            setErrorMessage(e.getMessage());
            loadingStatus.postValue(STATUS.NODATA);
        }
    };


}
