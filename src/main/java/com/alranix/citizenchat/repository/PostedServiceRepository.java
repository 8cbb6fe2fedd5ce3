/*
 * Fetches the services list through ApiService.getallServicesList for the caller's URL; its one
 * method shares the getListOfOffers name with the other Posted repositories but reports through a
 * ServicesListResponseCallback.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.ServicesListResponseCallback;

public class PostedServiceRepository {
    private static PostedServiceRepository instance;

    public static synchronized PostedServiceRepository getInstance() {
        if (instance == null) {
            instance = new PostedServiceRepository();
        }
        return instance;
    }

    public void getListOfOffers(String url, ServicesListResponseCallback callback) {
        ApiService apiService = ApiService.getInstance();
        apiService.getallServicesList(url, callback);
    }

}
