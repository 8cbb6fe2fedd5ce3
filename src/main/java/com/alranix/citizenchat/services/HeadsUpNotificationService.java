/*
 * Shows an incoming-call heads-up notification while running as a foreground service.
 * onStartCommand reads the call bundle from the "data" extra and wraps it in three broadcast
 * PendingIntents for CallNotificationActionReceiver (accept, reject, full-screen dialog). It then
 * registers the call channel and fills two RemoteViews with the caller name from shared
 * preferences. Next it posts to the main thread, where a generated initial drawable becomes the
 * avatar and Glide loads the profile picture. Only when that load succeeds or fails is the
 * notification built and the service promoted with startForeground under ID 120; without a bundle
 * no new builder is created.
 */
package com.alranix.citizenchat.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.receivers.CallNotificationActionReceiver;
import com.alranix.citizenchat.utils.TextDrawableUtil;

import java.util.Objects;

public class HeadsUpNotificationService extends Service {

    /**
     * Built from the app_name string when the instance is created; createChannel registers this ID
     * and the builder posts to it, so both must keep reading the same field.
     */
    private String CHANNEL_ID = MyApplication.getContext().getString(R.string.app_name)+"CallChannel";
    private String CHANNEL_NAME =MyApplication.getContext().getString(R.string.app_name)+ "Call Channel";


    /**
     * Set only when a start intent carried a bundle and never reset afterwards; the Glide
     * callbacks skip building while it is null.
     */
    NotificationCompat.Builder notificationBuilder = null;
    Notification incomingCallNotification = null;
    public HeadsUpNotificationService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        // Stays null when the intent is null, as on a START_STICKY restart, or has no extras; the
        // null bundle is still put into the three action intents.
        Bundle bundle=null;

