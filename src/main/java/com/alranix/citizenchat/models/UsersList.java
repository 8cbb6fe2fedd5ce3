/*
 * Carries one user entry for a list: name, details, counts, profile photo and thumbnail
 * references, occupation, city, and integer view, like and drawable values. Some accessors share
 * storage instead of mapping to the field of the same name, as the comments on them note.
 */
package com.alranix.citizenchat.models;

public class UsersList {
    public String userName,userDetails, connections;
    private String user_Name,friendscount;
    private String user_profilephoto_Url,user_occupationname,cityname,friend_status,friend_Reqid,userID;
    public int userprofile_view,userprofile_like,drawable;
    private  String profileThumbnail;
    private Boolean isFriendRequestSent=false;

    /**
     * Stores the profile name in user_Name, not in the public userName field. It stores
     * connections in the public connections field, not in friendscount.
     */
    public UsersList(String text_profileName, String userDetails, String connections, int userprofile_view, int like_view, int drawable) {
        this.user_Name=text_profileName;
        this.userDetails = userDetails;
        this.connections = connections;
        this.userprofile_view = userprofile_view;
        this.userprofile_like = like_view;
        this.drawable = drawable;
    }

    public String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
    }

    public  String getUser_occupationname() {
        return user_occupationname;
    }

    public  void setUser_occupationname(String user_occupationname) {
        this.user_occupationname = user_occupationname;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getUser_profilephoto_Url() {
        return user_profilephoto_Url;
    }

    public void setUser_profilephoto_Url(String user_profilephoto_Url) {
        this.user_profilephoto_Url = user_profilephoto_Url;
    }

    public String getFriendscount() {
        return friendscount;
    }

    public void setFriendscount(String friendscount) {
        this.friendscount = friendscount;
    }

    public String getUser_Name() {
       return  user_Name;
    }

    public void setUser_Name(String user_Name) {
        this.user_Name = user_Name;
    }

    /**
     * Reads and writes user_Name, so getUserName and getUser_Name always return the same value and
     * the public userName field is left untouched.
     */
    public String getUserName() {
        return user_Name;
    }

    public void setUserName(String userName) {
        this.user_Name = userName;
    }

    public String getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(String userDetails) {
        this.userDetails = userDetails;
    }

    /**
     * Reads friendscount, so this pair works as an alias for getFriendscount and setFriendscount.
     * The connections value given to the constructor is not what this returns, and after
     * construction alone it returns null.
     */
    public String getConnections() {
        return friendscount;
    }

    public void setConnections(String connections) {
        this.friendscount = connections;
    }

    public int getUserprofile_view() {
        return userprofile_view;
    }

    public void setUserprofile_view(int userprofile_view) {
        this.userprofile_view = userprofile_view;
    }

    public int getUserprofile_like() {
        return userprofile_like;
    }

    public void setUserprofile_like(int userprofile_like) {
        this.userprofile_like = userprofile_like;
    }


    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }


}
