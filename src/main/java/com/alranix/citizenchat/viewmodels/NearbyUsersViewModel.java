/*
 * Loads pages of nearby citizens through three request kinds (default, name search and filter) and
 * exposes the accumulated list, loading status and page counter as LiveData. init must run before
 * any other call, because it creates the LiveData holders and fetches the repository and
 * preference singletons. Each fetch builds a JSON body from stored preferences and the current
 * page number, then hands it to the repository with one shared callback. fetchNextPage repeats
 * whichever request kind was started last. The callback appends results and advances the page, or
 * sets the page to -1 on an empty page so paging stops. Marking the selected citizen as a friend
 * also stores a one-on-one chat locally.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.StartNewChat;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.network.CitizenInfoResponseCallBack;
import com.alranix.citizenchat.repository.NearbyUserRepository;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.FriendStatus;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

public class NearbyUsersViewModel extends ViewModel {

    /**
     * Kind of the last started request; fetchNextPage reads it to repeat the same request for the
     * next page.
     */
    public enum REQUEST_TYPE {
        DEFAULT,
        SEARCH,
        FILTER
    }

    /**
     * NODATA is posted both when a page comes back empty and when a request fails.
     */
    public enum STATUS {
        LOADING,
        LOADED,
        NODATA
    }

    /**
     * Accumulates every loaded page, and the same list instance is posted to userList after each
     * change. resetData replaces it with a new empty list.
     */
    private ArrayList<Citizen> data = new ArrayList<>();
    private PrefManager prefManager;
    private MutableLiveData<List<Citizen>> userList;
    /**
     * Zero-based page to request next; -1 means a response came back empty and paging has stopped.
     */
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<STATUS> loadingStatus;
    private NearbyUserRepository nearbyUserRepository;
    private MutableLiveData<REQUEST_TYPE> requestType;

    /**
     * Set together with selectedPosition by setSelectedCitizen, and setFriendStatus reads both.
     */
    private Citizen selectedCitizen = null;
    private int selectedPosition = 0;
    private String errorMessage = "";
    /**
     * Body supplied by fetchFilteredUsers; getFilterInput writes the location and page into this
     * same object on every request.
     */
    private JSONObject filterObject = null;
    private String searchName = "";
    private MutableLiveData<String> friendStatusResponseMessage;

    /**
     * Returns early once userList exists, so only the first call creates the holders and reads the
     * singletons, and later calls keep the loaded data.
     */
    public void init() {
        if (userList != null) {
            return;
        }
        nearbyUserRepository = NearbyUserRepository.getInstance();
        prefManager = PrefManager.getInstance();
        userList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        requestType = new MutableLiveData<>();
        // Starts at page 0, so the first successful non-empty response clears data before
        // appending.
        pagination_number.setValue(0);
        friendStatusResponseMessage = new MutableLiveData<>();
    }

    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<Citizen>> getUsersList() {
        return userList;
    }

    /**
     * Unboxes the LiveData value, which init sets to 0, so init must have run first.
     */
    public int getPaginationNumber() {
        return pagination_number.getValue();
    }

    /**
     * Makes the next response count as page 0 again. It uses setValue, so it must be called on the
     * main thread.
     */
    public void resetData() {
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

    public void setSelectedCitizen(int position, Citizen citizen) {
        this.selectedCitizen = citizen;
        this.selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public MutableLiveData<String> getFriendStatusResponseMessage() {
        return friendStatusResponseMessage;
    }

    /**
     * Unlike the search and filter fetches, this also posts LOADING. It does not reset the page,
     * so resetData is needed to start again from page 0.
     */
    public void fetchDefaultNearbyUsers() {
        loadingStatus.setValue(STATUS.LOADING);
        requestType.setValue(REQUEST_TYPE.DEFAULT);
        nearbyUserRepository.getDefaultNearbyUsers(getDefaultNearMeInput(), citizenInfoResponseCallBack);
    }

    /**
     * Keeps the object so later pages reuse it with the same filter keys.
     */
    public void fetchFilteredUsers(JSONObject filterObject) {
        requestType.setValue(REQUEST_TYPE.FILTER);
        this.filterObject = filterObject;
        nearbyUserRepository.getNearByUserFromFilter(getFilterInput(), citizenInfoResponseCallBack);
    }

    /**
     * Uses the name last passed to setSearchName.
     */
    public void fetchUsersByName() {
        requestType.setValue(REQUEST_TYPE.SEARCH);
        nearbyUserRepository.getNearByUserFromSearch(getSearchInput(), citizenInfoResponseCallBack);
    }

    /**
     * True until an empty page has posted -1.
     */
    private boolean isNextPageAvailable() {
        Log.e("Pagination: ", "" + pagination_number.getValue());
        return pagination_number.getValue() != -1;
    }

    /**
     * Does nothing once paging has stopped; otherwise requests the page now held in
     * pagination_number, using the last request kind.
     */
    public void fetchNextPage() {
        if (!isNextPageAvailable())
            return;
        switch (requestType.getValue()) {
            case DEFAULT:
                nearbyUserRepository.getDefaultNearbyUsers(getDefaultNearMeInput(), citizenInfoResponseCallBack);
                break;

            case SEARCH:
                nearbyUserRepository.getNearByUserFromSearch(getSearchInput(), citizenInfoResponseCallBack);
                break;

            case FILTER:
                nearbyUserRepository.getNearByUserFromFilter(getFilterInput(), citizenInfoResponseCallBack);
                break;
        }
    }

    /**
     * Shared by all three request kinds, so each page's results merge into data in the order they
     * arrive.
     */
    CitizenInfoResponseCallBack citizenInfoResponseCallBack = new CitizenInfoResponseCallBack() {
        @Override
        public void onSuccess(List<Citizen> citizens, String errorMessage) {
            // An empty page ends paging. On page 0 the list is still posted so observers get a
            // value even when nothing was found; then NODATA and -1 are posted.
            if (citizens.size() == 0) {
                if (pagination_number.getValue() == 0) {
                    userList.postValue(data);
                }
                setErrorMessage(errorMessage);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            } else {
                // Page 0 replaces earlier results and later pages append. Example: page 0 returns
                // 20 citizens, so data holds those 20 and the page becomes 1; page 1 returns 5, so
                // data grows to 25 and the page becomes 2.
                if (pagination_number.getValue() == 0) {
                    data.clear();
                }
                data.addAll(citizens);
                loadingStatus.postValue(STATUS.LOADED);
                pagination_number.postValue(pagination_number.getValue() + 1);
                userList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception e) {
            // A failure leaves the page counter unchanged, so a later fetchNextPage asks for the
            // same page again.
            if (pagination_number.getValue() == 0) {
                userList.postValue(data);
            }
            setErrorMessage(e.getMessage());
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    /**
     * Sends the stored coordinates with the user id; the response goes to basicResponseCallback.
     */
    public void updateLocation() {
        nearbyUserRepository.updateLocation(getLocationInput(), basicResponseCallback);
    }

    public void updateLocationStatus(String status) {
        nearbyUserRepository.updateLocationStatus(getLocationStatusInput(status), basicResponseCallback);
    }

    BasicResponseCallback basicResponseCallback = new BasicResponseCallback() {
        @Override
        public void onSuccess(JSONObject response) {

        }

        @Override
        public void onFailure(Exception error) {

        }
    };



    /**
     * Requires setSelectedCitizen first. It updates that citizen's friend status, writes the
     * citizen back into data at the stored position and reposts the list. Only FRIEND also creates
     * the local chat.
     */
    public void setFriendStatus(FriendStatus status) {
        selectedCitizen.setFriend_status(status.getstatus());
        data.set(selectedPosition, selectedCitizen);
        userList.postValue(data);
        if(status == FriendStatus.FRIEND){
            addFriendToLocalDB(selectedCitizen);
        }
    }


    //BodyParameters
    private JSONObject getDefaultNearMeInput() {
        // Coordinates are stored as strings and sent as a [longitude, latitude] array; for
        // example, stored "55.27" and "25.20" become loc [55.27, 25.2]. A JSONException is only
        // printed, and the partly filled object is still returned.
        JSONObject mainObject = new JSONObject();
        // This local list shadows the data field, which stays untouched.
        ArrayList<Double> data = new ArrayList<>();
        double latitiude, longitude;
        try {
            longitude = Double.parseDouble(prefManager.getLongitude());
            latitiude = Double.parseDouble(prefManager.getLatitude());
            data.add(longitude);
            data.add(latitiude);
            mainObject.put("userID", prefManager.getUserid());
            mainObject.put("user_Nationality", prefManager.getSelectedNationalityID());
            mainObject.put("paginationNumber", pagination_number.getValue());
            mainObject.put("languageID", prefManager.getLanguageId());
            JSONArray jsonArray = new JSONArray(data);
            mainObject.put("loc", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainObject;
    }

    /**
     * Adds loc and paginationNumber to the filter object itself, overwriting those keys on each
     * page, so the caller's object changes as well.
     */
    private JSONObject getFilterInput() {
        ArrayList<Double> data = new ArrayList<>();
        double latitiude, longitude;
        try {
            longitude = Double.parseDouble(prefManager.getLongitude());
            latitiude = Double.parseDouble(prefManager.getLatitude());
            data.add(longitude);
            data.add(latitiude);
            filterObject.put("loc", new JSONArray(data));
            filterObject.put("paginationNumber", pagination_number.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return filterObject;
    }

    /**
     * Same shape as the default body, but it adds user_Name from setSearchName and has no
     * user_Nationality.
     */
    private JSONObject getSearchInput() {
        JSONObject mainObject = new JSONObject();
        ArrayList<Double> data = new ArrayList<>();
        double latitiude, longitude;
        try {
            longitude = Double.parseDouble(prefManager.getLongitude());
            latitiude = Double.parseDouble(prefManager.getLatitude());
            data.add(longitude);
            data.add(latitiude);
            mainObject.put("userID", prefManager.getUserid());
            mainObject.put("loc", new JSONArray(data));
            mainObject.put("user_Name", searchName);
            mainObject.put("languageID", prefManager.getLanguageId());
            mainObject.put("paginationNumber", pagination_number.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainObject;
    }

    /**
     * Carries only the user id and the [longitude, latitude] array.
     */
    private JSONObject getLocationInput() {
        ArrayList<Double> data = new ArrayList<>();
        JSONObject mainObject = new JSONObject();
        double latitiude, longitude;
        try {
            longitude = Double.parseDouble(prefManager.getLongitude());
            latitiude = Double.parseDouble(prefManager.getLatitude());
            data.add(longitude);
            data.add(latitiude);
            mainObject.put("userID", prefManager.getUserid());
            mainObject.put("loc", new JSONArray(data));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainObject;
    }

    private JSONObject getLocationStatusInput(String status) {
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("userID", prefManager.getUserid());
            mainObject.put("locationStatus", status);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainObject;
    }

    /**
     * Builds the chat id by appending a fixed domain to the user id. The contact is added only
     * when the citizen has a non-empty name and no chat with that id exists, so repeated FRIEND
     * updates add no duplicate.
     */
    private void addFriendToLocalDB(Citizen citizen){
        String uid = citizen.getUserID() + "@xmpp.example";
        if (uid!=null && citizen.getUser_Name()!=null && citizen.getUser_Name().length()>0
                && ChatModel.get(MyApplication.getContext()).getChatsByJid(uid).size() == 0) {

            LoggerHelper.e("NEAR ME", uid
                    + " is a new chat, adding them. With timestamp :"
                    + Utilities.getFormattedTime(System.currentTimeMillis()));

             // Profile fields are read from selectedCitizen; setFriendStatus passes that same
             // object in as citizen.
             Chat chatInfo = new Chat(uid,
                    citizen.getUserID(),
                    "",
                    Chat.ContactType.ONE_ON_ONE, System.currentTimeMillis(), 0L,
                     selectedCitizen.getUser_occupationname(),
                     selectedCitizen.getCityname(),
                     selectedCitizen.getUser_profilephoto_Url(),
                     selectedCitizen.getUser_Name(),
                     ChatMessage.DeliveryReport.SENT, ChatMessage.Type.SENT, null, null);
            chatInfo.setEmail(citizen.getUser_Email());
            if(citizen.getUser_Mobileno()!=null)
                chatInfo.setMobileNumber(citizen.getUser_Mobileno());
            chatInfo.setConnectionCount(citizen.getFriendscount());
            chatInfo.setAccountType(AccountType.get(citizen.getAccountType()));
            if(citizen.getProfileThumbnail()!=null){
                chatInfo.setProfileThumbnail(citizen.getProfileThumbnail());
            }
            // The result of addChat is only printed below.
            boolean NEW_ACCOUNT_STATUS = ChatModel.get(MyApplication.getContext()).addChat(chatInfo);
            try {
                // Sends a subscription request for the new contact's id; an id that JidCreate
                // rejects is only printed.
                ChatRoomService.sentSubscriptionRequest(JidCreate.from(chatInfo.getJid()));
            } catch (XmppStringprepException e) {
                e.printStackTrace();
            }
            // Posts StartNewChat on the default EventBus so that subscribers can react to the
            // added chat.
            EventBus.getDefault().post(new StartNewChat());
            System.out.println("NEW_ACCOUNT_STATUS"+NEW_ACCOUNT_STATUS);

        }
    }

}
