/*
 * Holds one comment on a profile: the author's name, photo, thumbnail, location and user types,
 * plus the text, time, like count, nested replies in innerComments and two selection flags.
 * Equality and hashing use commentID alone, so two copies of the same comment match in lists and
 * sets whatever their other fields hold. compareTo and innereCompareTo act as change checks, not
 * orderings: they return 0 when the comment looks unchanged and 1 otherwise, never a negative
 * value. user_Name is reachable through two getter and setter pairs.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;
import java.util.Objects;

public class ProfileComment implements Comparable {
    private String user_Name;
    private String user_profilephoto_Url;
    private String userID;
    private String toTypeOfUser;
    private String fromTypeOfUser;
    private String fromUserID;

    private String accountType;
    private String cityname;
    private String user_Countryofresidencename;
    private String commentID;
    private String innerCommentID;
    private String commentDesc;
    private long commentTime;
    private int commentlike;
    /**
     * May be null; compareTo treats a null list as different from any present list, even an empty
     * one.
     */
    private ArrayList<ProfileComment> innerComments;
    private String companyID;
    private String profileThumbnail;
    /**
     * Left out of equals, hashCode and toString, so toggling selection does not change how the
     * comment matches.
     */
    private boolean isParentSelected;
    private boolean isChildSelected;

    public String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
    }

    public String getUser_Name() {
        return user_Name;
    }

    public void setUser_Name(String user_Name) {
        this.user_Name = user_Name;
    }

    public String getUser_profilephoto_Url() {
        return user_profilephoto_Url;
    }

    public void setUser_profilephoto_Url(String user_profilephoto_Url) {
        this.user_profilephoto_Url = user_profilephoto_Url;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getCommentID() {
        return commentID;
    }

    public void setCommentID(String commentID) {
        this.commentID = commentID;
    }

    public String getInnerCommentID() {
        return innerCommentID;
    }

    public void setInnerCommentID(String innerCommentID) {
        this.innerCommentID = innerCommentID;
    }

    public String getCommentDesc() {
        return commentDesc;
    }

    public void setCommentDesc(String commentDesc) {
        this.commentDesc = commentDesc;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public int getCommentlike() {
        return commentlike;
    }

    public void setCommentlike(int commentlike) {
        this.commentlike = commentlike;
    }

    public ArrayList<ProfileComment> getInnerComments() {
        return innerComments;
    }

    public void setInnerComments(ArrayList<ProfileComment> innerComments) {
        this.innerComments = innerComments;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getToTypeOfUser() {
        return toTypeOfUser;
    }

    public void setToTypeOfUser(String toTypeOfUser) {
        this.toTypeOfUser = toTypeOfUser;
    }

    public String getFromTypeOfUser() {
        return fromTypeOfUser;
    }

    public void setFromTypeOfUser(String fromTypeOfUser) {
        this.fromTypeOfUser = fromTypeOfUser;
    }

    public String getFromUserID() {
        return fromUserID;
    }

    public void setFromUserID(String fromUserID) {
        this.fromUserID = fromUserID;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getUser_Countryofresidencename() {
        return user_Countryofresidencename;
    }

    public void setUser_Countryofresidencename(String user_Countryofresidencename) {
        this.user_Countryofresidencename = user_Countryofresidencename;
    }

    /**
     * Second accessor pair on user_Name; it reads and writes the same field as getUser_Name and
     * setUser_Name.
     */
    public String getUserName() {
        return user_Name;
    }

    public void setUserName(String user_Name) {
        this.user_Name = user_Name;
    }

    public boolean isParentSelected() {
        return isParentSelected;
    }

    public void setParentSelected(boolean parentSelected) {
        isParentSelected = parentSelected;
    }

    public boolean isChildSelected() {
        return isChildSelected;
    }

    public void setChildSelected(boolean childSelected) {
        isChildSelected = childSelected;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null commentID, matching equals, which compares commentID
        // only.
        return Objects.hashCode(commentID);
    }

    @Override
    public boolean equals(Object obj) {
        // The receiver's commentID must be non-null, since equals is called on it; an argument
        // with a null ID compares unequal.
        if (!(obj instanceof ProfileComment)) {
            return false;
        } else {
            ProfileComment other = (ProfileComment) obj;
            return commentID.equals(other.getCommentID());
        }

    }

    @Override
    public int compareTo(Object obj) {
        // The argument must be a ProfileComment or the cast throws ClassCastException. The result
        // is 0 only when the IDs match (two nulls count as a match), the like counts match, and
        // the reply lists are both null or both present with the same size; reply contents are not
        // compared. Example: same ID, 3 likes each and 2 replies each gives 0, while 2 replies
        // against 3 gives 1.
        ProfileComment otherClassObj = (ProfileComment) obj;
        if (Objects.equals(otherClassObj.getCommentID(), commentID) && otherClassObj.getCommentlike() == commentlike) {
            if ((otherClassObj.getInnerComments() == null && innerComments == null) || (otherClassObj.getInnerComments() != null && innerComments != null && otherClassObj.getInnerComments().size() == innerComments.size()))

                return 0;

        }
        return 1;
    }

    /**
     * Same as compareTo without the reply-list check, so a change in replies alone still yields 0.
     */
    public int innereCompareTo(Object obj) {
        ProfileComment otherClassObj = (ProfileComment) obj;
        if(Objects.equals(otherClassObj.getCommentID(), commentID)&&otherClassObj.getCommentlike() == commentlike) return 0;
        return 1;
    }

    @Override
    public String toString() {
        // Prints innerComments through the list's toString, so replies print recursively; the two
        // selection flags are left out.
        return "ProfileComment{" +
                "user_Name='" + user_Name + '\'' +
                ", user_profilephoto_Url='" + user_profilephoto_Url + '\'' +
                ", userID='" + userID + '\'' +
                ", toTypeOfUser='" + toTypeOfUser + '\'' +
                ", fromTypeOfUser='" + fromTypeOfUser + '\'' +
                ", fromUserID='" + fromUserID + '\'' +
                ", accountType='" + accountType + '\'' +
                ", cityname='" + cityname + '\'' +
                ", user_Countryofresidencename='" + user_Countryofresidencename + '\'' +
                ", commentID='" + commentID + '\'' +
                ", innerCommentID='" + innerCommentID + '\'' +
                ", commentDesc='" + commentDesc + '\'' +
                ", commentTime=" + commentTime +
                ", commentlike=" + commentlike +
                ", innerComments=" + innerComments +
                ", companyID='" + companyID + '\'' +
                ", profileThumbnail='" + profileThumbnail + '\'' +
                '}';
    }
}
