/*
 * Holds one category's ID and name as plain get/set fields.
 */
package com.alranix.citizenchat.tiktok.musicfiles.model;

/**
 * One music category; the list view model puts a synthetic "All" entry (ID "all") before the
 * categories the server sends.
 */
public class MusicCategory {

    private String categoryID;
    private String categoryName;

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

    /**
     * 0 when ID and name are the same.
     */
    public int compareTo(MusicCategory other) {
        // On each field, null matches only null.
        boolean sameId = categoryID == null ? other.categoryID == null : categoryID.equals(other.categoryID);
        boolean sameName = categoryName == null ? other.categoryName == null : categoryName.equals(other.categoryName);
        // The result is never negative, so it tells same from different but cannot sort a list.
        return sameId && sameName ? 0 : 1;
    }
}
