/*
 * Holds one project together with its story media, project details and a user's profile fields,
 * all set and read through plain accessors. Identity is userID: equals compares userIDs, and
 * compareTo orders by userID with null first, so a sort puts records with the same userID next to
 * each other. hashTagName is reachable through two accessor pairs, getHashtags/setHashtags and
 * getHashTagName/setHashTagName, which read and write the same list. toString prints most fields,
 * but not all of them.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;

public class NewProject implements Comparable {
     /**
      * Package-private, so other classes in this package can read and change these three fields,
      * and the three lists on the next line, without the accessors.
      */
     String storyType,companyID,accountType;
      /**
       * Each setter stores the list it is given and each getter returns that same list, so a
       * change made by the caller or by this object is seen by both; each list stays null until
       * its setter runs.
       */
      ArrayList<String> storyImageUrl,hashTagName,storyVideoUrl;
    private String author,userID,urlToImage,typeof_user,storyDescrp,storyUrl;
    private String cityname,profileThumbnail;

    /**
     * Primitive flags that read false until set; productSaleStatus has its accessors after
     * toString.
     */
    private boolean financialSupportStatus,businessPartnerStatus,bestStoryStatus,productSaleStatus;


    /**
     * None of the project fields below take part in equals, compareTo or ordering.
     */
    private String projectTitle;
    private String projectDuration;
    /**
     * Budget and duration are kept as plain strings; nothing in this class parses them or checks
     * their range.
     */
    private String projectBudget;
    private String projectCountryID;
    private String projectCountryName;
    private String projectCityID;
    private String projectCityName;
    private boolean projectRequirefunding;



    private String relationshipStatus;
    private boolean lookForJobStatus, available_towork,offlineStatus;
    private String user_occupationid,user_Cityofresidence;
    private String user_occupationname;
    private String  user_Countryofresidencename;
    private String user_Countryofresidence;

    /**
     * contestID and contestStatus are set separately, and nothing here ties a non-null contestID
     * to contestStatus being true.
     */
    private String  contestID;
    private boolean contestStatus;

    public String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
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

    public String getUser_Cityofresidence() {
        return user_Cityofresidence;
    }

    public void setUser_Cityofresidence(String user_Cityofresidence) {
        this.user_Cityofresidence = user_Cityofresidence;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }



    public String getRelationshipStatus() {
        return relationshipStatus;
    }

    public void setRelationshipStatus(String relationshipStatus) {
        this.relationshipStatus = relationshipStatus;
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

    public boolean isOfflineStatus() {
        return offlineStatus;
    }

    public void setOfflineStatus(boolean offlineStatus) {
        this.offlineStatus = offlineStatus;
    }
    public ArrayList<String> getStoryImageUrl() {
        return storyImageUrl;
    }

    public void setStoryImageUrl(ArrayList<String> storyImageUrl) {
        this.storyImageUrl = storyImageUrl;
    }
    /**
     * Reads the same field as getHashTagName, so both getters return the one list.
     */
    public ArrayList<String> getHashtags() {
        return hashTagName;
    }

    /**
     * Writes hashTagName, which also replaces the list that getHashTagName returns.
     */
    public void setHashtags(ArrayList<String> hashTagName) {
        this.hashTagName = hashTagName;
    }
    public ArrayList<String> getStoryVideoUrl() {
        return storyVideoUrl;
    }

    public void setStoryVideoUrl(ArrayList<String> storyVideoUrl) {
        this.storyVideoUrl = storyVideoUrl;
    }
    public String getStoryType() {
        return storyType;
    }

    public void setStoryType(String storyType) {
        this.storyType = storyType;
    }
    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
    public String getUrlToImage() {
        return urlToImage;
    }

    public void setUrlToImage(String urlToImage) {
        this.urlToImage = urlToImage;
    }
    public String getTypeof_user() {
        return typeof_user;
    }

    public void setTypeof_user(String typeof_user) {
        this.typeof_user = typeof_user;
    }
    public String getStoryDescrp() {
        return storyDescrp;
    }

    public void setStoryDescrp(String storyDescrp) {
        this.storyDescrp = storyDescrp;
    }
    public String getStoryUrl() {
        return this.storyUrl;
    }

    public void setStoryUrl(String storyUrl) {
        this.storyUrl = storyUrl;
    }
    public String getCompanyID() {
        return this.companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }
    public ArrayList<String> getHashTagName() {
        return hashTagName;
    }

    /**
     * Has the same effect as setHashtags; whichever of the two runs last decides the stored list.
     */
    public void setHashTagName(ArrayList<String> hashTagName) {
        this.hashTagName = hashTagName;
    }
    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    public String getProjectDuration() {
        return projectDuration;
    }

    public void setProjectDuration(String projectDuration) {
        this.projectDuration = projectDuration;
    }

    public String getProjectBudget() {
        return projectBudget;
    }

    public void setProjectBudget(String projectBudget) {
        this.projectBudget = projectBudget;
    }
    public String getProjectCountryID() {
        return projectCountryID;
    }

    public void setProjectCountryID(String projectCountryID) {
        this.projectCountryID = projectCountryID;
    }
    public String getProjectCountryName() {
        return projectCountryName;
    }

    public void setProjectCountryName(String projectCountryName) {
        this.projectCountryName = projectCountryName;
    }
    public String getProjectCityID() {
        return projectCityID;
    }

    public void setProjectCityID(String projectCityID) {
        this.projectCityID = projectCityID;
    }
    public String getProjectCityName() {
        return projectCityName;
    }

    public void setProjectCityName(String projectCityName) {
        this.projectCityName = projectCityName;
    }
    public boolean isProjectRequirefunding() {
        return projectRequirefunding;
    }

    public void setProjectRequirefunding(boolean projectRequirefunding) {
        this.projectRequirefunding = projectRequirefunding;
    }

    public String getUser_occupationid() {
        return user_occupationid;
    }

    public void setUser_occupationid(String user_occupationid) {
        this.user_occupationid = user_occupationid;
    }

    public String getUser_occupationname() {
        return user_occupationname;
    }

    public void setUser_occupationname(String user_occupationname) {
        this.user_occupationname = user_occupationname;
    }

    public String getUser_Countryofresidencename() {
        return user_Countryofresidencename;
    }

    public void setUser_Countryofresidencename(String user_Countryofresidencename) {
        this.user_Countryofresidencename = user_Countryofresidencename;
    }

    public String getUser_Countryofresidence() {
        return user_Countryofresidence;
    }

    public void setUser_Countryofresidence(String user_Countryofresidence) {
        this.user_Countryofresidence = user_Countryofresidence;
    }

    public String getContestID() {
        return contestID;
    }

    public void setContestID(String contestID) {
        this.contestID = contestID;
    }

    public boolean isContestStatus() {
        return contestStatus;
    }

    public void setContestStatus(boolean contestStatus) {
        this.contestStatus = contestStatus;
    }

    @Override
    public boolean equals(Object obj) {
        // here you need to check for same value only, since hashcode can be same for different values
        if (!(obj instanceof NewProject))
            return false;
        NewProject object = (NewProject) obj;
        // Only userID counts, so two records with the same userID are equal whatever their project
        // and story fields hold; this.userID must be non-null, while a null userID on the argument
        // gives false.
        return this.userID.equals(object.getUserID());

    }
    @Override
    public int compareTo(Object obj) {
        // The cast throws ClassCastException for any other type, and a null argument throws
        // NullPointerException at the first call to getUserID.
        NewProject response = (NewProject) obj;
        // A null userID sorts before any non-null one and ties with another null, e.g. null
        // against "a" returns -1.
        if (this.userID == null) {
            return response.getUserID() == null ? 0 : -1;
        }
        if (response.getUserID() == null) {
            return 1;
        }
        // Both IDs are non-null here, so lexicographic String order applies: "p10" against "p9"
        // returns '1' - '9' = -8. The result is 0 exactly when the two userIDs are equal strings,
        // which matches equals.
        return this.userID.compareTo(response.getUserID());
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null prints as 'null'; the lists print
        // through ArrayList.toString as [a, b], or as null when unset. cityname, profileThumbnail,
        // user_Cityofresidence, financialSupportStatus, businessPartnerStatus, bestStoryStatus and
        // productSaleStatus are left out.
        return "NewProject{" +
                "author='" + author + '\'' +
                ", userID='" + userID + '\'' +
                ", urlToImage='" + urlToImage + '\'' +
                ", typeof_user='" + typeof_user + '\'' +
                ", storyDescrp='" + storyDescrp + '\'' +
                ", storyUrl='" + storyUrl + '\'' +
                ", storyImageUrl=" + storyImageUrl +
                ", hashTagName=" + hashTagName +
                ", storyVideoUrl=" + storyVideoUrl +
                ", storyType='" + storyType + '\'' +
                ", companyID='" + companyID + '\'' +
                ", accountType='" + accountType + '\'' +
                ", projectTitle='" + projectTitle + '\'' +
                ", projectDuration='" + projectDuration + '\'' +
                ", projectBudget='" + projectBudget + '\'' +
                ", projectCountryID='" + projectCountryID + '\'' +
                ", projectCountryName='" + projectCountryName + '\'' +
                ", projectCityID='" + projectCityID + '\'' +
                ", projectCityName='" + projectCityName + '\'' +
                ", projectRequirefunding=" + projectRequirefunding +
                ", relationshipStatus='" + relationshipStatus + '\'' +
                ", lookForJobStatus=" + lookForJobStatus +
                ", available_towork=" + available_towork +
                ", offlineStatus=" + offlineStatus +
                ", user_occupationid='" + user_occupationid + '\'' +
                ", user_occupationname='" + user_occupationname + '\'' +
                ", user_Countryofresidencename='" + user_Countryofresidencename + '\'' +
                ", user_Countryofresidence='" + user_Countryofresidence + '\'' +
                ", contestID='" + contestID + '\'' +
                ", contestStatus=" + contestStatus +
                '}';
    }

    /**
     * Reads false until setProductSaleStatus runs; this flag is not printed by toString.
     */
    public boolean isProductSaleStatus() {
        return productSaleStatus;
    }

    public void setProductSaleStatus(boolean productSaleStatus) {
        this.productSaleStatus = productSaleStatus;
    }
}
