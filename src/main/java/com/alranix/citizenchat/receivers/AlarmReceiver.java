/*
 * Re-arms itself on each alarm and then nudges the chat connection. Each onReceive first schedules
 * the next broadcast to this same receiver thirty minutes ahead, so the chain continues even if a
 * later step throws. It then reads this process's importance: in the background it starts
 * SmackForegroundService unless it is already running, and in the foreground or visible state it
 * calls connect() from RoosterConnectionListener.
 */
package com.alranix.citizenchat.receivers;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.RoosterConnectionListener;
import com.alranix.citizenchat.xmpp.SmackForegroundService;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

public class AlarmReceiver extends BroadcastReceiver implements RoosterConnectionListener {

    /**
     * Replaced on every receive by createAlarmManager, so it only ever holds the manager fetched
     * for the latest alarm.
     */
    private AlarmManager alarmManager;


    @Override
    public void onReceive(Context context, final Intent intent) {
        LoggerHelper.e("AlarmReceiver", "Inside onReceive()");
        createAlarmManager(context);
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        // Any importance other than foreground or visible, such as a service or cached process,
        // takes the service path.
        if(myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
            if (!Utilities.isServiceRunning(SmackForegroundService.class, context)) {
                LoggerHelper.e("AlarmReceiver", "STARTING FOREGROUND SERVICE");
                Intent serviceIntent = new Intent(context, SmackForegroundService.class);
                ContextCompat.startForegroundService(context, serviceIntent);

            }
        }else{
            connect();
        }
    }

    private void createAlarmManager(Context context) {
        // 30*60*1000 = 1,800,000 ms, which is 30 minutes, added to wall-clock time because
        // RTC_WAKEUP alarms are measured in System.currentTimeMillis time.
        long timeInterval = 30*60*1000;
        long when = System.currentTimeMillis() + timeInterval;
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        // Same target, request code 0 and FLAG_CANCEL_CURRENT cancel any earlier PendingIntent for
        // this receiver, so only the newest alarm can fire.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        // API 23 and up uses setExactAndAllowWhileIdle so the alarm can fire in Doze, API 19 to 22
        // uses setExact, and older releases use set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, when, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, when, pendingIntent);
        }
    }

}
