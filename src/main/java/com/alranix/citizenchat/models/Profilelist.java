/*
 * Holds one profile row for a recommendation list: photo URL and thumbnail, name, user ID, a
 * recommendation message, notification text and count, and a selection flag. The only constructor
 * takes just the photo URL and the message, so every other field stays null, false or 0 until its
 * setter is called.
 */
package com.alranix.citizenchat.models;

public class Profilelist {
    private String user_profilephoto_Url;
    private String user_Name;
    private String recommendationmessage;
    private  String userID;
    private boolean selectedStatus;
   private String recommendation_notification;
   /**
    * Plain int, so it reads 0 rather than null when never set.
    */
   private int recommendation_count;
   private String profileThumbnail;

    public String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
    }

    public Profilelist(String user_profilephoto_Url, String recommendationmessage) {
        this.user_profilephoto_Url = user_profilephoto_Url;
        this.recommendationmessage = recommendationmessage;
    }

    public String getRecommendationmessage() {
        return recommendationmessage;
    }

    public void setRecommendationmessage(String recommendationmessage) {
        this.recommendationmessage = recommendationmessage;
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

    public boolean isSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    public void setRecommendation_notification(String recommendation_notification) {
        this.recommendation_notification = recommendation_notification;
    }

    public String getRecommendation_notification() {
        return recommendation_notification;
    }

    public int getRecommendation_count() {
        return recommendation_count;
    }

    public void setRecommendation_count(int recommendation_count) {
        this.recommendation_count = recommendation_count;
    }
}
