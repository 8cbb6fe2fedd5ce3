/*
 * Collects the fields of a job posting as strings and string lists, each with a plain getter and
 * setter and no checks, and toString renders most of them. Salary and experience bounds, the
 * openings count and the last date are all kept as text, so this class does no parsing or range
 * checks. Names and IDs come in pairs, such as jobCity and jobCityid, jobCountry and jobCountryid,
 * user_occupationname and user_occupationid, and currencytype and currencyID. Each is set on its
 * own, so nothing here keeps a pair in step.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;

public class CreateJob {
    private String userID;
    private String companyName;
    private String typeof_user;
    private String user_occupationname;
    private String jobProfile;
    private String jobCity;
    /**
     * The salary bounds are text and are never compared here, so a start above the end is kept as
     * given.
     */
    private String salarystart;
    private String salaryend;
    /**
     * Experience bounds follow the same rule: two independent strings with no ordering check.
     */
    private String job_expstart;
    private String job_expend;
    private String jobDescription;
    /**
     * The count is stored as a String, so non-numeric text is accepted unchanged.
     */
    private String openingsCount;
    private String contactEmail;
    private String contactWebsite;
    /**
     * The date is kept as plain text with no format imposed by this class.
     */
    private String lastDate;
    private String user_occupationid;
    /**
     * These two skill lists are set separately and stored as the list objects passed in. Nothing
     * here keeps their lengths or order matched.
     */
    private ArrayList<String> user_Skilllistname;
    private ArrayList<String> user_Skilllist;
    private String salarytype;
    private String jobCityid;
    private String jobCountryid;
    private String experinceID;
    private String currencyID;
    private String jobCountry;
    private String currencytype;
    /**
     * The fields from jobType down to companylogo have accessors like the rest. Only jobType
     * appears in toString, where it is printed first.
     */
    private String jobType;
    private String jobID;
    private String companyID;
    private String companylogo;


    public String getTypeof_user() {
        return typeof_user;
    }

    public void setTypeof_user(String typeof_user) {
        this.typeof_user = typeof_user;
    }

    public ArrayList<String> getUser_Skilllistname() {
        return user_Skilllistname;
    }

    public void setUser_Skilllistname(ArrayList<String> user_Skilllistname) {
        this.user_Skilllistname = user_Skilllistname;
    }

    public ArrayList<String> getUser_Skilllist() {
        return user_Skilllist;
    }

    public void setUser_Skilllist(ArrayList<String> user_Skilllist) {
        this.user_Skilllist = user_Skilllist;
    }

    public String getJobID() {
        return jobID;
    }

    public void setJobID(String jobID) {
        this.jobID = jobID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUser_occupationname() {
        return user_occupationname;
    }

    public void setUser_occupationname(String user_occupationname) {
        this.user_occupationname = user_occupationname;
    }

    public String getJobProfile() {
        return jobProfile;
    }

    public void setJobProfile(String jobProfile) {
        this.jobProfile = jobProfile;
    }

    public String getJobCity() {
        return jobCity;
    }

    public void setJobCity(String jobCity) {
        this.jobCity = jobCity;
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

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public String getOpeningsCount() {
        return openingsCount;
    }

    public void setOpeningsCount(String openingsCount) {
        this.openingsCount = openingsCount;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getContactWebsite() {
        return contactWebsite;
    }

    public void setContactWebsite(String contactWebsite) {
        this.contactWebsite = contactWebsite;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getUser_occupationid() {
        return user_occupationid;
    }

    public void setUser_occupationid(String user_occupationid) {
        this.user_occupationid = user_occupationid;
    }

    public String getSalarytype() {
        return salarytype;
    }

    public void setSalarytype(String salarytype) {
        this.salarytype = salarytype;
    }

    public String getJobCityid() {
        return jobCityid;
    }

    public void setJobCityid(String jobCityid) {
        this.jobCityid = jobCityid;
    }

    public String getJobCountryid() {
        return jobCountryid;
    }

    public void setJobCountryid(String jobCountryid) {
        this.jobCountryid = jobCountryid;
    }

    public String getExperinceID() {
        return experinceID;
    }

    public void setExperinceID(String experinceID) {
        this.experinceID = experinceID;
    }

    public String getCurrencyID() {
        return currencyID;
    }

    public void setCurrencyID(String currencyID) {
        this.currencyID = currencyID;
    }

    public String getJobCountry() {
        return jobCountry;
    }

    public void setJobCountry(String jobCountry) {
        this.jobCountry = jobCountry;
    }

    public String getCurrencytype() {
        return currencytype;
    }

    public void setCurrencytype(String currencytype) {
        this.currencytype = currencytype;
    }

    public String getCompanylogo() {
        return companylogo;
    }

    public void setCompanylogo(String companylogo) {
        this.companylogo = companylogo;
    }

    @Override
    public String toString() {
        // Builds a readable string of name='value' pairs, each value in single quotes. A null
        // field prints as null, and the lists print through ArrayList.toString, so a skill list
        // holding a and b shows as user_Skilllist='[a, b]'. The typeof_user, jobID, companyID and
        // companylogo fields are left out.
        return "CreateJob{" +
                "jobType='" + jobType + '\'' +
                ", userID='" + userID + '\'' +
                ", companyName='" + companyName + '\'' +
                ", user_occupationname='" + user_occupationname + '\'' +
                ", jobProfile='" + jobProfile + '\'' +
                ", jobCity='" + jobCity + '\'' +
                ", salarystart='" + salarystart + '\'' +
                ", salaryend='" + salaryend + '\'' +
                ", job_expstart='" + job_expstart + '\'' +
                ", job_expend='" + job_expend + '\'' +
                ", jobDescription='" + jobDescription + '\'' +
                ", openingsCount='" + openingsCount + '\'' +
                ", contactEmail='" + contactEmail + '\'' +
                ", contactWebsite='" + contactWebsite + '\'' +
                ", lastDate='" + lastDate + '\'' +
                ", user_occupationid='" + user_occupationid + '\'' +
                ", user_Skilllistname='" + user_Skilllistname + '\'' +
                ", user_Skilllist='" + user_Skilllist + '\'' +
                ", salarytype='" + salarytype + '\'' +
                ", jobCityid='" + jobCityid + '\'' +
                ", jobCountryid='" + jobCountryid + '\'' +
                ", experinceID='" + experinceID + '\'' +
                ", currencyID='" + currencyID + '\'' +
                ", jobCountry='" + jobCountry + '\'' +
                ", currencytype='" + currencytype + '\'' +
                '}';
    }
}
