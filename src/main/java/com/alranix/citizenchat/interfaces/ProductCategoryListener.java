/*
 * Selection callback carrying the whole Category object, not just its ID.
 */
package com.alranix.citizenchat.interfaces;

import com.alranix.citizenchat.models.Category;

/**
 * Receives the product category picked in ProductCategoryListDialog.
 */
public interface ProductCategoryListener {
    void onCategorySelect(Category category);
}
