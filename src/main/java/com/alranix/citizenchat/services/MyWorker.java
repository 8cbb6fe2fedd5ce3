/*
 * A WorkManager task that brings up the XMPP connection. It connects directly while the app is
 * foreground or visible and otherwise starts SmackForegroundService. It reports success either
 * way, so WorkManager does not retry, and a static timestamp drops runs that arrive too soon after
 * the previous one.
 */
package com.alranix.citizenchat.services;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.alranix.citizenchat.xmpp.CcRoosterConnection;
import com.alranix.citizenchat.xmpp.RoosterConnectionListener;
import com.alranix.citizenchat.xmpp.SmackForegroundService;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

public class MyWorker extends Worker implements RoosterConnectionListener {

    private static final String LOGTAG = "MYWORKER";
    private static CcRoosterConnection mConnection;
    private static long lastCalledTime;

    public MyWorker(Context applicationContext, WorkerParameters params) {
        super(applicationContext, params);
    }


    @Override
    public Result doWork() {
        // lastCalledTime is static, so every worker instance in the process shares it, and it is 0
        // only before the first run.
        if(lastCalledTime==0) {
            lastCalledTime = System.currentTimeMillis();
            LoggerHelper.e(LOGTAG,"doWork()");
            startXMPPConnectionService();
        }else if(((int) ((System.currentTimeMillis() - lastCalledTime) / 1000)) > 1 ){
            lastCalledTime = System.currentTimeMillis();
            startXMPPConnectionService();
        }

        // Indicate whether the task finished successfully with the Result
        return Result.success();
    }

    public void startXMPPConnectionService() {
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
            connect();
        } else {
            LoggerHelper.e("MyWorker", "STARTING FOREGROUND SERVICE");
            Intent i = new Intent(getApplicationContext(), SmackForegroundService.class);
            // From the background the service must be started as a foreground service on Android O
            // and later; ContextCompat falls back to startService below O.
            ContextCompat.startForegroundService(getApplicationContext(), i);
        }
    }
}
