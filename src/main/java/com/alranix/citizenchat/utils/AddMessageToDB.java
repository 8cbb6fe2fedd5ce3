/*
 * Stores incoming chat messages that arrive as JSON payloads, handles remote deletions and raises
 * Android notifications for them. insertPushMessageToDB parses the payload into a
 * MessageInfoExtension and maps its type to a ChatMessage type, with a placeholder text for media.
 * It then either hands text in another language to TranslateIncomingMessage or writes the row
 * itself, queuing a Wi-Fi-only auto-download for media. A successful write flows through
 * updateNewMessageEvent, showNotification and sendNotification, which share the per-contact
 * notification ID from getAsciiSum with removeNotification. One application-wide instance holds
 * the notification manager, preferences, download executor, ringtone timer and the last chosen
 * sound.
 */
package com.alranix.citizenchat.utils;

import android.app.ActivityManager;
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
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.app.NotificationMessageHolder;
import com.alranix.citizenchat.events.DeleteMessageEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.network.TranslateIncomingMessage;
import com.alranix.citizenchat.receivers.DirectReplyReceiver;
import com.alranix.citizenchat.receivers.MarkReadIntentReceiver;
import com.alranix.citizenchat.services.PRdownloaderService;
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

public class AddMessageToDB {


    private Context mApplicationContext;
    /**
     * Created lazily on the first auto-download as a fixed pool of 30 threads and reused for every
     * later download.
     */
    ExecutorService executor;
    private static AddMessageToDB instance = null;
    private NotificationManager notificationManager;
    /**
     * Sound URI chosen by the latest sendNotification call and read later by its delayed ringtone
     * task; null means no ringtone is scheduled.
     */
    private String sound;
    private PrefManager prefManager;
    private Timer timer = new Timer();
    private final long DELAY = 400; // in ms

    /**
     * Private so instances come only from getInstance; the context kept here is used for every
     * system service, resource and content resolver call.
     */
    private AddMessageToDB(Context applicationContext)
    {
        mApplicationContext = applicationContext;
        prefManager = PrefManager.getInstance();
        notificationManager = (NotificationManager) applicationContext
                .getSystemService(Context.NOTIFICATION_SERVICE);

    }

    /**
     * The first caller's context is kept for the lifetime of the singleton; context arguments on
     * later calls are ignored.
     */
    public static synchronized AddMessageToDB getInstance(Context context) {
        if (instance == null) {
            instance = new AddMessageToDB(context);
        }
        return instance;
    }

