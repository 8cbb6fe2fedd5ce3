/*
 * Returns a list of Category objects with the raw response text, or the failure exception.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.Category;

import java.util.List;

public interface CategoryListResponseCallback {
    void onSuccess(List<Category> categoryList, String response);
    void onFailure(Exception e);
}
