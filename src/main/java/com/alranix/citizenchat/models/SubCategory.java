/*
 * Holds one product sub-category: its parent category's id, its own id and name, and a selection
 * flag.
 */
package com.alranix.citizenchat.models;

/**
 * A product sub-category of the category categoryID; selected is set by the app.
 */
public class SubCategory {
    /**
     * categoryID links to the parent by value only; nothing here checks that such a category
     * exists.
     */
    private String categoryID;
    private String subCategoryID;
    private String subCategoryName;
    /**
     * selected starts false; the class keeps Object's identity equality, so the flag never affects
     * matching.
     */
    private boolean selected;

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getSubCategoryID() {
        return subCategoryID;
    }

    public void setSubCategoryID(String subCategoryID) {
        this.subCategoryID = subCategoryID;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
