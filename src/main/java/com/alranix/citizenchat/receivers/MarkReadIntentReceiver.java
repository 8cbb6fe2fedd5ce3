/*
 * Marks one contact's chat notification as read from a notification action. When a "contactJID"
 * extra is present and NotificationMessageHolder has info for it, the receiver cancels that
 * notification by its stored ID and sends a read receipt for the stored stanza ID. It then deletes
 * the contact's data and rebuilds the summary. If no info is held, nothing happens, whereas
 * DirectReplyReceiver clears the holder data regardless.
 */
package com.alranix.citizenchat.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.alranix.citizenchat.app.NotificationMessageHolder;
import com.alranix.citizenchat.models.UserNotificationInfo;
import com.alranix.citizenchat.services.ChatRoomService;

public class MarkReadIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getExtras() != null) {

            String contactJID = intent.getStringExtra("contactJID");

            if(contactJID != null) {

                UserNotificationInfo userNotificationInfo = NotificationMessageHolder.getUserInfo(contactJID);
                if(userNotificationInfo != null) {
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                    notificationManager.cancel(userNotificationInfo.getNotificationID());
                    ChatRoomService.sendReadReceiptMessage(contactJID, userNotificationInfo.getStanzaID(), true);
                    // Deletion comes first so the summary rebuild runs after this contact's data
                    // is gone.
                    NotificationMessageHolder.deleteUserData(contactJID);
                    NotificationMessageHolder.updateSummaryNotification(context);
                }
            }

        }
    }

}
