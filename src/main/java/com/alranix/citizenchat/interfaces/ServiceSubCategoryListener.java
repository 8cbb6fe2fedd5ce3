/*
 * Selection callback carrying the whole ServiceSubCategory, the service counterpart of
 * ProductSubCategoryListener.
 */
package com.alranix.citizenchat.interfaces;

import com.alranix.citizenchat.models.ServiceSubCategory;

/**
 * Receives the service subcategory picked in ServiceSubCategoryListDialog.
 */
public interface ServiceSubCategoryListener {
    void onServiceSubCategorySelect(ServiceSubCategory serviceSubCategory);
}
