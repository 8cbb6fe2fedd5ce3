/*
 * Holds string data for one like: the like and share values, story and contest IDs, and user type.
 * It also holds one user's ID, name, profile photo URL, profile thumbnail and device ID. Every
 * field is a String that starts as null until its setter is called. There is no constructor with
 * arguments and no validation, and Comparable is declared with the raw type, so compareTo receives
 * Object.
 */
package com.alranix.citizenchat.models;

public class LikeModel implements Comparable {
    /**
     * Like and share are Strings, not numbers or booleans, so callers must agree on their text
     * form.
     */
    private String like;
    private String storyID;
    private String typeof_user;
    private String contestID;
    private String share;

    /**
     * userID, user_Name, the two image fields and deviceID describe a single user per instance;
     * there is no list of users here.
     */
    private  String userID;
    private String user_Name;

    private String user_profilephoto_Url;
    private String profileThumbnail;
    private String  deviceID;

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

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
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

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getContestID() {
        return contestID;
    }

    public void setContestID(String contestID) {
        this.contestID = contestID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    @Override
    public int compareTo(Object likes) {
        return 0;
    }
}
