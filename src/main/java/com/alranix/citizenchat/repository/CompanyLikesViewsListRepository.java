package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.CitizenInfoResponseCallBack;

public class CompanyLikesViewsListRepository {

    private static CompanyLikesViewsListRepository instance;

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized CompanyLikesViewsListRepository getInstance() {
        if (instance == null) {
            instance = new CompanyLikesViewsListRepository();
        }
        return instance;
    }

    /**
     * Liked and visited lists both go through getCompanyFollowers; which list comes back depends
     * only on the url passed.
     */
    public void getcompanyLikedUsers(String url, CitizenInfoResponseCallBack callback) {
        ApiService.getInstance().getCompanyFollowers(url, callback);
    }

    public void getcompanyVisitedUsers(String url, CitizenInfoResponseCallBack callback) {
        ApiService.getInstance().getCompanyFollowers(url, callback);

    }

}
