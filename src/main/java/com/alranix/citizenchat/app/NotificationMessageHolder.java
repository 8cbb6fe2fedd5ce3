/*
 * Keeps, in one static HashMap, a record per sender of chat messages awaiting notification, and
 * turns it into one grouped summary notification. addMessage creates or extends a sender's
 * UserNotificationInfo, which holds its name, a number from getAsciiSum, the newest stanza id, a
 * map of all its stanza ids and the message texts. checkDuplicateMessage reads that map, and
 * deleteUserData and clearAllData drop records. updateSummaryNotification reads the whole map to
 * post an InboxStyle summary under a fixed id, or cancels the summary when the map is empty.
 */
package com.alranix.citizenchat.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.NavigationActivity;
import com.alranix.citizenchat.helpers.NotificationHelper;
import com.alranix.citizenchat.models.UserNotificationInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NotificationMessageHolder {

    /**
     * Keyed by the sender id passed in as from; entries exist only in memory and are gone when the
     * process ends.
     */
    private static HashMap<String, UserNotificationInfo> notificationsHashMap=new HashMap<>();

    public static void addMessage(String from,String senderName,String message,String stanzaID){
        // A repeated stanzaID is not skipped here: the message is appended again, so repeats have
        // to be filtered with checkDuplicateMessage before this call.
        if(notificationsHashMap.containsKey(from))
        {
            UserNotificationInfo userNotificationInfo=notificationsHashMap.get(from);
            // The record's stanzaID always becomes the newest one, while the map keeps every
            // stanza id seen for this sender.
            userNotificationInfo.setStanzaID(stanzaID);
            userNotificationInfo.getStanzasMap().put(stanzaID,stanzaID);
            userNotificationInfo.getMessages().add(message);
            notificationsHashMap.put(from,userNotificationInfo);
        }
        else
        {
            ArrayList<String> messages=new ArrayList<>();
            messages.add(message);
            HashMap<String,String> stanzasMap=new HashMap<>();
            stanzasMap.put(stanzaID,stanzaID);
            // A new sender's number comes from its id's char codes, the same number the chat
            // notifications use. For example "ab" gives 31 * 97 + 98 = 3105, and "ba" 3135.
            UserNotificationInfo userNotificationInfo=new UserNotificationInfo(senderName,getAsciiSum(from),stanzaID,stanzasMap,messages);
            notificationsHashMap.put(from,userNotificationInfo);
        }
    }

    public static void deleteUserData(String from){
        notificationsHashMap.remove(from);
    }

    /**
     * Returns null, not an empty list, for a sender with no record.
     */
    public static ArrayList<String> getUserMessages(String from){
        ArrayList<String> messages=null;
        if(notificationsHashMap.containsKey(from))
        {
            messages=notificationsHashMap.get(from).getMessages();
        }
        return messages;
    }

    public static UserNotificationInfo getUserInfo(String from){
        UserNotificationInfo userNotificationInfo=null;
        if(notificationsHashMap.containsKey(from))
        {
            userNotificationInfo=notificationsHashMap.get(from);
        }
        return userNotificationInfo;
    }

    /**
     * True only when the sender has a record whose stanza map holds this id; any exception raised
     * while checking is swallowed and reported as false.
     */
    public static boolean checkDuplicateMessage(String from,String stanzaID)
    {
        boolean hasDuplicateMessage=false;
        if(notificationsHashMap!=null) {
            if (notificationsHashMap.containsKey(from)) {
                try {
                    if (notificationsHashMap.get(from).getStanzasMap() != null) {
                        if (notificationsHashMap.get(from).getStanzasMap().containsKey(stanzaID)) {
                            hasDuplicateMessage = true;
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
        return hasDuplicateMessage;
    }

    public static void clearAllData(){
        notificationsHashMap.clear();
    }


    /**
     * Combines the UTF-16 char values in order (31 * sum + c); an empty string gives 0, and a
     * long string wraps past the int range.
     */
    public static int getAsciiSum(String word)
    {
        int sum=0;
        // A null word throws NullPointerException here.
        int[] ascii_s = new int[word.length()];
        // fill Array with ASCII value of respective character
        for (int i = 0; i < ascii_s.length; i++)
            ascii_s[i] = (int) word.charAt(i);
        // sum up ASCII value
        for (int i = 0; i < ascii_s.length; i++) {
            sum = 31 * sum + ascii_s[i];
        }
        return sum;


    }


    public static void updateSummaryNotification(Context context)
    {
        if(notificationsHashMap.size()>0) {
            NotificationCompat.Style style = null;
            int fullCount = 0;
            style=new NotificationCompat.InboxStyle();
            for (Map.Entry<String, UserNotificationInfo> entry : notificationsHashMap.entrySet()) {
                // Counts every stored message but shows one line per sender, built from its name
                // and its first, oldest message. For example, senders with 3 and 1 messages give
                // "4 messages from 2 Chats". Lines follow HashMap iteration order, not arrival
                // order.
                fullCount = fullCount + entry.getValue().getMessages().size();
                ((NotificationCompat.InboxStyle) style).addLine(entry.getValue().getName() + " " + entry.getValue().getMessages().get(0));
            }
            String summaryNotificationText = fullCount + " messages from " + notificationsHashMap.size() + " Chats";

            ((NotificationCompat.InboxStyle) style).setBigContentTitle(fullCount + " New messages");

            ((NotificationCompat.InboxStyle) style).setSummaryText(summaryNotificationText);

            Intent intent = new Intent(context, NavigationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
            PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            // On Android 8.0 and later, notification_grouping_channel must already exist or the
            // summary is not shown; GROUP_ALERT_CHILDREN leaves sound and vibration to the grouped
            // chat notifications.
            Notification summaryNotification =
                    new NotificationCompat.Builder(context, "notification_grouping_channel")
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setStyle(style)
                            .setPriority(NotificationCompat.PRIORITY_LOW)
                            .setGroup("chats_group")
                            .setContentIntent(pi)
                            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                            .setGroupSummary(true)

                            .build();

            // The summary always uses SUMMARY_NOTIFICATION_ID, so each post replaces the previous one
            // and the else branch can cancel it.
            NotificationManagerCompat notificationManager =
                    NotificationManagerCompat.from(context);

        /*
          Send the notification. This will immediately display the notification icon in the
          notification bar.
         */
            notificationManager.notify(NotificationHelper.SUMMARY_NOTIFICATION_ID, summaryNotification);
        }
        else
        {
            // An empty map means there are no pending chats, so the summary is removed.
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.cancel(NotificationHelper.SUMMARY_NOTIFICATION_ID);
        }
    }
}
