/*
 * Keeps the chat connection in step with connectivity changes for a stored user. On
 * CONNECTIVITY_CHANGE, a NetworkUtil status of 0 is not trusted at once. It is checked again after
 * 2 seconds in NetworkStatusCheckAgain. A nonzero status goes straight to the usual choice of
 * starting SmackForegroundService in the background or calling connect() in the foreground. If the
 * recheck still reads 0, it clears every contact's online status in ChatModel, posts
 * SetUserStatus(null, false) and RosterLoadedEvent on the default EventBus, and calls
 * disconnect(). Otherwise it repeats the online path.
 */
package com.alranix.citizenchat.receivers;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.alranix.citizenchat.events.RosterLoadedEvent;
import com.alranix.citizenchat.events.SetUserStatus;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.utils.NetworkUtil;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.RoosterConnectionListener;
import com.alranix.citizenchat.xmpp.SmackForegroundService;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import org.greenrobot.eventbus.EventBus;

public class NetworkStateChangeReceiver extends BroadcastReceiver implements RoosterConnectionListener {
    /**
     * Set at the start of NetworkStatusCheckAgain and used for the rest of that call.
     */
    private Context context;
    @Override
    public void onReceive(Context context, final Intent intent) {

        // Computed before the user-id and action checks, so it is read even for broadcasts that
        // are then ignored.
        final int status = NetworkUtil.getConnectivityStatusString(context);
        if(PrefManager.getInstance().getUserid()==null){
            return;
        }
        // Only this action is handled. Any other broadcast does nothing.
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            if (status == 0) {

                // Re-check the network status after a short delay before treating it as lost
                Handler handler = new Handler();
                // The Runnable uses onReceive's context parameter. A drop that recovers within the
                // 2000 ms delay ends on the online branch of the recheck instead of disconnecting.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NetworkStatusCheckAgain(context);
                    }
                }, 2000);
            } else {
                LoggerHelper.e("NETWORK_BROADCAST", "isOnline: true");
                ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(myProcess);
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

    }

    public void NetworkStatusCheckAgain(Context context) {
        this.context = context;
        if (NetworkUtil.getConnectivityStatusString(this.context) == 0) {
            LoggerHelper.e("NETWORK_BROADCAST", "isOnline: false");
            // Contact statuses are cleared before the events are posted, so subscribers that
            // reload the roster read the offline state.
            ChatModel.get(this.context).removeOnlineStatusForAllContacts();
            EventBus.getDefault().post(new SetUserStatus(null, false));
            EventBus.getDefault().post(new RosterLoadedEvent());
            disconnect();

        } else {
            LoggerHelper.e("NETWORK_BROADCAST", "isOnline: true");
            ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(myProcess);
            if(myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                if (!Utilities.isServiceRunning(SmackForegroundService.class, this.context)) {
                    LoggerHelper.e("MyWorker", "STARTING FOREGROUND SERVICE");
                    Intent serviceIntent = new Intent(this.context, SmackForegroundService.class);
                    ContextCompat.startForegroundService(this.context, serviceIntent);
                }
            }else{
                connect();
            }
        }
    }

    /**
     * Returns true only when an active network exists and reports connected. With no active
     * network, getActiveNetworkInfo gives null and the result is false.
     */
    public boolean isOnline(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }
}
