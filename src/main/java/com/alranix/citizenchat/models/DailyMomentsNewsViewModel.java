/*
 * Keeps the daily moments list for the UI as LiveData. init creates the repositories and LiveData
 * fields, each fetch sends a URL chosen by user type to the news repository, and the shared
 * callback fills the backing list and posts it with a loading status and a page counter. The
 * ArrayList data is itself the value posted to userList, so observers see any later in-place
 * change to it. A page counter of -1 marks that an empty response came back. init must run before
 * any other method, because every LiveData field is null until then.
 */
package com.alranix.citizenchat.models;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.volley.AuthFailureError;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.network.CountryCodeResponseCallback;
import com.alranix.citizenchat.network.DailyMomentNewsInfoResponseCallBack;
import com.alranix.citizenchat.repository.CountryCodeRepository;
import com.alranix.citizenchat.repository.DailyMomentsNewsRepository;

import java.util.ArrayList;
import java.util.List;

public class DailyMomentsNewsViewModel extends ViewModel {

    private PrefManager prefManager;
    /**
     * Last URL built by either URL builder; each call overwrites it.
     */
    String commonUrl;
    private DailyMomentsNewsRepository dailyMomentsNewsRepository;
    private MutableLiveData<List<DailyMomentNews>> userList;
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<String> friendStatusResponseMessage;
    /**
     * Cleared and refilled by a non-empty response, appended to by setInitialList, and replaced
     * with a new list by resetData.
     */
    private ArrayList<DailyMomentNews> data = new ArrayList<>();
    private DailyMomentNews selectedCitizen = null;
    /**
     * Index into data that removeUser deletes; set by setSelectedCitizen and 0 by default.
     */
    private int selectedPosition = 0;
    private String errorMessage = "";
    CountryCodeRepository countryCodeRepository;


    public void init() {
        // The null check makes repeated calls keep the existing list, status and page counter.
        if (userList != null) {
            // Already initialized
            return;
        }
        prefManager = PrefManager.getInstance();
        countryCodeRepository = CountryCodeRepository.getInstance();
        dailyMomentsNewsRepository = DailyMomentsNewsRepository.getInstance();
        userList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        // setValue applies at once but must run on the main thread, while the postValue calls
        // elsewhere are delivered later on it.
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
        friendStatusResponseMessage = new MutableLiveData<>();

    }
    public void setInitialList(List<DailyMomentNews> data)
    {
        // Sets the counter to 11 and appends to whatever data already holds, so calling it twice
        // adds the same entries twice.
        pagination_number.postValue(11);
        this.data.addAll(data);
        loadingStatus.postValue(STATUS.LOADED);
        userList.postValue(this.data);
    }

    public void setPagination_number(int pagination_number)
    {
        this.pagination_number.postValue(pagination_number);
    }
    public MutableLiveData<STATUS> getLoadingStatus()
    {
        return loadingStatus;
    }

    public MutableLiveData<List<DailyMomentNews>> getUsersList() {
        return userList;
    }

