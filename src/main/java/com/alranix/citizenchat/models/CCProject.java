/*
 * Carries one story or project post: author and owner details, media URL lists, hashtag lists,
 * counts, contest fields, project fields and many status flags, all stored and returned unchanged
 * by plain accessors. Identity rests on storyID: equals compares it directly, compareTo orders by
 * it, and hashCode sums its characters through getAsciiSum. A few fields are reachable through two
 * accessor pairs, so a write through one pair shows through the other. toString prints most fields
 * for logging.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;

/**
 * Implements raw Comparable, so compareTo receives Object and casts it; passing anything that is
 * not a CCProject throws ClassCastException.
 */
public class CCProject implements Comparable {
    private String author;
    private String urlToImage;
    private String userID;
    private String user_profilephoto_Url;
    private String typeof_user;
    /**
     * The identity key: equals, hashCode and compareTo read this field and no other.
     */
    private String storyID;
    /**
     * Read and written both by getDownloadCount/setDownloadCount and by
     * getDownLoadCount/setDownLoadCount; the two pairs share this one int.
     */
    private int downLoadCount;
    /**
     * The setter keeps the passed list itself, so later changes the caller makes to that list show
     * up here.
     */
    private ArrayList<String> hashTagID;
    private String storyDescrp;
    private String storyUrl;
    /**
     * A String rather than a number, shared by getCommentCount/setCommentCount and
     * getCommentsCount/setCommentsCount.
     */
    private String commentsCount;
    /**
     * Boxed Long, so it stays null until set; unboxing it into a long before then throws
     * NullPointerException.
     */
    private Long postedTime;
    private String deleteDate;
    private int likeCount;
    private int shareCount;
    private int viewCount;
    private int paginationNumber;
    /**
     * These package-private fields can also be read and written directly by other classes in the
     * same package, without going through the setters.
     */
    ArrayList<String> storyImageUrl;
    ArrayList<String> storyVideoUrl;
    String storyType;
    String companyID;

    public ArrayList<String> getStoryImageUrl() {
        return storyImageUrl;
    }

    public void setStoryImageUrl(ArrayList<String> storyImageUrl) {
        this.storyImageUrl = storyImageUrl;
    }

    public ArrayList<String> getHashTagID() {
        return hashTagID;
    }

    public void setHashTagID(ArrayList<String> hashTagID) {
        this.hashTagID = hashTagID;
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

    /**
     * Package-private like the media fields above, though declared after the methods that precede
     * it.
     */
    String accountType;
    private String projectTitle;
    private String projectDuration;
    private String projectBudget;
    private String projectCountryID;
    private String projectCountryName;
    private String projectCityID;
    private String projectCityName;

    private boolean projectRequirefunding;

    private ArrayList<String> hashTagName;


    private boolean bestStoryStatus;

    private String friend_status;


    private String cityname;

    private boolean contestStatus;
    private int contestPoint;
    private int expireAfterHr;

    private  boolean financialSupportStatus;
    private  boolean businessPartnerStatus;
    /**
     * Boxed Boolean, so it starts null, unlike the primitive flags beside it which start false;
     * callers that test it in a condition must check for null first.
     */
    private Boolean bestProjectStatus;


    private String relationshipStatus;
    private boolean lookForJobStatus;
    private boolean available_towork;
    private boolean offlineStatus;



    /**
     * Not included in toString output, together with cityname and storyLikeStatus.
     */
    private String profileThumbnail;
    private String user_occupationid;
    private String user_occupationname;
    private String user_Countryofresidencename;
    private String user_Countryofresidence;



    private String contestID;
    private boolean storyLikeStatus;






    public String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
    }

    public boolean isBestStoryStatus() {
        return bestStoryStatus;
    }

