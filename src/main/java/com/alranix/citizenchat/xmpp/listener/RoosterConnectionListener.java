package com.alranix.citizenchat.xmpp.listener;

/**
 * Listen to connection changes to Smack.
 *
 */
public interface RoosterConnectionListener {
}
