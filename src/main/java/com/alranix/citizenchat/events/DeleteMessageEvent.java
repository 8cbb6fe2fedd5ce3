/*
 * Pairs a contactJID string with a stanzaID string. Both are set by the constructor and can each
 * be changed later through its setter.
 */
package com.alranix.citizenchat.events;

public class DeleteMessageEvent {
    /**
     * Both strings are stored exactly as passed; nothing checks them for null or empty.
     */
    private String contactJID;
    private String stanzaID;

    public DeleteMessageEvent(String contactJID, String stanzaID) {
        this.contactJID = contactJID;
        this.stanzaID = stanzaID;
    }

    public String getContactJID() {
        return contactJID;
    }

    public void setContactJID(String contactJID) {
        this.contactJID = contactJID;
    }

    public String getStanzaID() {
        return stanzaID;
    }

    public void setStanzaID(String stanzaID) {
        this.stanzaID = stanzaID;
    }
}
