/*
 * Carries a plain int set by the constructor, and nothing here limits it, so zero or any other
 * value passes through.
 */
package com.alranix.citizenchat.events;

/**
 * Number of unseen notifications, for the bell badge.
 */
public class NotificationIndicatorCountEvent {
    private int count;

    public NotificationIndicatorCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
