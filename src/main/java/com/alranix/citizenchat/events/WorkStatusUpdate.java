/*
 * Holds two independent flags, currently_working and available_towork, both set once by the
 * constructor and readable only, since there are no setters. Any combination is accepted,
 * including both true.
 */
package com.alranix.citizenchat.events;

public class WorkStatusUpdate {
    private boolean currently_working;

    public boolean isCurrently_working() {
        return currently_working;
    }

    public boolean isAvailable_towork() {
        return available_towork;
    }

    public WorkStatusUpdate(boolean currently_working, boolean available_towork) {
        this.
                currently_working = currently_working;
        this.available_towork = available_towork;
    }

    private  boolean available_towork;


}
