/*
 * Holds one job's profile, company, user type, salary range and currency, experience range, logo
 * and ID. Salary bounds stay as Strings, while the experience bounds are ints. Instances sort by
 * jobID through compareTo, and no other field affects ordering.
 */
package com.alranix.citizenchat.models;

public class JobFilters implements Comparable {
    private String jobProfile;
    private String companyName;
    private String typeof_user;
    private String salarytype;
    /**
     * Kept as text, so numeric comparison needs parsing first; nothing here checks that
     * salarystart is below salaryend or that either is numeric.
     */
    private String salaryend;
    private String salarystart;
    private String currencytype;
    /**
     * The experience bounds are ints, so an unset bound reads as 0 rather than null, and nothing
     * enforces job_expstart <= job_expend.
     */
    private int job_expstart;
    private int job_expend;
    private String jobID;
    private String companylogo;


    public String getTypeof_user() {
        return typeof_user;
    }

    public void setTypeof_user(String typeof_user) {
        this.typeof_user = typeof_user;
    }

    public String getSalarystart() {
        return salarystart;
    }

    public void setSalarystart(String salarystart) {
        this.salarystart = salarystart;
    }

    public String getSalaryend() {
        return salaryend;
    }

    public void setSalaryend(String salaryend) {
        this.salaryend = salaryend;
    }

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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSalarytype() {
        return salarytype;
    }

    public void setSalarytype(String salarytype) {
        this.salarytype = salarytype;
    }

    public String getCurrencytype() {
        return currencytype;
    }

    public void setCurrencytype(String currencytype) {
        this.currencytype = currencytype;
    }

    public int getJob_expstart() {
        return job_expstart;
    }

    public void setJob_expstart(int job_expstart) {
        this.job_expstart = job_expstart;
    }

    public int getJob_expend() {
        return job_expend;
    }

    public void setJob_expend(int job_expend) {
        this.job_expend = job_expend;
    }

    public String getCompanylogo() {
        return companylogo;
    }

    public void setCompanylogo(String companylogo) {
        this.companylogo = companylogo;
    }

    /**
     * Orders by jobID in natural String order. A non-JobFilters argument throws
     * ClassCastException, and a null jobID on either side throws NullPointerException.
     */
    @Override
    public int compareTo(Object jobFilters) {

        // Equal jobIDs return 0 here. Any other pair falls through to String.compareTo: for
        // example, "J10" vs "J9" gives '1' - '9' = -8, placing J10 first.
        if(((JobFilters) jobFilters).getJobID().equals(getJobID())){
            return 0;
        }
        return getJobID().compareTo(((JobFilters) jobFilters).getJobID());
    }
}
