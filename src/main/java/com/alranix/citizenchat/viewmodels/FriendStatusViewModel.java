/*
 * Carries out friend actions on one other user (sending a request, accepting one or unblocking)
 * through CitizensUtil, and reports each outcome through two LiveData: a FriendStatus and a
 * message text. init must run first to create them, and setFriendUserID must be called before any
 * action, since each action passes friendUserID. On success each action posts a new status and a
 * fixed message. On error only a fixed error message is posted, and the status stays as it was.
 */
package com.alranix.citizenchat.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.ICitizenFriendStatusChangeListener;
import com.alranix.citizenchat.repository.FriendStatusRepository;
import com.alranix.citizenchat.utils.CitizensUtil;
import com.alranix.citizenchat.utils.FriendStatus;

public class FriendStatusViewModel extends ViewModel {

    private MutableLiveData<FriendStatus> friendStatusMutableLiveData;
    private MutableLiveData<String> friendStatusResponse;
    private FriendStatusRepository friendStatusRepository;
    private PrefManager prefManager;

    /**
     * Null until setFriendUserID; every action passes it to CitizensUtil as the other user.
     */
    private String friendUserID = null;

    public void init() {
        if (friendStatusMutableLiveData != null) {
            return;
        }
        friendStatusRepository = FriendStatusRepository.getInstance();
        friendStatusMutableLiveData = new MutableLiveData<>();
        friendStatusResponse = new MutableLiveData<>();
        prefManager = PrefManager.getInstance();
    }

    public void setFriendUserID(String friendUserID) {
        this.friendUserID = friendUserID;
    }

    public MutableLiveData<FriendStatus> getFriendStatusMutableLiveData() {
        return friendStatusMutableLiveData;
    }

    public MutableLiveData<String> getFriendStatusResponse(){
        return friendStatusResponse;
    }


    /**
     * The about text goes along with the request; success moves the status to SENT.
     */
    public void sendFriendRequest(String about){
        CitizensUtil.sendFriendRequest(friendUserID,about, new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                // postValue is used so the listener may be called from any thread.
                friendStatusMutableLiveData.postValue(FriendStatus.SENT);
                String message ="Request sent successfully.";
                friendStatusResponse.postValue(message);
            }

            @Override
            public void onError() {
                // The listener's onError carries no detail, so the same text is shown for any
                // failure.
                String errorMsg = "Something went wrong. Please try again.";
                friendStatusResponse.postValue(errorMsg);
            }
        });
    }

    public void acceptFriendRequest(){
        CitizensUtil.acceptFriendRequest(friendUserID, new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                // Accepting moves the status straight to FRIEND.
                friendStatusMutableLiveData.postValue(FriendStatus.FRIEND);
                String message ="Request Accepted Successfully.";
                friendStatusResponse.postValue(message);
            }

            @Override
            public void onError() {
                String errorMsg = "Something Went wrong.Please try again.";
                friendStatusResponse.postValue(errorMsg);

            }
        });
    }

    /**
     * Success posts FRIEND, the same status an accepted request gives, with a short fixed message.
     */
    public void unBlockUser(){
        CitizensUtil.unBlockUser(friendUserID, new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                friendStatusMutableLiveData.postValue(FriendStatus.FRIEND);
                String message ="Successful";
                friendStatusResponse.postValue(message);
            }

            @Override
            public void onError() {
                String errorMsg = "Something Went wrong.Please try again.";
                friendStatusResponse.postValue(errorMsg);

            }
        });
    }

}
