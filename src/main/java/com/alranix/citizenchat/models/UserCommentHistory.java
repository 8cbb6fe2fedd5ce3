/*
 * Holds one comment history entry as a mutable bean: the commenter, the comment and its posted
 * time, the story or moment it belongs to, and the linked profile user and parent comment text.
 * Identity rests on commentID alone, which equals and hashCode both use. compareTo orders by
 * innerCommentID when both sides have one, and by commentID otherwise.
 */
package com.alranix.citizenchat.models;

import java.util.List;
import java.util.Objects;

/**
 * Comparable is used raw, so compareTo accepts any Object, and its cast throws ClassCastException
 * when another type is passed, for example by a sort over a mixed list.
 */
public class UserCommentHistory implements Comparable {
    private String userID;
    private String user_Name;
    private String userThumbnail;
    private String commentID;
    private String commentOn;
    private long postedTime;
    private String storyID;
    private String momentThumbnail;
    /**
     * The setter keeps the caller's list itself and the getter hands back that same list, so a
     * change made through either reference shows up in this entry.
     */
    private List<String> momentUrl;
    private String commentDesc;
    private String profileUserID;
    private String profileThumbNail;
    /**
     * May be null; compareTo then uses commentID, because inner IDs decide the order only when
     * both entries have one.
     */
    private String innerCommentID;
    private String profileUserName;
    private String parentCommentDesc;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUser_Name() {
        return user_Name;
    }

    public void setUser_Name(String user_Name) {
        this.user_Name = user_Name;
    }

    public String getUserThumbnail() {
        return userThumbnail;
    }

    public void setUserThumbnail(String userThumbnail) {
        this.userThumbnail = userThumbnail;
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

    public String getCommentOn() {
        return commentOn;
    }

    public void setCommentOn(String commentOn) {
        this.commentOn = commentOn;
    }

    public long getPostedTime() {
        return postedTime;
    }

    public void setPostedTime(long postedTime) {
        this.postedTime = postedTime;
    }

    public String getStoryID() {
        return storyID;
    }

    public void setStoryID(String storyID) {
        this.storyID = storyID;
    }

    public String getMomentThumbnail() {
        return momentThumbnail;
    }

    public void setMomentThumbnail(String momentThumbnail) {
        this.momentThumbnail = momentThumbnail;
    }

    public List<String> getMomentUrl() {
        return momentUrl;
    }

    public void setMomentUrl(List<String> momentUrl) {
        this.momentUrl = momentUrl;
    }

    public String getCommentDesc() {
        return commentDesc;
    }

    public void setCommentDesc(String commentDesc) {
        this.commentDesc = commentDesc;
    }

    public String getProfileUserID() {
        return profileUserID;
    }

    public void setProfileUserID(String profileUserID) {
        this.profileUserID = profileUserID;
    }

    public String getProfileThumbNail() {
        return profileThumbNail;
    }

    public void setProfileThumbNail(String profileThumbNail) {
        this.profileThumbNail = profileThumbNail;
    }

    public String getProfileUserName() {
        return profileUserName;
    }

    public void setProfileUserName(String profileUserName) {
        this.profileUserName = profileUserName;
    }

    public String getParentCommentDesc() {
        return parentCommentDesc;
    }

    public void setParentCommentDesc(String parentCommentDesc) {
        this.parentCommentDesc = parentCommentDesc;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(obj instanceof UserCommentHistory))
            return false;
        UserCommentHistory temp=(UserCommentHistory)obj;

        // Only commentID counts here: entries that differ in every other field, innerCommentID
        // included, are still equal. A null commentID on this side throws NullPointerException.
        return commentID.equals(temp.getCommentID());
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null commentID, and the hash depends on the same single
        // field that equals compares.
        return Objects.hashCode(commentID);
    }

    /**
     * Returns 0 when two entries match, and otherwise orders them by the ID compared.
     */
    @Override
    public int compareTo(Object comparestu) {
        UserCommentHistory temp=(UserCommentHistory)comparestu;
        // When both inner IDs are present they alone decide the result. Differing inner IDs give a
        // non-zero result even if the commentIDs are equal.
        if(temp.getInnerCommentID()!=null && innerCommentID!=null){
            return innerCommentID.compareTo(temp.getInnerCommentID());
        }else {
            // Reached when either inner ID is null. For example, if this entry has inner ID "x"
            // and the other has none, the two commentIDs decide. A null commentID on either side
            // throws NullPointerException here.
            return commentID.compareTo(temp.getCommentID());
        }
    }
}
