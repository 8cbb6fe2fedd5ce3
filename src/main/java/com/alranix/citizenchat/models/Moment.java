/*
 * Plain data holder for a post and its author: identity and profile details, story text, media URL
 * lists, hashtags, category, language, tagged users, community details and a set of boolean flags,
 * each reached through a getter and setter pair. Identity is defined by the author's userID alone,
 * since equals, hashCode and compareTo all look only at that field. As a result, two posts by one
 * author count as the same Moment in lists, hash collections and sorted order. Getters return the
 * stored objects themselves, so changes made through a returned list alter the Moment.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the raw Comparable type, so compareTo accepts any Object and casts it.
 */
public  class Moment implements Comparable {
    private String author;
    private String userID;
    private String urlToImage;
    private String typeof_user;
    private String storyDescrp;
    private boolean publicStory;
    private String storyType;
    private String storyUrl;
    /**
     * Nested profile object, held by reference and null until set.
     */
    private UserProfile profileStory;
    /**
     * The fields from here to accountType have no access modifier, so classes in the same package
     * can read and replace them without the accessors.
     */
    ArrayList<String> storyImageUrl;
    ArrayList<String> storyVideoUrl;
    ArrayList<String> hashTagName;
    String companyID;
    String storyCategoryID;
    String storyCategoryName;
    String accountType;
    /**
     * Boolean flags default to false until set, so an unset flag and an explicit false look the
     * same.
     */
    private boolean financialSupportStatus;
    private boolean businessPartnerStatus;
    private boolean enableDuetReaction;
    private boolean enablePublicComments;
    private boolean productSellingStatus;
    private boolean suggestionStatus;
    private String languageID;
    private String languageName;
    private String ccUserID;
    /**
     * Kept as the list passed in, null until set.
     */
    private List<TaggedUser> taguserList;
    private String courseId;
    private String blogID;
    private boolean bestStoryStatus;
    private boolean offlineStatus;

    private String communityName;
    private String communityIcon;
    private String communityDescription;
    private String communityID;
    private String user_Countryofresidencename;
    private String cityname;
    /**
     * Defaults to 0 when never set.
     */
    private int communityMemberCount;

    public UserProfile getProfileStory() {
        return profileStory;
    }

    public void setProfileStory(UserProfile profileStory) {
        this.profileStory = profileStory;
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

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }


