/*
 * Asynchronous result of loading every product category, split into a success path with data and a
 * failure path.
 */
package com.alranix.citizenchat.interfaces;

import com.alranix.citizenchat.models.ProductsAllCategory;

import java.util.List;

/**
 * onSuccess gets the parsed category list plus a message; onFailure the error.
 */
public interface ProductAllCategoriesResponseCallBack {
    void onSuccess(List<ProductsAllCategory> categoryList, String message);
    void onFailure(Exception e);
}
