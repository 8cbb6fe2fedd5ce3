/*
 * Keeps one manager per XMPP connection and, when created, registers an asynchronous stanza
 * listener filtered to read-receipt extensions. Each matching stanza's read-receipt id goes, along
 * with sender, recipient and stanza, to every listener in the set. Listeners can be added or
 * removed at any time.
 */
package com.alranix.citizenchat.listener;

import com.alranix.citizenchat.xmpp.custom_extensions.ReadReceipt;

import org.jivesoftware.smack.Manager;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.StanzaExtensionFilter;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.receipts.ReceiptReceivedListener;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Hands incoming stanzas that carry the <read xmlns='urn:xmpp:read'/> extension to the registered
 * listeners, with the id of the message that was read. One manager per connection.
 */
public class ReadReceiptManager extends Manager {

    /**
     * Keyed weakly by connection, so the map itself does not keep a connection alive.
     */
    private static final Map<XMPPConnection, ReadReceiptManager> instances = new WeakHashMap<>();

    /**
     * Copy-on-write, so adds and removes during delivery on the async thread do not disturb
     * iteration; duplicates are ignored.
     */
    private final Set<ReceiptReceivedListener> readReceivedListeners = new CopyOnWriteArraySet<>();

    /**
     * Synchronized, so concurrent first calls for one connection share one manager.
     */
    public static synchronized ReadReceiptManager getInstanceFor(XMPPConnection connection) {
        ReadReceiptManager readReceiptManager = instances.get(connection);
        if (readReceiptManager == null) {
            readReceiptManager = new ReadReceiptManager(connection);
            instances.put(connection, readReceiptManager);
        }
        return readReceiptManager;
    }

    private ReadReceiptManager(XMPPConnection connection) {
        super(connection);
        connection.addAsyncStanzaListener(new StanzaListener() {
            @Override
            public void processStanza(Stanza stanza) {
                // The filter below admits only stanzas that carry this extension, so it is present
                // here.
                ReadReceipt readReceipt = stanza.getExtension(ReadReceipt.ELEMENT, ReadReceipt.NAMESPACE);
                for (ReceiptReceivedListener listener : readReceivedListeners) {
                    listener.onReceiptReceived(stanza.getFrom(), stanza.getTo(), readReceipt.getId(), stanza);
                }
            }
        }, new StanzaExtensionFilter(ReadReceipt.ELEMENT, ReadReceipt.NAMESPACE));
    }

    public void addReadReceivedListener(ReceiptReceivedListener listener) {
        readReceivedListeners.add(listener);
    }

    public void removeReadReceivedListener(ReceiptReceivedListener listener) {
        readReceivedListeners.remove(listener);
    }
}
