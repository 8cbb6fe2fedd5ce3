/*
 * Holds one moment category's id, name and picture URL together with a selection flag, all through
 * plain getters and setters without checks.
 */
package com.alranix.citizenchat.models;

/**
 * A moment category, with its picture; selectedStatus is set by the app.
 */
public class MomentCategory {
    private String categoryID;
    private String categoryName;
    private String categoryURL;
    /**
     * A new object starts with selectedStatus false and only setSelectedStatus changes it; the
     * class has no equals, so objects match by identity.
     */
    private boolean selectedStatus;

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryURL() {
        return categoryURL;
    }

    public void setCategoryURL(String categoryURL) {
        this.categoryURL = categoryURL;
    }

    public boolean isSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

}
