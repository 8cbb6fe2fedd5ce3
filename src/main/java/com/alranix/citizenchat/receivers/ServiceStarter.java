/*
 * Starts the chat connection service according to API level, with no action or user check. On API
 * 26 and up it starts SmackForegroundService as a foreground service unless it is already running.
 * Below that it starts SmackConnectionService with a plain startService.
 */
package com.alranix.citizenchat.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.SmackConnectionService;
import com.alranix.citizenchat.xmpp.SmackForegroundService;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

public class ServiceStarter extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // API 26 is Android 8.0, where apps in the background must use startForegroundService to
        // start a service.
        if (Build.VERSION.SDK_INT >= 26) {
            if (!Utilities.isServiceRunning(SmackForegroundService.class, context)) {
                LoggerHelper.e("MyWorker", "STARTING FOREGROUND SERVICE");
                Intent serviceIntent = new Intent(context, SmackForegroundService.class);
                ContextCompat.startForegroundService(context, serviceIntent);
            }
        } else {
            Intent service = new Intent("com.alranix.citizenchat.xmpp.SmackConnectionService");
            // setClass makes the intent explicit, so it reaches only SmackConnectionService
            // whatever its action string.
            service.setClass(context, SmackConnectionService.class);
            context.startService(service);
        }
    }
}
