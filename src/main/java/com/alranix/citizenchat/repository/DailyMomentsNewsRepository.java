/*
 * Fetches the daily-moments news list by forwarding the caller's url and callback to ApiService;
 * the class keeps nothing besides its single instance.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.DailyMomentNewsInfoResponseCallBack;

public class DailyMomentsNewsRepository {

    private static DailyMomentsNewsRepository instance;

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized DailyMomentsNewsRepository getInstance() {
        if (instance == null) {
            instance = new DailyMomentsNewsRepository();
        }
        return instance;
    }

    /**
     * Fetches through getdailyMomentsNewslist; the url is forwarded unchanged.
     */
    public void getDailyMomentsNewsList(String url, DailyMomentNewsInfoResponseCallBack dailyMomentNewsInfoResponseCallBack) {
        ApiService.getInstance().getdailyMomentsNewslist(url, dailyMomentNewsInfoResponseCallBack);
    }
}
