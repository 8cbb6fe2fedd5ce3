/*
 * Holds one posted message: its ID and its author's ID, name and picture. It also carries a
 * description, like, share and follower counts, hashtag ID and name lists, a timestamp, media URLs
 * and type, a comment count, a follow status and a like status. Most fields have package access,
 * so other classes in this package can read them without the getters. Instances sort by messageId
 * through compareTo, and no other field affects order.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;

public class Messages  implements Comparable {

    String messageId;
    String userID;
    String userName;
    String userProfilePic;
    String messageDescriptn;
    /**
     * The like, share and follower counts are ints defaulting to 0, while commentCount is a String
     * that must be parsed before any arithmetic.
     */
    int likeCount;
    int shareCount;
    int followersCount;
    /**
     * hashTagID and hashTagName are separate lists, and both start as null. Nothing here keeps
     * their sizes or positions aligned.
     */
    ArrayList<String> hashTagID;
     ArrayList<String> hashTagName;
    /**
     * A boxed Long, so it can be null; unboxing a null getDateTime result into a long throws
     * NullPointerException.
     */
    private Long dateTime;
    String messageMediaUrl;
    String cfMediaUrl;
    String thumbnailUrl;
    String commentCount;
    private String messageMediaType;
    String followStatus;
    boolean isLikeStatus;

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isLikeStatus() {
        return isLikeStatus;
    }

    public void setLikeStatus(boolean likeStatus) {
        isLikeStatus = likeStatus;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public String getMessageMediaType() {
        return messageMediaType;
    }

    public void setMessageMediaType(String messageMediaType) {
        this.messageMediaType = messageMediaType;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getCfMediaUrl() {
        return cfMediaUrl;
    }

    public void setCfMediaUrl(String cfMediaUrl) {
        this.cfMediaUrl = cfMediaUrl;
    }

    public String getMessageMediaUrl() {
        return messageMediaUrl;
    }

    public void setMessageMediaUrl(String messageMediaUrl) {
        this.messageMediaUrl = messageMediaUrl;
    }

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public String getUserProfilePic() {
        return userProfilePic;
    }

    public void setUserProfilePic(String userProfilePic) {
        this.userProfilePic = userProfilePic;
    }

    public ArrayList<String> getHashTagID() {
        return hashTagID;
    }

    /**
     * Stores the caller's list itself, so later changes to that list, or to the one getHashTagID
     * returns, show up in this object.
     */
    public void setHashTagID(ArrayList<String> hashTagID) {
        this.hashTagID = hashTagID;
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

    public int getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMessageDescriptn() {
        return messageDescriptn;
    }

    public void setMessageDescriptn(String messageDescriptn) {
        this.messageDescriptn = messageDescriptn;
    }

    public ArrayList<String> getHashTagName() {
        return hashTagName;
    }

    public void setHashTagName(ArrayList<String> hashTagName) {
        this.hashTagName = hashTagName;
    }

    /**
     * Orders messages by the natural string order of their messageIds. The argument must be a
     * Messages with a non-null messageId.
     */
    @Override
    public int compareTo(Object messages) {
        // String order compares character by character, so "10" sorts before "9" ('1' - '9' = -8).
        // Equal IDs give 0 even when other fields differ.
        return getMessageId().compareTo(((Messages) messages).getMessageId());
    }
}