    /**
     * msgText is the JSON of a MessageInfoExtension, stanzaID becomes both the stanza ID and the
     * XMPP message ID, and fromJID identifies the chat. A payload that Gson turns into null is
     * dropped without any effect.
     */
    public void insertPushMessageToDB(String msgText, String stanzaID, String fromJID,boolean isGroupChat)
    {
        Gson gson = new Gson();
        MessageInfoExtension messageInfoExtension = gson.fromJson(msgText, MessageInfoExtension.class);
        if(messageInfoExtension==null) {
            return;
        }
        String message = null;
        // The receive time on this device, not any time carried in the payload, is stored as the
        // message timestamp.
        long timestamp = System.currentTimeMillis();
        String senderName = messageInfoExtension.getSenderName();

        message = messageInfoExtension.getMessage();

        ChatMessage.Type type;
        boolean isMediaMessage = false;
        boolean isContactMessage = false;
        boolean isBusinessCardMessage = false;
        boolean isLocationMessage = false;
        boolean isYoutubemessage= false;
        boolean isPdfMessage = false;
        {
            // Delete requests are handled before the type switch and return early, so no
            // ChatMessage is built for them.
            if(messageInfoExtension.getType().equals(MessageInfoExtension.getTypeString(MessageInfoExtension.MESSAGETYPE.DELETE))) {
                String deleteMessageId = messageInfoExtension.getDeleteMessageID();

                ChatMessage deleteChatMessage =  ChatMessagesDAO.get(mApplicationContext).getMessageByStanzaID(deleteMessageId);
                if(deleteChatMessage!=null)
                {
                    // Only when the stored message's file status maps to 3 is its local attachment
                    // removed, both from disk and from the media store via callBroadCast; failures
                    // are only logged.
                    if(ChatMessage.getFileStatusIntValue(deleteChatMessage.getFileStatus())==3)
                    {
                        File fileToBeDeleted = new File( deleteChatMessage.getAttachmentPath());
                        try {
                            if(fileToBeDeleted.exists())
                            {
                                fileToBeDeleted.delete();
                                callBroadCast(fileToBeDeleted);
                            }
                        }
                        catch (Exception e)
                        {
                            LoggerHelper.e("FILE_DELETED", " Failed ");
                        }
                    }
                }

                // The row is deleted even when no local file was found, with UNREADCOUNT.DECREASE
                // passed to the DAO. Then the contact's notification is cancelled and a
                // DeleteMessageEvent is posted on EventBus for subscribers.
                ChatMessagesDAO.get(mApplicationContext).deleteMessage(deleteMessageId, fromJID, UNREADCOUNT.DECREASE);

                removeNotification(fromJID);
                EventBus.getDefault().post(new DeleteMessageEvent(fromJID, deleteMessageId));

                return;
            }
            // valueOf throws IllegalArgumentException for a type string matching no constant, so
            // the default branch covers only constants not listed in the switch.
            MessageInfoExtension.MESSAGETYPE messagetype = MessageInfoExtension.MESSAGETYPE.valueOf(messageInfoExtension.getType());
            switch (messagetype){
                case TEXT:
                    type = ChatMessage.Type.RECEIVED;

                    break;
                // Media cases replace the payload text with a fixed placeholder as the stored
                // text, and isMediaMessage makes them candidates for auto-download.
                case GALLERY_AUDIO:
                    type = ChatMessage.Type.GALLERY_AUDIO_RECEIVED;
                    isMediaMessage = true;
                    message = "You have received new Audio";
                    break;
                case GALLERY_VIDEO:
                    type = ChatMessage.Type.GALLERY_VIDEO_RECEIVED;
                    isMediaMessage = true;
                    message = "You have received new Video";
                    break;
                case GIF:
                    type = ChatMessage.Type.GIF_RECEIVED;

                    isMediaMessage = true;
                    message = "You have received Gif Image";
                    break;
                case AUDIO:
                    type = ChatMessage.Type.AUDIO_RECEIVED;
                    isMediaMessage = true;
                    message = "You have received new Audio";
                    break;
                case IMAGE:
                    type = ChatMessage.Type.IMAGE_RECEIVED;
                    isMediaMessage = true;
                    message = "You have received new Image";
                    break;
                case VIDEO:
                    type = ChatMessage.Type.VIDEO_RECEIVED;
                    isMediaMessage = true;
                    message = "You have received new Video";
                    break;

                case CONTACT:
                    type = ChatMessage.Type.CONTACT_RECEIVED;
                    isMediaMessage = true;
                    isContactMessage = true;
                    message = "You have received a Contact";
                    break;

                case LOCATION:
                    type = ChatMessage.Type.LOCATION_RECEIVED;
                    isMediaMessage = true;
                    isLocationMessage = true;
                    message = "You have received a Location";
                    break;

                case DOCUMENT:
                    type = ChatMessage.Type.DOCUMENT_RECEIVED;
                    isMediaMessage = true;
                    message = "You have received a Document";
                    break;
                case BUSINESS_CARD:
                    type = ChatMessage.Type.BUSINESS_CARD_RECEIVED;
                    isBusinessCardMessage = true;
                    isMediaMessage = true;
                    message = "You have received new Business Card";
                    break;
                // YouTube links keep the payload's own text instead of a placeholder.
                case YOUTUBE:
                    type = ChatMessage.Type.YOUTUBELINK_RECEIVED;
                    isYoutubemessage = true;
                    isMediaMessage = true;
                    break;
                case PDF:
                    // The PDF type is used only from API 21 (Lollipop); older devices store the
                    // same payload as a generic document, so no page count is saved.
                    if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                        type = ChatMessage.Type.PDF_RECEIVED;
                        isPdfMessage = true;
                        isMediaMessage = true;
                        message = "You have received a PDF";
                    }
                    else
                    {
                        type = ChatMessage.Type.DOCUMENT_RECEIVED;
                        isMediaMessage = true;
                        message = "You have received a Document";
                    }
                    break;

                default:
                    type = ChatMessage.Type.RECEIVED;
                    break;
            }

        }


