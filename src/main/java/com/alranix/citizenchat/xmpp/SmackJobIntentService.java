/*
 * Runs an XMPP connect as queued background work. enqueueWork submits the intent under the fixed
 * job id 127, and onHandleWork, on a worker thread, calls connect() on the shared
 * RoosterConnectionService instance.
 */
package com.alranix.citizenchat.xmpp;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

public class SmackJobIntentService extends JobIntentService {

    private static int JobId = 127;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, SmackJobIntentService.class, JobId, work);
    }

    private RoosterConnectionService mConnection;

    @Override
    protected void onHandleWork(Intent intent) {
        LoggerHelper.e("SmackService","Inside OnHandleWork()");
        if (mConnection == null) {
            mConnection =RoosterConnectionService.INSTANCE;
        }

        mConnection.connect();
    }
}
