/*
 * Carries a connection count as an unparsed string that its setter can replace.
 */
package com.alranix.citizenchat.events;

public class UpdateMyConnectionListCount {
    public UpdateMyConnectionListCount(String myConnectionCount) {
        this.myConnectionCount = myConnectionCount;
    }

    /**
     * The constructor assigns its argument after this initializer runs, so "0" never survives
     * construction.
     */
    String myConnectionCount = "0";

    public String getMyConnectionCount() {
        return myConnectionCount;
    }

    public void setMyConnectionCount(String myConnectionCount) {
        this.myConnectionCount = myConnectionCount;
    }
}
