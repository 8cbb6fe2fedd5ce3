/*
 * Loads music categories page by page and exposes them as LiveData. init must run before anything
 * else, because it creates the repository handles and the page counter, which starts at 0. Each
 * fetch builds a URL from the current page. The shared callback then appends the results to data
 * and advances the page. When a page comes back empty, it sets the counter to -1, which makes
 * fetchNextPage do nothing.
 */
package com.alranix.citizenchat.tiktok.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.tiktok.musicfiles.model.MusicCategory;
import com.alranix.citizenchat.tiktok.network.MusicCategoryListResponseCallback;
import com.alranix.citizenchat.tiktok.repository.MusicRepository;

import java.util.ArrayList;
import java.util.List;

public class CategoryListViewModel extends ViewModel {

    /**
     * 0 means the first page, a positive value is the next page to request, and -1 means the end
     * was reached.
     */
    private MutableLiveData<Integer> pagination_number;
    private MusicRepository musicRepository;
    private MutableLiveData<List<MusicCategory>> musicList;
    private ArrayList<MusicCategory> data = new ArrayList<>();
    private String errorMessage = "";
    private PrefManager prefManager;

    public void init() {
        // Repeat calls return early, so loaded categories and the page counter survive a second
        // init.
        if (musicList != null) {
            return;
        }
        musicRepository = MusicRepository.getInstance();
        prefManager = PrefManager.getInstance();
        musicList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        pagination_number.setValue(0);
    }

    public int getPaginationNumber() {
        return pagination_number.getValue();
    }

    public MutableLiveData<List<MusicCategory>> getCategoryList() {
        return musicList;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Example: page 0 returns 5 categories, so data is cleared and becomes "All" plus those 5, and
     * the counter goes to 1, so the next URL asks for pageNO=1. The counter is read with getValue
     * but changed with postValue, so the new number applies only after the main thread processes
     * the post.
     */
    MusicCategoryListResponseCallback musicListResponseCallback = new MusicCategoryListResponseCallback() {
        @Override
        public void onSuccess(List<MusicCategory> musicList, String message) {
            MusicCategory files = new MusicCategory();
            files.setCategoryName("All");
            files.setCategoryID("all");
            if (musicList.size() == 0) {
                if (pagination_number.getValue() == 0) {
                    data.add(files);
                    // The same data list object is posted each time, not a copy.
                    CategoryListViewModel.this.musicList.postValue(data);
                }
                setErrorMessage(message);
                // From here on fetchNextPage returns without requesting, until something sets the
                // counter again.
                pagination_number.postValue(-1);
            } else {
                if (pagination_number.getValue() == 0) {
                    data.clear();
                    data.add(files);
                }
                data.addAll(musicList);
                pagination_number.postValue(pagination_number.getValue() + 1);
                CategoryListViewModel.this.musicList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception exception) {

        }
    };

    private boolean isNextPageAvailable() {
        Log.e("Pagination: ", "" + String.valueOf(pagination_number.getValue()));
        if (pagination_number.getValue() == -1) {
            return false;
        }
        return true;
    }

    public void fetchNextPage() {
        if (!isNextPageAvailable()) {
            return;
        }
        musicRepository.getMusicCategoryies(getmusiccategoriesInput(), musicListResponseCallback);
    }

    /**
     * Unlike fetchNextPage, this skips the -1 check and requests whatever page the counter holds,
     * including -1.
     */
    public void fetchmusiccategoryList() {
        musicRepository.getMusicCategoryies(getmusiccategoriesInput(), musicListResponseCallback);
    }

    private String getmusiccategoriesInput() {
        return "https://backend.example/api/cc-admin/audio/category/list?pageNO=" + String.valueOf(pagination_number.getValue());
    }
}
