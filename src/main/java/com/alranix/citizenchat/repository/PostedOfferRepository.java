/*
 * Fetches the posted offers list for a caller-built URL through ApiService.getPostedOffersList on
 * the shared singleton; getListOfOffers returns nothing, so the PostedOfferResponseCallback
 * carries the result.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.PostedOfferResponseCallback;

public class PostedOfferRepository {
    private static PostedOfferRepository instance;

    public static synchronized PostedOfferRepository getInstance() {
        if (instance == null) {
            instance = new PostedOfferRepository();
        }
        return instance;
    }

    public void getListOfOffers(String url, PostedOfferResponseCallback postedOfferResponseCallback) {
        ApiService apiService = ApiService.getInstance();
        apiService.getPostedOffersList(url, postedOfferResponseCallback);
    }

}
