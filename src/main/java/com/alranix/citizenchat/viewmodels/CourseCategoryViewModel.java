/*
 * Loads course categories from one fixed endpoint and exposes them through LiveData, with an added
 * "All" entry first. Unlike init in the other list models, init here only prepares state, so the
 * caller must call fetchCourseList. Each non-empty response replaces the list rather than
 * appending to it. The cursor is not advanced on success; it stays 0 unless an empty response sets
 * it to -1 or setPagination_number changes it.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.CourseCategoryModel;
import com.alranix.citizenchat.network.CourseCategoryResponseCallback;
import com.alranix.citizenchat.repository.CourseCategoryRepository;

import java.util.ArrayList;
import java.util.List;

public class CourseCategoryViewModel extends ViewModel {
    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<List<CourseCategoryModel>> categoryList;
    private MutableLiveData<Integer> pagination_number;
    private ArrayList<CourseCategoryModel> data = new ArrayList<CourseCategoryModel>();
    private int selectedPosition = 0;
    private String errorMessage = "";

    private CourseCategoryRepository courseCategoryRepository;
    private PrefManager prefManager;


    public void init(){
        if (categoryList != null){
            return;
        }
        courseCategoryRepository = CourseCategoryRepository.getInstance();;
        prefManager = PrefManager.getInstance();
        categoryList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        // setValue here requires init to run on the main thread.
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);

    }

    public void setPagination_number(int number){
        pagination_number.postValue(number);
    }
    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<CourseCategoryModel>> getCourses() {
        return categoryList;
    }

    public  enum STATUS{
        LOADING, LOADED, NODATA
    }

    public int getPaginationNumber() {
        return pagination_number.getValue();
    }

    public void resetData(){
        pagination_number.setValue(0);
        data = new ArrayList<CourseCategoryModel>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    CourseCategoryResponseCallback courseCategoryResponseCallback = new CourseCategoryResponseCallback() {
        @Override
        public void onSuccess(List<CourseCategoryModel> courseList, String message) {
            if (courseList.size() == 0){
                // An empty first response still posts the empty list so observers can show no
                // categories. The -1 cursor stops fetchNextPage.
                if (pagination_number.getValue() == 0){
                    categoryList.postValue(data);
                }
                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);

            }else {
                // First page gets a leading "All" category entry
                if (pagination_number.getValue() == 0){
                    CourseCategoryModel courseCategoryModel = new CourseCategoryModel();
                    courseCategoryModel.setCategoryId("all");
                    courseCategoryModel.setCategoryName("All");
                    courseList.add(0,courseCategoryModel);
                }
                // Clearing the list before adding stops repeated fetches from duplicating
                // categories. The same list instance is posted each time.
                data.clear();
                data.addAll(courseList);
                loadingStatus.postValue(STATUS.LOADED);
                categoryList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception exception) {
            setErrorMessage(exception.getMessage());
            // The current list is posted even on failure, so observers still get a value, possibly
            // an empty one, alongside NODATA.
            categoryList.postValue(data);
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    private boolean isNextPageAvailable(){
        Log.e("Pagination: ",""+String.valueOf(pagination_number.getValue()));
        return !(pagination_number.getValue() == -1);
    }


    public void fetchNextPage(){
        if (!isNextPageAvailable()){
            return;
        }
        // Requests the same fixed URL as fetchCourseList; the only difference is that this call is
        // skipped once the cursor is -1.
        courseCategoryRepository.getCourseCategory(getCoursesInput(), courseCategoryResponseCallback);
    }

    public void fetchCourseList(){
        courseCategoryRepository.getCourseCategory(getCoursesInput(), courseCategoryResponseCallback);
    }

    private String getCoursesInput(){
        // Carries no page or user parameter, so every request returns the same category list.
        return "https://backend.example/api/cc-recommendation/coursecategory/list";
    }


}
