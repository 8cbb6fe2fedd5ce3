/*
 * Carries recommendation data for one user: a name, a profile photo URL, an ID, message text, a
 * count and a thumbnail. Every field can be changed through a setter. The constructor used decides
 * which fields start filled; the rest stay null or 0 until a setter fills them.
 */
package com.alranix.citizenchat.events;

import android.widget.EditText;

public class RecommendationEvent {

    public String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
    }
    /**
     * Sets only the name, photo URL and ID; recommendation_count stays 0 and profileThumbnail
     * stays null.
     */
    public RecommendationEvent(String user_Name,String user_profilephoto_Url,String userID)
    {
        this.user_Name=user_Name;
        this.user_profilephoto_Url=user_profilephoto_Url;
        this.userID=userID;
        this.recommendationmessage = recommendationmessage;
    }

    public String getUserID() {
        return userID;
    }

    public String getRecommendationmessage() {
        return recommendationmessage;
    }

    public void setRecommendationmessage(String recommendationmessage) {
        this.recommendationmessage = recommendationmessage;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    private String recommendationmessage,userID;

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

    private String user_Name,user_profilephoto_Url;

    /**
     * This count-only form sets no string field, so every string getter returns null on objects
     * built this way.
     */
    public RecommendationEvent(int recommendation_count) {
        this.recommendation_count = recommendation_count;
    }

    public RecommendationEvent(EditText dialogChannelView) {
    }

    public int getRecommendation_count() {
        return recommendation_count;
    }

    public void setRecommendation_count(int recommendation_count) {
        this.recommendation_count = recommendation_count;
    }


    private int recommendation_count;
    /**
     * This is kept apart from user_profilephoto_Url. No constructor sets it, so it is null until
     * setProfileThumbnail runs.
     */
    private String profileThumbnail;
}
