/*
 * Loads the videos of one course page by page and exposes them as LiveData, with a
 * LOADING/LOADED/NODATA state and a page counter. courseId has to be set before the first init
 * call, because that call sends the request for page 0 immediately. fetchNextPage loads the
 * following pages. The callback appends each non-empty page to one backing list and advances the
 * counter, or sets it to -1 on an empty page. updateVideoViewCount replaces one entry in that same
 * list and reposts it.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.CourseVideo;
import com.alranix.citizenchat.network.CourseVideoResponseCallback;
import com.alranix.citizenchat.repository.CourseVideoRepository;

import java.util.ArrayList;
import java.util.List;

public class CoursesVideoViewModel extends ViewModel {

    public enum STATUS {
        LOADING,LOADED,NODATA
    }
    private MutableLiveData<STATUS> loadingStatus;
    private CourseVideoRepository courseVideoRepository;
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<List<CourseVideo>> courseVideoList;
    private ArrayList<CourseVideo> data=new ArrayList<>();
    private int selectedPosition=0;
    private String errorMessage = "";
    /**
     * Used, together with the user id from PrefManager, each time a request URL is built.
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
     * Returning when courseVideoList exists keeps the loaded videos and avoids sending a second
     * first-page request on repeated calls.
     */
    public void init() {
        if (courseVideoList != null) {
            return;
        }
        courseVideoRepository = CourseVideoRepository.getInstance();
        prefManager = PrefManager.getInstance();
        courseVideoList = new MutableLiveData<>();
        pagination_number=new MutableLiveData<>();
        loadingStatus=new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
        fetchCourseVideoList();
    }

    /**
     * position must index an existing entry in the backing list, or List.set throws
     * IndexOutOfBoundsException.
     */
    public void updateVideoViewCount(int position, CourseVideo model){
        data.set(position, model);
        courseVideoList.postValue(data);
    }

    /**
     * The number set here is applied asynchronously through postValue.
     */
    public void setPagination_number(int d){
        pagination_number.postValue(d);
    }
    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }


    public MutableLiveData<List<CourseVideo>> getCourseVideo() {
        return courseVideoList;
    }

    public int getPaginationNumber(){
        return pagination_number.getValue();
    }

    /**
     * Returns paging to page 0 with an empty backing list, but sends no request;
     * fetchCourseVideoList or fetchNextPage must follow to reload.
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
     * Sends nothing once the counter is -1; any other value is requested as it stands.
     */
    public void fetchNextPage() {
        if (!isNextPageAvailable()) {
            return;
        }
        courseVideoRepository.getCourseVideo(getCoursesInput(), courseVideoResponseCallback);
    }

    /**
     * Two pages of 10 and 4 videos give a 14-item list and counter 2. An empty page then sets
     * NODATA and counter -1 and keeps the 14 items. An empty first page still posts the empty list
     * for observers.
     */
    CourseVideoResponseCallback courseVideoResponseCallback =new CourseVideoResponseCallback() {
        @Override
        public void onSuccess(List<CourseVideo> courseVideos, String errorMessage) {
            if (courseVideos.size() == 0) {
                if(pagination_number.getValue()==0){
                    courseVideoList.postValue(data);
                }
                setErrorMessage(errorMessage);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            } else {
                data.addAll(courseVideos);
                loadingStatus.postValue(STATUS.LOADED);
                pagination_number.postValue(pagination_number.getValue() + 1);
                courseVideoList.postValue(data);
            }
        }
        @Override
        public void onFailure(Exception exception) {
            if(pagination_number.getValue()==0){
                courseVideoList.postValue(data);
            }
            // An exception without a message stores an empty string, so getErrorMessage does not
            // return null.
            setErrorMessage(exception.getMessage() != null ? exception.getMessage() : "");
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    /**
     * Sends the request even when the counter is -1.
     */
    public void fetchCourseVideoList() {
        courseVideoRepository.getCourseVideo(getCoursesInput(), courseVideoResponseCallback);
    }
    private String getCoursesInput() {
        // The page number is read when the URL is built, so after page 2 the next request asks for
        // page 3. fetchNextPage sends nothing once it is -1.
        String url = "https://backend.example/api/cc-recommendation/coursevideo/list?courseId="+courseId+"&userID=" + prefManager.getUserid() + "&pageNo=" + pagination_number.getValue();

        return url;
    }

}
