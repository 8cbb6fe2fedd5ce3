/*
 * Holds one comment on a story or blog, with author details, text, time and like count, and can
 * nest replies as a list of further Comment objects, which toString prints recursively. equals
 * matches on commentID only. compareTo and innereCompareTo report whether two snapshots of a
 * comment carry the same commentID object and like count, and compareTo also checks that the reply
 * lists match in presence and size. Neither comparison returns a negative value, so they act as
 * change checks rather than as an ordering.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;

public class Comment implements Comparable{

    private String blogID;
    private String user_Name;
    private String user_profilephoto_Url;
    private String userID;
    private String typeof_user;
    private String accountType;
    private String storyID;
    private String commentID;
    private String innerCommentID;
    private String commentDesc;
    private long commentTime;
    private int commentlike;
    /**
     * Replies use the same class, so a reply can hold its own replies; compareTo allows this list
     * to be null.
     */
    private ArrayList<Comment> innerComments;

    private String companyID;
    private String profileThumbnail;


    public String getBlogID() {
        return blogID;
    }

    public void setBlogID(String blogID) {
        this.blogID = blogID;
    }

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

    public String getTypeof_user() {
        return typeof_user;
    }

    public void setTypeof_user(String typeof_user) {
        this.typeof_user = typeof_user;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getStoryID() {
        return storyID;
    }

    public void setStoryID(String storyID) {
        this.storyID = storyID;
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

    public ArrayList<Comment> getInnerComments() {
        return innerComments;
    }

    public void setInnerComments(ArrayList<Comment> innerComments) {
        this.innerComments = innerComments;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    /**
     * Delegates to Object.hashCode, which depends on the instance rather than on commentID.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Non-Comment or null arguments give false; otherwise only commentID is compared, and a null
     * commentID on this object throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Comment))
        {
            return false;
        }
        else
        {
            Comment comment=(Comment)o;
            return commentID.equals(comment.getCommentID());
        }

    }

    /**
     * Gives 0 when both comments hold the identical commentID String object (tested with ==, not
     * equals) and the same like count. Their reply lists must also be both null, or both present
     * with the same size; the replies' contents are not examined. Every other case gives 1, never
     * a negative number. For example, with the same ID object and like counts 3 and 4, the result
     * is 1.
     */
    @Override
    public int compareTo(Object o) {

        Comment comment=(Comment)o;
        if (comment.getCommentID()==commentID && comment.getCommentlike() == commentlike  &&
        (comment.getInnerComments()==null && innerComments==null || comment.getInnerComments()!=null
                && innerComments!=null && comment.getInnerComments().size()==innerComments.size()))
        {
            return 0;
        }
        else
            return 1;
    }

    /**
     * Runs the same test as compareTo without the reply-list check: the same commentID object and
     * the same like count give 0, anything else gives 1.
     */
    public int innereCompareTo(Object o) {
        Comment comment=(Comment)o;
        if (comment.getCommentID()==commentID && comment.getCommentlike() == commentlike)
        {
            return 0;
        }
        else
            return 1;
    }

    /**
     * Prints every field; innerComments is printed through ArrayList.toString, which calls
     * toString on each reply, so the whole reply tree appears in the output.
     */
    @Override
    public String toString() {
        return "Comment{" +
                "blogID='" + blogID + '\'' +
                ", user_Name='" + user_Name + '\'' +
                ", user_profilephoto_Url='" + user_profilephoto_Url + '\'' +
                ", userID='" + userID + '\'' +
                ", typeof_user='" + typeof_user + '\'' +
                ", accountType='" + accountType + '\'' +
                ", storyID='" + storyID + '\'' +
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
