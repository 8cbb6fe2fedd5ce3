/*
 * Holds a pending connection count as a string that can be replaced through its setter.
 */
package com.alranix.citizenchat.events;

public class UpdatePendingConnectionListCount {
    public UpdatePendingConnectionListCount(String pendingConnectionCount) {
        this.pendingConnectionCount = pendingConnectionCount;
    }

    /**
     * The only constructor assigns its argument after initializers run, so every instance starts
     * with the argument, not "0".
     */
    String pendingConnectionCount = "0";

    public String getPendingConnectionCount() {
        return pendingConnectionCount;
    }

    public void setPendingConnectionCount(String pendingConnectionCount) {
        this.pendingConnectionCount = pendingConnectionCount;
    }
}
