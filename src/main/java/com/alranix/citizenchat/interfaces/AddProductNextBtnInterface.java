/*
 * Callback that hands the finished category choice onward so the implementer can open the
 * description step.
 */
package com.alranix.citizenchat.interfaces;

/**
 * Next step of adding a product or service: the chosen category and subcategory, IDs first,
 * then names.
 */
public interface AddProductNextBtnInterface {
    void openProductDescFragment(String categoryID, String subCategoryID, String categoryName, String subCategoryName);
}
