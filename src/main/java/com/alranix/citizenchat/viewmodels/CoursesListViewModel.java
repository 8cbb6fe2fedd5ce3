/*
 * Keeps a paged list of courses for one category and exposes it to a screen as LiveData, together
 * with a LOADING/LOADED/NODATA state and a page counter. init must run first. It creates the
 * LiveData objects, sets the page to 0 and the state to LOADING, and does nothing on later calls.
 * fetchCourseList and fetchNextPage build a request from the category, the stored user id and the
 * current page, then hand it to the shared repository. The callback appends each non-empty page to
 * one backing list and advances the page, or sets the page to -1 on an empty page.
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

public class CoursesListViewModel extends ViewModel {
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
     * Returning when coursesList already exists means repeated calls keep the loaded pages, the
     * page counter and the state instead of starting over.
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

    /**
     * postValue applies the value later on the main thread, so a getPaginationNumber call made
     * right after this can still return the old number.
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

    /**
     * Holds 0 after init, the next page to request after each non-empty page, or -1 once an empty
     * page has arrived.
     */
    public int getPaginationNumber(){
        return pagination_number.getValue();
    }

    /**
     * Starts again from page 0 with a new empty backing list, but posts nothing. Observers keep
     * showing the old list until the next fetch posts the new one.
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
     * position must be a valid index in the backing list, or List.set throws
     * IndexOutOfBoundsException.
     */
    public void updateBookMarkStatus(int position, Course model) {
        data.set(position, model);
        coursesList.postValue(data);
    }

    /**
     * Any exception, such as one from a position outside the list, is caught and printed, and
     * nothing is posted.
     */
    public void increaseViews(int position){
        try {
            Course model = data.get(position);
            model.setCourseViewCount(model.getCourseViewCount() + 1);
            data.set(position, model);
            coursesList.postValue(data);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * This method catches nothing, so an out-of-range position throws to the caller, unlike
     * increaseViews.
     */
    public void increaseSubscriptions(int position){
        Course model = data.get(position);
        model.setSubscriptionCount(model.getSubscriptionCount() + 1);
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
     * Requests whatever page number is currently held, so it sends nothing only after an empty
     * page has set it to -1.
     */
    public void fetchNextPage() {
        if (!isNextPageAvailable()) {
            return;
        }
        yourcoursesRepository.getCourses(getCoursesInput(), yourcourseListResponseCallback);
    }

    /**
     * Both fetch methods use this callback. A page of 10 courses followed by a page of 5 gives a
     * 15-item list and a page counter of 2. An empty first page still posts the empty list, so
     * observers can show an empty screen.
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
     * The category id goes into the query as stored, without encoding, followed by the user id
     * from PrefManager and the current page number.
     */
    private String getCoursesInput() {
        String url = "https://backend.example/api/cc-recommendation/course/list?categoryId=" + categoryId + "&userID=" + prefManager.getUserid() + "&pageNo=" + pagination_number.getValue();

        return url;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Unlike fetchNextPage, this sends a request even when the page is -1.
     */
    public void fetchCourseList() {
        yourcoursesRepository.getCourses(getCoursesInput(), yourcourseListResponseCallback);
    }
}
