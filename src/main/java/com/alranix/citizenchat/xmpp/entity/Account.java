/*
 * Holds two values with no checks: both start null, and each setter stores whatever it is given,
 * null included.
 */
package com.alranix.citizenchat.xmpp.entity;

import org.jivesoftware.smackx.chatstates.ChatStateListener;

/**
 * The XMPP account a connection is opened for: the user name (the local part of the jid) and the
 * chat state listener to register once the connection is authenticated. A null listener registers
 * none.
 */
public class Account {
    /**
     * Stored exactly as given, with no trimming or case change.
     */
    private String userName;
    private ChatStateListener chatStateListener;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public ChatStateListener getChatStateListener() {
        return chatStateListener;
    }

    public void setChatStateListener(ChatStateListener chatStateListener) {
        this.chatStateListener = chatStateListener;
    }
}
