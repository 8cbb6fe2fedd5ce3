/*
 * Holds one company profile as private fields behind paired getters and setters, which do plain
 * assignment with no checks or conversions. No constructor is declared, so a new instance starts
 * with every object field null and every number zero until setters fill it. Identity is keyed on
 * userID: equals and hashCode both read it alone, so two instances with the same userID count as
 * one in a HashSet or as a HashMap key even when their other fields differ. compareTo tests
 * companyID and userID together and returns 0 only when both match, which is a different test from
 * equals.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Declared with the raw Comparable type rather than Comparable<Company>, which is why compareTo
 * below takes Object and casts it.
 */
public class Company implements Comparable{
    /**
     * Several values come as a text field plus an ID field, such as industry and industryID,
     * incCountry and incCountryID, or incCity and incCityID; each setter writes only its own
     * field, so a caller changing one of a pair must set the other too.
     */
    private String userID,companyID,companyName,industry,industryID,incCountry,incCountryID,incCity,incCityID,companyBio,companyVideo,website,contact,companylogo;
    /**
     * Typed as List while companyGallery and loc are ArrayList, so setOperatedCountries accepts
     * any List implementation, an unmodifiable one included.
     */
    private List<String> operatedCountries;
    private ArrayList<String> companyGallery;
    /**
     * Elements are boxed Double, so an entry can be null; the class reads no element and fixes no
     * length.
     */
    private ArrayList<Double> loc;
    private String galleryImage,companyAddress,operatingLincence,typeof_user,uJid,user_Email,followStatus,accountType,coverPageThemeUrl;
    /**
     * int counters that start at zero; their setters take any value, negative included, with no
     * range check.
     */
    private int imageCount,offerCount,jobCount,profilePercentage,followCount;
    /**
     * As longs these counters hold totals past 2,147,483,647, where an int would wrap to a
     * negative number.
     */
    private long companyProfilelike,companyProfileview,companyconnections,profileViewCount,profileLikeCount,introVideoView,introVideoLike;
    /**
     * Like the other ints these start at 0, so a 0 in paginationNumber or establishedyear can't be
     * told apart from a value that was never set.
     */
    private int paginationNumber,establishedyear,blockCount;
    /**
     * Both ranges are kept as text; nothing in this class parses or orders them.
     */
    private String emprange,turnoverrange;
    private String profileThumbnail;