    public int getPaginationNumber()
    {
        // Unboxes the LiveData value, so a value given through postValue moments earlier may not
        // be visible yet.
        return pagination_number.getValue();
    }
    /*
        Call this method to start the fresh search
     */
    public void resetData() {

        pagination_number.setValue(0);
        // A new list leaves the one already posted to userList untouched for its observers until
        // the next post.
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);

    }

    public void removeUser()
    {
        // selectedPosition must be a valid index into data, or remove throws
        // IndexOutOfBoundsException.
        data.remove(selectedPosition);
        userList.postValue(data);
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public void setSelectedCitizen(int position, DailyMomentNews user)
    {
        selectedCitizen = user;
        selectedPosition = position;
    }

    public int getSelectedPosition()
    {
        return selectedPosition;
    }

    public MutableLiveData<String> getFriendStatusResponseMessage() {return friendStatusResponseMessage;
    }

    private boolean isNextPageAvailable() {
        Log.e("Pagination: ", pagination_number.getValue() + "");
        // True until an empty response sets the counter to -1.
        return pagination_number.getValue() != -1;
    }

    public void fetchNextPage() {

        // Sends the same request as fetchDailyMomentsNewsList. The URL from
        // getDailyMomentsNewsListInput has no page number.
        dailyMomentsNewsRepository.getDailyMomentsNewsList(getDailyMomentsNewsListInput(), dailyMomentsNewsResponseCallBack);

    }

    public void refreshData() {
        loadingStatus.postValue(STATUS.LOADED);
        userList.postValue(data);
    }

    public void fetchDailyMomentsNewsList()
    {
        dailyMomentsNewsRepository.getDailyMomentsNewsList(getDailyMomentsNewsListInput(), dailyMomentsNewsResponseCallBack);

    }

    public String getFriendsMomentsInput()
    {
        // Unlike the story URL builder, this URL carries the current page counter, which is 0
        // right after init.
        commonUrl = "https://api.server.example/api/cc-user/getuserhrstory?userID=" + prefManager.getUserid() + "&typeof_user=" + prefManager.getUserType() + "&paginationNumber=" + String.valueOf(pagination_number.getValue());
        return commonUrl;
    }
    private String getDailyMomentsNewsListInput() {
        // USER and HR get the per-user story URL with a fixed country value; any other type,
        // including null, gets the admin stories URL.
        if (prefManager.getUserType() != null && prefManager.getUserType().equals("USER"))
            commonUrl = "https://api.server.example/api/cc-user/getstory?userID=" + prefManager.getUserid() + "&typeof_user=USER&country=" + "IN";
        else if (prefManager.getUserType() != null && prefManager.getUserType().equals("HR"))
            commonUrl = "https://api.server.example/api/cc-user/getstory?userID=" + prefManager.getUserid() + "&typeof_user=HR&country=" + "IN";
        else
            commonUrl = "https://api.server.example/api/cc-admin/stories";
        return commonUrl;
    }
    DailyMomentNewsInfoResponseCallBack dailyMomentsNewsResponseCallBack = new DailyMomentNewsInfoResponseCallBack() {
        @Override
        public void onSuccess(List<DailyMomentNews> users, String msg) {
            // Empty page: posts data only while the counter is 0, stores msg, marks NODATA and
            // sets -1 so isNextPageAvailable turns false.
            if (users.size() == 0) {
                if (pagination_number.getValue() == 0)
                    userList.postValue(data);
                setErrorMessage(msg);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
                  }
            else {
                // A non-empty response replaces the list rather than appending to it.
                data.clear();

                // Placeholder entry for the "add moment" item at the top of the list
                DailyMomentNews addMomentPlaceholder = new DailyMomentNews();
                addMomentPlaceholder.setAuthor("add_moment_author");
                // Inserts into the received list itself, so users must be a mutable list.
                users.add(0,addMomentPlaceholder);
                data.addAll(users);

                loadingStatus.postValue(STATUS.LOADED);


                // Example: 5 received items plus the placeholder give a size of 6, so the counter
                // becomes 17.
                pagination_number.postValue(data.size() + 11);
                userList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception e) {
            try {
                // Only an AuthFailureError clears the stored token. Other failures mark NODATA
                // and keep the error message.
                if (e instanceof AuthFailureError)
                    prefManager.setAccessToken(null);
                else {
                    setErrorMessage(e.getMessage() != null ? e.getMessage() : "");
                    loadingStatus.postValue(STATUS.NODATA);
                }
            } catch (Exception exception) {

            }
        }
    };
    CountryCodeResponseCallback countryCodeResponseCallback = new CountryCodeResponseCallback() {

        @Override
        public void onSuccess(List<CountryCode> countryCodes, String msg) {
            // Country codes are only printed to standard output; nothing is stored or posted.
            System.out.println(countryCodes);
        }
        @Override
        public void onFailure(Exception e) {
        }
    };
    public void fetchCountryCode() {
        // The URL carries the country ID selected in PrefManager, and the result goes to
        // countryCodeResponseCallback.
        countryCodeRepository.getCODE(getCountryCodeInput(), countryCodeResponseCallback);
    }
    private String getCountryCodeInput() {
        return "https://api.server.example/api/cc-admin/getCountryById?countryID=" + prefManager.getSelectedCountryID();
    }

    /**
     * LOADING is set by init and resetData, LOADED by setInitialList, refreshData and a non-empty
     * response, and NODATA by an empty response or by a failure other than AuthFailureError.
     */
    public enum STATUS {
        LOADING,
        LOADED,
        NODATA
    }
}
