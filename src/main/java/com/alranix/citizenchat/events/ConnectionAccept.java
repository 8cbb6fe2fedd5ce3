/*
 * Holds two int counts, accepted friends and pending connections, which are set together by the
 * constructor or by setAcceptFriendCount. setPendingConnectionCount changes only the second count.
 */
package com.alranix.citizenchat.events;

public class ConnectionAccept {
    int AcceptFriendCount;
    int pendingConnectionCount;

    public int getAcceptFriendCount() {
        return AcceptFriendCount;
    }

    /**
     * Writes both counts in one call. For example, arguments (3, 5) make getAcceptFriendCount
     * return 3 and getPendingConnectionCount return 5.
     */
    public void setAcceptFriendCount(int acceptFriendCount,int pendingConnectionCount) {
        AcceptFriendCount = acceptFriendCount;
        this.pendingConnectionCount= pendingConnectionCount;
    }
    public int getPendingConnectionCount() {
        return pendingConnectionCount;
    }

    public void setPendingConnectionCount(int pendingConnectionCount) {
        this.pendingConnectionCount = pendingConnectionCount;
    }

    public ConnectionAccept(int acceptedCount, int pendingConnectionCount) {
        AcceptFriendCount=acceptedCount;
        this.pendingConnectionCount=pendingConnectionCount;
    }
}