    public String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
    }

    public long getIntroVideoLike() {
        return introVideoLike;
    }

    public void setIntroVideoLike(long introVideoLike) {
        this.introVideoLike = introVideoLike;
    }

    public long getIntroVideoView() {
        return introVideoView;
    }

    public void setIntroVideoView(long introVideoView) {
        this.introVideoView = introVideoView;
    }

    public long getProfileViewCount() {
        return profileViewCount;
    }

    public void setProfileViewCount(long profileViewCount) {
        this.profileViewCount = profileViewCount;
    }

    public long getProfileLikeCount() {
        return profileLikeCount;
    }

    public void setProfileLikeCount(long profileLikeCount) {
        this.profileLikeCount = profileLikeCount;
    }

    public int getBlockCount() {
        return blockCount;
    }

    public void setBlockCount(int blockCount) {
        this.blockCount = blockCount;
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

    public String getCompanyVideo() {
        return companyVideo;
    }

    public void setCompanyVideo(String companyVideo) {
        this.companyVideo = companyVideo;
    }

    public ArrayList<String> getCompanyGallery() {
        return companyGallery;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getCompanyGallery, and the getter hands out the same list for callers to change.
     */
    public void setCompanyGallery(ArrayList<String> companyGallery) {
        this.companyGallery = companyGallery;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public ArrayList<Double> getLoc() {
        return loc;
    }

    /**
     * Stores the passed list by reference in the same way, and a null argument is kept as given.
     */
    public void setLoc(ArrayList<Double> loc) {
        this.loc = loc;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public String getGalleryImage() {
        return galleryImage;
    }

    public void setGalleryImage(String galleryImage) {
        this.galleryImage = galleryImage;
    }

    public int getOfferCount() {
        return offerCount;
    }

    public void setOfferCount(int offerCount) {
        this.offerCount = offerCount;
    }

    public long getCompanyProfilelike() {
        return companyProfilelike;
    }

    public void setCompanyProfilelike(long companyProfilelike) {
        this.companyProfilelike = companyProfilelike;
    }

    public long getCompanyProfileview() {
        return companyProfileview;
    }

    public void setCompanyProfileview(long companyProfileview) {
        this.companyProfileview = companyProfileview;
    }

    public long getCompanyconnections() {
        return companyconnections;
    }

    public void setCompanyconnections(long companyconnections) {
        this.companyconnections = companyconnections;
    }

    public String getCompanylogo() {
        return companylogo;
    }

    public void setCompanylogo(String companylogo) {
        this.companylogo = companylogo;
    }

    public int getPaginationNumber() {
        return paginationNumber;
    }

    public void setPaginationNumber(int paginationNumber) {
        this.paginationNumber = paginationNumber;
    }

    public int getEstablishedyear() {
        return establishedyear;
    }

    public void setEstablishedyear(int establishedyear) {
        this.establishedyear = establishedyear;
    }

    public String getEmprange() {
        return emprange;
    }

    public void setEmprange(String emprange) {
        this.emprange = emprange;
    }

    public String getTurnoverrange() {
        return turnoverrange;
    }

    public void setTurnoverrange(String turnoverrange) {
        this.turnoverrange = turnoverrange;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public List<String> getOperatedCountries() {
        return operatedCountries;
    }

    /**
     * Stores whatever List is passed; a fixed-size or unmodifiable list kept here still rejects
     * changes made through the getter.
     */
    public void setOperatedCountries(List<String> operatedCountries) {
        this.operatedCountries = operatedCountries;
    }

    public String getOperatingLincence() {
        return operatingLincence;
    }

    public void setOperatingLincence(String operatingLincence) {
        this.operatingLincence = operatingLincence;
    }

    public int getProfilePercentage() {
        return profilePercentage;
    }

    public void setProfilePercentage(int profilePercentage) {
        this.profilePercentage = profilePercentage;
    }

    public String getUser_Email() {
        return user_Email;
    }

    public void setUser_Email(String user_Email) {
        this.user_Email = user_Email;
    }

    public int getJobCount() {
        return jobCount;
    }

    public void setJobCount(int jobCount) {
        this.jobCount = jobCount;
    }

    public String getuJid() {
        return uJid;
    }

    public void setuJid(String uJid) {
        this.uJid = uJid;
    }

    public String getTypeof_user() {
        return typeof_user;
    }

    public void setTypeof_user(String typeof_user) {
        this.typeof_user = typeof_user;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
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

    public String getCoverPageThemeUrl() {
        return coverPageThemeUrl;
    }

    public void setCoverPageThemeUrl(String coverPageThemeUrl) {
        this.coverPageThemeUrl = coverPageThemeUrl;
    }

    /**
     * A null userID hashes to 0, so every Company without a userID lands in the same hash bucket.
     */
    @Override
    public int hashCode() {
        // Built from userID, like equals, so equal companies hash alike.
        return userID != null ? userID.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Only a Company gets past this check. Any other argument, null included, returns false.
        if (!(obj instanceof Company))
            return false;

        Company other = (Company) obj;

        // Compares userID only, so companyID, companyName and the other fields play no part; when
        // other.getUserID() returns null the result is false, since String.equals(null) returns
        // false.
        return this.userID.equals(other.getUserID());
    }

    /**
     * The cast below throws ClassCastException for an argument that isn't a Company, and a null
     * argument throws NullPointerException at the first getter call.
     */
    @Override
    public int compareTo(Object o) {
        final Company other = (Company) o;
        // Objects.equals counts two nulls as equal, so two companies with both IDs null compare as
        // 0; for example companyID "c1" with userID "u1" on both sides gives 0, while "c1"/"u1"
        // against "c2"/"u1" gives 1.
        if(Objects.equals(other.getCompanyID(), this.companyID) && Objects.equals(other.getUserID(), this.userID)) {
            return 0;
        }else{
            // Any mismatch returns 1 whichever side the call is made on: a.compareTo(b) and
            // b.compareTo(a) both give 1.
            return 1;
        }
    }
}
