/*
 * Holds the room JID passed to the constructor, and with no setter getRoomJID returns that same
 * value.
 */
package com.alranix.citizenchat.events;

/**
 * Posted when the user is invited back into a group; carries the room JID.
 */
public class AddedBackToGroupEvent {
    private String roomJID;

    public AddedBackToGroupEvent(String roomJID) {
        this.roomJID = roomJID;
    }

    public String getRoomJID() {
        return roomJID;
    }
}
