/*
 * Keeps the app awake for a bounded time while an XMPP connection checks for new messages.
 * onCreate registers with the default EventBus, goes foreground on Android O and later, and
 * acquires a Wi-Fi lock and a partial wake lock, both held until onDestroy releases them. Each
 * start command arms a timed stopSelf and, if needed, starts a thread that calls
 * RoosterConnectionService.INSTANCE.connect(). A ping, no-network or close event can end the
 * service sooner.
 */
package com.alranix.citizenchat.xmpp;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.events.CloseForegroundServiceEvent;
import com.alranix.citizenchat.events.NoNetworkEventListener;
import com.alranix.citizenchat.events.PingServerEvent;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SmackForegroundService extends Service {
    private static final String TAG = "SmackForegroundService";
    private Thread mThread;
    /**
     * Stays true from the first start until onDestroy calls stop(), so repeated start commands do
     * not rearm the timer.
     */
    private boolean mActive;
    private PowerManager.WakeLock wakeLock;
    private WifiManager wm;
    private WifiManager.WifiLock wifiLock;
    EventBus eventBus;
    Handler handler=null;
    Runnable runnable=null;

    /**
     * Milliseconds before the service stops itself; 45*1000 is 45 seconds unless a start intent
     * overrides it.
     */
    long serviceRunningTime=45*1000;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        eventBus = EventBus.getDefault();
        eventBus.register(this);
        // Below Android O no notification is shown and the service is not put in the foreground.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LoggerHelper.e(TAG, "SHOWING NOTIFICATION");
            startForeground(1, new NotificationCompat.Builder(this, "foreground_notification_new_messages")
                    .setSmallIcon(R.mipmap.ic_launcher).setContentTitle("CitizenChat").setContentText("Checking new messages..")
                    .setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true).setVibrate(new long[]{0}).
                    setOngoing(true).build());
        }

        wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "MyWifiLock");
        wifiLock.acquire();
        PowerManager powerManager = (PowerManager) getApplicationContext().  getSystemService(POWER_SERVICE);
        String LOCK_TAG;
        // The other tag is used only on API 23 with manufacturer exactly "Huawei", and the match
        // is case-sensitive.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.M&&Build.MANUFACTURER.equals("Huawei")) {
            LOCK_TAG = "LocationManagerService";
        }else
        {
            LOCK_TAG = "myapp:wakelocktag";
        }
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, LOCK_TAG);
       wakeLock.acquire();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The extra is read as an int with 45000 as the default, so an extra of 30000 stops the
        // service after 30 seconds.
        if(intent.hasExtra("serviceRunningTime")){
            serviceRunningTime= new Long(intent.getIntExtra("serviceRunningTime",45*1000));
        }
        start();
        return Service.START_NOT_STICKY;
    }

    public void start() {
        if (!mActive) {
            mActive = true;
            // A Handler made this way uses the calling thread's looper, which from onStartCommand
            // is the main thread.
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    stopSelf();
                }
            };

            handler.postDelayed(runnable, serviceRunningTime);
            // A connect thread is made only if none exists or the last one has finished, so this
            // service never runs two at once.
            if (mThread == null || !mThread.isAlive()) {
                mThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        LoggerHelper.e(TAG, "CONNECTING TO SERVICE");
                        RoosterConnectionService.INSTANCE.connect();
                    }
                });
                mThread.start();
            }
        }
    }

    public void stop() {
        mActive = false;
    }
    @Subscribe
    public void onEvent(CloseForegroundServiceEvent event) {
        LoggerHelper.e(TAG, "CloseForegroundServiceEvent: So Stopping service");
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        // The close event is acted on only while the process is foreground or visible. Otherwise
        // it is ignored and the timer still ends the service.
        if(myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                ||myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
        ) {
            // Removing the pending runnable keeps the timed stopSelf from firing later.
            if(handler!=null){
                handler.removeCallbacks(runnable);
            }
            stopSelf();
        }
    }
    @Subscribe
    public void onEvent(PingServerEvent event) {
        LoggerHelper.e(TAG, "Pinged to Server So Stopping service");
        // Unlike the close event, this stops the service whatever the process importance.
        if(handler!=null){
            handler.removeCallbacks(runnable);
        }
        stopSelf();

    }
    @Subscribe
    public void onEvent(NoNetworkEventListener event) {
        LoggerHelper.e(TAG, "No network.. So Stopping service");
        if(handler!=null){
            handler.removeCallbacks(runnable);
        }
        stopSelf();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        LoggerHelper.e(TAG, "onDestroy");
        stop();
        eventBus.unregister(this);
        // Each lock is released only if it is still held, so a second release is skipped.
        if(wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if(wifiLock!= null && wifiLock.isHeld()) {
            wifiLock.release();
        }
        LoggerHelper.e(TAG, "Wakelock released");
    }
}