        // Every row starts with no local file: attachment path "NONE", status NOT_STARTED and
        // progress 0, until a download fills them in.
        ChatMessage chatMessage = new ChatMessage(message, timestamp, type, fromJID, ChatMessage.DeliveryReport.RECEIVED, stanzaID, stanzaID,senderName);
        chatMessage.setAttachmentPath("NONE");
        chatMessage.setFileStatus(ChatMessage.FileStatus.NOT_STARTED);
        chatMessage.setProgress(0);


        chatMessage.setStanzaID(stanzaID);
        chatMessage.setXmppMessageID(stanzaID);

        chatMessage.setFileurl(messageInfoExtension.getFileUrl());
        // An empty thumbnail URL is treated like a missing one and leaves the message's default
        // untouched.
        if(messageInfoExtension.getThumbnailUrl()!=null && messageInfoExtension.getThumbnailUrl().length()>0) {
            chatMessage.setThumbnailUrl(messageInfoExtension.getThumbnailUrl());
        }
        chatMessage.setFilesize(messageInfoExtension.getFileSize());
        chatMessage.setFileName(messageInfoExtension.getFileName());
        chatMessage.setColorCode(messageInfoExtension.getColorCode());
        // Only the exact string "TRUE" marks a reply; any other value, including "true" or null,
        // stores 0.
        if(messageInfoExtension.getIsReplyMessage()!=null && messageInfoExtension.getIsReplyMessage().equals("TRUE"))
        {
            chatMessage.setIsReplyMessage(1);
            chatMessage.setReplyMessageID(messageInfoExtension.getReplyMessageID());
        }
        else {
            chatMessage.setIsReplyMessage(0);
        }
        if(isBusinessCardMessage)
        {
            chatMessage.setBusinessUrl(messageInfoExtension.getBusinessUrl());
        }
        if(isGroupChat)
        {
            chatMessage.setIsGroupMessage(1);
        }
        else {
            chatMessage.setIsGroupMessage(0);
        }
        if(isContactMessage)
        {
            chatMessage.setContactName(messageInfoExtension.getFirstName());
            chatMessage.setContactNumber(messageInfoExtension.getNumbers());
        }
        if(isLocationMessage)
        {
            chatMessage.setLatitude(messageInfoExtension.getLat());
            chatMessage.setLongitude(messageInfoExtension.getLng());
        }
        if(isYoutubemessage)
        {
            chatMessage.setYoutubeObject(messageInfoExtension.getYoutubeObject());
        }
        if(isPdfMessage)
        {
            chatMessage.setPageCount(messageInfoExtension.getPageCount());
        }

        // The DAO comes from the running connection service rather than ChatMessagesDAO.get, so
        // this path needs RoosterConnectionService.INSTANCE to be set.
        ChatMessagesDAO chatMessagesDAO = RoosterConnectionService.INSTANCE.getChatMessagesDAO();

