/*
 * Delivers a list of ServiceSubCategory objects together with the response string on success, or
 * the exception on failure.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.ServiceSubCategory;

import java.util.List;

public interface ServiceSubCategoryListResponseCallback {
    void onSuccess(List<ServiceSubCategory> serviceSubCategoryList, String response);

    void onFailure(Exception e);
}
