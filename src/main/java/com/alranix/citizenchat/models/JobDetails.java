/*
 * Holds one job record: its ID, role, company, status, start and end values and a total experience
 * count. It is a plain value holder with no validation. Each String field starts as null, and the
 * total starts as 0, until its setter is called.
 */
package com.alranix.citizenchat.models;

public class JobDetails {

    /**
     * Total experience is an int while the start and end values are Strings, so no arithmetic
     * links them here.
     */
    private int job_totalExperince;
    private String job_expend;
    private String job_expstart;
    private String jobID;
    private String job_Role;

    private String job_Company;
    private String jobstatus;

    public int getJob_totalExperince() {
        return job_totalExperince;
    }

    public void setJob_totalExperince(int job_totalExperince) {
        this.job_totalExperince = job_totalExperince;
    }

    public String getJobID() {
        return jobID;
    }

    public void setJobID(String jobID) {
        this.jobID = jobID;
    }

    public String getJob_expstart() {
        return job_expstart;
    }

    public void setJob_expstart(String job_expstart) {
        this.job_expstart = job_expstart;
    }

    public String getJob_expend() {
        return job_expend;
    }

    public void setJob_expend(String job_expend) {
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

    public String getJobstatus() {
        return jobstatus;
    }

    public void setJobstatus(String jobstatus) {
        this.jobstatus = jobstatus;
    }
}
