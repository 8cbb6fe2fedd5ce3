/*
 * Loads the paged list of users who liked the current user's profile, and lets the view update one
 * entry's friend status. Because init checks userList for null, it does its work only once. The
 * first call creates the LiveData and immediately fetches page 0. Each non-empty result is
 * appended to data and republished through userList, and pagination_number advances by one. An
 * empty result sets pagination_number to -1, after which fetchNextPage sends nothing.
 * setSelectedCitizen must come before setFriendStatus, which writes the changed entry back at the
 * remembered position.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.network.CitizenInfoResponseCallBack;
import com.alranix.citizenchat.repository.ProfileLikesAndViewsRepository;
import com.alranix.citizenchat.utils.FriendStatus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileLikesViewModel extends ViewModel {
    private MutableLiveData<List<Citizen>> userList;
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<STATUS> loadingStatus;
    /**
     * Holds every loaded page. The same list object is posted to userList after each change.
     */
    private ArrayList<Citizen> data = new ArrayList<>();
    private Citizen selectedCitizen = null;
    private int selectedPosition = 0;
    private MutableLiveData<String> friendStatusResponseMessage;
    private ProfileLikesAndViewsRepository profileLikesAndViewsRepository;
    private PrefManager prefManager;
    private String errorMessage = "";

    public enum STATUS {
        LOADING, LOADED, NODATA
    }

    public ProfileLikesViewModel() {

    }

    public void init() {
        // A non-null userList shows init already ran. Returning keeps the existing LiveData and
        // avoids a second page-0 request.
        if (userList != null) {
            return;
        } else {
            profileLikesAndViewsRepository = ProfileLikesAndViewsRepository.getInstance();
            prefManager = PrefManager.getInstance();
            userList = new MutableLiveData<>();
            pagination_number = new MutableLiveData<>();
            loadingStatus = new MutableLiveData<>();
            loadingStatus.setValue(STATUS.LOADING);
            pagination_number.setValue(0);
            friendStatusResponseMessage = new MutableLiveData<>();
            // The first request uses the page 0 set just above.
            fetchLikesList();
        }
    }

    public void setPagination_number(int pagination_number) {
        this.pagination_number.postValue(pagination_number);
    }

    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<Citizen>> getUsersList() {
        return userList;
    }

    public int getPaginationNumber() {
        return pagination_number.getValue();
    }

    /**
     * Sends no request. The next fetch starts from page 0 into the new empty list.
     */
    public void resetData() {
        pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSelectedCitizen(int position, Citizen citizen) {
        this.selectedCitizen = citizen;
        this.selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Does nothing until setSelectedCitizen has run. The status is written onto the stored object
     * before the position check, so that object changes even when data is left alone.
     */
    public void setFriendStatus(FriendStatus status) {
        if (selectedCitizen == null)
            return;
        selectedCitizen.setFriend_status(status.getstatus());
        // selectedPosition must still index data. After resetData or a shorter list, nothing is set.
        if (selectedPosition >= data.size())
            return;
        data.set(selectedPosition, selectedCitizen);
        userList.postValue(data);
    }

    public MutableLiveData<String> getFriendStatusResponseMessage() {
        return friendStatusResponseMessage;
    }

    private boolean isNextPageAvailable() {
        Log.e("Pagination: ", "" + String.valueOf(pagination_number.getValue()));
        if (pagination_number.getValue() == -1)
            return false;
        else
            return true;
    }

    /**
     * Checks only the -1 end marker. The request goes to whatever page pagination_number currently
     * holds.
     */
    public void fetchNextPage() {
        if (isNextPageAvailable())
            profileLikesAndViewsRepository.getLikedUsers(getLikesListInput(), citizenInfoResponseCallBack);
    }

    /**
     * Requests the current page without checking the end marker.
     */
    public void fetchLikesList() {
        profileLikesAndViewsRepository.getLikedUsers(getLikesListInput(), citizenInfoResponseCallBack);
    }

    private JSONObject getLikesListInput() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userID", prefManager.getUserid());
            // Sent as a JSON number, for example 2 after two non-empty pages.
            jsonObject.put("paginationNumber", pagination_number.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    CitizenInfoResponseCallBack citizenInfoResponseCallBack = new CitizenInfoResponseCallBack() {
        @Override
        public void onSuccess(List<Citizen> citizenList, String errorMessage) {
            // An empty first page still publishes the list so the view can show its empty state.
            // Any empty page records the server message and ends pagination with -1.
            if (citizenList.size() == 0) {
                if (pagination_number.getValue() == 0) {
                    userList.postValue(data);
                }
                setErrorMessage(errorMessage);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);

            } else {
                data.addAll(citizenList);
                loadingStatus.postValue(STATUS.LOADED);
                // For example, page 1 with results posts 2. The value is read from the last post
                // already applied.
                pagination_number.postValue(pagination_number.getValue() + 1);
                userList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception e) {
            // A failure on page 0 publishes the (possibly empty) list. pagination_number is left
            // unchanged, so the same page is requested again, but the status becomes NODATA even
            // when earlier pages are shown.
            if (pagination_number.getValue() == 0) {
                userList.postValue(data);
            }
            setErrorMessage(e.getMessage() != null ? e.getMessage() : e.toString());
            loadingStatus.postValue(STATUS.NODATA);
        }
    };
}
