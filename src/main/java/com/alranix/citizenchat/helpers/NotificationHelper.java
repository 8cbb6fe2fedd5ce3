/*
 * Registers this app's notification channels when an instance is constructed on Android 8.0 (API
 * 26) or later, so that notifications posted to these IDs get the configured importance, sound,
 * vibration, lights and lock-screen visibility. Constructing the object is the only step needed.
 * On older versions the constructor just wraps the context. Every channel registration goes
 * through getManager, which caches the system NotificationManager in a field. The class also
 * exposes constants for channel IDs, direct-reply keys and notification IDs.
 */
package com.alranix.citizenchat.helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import com.alranix.citizenchat.R;

public class NotificationHelper extends ContextWrapper {
    /**
     * Null until getManager first runs, then reused for every later channel registration.
     */
    private NotificationManager manager;
    /**
     * The platform keys each channel's settings by its ID string, so changing one of these values
     * registers a separate channel instead of altering an existing one.
     */
    public static final String NEW_MESSAGES_CHATS_OPEN_CHANNEL = "chat_open_notifications_channel";
    public static final String CHECKING_MESSAGES_CHANNEL_NEW = "checking_new_messages_channel_new";
    public static final String FOREGROUND_SERVICE_CHANNEL = "foreground_notification_new_messages";
    public static final String CUSTOM_NOTIFICATION_SOUND_CHANNEL = "custom_notification-group_sound_channel";
    public static final String NEW_MESSAGE_RECEIVED_CHANNEL = "new_message_received_channel";


    public static final String PERSONAL_CHATS_CHANNEL = "personal_message_channel1";
    public static final String MUTED_CHANNEL = "muted_channel";

    public static final String GROUP_CHATS_CHANNEL = "notification_grouping_channel";
    public static final String CHECKING_MESSAGES_CHANNEL = "checking_new_messages_channel";

    /**
     * Keys for direct-reply data; nothing in this class reads them.
     */
    public static final String DIRECT_REPLY_KEY_TEXT = "direct_reply_text";
    public static final String DIRECT_REPLY_USER_ID = "direct_reply_user_id";
    /**
     * Posting a notification again with the same integer ID replaces the one already shown.
     */
    public static final int CHECKING_MESSAGES_NOTIFICATIONS_ID = 113;
    public static final int RECEIVED_MESSAGES_NOTIFICATIONS_ID = 117;

    public static final String CHATS_GROUP = "chats_group";
    public static final int SUMMARY_NOTIFICATION_ID = 132;
    /**
     * Channels are registered on every construction; re-creating an existing ID updates only its
     * name and description, never its sound, vibration or importance, so repeated construction is
     * harmless.
     */
    public NotificationHelper(Context base) {

        super(base);

        // Notification channels exist only from API 26 onward; on earlier versions nothing is
        // registered here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // High importance lets notifications on this channel make sound and appear as heads-up
            // pop-ups.
            int importance = NotificationManager.IMPORTANCE_HIGH;


            NotificationChannel channel = new NotificationChannel(PERSONAL_CHATS_CHANNEL, "Message Notifications", importance);

            // The sound URI is built from this app's package name plus the notification sound's id.
            Uri alarmSound = Uri.parse("android.resource://" + base.getPackageName() + "/" + R.raw.notification);
            // Sonification content with instant-communication usage tells the system to treat the
            // sound as a chat-message alert.
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT)
                    .build();

            channel.setDescription("Lock screen and status bar notifications");
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.setSound(alarmSound, audioAttributes);
            // The pattern alternates off and on durations in milliseconds: {0, 500} starts at once
            // and vibrates for half a second.
            channel.setVibrationPattern(new long[] { 0, 500 });
            channel.enableVibration(true);
            channel.setLightColor(Color.BLUE);
            // Public visibility shows the full notification content on a secure lock screen.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


            getManager().createNotificationChannel(channel);
            // Default importance allows sound but no heads-up pop-up; with no sound set, the
            // system default sound applies.
            NotificationChannel group = new NotificationChannel(GROUP_CHATS_CHANNEL, "Group Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            group.setLightColor(Color.GREEN);
            getManager().createNotificationChannel(group);


            // silent channel used while checking for new messages

            NotificationChannel checkingChannel = new NotificationChannel(CHECKING_MESSAGES_CHANNEL_NEW, "Checking New Messages", NotificationManager.IMPORTANCE_DEFAULT);

            checkingChannel.setLightColor(Color.GREEN);
            checkingChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // Passing null for both sound and attributes makes the channel silent while keeping
            // its importance.
            checkingChannel.setSound(null, null);
            getManager().createNotificationChannel(checkingChannel);

            // silent channel for the foreground service notification

            NotificationChannel foregroundChannel = new NotificationChannel(FOREGROUND_SERVICE_CHANNEL, "Checking New Messages", NotificationManager.IMPORTANCE_DEFAULT);

            foregroundChannel.setLightColor(Color.GREEN);
            foregroundChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            foregroundChannel.setSound(null, null);
            getManager().createNotificationChannel(foregroundChannel);


            // silent channel for newly received messages

            NotificationChannel newMessageChannel = new NotificationChannel(NEW_MESSAGE_RECEIVED_CHANNEL, "Checking New Messages", NotificationManager.IMPORTANCE_HIGH);

            // This channel pairs high importance with no sound, so its notifications can pop up
            // without making any noise.
            newMessageChannel.setLightColor(Color.GREEN);
            newMessageChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            newMessageChannel.setSound(null, null);
            getManager().createNotificationChannel(newMessageChannel);


            // channel without sound for messages arriving while the chat is open

            NotificationChannel chatOpenNotificationChannel = new NotificationChannel(NEW_MESSAGES_CHATS_OPEN_CHANNEL, "Message Notifications", NotificationManager.IMPORTANCE_HIGH);

            chatOpenNotificationChannel.setDescription("Lock screen and status bar notifications");
            chatOpenNotificationChannel.enableLights(true);
            chatOpenNotificationChannel.setLightColor(Color.GREEN);
            chatOpenNotificationChannel.setSound(null, null);
            // {0, 100} gives a single tenth-of-a-second buzz, shorter than the personal chat
            // channel's.
            chatOpenNotificationChannel.setVibrationPattern(new long[] { 0, 100 });
            chatOpenNotificationChannel.enableVibration(true);
            chatOpenNotificationChannel.setLightColor(Color.BLUE);
            chatOpenNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


            getManager().createNotificationChannel(chatOpenNotificationChannel);


            // Like the personal chat channel, but its sound is cleared, leaving vibration and
            // lights as the only alerts.
            NotificationChannel customNotificationSoundChannel = new NotificationChannel(CUSTOM_NOTIFICATION_SOUND_CHANNEL, "Message Notifications", NotificationManager.IMPORTANCE_HIGH);

            customNotificationSoundChannel.setDescription("Lock screen and status bar notifications");
            customNotificationSoundChannel.enableLights(true);
            customNotificationSoundChannel.setLightColor(Color.GREEN);
            customNotificationSoundChannel.setVibrationPattern(new long[] { 0, 500 });
            customNotificationSoundChannel.enableVibration(true);
            customNotificationSoundChannel.setSound(null, null);
            customNotificationSoundChannel.setLightColor(Color.BLUE);
            customNotificationSoundChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


            getManager().createNotificationChannel(customNotificationSoundChannel);
           }
    }

    /**
     * Fetches the NotificationManager service lazily, so the service lookup happens at most once
     * per instance.
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

}
