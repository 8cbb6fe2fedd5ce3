/*
 * Delivers a list of AddProductService objects with the response string, or an exception on
 * failure.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.AddProductService;

import java.util.List;

public interface ProdServiceListResponseCallback {
    void onSuccess(List<AddProductService> prodServList, String response);

    void onFailure(Exception e);
}
