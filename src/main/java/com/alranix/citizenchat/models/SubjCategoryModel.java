/*
 * Holds a subject category's ID and name together with a mutable selected flag, with no logic
 * beyond reading and writing these three values.
 */
package com.alranix.citizenchat.models;

public class SubjCategoryModel {

    private String subjectCategoryId;
    private String subjectCategoryName;

    private boolean selectedStatus;

    public String getSubjectCategoryId() {
        return subjectCategoryId;
    }

    public void setSubjectCategoryId(String subjectCategoryId) {
        this.subjectCategoryId = subjectCategoryId;
    }

    public String getSubjectCategoryName() {
        return subjectCategoryName;
    }

    public void setSubjectCategoryName(String subjectCategoryName) {
        this.subjectCategoryName = subjectCategoryName;
    }

    /**
     * The only constructor, so each instance gets all three values at creation; the setters can
     * replace any of them later without checks, and null strings are accepted.
     */
    public SubjCategoryModel(String subjectCategoryId, String subjectCategoryName, boolean selectedStatus) {
        this.subjectCategoryId = subjectCategoryId;
        this.subjectCategoryName = subjectCategoryName;
        this.selectedStatus = selectedStatus;
    }

    public boolean isSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }
}
