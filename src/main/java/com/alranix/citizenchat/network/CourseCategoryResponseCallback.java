/*
 * Passes a list of CourseCategoryModel objects and the raw response on success, else an exception.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.CourseCategoryModel;

import java.util.List;

public interface CourseCategoryResponseCallback {
    void onSuccess(List<CourseCategoryModel> courseCategoryList, String response);
    void onFailure(Exception e);
}
