/*
 * Mutable holder of four String fields with matching getters and setters and no validation; every
 * field stays null until set.
 */
package com.alranix.citizenchat.models;

/**
 * A company the user has blocked.
 */
public class BlockedCompanyModal {
    private String userID;
    private String companyName;
    /**
     * Written with a lower-case "logo", so the accessors are getCompanylogo and setCompanylogo.
     */
    private String companylogo;
    private String industry;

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

    public String getCompanylogo() {
        return companylogo;
    }

    public void setCompanylogo(String companylogo) {
        this.companylogo = companylogo;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

}
