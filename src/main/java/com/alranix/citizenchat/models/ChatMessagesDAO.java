/*
 * Stores and reads chat messages in the chatMessages SQLite table through one process-wide
 * instance that holds a single writable database handle. Read methods build a WHERE clause with ?
 * placeholders and run it through a private query helper. Each cursor row becomes a ChatMessage
 * through ChatMessageCursorWrapper, and the cursor is closed in a finally block. Update methods
 * usually look the row up first, change the model object and write its full ContentValues back,
 * keyed by an ID column. Inserts, delivery-status changes, clearing a contact and deleting a
 * contact's last message also update the contact summary in ChatModel; inserts and status changes
 * also post an EventBus event.
 */
package com.alranix.citizenchat.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alranix.citizenchat.events.NewMessageAdded;
import com.alranix.citizenchat.events.UpdateDeliveryStatus;
import com.alranix.citizenchat.persistence.ChatMessageCursorWrapper;
import com.alranix.citizenchat.persistence.DatabaseBackend;
import com.alranix.citizenchat.utils.UNREADCOUNT;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Callers reach the shared instance through get(), because the constructor is private.
 */
public class ChatMessagesDAO {
    private static final String LOGTAG = "ChatMessagesDAO";
    /**
     * Created lazily by get() and then shared by every caller, together with its database handle.
     */
    private static ChatMessagesDAO sChatMessagesModel;
    /**
     * Holds the context from the first get() call, because later calls do not replace it. It is
     * used only to reach ChatModel.
     */
    private Context context;
    /**
     * Opened once in the constructor and used by every query, update and delete in this class.
     */
    private SQLiteDatabase mDatabase;

    /**
     * Returns the shared instance and builds it on the first call. The context argument matters
     * only on that first call.
     */
    public static ChatMessagesDAO get(Context context) {
        if (sChatMessagesModel == null) {
            sChatMessagesModel = new ChatMessagesDAO(context);
        }
        return sChatMessagesModel;
    }

    /**
     * Opens the writable database here, so the first get() call does the opening work.
     */
    private ChatMessagesDAO(Context context) {
        this.context = context;
        DatabaseBackend databaseBackend = DatabaseBackend.getInstance(context);
        mDatabase = databaseBackend.getWritableDatabase();
    }

    List<ChatMessage> messages;

