/*
 * Carries a recommendation notification string; a friend status and a user ID can be attached
 * afterwards through setters.
 */
package com.alranix.citizenchat.events;

public class RecommendationFriendstatusEvent {

    /**
     * Sets only the notification, so getFriend_status and getUserID return null until their
     * setters are called.
     */
    public RecommendationFriendstatusEvent(String recommendation_notification) {
        this.recommendation_notification = recommendation_notification;
    }

    public String getFriend_status() {
        return friend_status;
    }

    public void setFriend_status(String friend_status) {
        this.friend_status = friend_status;
    }

    private String friend_status,recommendation_notification;

    public String getRecommendation_notification() {
        return recommendation_notification;
    }

    public void setRecommendation_notification(String recommendation_notification) {
        this.recommendation_notification = recommendation_notification;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    private  String userID;


}
