/*
 * Keeps a paged list of courses found by a title search and exposes it as LiveData, with the same
 * LOADING/LOADED/NODATA state and page counter as the category list. After init, the caller sets
 * the search text and calls fetchCourseList or fetchNextPage. Each request carries the URL-encoded
 * text, the stored user id and the current page. The callback appends each non-empty page to one
 * backing list and advances the page, or sets the page to -1 on an empty page. Without resetData,
 * results for a new search are added after the old ones and paging continues from the old page
 * number.
 */
package com.alranix.citizenchat.viewmodels;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Course;
import com.alranix.citizenchat.network.CourseListResponseCallback;
import com.alranix.citizenchat.repository.CourseListRepository;

import java.util.ArrayList;
import java.util.List;

public class CoursesSearchViewModel extends ViewModel {
    public enum STATUS{
        LOADING,LOADED,NODATA
    }
    private MutableLiveData<STATUS> loadingStatus;
    private CourseListRepository yourcoursesRepository;
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<List<Course>> coursesList;
    private ArrayList<Course> data=new ArrayList<>();
    private int selectedPosition=0;
    private String errorMessage = "";
    private PrefManager prefManager;
    private String categoryId = "all";
    /**
     * Read each time a request URL is built, so a change affects only the next fetch and not pages
     * already in the list.
     */
    private String searchString = "";

    /**
     * Only the first call creates the LiveData objects and sets page 0 and LOADING; later calls
     * return at once.
     */
    public void init() {
        if (coursesList != null) {
            return;
        }
        yourcoursesRepository = CourseListRepository.getInstance();
        prefManager = PrefManager.getInstance();
        coursesList = new MutableLiveData<>();
        pagination_number=new MutableLiveData<>();
        loadingStatus=new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    /**
     * Uses postValue, so the new number is applied later on the main thread, not immediately.
     */
    public void setPagination_number(int d){
        pagination_number.postValue(d);
    }
    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }


    public MutableLiveData<List<Course>> getCourses() {
        return coursesList;
    }

    public int getPaginationNumber(){
        return pagination_number.getValue();
    }

    /**
     * Clears paging state before a new search: page 0, a new empty backing list and LOADING.
     * Observers keep the old list until the next response posts.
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

    /**
     * position must index an existing entry in the backing list, or List.set throws.
     */
    public void updateBookMarkStatus(int position, Course model) {
        data.set(position, model);
        coursesList.postValue(data);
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
     * Once an empty page has set the counter to -1, this sends nothing until resetData sets it
     * back to 0.
     */
    public void fetchNextPage() {
        if (!isNextPageAvailable()) {
            return;
        }
        yourcoursesRepository.getCourses(getCoursesInput(), yourcourseListResponseCallback);
    }

    /**
     * A page of 20 results followed by an empty page leaves 20 items, the state NODATA and the
     * page counter -1. An empty first page still posts the empty list, so observers can show that
     * nothing matched.
     */
    CourseListResponseCallback yourcourseListResponseCallback=new CourseListResponseCallback() {
        @Override
        public void onSuccess(List<Course> courses, String errorMessage) {
            if (courses.size() == 0) {
                if(pagination_number.getValue()==0){
                    coursesList.postValue(data);
                }
                setErrorMessage(errorMessage);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            } else {
                data.addAll(courses);
                loadingStatus.postValue(STATUS.LOADED);
                pagination_number.postValue(pagination_number.getValue() + 1);
                coursesList.postValue(data);
            }
        }
        @Override
        public void onFailure(Exception exception) {
            if(pagination_number.getValue()==0){
                coursesList.postValue(data);
            }
            setErrorMessage(exception.getMessage());
            loadingStatus.postValue(STATUS.NODATA);
        }
    };
    /**
     * Uri.encode escapes reserved characters, so a search for "a&b" is sent as "a%26b" and cannot
     * start another query parameter.
     */
    private String getCoursesInput() {
        String url = "https://backend.example/api/cc-recommendation/course/search/title?course=" + Uri.encode(getSearchString()) + "&userID=" + prefManager.getUserid() + "&pageNo=" + pagination_number.getValue();

        return url;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Sends the request even after the page counter has reached -1.
     */
    public void fetchCourseList() {
        yourcoursesRepository.getCourses(getCoursesInput(), yourcourseListResponseCallback);
    }
}
