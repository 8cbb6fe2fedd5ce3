/*
 * Forwards requests for a company list, fetched from a URL the caller builds, to the shared
 * ApiService singleton, and reports the result through a SuggestedCompaniesCallBack.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.interfaces.SuggestedCompaniesCallBack;
import com.alranix.citizenchat.network.ApiService;

public class FollowingCompaniesRepository {
    private static FollowingCompaniesRepository instance;

    public static synchronized FollowingCompaniesRepository getInstance() {
        if (instance == null) {
            instance = new FollowingCompaniesRepository();
        }
        return instance;
    }



    public void getFollowingCompanies(String url, SuggestedCompaniesCallBack callBack) {
        ApiService apiService = ApiService.getInstance();
        apiService.fetchFollowingCompanies(url, callBack, false);
    }
    /**
     * Makes the same fetchFollowingCompanies call as getFollowingCompanies, except that the third
     * argument is true instead of false; whatever that flag changes happens inside ApiService.
     */
    public void getDataAndSaveTodDb(String url, SuggestedCompaniesCallBack callBack){
        ApiService apiService = ApiService.getInstance();
        apiService.fetchFollowingCompanies(url, callBack, true);
    }


}
