/*
 * Holds a subject's ID and name together with a selected flag and a position index, all set by the
 * single constructor and changeable later through setters with no checks.
 */
package com.alranix.citizenchat.models;

public class SubjectName {

    /**
     * Public as well as behind getSubjectId and setSubjectId, so code can change it without going
     * through the setter.
     */
    public String subjectId;
    private String subjectName;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public SubjectName(String subjectId, String subjectName, boolean selectedStatus, int index) {
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.selectedStatus = selectedStatus;
        this.index=index;
    }

    private boolean selectedStatus;

    /**
     * Kept exactly as passed, with no range check.
     */
    private int index;

    public boolean isSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
