/*
 * Sends a follow request by handing the caller's url and callback to ApiService; no body is
 * passed, only the url, and the only state is the single instance.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;

public class FollowStatusRepository {

    private static FollowStatusRepository instance;

    public static synchronized FollowStatusRepository getInstance() {
        if (instance == null) {
            instance = new FollowStatusRepository();
        }
        return instance;
    }

    public void sendFollowRequest(String url, BasicResponseCallback callback) {
        ApiService.getInstance().sendFollowRequest(url, callback);
    }
}
