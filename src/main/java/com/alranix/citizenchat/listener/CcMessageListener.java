/*
 * Receives XMPP chat messages, both from group rooms and from one-to-one chats, and turns each
 * into a stored ChatMessage, with delivery receipts, deletions, notifications and optional media
 * downloads. Both listener callbacks funnel into addMessageToDB. It decodes the JSON body, handles
 * a delete request or builds and inserts a message, then decides whether to notify and whether to
 * start a background download. Notifications are keyed per contact by getAsciiSum, so
 * updateNewMessageEvent, sendNotification and removeNotification must all derive the ID the same
 * way. One shared instance holds the connection, the preferences and the lazily created download
 * pool.
 */
package com.alranix.citizenchat.listener;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.app.TaskStackBuilder;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.CommunityChatActivity;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.app.NotificationMessageHolder;
import com.alranix.citizenchat.events.DeleteMessageEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.network.TranslateIncomingMessage;
import com.alranix.citizenchat.receivers.DirectReplyReceiver;
import com.alranix.citizenchat.receivers.MarkReadIntentReceiver;
import com.alranix.citizenchat.services.PRdownloaderService;
import com.alranix.citizenchat.utils.TextDrawableUtil;
import com.alranix.citizenchat.utils.UNREADCOUNT;
import com.alranix.citizenchat.xmpp.RoosterConnectionService;
import com.alranix.citizenchat.xmpp.custom_extensions.MessageInfoExtension;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.chat2.Chat;
import org.jivesoftware.smack.chat2.IncomingChatMessageListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.delay.packet.DelayInformation;
import org.jivesoftware.smackx.muclight.element.MUCLightElements;
import org.jivesoftware.smackx.receipts.DeliveryReceipt;
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Registered both as a group-room MessageListener (processMessage) and as a one-to-one
 * IncomingChatMessageListener (newIncomingMessage), and the two paths differ only in the
 * isGCMMessage flag passed on.
 */
