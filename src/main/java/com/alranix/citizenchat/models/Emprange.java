/*
 * Holds one employee-count range option: an ID, a label and three selection flags.
 */
package com.alranix.citizenchat.models;

public class Emprange {

    private String employeeCountID;
    private String emprange;
    private boolean selectedStatus;
    private boolean oldselectedemprange;
    private boolean newselectedemprange;

    /**
     * Leaves both the old and new selection flags false.
     */
    public Emprange(String employeeCountID, String emprange, boolean selectedStatus) {
        this.employeeCountID = employeeCountID;
        this.emprange = emprange;
        this.selectedStatus = selectedStatus;
    }

    public boolean isOldselectedemprange() {
        return oldselectedemprange;
    }

    public void setOldselectedemprange(boolean oldselectedemprange) {
        this.oldselectedemprange = oldselectedemprange;
    }

    public boolean isNewselectedemprange() {
        return newselectedemprange;
    }

    public void setNewselectedemprange(boolean newselectedemprange) {
        this.newselectedemprange = newselectedemprange;
    }

    /**
     * Sets only the two flags, so the ID and label stay null and selectedStatus stays false.
     */
    public Emprange(boolean oldselectedemprange, boolean newselectedemprange) {
        this.oldselectedemprange = oldselectedemprange;
        this.newselectedemprange = newselectedemprange;
    }

    /**
     * Reads the employeeCountID field, which the three-argument constructor sets.
     */
    public String getEmprangeID() {
        return employeeCountID;
    }

    public void setEmprangeID(String employeeCountID) {
        this.employeeCountID = employeeCountID;
    }

    public String getEmprange() {
        return emprange;
    }

    public void setEmprange(String emprange) {
        this.emprange = emprange;
    }

    public boolean isSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }
}
