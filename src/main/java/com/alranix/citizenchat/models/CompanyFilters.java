/*
 * Holds a short company record: name, IDs, city and country text, bio, logo, industry, a distance
 * value and job and offer counts, each behind a plain getter and setter. compareTo orders
 * instances by companyID as a String and returns 0 for equal IDs, so a sorted collection such as a
 * TreeSet keeps at most one entry per companyID and drops later ones with the same ID.
 */
package com.alranix.citizenchat.models;

public class CompanyFilters implements Comparable{
    private String companyName,userID,companyID,incCity,incCountry,companyBio,companylogo,industry;
    /**
     * A double that starts at 0.0; compareTo does not read it, so it plays no part in ordering.
     */
    private double distance;
    private int jobCount,offerCount;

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

    public int getOfferCount() {
        return offerCount;
    }

    public void setOfferCount(int offerCount) {
        this.offerCount = offerCount;
    }

    public String getCompanyBio() {
        return companyBio;
    }

    public void setCompanyBio(String companyBio) {
        this.companyBio = companyBio;
    }

    public int getJobCount() {
        return jobCount;
    }

    public void setJobCount(int jobCount) {
        this.jobCount = jobCount;
    }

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

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getIncCountry() {
        return incCountry;
    }

    public void setIncCountry(String incCountry) {
        this.incCountry = incCountry;
    }

    public String getIncCity() {
        return incCity;
    }

    public void setIncCity(String incCity) {
        this.incCity = incCity;
    }

    @Override
    public int compareTo(Object o) {
        final CompanyFilters other = (CompanyFilters) o;
        // Matching companyIDs return 0 whatever the other fields hold; a null companyID on the
        // argument throws NullPointerException on this line.
        if(other.getCompanyID().equals(this.getCompanyID())) {
            return 0;
        }else{
            // Different IDs are ordered by their natural String order.
            return this.getCompanyID() == null ? 1 : this.getCompanyID().compareTo(other.getCompanyID());
        }
    }
}
