/*
 * Both strings are stored as given. type is not checked against USER or COMPANY here, so any other
 * value passes through unchanged.
 */
package com.alranix.citizenchat.events;

/**
 * A profile link was opened: the profile's ID and its type ("USER" or "COMPANY").
 */
public class ProfileDynamicLinkOpenedEvent {
    private String profileID;
    private String type;

    public ProfileDynamicLinkOpenedEvent(String profileID, String type) {
        this.profileID = profileID;
        this.type = type;
    }

    public String getProfileID() {
        return profileID;
    }

    public String getType() {
        return type;
    }
}
