/*
 * Fetches the daily-moments company list by forwarding the caller's url and callback to
 * ApiService; apart from its single instance, the class holds no state.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.DailyMomentsCompaniesCallBack;

public class DailyMomentsCompaniesRepository {

    private static DailyMomentsCompaniesRepository instance;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized DailyMomentsCompaniesRepository getInstance() {
        if (instance == null) {
            instance = new DailyMomentsCompaniesRepository();
        }
        return instance;
    }

    /**
     * Fetches through getdailyMomentsCompaniesslist; the url is forwarded unchanged.
     */
    public void getDailyMomentsCompaniesList(String url, DailyMomentsCompaniesCallBack dailyMomentsCompaniesCallBack) {
        ApiService.getInstance().getdailyMomentsCompaniesslist(url, dailyMomentsCompaniesCallBack);
    }
}
