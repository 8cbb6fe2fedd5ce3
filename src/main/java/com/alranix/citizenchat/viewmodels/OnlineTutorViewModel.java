/*
 * Loads nearby users in pages for one of three kinds of request: default, name search or filter.
 * It also keeps the user's chosen entry so that its friend status can be changed. Each fetch
 * method records its kind in requestType and sends a JSON body built from stored preferences, the
 * current coordinates and the page number; fetchNextPage repeats the last recorded kind. One
 * callback appends results to a shared list and advances the page, or sets it to -1 when a page is
 * empty. When a user becomes a friend, they are added as a local chat and sent an XMPP
 * subscription request.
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

public class OnlineTutorViewModel extends ViewModel {
    public enum STATUS {
        LOADING, LOADED, NODATA
    }
    public enum REQUEST_TYPE {
        DEFAULT, SEARCH, FILTER
    }
    private MutableLiveData<List<Citizen>> userList;

    private PrefManager prefManager;
    /**
     * These hold NearbyUsersViewModel.STATUS and NearbyUsersViewModel.REQUEST_TYPE values, so
     * observers compare against those enums rather than the ones declared above.
     */
    private MutableLiveData<NearbyUsersViewModel.STATUS> loadingStatus;
    private MutableLiveData<NearbyUsersViewModel.REQUEST_TYPE> requestType;
    private MutableLiveData<Integer> pagination_number;
    private NearbyUserRepository nearbyUserRepository;
    private ArrayList<Citizen> data = new ArrayList<>();
    private Citizen selectedCitizen = null;
    private int selectedPosition = 0;
    private String errorMessage = "";
    /**
     * Set by the last fetchFilteredUsers call and written into by getFilterInput on every filtered
     * page request.
     */
    private JSONObject filterObject = null;
    private String searchName = "";
    private MutableLiveData<String> friendStatusResponseMessage;


    /**
     * Runs its body only once per instance. loadingStatus and requestType start with no value
     * here; one of the three fetch methods must run before fetchNextPage, whose switch reads
     * requestType.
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
        pagination_number.setValue(0);
        friendStatusResponseMessage= new MutableLiveData<>();

    }

    public MutableLiveData<NearbyUsersViewModel.STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<Citizen>> getUsersList() {
        return userList;
    }

    public int getPaginationNumber() {
        return pagination_number.getValue();
    }

    /**
     * Leaves requestType, filterObject and searchName as they are, so a following fetchNextPage
     * repeats the same kind of query from page 0.
     */
    public void resetData() {
        pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(NearbyUsersViewModel.STATUS.LOADING);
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


    public void setSelectedCitizen(int selectedPosition, Citizen selectedCitizen) {
        this.selectedCitizen = selectedCitizen;
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public MutableLiveData<String> getFriendStatusResponseMessage() {
        return friendStatusResponseMessage;
    }

    /**
     * Requests the page currently in pagination_number; after resetData that is 0, and the
     * callback then clears old results before adding the new page.
     */
    public void fetchDefaultNearbyUsers() {
        loadingStatus.setValue(NearbyUsersViewModel.STATUS.LOADING);
        requestType.setValue(NearbyUsersViewModel.REQUEST_TYPE.DEFAULT);
        nearbyUserRepository.getDefaultNearbyUsers(getDefaultNearMeInput(), citizenInfoResponseCallBack);
    }

    /**
     * The caller's JSONObject is kept and changed in place, receiving loc and paginationNumber on
     * each request. Unlike the default fetch, this method and the search fetch do not set LOADING.
     */
    public void fetchFilteredUsers(JSONObject filterObject) {
        requestType.setValue(NearbyUsersViewModel.REQUEST_TYPE.FILTER);
        this.filterObject = filterObject;
        nearbyUserRepository.getNearByUserFromFilter(getFilterInput(), citizenInfoResponseCallBack);
    }

    /**
     * Uses the name given earlier to setSearchName.
     */
    public void fetchUsersByName() {
        requestType.setValue(NearbyUsersViewModel.REQUEST_TYPE.SEARCH);
        nearbyUserRepository.getNearByUserFromSearch(getSearchInput(), citizenInfoResponseCallBack);
    }

    private boolean isNextPageAvailable() {
        Log.e("Pagination: ", "" + String.valueOf(pagination_number.getValue()));
        if (pagination_number.getValue() == -1) {
            return false;
        } else {
            return true;
        }
    }

    public void fetchNextPage() {
        if (!isNextPageAvailable()) {
            return;
        }
        // Picks the body builder by the kind stored by the last fetch method, so paging stays
        // within the same query.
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

    CitizenInfoResponseCallBack citizenInfoResponseCallBack = new CitizenInfoResponseCallBack() {
        @Override
        public void onSuccess(List<Citizen> list, String message) {
            // Empty page: the list is posted only if nothing was loaded yet, the server message is
            // kept for getErrorMessage, and -1 marks the end.
            if (list.size() == 0 ) {
                if (pagination_number.getValue() == 0) {
                    userList.postValue(data);
                }
                setErrorMessage(message);
                loadingStatus.postValue(NearbyUsersViewModel.STATUS.NODATA);
                pagination_number.postValue(-1);
            } else {
                // On the first page old results are dropped before appending. For example, 20
                // default users followed by resetData and a search that returns 5 leaves 5, not
                // 25.
                if (pagination_number.getValue() == 0) {
                    data.clear();
                }
                data.addAll(list);
                loadingStatus.postValue(NearbyUsersViewModel.STATUS.LOADED);
                pagination_number.postValue(pagination_number.getValue() + 1);
                userList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception e) {
            // A failure keeps the page number, so the next fetchNextPage retries the same page;
            // the list is not posted again.
            setErrorMessage(e.getMessage() != null ? e.getMessage() : "");
            loadingStatus.postValue(NearbyUsersViewModel.STATUS.NODATA);
        }
    };

    public void updateLocation() {
        nearbyUserRepository.updateLocation(getLocationInput(), basicResponseCallback);
    }


    public void updateLocationStatus(String visibleStatus) {
        nearbyUserRepository.updateLocationStatus(getLocationStatusInput(visibleStatus), basicResponseCallback);
    }


    /**
     * Requires setSelectedCitizen to have been called with a position that still indexes data. The
     * citizen is updated in place, written back at that position and the whole list posted again;
     * only FRIEND adds a local chat.
     */
    public void setFriendStatus(FriendStatus friendStatus) {
        selectedCitizen.setFriend_status(friendStatus.getstatus());
        data.set(selectedPosition, selectedCitizen);
        userList.postValue(data);
        if(friendStatus == FriendStatus.FRIEND){
            addFriendToLocalDB(selectedCitizen);
        }
    }

    private JSONObject getDefaultNearMeInput() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray;
        ArrayList<Double> locationArray = new ArrayList<>();
        try {
            // Coordinates are sent as [longitude, latitude]. Both stored strings must parse as
            // numbers, since only JSONException is caught here.
            locationArray.add(Double.parseDouble(prefManager.getLongitude()));
            locationArray.add(Double.parseDouble(prefManager.getLatitude()));
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("user_Nationality", prefManager.getSelectedNationalityID());
            jsonObject.put("paginationNumber", pagination_number.getValue());
            jsonObject.put("languageID", prefManager.getLanguageId());
            jsonArray = new JSONArray(locationArray);
            jsonObject.put("loc", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private JSONObject getFilterInput() {
        ArrayList<Double> locationArray = new ArrayList<>();
        JSONArray jsonArray;
        try {
            locationArray.add(Double.parseDouble(prefManager.getLongitude()));
            locationArray.add(Double.parseDouble(prefManager.getLatitude()));
            jsonArray = new JSONArray(locationArray);
            // Writes into the stored filter object itself: the caller's filter keys stay, while
            // loc and paginationNumber are overwritten for each page.
            filterObject.put("loc", jsonArray);
            filterObject.put("paginationNumber", pagination_number.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return filterObject;
    }

    private JSONObject getSearchInput() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray;
        ArrayList<Double> locationArray = new ArrayList<>();
        try {
            locationArray.add(Double.parseDouble(prefManager.getLongitude()));
            locationArray.add(Double.parseDouble(prefManager.getLatitude()));
            jsonObject.put("userID", prefManager.getUserid());
            jsonArray = new JSONArray(locationArray);
            jsonObject.put("loc", jsonArray);
            jsonObject.put("user_Name", searchName);
            jsonObject.put("languageID", prefManager.getLanguageId());
            jsonObject.put("paginationNumber", pagination_number.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private JSONObject getLocationInput() {
        ArrayList<Double> locationArray = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray;
        try {
            locationArray.add(Double.parseDouble(prefManager.getLongitude()));
            locationArray.add(Double.parseDouble(prefManager.getLatitude()));
            jsonObject.put("userID", prefManager.getUserid());
            jsonArray = new JSONArray(locationArray);
            jsonObject.put("loc", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private JSONObject getLocationStatusInput(String visibleStatus) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("locationStatus", visibleStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Shared by updateLocation and updateLocationStatus; both results are ignored, so neither call
     * reports back to the screen.
     */
    BasicResponseCallback basicResponseCallback = new BasicResponseCallback() {
        @Override
        public void onSuccess(JSONObject jsonObject) {
        }

        @Override
        public void onFailure(Exception e) {

        }
    };


    private void addFriendToLocalDB(Citizen citizen) {

        String jid = citizen.getUserID() + "@xmpp.example";
        Citizen user = citizen;
        // Skips citizens with no user name, and adds a chat only when none exists for this JID, so
        // repeated friend updates do not create duplicate chats.
        if (jid != null && user.getUser_Name() != null && user.getUser_Name().length() > 0) {
            ArrayList<Chat> chats = ChatModel.get(MyApplication.getContext()).getChatsByJid(jid);
            if (chats.size() == 0) {
                LoggerHelper.e("NEAR ME", jid + " is a new chat, adding them. With timestamp :" + Utilities.getFormattedTime(System.currentTimeMillis()));
                // Occupation, city, photo and name come from selectedCitizen; setFriendStatus
                // passes that same object, so they match citizen here.
                Chat chat = new Chat(jid, user.getUserID(), "",
                        Chat.ContactType.ONE_ON_ONE, System.currentTimeMillis(), 0, selectedCitizen.getUser_occupationname(),
                        selectedCitizen.getCityname(), selectedCitizen.getUser_profilephoto_Url(), selectedCitizen.getUser_Name(),
                        ChatMessage.DeliveryReport.SENT, ChatMessage.Type.SENT, null, null);
                chat.setEmail(user.getUser_Email());
                if (user.getUser_Mobileno() != null) {
                    chat.setMobileNumber(user.getUser_Mobileno());
                }
                chat.setConnectionCount(user.getFriendscount());
                chat.setAccountType(AccountType.get(user.getAccountType()));
                if (user.getProfileThumbnail() != null) {
                    chat.setProfileThumbnail(user.getProfileThumbnail());
                }
                boolean NEW_ACCOUNT_STATUS = ChatModel.get(MyApplication.getContext()).addChat(chat);
                try {
                    // The subscription request goes out after the chat is stored. An invalid JID
                    // is only logged, and the StartNewChat event is still posted.
                    ChatRoomService.sentSubscriptionRequest(JidCreate.from(chat.getJid()));
                } catch (XmppStringprepException e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(new StartNewChat());
                System.out.println("NEW_ACCOUNT_STATUS" + NEW_ACCOUNT_STATUS);
            }
        }
    }
}
