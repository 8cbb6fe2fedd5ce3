/*
 * Loads hashtag lists from one of three endpoints chosen by a source string and publishes them as
 * LiveData. initiateApiCall stores the source and starts the first request, and fetchNextPage
 * repeats the request for that same source until pageNumber becomes -1. The shared callback
 * appends each non-empty result to data, posts it and moves pageNumber forward. init must run
 * first so that the repository and the LiveData exist.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.interfaces.TopTrendingHashListResponseCallback;
import com.alranix.citizenchat.models.TrendingHashTagModel;
import com.alranix.citizenchat.repository.TrendingHashTagsRepository;

import java.util.ArrayList;
import java.util.List;

public class TrendingHashesViewModel extends ViewModel {

    private TrendingHashTagsRepository trendingHashTagsRepository;
    private MutableLiveData<List<TrendingHashTagModel>> mTrendingHashTagsMutableLiveData;
    private ArrayList<TrendingHashTagModel> data = new ArrayList<>();
    private MutableLiveData<Integer> pageNumber = new MutableLiveData<>();
    /**
     * Source string from the last initiateApiCall; fetchNextPage reuses it, so with no earlier
     * call it stays empty and the page-numbered URL is used.
     */
    String isFrom = "";

    public void init() {
        trendingHashTagsRepository = TrendingHashTagsRepository.getInstance();
        mTrendingHashTagsMutableLiveData = new MutableLiveData<>();
        // init has no early return, so each call resets pageNumber to 0 and replaces the LiveData,
        // while data keeps its earlier items.
        pageNumber.setValue(0);
    }

    TopTrendingHashListResponseCallback topTrendingHashListResponseCallback = new TopTrendingHashListResponseCallback() {
        @Override
        public void onSuccess(List<TrendingHashTagModel> trendingHashTagModels, String errorMessage) {
            if(trendingHashTagModels.size() == 0)//no more data
            {
                if(pageNumber.getValue() == 0) {
                    // On an empty first page, the received empty list itself is posted rather than
                    // data.
                    mTrendingHashTagsMutableLiveData.postValue(trendingHashTagModels);
                }
                pageNumber.postValue(-1);
            }
            else
            {

                // Items are appended even for page 0; nothing clears data here.
                data.addAll(trendingHashTagModels);
                // For the default source, page 2 becomes 3, so the next URL ends in PageNo=3.
                pageNumber.postValue("PROJECTS".equals(isFrom) || "HEALTH".equals(isFrom) ? -1 : pageNumber.getValue() + 1);
                mTrendingHashTagsMutableLiveData.postValue(data);

            }
        }

        @Override
        public void onFailure(Exception exception) {
            // pageNumber is left unchanged, so the next fetchNextPage repeats the same page.
            if(pageNumber.getValue() == 0) {
                mTrendingHashTagsMutableLiveData.postValue(data);
            }
        }
    };

    public void initiateApiCall(String isFrom) {
        Log.e("TRENDING",isFrom);
        this.isFrom = isFrom;
        trendingHashTagsRepository.getTrending(setServerUrlForTrendingHashTags(isFrom),topTrendingHashListResponseCallback);
    }

    public void fetchNextPage() {
        if(!isNextPageAvailable()) {
            return;
        }
        trendingHashTagsRepository.getTrending(setServerUrlForTrendingHashTags(isFrom),topTrendingHashListResponseCallback);
    }

    private boolean isNextPageAvailable () {
        Log.e("Pagination: ", "" + pageNumber.getValue());
        return pageNumber.getValue() != -1;//once next page is not available set the pagination number -1
    }

    public LiveData<List<TrendingHashTagModel>> getTendingHashes() {
        return mTrendingHashTagsMutableLiveData;
    }

    /**
     * isFrom must not be null. Only the default URL carries the page number, so PROJECTS and
     * HEALTH stop paging after their first non-empty response.
     */
    private String setServerUrlForTrendingHashTags(String isFrom){
        if (isFrom.equals("PROJECTS"))
            return  "https://backend.example/api/cc-user/getProjectHashTagList";
        else if (isFrom.equals("HEALTH")){
            return "https://backend.example/api/cc-user/health/gethashTagList";
        } else {
            return "https://backend.example/api/cc-user/gethashTagListWithPageNo?PageNo="+ pageNumber.getValue();
        }
    }
}
