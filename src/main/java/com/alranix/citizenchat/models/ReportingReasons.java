/*
 * Pairs a reporting reason's name with whether it is selected.
 */
package com.alranix.citizenchat.models;

public class ReportingReasons {
    /**
     * Both fields are public, so code can read or change them directly as well as through the
     * accessors.
     */
    public String reasonname;
    public boolean selectedStatus;

    public ReportingReasons(String reasonname, boolean selectedStatus) {
        this.reasonname = reasonname;
        this.selectedStatus = selectedStatus;
    }

    public ReportingReasons(String reasonname) {
    }

    public String getReasonname() {
        return reasonname;
    }

    public void setReasonname(String reasonname) {
        this.reasonname = reasonname;
    }

    public boolean isSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    public void setSelectedStatus() {
    }
}
