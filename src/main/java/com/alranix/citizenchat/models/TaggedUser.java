/*
 * Holds a tagged user's id, display name and profile photo URL as plain strings.
 */
package com.alranix.citizenchat.models;

/**
 * A user tagged in a moment.
 */
public class TaggedUser {
    /**
     * The class keeps Object's identity equality, so two objects with the same userID are not
     * equal, and a list lookup with a fresh object misses.
     */
    private String userID;
    private String user_Name;
    private String user_profilephoto_Url;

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

    public String getUser_profilephoto_Url() {
        return user_profilephoto_Url;
    }

    public void setUser_profilephoto_Url(String user_profilephoto_Url) {
        this.user_profilephoto_Url = user_profilephoto_Url;
    }

}
