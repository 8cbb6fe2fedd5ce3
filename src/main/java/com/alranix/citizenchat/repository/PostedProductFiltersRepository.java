/*
 * Fetches product filter data by passing the caller's URL to ApiService.getallProductsFilters; its
 * one method shares the name getListOfOffers with PostedOfferRepository but reports through a
 * ProductFiltersResponseCallback.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.ProductFiltersResponseCallback;

public class PostedProductFiltersRepository {
    private static PostedProductFiltersRepository instance;

    public static synchronized PostedProductFiltersRepository getInstance() {
        if (instance == null) {
            instance = new PostedProductFiltersRepository();
        }
        return instance;
    }

    public void getListOfOffers(String url, ProductFiltersResponseCallback callback) {
        ApiService apiService = ApiService.getInstance();
        apiService.getallProductsFilters(url, callback);
    }

}