public class CcMessageListener
        implements MessageListener, IncomingChatMessageListener
{
    private static final String LOG_TAG = CcMessageListener.class.getName();
    private final XMPPConnection mConnection;
    /**
     * The single shared instance, created on the first getInstance call and never replaced
     * afterwards.
     */
    private static CcMessageListener mCcMessageListener;
    private final Context mApplicationContext;

    /**
     * Replaced by a fresh Timer each time a notification sound is scheduled in sendNotification,
     * so this field always holds the most recent one.
     */
    private Timer timer = new Timer();
    /**
     * Gap between building a notification and playing its ringtone in sendNotification.
     */
    private final long DELAY = 400; // Milliseconds

    // used for download
    ExecutorService executor;
     private final PrefManager prefManager;


     NotificationManager notificationManager;

    /**
     * Private so that instances come only from getInstance; the application context is used rather
     * than an activity one, so the singleton outlives any screen.
     */
    private CcMessageListener(XMPPConnection connection)
    {
        mConnection = connection;
        mApplicationContext = MyApplication.getContext();
        prefManager = PrefManager.getInstance();
        notificationManager = (NotificationManager) mApplicationContext.getSystemService(Context.NOTIFICATION_SERVICE);

    }

    /**
     * Synchronized so that two threads cannot both see null and build two listeners; once an
     * instance exists, the connection argument of later calls is ignored and the first one is
     * kept.
     */
    public static synchronized CcMessageListener getInstance(XMPPConnection connection)
    {
        if(mCcMessageListener==null)
        {
            mCcMessageListener=new CcMessageListener(connection);
        }
        return mCcMessageListener;
    }


    @Override
    public void processMessage(Message message) {

        // This local preferences object, taken from the running connection service, shadows the
        // field for the rest of this method.
        PrefManager prefManager = RoosterConnectionService.INSTANCE.getPrefManager();
        // Bodiless stanzas such as chat states carry nothing to store.
        if(message.getBody() == null){
          return;
        }
        String from = message.getFrom().toString();
        String userName = prefManager.getName();
        String selfFrom;

        // Builds the JID this user would have in the room, e.g. from "room@host/bob" with userName
        // "alice" gives "room@host/alice", so messages the room echoes back from this user can be
        // recognised and skipped.
        if(from.contains("/")){
         String[] parts = from.split("/");
         selfFrom = parts[0]+"/"+userName;
        }else{
          selfFrom = from+"/"+userName;
        }
        // An affiliation change from a MUC Light room is parsed and logged only, and nothing is
        // stored for it.
        if(message.hasExtension("x", "urn:xmpp:muclight:0#affiliations")){

            MUCLightElements.AffiliationsChangeExtension.from(message).getAffiliations();
           Log.e("MESSAGE_LISTENER", "Affiliations updated");

           // so that no reply for self
        }else if(!from.equals(selfFrom)) {
            // Rooms can replay history, so a stanza ID that is already in the database is not
            // inserted a second time.
            ChatMessagesDAO chatModelDAO = ChatMessagesDAO.get(mApplicationContext);
            ChatMessage existingMessage = chatModelDAO.getMessageByStanzaID(message.getStanzaId());
            if (existingMessage == null)
                addMessageToDB(message, true);
        }
    }

    @Override
    public void newIncomingMessage(EntityBareJid entityBareJid, Message message, Chat chat) {
        LoggerHelper.d("MESSAGE_BODY", message.getBody());

        // Any failure while handling the message, including an unknown message type in
        // addMessageToDB, is caught here and only printed, so the listener keeps running.
        try {
            String xmlData = message.toXML("").toString();

            if(message.getBody()!=null) {
                addMessageToDB(message,false);
            }else if (xmlData.contains(ChatState.composing.toString())){
                LoggerHelper.d(LOG_TAG,"istyping....");
            }else if (xmlData.contains(ChatState.paused.toString())){
                LoggerHelper.d(LOG_TAG,"stopped typing....");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The isGCMMessage flag is true for messages arriving through processMessage (group rooms) and
     * false for one-to-one chats. It decides the stored group flag, which counter is increased,
     * and whether reply and mark-read actions are offered.
     */
    public void addMessageToDB(Message message, boolean isGCMMessage){

        String friendJID = message.getFrom().toString();
        String friendNumber;
        String nickName = "";

        // Splits the sender into its bare part, which keys the conversation, and its resource,
        // e.g. "room@host/carol" gives friendNumber "room@host" and nickName "carol".
        if(friendJID.contains("/")){
            friendNumber = friendJID.split("/")[0];
            if(friendJID.split("/").length>1)
                nickName = friendJID.split("/")[1];
        }else{
            friendNumber = friendJID;
        }

        Gson gson = new Gson();

        MessageInfoExtension messageInfoExtension;
        try {
            // The body is JSON describing the message, and a body that cannot be parsed makes the
            // method return without storing or acknowledging anything.
            messageInfoExtension = gson.fromJson(message.getBody(), MessageInfoExtension.class);
        } catch (Exception e) {
            messageInfoExtension = null;
        }

        if(messageInfoExtension == null){
            return;
        }

        if(!(message!=null || !message.getBody().isEmpty()))
            return;

        // A receipt is sent only when the sender asked for one and the resource is not this user's
        // own ID, so messages this user sent are not acknowledged back to them.
        if(DeliveryReceiptManager.hasDeliveryReceiptRequest(message) && !nickName.equals(prefManager.getUserid()+"@xmpp.example")){
            Stanza receipt = new Message();
            DeliveryReceipt dr = new DeliveryReceipt(message.getStanzaId());
            receipt.addExtension(dr);
            // In a room the resource is treated as the real sender's JID, so the receipt goes to
            // that user rather than to the whole room.
            if(message.getType() == Message.Type.groupchat){
                try {
                    receipt.setTo(JidCreate.bareFrom(nickName));
                } catch (XmppStringprepException e) {
                    e.printStackTrace();
                }
            }else{
                receipt.setTo(message.getFrom());
            }
            // A failed send is only logged, and the message is still stored.
            try {
                mConnection.sendStanza(receipt);
            } catch (SmackException.NotConnectedException e) {
                LoggerHelper.d("NOTCONNECTED", "NotConnectedException: " + e.getMessage());
            }
            catch(Exception e){
                LoggerHelper.d("EXCEPTION", "NotConnectedException: " + e.getMessage());
            }
        }
        if(messageInfoExtension == null)
            return;

        // Messages delivered late, such as offline or room history, carry their original send time
        // in the delay extension, and only without it is the arrival time used.
        DelayInformation inf = (DelayInformation) message.getExtension("delay", "urn:xmpp:delay");
        long time;
        if(inf != null)
        {
            time = inf.getStamp().getTime();
        }
        else
        {
            time = System.currentTimeMillis();
        }
        String messageText = messageInfoExtension.getMessage();

        boolean isThisGroupMessage = false;
        // For rooms whose JID does not contain "muclight", isThisGroupMessage is set, which later
        // suppresses the notification. The stored nickname becomes resource plus sender name, e.g.
        // "carol/Carol". MUC Light rooms keep only the sender name.
        if(message.getType() == Message.Type.groupchat){
            if(!friendJID.contains("muclight")){
                isThisGroupMessage = true;
                nickName = nickName +"/"+messageInfoExtension.getSenderName();
            }else{
                nickName = messageInfoExtension.getSenderName();
            }

        }
        String messageContent;
        ChatMessage.Type chatType;
        boolean shouldAutoDownload = false;
        boolean isContact = false;
        boolean isBusinessCard = false;
        boolean isLocation = false;
        boolean isYoutubeLink = false;
        boolean isPdf = false;

        if(messageInfoExtension == null)
            return;

        // A delete request removes the target message rather than storing a new one, and it
        // returns before any notification or download logic runs.
        if(messageInfoExtension.getType().equals(MessageInfoExtension.getTypeString(MessageInfoExtension.MESSAGETYPE.DELETE))){
            String deleteMessagegID = messageInfoExtension.getDeleteMessageID();
            ChatMessage chatMessage = ChatMessagesDAO.get(mApplicationContext).getMessageByStanzaID(deleteMessagegID);
            if(chatMessage != null){
               // Only when the target's file status maps to 3 is its attachment file removed from
               // storage and from the media index.
               if (ChatMessage.getFileStatusIntValue(chatMessage.getFileStatus()) == 3){
                   File file = new File(chatMessage.getAttachmentPath());
                   try {
                       if (file.exists()){
                           file.delete();
                           callBroadCast(file);
                       }

                   }catch (Exception ex){
                       LoggerHelper.e("FILE_DELETED", " Failed ");

                   }
               }
            }

            // Deletes the row for this conversation and lowers its unread count, then cancels the
            // contact's notification and posts an event so open screens can drop the message.
            ChatMessagesDAO.get(mApplicationContext).deleteMessage(deleteMessagegID, friendNumber, UNREADCOUNT.DECREASE);

            removeNotification(friendNumber);
            EventBus.getDefault().post(new DeleteMessageEvent(friendNumber, deleteMessagegID));

            return;
        }else{

            // Enum.valueOf throws IllegalArgumentException for a type name it does not know; on
            // the one-to-one path that exception is caught in newIncomingMessage.
            MessageInfoExtension.MESSAGETYPE type = MessageInfoExtension.MESSAGETYPE.valueOf(messageInfoExtension.getType());

            // Media types replace the stored text with a placeholder phrase and mark the message
            // for auto-download. TEXT and YOUTUBE keep the sender's text, and POLLING is never
            // auto-downloaded.
            switch (type) {
                case IMAGE:
                    chatType = ChatMessage.Type.IMAGE_RECEIVED;
                    messageText ="You have received new Image";
                    shouldAutoDownload = true;
                    break;
                case TEXT:
                    chatType = ChatMessage.Type.RECEIVED;
                    break;

                case GALLERY_AUDIO:
                    chatType = ChatMessage.Type.GALLERY_AUDIO_RECEIVED;
                    messageText ="You have received new Audio";
                    shouldAutoDownload = true;
                    break;
                case GALLERY_VIDEO:
                    chatType = ChatMessage.Type.GALLERY_VIDEO_RECEIVED;
                    messageText ="You have received new Video";
                    shouldAutoDownload = true;
                    break;
                case VIDEO:
                    chatType = ChatMessage.Type.VIDEO_RECEIVED;
                    messageText ="You have received new Video";
                    shouldAutoDownload = true;
                    break;

                case AUDIO:
                    chatType = ChatMessage.Type.AUDIO_RECEIVED;
                    messageText ="You have received new Audio";
                    shouldAutoDownload = true;
                    break;
                case DOCUMENT:
                    chatType = ChatMessage.Type.DOCUMENT_RECEIVED;
                    messageText ="You have received a Document";
                    shouldAutoDownload = true;
                    break;
                case GIF:
                    chatType = ChatMessage.Type.GIF_RECEIVED;
                    messageText ="You have received Gif Image";
                    shouldAutoDownload = true;
                    break;

                case BUSINESS_CARD:
                    chatType = ChatMessage.Type.BUSINESS_CARD_RECEIVED;
                    messageText ="You have received new Business Card";
                    shouldAutoDownload = true;
                    isBusinessCard = true;
                    break;
                case CONTACT:
                    chatType = ChatMessage.Type.CONTACT_RECEIVED;
                    messageText ="You have received a Contact";
                    shouldAutoDownload = true;
                    isContact = true;
                    break;
                case LOCATION:
                    chatType = ChatMessage.Type.LOCATION_RECEIVED;
                    messageText ="You have received a Location";
                    shouldAutoDownload = true;
                    isLocation = true;
                    break;
                case YOUTUBE:
                    chatType = ChatMessage.Type.YOUTUBELINK_RECEIVED;
                    shouldAutoDownload = true;
                    isYoutubeLink = true;
                    break;
                // Before Lollipop a PDF is stored as a generic document and gets no page count,
                // since isPdf stays false.
                case PDF:
                    shouldAutoDownload = true;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        chatType = ChatMessage.Type.PDF_RECEIVED;
                        isPdf = true;
                        messageText ="You have received a PDF";
                    }else{
                        chatType = ChatMessage.Type.DOCUMENT_RECEIVED;
                        messageText ="You have received a Document";
                    }
                    break;

                case POLLING:
                    chatType = ChatMessage.Type.POLLING_RECEIVED;
                    messageText ="You have received a Poll";
                    break;

                default:
                    chatType = ChatMessage.Type.RECEIVED;
            }

        }

        messageContent = messageText;

        // The stanza ID is used both as the message ID and as the XMPP ID, and the same ID is what
        // later delete requests and duplicate checks look up.
        ChatMessage chatMessage = new ChatMessage(messageContent, time, chatType, friendNumber, ChatMessage.DeliveryReport.RECEIVED, message.getStanzaId(), message.getStanzaId(),nickName);
        // Every new message starts with no local file, a not-started status and zero progress,
        // which is the state the downloader starts from.
        chatMessage.setAttachmentPath("NONE");
        chatMessage.setFileStatus(ChatMessage.FileStatus.NOT_STARTED);
        chatMessage.setProgress(0);
        chatMessage.setStanzaID(message.getStanzaId());
        chatMessage.setXmppMessageID(message.getStanzaId());
        chatMessage.setFileurl(messageInfoExtension.getFileUrl());

        // An empty or missing thumbnail URL leaves the model's default untouched.
        if(messageInfoExtension.getThumbnailUrl()!=null && messageInfoExtension.getThumbnailUrl().length() > 0){
            chatMessage.setThumbnailUrl(messageInfoExtension.getThumbnailUrl());
        }


        chatMessage.setFilesize(messageInfoExtension.getFileSize());
        chatMessage.setFileName(messageInfoExtension.getFileName());
        chatMessage.setColorCode(messageInfoExtension.getColorCode());


          // Only the exact string "TRUE" marks a reply, and any other value stores 0.
          if (messageInfoExtension.getIsReplyMessage() != null && messageInfoExtension.getIsReplyMessage().equals("TRUE")) {
            chatMessage.setIsReplyMessage(1);
            chatMessage.setReplyMessageID((messageInfoExtension.getReplyMessageID()));
        } else {
              chatMessage.setIsReplyMessage(0);
          }


        if(isBusinessCard){
            chatMessage.setBusinessUrl(messageInfoExtension.getBusinessUrl());
        }

        // The stored group flag follows the listener path, so room messages get 1 and one-to-one
        // messages get 0.
        if(isGCMMessage){
            chatMessage.setIsGroupMessage(1);
        }else{
            chatMessage.setIsGroupMessage(0);
        }
        if(isContact){
            chatMessage.setContactName(messageInfoExtension.getFirstName());
            chatMessage.setContactNumber(messageInfoExtension.getNumbers());
        }
        if(isLocation){
            chatMessage.setLatitude(messageInfoExtension.getLat());
            chatMessage.setLongitude(messageInfoExtension.getLng());
        }

        if(isYoutubeLink)
        {
            chatMessage.setYoutubeObject(messageInfoExtension.getYoutubeObject());
        }

        if(isPdf){
            chatMessage.setPageCount(messageInfoExtension.getPageCount());
        }


        ChatMessagesDAO chatMessagesDAO = RoosterConnectionService.INSTANCE.getChatMessagesDAO();
        // Plain text whose sender's preferred language differs from this user's is handed to
        // TranslateIncomingMessage. On that branch this method itself does not insert, count,
        // notify or download.
        if(chatMessage.getType() == ChatMessage.Type.RECEIVED && (chatMessage.getType() == ChatMessage.Type.RECEIVED && !prefManager.getPreferredTranslationLanguageCode().equals(messageInfoExtension.getPrefLangCode()))){
            TranslateIncomingMessage translateMessage = new TranslateIncomingMessage(chatMessage,chatMessagesDAO,nickName,isThisGroupMessage);
        }else{
            // A result of -1 means the insert did not happen, and the method then stops without
            // notifying, counting or downloading.
            long insertedRow = chatMessagesDAO.addMessage(chatMessage,null);
            if( insertedRow == -1)
                return;

            // No notification is raised when NotificationMessageHolder already holds this stanza
            // ID for the contact, or for a non-MUC-Light room message.
            if(!NotificationMessageHolder.checkDuplicateMessage(friendNumber, message.getStanzaId()) && !isThisGroupMessage)
            updateNewMessageEvent(messageInfoExtension,message,friendNumber,nickName,isGCMMessage);



            if(isGCMMessage){
               prefManager.increaseGroupReceivedMessageCount();
            }else{
                prefManager.increaseReceivedMessageCount();
            }


            // Auto-download needs the preference set to "on" and a Wi-Fi connection.
            boolean  isNetworkAvailable = getNetworkConnectivity();

            if(shouldAutoDownload) {
                if (prefManager.getAutoDownloadModeStatus().equals("on") && isNetworkAvailable ) {
                    // The downloader gets the database row ID so it can update this same row; the
                    // row ID is cast from long to int.
                    chatMessage.setPersistID((int) insertedRow);
                    // The pool is built once with 30 threads and reused for every later download.
                    if (executor == null)
                        executor = Executors.newFixedThreadPool(30);

                    executor.execute(new PRdownloaderService(mApplicationContext, chatMessage, -1, shouldAutoDownload));

                }
            }


        }

    }

    /**
     * Returns true only when the active network is Wi-Fi; mobile data or no network both give
     * false.
     */
    public boolean getNetworkConnectivity(){
       ConnectivityManager connMgr =
                (ConnectivityManager) mApplicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;// connected to wifi
        } else {
            return false;
        }
    }


    /**
     * Always broadcasts a UI refresh first, then decides how to notify. In the background the
     * notification makes a sound. In the foreground it is silent, and it is skipped entirely when
     * the chat with this contact is the one open.
     */
    private void updateNewMessageEvent(MessageInfoExtension messageInfoExtension, Message message, String friendNumber, String nickName, boolean isGCMMessage) {

        Intent updateChat = new Intent("com.alranix.citizenchat.ui_new_message_flag");
        RoosterConnectionService.INSTANCE.sendContextBroadcastNotification(updateChat);

        MyApplication.getContext();
        ActivityManager.RunningAppProcessInfo myProcess =
                new ActivityManager.RunningAppProcessInfo();

        // Fills the importance of this app's own process, which is the only thing read from it
        // here.
        ActivityManager.getMyMemoryState(myProcess);

        if (myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
            showNotification(messageInfoExtension,message,friendNumber,isGCMMessage,false);

        }else {
            if(!(RoosterConnectionService.INSTANCE.isChatPageOpened() && friendNumber.equals(RoosterConnectionService.INSTANCE.getCurrentlyChatWith()))){
                showNotification(messageInfoExtension,message,friendNumber,isGCMMessage,true);
            }
        }

    }


    /**
     * Nothing is shown for a contact missing from the chat model, and a contact muted with flag 1
     * forces a silent notification. The text shown is the extension's own message, not the
     * placeholder chosen in addMessageToDB.
     */
    public void showNotification(MessageInfoExtension messageInfoExtension, Message message, String friendNumber, boolean isGCMMessage,boolean isMuted){
        if(message.getBody() != null && !message.getBody().isEmpty()) {
            com.alranix.citizenchat.models.Chat friendObj = ChatModel.get(mApplicationContext).getFriendName(friendNumber);
            if (friendObj != null)
            {
                if(friendObj.getIsMuted() == 1){
                    isMuted = true;
                }
                sendNotification(friendObj.getName(), messageInfoExtension.getMessage(), message.getStanzaId(), isGCMMessage, friendObj.getProfileThumbnail(), friendNumber,isMuted,friendObj.getRingTonePath());
            }
        }
    }


    /**
     * Removes the media-store entry whose data path equals the deleted file, so galleries stop
     * listing it. Only the images table is queried, so other media kinds are not matched here.
     */
    public void callBroadCast(File file) {

        String[] projection = {MediaStore.Images.Media._ID};

        // Match on the file path
        String selection = MediaStore.Images.Media.DATA + " = ?";
        String[] selectionArgs = new String[]{file.getAbsolutePath()};

        // Query for the ID of the media matching the file path
        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = mApplicationContext.getContentResolver();
        Cursor c = contentResolver.query(queryUri, projection, selection, selectionArgs, null);
        if (c.moveToFirst()) {
            // We found the ID; delete the item via the content provider
            long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(deleteUri, null, null);
        }
        c.close();
        }


    /**
     * Increases the stored notification count and the launcher badge by one before building the
     * notification. For a contact with 2 pending, the badge becomes 3.
     */
    private void sendNotification(String title,String message,String stanzaID, boolean isGCMMessage, String profilePic, String friendNumber , boolean isSileant,String toneUri) {
        if(mApplicationContext != null && prefManager != null){
            PrefManager prefManager = this.prefManager;
            int count = prefManager.getNotificationsCount();
            prefManager.setNotificationsCount(count + 1);
            ShortcutBadger.applyCount(mApplicationContext, count + 1);
        }


        // One notification ID per contact, so each new message replaces that contact's previous
        // notification, and removeNotification can cancel it with the same sum.
        final int notificationID = getAsciiSum(friendNumber);

        final NotificationCompat.Builder notificationBuilder;
        boolean isGroup = false;

        Intent intent;

        // JIDs containing the group chat domain open the community screen; the isGroupChat extra,
        // however, follows isGCMMessage and not this check.
        if(friendNumber.contains("@muc.chat.example")){
            isGroup = true;
            intent = new Intent(mApplicationContext.getApplicationContext(), CommunityChatActivity.class);

        }else{
            intent = new Intent(mApplicationContext.getApplicationContext(), ChatActivity.class);

        }
        if(isGCMMessage){
            intent.putExtra("isGroupChat", true);
        }else{
            intent.putExtra("isGroupChat", false);
        }

        intent.putExtra("userName", title);
        intent.putExtra("profilepic", profilePic);
        intent.putExtra("friendJID", friendNumber);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);


        // Builds the parent back stack so that leaving the opened chat returns through the parent
        // screens rather than closing the app.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mApplicationContext);
        if(isGroup){

            stackBuilder.addParentStack(CommunityChatActivity.class);
        }else{
            stackBuilder.addParentStack(ChatActivity.class);
        }
        stackBuilder.addNextIntent(intent);

        // Using the contact's ID as request code keeps one pending intent per contact, and
        // FLAG_ONE_SHOT lets it fire only once.
        final PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(notificationID, PendingIntent.FLAG_ONE_SHOT);

        // Silent notifications use a separate channel, since on newer Android the channel rather
        // than the builder decides whether a sound plays.
        if(isSileant){
            notificationBuilder = new NotificationCompat.Builder(mApplicationContext, "chat_open_notifications_channel");

        }else {
            notificationBuilder = new NotificationCompat.Builder(mApplicationContext, "custom_notification-group_sound_channel");
        }


        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

        // The current message is added before the holder is read, so the inbox lines always
        // include it.
        NotificationMessageHolder.addMessage(friendNumber, title, message, stanzaID);

        ArrayList<String> arrayList = NotificationMessageHolder.getUserMessages(friendNumber);
        if (arrayList != null) {
            for (int i = 0; i < arrayList.size(); i++) {

                inboxStyle.addLine(arrayList.get(i));

            }
        }


        // Title suffix from the line count, e.g. one line gives "Alice (1 Message)" and three give
        // "Alice (3 Messages)".
        String extraTitle = "";
        if (arrayList.size() == 1) {
            extraTitle = " (" + arrayList.size() + " Message)";
        } else {
            extraTitle = " (" + arrayList.size() + " Messages)";

        }
        inboxStyle.setBigContentTitle(title + extraTitle);

        Bundle mBundle = new Bundle();
        mBundle.putString("contactJID", friendNumber);


        // The typed reply is stored under "direct_reply_text", and the contact JID is carried both
        // in the extras and in the reply intent.
        RemoteInput remoteInput = new RemoteInput.Builder("direct_reply_text")
                .setLabel("Your answer...")
                .addExtras(mBundle)
                .build();

        PendingIntent replyPendingIntent;
        // Inline reply exists only from Android N on, and earlier versions fall back to opening
        // the chat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent replyIntent = new Intent(mApplicationContext, DirectReplyReceiver.class);
            replyIntent.putExtra("contactJID", friendNumber);

            replyPendingIntent = PendingIntent.getBroadcast(mApplicationContext,
                    notificationID,
                    replyIntent,
                    PendingIntent.FLAG_ONE_SHOT);
        } else {
            replyPendingIntent = resultPendingIntent;
        }

        // Create the reply action
        NotificationCompat.Action replyAction = new NotificationCompat.Action.Builder(R.drawable.ic_reply,
                mApplicationContext.getString(R.string.reply), replyPendingIntent)
                .addRemoteInput(remoteInput)
                .build();


        Intent intent1 = new Intent(mApplicationContext, MarkReadIntentReceiver.class);
        intent1.putExtra("contactJID", friendNumber);

        // This uses the same request code as the reply intent but targets a different receiver
        // class, so the two pending intents stay distinct.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mApplicationContext, notificationID, intent1, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Action action = new NotificationCompat.Action.Builder(0, mApplicationContext.getString(R.string.mark_as_read), pendingIntent).build();


        // The tone is a null for silent notifications, else the contact's custom tone, else the
        // bundled incoming sound. The builder's own sound is set to null, because the tone is
        // played separately by the timer below.
        Uri defaultSoundUri;

        if(isSileant){
            defaultSoundUri = null;
        }else if(toneUri != null && !toneUri.isEmpty()){
            defaultSoundUri = Uri.parse(toneUri);
        }else{

            defaultSoundUri = Uri.parse("android.resource://" + mApplicationContext.getPackageName() + "/" + R.raw.incomming);
        }


        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title + extraTitle)
                .setContentText(message)
                .setAutoCancel(true)
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setGroup("chats_group")
                .setSound(null)
                .setContentIntent(resultPendingIntent)

                .setStyle(inboxStyle);



        // Reply and mark-read actions are added only for one-to-one messages.
        if (!isGCMMessage) {
            notificationBuilder.addAction(replyAction);
            notificationBuilder.addAction(action);
        }

        // Posted to the main looper because Glide starts loads into a target from the main thread.
        // The text avatar is set first so a usable icon exists even if the photo fails.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                Drawable drawable = TextDrawableUtil.generateDrawable(mApplicationContext,title);
                notificationBuilder.setLargeIcon(drawableToBitmap(drawable));

                // The photo load gives up after 5000 ms. The notification is posted in both
                // callbacks, with the circular photo on success or the text avatar on failure.
                GlideApp.with(mApplicationContext)
                        .asBitmap()
                        .load(profilePic)
                        .circleCrop()
                        .timeout(5000)
                        .error(drawable)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                notificationBuilder.setLargeIcon(resource);
                                notificationManager.notify(notificationID, notificationBuilder.build());
                                // The group summary is refreshed after each posted notification so
                                // the bundled chats stay in sync.
                                NotificationMessageHolder.updateSummaryNotification(mApplicationContext);


                                if(!isSileant)
                                wakeScreen();


                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                notificationManager.notify(notificationID, notificationBuilder.build());
                                NotificationMessageHolder.updateSummaryNotification(mApplicationContext);


                                if(!isSileant)
                                wakeScreen();


                            }
                        });
            }
        });

        // The tone plays after DELAY milliseconds on a new Timer thread, independent of whether
        // the photo has loaded yet.
        if(defaultSoundUri != null) {
            timer = new Timer();

            Uri finalDefaultSoundUri1 = defaultSoundUri;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Ringtone r = RingtoneManager.getRingtone(mApplicationContext, Uri.parse(finalDefaultSoundUri1.toString()));
                    r.play();
                }
            },DELAY);
        }

        }

        /**
         * Converts density-independent pixels using the screen density, e.g. 24 dp at density 2.0
         * gives 48 px.
         */
        public float dpToPx(float dp) {
            return dp * mApplicationContext.getResources().getDisplayMetrics().density;
        }

        /**
         * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn onto a new ARGB
         * bitmap at its intrinsic size, using 96 for a side that reports zero or less, e.g. a
         * shape drawable reporting -1 by -1 becomes 96x96.
         */
        public static Bitmap drawableToBitmap (Drawable drawable) {
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                return bitmapDrawable.getBitmap();
            }

            int width = drawable.getIntrinsicWidth();
            width = width > 0 ? width : 96;
            int height = drawable.getIntrinsicHeight();
            height = height > 0 ? height : 96;

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        }



    /**
     * Lights the screen only when it is off, and does nothing when it is already on.
     */
    public void wakeScreen(){

        LoggerHelper.e("Wake Screen","Called");

        PowerManager pm = (PowerManager) MyApplication.getContext().getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn;

        // isInteractive exists from API 20; older versions use isScreenOn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            isScreenOn = pm.isInteractive();
        } else {
            isScreenOn = pm.isScreenOn();
        }

        if (isScreenOn == false) {
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP, "citizenchat:notificationLock");

            // The timed acquire releases the lock by itself after one second, so no explicit
            // release is needed.
            wl.acquire(1000); // milliseconds
        }


    }

    /**
     * Cancels the contact's notification by the same ID sendNotification used. The messages kept
     * in NotificationMessageHolder are not touched here.
     */
    public void removeNotification(String friendNumber){
        int notificationNo = getAsciiSum(friendNumber);

        notificationManager.cancel(notificationNo );

    }



    /**
     * Folds the characters with the same multiply-by-31 scheme as String.hashCode, e.g. "ab" gives
     * 31*97+98 = 3105, and an empty string gives 0. Long strings wrap around int range and may
     * give a negative ID.
     */
    public synchronized int getAsciiSum(String word) {

        int[] intArray = new int[word.length()];
        int asciiSum = 0;
        for (int j = 0; j < intArray.length; j++) {
            intArray[j] = word.charAt(j);
            asciiSum = 31 * asciiSum + intArray[j];


        }
        return asciiSum;
    }

}
