/*
 * Holds one friend_status string, set in the constructor and replaceable through its setter.
 */
package com.alranix.citizenchat.events;

public class Mediapage_OthersProfileEvent {
    String friend_status;

    public String getFriend_status() {
        return friend_status;
    }

    public void setFriend_status(String friend_status) {
        this.friend_status = friend_status;
    }
    public Mediapage_OthersProfileEvent(String friend_status){
        this.friend_status=friend_status;
    }
}
