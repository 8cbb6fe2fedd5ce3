/*
 * Pairs a friendJid string with an int adaptorPosition. Both are set by the constructor and can be
 * changed through setters.
 */
package com.alranix.citizenchat.events;

public class FileDownloadSuccessEvent {
    private String friendJid;
    /**
     * Package-visible, unlike friendJid, so same-package code can also write it directly; no range
     * check guards the value.
     */
    int adaptorPosition;

    public FileDownloadSuccessEvent(String friendJid, int adaptorPosition) {
        this.friendJid = friendJid;
        this.adaptorPosition = adaptorPosition;
    }

    public String getFriendJid() {
        return friendJid;
    }

    public void setFriendJid(String friendJid) {
        this.friendJid = friendJid;
    }

    public int getAdaptorPosition() {
        return adaptorPosition;
    }

    public void setAdaptorPosition(int adaptorPosition) {
        this.adaptorPosition = adaptorPosition;
    }
}
