/*
 * Holds one story record as a mutable bean: author and profile data, media URLs, reaction and view
 * counters, per-viewer flags, community and blog links, and a nested UserProfile. Each getter
 * returns the stored field as is, and each setter stores the given reference as is, so lists and
 * objects passed in or out stay shared with the caller. Identity rests on storyID: equals compares
 * it, hashCode sums its character codes, and compareTo orders by it and then by newComments.
 * storyID must therefore be set before an instance is hashed, compared or sorted.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements raw Comparable, so compareTo takes Object and casts it; comparing against another
 * type fails only at run time with ClassCastException.
 */
public class DailyMoment implements Comparable {
    /**
     * commentsCount is kept as text, not a number, and backs two accessor pairs:
     * getCommentCount/setCommentCount and getCommentsCount/setCommentsCount.
     */
    private String
            author,
            urlToImage,
            userID,
            user_profilephoto_Url,
            typeof_user,
            storyID, storyDescrp,
            storyUrl,
            commentsCount,
            deleteDate,
            friend_status;
    /**
     * These three fields have no access modifier, so other classes in this package can read and
     * write them directly without going through the setters.
     */
    String storyType, companyID, accountType;
    /**
     * Null until setHashTagID is called; the getter hands back this same list, and toString prints
     * it through ArrayList.toString.
     */
    private ArrayList<String> hashTagID;
    /**
     * Boxed Long, so it stays null until set. postedDateTime is a separate primitive field, and
     * setting one of them leaves the other unchanged.
     */
    private Long postedTime;
    /**
     * downLoadCount is reached through getDownloadCount/setDownloadCount and through
     * getDownLoadCount/setDownLoadCount, and both pairs read and write this one value. All of
     * these counters start at 0.
     */
    private int likeCount, wowCount, downLoadCount, shareCount, viewCount, paginationNumber,userMomentsCount;
    /**
     * These lists are package-private like the strings above and stay null until a setter assigns
     * a list.
     */
    ArrayList<String> storyImageUrl, storyVideoUrl;
    private boolean suggestionStatus;
    private int suggestedFriendCount;
    private boolean newComments;
    private boolean newLikes;
    private String videoThumbnail;
    private String cfVideoUrl;
    private boolean storyLikeStatus;
    private boolean storyWowStatus;
    private String profileThumbnail;
    private List<TaggedUser> taguserList;
    private boolean enableDuetReaction;
    private boolean enablePublicComments;
    private String ccUserID;
    private String courseId;
    private String user_Countryofresidencename;
    private String cityname;
    /**
     * Stored by reference, so changes made to the object returned by getProfileStory show up in
     * this moment as well.
     */
    private UserProfile profileStory;
    private String relationshipStatus;
    private boolean lookForJobStatus;
    private boolean available_towork;
    private boolean offlineStatus;
    private boolean bestStoryStatus;
    private boolean productSaleStatus;
    private boolean financialSupportStatus;
    private boolean businessPartnerStatus;
    private String communityID;
    private String communityIcon;
    private String communityName;
    private String communityDescription;
    private int communityMemberCount;
    private String blogID;
    /**
     * Primitive counterpart to postedTime that starts at 0. It is not read by toString, equals,
     * hashCode or compareTo.
     */
    private long postedDateTime;



    public UserProfile getProfileStory() {
        return profileStory;
    }

    public void setProfileStory(UserProfile profileStory) {
        this.profileStory = profileStory;
    }

