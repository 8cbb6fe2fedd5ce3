/*
 * Carries one listed user's ID, photo URL, thumbnail, name, occupation name, city name and
 * relationship status as strings, with accessors that store and return each value unchanged. A
 * public flag for the block state sits beside them and has no accessor.
 */
package com.alranix.citizenchat.models;

public class BlockedUserModal {

    private String userID;
    private String user_profilephoto_Url;
    private String user_Name;
    private String user_occupationname;

    private String cityname;


    private String profileThumbnail;
    private String relationshipStatus;


    /**
     * Public and without getter or setter, so other code reads and writes it directly; it starts
     * false until assigned.
     */
    public boolean tv_blockStatus;

    /**
     * The thumbnail lives in its own field apart from user_profilephoto_Url, so setting one leaves
     * the other unchanged.
     */
    public String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
    }

    public String getRelationshipStatus() {
        return relationshipStatus;
    }

    public void setRelationshipStatus(String relationshipStatus) {
        this.relationshipStatus = relationshipStatus;
    }

    public String getUser_profilephoto_Url() {
        return user_profilephoto_Url;
    }

    public void setUser_profilephoto_Url(String user_profilephoto_Url) {
        this.user_profilephoto_Url = user_profilephoto_Url;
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



    public String getUser_occupationname() {
        return user_occupationname;
    }

    public void setUser_occupationname(String user_occupationname) {
        this.user_occupationname = user_occupationname;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }
}
