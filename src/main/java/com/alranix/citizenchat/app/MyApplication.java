/*
 * Sets up the whole process and controls the login session. onCreate applies the saved night mode,
 * starts analytics, the downloader and the event bus, and clears the session unless the OAuth
 * login flag is set. It then builds the shared video cache and ExoCreator. Login, logout and
 * XMPP-authenticated events arrive through EventBus. Login runs initializeWorker, which adds this
 * class as a process lifecycle observer, registers broadcast receivers and enqueues a daily
 * worker; logout clears the session and stops the connection, the work and the alarm. The
 * isForeground flag, set by the lifecycle callbacks, decides the presence status sent over the
 * XMPP connection.
 */
package com.alranix.citizenchat.app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alranix.citizenchat.events.CloseForegroundServiceEvent;
import com.alranix.citizenchat.events.LoginSuccessfulEvent;
import com.alranix.citizenchat.events.LogoutEvent;
import com.alranix.citizenchat.events.XMPPAuthenticatedEvent;
import com.alranix.citizenchat.helpers.NotificationHelper;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.receivers.AlarmReceiver;
import com.alranix.citizenchat.receivers.BootCompleted;
import com.alranix.citizenchat.receivers.CallNotificationActionReceiver;
import com.alranix.citizenchat.receivers.DeviceUnlockBroadcastReceiver;
import com.alranix.citizenchat.receivers.NetworkStateChangeReceiver;
import com.alranix.citizenchat.receivers.SmsReceiver;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.services.MyWorker;
import com.alranix.citizenchat.utils.CCEnums;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.CommunityMucManager;
import com.alranix.citizenchat.xmpp.RoosterConnectionListener;
import com.alranix.citizenchat.xmpp.RoosterConnectionService;
import com.alranix.citizenchat.xmpp.SmackConnectionService;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import im.ene.toro.exoplayer.Config;
import im.ene.toro.exoplayer.ExoCreator;
import im.ene.toro.exoplayer.MediaSourceBuilder;
import im.ene.toro.exoplayer.ToroExo;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyApplication extends MultiDexApplication implements LifecycleObserver, RoosterConnectionListener {

    private static final String LOGTAG = "MYAPPLICATION";
    /**
     * Set at the start of onCreate and returned by getContext; it is null until then, so static
     * helpers such as setToroConfig need onCreate to have run.
     */
    private static MyApplication mContext;
    PrefManager prefManager;
    /**
     * Written only by the ON_START and ON_STOP callbacks and read by updatePresence; it stays
     * false until the first ON_START arrives.
     */
    boolean isForeground=false;
    EventBus bus;
    private NetworkStateChangeReceiver networkStateChangeReceiver;
    private BootCompleted bootCompleted;
    private SmsReceiver smsReceiver;
    private CallNotificationActionReceiver callNotificationActionReceiver;
    private DeviceUnlockBroadcastReceiver deviceUnlockBroadcastReceiver;
    NotificationHelper notificationHelper;
    private BroadcastReceiver mReceiveMessageBroadcastReceiver;
    private FirebaseAnalytics mFirebaseAnalytics;
    public static String S3_ACCESS_KEY="";
    public static String S3_SECRET_KEY="";
    /**
     * Shared player settings built by initializeToroCache; setToroConfig swaps them and rebuilds
     * exoCreator, so the two stay paired.
     */
    public static Config toroConfig=null;
    private static ExoCreator exoCreator=null;
    private static long mediaCacheMaxBytes=2097152;
    static {
        // Runs once when the class loads, before any activity inflates layouts, so that AppCompat
        // can load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    private AlarmManager alarmManager;
    /**
     * Called from the logout-flag branch of the broadcast handler built in onCreate; it
     * unregisters the network, boot and SMS receivers held in the fields.
     */
    private void unregisterReceivers(){
        unregisterReceiver(networkStateChangeReceiver);
        unregisterReceiver(bootCompleted);
        unregisterReceiver(smsReceiver); }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so code reached from the rest of onCreate can already use
        // getContext().
        mContext = this;

        prefManager=PrefManager.getInstance();
        // Any stored value other than exactly "on" selects light mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        notificationHelper=new NotificationHelper(this);
        mFirebaseAnalytics=FirebaseAnalytics.getInstance(this);
        // Initialized once per process, with its database option turned on, before any download
        // can start.
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .build();
        PRDownloader.initialize(getApplicationContext(), config);
        bus=EventBus.getDefault();
        // Registered before the login checks so the three @Subscribe handlers receive events from
        // then on; the registration lasts for the whole process.
        bus.register(this);
        // Without the OAuth login flag, every launch clears the session and stops the connection,
        // the workers and the alarm.
        if(!prefManager.getLoggedInWithOAuth())
        {
            onLogoutUser();
        }

        // On each cold start with a logged-in user, the lifecycle observer and the receivers are
        // set up again and the daily work is enqueued again.
        if(prefManager.getUserLoggedIn()) {
            initializeWorker();
        }
        mReceiveMessageBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String intentAction = intent.getAction();
                // Only the logout flag action is handled; any other action falls through with no
                // effect.
                switch (intentAction) {
                    case "com.alranix.citizenchat.logout_flag":
                    {
                        unregisterReceivers();
                        break;
                    }
                }
            }
        };
        initializeToroCache();

        // Turned on in code at every start, which takes precedence over any manifest setting.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        prefManager.increaseAppOpenCount();
        // Runs last, after the cache setup, and empties the external Movies folder on every
        // launch.
        deleteTempData();
    }



    /**
     * Depends on getContext() being non-null; it replaces both static fields, so players created
     * afterwards use the new config.
     */
    public static void setToroConfig(Config toroConfig) {
        MyApplication.toroConfig = toroConfig;
        exoCreator=ToroExo.with(MyApplication.getContext()).getCreator(MyApplication.toroConfig);

    }

    public static Config getToroConfig() {
        return toroConfig;
    }


    /**
     * Deletes the app's external Movies directory together with its contents. getExternalFilesDir
     * returns null when shared storage is unavailable, which the check covers, and an IOException
     * is only logged.
     */
    public void deleteTempData()
    {
        File tempDirectory=getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if(tempDirectory!=null && tempDirectory.exists())
        {
            try {
                FileUtils.deleteDirectory(tempDirectory);
            } catch (IOException e) {
                Log.e("FILE_DELTE","ERROR");
                e.printStackTrace();
            }
        }
    }

    public void initializeToroCache()
    {
        // The cache lives in "media_cache" under the app cache directory. It evicts least recently
        // used content once it grows past mediaCacheMaxBytes.
        SimpleCache cache=new SimpleCache(new File(getCacheDir().getAbsolutePath()+ "/media_cache"),new LeastRecentlyUsedCacheEvictor(mediaCacheMaxBytes));
        DefaultLoadControl.Builder builder=new DefaultLoadControl.Builder();
        // Minimum and maximum buffer are both 50000 ms, so the player keeps buffering until 50 s
        // of media is loaded; playback starts once 2500 ms is buffered, or 5000 ms after a
        // rebuffer.
        builder.setBufferDurationsMs(50000,50000,2500,5000);
        DefaultLoadControl defaultLoadControl = builder.createDefaultLoadControl();
        // Players made from this config read and write media through the cache above and use the
        // buffer limits just set.
        toroConfig=new Config.Builder().setMediaSourceBuilder(MediaSourceBuilder.DEFAULT).setCache(cache).setLoadControl(defaultLoadControl).build();
        exoCreator=ToroExo.with(this).getCreator(MyApplication.toroConfig);
    }

    public static void setS3Credentials(String accessKey,String secretKey)
    {
    }

    /**
     * Subscribing to the Event LoginSuccessfulEvent on a successful login to initialise the worker and listeners
     *
     *
     * **/
    @Subscribe
    public void onEvent(LoginSuccessfulEvent loginSuccessfulEvent)
    {
        LoggerHelper.e("LoginSuccessfulEvent","Login Successful");
        // Every login event repeats the full setup, so the periodic work is enqueued again with
        // REPLACE each time.
        initializeWorker();
    }

    /**
     * Subscribing to the Event LogoutEvent on user logout
     *
     * **/
    @Subscribe
    public void onEvent(LogoutEvent logoutEvent)
    {
        LoggerHelper.e("LOGOUT","Logout Successful");
        onLogoutUser();
    }

    /**
    *Subscribing to the Event XMPPAuthenticatedEvent when sucessfully connected to XMPP
    * ***/
    @Subscribe
    public void onEvent(XMPPAuthenticatedEvent xmppAuthenticatedEvent)
    {
        // A new task is started for each authenticated event, which keeps the presence and group
        // network calls off the thread that posted the event.
        new LoadRoster().execute();
    }

    /***Class asynchronously updates presence, group listeners and pending messages after connecting**/
    public class LoadRoster extends AsyncTask<Void,Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Presence is sent first, then the online status, group listeners and pending-message
            // resends run; the CloseForegroundServiceEvent is posted only after all of these have
            // returned.
            updatePresence();
            ChatRoomService.getOnlineStatus();
            ChatRoomService.addListenersToGroups();
            ChatRoomService.resendPendingMessages(true);
            EventBus.getDefault().post(new CloseForegroundServiceEvent());
            return null;
        }
    }

    public void updatePresence()
    {
        // Uses the flag as last set by the lifecycle callbacks; before the first ON_START it is
        // false, so OFFLINE is sent.
        if(isForeground) {
            RoosterConnectionService.INSTANCE.setUserStatus(CCEnums.UserStatusEnum.ONLINE);
        }
        else
        {
            RoosterConnectionService.INSTANCE.setUserStatus(CCEnums.UserStatusEnum.OFFLINE);
        }
    }

    public void initializeWorker()
    {
        // Without this observer the ON_START and ON_STOP methods below would never run, and
        // isForeground would stay false.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        registerToBroadcastListeners();
        startWorker();
        // Clears any alarm aimed at AlarmReceiver, so none stays scheduled once this setup has
        // run.
        cancleAlarm();
    }

    public static String getS3AccessKey()
    {
        return S3_ACCESS_KEY;
    }
    public static String getS3SecretKey()
    {
        return S3_SECRET_KEY;
    }
    /**
             * Existing instance of the CitizenChat Application
             */
    public static MyApplication getContext() {
        return mContext;
    }


    public void onLogoutUser()
    {
        // Falls back to fetching PrefManager when the field is still null, then clears the session
        // before tearing down the connection, the work and the alarm.
        if(prefManager!=null) {
            prefManager.clearSession();
        }
        else
        {
            prefManager=PrefManager.getInstance();
            prefManager.clearSession();
        }
        stopXMPPConnectionService();
        stopWorkers();
        cancleAlarm();


    }

    private void stopWorkers()
    {
        WorkManager mWorkManager = WorkManager.getInstance(this);
        mWorkManager.cancelUniqueWork(GlobalValues.WORKER_TAG);
        mWorkManager.cancelAllWork();
    }

    public void stopXMPPConnectionService()
    {
        // The disconnect runs in both branches; the service is stopped only when Utilities reports
        // it running.
        if(Utilities.isServiceRunning(SmackConnectionService.class,getApplicationContext())) {
            RoosterConnectionService.INSTANCE.disconnect();
            stopService(new Intent(this, SmackConnectionService.class));
        }
        else
        {
            RoosterConnectionService.INSTANCE.disconnect();
        }
    }
    private void registerToBroadcastListeners()
    {
            // Each call builds new receiver objects and overwrites the fields that
            // unregisterReceivers later reads.
            networkStateChangeReceiver = new NetworkStateChangeReceiver();
            bootCompleted = new BootCompleted();
            smsReceiver=new SmsReceiver();
            callNotificationActionReceiver=new CallNotificationActionReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkStateChangeReceiver, intentFilter);

            IntentFilter intentFilter1 = new IntentFilter();
            intentFilter1.addAction(Intent.ACTION_BOOT_COMPLETED);
            registerReceiver(bootCompleted, intentFilter1);

            IntentFilter intentFilter2 = new IntentFilter();
            // These are plain action strings, so this receiver matches only intents sent with
            // exactly these names.
            intentFilter2.addAction("RECEIVE_CALL");
            intentFilter2.addAction("CANCEL_CALL");
            registerReceiver(callNotificationActionReceiver,intentFilter2);
    }

    private void startWorker()
    {


        Configuration configuration = new Configuration.Builder().setMinimumLoggingLevel(android.util.Log.INFO).build();

        // WorkManager.initialize is reached only if getInstance returns null; otherwise the
        // configuration built above is not applied.
        if(WorkManager.getInstance(this)==null)
        {
            WorkManager.initialize(this, configuration);
        }

        WorkManager mWorkManager = WorkManager.getInstance(this);
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(MyWorker.class,1, TimeUnit.DAYS).build();
        // REPLACE cancels any work already queued under WORKER_TAG, so only one periodic request,
        // with a one-day interval, exists under that name.
        mWorkManager.enqueueUniquePeriodicWork(GlobalValues.WORKER_TAG, ExistingPeriodicWorkPolicy.REPLACE,request);
        LoggerHelper.e("Application","WORKER STARTED");
    }

    private void createAlarmManager()
    {

        LoggerHelper.e("Application","createAlarmManager");
        long repeatInterval = 120 * 60 * 1000; // 120 mins
        long triggerTime = System.currentTimeMillis() + repeatInterval;
        alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
        Intent intentAlarm = new Intent(this, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intentAlarm,
                PendingIntent.FLAG_CANCEL_CURRENT);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime,
                    pendingIntent);
        }
        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime,
                    pendingIntent);

        }
        else
        {
            alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime,
                    pendingIntent);
        }
    }

    private void cancleAlarm()
    {
        if(alarmManager==null)
        {
            alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
        }
        Intent intentAlarm = new Intent(this, AlarmReceiver.class);
        // This PendingIntent matches any earlier one for AlarmReceiver with request code 0, so the
        // alarm manager can find and cancel that alarm; FLAG_CANCEL_CURRENT cancels the existing
        // PendingIntent before a new one is made.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intentAlarm,
                PendingIntent.FLAG_CANCEL_CURRENT);
        pendingIntent.cancel();
        // With both the PendingIntent and the alarm cancelled, no AlarmReceiver broadcast is left
        // scheduled.
        alarmManager.cancel(pendingIntent);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        LoggerHelper.e("Yeey","App in background");
        // Going to the background resets the stored notification count and the launcher badge to
        // zero, then marks the app as not in front.
        prefManager.setNotificationsCount(0);
        isForeground=false;
        ShortcutBadger.applyCount(this, 0);
        // Presence is changed only for a logged-in user.
        if(prefManager.getUserLoggedIn()) {
            RoosterConnectionService.INSTANCE.setUserStatus(CCEnums.UserStatusEnum.OFFLINE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        LoggerHelper.e("Yeeey", "App in foreground");
        isForeground = true;
        if(prefManager.getUserLoggedIn()) {
            RoosterConnectionService.INSTANCE.setUserStatus(CCEnums.UserStatusEnum.ONLINE);
        }
        // Runs on every return to the foreground, whether or not a user is logged in.
        CommunityMucManager.forceRejoinCommunities();

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

    }
}
