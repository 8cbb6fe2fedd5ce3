/*
 * Returns a list of ProductFilters objects plus the raw response text, or the exception that
 * occurred.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.ProductFilters;

import java.util.List;

public interface ProductFiltersResponseCallback {
    void onSuccess(List<ProductFilters> productFiltersList, String response);
    void onFailure(Exception e);
}
