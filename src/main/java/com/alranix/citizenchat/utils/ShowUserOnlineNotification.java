/*
 * Builds and posts per-contact chat notifications: an "is online now" alert looked up from the
 * contact's chat record, and a plain new-user alert. A single shared instance holds the
 * NotificationManager. Every notification ID comes from getAsciiSum of the friend JID, so
 * removeNotification can cancel by that same JID. Each builder is filled on the calling thread,
 * then posted to the main looper, where an initials bitmap is set as a fallback large icon and
 * Glide loads the profile picture. The notification is posted only in Glide's success or failure
 * callback, and sound is kept off the notification and played by a Timer instead.
 */
package com.alranix.citizenchat.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.NavigationActivity;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Timer;
import java.util.TimerTask;

public class ShowUserOnlineNotification {
    private static ShowUserOnlineNotification instance;
    /**
     * The Timer created here is never scheduled; sendNotification swaps in a new Timer for each
     * call that has a ringtone.
     */
    private Timer timer = new Timer();
    /**
     * Milliseconds between handing icon work to the main thread and playing the ringtone on the
     * timer thread.
     */
    private final long DELAY = 400;

    public Drawable errorDrawable;
    private final PrefManager prefManager;
    private final Context mApplicationContext;
    /**
     * Set from the application context in the constructor and overwritten by
     * showUserOnlineNotification from its argument; the Glide callbacks and removeNotification use
     * whichever value was set last.
     */
    NotificationManager notificationManager;
    private ShowUserOnlineNotification() {
        mApplicationContext = MyApplication.getContext();
        prefManager = PrefManager.getInstance();
        notificationManager =
                (NotificationManager)
                        mApplicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Lazily creates the single instance; synchronized so that two threads arriving first cannot
     * each build one.
     */
    public static synchronized ShowUserOnlineNotification getInstance() {
        if (instance == null) {
            instance = new ShowUserOnlineNotification();
        }
        return instance;
    }

    public void showUserOnlineNotification(final Context mApplicationContext,   final String friendJid) {
        notificationManager = (NotificationManager)mApplicationContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Does nothing when no chat record matches the JID. A chat whose getIsMuted equals 1 is
        // sent silently, and any other value gets sound and a screen wake.
        Chat chat = ChatModel.get(mApplicationContext).getFriendName(friendJid);
        if (chat != null) {
            boolean isMuted = chat.getIsMuted() == 1;
            sendNotification(mApplicationContext, chat.getName(), mApplicationContext.getString(R.string.is_online_now), chat.getProfileThumbnail(),friendJid,isMuted,chat.getRingTonePath());
        }

    }

    public void sendNotification(final Context mApplicationContext, final String title, String message,   final String profilePic, final String friendJid,  final boolean isSilentNotification, String ringtone) {
        // The JID-derived ID serves as both the PendingIntent request code and the notification
        // ID, giving one notification and one distinct PendingIntent per contact; a repeat call
        // for the same JID replaces the earlier notification.
        final int notificationID = getAsciiSum(friendJid);
        Intent intent = new Intent(MyApplication.getContext(), ChatActivity.class);
        intent.putExtra("isGroupChat", false);
        intent.putExtra("userName",  title);
        intent.putExtra("profilepic", profilePic);
        intent.putExtra("friendJID", friendJid);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // ChatActivity's parent stack is placed under the chat intent, so Back from the opened
        // chat leads to its declared parent instead of leaving the app.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mApplicationContext);
        stackBuilder.addParentStack(ChatActivity.class);
        stackBuilder.addNextIntent(intent);
        final PendingIntent pendingIntent = stackBuilder.getPendingIntent(notificationID, PendingIntent.FLAG_ONE_SHOT);
        final NotificationCompat.Builder notificationBuilder;

        if(isSilentNotification){
            notificationBuilder = new NotificationCompat.Builder(mApplicationContext, "chat_open_notifications_channel");
        }
        else {
            notificationBuilder = new NotificationCompat.Builder(mApplicationContext, "custom_notification-group_sound_channel");
        }
        // An unmuted chat with no saved ringtone falls back to the bundled chat_notification raw
        // resource as an android.resource URI. A muted chat clears any ringtone, so no sound is
        // scheduled below.
        if(!isSilentNotification) {
            if(ringtone==null || ringtone.isEmpty()) {
                ringtone = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mApplicationContext.getPackageName() + "/" + R.raw.chat_notification;
            }
        }
        else{
            ringtone = null;
        }

        // setSound(null) keeps the notification itself silent, so audio comes only from the Timer
        // task below; auto-cancel removes the notification once it is tapped.
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setGroup("chats_group")
                .setSound(null)
                .setContentIntent(pendingIntent);

        // Glide's into(Target) must run on the main thread, so icon work is posted there; notify
        // therefore happens asynchronously, after this method has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {


                // The initials bitmap is set first so that a failed or timed-out (5000 ms) load
                // still posts with a usable large icon.
                Drawable drawable = TextDrawableUtil.generateDrawable(mApplicationContext, title);
                Bitmap largeIcon = drawableToBitmap(drawable);
                notificationBuilder.setLargeIcon(largeIcon);
                GlideApp.with(mApplicationContext)
                        .asBitmap()
                        .load(profilePic)
                        .circleCrop()
                        .timeout(5000)
                        .error(drawable)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource,
                                                        @Nullable Transition<? super Bitmap> transition) {

                                // Replaces the initials icon with the circle-cropped profile
                                // picture before building.
                                notificationBuilder.setLargeIcon(resource);
                                notificationManager.notify(notificationID, notificationBuilder.build());
                                if(!isSilentNotification) {

                                    wakeScreen();
                                }
                            }


                            @Override
                            public void onLoadFailed(@Nullable Drawable placeholder) {
                                super.onLoadFailed(placeholder);

                                // The builder still carries the initials bitmap set earlier, so
                                // this path posts the same notification without the photo.
                                notificationManager.notify(notificationID, notificationBuilder.build());
                                if(!isSilentNotification) {
                                    wakeScreen();
                                }
                            }

                        });
            }
        });

        // The notification itself is silent; the sound is played separately after a short delay
        if(ringtone!=null ){
            // The ringtone plays on the Timer's background thread DELAY ms later, whether or not
            // Glide has posted the notification yet.
            timer = new Timer();
            // Copied into a final local because the anonymous TimerTask can only capture
            // effectively final variables, and ringtone is reassigned above.
            final String finalRingtone = ringtone;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Uri notification = Uri.parse(finalRingtone);
                    Ringtone r = RingtoneManager.getRingtone(mApplicationContext, notification);
                    r.play();
                }
            },DELAY);
        }
    }

    /**
     * A BitmapDrawable's own bitmap is returned as is; any other drawable is drawn onto a new
     * ARGB_8888 bitmap at its intrinsic size. A non-positive intrinsic dimension, such as the -1
     * reported by drawables without a fixed size, becomes 96 px, so a -1 by -1 drawable yields a
     * 96 by 96 bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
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
    }
    /**
     * Scales by the display density of the stored application context; for example, 20 dp at
     * density 2.0 gives 40 px.
     */
    public float dpToPx(float dp) {
        return dp * mApplicationContext.getResources().getDisplayMetrics().density;
    }

    /**
     * Only wakes a screen that is off, checking isInteractive from API 20 and isScreenOn before
     * that. The dim wake lock with ACQUIRE_CAUSES_WAKEUP turns the screen on and is released
     * automatically after its 1000 ms timeout, so no release call is needed.
     */
    public void wakeScreen() {
        LoggerHelper.e("Wake Screen", "Called");
        PowerManager powerManager = (PowerManager) MyApplication.getContext().getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn;
        if (Build.VERSION.SDK_INT >= 20) {
            isScreenOn = powerManager.isInteractive();
        } else {
            isScreenOn = powerManager.isScreenOn();
        }

        if (!isScreenOn) {
            PowerManager.WakeLock wl = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "citizenchat:notificationLock");
            wl.acquire(1000);
        }
    }

    /**
     * Cancels under the same getAsciiSum ID that both posting methods use, so passing a JID
     * removes whichever notification was shown for it.
     */
    public void removeNotification(String friendJid){
        final int NOTIFICATION_ID = getAsciiSum(friendJid);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    // Notification ID derived from the sum of the JID's character codes
    public static synchronized int getAsciiSum(String str){
        // For example, "ab" gives 97 + 98 = 195, an empty string gives 0, and a null argument
        // throws on length(); the array only holds each code while it is added.
        int asciiSum = 0;
        int []ascii = new int[str.length()];
        for(int i = 0 ; i < ascii.length ; i++){
            ascii[i] = ((int)str.charAt(i));
            asciiSum = asciiSum + ascii[i];
        }
        return asciiSum;
    }

    /**
     * Uses the same asynchronous icon loading as sendNotification, but a tap opens
     * NavigationActivity with isOpenChatTab set, the channel is always chat_open, and there is no
     * ringtone or screen wake. It shares the JID-derived ID, so it replaces any online
     * notification for the same friend.
     */
    public void showNewUserNotification(final Context mApplicationContext, final String title, String message,   final String profilePic, final String friendJid) {
        final int notificationID = getAsciiSum(friendJid);
        Intent intent = new Intent(mApplicationContext.getApplicationContext(), NavigationActivity.class);
        intent.putExtra("isOpenChatTab", true);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mApplicationContext);
        stackBuilder.addParentStack(ChatActivity.class);
        stackBuilder.addNextIntent(intent);
        final PendingIntent pendingIntent = stackBuilder.getPendingIntent(notificationID, PendingIntent.FLAG_ONE_SHOT);
        final NotificationCompat.Builder notificationBuilder;

        notificationBuilder = new NotificationCompat.Builder(mApplicationContext, "chat_open_notifications_channel");
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setGroup("chats_group")
                .setSound(null)
                .setContentIntent(pendingIntent);

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {


                Drawable drawable = TextDrawableUtil.generateDrawable(mApplicationContext, title);
                Bitmap largeIcon = drawableToBitmap(drawable);
                notificationBuilder.setLargeIcon(largeIcon);
                GlideApp.with(mApplicationContext)
                        .asBitmap()
                        .load(profilePic)
                        .circleCrop()
                        .timeout(5000)
                        .error(drawable)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource,
                                                        @Nullable Transition<? super Bitmap> transition) {

                                notificationBuilder.setLargeIcon(resource);
                                notificationManager.notify(notificationID, notificationBuilder.build());


                            }


                            @Override
                            public void onLoadFailed(@Nullable Drawable placeholder) {
                                super.onLoadFailed(placeholder);
                                notificationManager.notify(notificationID, notificationBuilder.build());
                            }

                        });
            }
        });

    }
}
