/*
 * Loads the reviews of one course page by page and exposes them as LiveData, with a
 * LOADING/LOADED/NODATA state and a page counter. setCourseId must be called before init, because
 * the first init call sends the request for page 0 straight away, using whatever courseId holds.
 * Later pages come from fetchNextPage. The callback appends each non-empty page to one backing
 * list and advances the counter, or sets it to -1 on an empty page so fetchNextPage stops sending.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.CourseReview;
import com.alranix.citizenchat.network.CourseVideoReviewResponseCallback;
import com.alranix.citizenchat.repository.CourseVideoReviewRepository;

import java.util.ArrayList;
import java.util.List;

public class CoursesVideoReviewViewModel extends ViewModel {

    public enum STATUS {
        LOADING,LOADED,NODATA
    }
    private MutableLiveData<STATUS> loadingStatus;
    private CourseVideoReviewRepository courseVideoReviewRepository;
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<List<CourseReview>> courseReviewList;
    private ArrayList<CourseReview> data=new ArrayList<>();
    private int selectedPosition=0;
    private String errorMessage = "";
    /**
     * Read when each request URL is built; a null value is concatenated into the URL as the text
     * "null".
     */
    private String courseId;

    private PrefManager prefManager;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
    /**
     * Only the first call sets up state and starts loading; later calls return and start no new
     * request.
     */
    public void init() {
        if (courseReviewList != null) {
            return;
        }
        courseVideoReviewRepository = CourseVideoReviewRepository.getInstance();
        prefManager = PrefManager.getInstance();
        courseReviewList = new MutableLiveData<>();
        pagination_number=new MutableLiveData<>();
        loadingStatus=new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
        fetchCourseVideoReviewList();
    }

    /**
     * postValue applies the number later on the main thread, not before this method returns.
     */
    public void setPagination_number(int d){
        pagination_number.postValue(d);
    }
    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }


    public MutableLiveData<List<CourseReview>> getCourseVideoReview() {
        return courseReviewList;
    }

    public int getPaginationNumber(){
        return pagination_number.getValue();
    }

    /**
     * Resets the page to 0 and the backing list to empty, but sends no request and posts no list.
     */
    public void resetData() {
        pagination_number.setValue(0);
        data=new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    private boolean isNextPageAvailable() {
        Log.e("Pagination: ", "" + String.valueOf(pagination_number.getValue()));
        // -1 marks that the last page has already been loaded
        if (pagination_number.getValue() != -1)
            return true;
        else
            return false;
    }

    /**
     * Stops only when the counter is -1; any other value is sent as the page to load.
     */
    public void fetchNextPage() {
        if (!isNextPageAvailable()) {
            return;
        }
        courseVideoReviewRepository.getCourseVideoReview(getCoursesInput(), courseVideoReviewResponseCallback);
    }

    /**
     * A first page of 8 reviews gives an 8-item list and counter 1. A following empty page keeps
     * those 8 and sets the counter to -1. An empty first page still posts the empty list.
     */
    CourseVideoReviewResponseCallback courseVideoReviewResponseCallback =new CourseVideoReviewResponseCallback() {
        @Override
        public void onSuccess(List<CourseReview> courseReviews, String errorMessage) {
            if (courseReviews.size() == 0) {
                if(pagination_number.getValue()==0){
                    courseReviewList.postValue(data);
                }
                setErrorMessage(errorMessage);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            } else {
                data.addAll(courseReviews);
                loadingStatus.postValue(STATUS.LOADED);
                pagination_number.postValue(pagination_number.getValue() + 1);
                courseReviewList.postValue(data);
            }
        }
        @Override
        public void onFailure(Exception exception) {
            if(pagination_number.getValue()==0){
                courseReviewList.postValue(data);
            }
            // Falls back to the exception's toString when it has no message, so the stored error
            // text is not null.
            setErrorMessage(exception.getMessage() != null ? exception.getMessage() : exception.toString());
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    /**
     * Sends a request whatever the page counter holds, including -1.
     */
    public void fetchCourseVideoReviewList() {
        courseVideoReviewRepository.getCourseVideoReview(getCoursesInput(), courseVideoReviewResponseCallback);
    }
    /**
     * This request names its page parameter paginationNumber and sends no user id, unlike the
     * course video list.
     */
    private String getCoursesInput() {
        String url = "https://backend.example/api/cc-recommendation/course/review/list?courseId="+courseId+"&paginationNumber=" + pagination_number.getValue();

        return url;
    }

}
