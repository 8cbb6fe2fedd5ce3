/*
 * Builds and posts system notifications for new moments, projects, health tips and view-count
 * updates through one shared instance obtained from getInstance. Each show method first stores the
 * item ID in storyID and refreshes notificationManager, then hands off to sendNotification or
 * sendViewsCountNotification, which read both fields; calling a send method directly reuses
 * whatever ID the last show call stored. sendNotification puts a letter avatar on the
 * notification, then on the main thread asks Glide for the sender's image and posts the
 * notification from whichever Glide callback fires, waking the screen for non-silent ones.
 * Notification IDs come from getAsciiSum, so the same channel or user string always maps to the
 * same slot and a new notification replaces the previous one.
 */
package com.alranix.citizenchat.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.alranix.citizenchat.activities.MomentDetailsActivity;
import com.alranix.citizenchat.activities.NavigationActivity;
import com.alranix.citizenchat.activities.ProjectDetailsActivity;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Timer;
import java.util.TimerTask;

public class NewMomentNotification {

    private final Context mApplicationContext;
    private final PrefManager prefManager;
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static NewMomentNotification instance;
    /**
     * Runs the delayed ringtone; sendNotification assigns a fresh Timer before each schedule.
     */
    private Timer timer = new Timer();
    /**
     * Milliseconds between building a notification and playing its tone.
     */
    private final long DELAY = 400;
    /**
     * Handed to Glide as the error placeholder; it is public so callers can set it, and it stays
     * null until they do.
     */
    public Drawable errorDrawable;
    /**
     * Item ID copied into the notification intent as the storyID extra; each show method sets it
     * just before sending, so it is shared state between calls.
     */
    private String storyID;

    /**
     * Looks up the chat for channelID only to pick up its ringtone path; a missing chat is allowed
     * and gives a null path. fromId goes to sendNotification as the image source for Glide, and
     * the notification is silent, so that ringtone path is not played.
     */
    public void showNewMoment(Context context, String fromId, String storyID,String channelID, String senderName, String momentDesc)
    {
        this.storyID = storyID;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Chat chat = ChatModel.get(context).getFriendName(channelID);
        boolean isMuted = false;
        if (chat != null)
        {
            isMuted = chat.getIsMuted() == 1;
        }
        String title = senderName;
        String message = momentDesc;
        sendNotification(context, title, message, fromId, channelID, true, chat != null ? chat.getRingTonePath() : null,false,false);
    }


    /**
     * The three views-count variants differ only in their flags: projects open
     * ProjectDetailsActivity, moments and health items open MomentDetailsActivity, and the health
     * variant adds the isFromHealth extra.
     */
    public void showMomentViewsCount(Context context, String storyID, String message)
    {
        this.storyID = storyID;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        sendViewsCountNotification(context,  message, false,false);
    }

    public void showProjectViewsCount(Context context, String storyID, String message)
    {
        this.storyID = storyID;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        sendViewsCountNotification(context,  message, true,false);
    }

    public void showHealthViewsCount(Context context, String storyID, String message)
    {
        this.storyID = storyID;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        sendViewsCountNotification(context,  message, false,true);
    }


    /**
     * Same flow as showNewMoment, except that tipID fills storyID and the intent carries
     * isFromHealth set to true.
     */
    public void showNewHealthTip(Context context, String fromId, String tipID,String channelID, String senderName, String momentDesc)
    {
        this.storyID = tipID;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Chat chat = ChatModel.get(context).getFriendName(channelID);
        boolean isMuted = false;
        if (chat != null)
        {
            isMuted = chat.getIsMuted() == 1;
        }
        String title = senderName;
        String message = momentDesc;
        sendNotification(context, title, message, fromId, channelID, true, chat != null ? chat.getRingTonePath() : null,false, true);

    }

    /**
     * Unlike the moment and health-tip paths, posts nothing when no chat matches channelID,
     * because the send call sits inside the null check.
     */
    public void showNewProject(Context context, String fromId, String storyID,String channelID, String senderName, String momentDesc)
    {
        this.storyID = storyID;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Chat chat = ChatModel.get(context).getFriendName(channelID);
        boolean isMuted = false;
        if (chat != null)
        {
            isMuted = chat.getIsMuted() == 1;
            String title = senderName;
            String message = momentDesc;
            sendNotification(context, title, message, fromId, channelID, true, chat.getRingTonePath(),true,false);

        }
    }


