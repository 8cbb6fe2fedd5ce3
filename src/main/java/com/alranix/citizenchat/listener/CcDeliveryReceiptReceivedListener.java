/*
 * Marks a sent message as delivered when a delivery receipt arrives, through one lazily created
 * shared instance.
 */
package com.alranix.citizenchat.listener;

import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.xmpp.RoosterConnectionService;

import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.receipts.ReceiptReceivedListener;
import org.jxmpp.jid.Jid;

public class CcDeliveryReceiptReceivedListener implements ReceiptReceivedListener {

    private static CcDeliveryReceiptReceivedListener mCcDeliveryReceiptReceivedListener;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized CcDeliveryReceiptReceivedListener getInstance() {
        if (mCcDeliveryReceiptReceivedListener == null) {
            mCcDeliveryReceiptReceivedListener = new CcDeliveryReceiptReceivedListener();
        }
        return mCcDeliveryReceiptReceivedListener;
    }

    @Override
    public void onReceiptReceived(Jid from, Jid to, String msg_id, Stanza stanza) {
        // The row is found by msg_id alone, and the from and to addresses are not checked. A null
        // stanza leaves the stored status untouched.
        if ((stanza != null)) {
            RoosterConnectionService.INSTANCE.getChatMessagesDAO().updateMessageDeliveryStatus(msg_id, ChatMessage.DeliveryReport.DELIVERIED);
        }

    }
}
