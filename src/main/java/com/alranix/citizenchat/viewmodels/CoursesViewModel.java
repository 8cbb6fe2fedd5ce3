/*
 * Loads course categories in one request and publishes them as LiveData, with a
 * LOADING/LOADED/NODATA state. setFromFilter, called before init, chooses the request: without the
 * flag, a plain category list; with it, a category list for the given category name and the
 * current page number. init has no guard, so each call creates new LiveData objects and sends a
 * new request, and observers of the earlier objects get no further updates. Each successful
 * response replaces the list instead of adding to it.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.interfaces.CoursesCategoriesResponseCallBack;
import com.alranix.citizenchat.models.Coursescategory;
import com.alranix.citizenchat.models.Messages;
import com.alranix.citizenchat.repository.CoursesCategoryRepository;

import java.util.ArrayList;
import java.util.List;

public class CoursesViewModel extends ViewModel {


    String userID;
    private MutableLiveData<String> commentCountUpdated;
    String categoryName;

    public enum STATUS {
        LOADING,LOADED,NODATA
    }

    private ArrayList<Coursescategory> courseCategoryList = new ArrayList<>();
    private MutableLiveData<STATUS> loadingStatus;
    private CoursesCategoryRepository coursesCategoryRepository;
    private MutableLiveData<List<Coursescategory>> courseCategoriesLiveData;
    private MutableLiveData<Integer> pagination_number;
    private Messages selectedDailyMoment = null;
    /**
     * Checked by fetchNextPage before the page counter.
     */
    boolean isPaginationAvailable = true;
    private int selectedPosition=0;
    private String errorMessage = "";
    boolean filter = false;


    public boolean isPaginationAvailable() {
        return isPaginationAvailable;
    }

    /**
     * Must be called before init or getCategoryList, because the URL reads filter and categoryName
     * only when the request is built.
     */
    public void setFromFilter(boolean filter, String categoryName) {
        this.filter = filter;
        this.categoryName = categoryName;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * No guard against repeated calls: each call replaces all LiveData objects, sets page 0 and
     * LOADING, and requests the categories again.
     */
    public void init() {

        coursesCategoryRepository = CoursesCategoryRepository.getInstance();
        courseCategoriesLiveData = new MutableLiveData<>();
        loadingStatus=new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number=new MutableLiveData<>();
        pagination_number.setValue(0);
        commentCountUpdated = new MutableLiveData<>();
        getCategoryList();
    }

    private boolean isNextPageAvailable() {
        Log.e("Pagination: ", "" + String.valueOf(pagination_number.getValue()));
        // -1 marks that the last page has already been loaded
        if (pagination_number.getValue() != -1)
            return true;
        else
            return false;
    }

    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }


    public void fetchNextPage() {
        if(!isPaginationAvailable)
            return;
        if (!isNextPageAvailable()) {
            return;
        }
    }

    public void getCategoryList() {
        coursesCategoryRepository.getCoursesList(setServerUrlForCourseCategories(),coursesCategoriesResponseCallback);
    }

    public void setPaginationAvailable(boolean paginationAvailable) {
        isPaginationAvailable = paginationAvailable;
    }

    /**
     * On an empty response at page 0, it posts the empty list it received, sets NODATA and sets
     * the page to -1. On a non-empty response, it clears the backing list and then fills it, so 6
     * categories after an earlier 4 leave exactly 6, and the page advances by one.
     */
    CoursesCategoriesResponseCallBack coursesCategoriesResponseCallback=new CoursesCategoriesResponseCallBack() {
        @Override
        public void onSuccess(List<Coursescategory> courseCategories, String errorMessage) {
            if(courseCategories.size() ==0) {
                if(pagination_number.getValue()==0){
                    courseCategoriesLiveData.postValue(courseCategories);
                }
                setErrorMessage(errorMessage);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            }
            else {
                courseCategoryList.clear();
                courseCategoryList.addAll(courseCategories);
                loadingStatus.postValue(STATUS.LOADED);
                pagination_number.postValue(pagination_number.getValue()+1);
                courseCategoriesLiveData.postValue(courseCategoryList);
            }
        }
        @Override
        public void onFailure(Exception exception) {
            setErrorMessage(exception.getMessage());
            loadingStatus.postValue(STATUS.NODATA);
        }
    };



    /**
     * The callback fills whichever list the field holds when the response arrives, so the next
     * success fills this new list.
     */
    public void resetData() {
        pagination_number.setValue(0);
        courseCategoryList=new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public void setErrorMessage(String message){
        this.errorMessage = message;
    }
    public int getSelectedPosition() {
        return selectedPosition;
    }


    /**
     * The list is handed out typed as LiveData, so callers can observe it but cannot post to it.
     */
    public LiveData<List<Coursescategory>> getUserList() {
        return courseCategoriesLiveData;
    }

    private String commonUrl;
    /**
     * The unfiltered request has no parameters. The filtered one adds the category name without
     * encoding and the current page number. The result is kept in commonUrl and also returned.
     */
    private String setServerUrlForCourseCategories() {
        if (!filter)
            commonUrl = "http://shop-backend.example/syt/coursecategory/list?";
        else
            commonUrl = "http://shop-backend.example/syt/product/categorylist?categoryId=" + categoryName +
                    "&pageNumber="+String.valueOf(pagination_number.getValue());

        return commonUrl;
    }
}
