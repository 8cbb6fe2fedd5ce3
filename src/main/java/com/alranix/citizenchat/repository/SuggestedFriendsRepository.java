/*
 * Fetches suggested friends for a caller-built URL through ApiService.getsuggestedfriendslist, the
 * same call that SuggestedUserandCompanyRepository.getsuggestedFriendsList makes, and delivers the
 * result through a CitizenInfoResponseCallBack.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.CitizenInfoResponseCallBack;

public class SuggestedFriendsRepository {
    private static SuggestedFriendsRepository instance;

    public static synchronized SuggestedFriendsRepository getInstance() {
        if (instance == null) {
            instance = new SuggestedFriendsRepository();
        }
        return instance;
    }

    public void getsuggestedFriendsList(String url, CitizenInfoResponseCallBack citizenInfoResponseCallBack) {
        ApiService apiService = ApiService.getInstance();
        apiService.getsuggestedfriendslist(url, citizenInfoResponseCallBack);
    }

}
