/*
 * Holds one job-related record linking a user identifier and a job identifier with status,
 * company, role, experience dates and several lists of identifier strings, all behind plain
 * getters and setters. Experience dates are kept twice: as strings the caller supplies, and as
 * Date objects that the getters turn into "dd-MM-yyyy" text through formatDate. The lists are
 * stored and returned by reference, so a caller that edits a returned list edits the model itself.
 */
package com.alranix.citizenchat.models;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Userjobs {
     private String userID,jobID;
    private String jobstatus,job_Company,job_Role,job_expstartdate,job_expenddate;
     /**
      * These Date fields are set as Date but read back only as formatted strings, and they are
      * independent of the two string date fields above.
      */
     private Date job_expstart,job_expend;
     /**
      * Defaults to 0 until set.
      */
     private int  job_totalExperince;
     private ArrayList<String>  shortListedUser;
     private ArrayList<String>  appliedJobs;
     private ArrayList<String>  userWhishlistJobs;
    private ArrayList<String> appliedUsers,userShortlistedJobs;

    public String getJob_expstartdate() {
        return job_expstartdate;
    }

    public void setJob_expstartdate(String job_expstartdate) {
        this.job_expstartdate = job_expstartdate;
    }

    public String getJob_expenddate() {
        return job_expenddate;
    }

    public void setJob_expenddate(String job_expenddate) {
        this.job_expenddate = job_expenddate;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getJobID() {
        return jobID;
    }

    public void setJobID(String jobID) {
        this.jobID = jobID;
    }

    public ArrayList<String> getAppliedUsers() {
        return appliedUsers;
    }

    public void setAppliedUsers(ArrayList<String> appliedUsers) {
        this.appliedUsers = appliedUsers;
    }

    public ArrayList<String> getUserWhishlistJobs() {
        return userWhishlistJobs;
    }

    public void setUserWhishlistJobs(ArrayList<String> userWhishlistJobs) {
        this.userWhishlistJobs = userWhishlistJobs;
    }

    public ArrayList<String> getAppliedJobs() {
        return appliedJobs;
    }

    public void setAppliedJobs(ArrayList<String> appliedJobs) {
        this.appliedJobs = appliedJobs;
    }

    public ArrayList<String> getShortListedUser() {
        return shortListedUser;
    }

    public void setShortListedUser(ArrayList<String> shortListedUser) {
        this.shortListedUser = shortListedUser;
    }

    public String getJobstatus() {
        return jobstatus;
    }

    public void setJobstatus(String jobstatus) {
        this.jobstatus = jobstatus;
    }


    /**
     * Builds a new SimpleDateFormat on every call and formats with the default locale and time
     * zone, giving a two-digit day, two-digit month and four-digit year joined by hyphens. A null
     * date makes the format call throw a NullPointerException.
     */
    public String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String returnstatus = dateFormat.format(date);
        return returnstatus;
    }

    /**
     * Returns text rather than the stored Date, so the getter and setter types differ. Calling it
     * before setJob_expstart passes null to formatDate, which throws.
     */
    public String getJob_expstart() {
        return formatDate(job_expstart) ;
    }

    public void setJob_expstart(Date job_expstart) {
        this.job_expstart = job_expstart;
    }

    /**
     * Works like getJob_expstart on job_expend and throws in the same way if job_expend has not
     * been set.
     */
    public String getJob_expend()
    {
        return formatDate(job_expend);
    }

    public void setJob_expend(Date job_expend) {
        this.job_expend = job_expend;
    }

    public String getJob_Company() {
        return job_Company;
    }

    public void setJob_Company(String job_Company) {
        this.job_Company = job_Company;
    }

    public String getJob_Role() {
        return job_Role;
    }

    public void setJob_Role(String job_Role) {
        this.job_Role = job_Role;
    }

    public int getJob_totalExperince() {
        return job_totalExperince;
    }

    public void setJob_totalExperince(int job_totalExperince) {
        this.job_totalExperince = job_totalExperince;
    }

    public ArrayList<String> getUserShortlistedJobs() {
        return userShortlistedJobs;
    }

    public void setUserShortlistedJobs(ArrayList<String> userShortlistedJobs) {
        this.userShortlistedJobs = userShortlistedJobs;
    }
}
