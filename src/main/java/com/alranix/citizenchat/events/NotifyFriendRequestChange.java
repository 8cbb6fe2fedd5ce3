/*
 * Holds a connection count and a pending count as strings. Both are set by the sole constructor
 * and can be changed through setters.
 */
package com.alranix.citizenchat.events;

public class NotifyFriendRequestChange {
    /**
     * The "0" defaults never survive, because the constructor assigns both fields from its
     * arguments, null included.
     */
    String myconnectioncount="0";
    String pendingconnectionCount="0";

    public NotifyFriendRequestChange(String myconnectioncount,String pendingconnectionCount){
        this.myconnectioncount=myconnectioncount;
        this.pendingconnectionCount=pendingconnectionCount;
    }


    public String getMyconnectioncount() {
        return myconnectioncount;
    }

    public void setMyconnectioncount(String myconnectioncount) {
        this.myconnectioncount = myconnectioncount;
    }

    public String getPendingconnectionCount() {
        return pendingconnectionCount;
    }

    public void setPendingconnectionCount(String pendingconnectionCount) {
        this.pendingconnectionCount = pendingconnectionCount;
    }
}