    public String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
    }

    public String getUser_Countryofresidencename() {
        return user_Countryofresidencename;
    }

    public void setUser_Countryofresidencename(String user_Countryofresidencename) {
        this.user_Countryofresidencename = user_Countryofresidencename;
    }

    public String getCityname() {
        return cityname;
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

    public List<TaggedUser> getTaguserList() {
        return taguserList;
    }

    /**
     * Stores the caller's list itself; passing null makes getTaguserList return null and makes
     * toString print null.
     */
    public void setTaguserList(List<TaggedUser> taguserList) {
        this.taguserList = taguserList;
    }

    public String getStoryUrl() {
        return storyUrl;
    }


    /**
     * Reads the same commentsCount field as getCommentsCount, so either name returns the same
     * text.
     */
    public String getCommentCount() {
        return commentsCount;
    }

    /**
     * Writes commentsCount, so it overwrites whatever setCommentsCount stored, and the reverse
     * also holds.
     */
    public void setCommentCount(String getcommentCount) {
        this.commentsCount = getcommentCount;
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

    public int getCommunityMemberCount() {
        return communityMemberCount;
    }

    public String getCommunityID() {
        return communityID;
    }

    public void setCommunityID(String communityID) {
        this.communityID = communityID;
    }

    public void setCommunityMemberCount(int communityMemberCount) {
        this.communityMemberCount = communityMemberCount;
    }

    public String getCommunityIcon() {
        return communityIcon;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCommunityDescription() {
        return communityDescription;
    }

    public void setCommunityIcon(String communityIcon) {
        this.communityIcon = communityIcon;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCommunityDescription(String communityDescription) {
        this.communityDescription = communityDescription;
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
     * Can return null because the boxed field has no default; unboxing the result into a long then
     * throws NullPointerException.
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

    public int getWowCount() {
        return wowCount;
    }

    public void setWowCount(int wowCount) {
        this.wowCount = wowCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    /**
     * Returns downLoadCount, the same value as getDownLoadCount.
     */
    public int getDownloadCount() {
        return downLoadCount;
    }

    /**
     * Writes the same field as setDownLoadCount, so the last call to either one wins.
     */
    public void setDownloadCount(int downloadCount) {
        this.downLoadCount = downloadCount;
    }

    public int getPaginationNumber() {
        return paginationNumber;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing URLs through it changes
     * this moment; null if never set.
     */
    public ArrayList<String> getStoryImageUrl() {
        return storyImageUrl;
    }

    /**
     * Keeps the caller's list rather than copying it, so later changes the caller makes to that
     * list are seen here too.
     */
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

    public String getFriend_status() {
        return friend_status;
    }

    public void setFriend_status(String friend_status) {
        this.friend_status = friend_status;
    }

    public int getDownLoadCount() {
        return downLoadCount;
    }

    public void setDownLoadCount(int downLoadCount) {
        this.downLoadCount = downLoadCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getUserMomentsCount() {
        return userMomentsCount;
    }

    public void setUserMomentsCount(int userMomentsCount) {
        this.userMomentsCount = userMomentsCount;
    }

    public boolean isNewComments() {
        return newComments;
    }

    public void setNewComments(boolean newComments) {
        this.newComments = newComments;
    }

    public boolean isNewLikes() {
        return newLikes;
    }

    public void setNewLikes(boolean newLikes) {
        this.newLikes = newLikes;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    public String getCfVideoUrl() {
        return cfVideoUrl;
    }

    public void setCfVideoUrl(String cfVideoUrl) {
        this.cfVideoUrl = cfVideoUrl;
    }


    public boolean isStoryLikeStatus() {
        return storyLikeStatus;
    }

    public void setStoryLikeStatus(boolean storyLikeStatus) {
        this.storyLikeStatus = storyLikeStatus;
    }

    public boolean isStoryWowStatus() {
        return storyWowStatus;
    }

    public void setStoryWowStatus(boolean storyWowStatus) {
        this.storyWowStatus = storyWowStatus;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public boolean isEnableDuetReaction() {
        return enableDuetReaction;
    }

    public void setEnableDuetReaction(boolean enableDuetReaction) {
        this.enableDuetReaction = enableDuetReaction;
    }

    public boolean isEnablePublicComments() {
        return enablePublicComments;
    }

    public void setEnablePublicComments(boolean enablePublicComments) {
        this.enablePublicComments = enablePublicComments;
    }

    public String getCcUserID() {
        return ccUserID;
    }

    public void setCcUserID(String ccUserID) {
        this.ccUserID = ccUserID;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    /**
     * Returns 0 when never set, since the field is a primitive long.
     */
    public long getPostedDateTime() {
        return postedDateTime;
    }

    public void setPostedDateTime(long postedDateTime) {
        this.postedDateTime = postedDateTime;
    }

    public String getBlogID() {
        return blogID;
    }

    public void setBlogID(String blogID) {
        this.blogID = blogID;
    }

    public boolean isSuggestionStatus() {
        return suggestionStatus;
    }

    public void setSuggestionStatus(boolean suggestionStatus) {
        this.suggestionStatus = suggestionStatus;
    }

    public int getSuggestedFriendCount() {
        return suggestedFriendCount;
    }

    public void setSuggestedFriendCount(int suggestedFriendCount) {
        this.suggestedFriendCount = suggestedFriendCount;
    }
    /**
     * Adds up the UTF-16 code unit values of input; for example, "ab" gives 97 + 98 = 195. An
     * empty string gives 0, and a null input throws NullPointerException at input.length().
     * Strings with the same characters in any order give the same sum, so "ab" and "ba" both give
     * 195.
     */
    public int getAsciiSum(String input) {
        int[] asciiValues = new int[input.length()];
        int sum = 0;
        // Makes a single pass in which each char is stored in asciiValues and then added to the
        // running sum.
        for (int idx = 0; idx < asciiValues.length; idx++) {
            asciiValues[idx] = (int) input.charAt(idx);
            sum = sum + asciiValues[idx];
        }
        return sum;
    }


    /**
     * Hashes by the character sum of storyID, so two moments that are equal under equals always
     * get the same hash, as HashMap and HashSet require. A null storyID throws
     * NullPointerException here, so the ID must be set before the moment is used as a key.
     * Different IDs with the same sum share a bucket, and equals then tells them apart.
     */
    @Override
    public int hashCode() {
        return getAsciiSum(getStoryID());
    }
    /**
     * Two moments are equal when their storyID strings match, and every other field, including
     * newComments, is ignored. A null argument or an object of another type returns false through
     * the instanceof test.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DailyMoment)) {
            return false;
        }

        DailyMoment s = (DailyMoment) obj;
        // Dereferences this.storyID, so this object's ID must be non-null. A null ID on the other
        // object simply yields false, because String.equals(null) returns false.
        return this.storyID.equals(s.getStoryID());
    }
    /**
     * Returns 0 only when storyID and newComments both match. Otherwise orders by storyID, then by
     * newComments. Sorted collections therefore treat two entries as duplicates only
     * under that condition. An argument that is not a DailyMoment throws ClassCastException at the
     * cast.
     */
    @Override
    public int compareTo(Object obj) {
        DailyMoment s = (DailyMoment) obj;

        // Calls getStoryID on both objects, so a null storyID on either object causes a
        // NullPointerException.
        int byId = this.getStoryID().compareTo(s.getStoryID());
        // A tie on storyID is broken by newComments, and false sorts before true because
        // Boolean.compare treats false as smaller.
        if (byId != 0)
            return byId;
        else
            return Boolean.compare(this.isNewComments(), s.isNewComments());
    }
    /**
     * Builds a one-line dump for logging in which strings are quoted and lists print through their
     * own toString. The community fields, blogID, postedDateTime, profileStory, suggestionStatus
     * and suggestedFriendCount are not printed, and any field added to the class appears here only
     * if it is also added to this string.
     */
    @Override
    public String toString() {
        return "DailyMoment{" +
                "author='" + author + '\'' +
                ", urlToImage='" + urlToImage + '\'' +
                ", userID='" + userID + '\'' +
                ", user_profilephoto_Url='" + user_profilephoto_Url + '\'' +
                ", typeof_user='" + typeof_user + '\'' +
                ", storyID='" + storyID + '\'' +
                ", hashTagID=" + hashTagID +
                ", storyDescrp='" + storyDescrp + '\'' +
                ", storyUrl='" + storyUrl + '\'' +
                ", commentsCount='" + commentsCount + '\'' +
                ", postedTime=" + postedTime +
                ", deleteDate='" + deleteDate + '\'' +
                ", likeCount=" + likeCount +
                ", wowCount=" + wowCount +
                ", downLoadCount=" + downLoadCount +
                ", shareCount=" + shareCount +
                ", viewCount=" + viewCount +
                ", paginationNumber=" + paginationNumber +
                ", storyImageUrl=" + storyImageUrl +
                ", storyVideoUrl=" + storyVideoUrl +
                ", storyType='" + storyType + '\'' +
                ", companyID='" + companyID + '\'' +
                ", accountType='" + accountType + '\'' +
                ", relationshipStatus='" + relationshipStatus + '\'' +
                ", lookForJobStatus=" + lookForJobStatus +
                ", available_towork=" + available_towork +
                ", offlineStatus=" + offlineStatus +
                ", bestStoryStatus=" + bestStoryStatus +
                ", financialSupportStatus=" + financialSupportStatus +
                ", businessPartnerStatus=" + businessPartnerStatus +
                ", productSaleStatus=" + productSaleStatus +
                ", userMomentsCount=" + userMomentsCount +
                ", newComments=" + newComments +
                ", newLikes=" + newLikes +
                ", videoThumbnail='" + videoThumbnail + '\'' +
                ", cfVideoUrl='" + cfVideoUrl + '\'' +
                ", storyLikeStatus=" + storyLikeStatus +
                ", storyWowStatus=" + storyWowStatus +
                ", profileThumbnail='" + profileThumbnail + '\'' +
                ", taguserList=" + taguserList +
                ", enableDuetReaction=" + enableDuetReaction +
                ", enablePublicComments=" + enablePublicComments +
                ", ccUserID='" + ccUserID + '\'' +
                ", courseId='" + courseId + '\'' +
                ", user_Countryofresidencename='" + user_Countryofresidencename + '\'' +
                ", cityname='" + cityname + '\'' +
                ", friend_status='" + friend_status + '\'' +
                '}';
    }

    public boolean isProductSaleStatus() {
        return productSaleStatus;
    }

    public void setProductSaleStatus(boolean productSaleStatus) {
        this.productSaleStatus = productSaleStatus;
    }
}
