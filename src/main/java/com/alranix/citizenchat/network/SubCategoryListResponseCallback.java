/*
 * Hands back a list of SubCategory objects and the raw response text, or the failure exception.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.SubCategory;

import java.util.List;

public interface SubCategoryListResponseCallback {
    void onSuccess(List<SubCategory> subCategoryList, String response);
    void onFailure(Exception e);

}
