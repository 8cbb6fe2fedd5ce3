/*
 * Stores the room JID given to the constructor, and getRoomJID returns it unchanged.
 */
package com.alranix.citizenchat.events;

/**
 * Posted when the user is removed from a group; carries the room JID.
 */
public class RemovedFromGroupEvent {
    private String roomJID;

    public RemovedFromGroupEvent(String roomJID) {
        this.roomJID = roomJID;
    }

    public String getRoomJID() {
        return roomJID;
    }
}
