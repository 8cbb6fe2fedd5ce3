/*
 * Selection callback carrying the whole SubCategory object, the next level after
 * ProductCategoryListener.
 */
package com.alranix.citizenchat.interfaces;

import com.alranix.citizenchat.models.SubCategory;

/**
 * Receives the product subcategory picked in ProductSubCategoryListDialog.
 */
public interface ProductSubCategoryListener {
    void onSubCategorySelect(SubCategory subCategory);
}