    private String profileThumbnail;
    public  String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
    }

    private String relationshipStatus;
    public String getRelationshipStatus() {
        return relationshipStatus;
    }

    public void setRelationshipStatus(String relationshipStatus) {
        this.relationshipStatus = relationshipStatus;
    }

    private boolean lookForJobStatus;
    public boolean isLookForJobStatus() {
        return lookForJobStatus;
    }

    public void setLookForJobStatus(boolean lookForJobStatus) {
        this.lookForJobStatus = lookForJobStatus;
    }

    private boolean available_towork;
    public boolean isAvailable_towork() {
        return available_towork;
    }

    public void setAvailable_towork(boolean available_towork) {
        this.available_towork = available_towork;
    }


    public String getCommunityID() {
        return communityID;
    }
    public int getCommunityMemberCount() {
        return communityMemberCount;
    }
    public void setCommunityMemberCount(int communityMemberCount) {
        this.communityMemberCount = communityMemberCount;
    }
    public void setCommunityID(String communityID) {
        this.communityID = communityID;
    }
    public String getCommunityDescription() {
        return communityDescription;
    }

    public void setCommunityDescription(String communityDescription) {
        this.communityDescription = communityDescription;
    }

    public String getCommunityIcon() {
        return communityIcon;
    }
    public void setCommunityIcon(String communityIcon) {
        this.communityIcon = communityIcon;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public boolean isOfflineStatus() {
        return offlineStatus;
    }

    public void setOfflineStatus(boolean offlineStatus) {
        this.offlineStatus = offlineStatus;
    }


    public boolean isBestStoryStatus() {
        return bestStoryStatus;
    }

    public void setBestStoryStatus(boolean bestStoryStatus) {
        this.bestStoryStatus = bestStoryStatus;
    }

    /**
     * Returns the stored list itself; adding or removing through it changes this Moment.
     */
    public List<TaggedUser> getTaguserList() {
        return taguserList;
    }

    public void setTaguserList(List<TaggedUser> taguserList) {
        this.taguserList = taguserList;
    }

    /**
     * The image and video URL lists are likewise returned and stored by reference.
     */
    public ArrayList<String> getStoryImageUrl() {
        return storyImageUrl;
    }

    public void setStoryImageUrl(ArrayList<String> storyImageUrl) {
        this.storyImageUrl = storyImageUrl;
    }

    /**
     * getHashtags/setHashtags and getHashTagName/setHashTagName read and write the same
     * hashTagName field, so each pair sees the other's changes.
     */
    public ArrayList<String> getHashtags() {
        return hashTagName;
    }

    public void setHashtags(ArrayList<String> hashtags) {
        this.hashTagName = hashtags;
    }

    public ArrayList<String> getStoryVideoUrl() {
        return storyVideoUrl;
    }

    public void setStoryVideoUrl(ArrayList<String> storyVideoUrl) {
        this.storyVideoUrl = storyVideoUrl;
    }

    public boolean isPublicStory() {
        return publicStory;
    }

    public void setPublicStory(boolean publicStory) {
        this.publicStory = publicStory;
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
    /**
     * userID decides equality, hashing and ordering; changing it on a Moment already inside a hash
     * set or sorted collection leaves it filed under the old value.
     */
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
        return storyUrl;
    }

    public void setStoryUrl(String storyUrl) {
        this.storyUrl = storyUrl;
    }
    public String getCompanyID() {
        return companyID;
    }
    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }
    /**
     * Same field as getHashtags.
     */
    public ArrayList<String> getHashTagName() {
        return hashTagName;
    }
    public void setHashTagName(ArrayList<String> hashTagName) {
        this.hashTagName = hashTagName;
    }
    public String getAccountType() {
        return accountType;
    }
    public void setAccountType(String accountType) {
        this.accountType = accountType;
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

    public String getLanguageID() {
        return languageID;
    }

    public void setLanguageID(String languageID) {
        this.languageID = languageID;
    }
    public String getLanguageName() {
        return languageName;
    }
    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getStoryCategoryID() {
        return storyCategoryID;
    }

    public void setStoryCategoryID(String storyCategoryID) {
        this.storyCategoryID = storyCategoryID;
    }

    public String getStoryCategoryName() {
        return storyCategoryName;
    }

    public void setStoryCategoryName(String storyCategoryName) {
        this.storyCategoryName = storyCategoryName;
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


    /**
     * Equality rests on userID only, so two posts by one author are equal even when every other
     * field differs, and indexOf or remove on a list finds the first post by that author. Anything
     * that is not a Moment, including null, is unequal. The receiver's userID must be non-null,
     * since equals is called on it.
     */
    @Override
    public boolean equals(Object o) {
        if(!(o instanceof Moment)){
            return false;
        }

        Moment moment = (Moment) o;

        return this.userID.equals(moment.getUserID());
    }

    /**
     * Hashes on userID alone, matching equals.
     */
    @Override
    public int hashCode() {
        return userID != null ? userID.hashCode() : 0;
    }

    /**
     * Orders moments by userID in natural String order, with a null userID first. It returns 0
     * exactly when the userID values match. An argument that is not a Moment throws
     * ClassCastException.
     */
    @Override
    public int compareTo(Object dailyMoment) {
        String other = ((Moment)dailyMoment).getUserID();
        // Null handling comes first so the final String.compareTo only ever sees two non-null IDs.
        if(this.userID == null || other == null)
            return this.userID == null ? (other == null ? 0 : -1) : 1;

        // E.g. "a1" against "b2" gives a negative value, so a1 sorts first.
        return this.userID.compareTo(other);
    }

    public boolean isProductSellingStatus() {
        return productSellingStatus;
    }

    public void setProductSellingStatus(boolean productSellingStatus) {
        this.productSellingStatus = productSellingStatus;
    }
}
