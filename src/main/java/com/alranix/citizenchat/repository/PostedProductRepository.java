/*
 * Fetches the product list through ApiService.getallProductsList with a caller-built URL; like the
 * other Posted repositories, its single method is named getListOfOffers, and a
 * ProductListResponseCallback receives the result.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.ProductListResponseCallback;

public class PostedProductRepository {
    private static PostedProductRepository instance;

    public static synchronized PostedProductRepository getInstance() {
        if (instance == null) {
            instance = new PostedProductRepository();
        }
        return instance;
    }

    public void getListOfOffers(String url, ProductListResponseCallback callback) {
        ApiService apiService = ApiService.getInstance();
        apiService.getallProductsList(url, callback);
    }

}
