/*
 * Keeps a paged list of blogs for one user and updates it locally after views, edits and
 * deletions. init creates the LiveData only once; later calls return early, so state survives
 * repeated calls. fetchBlogsList and fetchNextPage both build a URL from userID and
 * pagination_number and share one callback, which appends each page to data and reposts it through
 * blogsList.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Blog;
import com.alranix.citizenchat.network.BlogsListResponseCallback;
import com.alranix.citizenchat.repository.BlogsListRepository;

import java.util.ArrayList;
import java.util.List;

public class BlogsListViewModel extends ViewModel {

    public enum STATUS{
        LOADING, LOADED, NODATA
    }

    private MutableLiveData<List<Blog>> blogsList;
    /**
     * Index of the blog most recently replaced by updateBlog.
     */
    private MutableLiveData<Integer> updateIndex;

    private ArrayList<Blog> data = new ArrayList<Blog>();
    private BlogsListRepository blogsRepository;
    private MutableLiveData<STATUS> loadingStatus;
    /**
     * Next page to request, starting at 0; -1 marks that the server has run out of pages.
     */
    private MutableLiveData<Integer> pagination_number;
    private int selectedPosition = 0;

    private String errorMessage = "";

    private PrefManager prefManager;

    private String userID;

    private String categoryId = "all";


    /**
     * The null check on blogsList makes repeat calls keep the existing list and page counter.
     */
    public void init(){
        if(blogsList != null){
            return;
        }
         blogsRepository = blogsRepository;
         blogsRepository = BlogsListRepository.getInstance();
         prefManager = PrefManager.getInstance();
         blogsList = new MutableLiveData<>();
         pagination_number = new MutableLiveData<>();
         updateIndex = new MutableLiveData<>();
         loadingStatus = new MutableLiveData<>();
         loadingStatus.setValue(STATUS.LOADING);
         pagination_number.setValue(0);
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setPagination_number(int number){
        pagination_number.postValue(number);
    }

    public MutableLiveData<STATUS> getLoadingStatus(){
        return loadingStatus;
    }

    public MutableLiveData<List<Blog>> getBlogsList() {
        return blogsList;
    }

    public int getPaginationNumber(){
        return pagination_number.getValue();
    }

    public MutableLiveData<Integer> getUpdateIndex() {
        return updateIndex;
    }

    public void setUpdateIndex(MutableLiveData<Integer> updateIndex) {
        this.updateIndex = updateIndex;
    }

    /**
     * Example: after pages 0 and 1 return blogs the counter is 2, and an empty page 2 sets it to
     * -1 and the status to NODATA. Page 0 does not clear data here, so a fresh load depends on
     * resetData having swapped in an empty list.
     */
    BlogsListResponseCallback yourcourseListResponseCallback = new BlogsListResponseCallback() {
        @Override
        public void onSuccess(List<Blog> APICourse, String message) {
            if(APICourse.size() ==0){
                if(pagination_number.getValue() == 0){
                    blogsList.postValue(data);
                }
                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                // -1 marks that no further pages exist
                pagination_number.postValue(-1);
            }else{
                data.addAll(APICourse);
                loadingStatus.postValue(STATUS.LOADED);
                pagination_number.postValue(pagination_number.getValue() +1);
                blogsList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception e) {
            // Handles a null exception or a null message; the status becomes NODATA even when
            // earlier pages are on screen.
            setErrorMessage(e != null && e.getMessage() != null ? e.getMessage() : "");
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
     * Adds one to the view count in place and reposts the list; a position out of range throws
     * inside the try and is only printed.
     */
    public void increaseViews(int position){
        try{
            Blog blog = data.get(position);
            blog.setBlogViewCount(blog.getBlogViewCount() + 1L);
            data.set(position, blog);
            blogsList.postValue(data);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void deleteBlog(Blog blog){
        try{
            // Delete and update both find the entry through equals, so the Blog passed in must
            // equal the stored one; a result of -1 leaves the list unchanged.
            int position = getBlogPosition(blog);
            if(position != -1){
                data.remove(position);
                blogsList.postValue(data);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void updateBlog(Blog blog){
        try{
            int position = getBlogPosition(blog);
            if(position != -1){
                data.set(position, blog);
                // updateIndex is posted before the list, so an observer gets the changed row's
                // index along with the new list.
                updateIndex.postValue(position);
                blogsList.postValue(data);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public int getBlogPosition(Blog searchBlog){
        int position = data.indexOf(searchBlog);
        return position;
    }

    private boolean isNextPageAvailable(){
        Log.e("Pagination: ", String.valueOf(pagination_number.getValue()) +"");
        return (pagination_number.getValue() != -1);
    }

    public void fetchNextPage(){
        if(!isNextPageAvailable()) return;
        blogsRepository.getBlogs(getCoursesInput(), yourcourseListResponseCallback);
    }

    /**
     * Skips the -1 check that fetchNextPage makes and requests whatever page the counter holds,
     * such as page 0 right after resetData.
     */
    public void fetchBlogsList(){
        blogsRepository.getBlogs(getCoursesInput(), yourcourseListResponseCallback);
    }


    /**
     * userID has to be set through setUserID before fetching, otherwise the URL carries the text
     * null.
     */
    private String getCoursesInput(){
        String coursesInputURL = "https://api.backend.example/api/cc-user/blog/list"+"?userID="+ userID +"&pageNo="+pagination_number.getValue();
        return coursesInputURL;
    }

}
