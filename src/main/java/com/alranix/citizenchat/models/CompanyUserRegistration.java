/*
 * Holds the fields of a company account as private values behind paired getters and setters, with
 * no checks, conversions or logic between them. It declares no constructor, equals, hashCode or
 * compareTo, so instances start with null objects and zero numbers and are equal only to
 * themselves. Next to the company profile fields it keeps a mobile number and a
 * nearbyCompaniesSize count.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;
import java.util.List;

public class CompanyUserRegistration {
    /**
     * Text and ID fields come in separate pairs, such as incCity with incCityID; each setter
     * writes one field, so callers must keep a pair consistent.
     */
    private String userID,companyID,companyName,industry,industryID,incCountry,incCountryID,incCity,incCityID,companyBio,companyVideo,website,contact,companylogo;
    /**
     * Typed as List, so any List implementation, immutable ones included, can be stored.
     */
    private List<String> operatedCountries;
    /**
     * These lists are ArrayList-typed; setters store the reference given and getters return it, so
     * the object and its caller share one list.
     */
    private ArrayList<String> companyGallery;
    private ArrayList<Double> loc;
    /**
     * user_Email and user_Mobileno are plain strings; nothing here checks their format.
     */
    private String galleryImage,companyAddress,operatingLincence,user_Email,user_Mobileno,typeof_user;
    /**
     * int counts and a percentage with no range check, so profilePercentage may hold values
     * outside 0 to 100.
     */
    private int imageCount,offerCount,jobCount,profilePercentage;
    /**
     * long counters, nearbyCompaniesSize among them; as longs they hold values beyond
     * 2,147,483,647 without wrapping.
     */
    private long companyProfilelike,companyProfileview,companyconnections,nearbyCompaniesSize;
    /**
     * Zero until set, so an unset establishedyear reads as 0.
     */
    private int paginationNumber,establishedyear;
    /**
     * emprange and turnoverrange are free text; nothing here parses or validates them.
     */
    private String emprange,turnoverrange;

    public String getTypeof_user() {
        return typeof_user;
    }

    public void setTypeof_user(String typeof_user) {
        this.typeof_user = typeof_user;
    }

    public String getUser_Mobileno() {
        return user_Mobileno;
    }

    /**
     * Stored as given, without trimming or validation.
     */
    public void setUser_Mobileno(String user_Mobileno) {
        this.user_Mobileno = user_Mobileno;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        // userID is only stored here; unlike in Company, it takes no part in equality or hashing.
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
     * Keeps the caller's list rather than a copy; a null argument is stored as given.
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
     * Stores the list by reference like setCompanyGallery; the class reads no element, so element
     * count and order are left to the caller.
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
     * Stores whatever List is passed; a list from Arrays.asList or List.of kept here still rejects
     * add afterwards.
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

    /**
     * Takes any int; no clamping to a percentage range happens here.
     */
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

    public long getNearbyCompaniesSize() {
        return nearbyCompaniesSize;
    }

    /**
     * Plain store of the given count; nothing in this class updates it from a list size.
     */
    public void setNearbyCompaniesSize(long nearbyCompaniesSize) {
        this.nearbyCompaniesSize = nearbyCompaniesSize;
    }
}
