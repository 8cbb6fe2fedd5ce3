/*
 * Describes a suggested company account: identity, industry and place of incorporation as IDs and
 * names, bio, contact details, logo and thumbnail, account type, and counters for offers, jobs,
 * views, likes and follows. Identity rests on userID alone: equals, hashCode and compareTo all
 * read only that field, so two objects with the same userID but different company data compare as
 * equal and sort together. Everything else is plain getters and setters.
 */
package com.alranix.citizenchat.models;

import com.alranix.citizenchat.app.NotificationMessageHolder;

public class SuggestedCompany implements Comparable {

    private String userID;

    /**
     * companyID is separate from userID; only userID takes part in equality and ordering.
     */
    private String companyID;
    private String companyName;
    private String industry;
    private String industryID;
    private String incCountry;
    private String incCountryID;
    private String incCity;
    private String incCityID;
    private String companyBio;
    private String contact;
    private String user_Email;

    public String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
    }

    private String profileThumbnail;

    /**
     * The int counters start at 0 and change only through their setters; no method derives one
     * counter from another.
     */
    private int offerCount;
    private String companylogo;

    private int jobCount;
    private String typeof_user;
    private int profileViewCount;
    private int profileLikeCount;
    private int followCount;
    private String accountType;
    public String getUserID() {
        return userID;
    }
    public void setUserID(String userID) {
        this.userID = userID;
    }
    public String getCompanyID() {
        return companyID;
    }
    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }
    public String getCompanyName() {
        return companyName;
    }
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    public String getIndustry() {
        return industry;
    }
    public void setIndustry(String industry) {
        this.industry = industry;
    }
    public String getIndustryID() {
        return industryID;
    }
    public void setIndustryID(String industryID) {
        this.industryID = industryID;
    }
    public String getIncCountry() {
        return incCountry;
    }
    public void setIncCountry(String incCountry) {
        this.incCountry = incCountry;
    }
    public String getIncCountryID() {
        return incCountryID;
    }
    public void setIncCountryID(String incCountryID) {
        this.incCountryID = incCountryID;
    }
    public String getIncCity() {
        return incCity;
    }
    public void setIncCity(String incCity) {
        this.incCity = incCity;
    }
    public String getIncCityID() {
        return incCityID;
    }
    public void setIncCityID(String incCityID) {
        this.incCityID = incCityID;
    }
    public String getCompanyBio() {
        return companyBio;
    }
    public void setCompanyBio(String companyBio) {
        this.companyBio = companyBio;
    }
    public int getOfferCount() {
        return offerCount;
    }
    public void setOfferCount(int offerCount) {
        this.offerCount = offerCount;
    }
    public String getCompanylogo() {
        return companylogo;
    }
    public void setCompanylogo(String companylogo) {
        this.companylogo = companylogo;
    }
    public int getJobCount() {
        return jobCount;
    }
    public void setJobCount(int jobCount) {
        this.jobCount = jobCount;
    }
    public String getTypeof_user() {
        return typeof_user;
    }
    public void setTypeof_user(String typeof_user) {
        this.typeof_user = typeof_user;
    }
    public int getProfileViewCount() {
        return profileViewCount;
    }
    public void setProfileViewCount(int profileViewCount) {
        this.profileViewCount = profileViewCount;
    }
    public int getProfileLikeCount() {
        return profileLikeCount;
    }
    public void setProfileLikeCount(int profileLikeCount) {
        this.profileLikeCount = profileLikeCount;
    }
    public int getFollowCount() {
        return followCount;
    }
    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }
    public String getAccountType() {
        return accountType;
    }
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getUser_Email() {
        return user_Email;
    }

    public void setUser_Email(String user_Email) {
        this.user_Email = user_Email;
    }

    @Override
    public int hashCode() {
        // The hash is whatever NotificationMessageHolder.getAsciiSum returns for userID, so no
        // other field affects it. Objects that are equal under equals have the same userID string,
        // which keeps the two methods consistent as long as that method gives the same result for
        // equal strings.
        int sum_name= NotificationMessageHolder.getAsciiSum(userID);
        return sum_name;
    }
    @Override
    public boolean equals(Object obj) {
        // Covers both null and any other type: instanceof is false for both, so the method returns
        // false instead of throwing.
        if (!(obj instanceof SuggestedCompany))
        {


            return false;
        }
        SuggestedCompany suggestedCompany =(SuggestedCompany)obj;
        // This object's userID must be non-null, or the call throws NullPointerException; the
        // other object's userID may be null, which gives false.
        return userID.equals(suggestedCompany.getUserID());
    }

    @Override
    public int compareTo(Object obj) {
        // The cast throws ClassCastException if obj is not a SuggestedCompany, because the raw
        // Comparable gives no type check at compile time.
        SuggestedCompany suggestedCompany = (SuggestedCompany)obj;

        // The other object's userID must be non-null. A match gives 0 and any mismatch orders by userID.
        if (suggestedCompany.getUserID().equals(userID)) {
            return 0;
        } else {
            // Uses lexicographic String order; for example, userID "12" against "9" returns a
            // negative number because '1' sorts before '9', so numeric IDs held as text do not
            // sort by value.
            return userID.compareTo(suggestedCompany.getUserID());
        }
    }
}
