package com.alranix.citizenchat.xmpp.listener;

import com.alranix.citizenchat.xmpp.CChatXMPPTCPConnection;

/**
 * Hook that receives a CChatXMPPTCPConnection for additional processing.
 */
public interface XMPPConnectionPostProcessor {

    /**
     * Post-processes the given XMPP connection.
     *
     * @param xmppTCPConnection
     */
    void postProcessor(CChatXMPPTCPConnection xmppTCPConnection);
}
