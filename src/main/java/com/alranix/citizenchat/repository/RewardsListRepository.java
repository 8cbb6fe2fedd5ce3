/*
 * Fetches the rewards list by forwarding the caller's URL and RewardsListResponseCallback to
 * ApiService.getallRewardsList on the shared singleton; the method returns nothing and keeps no
 * state.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.RewardsListResponseCallback;

public class RewardsListRepository {
    private static RewardsListRepository instance;

    public static synchronized RewardsListRepository getInstance() {
        if (instance == null) {
            instance = new RewardsListRepository();
        }
        return instance;
    }

    public void getRewardsList(String url, RewardsListResponseCallback callback) {
        ApiService apiService = ApiService.getInstance();
        apiService.getallRewardsList(url, callback);
    }

}
