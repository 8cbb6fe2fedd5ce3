/*
 * Holds one public changeTypeName string. The accessors, named getReportingtime and
 * setReportingtime, read and write that same field.
 */
package com.alranix.citizenchat.events;

public class ProfileResumeChangeEvent {
    public String changeTypeName;

    public ProfileResumeChangeEvent(String changeTypeName) {
        this.changeTypeName = changeTypeName;
    }

    public String getReportingtime() {
        return changeTypeName;
    }

    public void setReportingtime(String reportingTime) {
        this.changeTypeName = reportingTime;
    }
}
