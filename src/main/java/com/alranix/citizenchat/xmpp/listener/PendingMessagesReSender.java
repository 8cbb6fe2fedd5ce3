package com.alranix.citizenchat.xmpp.listener;

/**
 * Runnable that resends pending messages when run.
 *
 */
public abstract class PendingMessagesReSender implements Runnable{

    public abstract void resendPendingMessages();

    @Override
    public void run() {
        // Each run delegates to resendPendingMessages, so it can be posted anywhere.
        resendPendingMessages();
    }

}
