/*
 * Holds one mutable friendJID string, which the constructor sets, the getter returns and the
 * setter replaces.
 */
package com.alranix.citizenchat.events;

public class ChatPageOpenReadEvent {
    private String friendJID;

    public ChatPageOpenReadEvent(String friendJID) {
        this.friendJID = friendJID;
    }

    public String getFriendJID() {
        return friendJID;
    }

    public void setFriendJID(String friendJID) {
        this.friendJID = friendJID;
    }
}
