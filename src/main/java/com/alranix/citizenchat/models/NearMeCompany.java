/*
 * Holds one nearby company's listing fields, such as name, logo, location, counts and distance,
 * with companyID as its identity. hashCode, equals and compareTo all key on companyID alone, so
 * hash-based and sorted collections both treat two records with the same companyID as one. A sort
 * orders companies by companyID as strings, not by distance. equals needs companyID set on this
 * object, and compareTo needs it set on the argument.
 */
package com.alranix.citizenchat.models;

public class NearMeCompany  implements Comparable {
    private String companylogo;
    private String companyName;
    private String companyBio;
    private  String incCity;
    private String incCountry;
    private String industry;
    private String userID;
    /**
     * offerCount and jobCount are primitive ints and read 0 until set.
     */
    private int offerCount;
    private  int jobCount;
    private String companyID;
    private String accountType;
    /**
     * A primitive double that reads 0.0 until setDistance runs; neither compareTo nor equals looks
     * at it.
     */
    private double distance;
    private String profileThumbnail;



    public String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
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

    public String getIncCity() {
        return incCity;
    }

    public void setIncCity(String incCity) {
        this.incCity = incCity;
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

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    @Override
    public int hashCode() {
        // A null companyID hashes to 0 instead of throwing, and equal companyIDs give equal hashes
        // through String.hashCode, which matches equals.
        return companyID == null ? 0 : companyID.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        // here you need to check for same value only, since hashcode can be same for different values
        if (!(object instanceof NearMeCompany))
            return false;
        NearMeCompany obj = (NearMeCompany) object;
        // Any null or non-NearMeCompany argument has already returned false; here this.companyID
        // must be non-null, while a null companyID on the argument just gives false.
        return this.companyID.equals(obj.getCompanyID());

    }
    @Override
    public int compareTo(Object obj) {
        // The cast throws ClassCastException for any other type.
        NearMeCompany response = (NearMeCompany) obj;
        // The argument's companyID is dereferenced first, so it must be non-null; equal IDs return
        // 0, which agrees with equals.
        if(response.getCompanyID().equals(this.getCompanyID())){
            return 0;
        }
        // Differing companyIDs are ordered by their natural String order.
        return this.getCompanyID() == null ? 1 : this.getCompanyID().compareTo(response.getCompanyID());
    }


}
