/*
 * Sends an inline reply typed into a chat notification. It reads "direct_reply_text" from the
 * RemoteInput results and the "contactJID" extra. If NotificationMessageHolder has info for that
 * contact, it cancels that notification and sends a read receipt for the stored stanza. It then
 * drops the contact's holder data in every case, refreshes the summary notification, and sends the
 * reply as a one-on-one message 200 ms later.
 */
package com.alranix.citizenchat.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.RemoteInput;

import com.alranix.citizenchat.app.NotificationMessageHolder;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.UserNotificationInfo;
import com.alranix.citizenchat.services.ChatRoomService;

public class DirectReplyReceiver extends BroadcastReceiver {
    /**
     * Passed to sendMessage to tag where the message came from.
     */
    private static final String FROM_ACTIVITY = "FROM_ACTIVITY";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
        // Intents with no RemoteInput results are ignored.
        if (remoteInput != null) {
            final CharSequence replyText = remoteInput.getCharSequence("direct_reply_text");
            final String contactJID = intent.getStringExtra("contactJID");
            if(contactJID != null) {
                final UserNotificationInfo userNotificationInfo = NotificationMessageHolder.getUserInfo(contactJID);
                // Dismiss the old notification
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                if (userNotificationInfo != null) {
                    notificationManager.cancel(userNotificationInfo.getNotificationID());
                    ChatRoomService.sendReadReceiptMessage(contactJID, userNotificationInfo.getStanzaID(), true);
                }
                // Runs even when no holder info was found, so the summary rebuild never includes
                // this contact.
                NotificationMessageHolder.deleteUserData(contactJID);
                NotificationMessageHolder.updateSummaryNotification(context);

                // The Handler binds to the current thread's looper. onReceive normally runs on the
                // main thread, so the send is posted there.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ChatRoomService.sendMessage(replyText.toString(), contactJID, false, null, FROM_ACTIVITY, Chat.ContactType.ONE_ON_ONE, "DEFAULT");
                    }
                }, 200);
            }
        }
    }

    /**
     * Adds the char codes of every character. For example "ab" gives 97 + 98 = 195, and "" gives
     * 0. The array is used only for its length as the loop bound.
     */
    public int getAsciiSum(String str) {
        int sum = 0;
        int[] ascii = new int[str.length()];
        for (int i = 0; i < ascii.length; i++) {
            int tempSum = sum + (int) str.charAt(i);
            sum = tempSum;
        }
        return sum;
    }
}
