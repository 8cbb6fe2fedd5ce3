/*
 * Holds a single friend_status string, set in the constructor and replaceable through its setter.
 */
package com.alranix.citizenchat.events;

public class FriendstatusEvent {
    private String friend_status;

    public FriendstatusEvent(String friend_status) {
        this.friend_status = friend_status;
    }

    public String getFriend_status() {
        return friend_status;
    }

    public void setFriend_status(String friend_status) {
        this.friend_status = friend_status;
    }
}
