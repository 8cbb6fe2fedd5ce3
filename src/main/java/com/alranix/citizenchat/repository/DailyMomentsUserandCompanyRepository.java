/*
 * Supplies two lists to callers, suggested friends and companies. Each is fetched by forwarding a
 * url and a typed callback to its own ApiService method, and the single instance is the only
 * state.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.CitizenInfoResponseCallBack;
import com.alranix.citizenchat.network.DailyMomentsCompaniesCallBack;

public class DailyMomentsUserandCompanyRepository {

    private static DailyMomentsUserandCompanyRepository instance;

    public static synchronized DailyMomentsUserandCompanyRepository getInstance() {
        if (instance == null) {
            instance = new DailyMomentsUserandCompanyRepository();
        }
        return instance;
    }

    /**
     * Fetches through getsuggestedfriendslist; the url is forwarded unchanged.
     */
    public void getsuggestedFriendsList(String url, CitizenInfoResponseCallBack citizenInfoResponseCallBack) {
        ApiService.getInstance().getsuggestedfriendslist(url, citizenInfoResponseCallBack);
    }

    /**
     * Companies come from getDailyMomentsCompanies, with the url and callback forwarded unchanged.
     */
    public void getCompanyLists(String url, DailyMomentsCompaniesCallBack dailyMomentsCompaniesCallBack) {
        ApiService.getInstance().getDailyMomentsCompanies(url, dailyMomentsCompaniesCallBack);
    }
}
