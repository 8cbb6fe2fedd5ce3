/*
 * Holds recommendation data for one user. It has the same name, photo URL, ID, message and count
 * fields as RecommendationEvent, but no thumbnail. Each constructor fills only part of the state,
 * and every field stays writable through setters. What a reader sees therefore depends on which
 * constructor built the object and which setters ran afterwards.
 */
package com.alranix.citizenchat.events;

import android.widget.EditText;

public class RecommendationsSecondEvent {


    /**
     * Sets the name, photo URL and ID; recommendation_count keeps its default of 0.
     */
    public RecommendationsSecondEvent(String user_Name, String user_profilephoto_Url, String userID)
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
     * This is the count-only form; the string getters return null for objects built this way.
     */
    public RecommendationsSecondEvent(int recommendation_count) {
        this.recommendation_count = recommendation_count;
    }

    public RecommendationsSecondEvent(EditText dialogChannelView) {
    }

    public int getRecommendation_count() {
        return recommendation_count;
    }

    public void setRecommendation_count(int recommendation_count) {
        this.recommendation_count = recommendation_count;
    }


    private int recommendation_count;
}
