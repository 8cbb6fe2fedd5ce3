/*
 * Re-establishes the chat connection when the user unlocks the device. For ACTION_USER_PRESENT
 * with a non-null context and a stored user id, a background process starts SmackForegroundService
 * unless it is running, and a foreground or visible one calls connect(). ACTION_SHUTDOWN is
 * matched, but its branch does nothing. Any other action falls through without work.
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

public class DeviceUnlockBroadcastReceiver extends BroadcastReceiver implements RoosterConnectionListener {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
            LoggerHelper.e("DeviceUnlockReceiver", "DEVICE UNLOCKED");

            if (context != null) {
                // The service start below uses the application context, not the receiver's.
                context = context.getApplicationContext();
                if (PrefManager.getInstance().getUserid() == null) {
                    return;
                }
                LoggerHelper.e("DeviceUnlockReceiver", "DEVICE UNLOCKED INSIDE");
                ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(myProcess);
                if(myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    if (!Utilities.isServiceRunning(SmackForegroundService.class, context)) {
                        LoggerHelper.e("DeviceUnlockReceiver", "STARTING FOREGROUND SERVICE");
                        Intent serviceIntent = new Intent(context, SmackForegroundService.class);
                        // An int extra of 5000. It is the only extra that any starter in this
                        // package puts on the service intent.
                        serviceIntent.putExtra("serviceRunningTime", 5000);
                        ContextCompat.startForegroundService(context, serviceIntent);
                    }
                }else{
                    connect();
                }
            }
        }else if(intent.getAction().equals(Intent.ACTION_SHUTDOWN)){

        }
    }
}