        if (intent != null && intent.getExtras() != null) {

            bundle = intent.getBundleExtra("data");

        }
        try {

            // Create intents/action

            Intent receiveIntent = new Intent(MyApplication.getContext(), CallNotificationActionReceiver.class);
            receiveIntent.putExtra("ConstantApp.CALL_RESPONSE_ACTION_KEY",
                    "ConstantApp.CALL_RECEIVE_ACTION");
            receiveIntent.putExtra("ACTION_TYPE", "RECEIVE_CALL");
            // 120 matches the ID later given to startForeground.
            receiveIntent.putExtra("NOTIFICATION_ID", 120);
            receiveIntent.putExtra("data", bundle);
            receiveIntent.setAction("RECEIVE_CALL");

            Intent cancelIntent = new Intent(MyApplication.getContext(), CallNotificationActionReceiver.class);
            cancelIntent.putExtra("ConstantApp.CALL_RESPONSE_ACTION_KEY",
                    "ConstantApp.CALL_CANCEL_ACTION");
            cancelIntent.putExtra("ACTION_TYPE", "CANCEL_CALL");
            cancelIntent.putExtra("NOTIFICATION_ID", 120);
            cancelIntent.putExtra("data", bundle);
            cancelIntent.setAction("CANCEL_CALL");


            Intent dialogIntent = new Intent(MyApplication.getContext(), CallNotificationActionReceiver.class);
            dialogIntent.putExtra("ACTION_TYPE", "DIALOG_CALL");
            dialogIntent.putExtra("NOTIFICATION_ID", 120);
            dialogIntent.putExtra("data", bundle);
            dialogIntent.setAction("DIALOG_CALL");
            // Create pending intents, data is a bundle
            PendingIntent receivePendingIntent = PendingIntent
                    .getBroadcast(MyApplication.getContext(), 1200,
                            receiveIntent,PendingIntent.FLAG_UPDATE_CURRENT);
            // Request codes 1200, 1201 and 1202 keep the three PendingIntents apart;
            // FLAG_UPDATE_CURRENT makes a repeated start replace the extras, including the bundle,
            // of the existing ones.
            PendingIntent cancelPendingIntent = PendingIntent
                    .getBroadcast(MyApplication.getContext(), 1201,
                            cancelIntent,PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent dialogPedingIntent =  PendingIntent
                    .getBroadcast(MyApplication.getContext(), 1202,
                            dialogIntent,PendingIntent.FLAG_UPDATE_CURRENT);



            // Create Notification Channel for Oreo
            createChannel();


            SharedPreferences pref = this.getSharedPreferences(
                    "MyPref", Context.MODE_PRIVATE);


          // Only a callType of exactly "videoCall" gives the Video label; a missing bundle, a
          // missing key or any other value gives Voice.
          boolean isVideoCall = bundle != null && "videoCall".equals(bundle.getString ("callType"));

          // Both layouts are filled the same way, but the builder below uses only the extended one
          // as its custom content view.
          RemoteViews notificationView = new RemoteViews ( getPackageName() , R.layout.call_notification_small);
            RemoteViews notificaitonViewExtended = new RemoteViews ( getPackageName() , R.layout.call_notification);

            if(bundle!=null) {



                // The caller name comes from the "fromuser" preference, not from the bundle, and
                // is empty when unset.
                notificationView.setTextViewText (R.id.content_title, pref.getString("fromuser",""));
                notificationView.setTextViewText (R.id.content_text, "Incoming "+( isVideoCall ? "Video" :"Voice")+" Call");
                notificationView.setOnClickPendingIntent (R.id.reject_call, cancelPendingIntent);
                notificationView.setOnClickPendingIntent (R.id.accept_call, receivePendingIntent);

                notificaitonViewExtended.setTextViewText (R.id.content_title, pref.getString("fromuser",""));
                notificaitonViewExtended.setTextViewText (R.id.content_text, "Incoming "+(isVideoCall ? "Video" :"Voice" )+" Call");
                notificaitonViewExtended.setOnClickPendingIntent (R.id.reject_call, cancelPendingIntent);
                notificaitonViewExtended.setOnClickPendingIntent (R.id.accept_call, receivePendingIntent);




                // On Android O and later the channel's sound applies, so this sound and
                // PRIORITY_MAX only affect older releases.
                Uri sound = android.provider.Settings.System.DEFAULT_RINGTONE_URI;

                // The builder holds a reference to notificaitonViewExtended, so bitmaps set on it
                // before build() in the Glide callbacks appear in the notification; the
                // full-screen intent sends the DIALOG_CALL broadcast.
                notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setCategory(Notification.CATEGORY_CALL)

                        .setAutoCancel(true)

                        .setSound (sound)

                        .setCustomContentView(notificaitonViewExtended)
                        .setStyle(new NotificationCompat.DecoratedCustomViewStyle())

                        .setFullScreenIntent(dialogPedingIntent, true);


            }


            // Glide's into() must run on the main thread; posting also defers the notification
            // until after this method has returned, and exceptions inside the Runnable escape the
            // surrounding try.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Running in main thread
                    Drawable drawable = TextDrawableUtil.generateDrawable(getApplicationContext(), pref.getString("fromuser",""));
                    notificationView.setImageViewBitmap(R.id.big_icon, drawableToBitmap(drawable));
                    notificaitonViewExtended.setImageViewBitmap(R.id.big_icon, drawableToBitmap(drawable));

                    Log.e("PROFILE_PIC", pref.getString("profilepic",""));





                    // Loads the "profilepic" preference URL as a circle-cropped bitmap with a 3000
                    // ms timeout; a failed or timed-out load ends in onLoadFailed.
                    GlideApp.with(getApplicationContext()).asBitmap().load(pref.getString("profilepic",""))
                            .circleCrop().timeout(3000)
                            .error(drawable)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    notificationView.setImageViewBitmap(R.id.big_icon, resource);
                                    notificaitonViewExtended.setImageViewBitmap(R.id.big_icon, resource);


                                    if (notificationBuilder != null) {
                                        incomingCallNotification = notificationBuilder.build();
                                    }

                                    if (incomingCallNotification != null) {
                                        startForeground(120, incomingCallNotification);
                                    }
                                }


                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    // The failure path builds the same notification with the
                                    // generated initial avatar still in place, since errorDrawable
                                    // is not applied to the views.
                                    super.onLoadFailed(errorDrawable);
                                    if (notificationBuilder != null) {
                                        incomingCallNotification = notificationBuilder.build();
                                    }

                                    if (incomingCallNotification != null) {
                                        startForeground(120, incomingCallNotification);
                                    }
                                }
                            });

                }
            });

        } catch (Exception exception) {
            // Setup failures are only printed, and the method still returns START_STICKY.
            exception.printStackTrace();
        }

        // START_STICKY lets the system restart the service with a null intent, which takes the
        // no-bundle path above.
        return START_STICKY;
    }

    /**
     * Returns the string resource as a Spannable; on API 25 and later the whole text gets the
     * given color, below that it stays uncolored.
     */
    private Spannable getActionText(int stringId, int colorId) {
        Spannable spannable = new SpannableString(MyApplication.getContext().getText(stringId));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            spannable.setSpan(new ForegroundColorSpan(MyApplication.getContext().getColor(colorId)),
                    0, spannable.length(), 0);
        }
        return spannable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A BitmapDrawable returns its own bitmap; any other drawable is drawn into a new ARGB_8888
     * bitmap at its intrinsic size, and a null drawable throws NullPointerException at
     * getIntrinsicWidth.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // For example, a drawable reporting an intrinsic size of -1 by -1 is rendered at 96 by 96.
        int width = drawable.getIntrinsicWidth();
        width = width > 0 ? width : 96; // Default width if width <= 0

        int height = drawable.getIntrinsicHeight();
        height = height > 0 ? height : 96; // Default height if height <= 0

        // Create an empty bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        // Draw the Drawable onto the bitmap
        Canvas canvas = new Canvas(bitmap);
        // Bounds default to empty, so without setBounds the drawable would draw nothing;
        // stretching them to the canvas scales it to fill the bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }


    /**
     * Registers the high-importance call channel on Android O and later. Re-registering an
     * existing ID on every start keeps that channel's current sound and importance, so changes
     * here reach only a channel not yet created.
     */
    public void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {

                Uri sound = android.provider.Settings.System.DEFAULT_RINGTONE_URI;

                NotificationChannel callNotificationChannel = new NotificationChannel(
                        CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                callNotificationChannel.setDescription("Call Notifications");
                callNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setLegacyStreamType(AudioManager.STREAM_RING)
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                        .build();

                callNotificationChannel.setSound(sound, audioAttributes);

                NotificationManager notificationManager = MyApplication.getContext().getSystemService(NotificationManager.class);
                // requireNonNull turns a missing NotificationManager into an exception that the
                // catch below prints, leaving no channel.
                Objects.requireNonNull(notificationManager)
                        .createNotificationChannel(callNotificationChannel);
            } catch (Exception exception) {
                exception.printStackTrace();
            }


        }

    }
}
