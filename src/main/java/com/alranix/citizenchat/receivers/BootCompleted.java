/*
 * Restores the chat connection when this broadcast arrives, but only for a stored user. It exits
 * early on a null context or when PrefManager has no user id. Otherwise it picks between starting
 * SmackForegroundService (background, not already running) and calling connect() (foreground or
 * visible).
 */
package com.alranix.citizenchat.receivers;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.RoosterConnectionListener;
import com.alranix.citizenchat.xmpp.SmackForegroundService;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

public class BootCompleted extends BroadcastReceiver implements RoosterConnectionListener {
    /**
     * Set from the context of the latest receive.
     */
    Context context;
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context=context;
        if(context == null){
            return;
        }

        // With no stored user id there is nothing to connect, so the receiver stops before it
        // checks the process or the service.
        if(PrefManager.getInstance().getUserid()==null ){
            return;
        }

        LoggerHelper.e("BOOT_COMPLETED", "CONNECT");
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        // Foreground and visible processes connect directly. Every other importance level goes
        // through the service check.
        if(myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
            if (!Utilities.isServiceRunning(SmackForegroundService.class, context)) {
                LoggerHelper.e("MyWorker", "STARTING FOREGROUND SERVICE");
                Intent serviceIntent = new Intent(context, SmackForegroundService.class);
                ContextCompat.startForegroundService(context, serviceIntent);
            }
        }else{
            connect();
        }





    }


}
