/*
 * Holds one job posting's details in fields behind getters and setters, with equality, hashing and
 * sorting all keyed on jobID. The details are the job ID, salary range with currency and salary
 * type, experience range, remaining days, description, company, location, openings and applicant
 * counts, posting date and poster information. Salaries, experience bounds and counts are kept as
 * Strings, so callers parse them before doing arithmetic. jobID must be set before instances are
 * compared or sorted, since equals and compareTo dereference it.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;

/**
 * Raw Comparable: compareTo takes Object and casts it, so a non-CitizenJobs argument throws
 * ClassCastException.
 */
public class CitizenJobs implements Comparable {
        /**
         * Backs both the hobbies and the badge accessors, so setBadgeName overwrites the value
         * getHobbiesName returns, and the reverse.
         */
        private String hobbiesName;

    private String jobID;
      /**
       * Raw ArrayList with no element type, so items come back as Object and need a cast when
       * read.
       */
      private ArrayList user_Skilllistname ;
        public String user_occupationname;
    private String salaryend;
    public String user_profilephoto_Url;

/**
 * Read and written by getCurrencysymbol and setCurrencysymbol; no accessor carries the field's own
 * name, and because it is public it can also be set directly.
 */
public String currencytype;

   public String salarytype;
    private String salarystart;

    private String job_expend;

    private String job_expstart;

    private String left_days;
/**
 * Stored separately from left_days; neither field's setter updates the other.
 */
private String jobRemainingDaysCount;

    private String jobDescription;

    private String companyName;
    private String jobCity;
    private String jobCountry;
    private String openingsCount;
    private String applicantsCount;
    private String postingDate;
    private String typeof_user;
    private int paginationNumber;

private String profileThumbnail;

    public String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
    }

    public String getCurrencysymbol() {
        return currencytype;
    }

    public void setCurrencysymbol(String currencytype) {
        this.currencytype = currencytype;
    }

public String getSalarytype() {
        return salarytype;
        }

public void setSalarytype(String salarytype) {
        this.salarytype = salarytype;
        }

    public String getUser_profilephoto_Url() {
        return user_profilephoto_Url;
    }

    public void setUser_profilephoto_Url(String user_profilephoto_Url) {
        this.user_profilephoto_Url = user_profilephoto_Url;
    }






    public int getPaginationNumber() {
        return paginationNumber;
    }

    public void setPaginationNumber(int paginationNumber) {
        this.paginationNumber = paginationNumber;
    }
public String getJobRemainingDaysCount() {
        return jobRemainingDaysCount;
        }

public void setJobRemainingDaysCount(String jobRemainingDaysCount) {
        this.jobRemainingDaysCount = jobRemainingDaysCount;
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



    public String getLeft_days() {
        return left_days;
    }

    public void setLeft_days(String left_days) {
        this.left_days = left_days;
    }

    public String getSalaryend() {
        return salaryend;
    }

    public void setSalaryend(String salaryend) {
        this.salaryend = salaryend;
    }

    public String getSalarystart() {
        return salarystart;
    }

    public void setSalarystart(String salarystart) {
        this.salarystart = salarystart;
    }

    /**
     * Hands back the stored list itself, so changes made through the returned reference show up in
     * this object.
     */
    public ArrayList getUserSkillListname() {
        return user_Skilllistname;
    }

    public void setUserSkillListname(ArrayList user_Skilllistname) {
        this.user_Skilllistname = user_Skilllistname;
    }


    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getJobCity() {
        return jobCity;
    }

    public void setJobCity(String jobCity) {
        this.jobCity = jobCity;
    }

    public String getJobCountry() {
        return jobCountry;
    }

    public void setJobCountry(String jobCountry) {
        this.jobCountry = jobCountry;
    }

    public String getOpeningsCount() {
        return openingsCount;
    }

    public void setOpeningsCount(String openingsCount) {
        this.openingsCount = openingsCount;
    }

    public String getApplicantsCount() {
        return applicantsCount;
    }

    public void setApplicantsCount(String applicantsCount) {
        this.applicantsCount = applicantsCount;
    }

    public String getPostingDate() {
        return postingDate;
    }

    public void setPostingDate(String postingDate) {
        this.postingDate = postingDate;
    }

    public String getHobbiesName() {
        return hobbiesName;
    }

    public void setHobbiesName(String hobbiesName) {
        this.hobbiesName = hobbiesName;
    }

    public String getBadgeName() {
        return hobbiesName;
    }

    public void setBadgeName(String hobbiesName) {
        this.hobbiesName = hobbiesName;
    }

    public String getUser_occupationname() {
        return user_occupationname;
    }

    public void setUser_occupationname(String user_occupationname) {
        this.user_occupationname = user_occupationname;
    }

    public String getTypeof_user() {
        return typeof_user;
    }

    public void setTypeof_user(String typeof_user) {
        this.typeof_user = typeof_user;
    }

    /**
     * Only jobID decides equality; null or any other type gives false, and a null jobID on this
     * object throws NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CitizenJobs))
        {
            return false;
        }
        else
        {
            CitizenJobs citizenjobs=(CitizenJobs)obj;
            return jobID.equals(citizenjobs.getJobID());
        }
    }

    /**
     * Unlike equals and compareTo, this accepts a null jobID and returns 0; otherwise it uses
     * String.hashCode, so equal jobIDs hash alike.
     */
    @Override
    public int hashCode() {
        return jobID == null ? 0 : jobID.hashCode();
    }

    /**
     * Sorts by jobID as text, not as a number: "10" comes before "9" because '1' is below '9'. The
     * equality check returns 0, the same value String.compareTo would give.
     */
    @Override
    public int compareTo(Object o) {
        CitizenJobs citizenjobs=(CitizenJobs)o;
        if (citizenjobs.getJobID().equals(jobID))
        {
            return 0;
        }
        else
            return jobID.compareTo(citizenjobs.getJobID());
    }
}
