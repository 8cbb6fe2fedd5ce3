/*
 * Fetches company followers by handing the caller's url and citizen-info callback to ApiService;
 * the class holds only its single instance.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.CitizenInfoResponseCallBack;

public class CompanyFollowersRepository {

    private static CompanyFollowersRepository instance;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized CompanyFollowersRepository getInstance() {
        if (instance == null) {
            instance = new CompanyFollowersRepository();
        }
        return instance;
    }

    /**
     * Forwards url and callback to getCompanyFollowers unchanged.
     */
    public void getCompanyFollowers(String url, CitizenInfoResponseCallBack callback) {
        ApiService.getInstance().getCompanyFollowers(url, callback);
    }
}
