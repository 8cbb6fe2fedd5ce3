/*
 * Posts a notification for a profile action that opens ProfileVisitorsActivity with a user ID and
 * an isFromProfileLike flag. showProfileAction passes storyID as the channel ID, so that one
 * string sets both the notification ID (through getAsciiSum) and the userID extra, and it passes
 * fromId as the image source. sendNotification sets a letter avatar, then on the main thread loads
 * the image with Glide and posts the notification from whichever callback fires.
 * removeNotification cancels by the same ID, and one instance is shared through getInstance.
 */
package com.alranix.citizenchat.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.ProfileVisitorsActivity;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Timer;
import java.util.TimerTask;

public class ProfileActionsNotification {

    private final Context mApplicationContext;
    private final PrefManager prefManager;
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static ProfileActionsNotification instance;
    /**
     * Runs the delayed ringtone; replaced by a fresh Timer before each schedule.
     */
    private Timer timer = new Timer();
    /**
     * Milliseconds between building a notification and playing its tone.
     */
    private final long DELAY = 400;
    /**
     * Glide error placeholder; public so callers can set it, null until they do.
     */
    public Drawable errorDrawable;
    boolean isFromHealth;

    /**
     * Always silent with no custom sound, so this path never schedules a tone.
     */
    public void showProfileAction(Context context, String fromId, String storyID, String senderName, String momentDesc, boolean isFromProfileLike)
    {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String title = senderName;
        String message = momentDesc;
        sendNotification(context, title, message, fromId, storyID, true, null,isFromProfileLike);
    }

    /**
     * Refreshed by showProfileAction and read later by the Glide callbacks and by
     * removeNotification.
     */
    NotificationManager notificationManager;
    /**
     * Posting waits for Glide: on success the circle-cropped image becomes the large icon, on
     * failure the letter avatar stays; the load times out after 5 s.
     */
    public void sendNotification(Context mApplicationContext, String title, String message, String imageUrl,
                                 String channelID, boolean isSilentNotification, String notificationSound, boolean isFromProfileLike)
    {
        // The same user string always gives the same ID, e.g. "ab" gives 195, so a new action
        // notification for that user replaces the old one.
        int notificationID = getAsciiSum(channelID);
        Intent notificationIntent;

        notificationIntent = new Intent(MyApplication.getContext(), ProfileVisitorsActivity.class);


        // channelID doubles as the user ID handed to the opened screen.
        notificationIntent.putExtra("userID",channelID);
        notificationIntent.putExtra("isFromProfileLike",isFromProfileLike);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mApplicationContext);
        stackBuilder.addParentStack(ChatActivity.class);
        stackBuilder.addNextIntent(notificationIntent);
        // The request code equals the notification ID; FLAG_UPDATE_CURRENT lets a newer
        // notification overwrite the earlier extras, and FLAG_ONE_SHOT lets it fire once.
        PendingIntent notificationPendingIntent = stackBuilder.getPendingIntent(notificationID, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        final NotificationCompat.Builder notificationBuilder;
        if (isSilentNotification)
        {
            notificationBuilder=new NotificationCompat.Builder(mApplicationContext, "chat_open_notifications_channel");
        }
        else
        {
            notificationBuilder= new NotificationCompat.Builder(mApplicationContext, "custom_notification-group_sound_channel");
        }

        String alertTone = null;

        // A given tone wins; a null or empty one falls back to the bundled raw sound.
        if (!isSilentNotification)
        {
            if (notificationSound != null && !notificationSound.isEmpty())
            {
                alertTone = notificationSound;
            }
            else
            {
                alertTone = "android.resource://" + mApplicationContext.getPackageName() + "/" + R.raw.notification;
            }
        }
        // Builder sound is cleared because any tone is played by the Timer below.
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setGroup("chats_group")
                .setSound(null)
                .setContentIntent(notificationPendingIntent);

        final String finalAlertTone = alertTone;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The letter avatar goes first, so a failed load still leaves a large icon.
                Drawable d = TextDrawableUtil.generateDrawable(mApplicationContext, title);
                Bitmap bitmap = drawableToBitmap(d);
                notificationBuilder.setLargeIcon(bitmap);
                GlideApp.with(mApplicationContext)
                        .asBitmap()
                        .load(imageUrl)
                        .circleCrop()
                        .timeout(5000)
                        .error(errorDrawable).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        notificationBuilder.setLargeIcon(resource);
                        notificationManager.notify(notificationID, notificationBuilder.build());
                        if (!isSilentNotification)

                            wakeScreen();
                    }

                    // Failure still posts, so a failed image load does not suppress the
                    // notification.
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        notificationManager.notify(notificationID, notificationBuilder.build());
                        if (!isSilentNotification)
                            wakeScreen();

                    }
                });
            }
        });

        // The tone plays on the Timer thread after DELAY, independent of Glide.
        if (finalAlertTone != null)
        {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Ringtone r = RingtoneManager.getRingtone(mApplicationContext, Uri.parse(finalAlertTone));
                    r.play();
                }
            }, DELAY);
        }

    }

    /**
     * Returns a BitmapDrawable's own bitmap; anything else is drawn into a new bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        // Drawables without an intrinsic size report -1, so 96 px is used instead.
        if (intrinsicWidth <= 0) {
            intrinsicWidth = 96;
        }
        if (intrinsicHeight <= 0) {
            intrinsicHeight = 96;
        }

        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * 24 dp at density 2.0 gives 48 px.
     */
    public float dpToPx(float dp) {
        float density = mApplicationContext.getResources().getDisplayMetrics().density;
        return dp * density;
    }

    /**
     * Wakes the screen only when it is off; the 1000 ms timeout releases the lock.
     */
    public void wakeScreen()
    {
        LoggerHelper.e("Wake Screen", "Called");
        PowerManager pm = (PowerManager) MyApplication.getContext().getSystemService(Context.POWER_SERVICE);
        boolean isScreenWake = (Build.VERSION.SDK_INT >= 20 ? pm.isInteractive() : pm.isScreenOn());
        if (!isScreenWake)
        {
            PowerManager.WakeLock wl = pm.newWakeLock(
                    PowerManager.SCREEN_DIM_WAKE_LOCK |
                            PowerManager.ACQUIRE_CAUSES_WAKEUP, "citizenchat:notificationLock");
            wl.acquire(1000);
        }
    }

    /**
     * Cancels the notification that sendNotification posted for the same channelID.
     */
    public void removeNotification(String channelID)
    {
        int notificationID = getAsciiSum(channelID);
        notificationManager.cancel(notificationID);
    }


    /**
     * Captures the context, preferences and notification service once.
     */
    private ProfileActionsNotification()
    {
        mApplicationContext = MyApplication.getContext();
        prefManager = PrefManager.getInstance();
        notificationManager = (NotificationManager) mApplicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Synchronized, so concurrent first calls share one instance.
     */
    public static synchronized ProfileActionsNotification getInstance() {
        if (instance == null) {
            instance = new ProfileActionsNotification();
        }
        return instance;
    }

    /**
     * Sums the character values, e.g. "ab" gives 195; empty gives 0, and null throws.
     */
    public static synchronized int getAsciiSum(String chars)
    {
        int[] arrayASCII = new int[chars.length()];
        int ansASCII = 0;
        // put ASCII code of individual characters to Arrays
        for (int i = 0; i < arrayASCII.length; i++)
        {
            arrayASCII[i] = chars.charAt(i);
            ansASCII += arrayASCII[i];
        }
        return  ansASCII;
    }
}
