/*
 * Collects user-related requests: nearby user lists (default, filter and search), referral and
 * completed people lists, and location updates. Each method fetches the ApiService singleton and
 * passes its arguments straight through, so the caller must fully prepare the request body or URL.
 * Methods taking a JSONObject send a caller-built body, and those taking a String use a
 * caller-built URL. Nothing is returned, so every result arrives through the supplied callback,
 * and the class holds no state apart from its lazily created singleton.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.network.CitizenInfoResponseCallBack;
import com.alranix.citizenchat.network.CompletedUserResponseCallBack;
import com.alranix.citizenchat.network.ReferralUserResponseCallBack;

import org.json.JSONObject;

public class NearbyUserRepository {
    private static NearbyUserRepository instance;

    public static synchronized NearbyUserRepository getInstance() {
        if (instance == null) {
            instance = new NearbyUserRepository();
        }
        return instance;
    }

    public void getDefaultNearbyUsers(JSONObject jsonObject, CitizenInfoResponseCallBack citizenInfoResponseCallBack) {
        ApiService apiService = ApiService.getInstance();
        apiService.getDefaultNearByUsers(jsonObject, citizenInfoResponseCallBack);
    }

    public void getNearByOfferPeopleList(JSONObject jsonObject, ReferralUserResponseCallBack callBack) {
        ApiService apiService = ApiService.getInstance();
        apiService.getNearByOfferPeopleList(jsonObject, callBack);
    }

    /**
     * Works from a URL, unlike the JSONObject-based nearby lists; the result arrives through a
     * CompletedUserResponseCallBack, which getCompletedUserFromSearch also uses.
     */
    public void getCompletedPeopleList(String url, CompletedUserResponseCallBack callBack) {
        ApiService apiService = ApiService.getInstance();
        apiService.getompletedPeopleList(url, callBack);
    }

    public void getNearByUserFromFilter(JSONObject jsonObject, CitizenInfoResponseCallBack citizenInfoResponseCallBack) {
        ApiService apiService = ApiService.getInstance();
        apiService.getFilteredNearByUsers(jsonObject, citizenInfoResponseCallBack);
    }

    public void getNearByUserFromSearch(JSONObject jsonObject, CitizenInfoResponseCallBack callBack) {
        ApiService apiService = ApiService.getInstance();
        apiService.getNearByUserFromSearch(jsonObject, callBack);
    }

    public void getCompletedUserFromSearch(String url, CompletedUserResponseCallBack callBack) {
        ApiService apiService = ApiService.getInstance();
        apiService.getCompletedUserFromSearch(url, callBack);

    }

    /**
     * updateLocation and updateLocationStatus both report through a BasicResponseCallback, but
     * each calls its own ApiService method with the caller's JSONObject.
     */
    public void updateLocation(JSONObject jsonObject, BasicResponseCallback basicResponseCallback) {
        ApiService apiService = ApiService.getInstance();
        apiService.updateLocation(jsonObject, basicResponseCallback);

    }

    public void updateLocationStatus(JSONObject jsonObject, BasicResponseCallback basicResponseCallback) {
        ApiService apiService = ApiService.getInstance();
        apiService.updateLocationStatus(jsonObject, basicResponseCallback);

    }

    /**
     * Pairs with getNearByOfferPeopleList: both report referral users through a
     * ReferralUserResponseCallBack.
     */
    public void getnearbyusertoreferFromSearch(JSONObject jsonObject, ReferralUserResponseCallBack callback) {
        ApiService apiService = ApiService.getInstance();
        apiService.getnearbyUserReferFromSearch(jsonObject, callback);

    }

}
