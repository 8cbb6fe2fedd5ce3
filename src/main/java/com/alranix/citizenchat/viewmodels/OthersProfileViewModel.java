/*
 * Loads another user's profile once per ViewModel and exposes it as LiveData. init sets loading
 * and issues a GET to a URL built from the other user's ID, the stored language ID and the current
 * user's ID. The callback clears loading; when the response reports success, it parses the data
 * field with Gson and posts the profile.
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

public class OthersProfileViewModel extends ViewModel {
    private PrefManager prefManager;
    private MutableLiveData<UserProfile> userProfileMutableLiveData;
    private UserProfileRepository userProfileRepository;
    private MutableLiveData<Boolean> isLoading;


    /**
     * Later calls with a different otherUserId are ignored because the LiveData already exists;
     * fetchUserInfo can be called directly to load another profile.
     */
    public void init(String otherUserId){
        if(userProfileMutableLiveData!= null){
            return;
        }
        userProfileRepository = UserProfileRepository.getInstance();
        isLoading = new MutableLiveData<>();
        setIsLoading(true);
        userProfileMutableLiveData = new MutableLiveData<>();
        prefManager = PrefManager.getInstance();
        fetchUserInfo(otherUserId);
    }

    public MutableLiveData<UserProfile> getUserProfileMutableLiveData(){
        return userProfileMutableLiveData;
    }
    /**
     * Uses postValue, so it works from the repository's callback thread as well as the main
     * thread.
     */
    public void setIsLoading(boolean isLoading){
        this.isLoading.postValue(isLoading);
    }

    public void fetchUserInfo(String otherUserId) {
        userProfileRepository.getUserProfileInfo(getMyProfileInput(otherUserId), new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                setIsLoading(false);

                try {
                    // Matches only a JSON boolean true. A string "true" posts nothing, and a
                    // missing key throws JSONException, which is caught below.
                    if (jsonObject.get("success").equals(true)) {
                        UserProfile userProfile = new Gson().fromJson(jsonObject.getString("data"),UserProfile.class);
                        userProfileMutableLiveData.postValue(userProfile);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Exception e) {
                setIsLoading(false);
            }
        });
    }


    private String getMyProfileInput(String otherUserId) {
        return "https://api.backend.example/api/cc-user/showotheruserprofile/v1/"+otherUserId+"/"+prefManager.getLanguageId()+"/"+prefManager.getUserid();
    }

}
