/*
 * Wraps one immutable int, readable through the public field or through messaging().
 */
package com.alranix.citizenchat.events;

public class FilterjobsUpdate {
    public final int message;
    public FilterjobsUpdate(int message) {
        this.message = message;
    }

    public int messaging() {
        return message;
    }
}
