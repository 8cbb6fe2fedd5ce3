/*
 * Wraps a single int; its accessors, named getPendingCount and setPendingCount, read and write
 * momentcount.
 */
package com.alranix.citizenchat.events;

public class MomentCountEvent {
    private int momentcount;

    public MomentCountEvent(int momentcount){
        this.momentcount=momentcount;
    }

    public int getPendingCount() {
        return momentcount;
    }

    public void setPendingCount(int momentcount) {
        this.momentcount = momentcount;
    }
}
