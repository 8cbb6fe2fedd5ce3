/*
 * Posts one chat-message notification per conversation, keyed throughout by the partner JID
 * frienTo. On Android O and later that JID is the channel ID and channel group; it also seeds the
 * PendingIntent request code, and getAsciiSum turns it into the notification ID. As a result, a
 * new message from the same chat replaces the previous notification. Tapping opens ChatActivity
 * with a synthetic back stack, and the NotificationManager comes from
 * RoosterConnectionService.INSTANCE, which must already exist.
 */
package com.alranix.citizenchat.services;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.xmpp.RoosterConnectionService;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

public class NotificationService {
    private NotificationManager notificationManager;

    public NotificationService(NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    /**
     * A null RoosterConnectionService.INSTANCE throws at once, and a null context posts nothing;
     * otherwise a null frienTo throws at hashCode before notify is reached.
     */
    public static void sendNotification(String friendName, String msgBody, boolean isGroupChat, String ownerImage, String frienTo) {
        RoosterConnectionService mService = RoosterConnectionService.INSTANCE;
        NotificationManager notificationManager = mService.getNotificationManager();

        Context context = MyApplication.getContext();

        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;//set importance
                // Every chat gets its own channel, all with the same visible name. Creating one
                // that already exists keeps its current sound, lights and vibration, so these
                // settings take effect only on first creation.
                NotificationChannel channel = new NotificationChannel(
                        frienTo,
                        "My Notifications",
                        importance);
                Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification);

                AudioAttributes audioAttribute = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build();

                channel.setDescription("Channel description");
                channel.enableLights(true);
                channel.setSound(soundUri, audioAttribute);
                channel.setLightColor(Color.GREEN);
                // The pattern waits 0 ms, then vibrates for 500 ms.
                channel.setVibrationPattern(new long[]{0, 500});//for vibration
                channel.enableVibration(true);

                // The group is created with the JID as both ID and name before the channel is
                // assigned to it and registered.
                notificationManager.createNotificationChannelGroup(new NotificationChannelGroup(frienTo, frienTo));
                channel.setGroup(frienTo);

                //notification channel settings are completed
                notificationManager.createNotificationChannel(channel);
            }


            Intent buttonIntent = null;

            buttonIntent = new Intent(context.getApplicationContext(), ChatActivity.class);

            if(isGroupChat)
                buttonIntent.putExtra("isGroupChat", true);
            else
                buttonIntent.putExtra("isGroupChat", false);

            buttonIntent.putExtra("userName",friendName);
            buttonIntent.putExtra("profilepic",ownerImage);
            buttonIntent.putExtra("friendJID",frienTo);

            buttonIntent.setAction(Intent.ACTION_MAIN);
            buttonIntent.addCategory(Intent.CATEGORY_LAUNCHER);

            // addParentStack inserts ChatActivity's declared parent activities, so Back from the
            // opened chat goes to them rather than leaving the app.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addParentStack(ChatActivity.class);
            stackBuilder.addNextIntent(buttonIntent);
            // Using the JID hash as the request code gives each chat its own PendingIntent, and
            // FLAG_UPDATE_CURRENT refreshes that chat's extras on each new message. The value
            // equals the notification ID m, since getAsciiSum computes the same formula as
            // String.hashCode.
            PendingIntent contentIntent = stackBuilder.getPendingIntent(frienTo.hashCode(),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context ,frienTo);

            // The second setContentTitle call overrides the first, so the title is friendName. The
            // builder's sound applies only below Android O; later releases use the channel's
            // sound.
            builder.setAutoCancel(true)
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(friendName)
                    .setContentText(msgBody)
                    .setAutoCancel(true)
                    .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(contentIntent);

            // For example, "ab" gives 31 * 97 + 98 = 3105.
            int m = getAsciiSum(frienTo);

            LoggerHelper.d("NOTIFICATION_INFO", friendName+" :: "+msgBody +" :: "+ m );
            // Notifying again with the same ID replaces the chat's earlier notification; two
            // different JIDs with equal sums also share one slot.
            notificationManager.notify(m, builder.build());
        }
    }

    /**
     * Same conversion as HeadsUpNotificationService.drawableToBitmap: a BitmapDrawable returns its
     * own bitmap, and anything else is drawn at its intrinsic size, using 96 for a non-positive
     * dimension.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int width = drawable.getIntrinsicWidth();
        width = width > 0 ? width : 96; // Default width if width <= 0

        int height = drawable.getIntrinsicHeight();
        height = height > 0 ? height : 96; // Default height if height <= 0

        // Create an empty bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        // Draw the Drawable onto the bitmap
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }


    /**
     * Combines the UTF-16 char values of str in order (31 * sum + c). An empty string gives 0. A
     * null str throws NullPointerException.
     */
    public static int getAsciiSum(String str) {
        int[] ascii = new int[str.length()];
        int sum = 0;
        for (int i = 0; i < ascii.length; i++) {
            ascii[i] = (int) str.charAt(i);
            // The sum wraps on int overflow, so longer JIDs give arbitrary and possibly negative
            // values.
            sum = 31 * sum + ascii[i];
        }
        return sum;
    }

}
