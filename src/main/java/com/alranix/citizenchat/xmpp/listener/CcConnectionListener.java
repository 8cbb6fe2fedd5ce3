/*
 * Logs a Smack connection in as soon as it connects and sets up stream-management acknowledgements
 * once a new session is authenticated. connected() casts the connection to CCXMPPTCPConnection and
 * logs in with the user id given at construction or the stored one. authenticated() then sends and
 * requests an acknowledgement unless the session was resumed.
 */
package com.alranix.citizenchat.xmpp.listener;

import android.content.Context;

import com.iaaa.cc.xmpp.CCXMPPTCPConnection;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.sm.StreamManagementException;

/**
 * Listen to Smack Connection.
 *
 */
public abstract class CcConnectionListener implements ConnectionListener, RoosterConnectionListener {
    private static final String LOGTAG = CcConnectionListener.class.getName();

    private final String userName;
    private final String userId;
    private final Context applicationContext;
    private static CcConnectionListener mCcConnectionListener;

    protected CcConnectionListener(final String userName, Context applicationContext) {
        super();
        this.userName = userName;
        // The user id is the same value as the user name passed in.
        this.userId = userName;
        this.applicationContext = applicationContext;
    }


    @Override
    public void connected(final XMPPConnection connection) {
        // Not yet authenticated: log in with the known user id, falling back to the stored one
        if (!connection.isAuthenticated()) {
            String userId = this.userId;
            if (userId == null) {
                userId = PrefManager.getInstance().getUserid();
            }

            // If neither source gives an id, login is skipped and the state is only logged.
            if (userId != null) {
                try {
                    ((CCXMPPTCPConnection)connection).login(userId, "YOUR_XMPP_PASSWORD");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning after the attempt means the status log runs only when the connection
                // was already authenticated or no id was found. Login failures are only printed.
                return;
            }
        }
        LoggerHelper.w(LOGTAG, "Is user + [" + userId + "]Connected : {" + connection.isAuthenticated() + "}");
    }

    @Override
    public void authenticated(XMPPConnection connection, boolean resumed) {
        // The acknowledgement exchange runs only for a fresh session, not a resumed one. Any
        // failure is logged, and the Authenticated log still follows.
        if (!resumed) {
            try {
                CCXMPPTCPConnection ccxmppTcpConnection = (CCXMPPTCPConnection) connection;
                ccxmppTcpConnection.sendSmAcknowledgement();
                ccxmppTcpConnection.requestSmAcknowledgement();
            } catch (SmackException.NotConnectedException | StreamManagementException.StreamManagementNotEnabledException e) {
                e.printStackTrace();
                LoggerHelper.e("AUTHENTICATED","STREAM MANAGEMENT FAILED");
            } catch (InterruptedException e) {
                e.printStackTrace();
                LoggerHelper.e("AUTHENTICATED","STREAM MANAGEMENT FAILED");
            }
        }

        LoggerHelper.e(LOGTAG, "Authenticated");
    }

}
