/*
 * Fetches the daily-moments list for a caller-supplied URL by delegating to
 * ApiService.getdailyMomentslist through a lazily created, synchronized singleton, and the
 * DailyMomentInfoResponseCallBack receives the result because the method returns nothing.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.DailyMomentInfoResponseCallBack;

public class HashPageRepository {
    private static HashPageRepository instance;

    public static synchronized HashPageRepository getInstance() {
        if (instance == null) {
            instance = new HashPageRepository();
        }
        return instance;
    }

    public void getDailyMomentsList(String url, DailyMomentInfoResponseCallBack dailyMomentInfoResponseCallBack) {
        ApiService apiService = ApiService.getInstance();
        apiService.getdailyMomentslist(url, dailyMomentInfoResponseCallBack);
    }

}
