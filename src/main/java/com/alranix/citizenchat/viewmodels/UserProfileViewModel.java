/*
 * Loads the current user's profile from the backend once per ViewModel and exposes it, with a
 * loading flag, as LiveData. init creates this state and calls fetchUserInfo. Its callback clears
 * the loading flag, parses a successful response into a UserProfile, posts it and saves it through
 * PrefManager.
 */
package com.alranix.citizenchat.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.UserProfile;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.repository.UserProfileRepository;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileViewModel extends ViewModel {

    private UserProfileRepository userProfileRepository;
    private MutableLiveData<UserProfile> userProfileMutableLiveData;
    private MutableLiveData<Boolean> isLoading;
    private PrefManager prefManager;
    private boolean isfromProfileEdit = false;

    public void init() {
        if (userProfileMutableLiveData != null) {
            // already initialised
            return;
        }

        userProfileRepository = UserProfileRepository.getInstance();
        isLoading = new MutableLiveData<>();
        // Loading is raised before the request, and both callbacks lower it again, however the
        // call ends.
        setIsLoading(true);
        userProfileMutableLiveData = new MutableLiveData<>();
        prefManager = PrefManager.getInstance();
        prefManager.getUserProfile();
        fetchUserInfo();

    }

    public MutableLiveData<UserProfile> getUserProfileMutableLiveData() {
        return userProfileMutableLiveData;
    }

    public void setIsLoading(boolean status) {
        // postValue may be called from any thread; observers get the value later on the main
        // thread.
        isLoading.postValue(status);
    }


    /**
     * This must be set before fetchUserInfo to change the URL; the fetch made inside init uses
     * whatever value is set at that moment, false by default.
     */
    public void  setIsFromMyProfileEdit(boolean isfromProfileEdit){
        this.isfromProfileEdit = isfromProfileEdit;
    }
    public boolean getIsFromMyProfileEdit(){
        return this.isfromProfileEdit;
    }


    public void fetchUserInfo() {


        userProfileRepository.getUserProfileInfo(getMyProfileInput(),new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject basicResponse) {
                setIsLoading(false);
                try {
                    // get returns the raw JSON value and equals(true) compares it with
                    // Boolean.TRUE, so only a boolean true counts; a missing key throws and is
                    // caught below.
                    if(basicResponse.get("success").equals(true))
                    {
                        prefManager.setProfileEditStatus(false);
                        UserProfile userProfile = new Gson().fromJson(basicResponse.getString("data"), UserProfile.class);
                        userProfileMutableLiveData.postValue(userProfile);
                        prefManager.setUserProfile(userProfile);
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }

            }

            @Override
            public void onFailure(Exception e) {
                setIsLoading(false);
            }

        });
    }

    private String getMyProfileInput(){
        if (isfromProfileEdit){
            return "https://backend.example/api/cc-user/profileedit/v1";
        }else {
            // Puts the user id in both id slots, with the language id between them.
            return "https://backend.example/api/cc-user/showotheruserprofile/v1/" + prefManager.getUserid() + "/" +   prefManager.getLanguageId()+ "/"+prefManager.getUserid();
        }

    }



}
