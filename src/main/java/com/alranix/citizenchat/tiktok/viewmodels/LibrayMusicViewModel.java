/*
 * Loads audio page by page into LiveData: all audio when the category is "all", one category's
 * audio otherwise, or audio matching a search name. init creates the state. fetchAllMusicFiles or
 * fetchMusicListByName records the request kind, and fetchNextPage repeats it for the current
 * page. The shared callback appends each page to data, advances the counter and posts LOADED. On
 * an empty page it posts NODATA and sets the counter to -1, which stops further paging until
 * resetData returns to page 0.
 */
package com.alranix.citizenchat.tiktok.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.tiktok.musicfiles.model.MusicFile;
import com.alranix.citizenchat.tiktok.network.MusicListResponseCallback;
import com.alranix.citizenchat.tiktok.repository.MusicRepository;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LibrayMusicViewModel extends ViewModel {

    private MutableLiveData<Integer> pagination_number;
    private MusicRepository musicRepository;
    private MutableLiveData<List<MusicFile>> musicList;
    private ArrayList<MusicFile> data = new ArrayList<>();
    private Citizen selectedCitizen = null;
    private int selectedPosition = 0;
    private String errorMessage = "";
    private JSONObject filterObject = null;
    private String searchName = "";
    private MutableLiveData<STATUS> loadingStatus;
    private PrefManager prefManager;
    private MutableLiveData<REQUEST_TYPE> requestType;
    /**
     * "all" selects the all-audio endpoint with the user id; any other value is sent as the
     * categoryID query parameter.
     */
    public String categoryID = "all";

    public String getCategoryId() {
        return categoryID;
    }

    /**
     * Changing the category does not touch the page counter or data; resetData is what restarts
     * paging at page 0.
     */
    public void setCategoryId(String categoryId) {
        categoryID = categoryId;
    }


    public enum STATUS {
        LOADING,
        LOADED,
        NODATA
    }

    public enum REQUEST_TYPE {
        DEFAULT,
        SEARCH
    }

    public void init() {
        // Repeat calls return early, so loaded pages and the counter survive a second init.
        if (musicList != null) {
            return;
        }
        musicRepository = MusicRepository.getInstance();
        prefManager = PrefManager.getInstance();
        musicList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        requestType = new MutableLiveData<>();
        pagination_number.setValue(0);
    }

    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<MusicFile>> getMusicList() {
        return musicList;
    }

    public int getPaginationNumber() {
        return pagination_number.getValue();
    }

    public void resetData() {
        pagination_number.setValue(0);
        // A new list is assigned instead of clearing, so the list already posted to observers
        // stays intact until the next post.
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSelectedCitizen(int position, Citizen citizen) {
        selectedCitizen = citizen;
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    MusicListResponseCallback musicListResponseCallback = new MusicListResponseCallback() {
        @Override
        public void onSuccess(List<MusicFile> musicList, String message) {
            // An empty first page still posts data so observers get a list; an empty later page
            // only ends paging.
            if (musicList.size() == 0) {
                if (pagination_number.getValue() == 0) {
                    LibrayMusicViewModel.this.musicList.postValue(data);
                }
                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            } else {
                if (pagination_number.getValue() == 0) {
                    data.clear();
                }
                data.addAll(musicList);
                loadingStatus.postValue(STATUS.LOADED);
                // The counter is read with getValue but written with postValue, so a fetch started
                // before the main thread applies the post still uses the old page number.
                pagination_number.postValue(pagination_number.getValue() + 1);
                LibrayMusicViewModel.this.musicList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception exception) {
            Log.e("LibrayMusicViewModel", "Audio fetch failed", exception);
            // A null message falls back to the exception's toString, so the stored error text is
            // never null here; the counter is left as it was, so a retry asks for the same page.
            setErrorMessage(exception.getMessage() != null ? exception.getMessage() : exception.toString());
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    /**
     * Sends the same request as fetchAllMusicFiles but posts no LOADING and leaves requestType
     * alone, so fetchNextPage keeps whatever kind was set before.
     */
    public void fetchmusiccbasedonCategory() {
        musicRepository.getMusicCategoryiesBasedList(getmusiccategoryId(), musicListResponseCallback);
    }

    public void fetchAllMusicFiles() {
        loadingStatus.setValue(STATUS.LOADING);
        requestType.setValue(REQUEST_TYPE.DEFAULT);
        musicRepository.getMusicCategoryiesBasedList(getmusiccategoryId(), musicListResponseCallback);
    }

    /**
     * postion must be an index inside data; the item is flagged and the whole list is reposted so
     * observers redraw.
     */
    public void addToFavouriteStatus(int postion, MusicFile musicFile) {
        musicFile.setFavouriteStatus(true);
        data.set(postion, musicFile);
        musicList.postValue(data);
    }

    public void removeFavouriteStatus(int postion, MusicFile musicFile) {
        musicFile.setFavouriteStatus(false);
        data.set(postion, musicFile);
        musicList.postValue(data);
    }

    public void fetchMusicListByName() {
        // This does not reset the page, so call resetData first to search from page 0.
        requestType.setValue(REQUEST_TYPE.SEARCH);
        musicRepository.getMusicFilesonSearch(getMusicSearchInput(), musicListResponseCallback);
    }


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
        // requestType must already have been set by fetchAllMusicFiles or fetchMusicListByName,
        // because a switch cannot take a null value.
        switch (requestType.getValue()) {
            case DEFAULT:
                musicRepository.getMusicCategoryiesBasedList(getmusiccategoryId(), musicListResponseCallback);
                break;

            case SEARCH:
                musicRepository.getMusicFilesonSearch(getMusicSearchInput(), musicListResponseCallback);
                break;
        }
    }



    private String getMusicSearchInput() {
        return "https://backend.example/api/cc-admin/audio/getallaudiobyname/v4?audioName=" + searchName + "&pageNO=" +
                String.valueOf(pagination_number.getValue());
    }

    private String getmusiccategoryId() {
        // Example: with categoryID "all" at page 0, the URL asks for getallaudio with pageNO=0 and
        // the user id; with categoryID "7" at page 2, it asks for getaudiolistbycategory with
        // pageNO=2 and categoryID=7.
        if (categoryID.equals("all")) {
            return "https://backend.example/api/cc-admin/audio/getallaudio/v4?pageNO=" + String.valueOf(pagination_number.getValue()) + "&userID=" + prefManager.getUserid();
        } else {
            return "https://backend.example/api/cc-admin/audio/getaudiolistbycategory/v4?pageNO=" + String.valueOf(pagination_number.getValue()) + "&categoryID=" + categoryID;
        }
    }


}
