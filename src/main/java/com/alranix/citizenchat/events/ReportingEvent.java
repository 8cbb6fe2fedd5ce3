/*
 * Wraps one int, reportingtime, which is set at construction and can be replaced through the
 * setter; no range check is applied to it.
 */
package com.alranix.citizenchat.events;

public class ReportingEvent {
    private int reportingtime;
    public ReportingEvent(int reportingtime) {
        this.reportingtime=reportingtime;
    }

    public int getReportingtime() {
        return reportingtime;
    }

    public void setReportingtime(int reportingtime) {
        this.reportingtime = reportingtime;
    }
}
