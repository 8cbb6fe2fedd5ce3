/*
 * Loads the signed-in user's bookmarked courses page by page and drops entries when they are
 * unbookmarked. init runs once per instance, guarded by coursesList. fetchCourseList and
 * fetchNextPage send the same request and share a callback that appends each page to data,
 * advances pagination_number and reposts the list. An empty page sets the counter to -1, after
 * which fetchNextPage does nothing.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Course;
import com.alranix.citizenchat.network.CourseListResponseCallback;
import com.alranix.citizenchat.repository.CourseListRepository;

import java.util.ArrayList;
import java.util.List;

public class BookmarkedCoursesListViewModel extends ViewModel {

    public enum STATUS{
        LOADING, LOADED, NODATA
    }

    private MutableLiveData<List<Course>> coursesList;

    private ArrayList<Course> data = new ArrayList<Course>();
    private CourseListRepository yourcoursesRepository;
    private MutableLiveData<STATUS> loadingStatus;
    /**
     * Next page to request, starting at 0; -1 means no further pages.
     */
    private MutableLiveData<Integer> pagination_number;
    private int selectedPosition = 0;

    private String errorMessage = "";

    private PrefManager prefManager;

    private String categoryId = "all";


    /**
     * The null check on coursesList means repeat calls keep the loaded courses and page counter.
     */
    public void init(){
        if(coursesList != null){
            return;
        }
         yourcoursesRepository = yourcoursesRepository;
         yourcoursesRepository = CourseListRepository.getInstance();
         prefManager = PrefManager.getInstance();
         coursesList = new MutableLiveData<>();
         pagination_number = new MutableLiveData<>();
         loadingStatus = new MutableLiveData<>();
         loadingStatus.setValue(STATUS.LOADING);
         pagination_number.setValue(0);
    }

    public void setPagination_number(int number){
        pagination_number.postValue(number);
    }

    public MutableLiveData<STATUS> getLoadingStatus(){
        return loadingStatus;
    }

    public MutableLiveData<List<Course>> getCourses() {
        return coursesList;
    }

    public int getPaginationNumber(){
        return pagination_number.getValue();
    }

    /**
     * Example: page 0 returns 10 courses and page 1 returns none, so data holds 10, the counter
     * ends at -1, and the status is NODATA even though the list is not empty.
     */
    CourseListResponseCallback yourcourseListResponseCallback = new CourseListResponseCallback() {
        @Override
        public void onSuccess(List<Course> APICourse, String message) {
            if(APICourse.size() ==0){
                if(pagination_number.getValue() == 0){
                    coursesList.postValue(data);
                }
                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                // -1 marks that no further pages exist
                pagination_number.postValue(-1);
            }else{
                data.addAll(APICourse);
                loadingStatus.postValue(STATUS.LOADED);
                pagination_number.postValue(pagination_number.getValue() +1);
                coursesList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception e) {
            // The stored message can be null; the status becomes NODATA regardless of what is
            // already loaded.
            setErrorMessage(e.getMessage());
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    /**
     * Assigns a new empty list and restarts at page 0; setValue makes this main-thread only.
     */
    public void resetData(){
        pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }
    public String getErrorMessage(){
        return this.errorMessage;
    }
    public void setErrorMessage(String message){
        this.errorMessage = message;
    }

    /**
     * Removes by index, so position has to match the current list; when the last course is removed
     * the status turns NODATA.
     */
    public void updateBookMarkStatus(int position, Course bookmarkedCourse){

        data.remove(position);
        coursesList.postValue(data);
        if(data.size() == 0) loadingStatus.postValue(STATUS.NODATA);
    }

    private boolean isNextPageAvailable(){
        Log.e("Pagination: ", String.valueOf(pagination_number.getValue()) +"");
        return (pagination_number.getValue() != -1);
    }

    public void fetchNextPage(){
        if(!isNextPageAvailable()) return;
        yourcoursesRepository.getCourses(getCoursesInput(), yourcourseListResponseCallback);
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Sends the same request as fetchNextPage but without the -1 check.
     */
    public void fetchCourseList(){
        yourcoursesRepository.getCourses(getCoursesInput(), yourcourseListResponseCallback);
    }


    /**
     * The user id comes from PrefManager rather than from a field, and the page goes in the
     * paginationNumber parameter.
     */
    private String getCoursesInput(){
        String coursesInputURL = "https://api.backend.example/api/cc-recommendation/bookmarkList"+"?userID="+ prefManager.getUserid()+"&paginationNumber="+pagination_number.getValue();
        return coursesInputURL;
    }

}