    /**
     * Replaced on each show call and read later by the Glide callbacks and by removeNotification;
     * the constructor sets its first value.
     */
    NotificationManager notificationManager;
    /**
     * Builds the notification synchronously but posts it later from a Glide callback on the main
     * looper, so it appears only after the image load succeeds or fails (10 s timeout). Any tone
     * is played separately by a Timer 400 ms after this call.
     */
    public void sendNotification(Context mApplicationContext, String title, String message, String imageUrl,
                                 String channelID, boolean isSilentNotification, String notificationSound,boolean isProject, boolean isFromHealth)
    {
        // The same channel always gives the same ID, e.g. "ab" gives 195, so repeated
        // notifications for one channel replace each other.
        int notificationID = getAsciiSum(channelID);
        Intent notificationIntent;
        if (isProject)
        {
            notificationIntent = new Intent(MyApplication.getContext(), ProjectDetailsActivity.class);
        }
        else
        {
            notificationIntent = new Intent(MyApplication.getContext(), NavigationActivity.class);
        }

        // Reads the storyID field rather than a parameter, so the preceding show call must have
        // set it.
        notificationIntent.putExtra("storyID",storyID);
        if (isFromHealth)
            notificationIntent.putExtra("isFromHealth", isFromHealth);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Puts the parent activities declared for ChatActivity underneath the target activity, so
        // Back from the opened screen returns through them.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mApplicationContext);
        stackBuilder.addParentStack(ChatActivity.class);
        stackBuilder.addNextIntent(notificationIntent);
            // The request code equals the notification ID; with FLAG_UPDATE_CURRENT, a later
            // notification for the same channel overwrites the extras of the earlier pending
            // intent, and FLAG_ONE_SHOT lets it fire once.
            PendingIntent notificationPendingIntent = stackBuilder.getPendingIntent(notificationID, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        final NotificationCompat.Builder notificationBuilder;
            // Every show method in this class passes true here, so they all use the quiet channel
            // and no tone is chosen.
            if (isSilentNotification)
            {
                notificationBuilder=new NotificationCompat.Builder(mApplicationContext, "chat_open_notifications_channel");
            }
            else
            {
                notificationBuilder= new NotificationCompat.Builder(mApplicationContext, "custom_notification-group_sound_channel");
            }

            String alertTone = null;

            if (!isSilentNotification)
            {
                // A chat-specific tone wins; a null or empty path falls back to the bundled raw
                // notification sound.
                if (notificationSound != null && !notificationSound.isEmpty())
                {
                    alertTone = notificationSound;
                }
                else
                {
                    alertTone = "android.resource://" + mApplicationContext.getPackageName() + "/" + R.raw.notification;
                }
            }
            // Sound is cleared on the builder because the tone, if any, is played by the Timer
            // below.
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
                // The letter avatar from the title is set first, so the notification still has a
                // large icon if the Glide load fails.
                Drawable d = TextDrawableUtil.generateDrawable(mApplicationContext, title);
                Bitmap bitmap = drawableToBitmap(d);
                notificationBuilder.setLargeIcon(bitmap);
                GlideApp.with(mApplicationContext)
                        .asBitmap()
                        .load(imageUrl)
                        .circleCrop()
                        .timeout(10000)
                        .error(errorDrawable).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        notificationBuilder.setLargeIcon(resource);
                        notificationManager.notify(notificationID, notificationBuilder.build());
                        if (!isSilentNotification)
                            wakeScreen();
                    }

                    // Failure also posts, keeping the letter avatar as the large icon, so a failed
                    // image load still shows the notification.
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

        // Tone playback runs on the Timer thread after DELAY and does not wait for Glide to post
        // the notification.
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
     * Posts immediately with a fixed title and the bundled avatar, with no image fetch. The ID
     * comes from the current user's ID, so each new views-count notification replaces the last
     * one, whatever the story.
     */
    public void sendViewsCountNotification(Context mApplicationContext, String message,boolean isProject, boolean isFromHealth)
    {
        int notificationID = getAsciiSum(prefManager.getUserid());
        Intent notificationIntent;
        if (isProject)
        {
            notificationIntent = new Intent(MyApplication.getContext(), ProjectDetailsActivity.class);
        }
        else
        {
            notificationIntent = new Intent(MyApplication.getContext(), MomentDetailsActivity.class);
        }
        notificationIntent.putExtra("storyID",storyID);
        if (isFromHealth)
            notificationIntent.putExtra("isFromHealth", isFromHealth);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mApplicationContext);
        stackBuilder.addParentStack(ChatActivity.class);
        stackBuilder.addNextIntent(notificationIntent);
        PendingIntent notificationPendingIntent = stackBuilder.getPendingIntent(notificationID, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mApplicationContext, "chat_open_notifications_channel");

            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("CitizenChat")
                        .setContentText(message)
                        .setAutoCancel(true)
                    .setLargeIcon(BitmapFactory.decodeResource(mApplicationContext.getResources(), R.drawable.avatar))
                        .setCategory(Notification.CATEGORY_MESSAGE)
                        .setGroup("chats_group")
                        .setSound(null)
                        .setContentIntent(notificationPendingIntent);
            notificationManager.notify(notificationID,notificationBuilder.build());

    }

    /**
     * Returns a BitmapDrawable's own bitmap as is; any other drawable is drawn into a new
     * ARGB_8888 bitmap at its intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        // Drawables without an intrinsic size report -1 (a ColorDrawable, for example), so 96 px
        // is used for that side.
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
     * Uses this device's density, e.g. 24 dp at density 2.0 gives 48 px.
     */
    public float dpToPx(float dp) {
        float density = mApplicationContext.getResources().getDisplayMetrics().density;
        return dp * density;
    }

    /**
     * Turns the screen on briefly, and only when it is off; the wake lock has a 1000 ms timeout,
     * so it releases itself without an explicit release call.
     */
    public void wakeScreen()
    {
        LoggerHelper.e("Wake Screen", "Called");
        PowerManager pm = (PowerManager) MyApplication.getContext().getSystemService(Context.POWER_SERVICE);
        // isInteractive exists from API 20; older devices fall back to isScreenOn.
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
     * Uses the same ASCII sum as sendNotification, so passing the channelID used there cancels
     * that notification.
     */
    public void removeNotification(String channelID)
    {
        int notificationID = getAsciiSum(channelID);
        notificationManager.cancel(notificationID);
    }


    /**
     * Captures the context, preferences and notification service once; the show methods later
     * replace notificationManager using their own context.
     */
    private NewMomentNotification()
    {
        mApplicationContext = MyApplication.getContext();
        prefManager = PrefManager.getInstance();
        notificationManager = (NotificationManager) mApplicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized NewMomentNotification getInstance() {
        if (instance == null) {
            instance = new NewMomentNotification();
        }
        return instance;
    }

    /**
     * Adds up the UTF-16 values of all characters, e.g. "ab" gives 97 + 98 = 195; an empty string
     * gives 0, and null throws NullPointerException at length().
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
