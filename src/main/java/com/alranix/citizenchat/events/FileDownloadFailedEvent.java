/*
 * Holds one friendJid string, set by the constructor and replaceable through the setter.
 */
package com.alranix.citizenchat.events;

public class FileDownloadFailedEvent {
    private String friendJid;

    public FileDownloadFailedEvent(String friendJid) {
        this.friendJid = friendJid;
    }

    public String getFriendJid() {
        return friendJid;
    }

    public void setFriendJid(String friendJid) {
        this.friendJid = friendJid;
    }
}
