package com.alranix.citizenchat.events;

/**
 * This event is flagged when XMPP authentication succeeds
 */
public class XMPPAuthenticatedEvent {
    /**
     * Has no fields; receivers only learn that authentication happened.
     */
    public XMPPAuthenticatedEvent() {
    }
}
