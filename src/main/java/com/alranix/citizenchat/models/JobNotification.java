/*
 * Holds one job notification's job, company and company-user ids with the profile, company name
 * and logo, all set through setters. Identity is jobID alone, so two notifications for the same
 * job are equal and a set keeps only one of them, whatever their company fields. compareTo returns
 * 0 for equal ids and 1 otherwise.
 */
package com.alranix.citizenchat.models;

/**
 * A job notification in the notification centre.
 */
public class JobNotification implements Comparable {
    private String jobID;
    private String jobProfile;
    private String companyID;
    private String companUserID;
    private String companyName;
    private String companylogo;

    public String getJobID() {
        return jobID;
    }

    public void setJobID(String jobID) {
        this.jobID = jobID;
    }

    public String getJobProfile() {
        return jobProfile;
    }

    public void setJobProfile(String jobProfile) {
        this.jobProfile = jobProfile;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCompanUserID() {
        return companUserID;
    }

    public void setCompanUserID(String companUserID) {
        this.companUserID = companUserID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanylogo() {
        return companylogo;
    }

    public void setCompanylogo(String companylogo) {
        this.companylogo = companylogo;
    }

    /**
     * Two items are equal when their jobID values match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof JobNotification))
            return false;
        JobNotification other = (JobNotification) o;
        // A null jobID makes this return false for every argument, and a non-JobNotification
        // argument is always false.
        return jobID != null && jobID.equals(other.jobID);
    }

    @Override
    public int hashCode() {
        // Notifications without a jobID all hash to 0.
        return jobID != null ? jobID.hashCode() : 0;
    }

    /**
     * 0 when the two items are equal, otherwise 1; there is no ordering.
     */
    @Override
    public int compareTo(Object o) {
        // For example, jobs "j1" and "j2" give 1 in either order.
        return equals(o) ? 0 : 1;
    }

}