    public void setBestStoryStatus(boolean bestStoryStatus) {
        this.bestStoryStatus = bestStoryStatus;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public boolean isContestStatus() {
        return contestStatus;
    }

    public void setContestStatus(boolean contestStatus) {
        this.contestStatus = contestStatus;
    }

    public int getContestPoint() {
        return contestPoint;
    }

    public void setContestPoint(int contestPoint) {
        this.contestPoint = contestPoint;
    }

    public int getExpireAfterHr() {
        return expireAfterHr;
    }

    public void setExpireAfterHr(int expireAfterHr) {
        this.expireAfterHr = expireAfterHr;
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

    /**
     * Returns null, not false, when setBestProjectStatus has never been called.
     */
    public Boolean getBestProjectStatus() {
        return bestProjectStatus;
    }

    public void setBestProjectStatus(Boolean bestProjectStatus) {
        this.bestProjectStatus = bestProjectStatus;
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

    public String getStoryUrl() {
        return storyUrl;
    }

    /**
     * Reads the same commentsCount field as getCommentsCount, so both getters always agree.
     */
    public String getCommentCount() {
        return commentsCount;
    }

    /**
     * Writes commentsCount, so a value set here is also what getCommentsCount returns.
     */
    public void setCommentCount(String commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setStoryUrl(String storyUrl) {
        this.storyUrl = storyUrl;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUrlToImage() {
        return urlToImage;
    }

    public void setUrlToImage(String urlToImage) {
        this.urlToImage = urlToImage;
    }

    /**
     * Same field as getDownLoadCount; either setter changes what both getters return.
     */
    public int getDownloadCount() {
        return downLoadCount;
    }

    public void setDownloadCount(int downLoadCount) {
        this.downLoadCount = downLoadCount;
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

    public String getTypeof_user() {
        return typeof_user;
    }

    public void setTypeof_user(String typeof_user) {
        this.typeof_user = typeof_user;
    }

    public String getStoryID() {
        return storyID;
    }

    public void setStoryID(String storyID) {
        this.storyID = storyID;
    }

    public String getStoryDescrp() {
        return storyDescrp;
    }

    public void setStoryDescrp(String storyDescrp) {
        this.storyDescrp = storyDescrp;
    }



    /**
     * May return null, since postedTime has no default value.
     */
    public Long getPostedTime() {
        return postedTime;
    }

    public void setPostedTime(Long postedTime) {
        this.postedTime = postedTime;
    }

    public String getDeleteDate() {
        return deleteDate;
    }

    public void setDeleteDate(String deleteDate) {
        this.deleteDate = deleteDate;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getPaginationNumber() {
        return paginationNumber;
    }

    public void setPaginationNumber(int paginationNumber) {
        this.paginationNumber = paginationNumber;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(String commentsCount) {
        this.commentsCount = commentsCount;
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

    public int getDownLoadCount() {
        return downLoadCount;
    }

    public void setDownLoadCount(int downLoadCount) {
        this.downLoadCount = downLoadCount;
    }

    public ArrayList<String> getHashTagName() {
        return hashTagName;
    }

    public void setHashTagName(ArrayList<String> hashTagName) {
        this.hashTagName = hashTagName;
    }


    public String getFriend_status() {
        return friend_status;
    }

    public void setFriend_status(String friend_status) {
        this.friend_status = friend_status;
    }

    /**
     * Adds the char code of each character in text and returns the total; for "ab" that is 97 + 98
     * = 195. An empty string gives 0, and a null text throws NullPointerException on length().
     */
    public int getAsciiSum(String text)
    {
        int[] counts = new int[text.length()];
        int sumOfAscii=0;
        // The loop runs once per character, since counts has the same length as text.
        for(int i=0; i < counts.length; i++)
        {
            // Each char widens to its int code; for very long strings the int total can wrap
            // around past Integer.MAX_VALUE.
            sumOfAscii += text.charAt(i);
        }

        return sumOfAscii;
    }


    @Override
    public int hashCode() {
        // Requires a non-null storyID, since getAsciiSum calls length() on it. IDs with the same
        // characters in any order share a hash, so "ab" and "ba" both give 195; equal IDs still
        // always give equal hashes, as equals needs.
        return getAsciiSum(getStoryID());
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a cast.
        if (!(o instanceof CCProject))
            return false;
        else {
            CCProject ccProject = (CCProject) o;
            // A null storyID makes this instance unequal to everything, even to itself.
            return storyID != null ? storyID.equals(ccProject.getStoryID()) : false;

        }
    }

    /**
     * Returns 0 when storyIDs match; otherwise orders by storyID, with a null storyID on this instance giving 1.
     */
    @Override
    public int compareTo(Object o) {
        CCProject ccProject=(CCProject) o;
        // Calls equals on the argument's storyID, so the argument must have a non-null storyID or
        // this line throws NullPointerException.
        if(ccProject.getStoryID().equals(getStoryID()))
            return 0;
        else
            return getStoryID() == null ? 1 : getStoryID().compareTo(ccProject.getStoryID());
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

    public boolean isStoryLikeStatus() {
        return storyLikeStatus;
    }

    public void setStoryLikeStatus(boolean storyLikeStatus) {
        this.storyLikeStatus = storyLikeStatus;
    }

    public String getContestID() {
        return contestID;
    }

    public void setContestID(String contestID) {
        this.contestID = contestID;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    @Override
    public String toString() {
        // Prints each listed field in declaration-like order with strings in quotes; lists print
        // through ArrayList.toString and unset fields print as null. cityname, profileThumbnail
        // and storyLikeStatus are not part of the output.
        return "CCProject{" +
                "author='" + author + '\'' +
                ", urlToImage='" + urlToImage + '\'' +
                ", userID='" + userID + '\'' +
                ", user_profilephoto_Url='" + user_profilephoto_Url + '\'' +
                ", typeof_user='" + typeof_user + '\'' +
                ", storyID='" + storyID + '\'' +
                ", downLoadCount=" + downLoadCount +
                ", hashTagID=" + hashTagID +
                ", storyDescrp='" + storyDescrp + '\'' +
                ", storyUrl='" + storyUrl + '\'' +
                ", commentsCount='" + commentsCount + '\'' +
                ", postedTime=" + postedTime +
                ", deleteDate='" + deleteDate + '\'' +
                ", likeCount=" + likeCount +
                ", shareCount=" + shareCount +
                ", viewCount=" + viewCount +
                ", paginationNumber=" + paginationNumber +
                ", storyImageUrl=" + storyImageUrl +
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
                ", bestStoryStatus=" + bestStoryStatus +
                ", financialSupportStatus=" + financialSupportStatus +
                ", businessPartnerStatus=" + businessPartnerStatus +
                ", friend_status='" + friend_status + '\'' +
                ", relationshipStatus='" + relationshipStatus + '\'' +
                ", lookForJobStatus=" + lookForJobStatus +
                ", available_towork=" + available_towork +
                ", offlineStatus=" + offlineStatus +
                ", hashTagName=" + hashTagName +
                ", user_occupationid='" + user_occupationid + '\'' +
                ", user_occupationname='" + user_occupationname + '\'' +
                ", user_Countryofresidencename='" + user_Countryofresidencename + '\'' +
                ", user_Countryofresidence='" + user_Countryofresidence + '\'' +
                ", contestID='" + contestID + '\'' +
                ", contestStatus=" + contestStatus +
                ", contestPoint=" + contestPoint +
                ", expireAfterHr=" + expireAfterHr +
                ", bestProjectStatus=" + bestProjectStatus +
                '}';
    }
}
