/*
 * Bundles a typing flag with friendJID and language strings. The constructor sets all three, and
 * each can be changed later. The flag's accessors are isTyping() and setTyping(), following the
 * boolean bean naming.
 */
package com.alranix.citizenchat.events;

public class IsTypingStatus {
    private boolean isTyping;
    private String friendJID;
    private String language;

    public IsTypingStatus(boolean isTyping, String friendJID, String language) {
        this.isTyping = isTyping;
        this.friendJID = friendJID;
        this.language = language;
    }

    public boolean isTyping() {
        return isTyping;
    }

    public void setTyping(boolean typing) {
        isTyping = typing;
    }

    public String getFriendJID() {
        return friendJID;
    }

    public void setFriendJID(String friendJID) {
        this.friendJID = friendJID;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
