/*
 * Fetches project information by forwarding the caller's url to ApiService, through the same
 * method the daily moments repository calls but with a projects-typed callback.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.CCProjectsInfoResponseCallback;

public class CCProjectsRepository {

    private static CCProjectsRepository instance;

    /**
     * Creates the single instance on first use; synchronized for concurrent first calls.
     */
    public static synchronized CCProjectsRepository getInstance() {
        if (instance == null) {
            instance = new CCProjectsRepository();
        }
        return instance;
    }

    /**
     * Reuses getdailyMomentslist, here with a projects callback; the url is forwarded unchanged.
     */
    public void getCCProjects(String url, CCProjectsInfoResponseCallback ccProjectsInfoResponseCallback) {
        ApiService.getInstance().getdailyMomentslist(url, ccProjectsInfoResponseCallback);
    }
}
