/*
 * Carries a single mutable friendJid string, read by the getter and replaced by the setter.
 */
package com.alranix.citizenchat.events;

public class FileDownloadProgressEvent {
    private String friendJid;

    public FileDownloadProgressEvent(String friendJid) {
        this.friendJid = friendJid;
    }

    public String getFriendJid() {
        return friendJid;
    }

    public void setFriendJid(String friendJid) {
        this.friendJid = friendJid;
    }
}
