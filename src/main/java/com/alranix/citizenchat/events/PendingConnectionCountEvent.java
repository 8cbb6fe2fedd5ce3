/*
 * The count is an int fixed at construction and returned unchanged by getPendingCount, with no
 * range enforced here.
 */
package com.alranix.citizenchat.events;

/**
 * Number of pending connection requests.
 */
public class PendingConnectionCountEvent {
    private int pendingCount;

    public PendingConnectionCountEvent(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public int getPendingCount() {
        return pendingCount;
    }
}
