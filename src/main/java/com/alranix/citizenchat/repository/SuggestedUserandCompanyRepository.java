/*
 * Supplies both suggested friends and suggested companies from caller-built URLs via the shared
 * ApiService singleton, and each kind reports through its own callback type.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.interfaces.SuggestedCompaniesCallBack;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.CitizenInfoResponseCallBack;

public class SuggestedUserandCompanyRepository {
    private static SuggestedUserandCompanyRepository instance;

    public static synchronized SuggestedUserandCompanyRepository getInstance() {
        if (instance == null) {
            instance = new SuggestedUserandCompanyRepository();
        }
        return instance;
    }

    /**
     * Makes the same call as SuggestedFriendsRepository.getsuggestedFriendsList: same ApiService
     * method, same callback type.
     */
    public void getsuggestedFriendsList(String url, CitizenInfoResponseCallBack citizenInfoResponseCallBack) {
        ApiService apiService = ApiService.getInstance();
        apiService.getsuggestedfriendslist(url, citizenInfoResponseCallBack);
    }

    /**
     * Reports through SuggestedCompaniesCallBack, the callback type that
     * FollowingCompaniesRepository also uses.
     */
    public void getCompanyLists(String url, SuggestedCompaniesCallBack suggestedCompaniesCallBack) {
        ApiService apiService = ApiService.getInstance();
        apiService.getSuggestedCompanies(url, suggestedCompaniesCallBack);

    }
}
