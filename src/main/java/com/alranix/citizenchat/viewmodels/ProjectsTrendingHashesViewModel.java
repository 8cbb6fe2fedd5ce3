/*
 * Loads the list of trending project hashtags for each initiateApiCall and exposes it as read-only
 * LiveData. init() must run first to create the repository and the LiveData, and the response
 * callback appends each result to one shared list before posting it.
 */
package com.alranix.citizenchat.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.interfaces.TopTrendingHashListResponseCallback;
import com.alranix.citizenchat.models.TrendingHashTagModel;
import com.alranix.citizenchat.repository.TrendingHashTagsRepository;

import java.util.ArrayList;
import java.util.List;

public class ProjectsTrendingHashesViewModel extends ViewModel {

    private MutableLiveData<List<TrendingHashTagModel>> mTrendingHashTagsMutableLiveData;
    private TrendingHashTagsRepository trendingHashTagsRepository;
    /**
     * Results build up here: entries from repeated calls are added after earlier ones rather than
     * replacing them.
     */
    private ArrayList<TrendingHashTagModel> data = new ArrayList<>();

    public ProjectsTrendingHashesViewModel() {

    }

    /**
     * There is no early return, so a second call creates a new LiveData, and observers of the
     * previous one receive no more updates.
     */
    public void init() {
        trendingHashTagsRepository = TrendingHashTagsRepository.getInstance();
        mTrendingHashTagsMutableLiveData = new MutableLiveData<>();

    }

    public void initiateApiCall() {
        trendingHashTagsRepository.getTrending(setServerUrlForTrendingHashTags(), topTrendingHashListResponseCallback);
    }

    public LiveData<List<TrendingHashTagModel>> getTendingHashes() {
        return mTrendingHashTagsMutableLiveData;
    }

    TopTrendingHashListResponseCallback topTrendingHashListResponseCallback = new TopTrendingHashListResponseCallback() {
        @Override
        public void onSuccess(List<TrendingHashTagModel> mTrendingHashTagList, String msg) {
            data.addAll(mTrendingHashTagList);
            mTrendingHashTagsMutableLiveData.postValue(data);
        }

        // Failures are ignored, and the LiveData keeps its last value.
        @Override
        public void onFailure(Exception e) {
        }
    };

    private String setServerUrlForTrendingHashTags() {
        String url = "https://backend.example/api/cc-user/getProjectHashTagList";

        return url;
    }
}
