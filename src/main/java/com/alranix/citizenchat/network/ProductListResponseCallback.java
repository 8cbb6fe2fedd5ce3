/*
 * Hands back a list of Product objects and the response string, or an exception.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.Product;

import java.util.List;

public interface ProductListResponseCallback {
    void onSuccess(List<Product> productList, String response);
    void onFailure(Exception e);
}
