/*
 * An unbound Android service that calls its own startXMPPConnectionService hook once it is
 * created; onBind returns null, so no client can bind to it.
 */
package com.alranix.citizenchat.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AlarmService extends Service {
    public AlarmService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not a bound service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startXMPPConnectionService();
    }

    public void startXMPPConnectionService(){

    }
}
