/*
 * Reads a user profile from a caller-built URL and posts edited profile data as a JSONObject; both
 * go through the shared ApiService singleton and report through a BasicResponseCallback.
 */
package com.alranix.citizenchat.repository;

import android.util.Log;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;

import org.json.JSONObject;

public class UserProfileRepository {
    private static UserProfileRepository instance;

    public static synchronized UserProfileRepository getInstance() {
        if (instance == null) {
            instance = new UserProfileRepository();
        }
        return instance;
    }

    public void getUserProfileInfo(String url, BasicResponseCallback callback) {
        // Writes the request URL to the error-level log under the PROFILE_URL tag before the call
        // is made.
        Log.e("PROFILE_URL", url);
        ApiService apiService = ApiService.getInstance();
        apiService.getUserProfile(url, callback);
    }


    /**
     * Calls postRequest with only the body and the callback, and no URL argument.
     */
    public void postEditProfiledata(JSONObject jsonObject, BasicResponseCallback basicResponseCallback) {
        ApiService apiService = ApiService.getInstance();
        apiService.postRequest(jsonObject, basicResponseCallback);

    }

}
