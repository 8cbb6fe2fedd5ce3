/*
 * Project-only version of hashtag suggestion. Input of exactly "#" asks for a fixed project
 * hashtag list with no page number. Any other input searches project hashtags with a page number.
 * initiateApiCall resets to page 0 and fetches, and fetchNextPage asks for the current page unless
 * it is -1. Every successful response replaces the shown list and advances the page, even when it
 * is empty.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.interfaces.TopTrendingHashListResponseCallback;
import com.alranix.citizenchat.models.TrendingHashTagModel;
import com.alranix.citizenchat.repository.AutoSuggestHashRepository;

import java.util.ArrayList;
import java.util.List;

public class AutoSuggestProjectsHashViewModel  extends ViewModel {
    private String hashTagEntered;
    private MutableLiveData<List<TrendingHashTagModel>> mTrendingHashTagsMutableLiveData;
    private AutoSuggestHashRepository autoSuggestHashRepository;
    private MutableLiveData<Integer> pagination_number;
    private ArrayList<TrendingHashTagModel> data = new ArrayList<>() ;

    /**
     * Throws NullPointerException if called before init.
     */
    public int getPaginationNumber(){
        return pagination_number.getValue();
    }

    public void init(){
        // Has no guard against a second call, so a repeated init swaps in new LiveData and resets
        // the page to 0.
        autoSuggestHashRepository = AutoSuggestHashRepository.getInstance();
        mTrendingHashTagsMutableLiveData = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        pagination_number.setValue(0);
    }

    private boolean isNextPageAvailable(){
        Log.e("Pagination: ",""+String.valueOf(pagination_number.getValue()));
        return pagination_number.getValue()==-1? false:true; //if -1 no next page else next page available
    }

    /**
     * Always uses the search URL, with every "#" removed.
     */
    public void fetchNextPage(){
        if (!isNextPageAvailable()){
            return;
        }

        autoSuggestHashRepository.getAutoSuggestedTags(setServerUrlForTrendingHashTags().replace("#", ""),topTrendingHashListResponseCallback);
    }

    public void initiateApiCall(String hashTagEntered) {
        setHashTagEntered(hashTagEntered);


        pagination_number.setValue(0);
        // A bare "#" asks for the fixed project list; any other text, including empty text, goes
        // to the search URL.
        if (hashTagEntered.length() == 1 && hashTagEntered.equals("#")) {
            autoSuggestHashRepository.getAutoSuggestedTags(setServerUrlForTopTrendingHashTags().replace("#", ""),topTrendingHashListResponseCallback);
        } else {
            autoSuggestHashRepository.getAutoSuggestedTags(setServerUrlForTrendingHashTags().replace("#", ""),topTrendingHashListResponseCallback);

        }

    }

    public void setHashTagEntered(String hashTagEntered) {

        this.hashTagEntered = hashTagEntered;
    }

    public String getHashTagEntered() {
        return hashTagEntered;
    }

    public LiveData<List<TrendingHashTagModel>> getTendingHashes(){
        return mTrendingHashTagsMutableLiveData;
    }

    TopTrendingHashListResponseCallback topTrendingHashListResponseCallback = new TopTrendingHashListResponseCallback() {

        @Override
        public void onSuccess(List<TrendingHashTagModel> hashTagList, String message) {
            // An empty response also clears and posts the list, so the shown suggestions
            // disappear.
            data.clear();
            data.addAll(hashTagList);
            // For example, initiateApiCall("#city") sets page 0; a successful response moves it to
            // 1, so fetchNextPage then asks for paginationNumber=1.
            pagination_number.postValue(pagination_number.getValue()+1);
            mTrendingHashTagsMutableLiveData.postValue(data);
        }

        @Override
        public void onFailure(Exception error) {

        }
    };

    private String setServerUrlForTrendingHashTags(){
        return "https://api.backend.example/api/cc-user/autoSearchProjectHashTags?hashTagName="+getHashTagEntered()+"&paginationNumber="+getPaginationNumber();
    }
    private String setServerUrlForTopTrendingHashTags(){
        // Carries no page parameter, so the page number has no effect on this request.
        return "https://api.backend.example/api/cc-user/getProjectHashTagList";
    }


}
