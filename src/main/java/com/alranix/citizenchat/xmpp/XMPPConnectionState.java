/*
 * Holds process-wide connection flags in a single enum instance. Each flag is an AtomicBoolean, so
 * threads can read and set it without locking, and all start false.
 */
package com.alranix.citizenchat.xmpp;

import java.util.concurrent.atomic.AtomicBoolean;

enum XMPPConnectionState {
    INSTANCE;

    private final AtomicBoolean connected = new AtomicBoolean(Boolean.FALSE);
    private final AtomicBoolean connectionAbort = new AtomicBoolean(Boolean.FALSE);
    private final AtomicBoolean authorized = new AtomicBoolean(Boolean.FALSE);

    boolean isConnected() {
        return connected.get();
    }
    /**
     * True when the connection is down or an abort has been flagged; for example, connected true
     * with abort true still gives true.
     */
    boolean isAllNotConnected() {
        if(!isConnected() ||isConnectionAbort()  ) {
            return true;
        }
        return false;
    }

    void setConnected(boolean connected) {
        this.connected.set(connected);

    }

    boolean isConnectionAbort() {
        return connectionAbort.get();
    }

    void setConnectionAbort(boolean connectionAbort) {
        this.connectionAbort.set(connectionAbort);

    }

    boolean isAuthorized() {
        return authorized.get();
    }

    void setAuthorized(boolean authorized) {
        this.authorized.set(authorized);

    }
}