        // Text messages in a language other than the preferred one are stored after translation
        if(chatMessage.getType() == ChatMessage.Type.RECEIVED && !(chatMessage.getType() == ChatMessage.Type.RECEIVED && prefManager.getPreferredTranslationLanguageCode().equals(messageInfoExtension.getPrefLangCode())))
        {
            // Only plain text (type RECEIVED) whose payload language code differs from the
            // preferred one reaches this branch, and a null code in the payload also counts as
            // different. None of the counters, notifications or downloads in the other branch run
            // on this path.
            new TranslateIncomingMessage(chatMessage, chatMessagesDAO, senderName, false);
        }
        else {
            // Everything below runs only when addMessage did not return -1.
            long rowIndex = chatMessagesDAO.addMessage(chatMessage,null);
            if(rowIndex!=-1)
            {
                // Passes the payload's original text, not the media placeholder; if that text is
                // null or empty, showNotification later skips the notification.
                updateNewMessageEvent(fromJID,messageInfoExtension.getMessage(),isGroupChat, stanzaID);
                if(isGroupChat)
                {
                    prefManager.increaseGroupReceivedMessageCount();
                }
                else {
                    prefManager.increaseReceivedMessageCount();
                }
                // True only on Wi-Fi, so auto-download never starts on mobile data.
                boolean isNetworkAvailabale = getNetworkConnectivity();

                Log.e("msg", "media"+isMediaMessage+"\n"+prefManager.getAutoDownloadModeStatus() + isNetworkAvailabale);
                if (isMediaMessage && prefManager.getAutoDownloadModeStatus().equals("on") && isNetworkAvailabale) {
                    // The new row index is put into the message before it is handed to the
                    // downloader together with the context.
                    chatMessage.setPersistID((int) rowIndex);

                    if (executor == null) {
                        executor = Executors.newFixedThreadPool(30);
                    }
                    PRdownloaderService prDownloader = new PRdownloaderService(mApplicationContext, chatMessage, -1, true);
                    executor.execute(prDownloader);

                }
            }
        }

    }

    /**
     * Returns true only when the active network is Wi-Fi; no active network or a mobile connection
     * gives false.
     */
    public boolean getNetworkConnectivity() {
        ConnectivityManager conMgr = (ConnectivityManager) mApplicationContext.getSystemService(mApplicationContext.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if(activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
            return true;
        else
            return false;
    }

    /**
     * Sends the in-app new-message broadcast first, then picks the notification mode from process
     * importance. Anything other than foreground or visible counts as background and gets an
     * audible notification. A foreground app gets a silent one, unless the chat page is open on
     * this same JID, in which case none is shown.
     */
    private void updateNewMessageEvent(String friendJID, String messageText, boolean isGroupChat, String stanzaID)
    {
        Intent intent = new Intent("com.alranix.citizenchat.ui_new_message_flag");
        RoosterConnectionService.INSTANCE.sendContextBroadcastNotification(intent);

        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        boolean isInBackground = myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
        if(isInBackground)
        {
            showNotification(friendJID,isGroupChat,false,messageText, stanzaID);
        }
        else
        if(!(RoosterConnectionService.INSTANCE.isChatPageOpened() && friendJID.equals(RoosterConnectionService.INSTANCE.getCurrentlyChatWith())))
            showNotification(friendJID,isGroupChat,true,messageText,stanzaID);

    }

    /**
     * Skips empty text and JIDs with no stored Chat; a muted chat (isMuted 1) forces silent mode.
     * The title, picture and ringtone all come from the stored Chat.
     */
    public void showNotification(final String jid, boolean isGroupChat, boolean isSilent,String messageText, String stanzaID)
    {
        if(messageText == null || messageText.isEmpty())
            return;

        final ChatModel chatModel =  ChatModel.get(mApplicationContext);
        final Chat item = chatModel.getFriendName(jid);
        if(item != null)
        {
            if(item.getIsMuted()==1)
                isSilent = true;

                sendNotification(item.getName(), messageText, stanzaID, isGroupChat, item.getProfileThumbnail(), jid,isSilent,item.getRingTonePath());
        }
    }

    /**
     * Removes the media store row whose DATA path equals the deleted file, so galleries stop
     * listing it; only the Images table is searched, and only the first match is deleted.
     */
    public void callBroadCast(File fileToBeDeleted) {
//Remove record from media store
        String[] projection = {MediaStore.Images.Media._ID};
        // Match on the file path
        String selection = MediaStore.Images.Media.DATA + " = ?";
        String[] selectionArgs = new String[]{fileToBeDeleted.getAbsolutePath()};
// Query for the ID of the media matching the file path
        ContentResolver contentResolver = mApplicationContext.getContentResolver();
        Cursor c = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
        if (c.moveToFirst()) {
            // We found the ID, so delete the media store entry
            long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(deleteUri, null, null);
        }
        c.close();

    }

    /**
     * Converts density-independent pixels using the display density; for example, 24 dp at density
     * 3.0 gives 72 px.
     */
    public float dpToPx(final float dp) {
        return dp * mApplicationContext.getResources().getDisplayMetrics().density;
    }

    /**
     * Returns a BitmapDrawable's own bitmap without copying it; other drawables are drawn onto a
     * new ARGB_8888 bitmap of their intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        // Drawables without an intrinsic size report -1, such as a ColorDrawable, so 96 px is used
        // for that side.
        intrinsicWidth = intrinsicWidth <= 0 ? 96: intrinsicWidth;
        intrinsicHeight = intrinsicHeight <= 0 ? 96: intrinsicHeight;

        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * Builds and posts one inbox-style notification per contact. The badge count is increased
     * first and the message is appended to NotificationMessageHolder's history for the JID. The
     * notification is posted only once Glide has loaded, or failed to load, the profile picture on
     * the main thread; the ringtone is scheduled separately.
     */
    private void sendNotification(final String title, String messageBody, String stanzaID, boolean isGroupChat, @Nullable final String profilePic, final String jid, final boolean isSilentNotification, String ringToneName) {
        final int notificationID;
        if (mApplicationContext !=null && prefManager != null) {
            int notificationCount = prefManager.getNotificationsCount() + 1;
            prefManager.setNotificationsCount(notificationCount);
            ShortcutBadger.applyCount(mApplicationContext, notificationCount);
        }
            // The same JID always yields the same ID, so a new message replaces the contact's
            // previous notification and removeNotification can cancel it; the ID also serves as
            // the request code for all three PendingIntents.
            notificationID = getAsciiSum(jid);

        Intent intent = new Intent(mApplicationContext.getApplicationContext(), ChatActivity.class);
        if (isGroupChat) {
            intent.putExtra("isGroupChat", true);
        } else {
            intent.putExtra("isGroupChat", false);
        }

        intent.putExtra("userName", title);
        intent.putExtra("profilepic", profilePic);
        intent.putExtra("friendJID", jid);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mApplicationContext);
        stackBuilder.addParentStack(ChatActivity.class);
        stackBuilder.addNextIntent(intent);
        // The back stack puts ChatActivity's declared parent activities beneath it when the
        // notification is tapped.
        PendingIntent pendingIntent = stackBuilder
                .getPendingIntent(notificationID, PendingIntent.FLAG_ONE_SHOT);

        final androidx.core.app.NotificationCompat.Builder notificationBuilder;
        // Silent notifications use a separate channel; on Android 8 and above the channel, not the
        // builder, decides sound and importance.
        if(isSilentNotification) {
            notificationBuilder = new androidx.core.app.NotificationCompat.Builder(mApplicationContext, "chat_open_notifications_channel");
        }
        else {
            notificationBuilder = new androidx.core.app.NotificationCompat.Builder(mApplicationContext, "custom_notification-group_sound_channel");
        }

        androidx.core.app.NotificationCompat.InboxStyle inboxStyle = new androidx.core.app.NotificationCompat.InboxStyle();
        // The new line is stored before the history is read back, so the list includes this
        // message; for example, three stored lines give the title suffix " (3 Messages)" and one
        // gives " (1 Message)".
        NotificationMessageHolder.addMessage(jid, title,messageBody, stanzaID);

        ArrayList<String> mUserMessages = NotificationMessageHolder.getUserMessages(jid);
        if(mUserMessages!=null) {

            for (int i = 0; i < mUserMessages.size(); i++) {
                inboxStyle.addLine(mUserMessages.get(i));
            }
        }
        String conversationSummary = "";
        if(mUserMessages.size()==1) {
             conversationSummary = " (" + mUserMessages.size()+" Message)";
        }
        else {
            conversationSummary = " (" + mUserMessages.size()+" Messages)";
        }

        inboxStyle.setBigContentTitle(title+conversationSummary);

        // Below API 24 the reply action just opens the chat through the content intent. From API
        // 24 it broadcasts to DirectReplyReceiver with the contact JID, and the typed text arrives
        // under the key direct_reply_text.
        PendingIntent replyPendingIntent = pendingIntent;
        Bundle remoteInputData = new Bundle();
        remoteInputData.putString("contactJID", jid);
        RemoteInput remoteInput1 = new RemoteInput.Builder("direct_reply_text")
                .setLabel("Your answer...")
                .addExtras(remoteInputData)
                .build();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent intentr = new Intent(mApplicationContext, DirectReplyReceiver.class);
            intentr.putExtra("contactJID", jid);
            replyPendingIntent = PendingIntent.getBroadcast(mApplicationContext,
                    notificationID, intentr, PendingIntent.FLAG_ONE_SHOT);

        }

        NotificationCompat.Action action1 =
                new NotificationCompat.Action.Builder(R.drawable.ic_reply, mApplicationContext.getString(R.string.reply),
                        replyPendingIntent)
                        .addRemoteInput(remoteInput1)
                        .build();

        Intent readIntent = new Intent(mApplicationContext, MarkReadIntentReceiver.class);
        readIntent.putExtra("contactJID", jid);
        PendingIntent readPendingIntent = PendingIntent.getBroadcast(mApplicationContext,
                notificationID, readIntent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Action action2 =
                new NotificationCompat.Action.Builder(0, mApplicationContext.getString(R.string.mark_as_read),
                        readPendingIntent)
                        .build();




        // get custom notification
        if(isSilentNotification)
        {
            // The sound is chosen here but played by the timer task below, because setSound(null)
            // keeps the notification itself quiet; a chat's own ringtone path wins over the
            // bundled R.raw.notification resource.
            sound = null;
        }
        else {
            if (ringToneName!=null && !ringToneName.isEmpty()) {
                sound = ringToneName;
            } else {
                sound = "android.resource://" + mApplicationContext.getPackageName() + "/" + R.raw.notification;
            }
        }

        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title+conversationSummary)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setGroup("custom_notification-group_sound_channel")
                .setSound(null)
                .setContentIntent(pendingIntent)
                .setStyle(inboxStyle);
        // Reply and mark-as-read actions are offered only for one-to-one chats.
        if(!isGroupChat) {
            notificationBuilder.addAction(action1);
            notificationBuilder.addAction(action2);
        }

        // Glide has to be started on the main thread
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A text drawable made from the title is set first and also serves as Glide's
                // error image, so the notification has a large icon even when the picture fails.
                Drawable drawable = TextDrawableUtil.generateDrawable(mApplicationContext, title);
                notificationBuilder.setLargeIcon(drawableToBitmap(drawable));

                GlideApp.with(mApplicationContext)
                        .asBitmap()
                        .load(profilePic)
                        .circleCrop()
                        .timeout(5000)
                        .error(drawable)
                        .into(new SimpleTarget<Bitmap>()
                        {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Both callbacks post the notification, refresh the group summary
                                // and wake the screen for audible notifications, so the
                                // notification appears whether or not the picture loads; the
                                // 5-second timeout caps the wait.
                                notificationBuilder.setLargeIcon(resource);
                                notificationManager.notify(notificationID, notificationBuilder.build());
                                NotificationMessageHolder.updateSummaryNotification(mApplicationContext);
                                if(!isSilentNotification) {
                                    wakeScreen();
                                }
                            }

                            @Override
                            public void onLoadFailed (@Nullable Drawable errorDrawable){
                                super.onLoadFailed(errorDrawable);
                                notificationManager.notify(notificationID, notificationBuilder.build());
                                NotificationMessageHolder.updateSummaryNotification(mApplicationContext);
                                if(!isSilentNotification) {
                                    wakeScreen();
                                }
                            }

                        });
            }
        });


        // The ringtone plays on a timer thread 400 ms after this point, independently of when
        // Glide posts the notification.
        if(sound != null)
        {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Ringtone r = RingtoneManager.getRingtone(mApplicationContext, Uri.parse(sound));
                    r.play();
                }
            }, DELAY);
        }
    }


    /**
     * Turns the screen on briefly for an audible notification. API 20 and above use isInteractive
     * and older versions isScreenOn, and a dim wake lock with ACQUIRE_CAUSES_WAKEUP is held for
     * 1000 ms and then released automatically.
     */
    public void wakeScreen() {

        LoggerHelper.e("Wake Screen", "Called");
        PowerManager pw = (PowerManager) MyApplication.getContext().getSystemService(MyApplication.getContext().POWER_SERVICE);

        boolean isScreenOn = Build.VERSION.SDK_INT >= 20 ? pw.isInteractive() : pw.isScreenOn();

        if(!isScreenOn)
        {
            PowerManager.WakeLock wl = pw.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "citizenchat:notificationLock");
            wl.acquire(1000);
        }
    }

    /**
     * Cancels the contact's notification using the same JID-derived ID as sendNotification;
     * NotificationMessageHolder's stored lines are not touched here.
     */
    public void removeNotification(String remoteJid) {
        int asciiValue = getAsciiSum(remoteJid);
        notificationManager.cancel(asciiValue);
    }

    /**
     * Polynomial hash with multiplier 31 over the characters, the same recurrence as
     * String.hashCode, so it wraps on int overflow and can be negative. For "ab" it gives 31*97 +
     * 98 = 3105. The array only supplies the length.
     */
    public synchronized int getAsciiSum(String str) {

        int sum = 0;
        int[] dataArray = new int[str.length()];

        for (int i = 0; i < dataArray.length; i++) {
            sum = 31 * sum + str.charAt(i);
        }


        return sum;
    }
}
