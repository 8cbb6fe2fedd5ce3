/*
 * Hands active-contest lookups to the shared ApiService, passing the caller's url and callback
 * through unchanged; the class keeps no state beyond its own single instance.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ActiveContestsResponseCallback;
import com.alranix.citizenchat.network.ApiService;

public class ActiveContestsRepository {

    private static ActiveContestsRepository instance;

    /**
     * Synchronized so that two threads calling at once cannot both see null and each build an
     * instance.
     */
    public static synchronized ActiveContestsRepository getInstance() {
        if (instance == null) {
            instance = new ActiveContestsRepository();
        }
        return instance;
    }

    public void getActiveContests(String url, ActiveContestsResponseCallback contestsResponseCallback) {
        ApiService.getInstance().getActiveContest(url, contestsResponseCallback);
    }

}
