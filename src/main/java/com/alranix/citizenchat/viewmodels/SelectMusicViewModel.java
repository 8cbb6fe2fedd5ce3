/*
 * Loads pages of music entries for a chosen category, for a name search or for a default list, and
 * publishes them, with a loading status, through LiveData. All three request kinds share one
 * callback, the data list and the pagination_number page counter. requestType records which kind
 * ran last, so fetchNextPage repeats it with the next page number. A counter of -1 means an empty
 * page has come back, and it stops further paging. If initSelectedcategory runs first, it creates
 * the holders, so a later init returns early and the first request must come from one of the fetch
 * methods.
 */
package com.alranix.citizenchat.viewmodels;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Music;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.network.MusicCategoryResponseCallback;
import com.alranix.citizenchat.repository.AddMusicListRepository;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelectMusicViewModel extends ViewModel {
    private AddMusicListRepository addMusicListRepository;
    private MutableLiveData<List<Music>> musicList;
    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<Integer> pagination_number;
    private ArrayList<Music> data = new ArrayList<>();
    private PrefManager prefManager;
    private Music selectedmusic = null;
    private MutableLiveData<REQUEST_TYPE> requestType;
    private int selectedPosition = 0;
    private String errorMessage = "";
    String selectedcategory;
    private String searchName = "";


    public enum REQUEST_TYPE {DEFAULT, SEARCH, SELECTMUSICCATEGORY}
    public enum STATUS {LOADING,LOADED, NODATA}

    /**
     * Always stores the category. Only on the first call does it create the repository and
     * holders, with the counter at page 0. It sends no request and sets no status.
     */
    public void initSelectedcategory(String name){
        this.selectedcategory = name;
        if(musicList != null){
            return;
        }
        addMusicListRepository = AddMusicListRepository.getInstance();
        prefManager = prefManager.getInstance();
        musicList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        requestType = new MutableLiveData<>();
        pagination_number.setValue(0);
    }

    /**
     * On first use it creates the holders, starts at page 0, and requests the category held in
     * selectedcategory, which is null unless it was set earlier.
     */
    public void init(){
        if(musicList != null){
            return;
        }
        addMusicListRepository = AddMusicListRepository.getInstance();
        prefManager = prefManager.getInstance();
        musicList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        requestType = new MutableLiveData<>();
        pagination_number.setValue(0);
        fetchMusicListcateory(selectedcategory);
    }

    public MutableLiveData<STATUS> getLoadingStatus(){
        return loadingStatus;
    }

    public MutableLiveData<List<Music>> getMusicList(){
        return musicList;
    }

    /**
     * The value is unboxed from the LiveData, so one of the two init methods must have run first.
     */
    public int getPaginationNumber(){
        return pagination_number.getValue();
    }

    /**
     * Puts the counter back to 0 and swaps in a new empty list, so the next fetch starts from the
     * first page. This method sends no request itself.
     */
    public void resetData(){
        pagination_number.setValue(0);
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

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * One callback serves all three request kinds. An empty page sets the counter to -1 and posts
     * the list only if it was page 0, so an empty first result still reaches observers while a
     * later empty page leaves the shown list alone. A non-empty page appends and advances the
     * counter: after pages 0 and 1 both return items the counter is 2, and the next request asks
     * for paginationNumber 2.
     */
    MusicCategoryResponseCallback musicCategoryResponseCallback = new MusicCategoryResponseCallback() {
        @Override
        public void onSuccess(List<Music> musics, String errorMessage) {

            if(musics.size() == 0){
                if(pagination_number.getValue() == 0)
                    musicList.postValue(data);
                setErrorMessage(errorMessage);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            }else{
                data.addAll(musics);
                loadingStatus.postValue(STATUS.LOADED);
                pagination_number.postValue(pagination_number.getValue() + 1);
                musicList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception ex) {
            // A failure leaves both the list and the counter unchanged, so a later fetchNextPage
            // asks for the same page again.
            setErrorMessage(ex.getMessage());
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    BasicResponseCallback basicResponseCallback = new BasicResponseCallback() {

        @Override
        public void onSuccess(JSONObject jsonObject) {

        }

        @Override
        public void onFailure(Exception ex) {

        }
    };

    /**
     * Marks the request kind as DEFAULT so that later pages go through the category-list call.
     * This first request uses an address with no page number, while fetchNextPage adds one.
     */
    public void fetchAllMusicCategory(){
        requestType.setValue(REQUEST_TYPE.DEFAULT);
        addMusicListRepository.getMusicCategoryList(getSearchInput(), musicCategoryResponseCallback);
    }

    /**
     * Sets LOADING before the request and records SELECTMUSICCATEGORY, so fetchNextPage keeps
     * paging the same category.
     */
    private void fetchMusicListcateory(String selectedcategory){
        this.selectedcategory = selectedcategory;
        loadingStatus.setValue(STATUS.LOADING);
        requestType.setValue(REQUEST_TYPE.SELECTMUSICCATEGORY);
        addMusicListRepository.getMusicListofSelectedCategory(getSelectedcategoryInput(selectedcategory), musicCategoryResponseCallback);
    }

    /**
     * Records SEARCH, so fetchNextPage repeats the same search call with the current page number.
     */
    public void fetchMusicByName(){
        requestType.setValue(REQUEST_TYPE.SEARCH);
        addMusicListRepository.getMusicListFromSearch(getcategoryInput(), musicCategoryResponseCallback);
    }

    private boolean isNextPageAvailable(){
        Log.e("Pagination: ", ""+String.valueOf(pagination_number.getValue()));
        return pagination_number.getValue() != -1;
    }

    /**
     * Returns without a request once the counter is -1. Otherwise it repeats the last recorded
     * request kind, building its address from the current counter.
     */
    public void fetchNextPage(){
        if(!isNextPageAvailable()){
            return;
        }

        switch (requestType.getValue()){
            case DEFAULT:
                addMusicListRepository.getMusicCategoryList(getcategoryInput(), musicCategoryResponseCallback);
                break;
            case SELECTMUSICCATEGORY:
                addMusicListRepository.getMusicListofSelectedCategory(getSelectedcategoryInput(selectedcategory),  musicCategoryResponseCallback);
                break;
            case SEARCH:
                addMusicListRepository.getMusicListFromSearch(getcategoryInput(), musicCategoryResponseCallback);
                break;
        }
    }

    /**
     * Also overwrites selectedcategory. The page number is read at call time, so a counter of 3
     * gives an address ending in ?paginationNumber=3.
     */
    private String getSelectedcategoryInput(String category){
        this.selectedcategory = category;
        String url= "https://backend.example/api/cc-job/getCompletedUsersList";
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        uriBuilder.appendQueryParameter("paginationNumber", String.valueOf(getPaginationNumber()));

        return uriBuilder.toString();
    }

    private String getSearchInput(){
        String url= "https://backend.example/api/cc-job/getAutSearchCouponuserlist";
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        return uriBuilder.toString();
    }

    private String getcategoryInput() {
        String url= "https://backend.example/api/cc-job/getAutSearchCouponuserlist";
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        uriBuilder.appendQueryParameter("paginationNumber", String.valueOf(getPaginationNumber()));
        return uriBuilder.toString();
    }
}
