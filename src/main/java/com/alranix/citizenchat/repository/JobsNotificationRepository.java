/*
 * Fetches two notification lists, jobs and offers, each from a URL the caller builds, by
 * delegating to separate ApiService methods through one shared singleton.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.JobNotificationCallBack;
import com.alranix.citizenchat.network.OfferNotificationCallback;

public class JobsNotificationRepository {
    private static JobsNotificationRepository instance;

    public static synchronized JobsNotificationRepository getInstance() {
        if (instance == null) {
            instance = new JobsNotificationRepository();
        }
        return instance;
    }

    public void getNotificationListsofJobs(String url, JobNotificationCallBack callback) {
        ApiService apiService = ApiService.getInstance();
        apiService.getjobnotificationlist(url, callback);
    }
    /**
     * Takes an OfferNotificationCallback rather than the JobNotificationCallBack used above, so
     * each list is reported through its own callback type.
     */
    public void getNotificationListsofOffers(String url, OfferNotificationCallback callback){
        ApiService apiService = ApiService.getInstance();
        apiService.getoffernotificationlist(url, callback);

    }
}
