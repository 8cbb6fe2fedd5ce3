/*
 * Runs user searches by forwarding a caller-built JSONObject and a CitizenInfoResponseCallBack to
 * the shared ApiService; neither method returns anything, so results come back through the
 * callback.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.CitizenInfoResponseCallBack;

import org.json.JSONObject;

public class GlobalUserSearchRepository {
    private static GlobalUserSearchRepository instance;

    public static synchronized GlobalUserSearchRepository getInstance() {
        if (instance == null) {
            instance = new GlobalUserSearchRepository();
        }
        return instance;
    }

    public void getFilterResults(JSONObject jsonObject, CitizenInfoResponseCallBack citizenInfoResponseCallBack) {
        ApiService apiService = ApiService.getInstance();
        apiService.getDefaultNearByUsers(jsonObject, citizenInfoResponseCallBack);
    }

    /**
     * Routes to getFilteredNearByUsers, whereas getFilterResults above routes to
     * getDefaultNearByUsers; NearbyUserRepository reaches the same two ApiService methods.
     */
    public void getUsersBySearch(JSONObject jsonObject, CitizenInfoResponseCallBack citizenInfoResponseCallBack) {
        ApiService apiService = ApiService.getInstance();
        apiService.getFilteredNearByUsers(jsonObject, citizenInfoResponseCallBack);
    }

}
