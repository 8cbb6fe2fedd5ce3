/*
 * Translates an incoming chat message, stores it, and may show a notification for it. The
 * constructor sends the text to a translation endpoint at once. Every outcome (translated text, an
 * unreadable response, or a network error) ends in addMessageDB, which saves the message from the
 * shared chatMessage field. For non-community messages, it then broadcasts a new-message flag. It
 * also decides from the process state and the open chat page whether to notify. The notification
 * stacks the chat's recent lines from NotificationMessageHolder under one id per JID, and it is
 * posted only after the avatar load on the main thread finishes or fails.
 */
package com.alranix.citizenchat.network;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.app.TaskStackBuilder;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.CommunityChatActivity;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.app.NotificationMessageHolder;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.receivers.DirectReplyReceiver;
import com.alranix.citizenchat.receivers.MarkReadIntentReceiver;
import com.alranix.citizenchat.utils.TextDrawableUtil;
import com.alranix.citizenchat.xmpp.RoosterConnectionService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TranslateIncomingMessage {

    ChatMessagesDAO chatMessagesDAO;
    /**
     * Shared between the request callbacks and the storage path: translate overwrites its text in
     * place, so the stored and notified text is the translated one whenever translation succeeds.
     */
    ChatMessage chatMessage;
    PrefManager prefManager;
    Context mApplicationContext;
    String nickName;
    NotificationManager notificationManager;
    /**
     * When true, the message is still stored and counted, but no broadcast or notification
     * follows.
     */
    boolean isCommunityMessage = false;
    /**
     * Storage and notification do not happen here; they run later in a Volley callback after
     * translate() has queued the request.
     */
    public TranslateIncomingMessage(ChatMessage chatMessage, ChatMessagesDAO chatMessagesDAO, String nickName, boolean isCommunityMessage) {

        this.chatMessage = chatMessage;
        this.chatMessagesDAO = chatMessagesDAO;
        this.nickName = nickName;
        this.prefManager = PrefManager.getInstance();
        this.mApplicationContext = MyApplication.getContext();
        notificationManager = (NotificationManager) mApplicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        this.isCommunityMessage = isCommunityMessage;
        translate();
    }

    /**
     * Reached from each outcome of translate. The message is written first, so it is saved even
     * when no notification is shown.
     */
    public void addMessageDB() {
        boolean isNewMessage;
        chatMessagesDAO.addMessage(chatMessage, null);
        // isNewMessage ends up true only for group messages, and it is passed on as the
        // isGroupMessage flag.
        if (chatMessage.getIsGroupMessage() == 1) {
            prefManager.increaseGroupReceivedMessageCount();
            isNewMessage = true;
        } else {
            isNewMessage = false;
            prefManager.increaseReceivedMessageCount();
        }
        if(!isCommunityMessage) {
            updateNewMessageEvent(chatMessage, chatMessage.getContactJid(), nickName, isNewMessage);
        }
    }

    private void updateNewMessageEvent(ChatMessage message, String contactJid, String nickName, boolean isGroupMessage) {
        Intent _intent = new Intent("com.alranix.citizenchat.ui_new_message_flag");
        RoosterConnectionService.INSTANCE.sendContextBroadcastNotification(_intent);
        MyApplication.getContext();
        // getMyMemoryState fills in this process's importance. Anything other than foreground or
        // visible counts as background.
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        boolean isInBG = (myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
        // In the background, isChatOpen is false, which selects the personal channel and the
        // custom sound in sendNotification.
        if (isInBG) {
            showNotification(chatMessage, contactJid, isGroupMessage, false);

        } else {
            // In the foreground, a notification is skipped only when the chat page is open on this
            // same JID. contactJid must be non-null or equals throws.
            boolean chatPageOpen = RoosterConnectionService.INSTANCE.isChatPageOpened();
            if (chatPageOpen) {
                String currentlyChattingWith = RoosterConnectionService.INSTANCE.getCurrentlyChatWith();
                if (!contactJid.equals(currentlyChattingWith)) {
                    showNotification(chatMessage, contactJid, isGroupMessage, true);
                }
            } else {
                showNotification(chatMessage, contactJid, isGroupMessage, true);
            }

        }
    }
    /**
     * Returns without notifying when the text is null or empty, or when ChatModel has no Chat
     * entry for the JID. The entry supplies the title name and avatar URL.
     */
    public void showNotification(ChatMessage message, String contactJid, boolean isGroupMessage, boolean isChatOpen) {
        if (message.getMessage() == null || message.getMessage().isEmpty()) {
            return;
        }
        Chat friendName = ChatModel.get(mApplicationContext).getFriendName(contactJid);
        if (friendName != null) {
            sendNotification(friendName.getName(), message.getMessage(), message.getStanzaID(), isGroupMessage, friendName.getProfileThumbnail(), contactJid, isChatOpen);
        }


    }

    /**
     * The same JID always gives the same id, so further messages replace that chat's notification.
     * Example: "ab" gives 31 * 97 + 98 = 3105. An empty string gives 0, and null throws.
     */
    public synchronized int getAsciiSum(String input) {
        int sum = 0;
        int[] ints = new int[input.length()];
        for (int i = 0; i < ints.length; i++) {
            sum = 31 * sum + input.charAt(i);
        }
        return sum;
    }


    private void sendNotification(String friendName, String messageBody, String stanzaID, boolean isGroupMessage, String profilePic, String chatJid, boolean isDirectChatEnable) {
        // The launcher badge goes up by one for every notification built, starting from the stored
        // count. For example, a stored count of 4 is saved as 5 and the badge shows 5.
        if (mApplicationContext != null && prefManager != null) {
            int msgCount = prefManager.getNotificationsCount();
            prefManager.setNotificationsCount(msgCount+1);
            ShortcutBadger.applyCount(mApplicationContext, msgCount+1);
        }
        Intent intent = null;
        boolean isCommunityMessages = false;
        // Notification id is derived from the chat JID so each chat keeps its own notification
        int notificationID = getAsciiSum(chatJid);

        // JIDs with the community-chat domain suffix open CommunityChatActivity, and all others
        // open ChatActivity. The same choice picks the parent stack below.
        if(chatJid.contains("@muc.chat.example")){
            intent = new Intent(mApplicationContext.getApplicationContext(), CommunityChatActivity.class);
            isCommunityMessages = true;
        }else {
            intent = new Intent(mApplicationContext.getApplicationContext(), ChatActivity.class);
            isCommunityMessages = false;
        }

        if (isGroupMessage) {
            intent.putExtra("isGroupChat", true);
        } else {
            intent.putExtra("isGroupChat", false);
        }
        intent.putExtra("userName", friendName);
        intent.putExtra("profilepic", profilePic);
        intent.putExtra("friendJID", chatJid);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The back stack is built from the target activity's declared parents, so pressing back
        // after tapping leads into the app rather than out of it.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mApplicationContext);
        if(isCommunityMessages){
            stackBuilder.addParentStack(CommunityChatActivity.class);
        }else {
            stackBuilder.addParentStack(ChatActivity.class);
        }
        stackBuilder.addNextIntent(intent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(notificationID, PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder notificationBuilder;
        // Group messages and chats viewed in the foreground use the chat-open channel. Background
        // one-to-one messages use the personal channel.
        if (isGroupMessage|| isDirectChatEnable) {
            notificationBuilder = new NotificationCompat.Builder(mApplicationContext, "chat_open_notifications_channel");
        } else {
            notificationBuilder = new NotificationCompat.Builder(mApplicationContext, "personal_message_channel1");
        }
        String userNameTitle = "";
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        // The new line is added before the list is read, so the list includes it and is never
        // empty in the size check below.
        NotificationMessageHolder.addMessage(chatJid, friendName, messageBody, stanzaID);

        ArrayList<String> arrayList = NotificationMessageHolder.getUserMessages(chatJid);
        if (arrayList != null) {
            for (int i = 0; i < arrayList.size(); i++)
                inboxStyle.addLine(arrayList.get(i));
        }
        // Example: one stored line gives the title "Name (1 Message)", and three give "Name (3
        // Messages)".
        if (arrayList.size() == 1) {
            userNameTitle = " (" + arrayList.size() + " Message)";
        } else {
            userNameTitle = " (" + arrayList.size() + " Messages)";
        }
        inboxStyle.setBigContentTitle(friendName + userNameTitle);
        Bundle extras = new Bundle();
        extras.putString("contactJID", chatJid);
        // The typed reply is delivered under the key "direct_reply_text". The contact JID travels
        // in both the RemoteInput extras and the reply intent.
        RemoteInput remoteInput = new RemoteInput.Builder("direct_reply_text")
                .setLabel("Your answer...").addExtras(extras).build();
        // Inline replies go to the receiver on API 24+, older versions just open the chat
        PendingIntent replyPendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent replyIntent = new Intent(mApplicationContext, DirectReplyReceiver.class);
            replyIntent.putExtra("contactJID", chatJid);
            replyPendingIntent = PendingIntent.getBroadcast(mApplicationContext, notificationID,
                    replyIntent, PendingIntent.FLAG_ONE_SHOT);
        } else {
            replyPendingIntent = pendingIntent;
        }
        NotificationCompat.Action actionReply = new NotificationCompat.Action.Builder(
                R.drawable.ic_reply,
                mApplicationContext.getString(R.string.reply), replyPendingIntent)
                .addRemoteInput(remoteInput)
                .build();
        Intent readMarkIntent = new Intent(mApplicationContext,
                MarkReadIntentReceiver.class);
        readMarkIntent.putExtra("contactJID", chatJid);
        // This broadcast and the reply broadcast share notificationID as request code but target
        // different receivers.
        PendingIntent pendingReadMarkIntent = PendingIntent.getBroadcast(mApplicationContext, notificationID,
                readMarkIntent, PendingIntent.FLAG_ONE_SHOT);
        final String newMessageTitle = friendName + userNameTitle;
        NotificationCompat.Action actionMarkRead = new NotificationCompat.Action.Builder(0,
                mApplicationContext.getString(R.string.mark_as_read), pendingReadMarkIntent)
                .build();

        final NotificationCompat.Builder finalNotificationBuilder = notificationBuilder
                .setSmallIcon(R.mipmap.ic_launcher).setContentTitle(newMessageTitle)
                .setContentText(messageBody).setAutoCancel(true).setCategory(
                        "msg").setGroup("chats_group")
                .setContentIntent(pendingIntent)
                .setStyle(inboxStyle);
        // A custom sound from the app's raw resources plays only when isDirectChatEnable is false.
        if (!isDirectChatEnable) {
            finalNotificationBuilder.setSound(Uri.parse("android.resource://"
                    + mApplicationContext.getPackageName() + "/" + R.raw.notification));
        }
        // Reply and mark-read actions are attached only to one-to-one chats.
        if(!isGroupMessage){
            finalNotificationBuilder.addAction(actionReply);
            finalNotificationBuilder.addAction(actionMarkRead);
        }
        // The Glide load and callbacks run on the main thread. Because notify happens inside the
        // callbacks, the notification appears only after the avatar load finishes or fails.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A generated letter drawable is set as the large icon first. It is also the error
                // image, so a failed avatar load still leaves an icon.
                Drawable drawable = TextDrawableUtil.generateDrawable(mApplicationContext, friendName);
                finalNotificationBuilder.setLargeIcon(drawableToBitmap(drawable));
                // The avatar is cropped to a circle, and the load gives up after 5000 ms, which
                // leads to onLoadFailed.
                GlideApp.with(mApplicationContext).asBitmap().load(profilePic).
                        circleCrop().timeout(5000).error(drawable).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        finalNotificationBuilder.setLargeIcon(bitmap);
                        // Reusing the same id replaces this chat's earlier notification, and the
                        // summary is then rebuilt to match.
                        notificationManager.notify(notificationID, finalNotificationBuilder.build());
                        NotificationMessageHolder.updateSummaryNotification(mApplicationContext);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        notificationManager.notify(notificationID, finalNotificationBuilder.build());
                        NotificationMessageHolder.updateSummaryNotification(mApplicationContext);
                    }
                });
            }
        });
    }
    /**
     * Returns the existing bitmap for a BitmapDrawable. Otherwise it renders the drawable into a
     * new ARGB_8888 bitmap at its intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable)drawable).getBitmap();
        }

        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        // Drawables with no intrinsic size report -1. A -1 by -1 drawable therefore becomes a 96
        // by 96 bitmap, and the drawable is stretched to fill it.
        if (intrinsicWidth <= 0) {
            intrinsicWidth=96;
        }
        if (intrinsicHeight <= 0) {
            intrinsicHeight=96;
        }

        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }









    /**
     * Posts {"q": text, "target": preferred language code}. If building the JSON throws, the
     * request is still sent with whatever fields were added.
     */
    public void translate() {
        JSONObject postobj = new JSONObject();
        try {
            postobj.put("q", chatMessage.getMessage());
            postobj.put("target", prefManager.getPreferredTranslationLanguageCode());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://translation.googleapis.com/language/translate/v2?key=YOUR_API_KEY";
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST,
                url, postobj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Reads data.translations[0].translatedText. Only the first translation is
                    // used.
                    JSONObject jobjData = response.getJSONObject("data");
                    JSONArray jArrTranslations = jobjData.getJSONArray("translations");
                    JSONObject translation1 = (JSONObject) jArrTranslations.get(0);
                    String decodeString = translation1.getString("translatedText");
                    chatMessage.setMessage(decodeString);
                    addMessageDB();
                } catch (Exception ex) {
                    addMessageDB();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server failures also store the untranslated message, so an incoming
                // message is still kept when translation fails.
                addMessageDB();

            }
        }) {

            @Override
            public Map<java.lang.String, java.lang.String> getParams() throws AuthFailureError {

                HashMap<java.lang.String, java.lang.String> params = new HashMap<java.lang.String, java.lang.String>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        int socketTimeout = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
        // Volley's default timeout bounds each attempt, so a stalled server still ends in the
        // error callback. One retry is allowed with no backoff growth.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsObjRequest.setRetryPolicy(policy);
        // Caching is off, so every incoming message triggers a fresh request.
        jsObjRequest.setShouldCache(false);
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(jsObjRequest);

    }





}
