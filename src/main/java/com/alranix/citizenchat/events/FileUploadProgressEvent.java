/*
 * Holds one friendJid string, which the constructor sets and the getter and setter expose.
 */
package com.alranix.citizenchat.events;

public class FileUploadProgressEvent {
    private String friendJid;

    public FileUploadProgressEvent(String friendJid) {
        this.friendJid = friendJid;
    }

    public String getFriendJid() {
        return friendJid;
    }

    public void setFriendJid(String friendJid) {
        this.friendJid = friendJid;
    }
}
