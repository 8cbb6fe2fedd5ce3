package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.CitizenInfoResponseCallBack;
import com.alranix.citizenchat.network.DailyMomentsCompaniesCallBack;

public class DailyMomentsUserandCompanyRepository {

    private static DailyMomentsUserandCompanyRepository instance;

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized DailyMomentsUserandCompanyRepository getInstance() {
        if (instance == null) {
            instance = new DailyMomentsUserandCompanyRepository();
        }
        return instance;
    }

    /**
     * Fetches through getsuggestedfriendslist; the token is forwarded unchanged.
     */
    public void getsuggestedFriendsList(String token, CitizenInfoResponseCallBack citizenInfoResponseCallBack) {
        ApiService.getInstance().getsuggestedfriendslist(token, citizenInfoResponseCallBack);
    }

    /**
     * Companies come from getDailyMomentsCompanies, a separate call from getsuggestedFriendsList.
     */
    public void getCompanyLists(String token, DailyMomentsCompaniesCallBack dailyMomentsCompaniesCallBack) {
        ApiService.getInstance().getDailyMomentsCompanies(token, dailyMomentsCompaniesCallBack);
    }
}
