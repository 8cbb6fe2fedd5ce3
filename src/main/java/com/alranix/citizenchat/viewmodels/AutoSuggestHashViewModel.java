/*
 * Fetches hashtag suggestions for what the user types. Input of exactly "#" uses a paged
 * top-trending list. Any other input uses a search endpoint for projects, health or general posts,
 * picked by two flags. initiateApiCall resets to page 0 and fetches, and fetchNextPage fetches the
 * current page unless it is -1. The shared callback replaces the shown list with each non-empty
 * page and advances the page number. All "#" are removed from every URL before the repository
 * call.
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

public class AutoSuggestHashViewModel  extends ViewModel {
    private String hashTagEntered;
    private MutableLiveData<List<TrendingHashTagModel>> mTrendingHashTagsMutableLiveData;
    private AutoSuggestHashRepository autoSuggestHashRepository;
    private MutableLiveData<Integer> pagination_number;
    private ArrayList<TrendingHashTagModel> data = new ArrayList<>() ;
    private boolean isFromProjects;
    private boolean isFromHealth;
    /**
     * Throws NullPointerException if called before init.
     */
    public int getPaginationNumber(){
        return pagination_number.getValue();
    }

    public void init(){
        // There is no guard here, so calling init again makes new LiveData that observers of the
        // old instance will not see.
        autoSuggestHashRepository = AutoSuggestHashRepository.getInstance();
        mTrendingHashTagsMutableLiveData = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        pagination_number.setValue(0);
    }

    private boolean isNextPageAvailable(){
        Log.e("Pagination: ",""+String.valueOf(pagination_number.getValue()));
        return pagination_number.getValue()==-1? false:true; //if -1 no next page else next page available
    }

    public void setIsFromProjects(boolean isFromProjects) {
        // Each setter clears the other flag, so at most one is true; setIsFromProjects(false)
        // leaves the general search in use.
        this.isFromHealth = false;
        this.isFromProjects = isFromProjects;
    }

    public void setIsFromHealth(boolean isFromHealth) {
        this.isFromProjects = false;
        this.isFromHealth = isFromHealth;
    }

    public void fetchNextPage(){
        if (!isNextPageAvailable()){
            return;
        }

        // Uses equals, so a null entered text takes the search branch here, while initiateApiCall
        // would throw on null.
        if ("#".equals(getHashTagEntered())) {
            // For example, the entered text "#vote" on page 0 with no flag set becomes the general
            // search with hashTagName=vote&paginationNumber=0.
            autoSuggestHashRepository.getAutoSuggestedTags(setServerUrlForTopTrendingHashTags().replace("#", ""),topTrendingHashListResponseCallback);
        } else {
            autoSuggestHashRepository.getAutoSuggestedTags(setServerUrlForTrendingHashTags().replace("#", ""),topTrendingHashListResponseCallback);
        }
    }

    public void initiateApiCall(String hashTagEntered) {
        setHashTagEntered(hashTagEntered);


        // setValue applies at once, so the URL built below carries page 0.
        pagination_number.setValue(0);
        if (hashTagEntered.length() == 1 && hashTagEntered.equals("#")) {
            autoSuggestHashRepository.getAutoSuggestedTags(setServerUrlForTopTrendingHashTags().replace("#", ""),topTrendingHashListResponseCallback);

        } else {
            autoSuggestHashRepository.getAutoSuggestedTags(setServerUrlForTrendingHashTags().replace("#", ""),topTrendingHashListResponseCallback);
        }
    }
    public void initiateApiCallPostPage(String hashTagEntered) {
        setHashTagEntered(hashTagEntered);
        pagination_number.setValue(0);
        // Only text longer than one character starts a request, so a bare "#" or empty text
        // fetches nothing and the top-trending list is never used here.
        if (hashTagEntered.length() > 1) {
            autoSuggestHashRepository.getAutoSuggestedTags(setServerUrlForTrendingHashTags().replace("#", ""), topTrendingHashListResponseCallback);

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
            // An empty page is ignored, so the previous suggestions stay visible and the page
            // number does not move.
            if (hashTagList.size()>0){
                // Clearing first means each page replaces the shown suggestions rather than adding
                // to them.
                data.clear();
                data.addAll(hashTagList);
                pagination_number.postValue(pagination_number.getValue()+1);
                mTrendingHashTagsMutableLiveData.postValue(data);

            }

        }

        // Failures are ignored; the list and page number stay as they were.
        @Override
        public void onFailure(Exception error) {

        }
    };

    private String setServerUrlForTrendingHashTags(){
        String url;
        // Projects is checked first, so it wins if both flags were ever true.
        if (isFromProjects){
            url = "https://api.backend.example/api/cc-user/autoSearchProjectHashTags?hashTagName="+getHashTagEntered()+"&paginationNumber="+getPaginationNumber();
        }else if (isFromHealth){
            url = "https://api.backend.example/api/cc-user/health/autoSearchHashtags?hashTagName="+getHashTagEntered()+"&paginationNumber="+getPaginationNumber();
        }else {
            url = "https://api.backend.example/api/cc-user/autoSearchHashtags?hashTagName="+getHashTagEntered()+"&paginationNumber="+getPaginationNumber();
        }
        return url;
    }
    private String setServerUrlForTopTrendingHashTags(){
        String PAGINATION_NO = "PageNo";
            // The top-trending list is paged through the PageNo parameter, not paginationNumber.
            return "https://api.backend.example/api/cc-user/gethashTagListWithPageNo?"+PAGINATION_NO
                +"="+String.valueOf(pagination_number.getValue());
        }


}