    /**
     * Returns a contact's image, GIF and video messages, sent and received, newest first. It does
     * not filter on fileStatus, so rows whose transfer has not completed are also returned.
     */
    public List<ChatMessage> getMediaMessages(String Id) {

        List<ChatMessage> messages = new ArrayList<>();

        // The eight messageType placeholders match, in order, the eight type strings that follow
        // Id in the argument array. Adding a type means adding both a placeholder and an argument.
        ChatMessageCursorWrapper cursor = queryMediaMessages(
                "contactjid= ?" + " AND ( "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " )"
                ,
                new String[]{Id,
                        ChatMessage.getTypeStringValue(ChatMessage.Type.VIDEO_RECEIVED),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.VIDEO_SENT),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.GALLERY_VIDEO_RECEIVED),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.GALLERY_VIDEO_SENT),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.IMAGE_SENT),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.IMAGE_RECEIVED),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.GIF_SENT),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.GIF_RECEIVED)
                });

        // On an empty cursor, moveToFirst leaves it after the last row, so the loop does not run
        // and an empty list is returned. The finally block closes the cursor even if converting a
        // row throws.
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ChatMessage chatMessage = cursor.getChatMessage();
                messages.add(chatMessage);
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }

        return messages;
    }

    /**
     * Returns a contact's completed image, GIF and business-card messages, oldest first.
     */
    public List<ChatMessage> getImageMessages(String Id) {

        List<ChatMessage> messages = new ArrayList<>();

        // The arguments are Id, then six type strings, then the COMEPLETED status as a string, in
        // the same order as the placeholders.
        ChatMessageCursorWrapper cursor = queryMediaMessages(
                "contactjid= ?" + " AND ( "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " )"
                 + " AND fileStatus = ?"
                ,
                new String[]{Id,
                        ChatMessage.getTypeStringValue(ChatMessage.Type.IMAGE_SENT),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.IMAGE_RECEIVED),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.BUSINESS_CARD_SENT),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.BUSINESS_CARD_RECEIVED),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.GIF_SENT),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.GIF_RECEIVED),
                        String.valueOf(ChatMessage.getFileStatusIntValue(ChatMessage.FileStatus.COMEPLETED))
                });

        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ChatMessage chatMessage = cursor.getChatMessage();
                // The query returns rows newest first, and inserting each row at index 0 reverses
                // them. For example, timestamps 30, 20 and 10 come out as [10, 20, 30].
                messages.add(0, chatMessage);
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }

        return messages;
    }

    /**
     * Counts a contact's completed media and document messages: the eight types of
     * getMediaMessages plus documents and PDFs, but only rows at COMEPLETED. The result can
     * therefore differ from getMediaMessages(Id).size().
     */
    public int getMediaMessageCount(String Id) {

        List<ChatMessage> messages = new ArrayList<>();

        ChatMessageCursorWrapper cursor = queryMediaMessages(
                "contactjid= ?" + " AND ( "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " )"
                        + " AND fileStatus= ? "
                ,
                new String[]{Id,
                        ChatMessage.getTypeStringValue(ChatMessage.Type.VIDEO_RECEIVED),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.VIDEO_SENT),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.GALLERY_VIDEO_RECEIVED),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.GALLERY_VIDEO_SENT),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.IMAGE_SENT),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.IMAGE_RECEIVED),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.GIF_SENT),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.GIF_RECEIVED),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.DOCUMENT_SENT),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.DOCUMENT_RECEIVED),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.PDF_SENT),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.PDF_RECEIVED),
                        String.valueOf(ChatMessage.getFileStatusIntValue(ChatMessage.FileStatus.COMEPLETED))
                });

        try {
            // Any exception from getCount yields 0. The finally block still closes the cursor
            // after either return.
            return cursor.getCount();
        }
        catch (Exception e) {
            return 0;
        }

        finally {
            cursor.close();
        }
    }



    /**
     * Returns a contact's completed document and PDF messages, newest first.
     */
    public List<ChatMessage> getDocumentMessages(String Id) {

        List<ChatMessage> messages = new ArrayList<>();

        ChatMessageCursorWrapper cursor = queryMediaMessages(
                "contactjid= ?" + " AND ( "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " OR "
                        + "messageType=?" + " OR "
                        + "messageType=?"
                        + " )"
                        + " AND fileStatus= ? "
                ,
                new String[]{Id,
                        ChatMessage.getTypeStringValue(ChatMessage.Type.DOCUMENT_SENT),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.DOCUMENT_RECEIVED),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.PDF_SENT),
                        ChatMessage.getTypeStringValue(ChatMessage.Type.PDF_RECEIVED),
                        String.valueOf(ChatMessage.getFileStatusIntValue(ChatMessage.FileStatus.COMEPLETED))
                });

        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ChatMessage chatMessage = cursor.getChatMessage();
                messages.add(chatMessage);
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }

        return messages;
    }

    /**
     * Returns one-to-one messages that are still PENDING across all contacts, in the order of the
     * unsorted query.
     */
    public List<ChatMessage> getPendingMessages() {

        List<ChatMessage> messages = new ArrayList<>();
        ChatMessageCursorWrapper cursor = queryMessages("deliveryStatus= ?"
                        + " AND " +
                        "isGroupMessage= ? "
                        ,
                new String[]{
                        ChatMessage.getDeliveryStatusStringValue( ChatMessage.DeliveryReport.PENDING),
                        String.valueOf(0)
                });

        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ChatMessage chatMessage = cursor.getChatMessage();
                messages.add(chatMessage);
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return messages;
    }

    /**
     * Works like getPendingMessages, but returns rows with isGroupMessage = 1.
     */
    public List<ChatMessage> getPendingGroupMessages() {

        List<ChatMessage> messages = new ArrayList<>();
        ChatMessageCursorWrapper cursor = queryMessages("deliveryStatus= ?"
                        + " AND " +
                        "isGroupMessage= ? "
                ,
                new String[]{
                        ChatMessage.getDeliveryStatusStringValue( ChatMessage.DeliveryReport.PENDING),
                        String.valueOf(1)
                });

        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ChatMessage chatMessage = cursor.getChatMessage();
                messages.add(chatMessage);
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return messages;
    }


    /**
     * Returns every message stored for the contact JID, in the order of the unsorted query.
     */
    public List<ChatMessage> getMessages(String Id) {

        List<ChatMessage> messages = new ArrayList<>();
        ChatMessageCursorWrapper cursor = queryMessages("contactjid= ?", new String[]{Id});


        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ChatMessage chatMessage = cursor.getChatMessage();
                messages.add(chatMessage);
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return messages;
    }

    /**
     * Rewrites the host part of every stored message's contact JID by plain substring replacement.
     * Each full row is then written back by its unique ID. Rows whose JID does not contain the old
     * host are written back with unchanged values.
     */
    public void updateAllMessagesJID() {
        ChatMessageCursorWrapper cursor = queryMessages(null,null);
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ChatMessage chatMessage = cursor.getChatMessage();
                String chatJID = chatMessage.getContactJid();
                chatJID = chatJID.replace("legacy-xmpp-host.example", "xmpp-host.example");
                chatMessage.setContactJid(chatJID);
                ContentValues values = chatMessage.getContentValues();
                // The update is keyed by chatMessageUniqueId, so each row is rewritten in place
                // and no other row is touched.
                mDatabase.update("chatMessages", values,
                        "chatMessageUniqueId=?",
                        new String[]{String.valueOf(chatMessage.getPersistID())});
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
    }
    /**
     * Returns the final row of the unsorted contact query, or null when the contact has no
     * messages. deleteMessage uses this to decide whether the deleted message is the contact's
     * current last message.
     */
    public ChatMessage getLastMessage(String Id) {

        ChatMessage message = null;
        ChatMessageCursorWrapper cursor = queryMessages("contactjid= ?", new String[]{Id});
        try {

            if (cursor.getCount() > 0) {
                cursor.moveToLast();
                message = cursor.getChatMessage();
            }
        } finally {
            cursor.close();
        }
        return message;
    }

    // Finds messages whose text contains the given string, newest first
    public List<ChatMessage> getMessagesByText( String text) {

        // The search covers every contact. Wrapping the text in % lets it match anywhere in the
        // message, and SQLite's LIKE ignores ASCII case. A % or _ inside the text also acts as a
        // wildcard.
        List<ChatMessage> messages = new ArrayList<>();
        ChatMessageCursorWrapper cursor = queryMessageFilter("message", new String[]{"%" + text + "%"});


        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ChatMessage chatMessage = cursor.getChatMessage();
                messages.add(chatMessage);
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return messages;
    }

    /**
     * Inserts the message and returns its new row ID. It returns -1 when the insert is ignored or
     * raises a constraint error. Only a successful insert updates the contact's last-message
     * summary and posts NewMessageAdded.
     */
    public long addMessage(ChatMessage message, String senderid) {


        long rowid = -1;

        ContentValues values = message.getContentValues();
        try {
            // CONFLICT_IGNORE makes a conflicting insert return -1 instead of throwing. The early
            // return then skips the summary update and the event, so a repeated message is dropped
            // quietly.
            rowid = mDatabase.insertWithOnConflict("chatMessages", null, values, SQLiteDatabase.CONFLICT_IGNORE);
            if(rowid == -1) {
                return -1;
            }
            // A non-null senderid leaves the unread count at zero, while a null one increases it.
            // For example, addMessage(msg, null) raises the contact's unread counter and
            // addMessage(msg, "x") does not.
            ChatModel.get(context).updateLastMessageDetails(message, senderid != null ? UNREADCOUNT.ZERO : UNREADCOUNT.INCREASE);
            EventBus.getDefault().post(new NewMessageAdded(message));

        }
        catch (SQLiteConstraintException e) {
            LoggerHelper.e("CHAT_MESSAGE_MODEL", "DUPLICATE MESSAGE");
            return -1;
        }

        return rowid;
    }

    /**
     * Returns the first row with this stanza ID, or null if there is none. Any further matches are
     * read and then discarded.
     */
    public ChatMessage getMessageByStanzaID(String stanzaID) {
        Log.e("stanzaID", "Val is: " + stanzaID);
        List<ChatMessage> messages = new ArrayList<>();
        ChatMessageCursorWrapper cursor = queryMessages("stanzaID= ?", new String[]{stanzaID});
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ChatMessage chatMessage = cursor.getChatMessage();
                messages.add(chatMessage);
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        if(messages.size() > 0) {
            return messages.get(0);
        }
        return null;

    }

    /**
     * Returns all rows with this XMPP message ID. updateMessageDeliveryStatus acts on the first
     * one.
     */
    public List<ChatMessage> getChatMessageByXMPPMessageID(String xmppMessageID) {
        List<ChatMessage> chatMessages = new ArrayList<>();
        ChatMessageCursorWrapper chatMessageCursorWrapper = queryMessages("xmppMessageID= ?",
                new String[]{ xmppMessageID});
        try {
            chatMessageCursorWrapper.moveToFirst();
            while (!chatMessageCursorWrapper.isAfterLast()) {
                chatMessages.add(chatMessageCursorWrapper.getChatMessage());
                chatMessageCursorWrapper.moveToNext();
            }
        } finally {
            chatMessageCursorWrapper.close();
        }
        return chatMessages;
    }

    /**
     * Returns the rows whose chatMessageUniqueId equals the given text. The update methods below
     * pass the ID in the same form.
     */
    public List<ChatMessage> getChatMessageByPersistenceID(String persistenceID) {
        List<ChatMessage> chatMessages = new ArrayList<>();
        ChatMessageCursorWrapper chatMessageCursorWrapper = queryMessages("chatMessageUniqueId= ?",
                new String[]{ persistenceID});
        try {
            chatMessageCursorWrapper.moveToFirst();
            while (!chatMessageCursorWrapper.isAfterLast()) {
                chatMessages.add(chatMessageCursorWrapper.getChatMessage());
                chatMessageCursorWrapper.moveToNext();
            }
        } finally {
            chatMessageCursorWrapper.close();
        }
        return chatMessages;
    }

    /**
     * List version of getMessageByStanzaID, used by updateMessageDeliveryID.
     */
    public List<ChatMessage> getChatMessageByStanzaID(String stanzaID) {
        List<ChatMessage> chatMessages = new ArrayList<>();
        ChatMessageCursorWrapper chatMessageCursorWrapper = queryMessages("stanzaID= ?",
                new String[]{ stanzaID});
        try {
            chatMessageCursorWrapper.moveToFirst();
            while (!chatMessageCursorWrapper.isAfterLast()) {
                chatMessages.add(chatMessageCursorWrapper.getChatMessage());
                chatMessageCursorWrapper.moveToNext();
            }
        } finally {
            chatMessageCursorWrapper.close();
        }
        return chatMessages;
    }

    /**
     * Writes every field of the message, not only its progress, to the row with its persist ID. It
     * returns true only when exactly one row changed; otherwise it logs and returns false.
     */
    public boolean updateFileProgress(ChatMessage chatMessage) {
        ContentValues values = chatMessage.getContentValues();
        if(mDatabase.update("chatMessages", values,
                "chatMessageUniqueId=?",
                new String[]{String.valueOf(chatMessage.getPersistID())}) == 1) {
            return true;
        } else {
            LoggerHelper.d(LOGTAG, "Could not update Chat Message Sent status");
            return false;
        }
    }

    /**
     * Stores the server-side message ID on the message found by stanza ID, so that
     * updateMessageDeliveryStatus, which looks rows up by xmppMessageID, can find it. It returns
     * false if no row has the stanza ID or if the update does not change exactly one row.
     */
    public boolean updateMessageDeliveryID(String stanzaID,String xmppMessageID) {
        List<ChatMessage> chatMessages = getChatMessageByStanzaID(stanzaID);
        if(!chatMessages.isEmpty()) {
            ChatMessage chatMessage = chatMessages.get(0);
            chatMessage.setXmppMessageID(xmppMessageID);
            ContentValues values = chatMessage.getContentValues();
            // Writes the first match's full values to every row that has this stanza ID.
            if(mDatabase.update("chatMessages", values,
                    "stanzaID=?",
                    new String[]{String.valueOf(stanzaID)}) == 1) {
                return true;
            } else {
                LoggerHelper.d(LOGTAG, "Could not update Chat Message Sent status");
                return false;
            }
        }
        return false;
    }

    /**
     * Sets every transfer still at STARTED to FAILED with progress 0; for example, a STARTED row
     * at progress 40 becomes FAILED at progress 0. Rows in other states are left alone. It returns
     * true whatever the number of rows changed.
     */
    public boolean initializeFileStatus() {
        ContentValues values = new ContentValues();
        values.put("fileStatus", ChatMessage.getFileStatusIntValue(ChatMessage.FileStatus.FAILED));
        values.put("progress", 0);
        mDatabase.update("chatMessages", values,
                "fileStatus=?",
                new String[]{String.valueOf(ChatMessage.getFileStatusIntValue(ChatMessage.FileStatus.STARTED))
                });
        return true;
    }

    /**
     * Applies a delivery report to the message with this XMPP ID and returns false only when no
     * such message exists. synchronized makes calls to this method on the shared instance run one
     * at a time, so two reports cannot interleave their read and write here.
     */
    public synchronized boolean updateMessageDeliveryStatus(String xmppMessageID, ChatMessage.DeliveryReport deliveryReport) {

        List<ChatMessage> chatMessages = getChatMessageByXMPPMessageID(xmppMessageID);
        if(!chatMessages.isEmpty()) {

            ChatMessage chatMessage = chatMessages.get(0);
            // READ is final: any later report is accepted without a write or an event. A
            // DELIVERIED message likewise ignores SENT or a repeated DELIVERIED, so it cannot move
            // backwards, while READ still goes through.
            if(chatMessage.getDeliveryReport() == ChatMessage.DeliveryReport.READ) {
                return true;
            }
            else if(chatMessage.getDeliveryReport() == ChatMessage.DeliveryReport.DELIVERIED && (
                    deliveryReport == ChatMessage.DeliveryReport.SENT || deliveryReport == ChatMessage.DeliveryReport.DELIVERIED)) {
                return  true;
            }
            chatMessage.setDeliveryReport(deliveryReport);
            ContentValues values = chatMessage.getContentValues();

            // The contact summary is refreshed only when exactly one row is updated. The event
            // below is posted either way.
            if(mDatabase.update("chatMessages", values,
                    "xmppMessageID=?",
                    new String[]{String.valueOf(xmppMessageID)}) == 1) {

                ChatModel.get(context).updateLastMessageStatus(chatMessage.getContactJid(), chatMessage.getStanzaID(), deliveryReport);
            }

            // A read report also covers earlier messages: rows for the same contact still at
            // DELIVERIED whose unique ID is at or below this one become READ. For example, with
            // DELIVERIED rows 5, 6 and 7 and a READ report for row 7, rows 5 and 6 also become
            // READ. Rows at SENT or PENDING are not changed.
            if(deliveryReport == ChatMessage.DeliveryReport.READ ) {
                ContentValues ccValues = new ContentValues();
                ccValues.put("deliveryStatus", ChatMessage.getDeliveryStatusStringValue(ChatMessage.DeliveryReport.READ));
                int held = mDatabase.update("chatMessages", ccValues,
                        "contactjid=? AND deliveryStatus=? AND chatMessageUniqueId <= ?",
                        new String[]{String.valueOf(chatMessage.getContactJid()),ChatMessage.getDeliveryStatusStringValue(ChatMessage.DeliveryReport.DELIVERIED),String.valueOf(chatMessage.getPersistID())});

                // The number of rows changed is only logged and does not affect the result.
                LoggerHelper.e("UPDATE_STATUS_COUNT", " :: " + held);
            }
            // Subscribers receive the updated model even when the main update matched zero rows or
            // several rows.
            EventBus.getDefault().post(new UpdateDeliveryStatus(chatMessage));


            return true;
        }
        return false;
    }

    /**
     * Marks a downloaded attachment as finished by setting its local path, its size, progress 100
     * and COMEPLETED. That status makes the row show up in the lists filtered on fileStatus, such
     * as getImageMessages. It returns false if the ID has no row or if the update does not change
     * exactly one row.
     */
    public boolean updateLocalFilePathAfterDownload(String persistenceID, String filePath, String fileSize) {
        List<ChatMessage> chatMessages = getChatMessageByPersistenceID(persistenceID);
        if(!chatMessages.isEmpty()) {
            ChatMessage chatMessage = chatMessages.get(0);
            chatMessage.setAttachmentPath(filePath);
            chatMessage.setProgress(100);
            chatMessage.setFileStatus(ChatMessage.FileStatus.COMEPLETED);
            chatMessage.setFilesize(fileSize);
            ContentValues values = chatMessage.getContentValues();
            if(mDatabase.update("chatMessages", values,
                    "chatMessageUniqueId=?",
                    new String[]{String.valueOf(persistenceID)}) == 1) {
                return true;
            } else {
                LoggerHelper.d(LOGTAG, "Chat Message Delivered Failed");
                return false;
            }
        }
        return false;
    }

    /**
     * Stores the download ID on the message found by persist ID. It follows the same lookup,
     * write-back and return rules as updateLocalFilePathAfterDownload.
     */
    public boolean updateDownloadIDForMediaMessage(String persistenceID, int downloadID) {
        List<ChatMessage> chatMessages = getChatMessageByPersistenceID(persistenceID);
        if(!chatMessages.isEmpty()) {
            ChatMessage chatMessage = chatMessages.get(0);
            chatMessage.setDownloadID(downloadID);
            ContentValues values = chatMessage.getContentValues();
            if(mDatabase.update("chatMessages", values,
                    "chatMessageUniqueId=?",
                    new String[]{String.valueOf(persistenceID)}) == 1) {
                return true;
            } else {
                LoggerHelper.d(LOGTAG, "Chat Message Delivered Failed");
                return false;
            }
        }
        return false;
    }

    /**
     * Deletes the message with this stanza ID and returns true only when exactly one row was
     * removed. If it was the contact's last message, ChatModel's summary moves to the new last
     * message with the given unread count, or is cleared when no messages remain.
     */
    public boolean deleteMessage(String stanzaID, String contactJid, UNREADCOUNT unreadCount) {

        int held = 0;
        ChatMessage lastMessage = getLastMessage(contactJid);
        // This check has to run before the delete, because afterwards getLastMessage would already
        // return the next row.
        if(lastMessage != null &&  lastMessage.getStanzaID().equals(stanzaID)) {
            held = mDatabase.delete("chatMessages",
                    "stanzaID=?",
                    new String[]{stanzaID});
            // Reads the contact's messages again after the delete to find the message that now
            // comes last.
            lastMessage = getLastMessage(contactJid);
            if(lastMessage != null) {

                ChatModel.get(context).updateLastMessageDetails(lastMessage, unreadCount);
            }
            else {
                ChatModel.get(context).updateLastMessageToNull(contactJid);
            }
        }
        else {
            // Deleting a message that is not the last one leaves the contact summary unchanged.
            held = mDatabase.delete("chatMessages",
                    "stanzaID=?",
                    new String[]{String.valueOf(stanzaID)});
        }

        if (held == 1) {
            LoggerHelper.d(LOGTAG, "Successfully deleted a record");
            return true;
        } else {
            LoggerHelper.d(LOGTAG, "Could not delete record");
            return false;
        }
    }
    /**
     * Deletes one row by its unique ID and returns true only when exactly one row was removed.
     */
    public boolean deleteFailedMessage(int msgid) {
        int held = mDatabase.delete("chatMessages",
                "chatMessageUniqueId=?",
                new String[]{String.valueOf(msgid)});

        if (held == 1) {
            LoggerHelper.d(LOGTAG, "Successfully deleted a record");
            return true;
        } else {
            LoggerHelper.d(LOGTAG, "Could not delete record");
            return false;
        }
    }

    /**
     * Removes all of a contact's messages and clears its last-message summary. It returns true
     * even when no rows matched.
     */
    public boolean clearChatMessages(String contactJid) {
        mDatabase.delete("chatMessages",
               "contactjid=?",
                new String[]{String.valueOf(contactJid)});
        ChatModel.get(context).updateLastMessageToNull(contactJid);
        return true;
    }

    /**
     * Runs a plain query over all columns with no ordering. A null whereClause, as
     * updateAllMessagesJID passes, selects every row.
     */
    private ChatMessageCursorWrapper queryMessages(String whereClause, String[] whereArgs) {
        Cursor cursor = mDatabase.query(
                "chatMessages",
                null,
                whereClause,
                whereArgs,
                null,
                null,
                null);

        return new ChatMessageCursorWrapper(cursor);
    }

    /**
     * Runs the same query sorted by timestamp, newest first. The media and document readers rely
     * on this order.
     */
    private ChatMessageCursorWrapper queryMediaMessages(String whereClause, String[] whereArgs) {
        Cursor cursor = mDatabase.query(
                "chatMessages",
                null,
                whereClause,
                whereArgs,
                null,
                null,
                "timestamp" + " DESC"
                );

        return new ChatMessageCursorWrapper(cursor);
    }

    private ChatMessageCursorWrapper queryGroupMessages(String columnName, String[] columnData) {
        Cursor cursor = mDatabase.query(
                "chatMessages",
                null, // Columns - null selects all columns
                columnName + " LIKE ?",
                columnData,
                null, // groupBy
                null, //having
                null);

        return new ChatMessageCursorWrapper(cursor);
    }

    /**
     * Runs a LIKE query on one column, sorted by timestamp in descending order. columnName is
     * joined into the SQL text, so it must be a fixed column name, while the search value goes
     * through the ? placeholder.
     */
    private ChatMessageCursorWrapper queryMessageFilter(String columnName, String[] columnData) {
        Cursor cursor = mDatabase.query(
                "chatMessages",
                null, // Columns - null selects all columns
                columnName + " LIKE ?",
                columnData,
                null, // groupBy
                null, //having
                "timestamp" + " COLLATE NOCASE" + " DESC");

        return new ChatMessageCursorWrapper(cursor);
    }


}
