/*
 * Handles read receipts carried in the "urn:xmpp:read" extension. It cuts the sender to a bare JID
 * and skips receipts from the current user and from the muclight domain. For the rest it marks the
 * message READ and, if the receipt says the chat page is open, posts an event for that contact.
 * Receipts without the extension are ignored.
 */
package com.alranix.citizenchat.listener;

import com.alranix.citizenchat.events.ChatPageOpenReadEvent;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.xmpp.RoosterConnectionService;
import com.alranix.citizenchat.xmpp.custom_extensions.ReadReceipt;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.receipts.ReceiptReceivedListener;
import org.jxmpp.jid.Jid;

public class CcReadReceiptReceivedListener implements ReceiptReceivedListener {

    private static CcReadReceiptReceivedListener mCcReadReceiptReceivedListener;
    /**
     * Fixed when the single instance is created; it identifies the current user's own receipts.
     */
    private final String userId;

    /**
     * The userId from the first call is kept. Later calls with a different id get the same
     * instance and the original id.
     */
    public static synchronized CcReadReceiptReceivedListener getInstance(String userId) {
        if (mCcReadReceiptReceivedListener == null) {
            mCcReadReceiptReceivedListener = new CcReadReceiptReceivedListener(userId);
        }
        return mCcReadReceiptReceivedListener;
    }

    private CcReadReceiptReceivedListener(String userId) {
        this.userId=userId;
    }

    @Override
    public void onReceiptReceived(Jid from, Jid to, String msg_id, Stanza stanza) {
        ExtensionElement readReceipt = stanza.getExtension("urn:xmpp:read");
        if ((readReceipt != null)) {
            // The cast relies on the element under this namespace having been parsed as a
            // ReadReceipt.
            ReadReceipt readReceiptExt = (ReadReceipt) readReceipt;
            String jid = from.toString();
            if (jid.contains("/")) {
                String[] str = jid.split("/");
                jid = str[0]; //bare jid
            }
            // Receipts from the own user id are skipped, as are those from the
            // muclight group domain.
            if (jid.equals(userId) || jid.startsWith(userId + "@")){
                // With userId "alice", both "alice" and "alice@host" stop here, but "alice2@host"
                // continues, because the @ is appended before the prefix match.
                return;
            }
            if (jid.endsWith("@muclight.xmpp-host.example")) {
                return;
            }
            LoggerHelper.e("READ_RECEIPT", "-> " + msg_id);
            RoosterConnectionService.INSTANCE.getChatMessagesDAO().updateMessageDeliveryStatus(msg_id, ChatMessage.DeliveryReport.READ);
            // The READ update above happens in every case. Only the exact uppercase value YES also
            // posts the page-open event.
            if (readReceiptExt.getOnChatPageOpen().equals("YES")) {
                EventBus.getDefault().post(new ChatPageOpenReadEvent(jid));
            }
        }
    }

}
