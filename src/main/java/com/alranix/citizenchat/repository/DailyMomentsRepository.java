/*
 * Forwards daily-moments list requests to ApiService through two overloads that differ by callback
 * type; the second also passes an isUser flag through untouched.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.DailyMomentInfoResponseCallBack;
import com.alranix.citizenchat.network.PostsResponseCallBack;

public class DailyMomentsRepository {

    private static DailyMomentsRepository instance;

    public static synchronized DailyMomentsRepository getInstance() {
        if (instance == null) {
            instance = new DailyMomentsRepository();
        }
        return instance;
    }

    public void getDailyMomentsList(String url, DailyMomentInfoResponseCallBack callBack) {
        ApiService.getInstance().getdailyMomentslist(url, callBack);
    }

    /**
     * isUser is not read here; it goes to ApiService along with the url and callback.
     */
    public void getDailyMomentsList(String url, PostsResponseCallBack callBack, boolean isUser) {
        ApiService.getInstance().getdailyMomentslist(url, callBack, isUser);
    }
}
