/*
 * Fetches two user lists tied to a profile, users who liked it and users who visited it, each
 * built from a caller-supplied JSONObject and sent through a separate ApiService method on the
 * shared singleton.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.CitizenInfoResponseCallBack;

import org.json.JSONObject;

public class ProfileLikesAndViewsRepository {
    private static ProfileLikesAndViewsRepository instance;

    public static synchronized ProfileLikesAndViewsRepository getInstance() {
        if (instance == null) {
            instance = new ProfileLikesAndViewsRepository();
        }
        return instance;
    }

    public void getLikedUsers(JSONObject jsonObject, CitizenInfoResponseCallBack citizenInfoResponseCallBack) {
        ApiService apiService = ApiService.getInstance();
        apiService.getLikedUsersList(jsonObject, citizenInfoResponseCallBack);
    }

    /**
     * Uses the same CitizenInfoResponseCallBack type as getLikedUsers, so one callback
     * implementation can handle either list.
     */
    public void getVisitedUsers(JSONObject jsonObject, CitizenInfoResponseCallBack citizenInfoResponseCallBack) {
        ApiService apiService = ApiService.getInstance();
        apiService.getVisitedUsersList(jsonObject, citizenInfoResponseCallBack);

    }
}
