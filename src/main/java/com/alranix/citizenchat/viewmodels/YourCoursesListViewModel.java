/*
 * Keeps a paged list of the current user's courses and exposes it, a loading status and the page
 * number as LiveData. fetchCourseList and fetchNextPage send the stored user id and page number to
 * the repository with yourcourseListResponseCallback. That callback appends each page to data,
 * posts it and adds one to the page number, or sets the number to -1 on an empty page so that
 * fetchNextPage stops. init must run before anything else, and resetData returns to page 0 for a
 * fresh load.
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

public class YourCoursesListViewModel extends ViewModel {

    private CourseListRepository yourcoursesRepository;
    private MutableLiveData<List<Course>> coursesList;
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<STATUS> loadingStatus;
    private ArrayList<Course> data = new ArrayList<>();
    private int selectedPosition = 0;
    private String errorMessage = "";
    private PrefManager prefManager;


    public enum STATUS
    {
        LOADING,
        LOADED,
        NODATA
    }

    public void init() {

        if (coursesList != null) {
            // already initialised
            return;
        }

        yourcoursesRepository = CourseListRepository.getInstance();
        prefManager = PrefManager.getInstance();
        coursesList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        // Starts as LOADING, so observers see that status before any response arrives.
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
    }


    public void setPagination_number(int number) {
        pagination_number.postValue(number);
    }

    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<Course>> getCourses() {
        return coursesList;
    }

    public int getPaginationNumber () {
        return pagination_number.getValue();
    }

    public void resetData() {
        pagination_number.setValue(0);
        // A new list is made rather than clearing the old one, so the list already posted to
        // coursesList is left untouched.
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }


    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    CourseListResponseCallback yourcourseListResponseCallback = new CourseListResponseCallback() {
        @Override
        public void onSuccess(List<Course> courses, String errorMessage) {

            if(courses.size() == 0)//no more data
            {
                // Only an empty first page posts data, giving observers an empty list; a later
                // empty page leaves the posted list as it was.
                if(pagination_number.getValue() == 0) {
                    coursesList.postValue(data);
                }
                setErrorMessage(errorMessage);
                loadingStatus.postValue(YourCoursesListViewModel.STATUS.NODATA);
                pagination_number.postValue(-1);
            }
            else
            {
                if(pagination_number.getValue() == 0) {
                    // On page 0, earlier items are dropped so that a reload does not duplicate
                    // them.
                    data.clear();
                }
                data.addAll(courses);
                loadingStatus.postValue(YourCoursesListViewModel.STATUS.LOADED);
                // Page numbers step by one: after page 0 loads, the next request sends pageNo=1.
                pagination_number.postValue(pagination_number.getValue() + 1);
                coursesList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception exception) {
            // The page number is kept on failure, so fetchNextPage retries the same page; the
            // exception message becomes the error text.
            if (pagination_number.getValue() == 0) {
                coursesList.postValue(data);
            }
            setErrorMessage(exception.getMessage());
            loadingStatus.postValue(YourCoursesListViewModel.STATUS.NODATA);
        }

    };

    private boolean isNextPageAvailable () {
        Log.e("Pagination: ", "" + pagination_number.getValue());
        return pagination_number.getValue() != -1;//once next page is not available set the pagination number -1
    }

    public void fetchNextPage() {
        if(!isNextPageAvailable()) {
            return;
        }
        yourcoursesRepository.getCourses(getCoursesInput(),yourcourseListResponseCallback);

    }

    /**
     * Unlike fetchNextPage, this sends a request even when the page number is -1.
     */
    public void fetchCourseList(){
        yourcoursesRepository.getCourses(getCoursesInput(),yourcourseListResponseCallback);
    }

    /**
     * The URL carries the current page number, so each fetch asks for the next page. Paging stops
     * after an empty response.
     */
    private String getCoursesInput() {
        return "https://backend.example/api/cc-recommendation/fetchUserCourses?userID=" + prefManager.getUserid() + "&pageNo=" + pagination_number.getValue();
    }

}
