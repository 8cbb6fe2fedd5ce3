/*
 * Carries one user's summary for a list. It holds identifiers for the user, a story and a device,
 * the name, occupation and city, photo and thumbnail references, user and account type strings,
 * and six boolean status flags, each behind a getter and setter. It implements the raw Comparable
 * interface, but its compareTo treats every pair as equal.
 */
package com.alranix.citizenchat.models;

public class WowModel implements Comparable {
    /**
     * All string fields are null until set, and compareTo reads none of them.
     */
    private String userID,user_Name,storyID,deviceID,user_occupationname,cityname,user_profilephoto_Url;
    /**
     * Kept as free-form strings; this class checks none of their values.
     */
    private String typeof_user,accountType;
    /**
     * All six flags default to false until their setters run.
     */
    private boolean offlineStatus,lookForJobStatus,available_towork,financialSupportStatus,businessPartnerStatus,bestStoryStatus;
    private  String profileThumbnail;

    public String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
    }

    public String getTypeof_user() {
        return typeof_user;
    }

    public void setTypeof_user(String typeof_user) {
        this.typeof_user = typeof_user;
    }

    public String getUser_Name() {
        return user_Name;
    }

    public void setUser_Name(String user_Name) {
        this.user_Name = user_Name;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }



    public String getUser_profilephoto_Url() {
        return user_profilephoto_Url;
    }

    public void setUser_profilephoto_Url(String user_profilephoto_Url) {
        this.user_profilephoto_Url = user_profilephoto_Url;
    }

    public String getStoryID() {
        return storyID;
    }

    public void setStoryID(String storyID) {
        this.storyID = storyID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public  String getUser_occupationname() {
        return user_occupationname;
    }

    public  void setUser_occupationname(String user_occupationname) {
        this.user_occupationname = user_occupationname;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public boolean isOfflineStatus() {
        return offlineStatus;
    }

    public void setOfflineStatus(boolean offlineStatus) {
        this.offlineStatus = offlineStatus;
    }

    public boolean isLookForJobStatus() {
        return lookForJobStatus;
    }

    public void setLookForJobStatus(boolean lookForJobStatus) {
        this.lookForJobStatus = lookForJobStatus;
    }

    public boolean isAvailable_towork() {
        return available_towork;
    }

    public void setAvailable_towork(boolean available_towork) {
        this.available_towork = available_towork;
    }

    public boolean isFinancialSupportStatus() {
        return financialSupportStatus;
    }

    public void setFinancialSupportStatus(boolean financialSupportStatus) {
        this.financialSupportStatus = financialSupportStatus;
    }

    public boolean isBusinessPartnerStatus() {
        return businessPartnerStatus;
    }

    public void setBusinessPartnerStatus(boolean businessPartnerStatus) {
        this.businessPartnerStatus = businessPartnerStatus;
    }

    public boolean isBestStoryStatus() {
        return bestStoryStatus;
    }

    public void setBestStoryStatus(boolean bestStoryStatus) {
        this.bestStoryStatus = bestStoryStatus;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * Returns 0 for any argument, including null or an object of another type, so every pair of
     * instances compares as equal. A stable sort such as Collections.sort therefore leaves a list
     * in its input order. A TreeSet or TreeMap that uses this ordering keeps only one instance,
     * because it treats each later one as a duplicate of the first.
     */
    @Override
    public int compareTo(Object o) {
        return 0;
    }
}
