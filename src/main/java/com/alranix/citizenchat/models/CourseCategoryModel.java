/*
 * Holds a category id and name set through setters; equals and hashCode use only categoryId, and
 * compareTo returns 0 for equal ids and 1 otherwise.
 */
package com.alranix.citizenchat.models;

/**
 * A course category in the category picker.
 */
public class CourseCategoryModel implements Comparable {
    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Two items are equal when their categoryId values match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CourseCategoryModel))
            return false;
        CourseCategoryModel other = (CourseCategoryModel) o;
        // Both a non-category argument and a null categoryId give false.
        return categoryId != null && categoryId.equals(other.categoryId);
    }

    @Override
    public int hashCode() {
        return categoryId != null ? categoryId.hashCode() : 0;
    }

    /**
     * 0 when the two items are equal, otherwise 1; there is no ordering.
     */
    @Override
    public int compareTo(Object o) {
        // For example, ids "7" and "7" give 0, while "7" and "8" give 1 whichever side makes the
        // call.
        return equals(o) ? 0 : 1;
    }

}
