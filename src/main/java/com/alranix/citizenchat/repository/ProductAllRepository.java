/*
 * Requests all product categories for a caller-supplied URL by delegating to
 * ApiService.getAllProductsList, which is a different method from the getallProductsList that
 * PostedProductRepository uses, and delivers the result to a ProductAllCategoriesResponseCallBack.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.interfaces.ProductAllCategoriesResponseCallBack;
import com.alranix.citizenchat.network.ApiService;

public class ProductAllRepository {
    private static ProductAllRepository instance;

    public static synchronized ProductAllRepository getInstance() {
        if (instance == null) {
            instance = new ProductAllRepository();
        }
        return instance;
    }

    public void getProductList(String url, ProductAllCategoriesResponseCallBack productListResponseCallBack) {
        ApiService apiService = ApiService.getInstance();
        apiService.getAllProductsList(url, productListResponseCallBack);
    }
}
