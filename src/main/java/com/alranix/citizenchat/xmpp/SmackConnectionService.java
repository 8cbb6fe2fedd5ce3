/*
 * Android service that starts the XMPP connection off the main thread. Each start command calls
 * start, which spawns a thread running forceConnect on RoosterConnectionService unless the service
 * is already marked active.
 */
package com.alranix.citizenchat.xmpp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

public class SmackConnectionService extends Service implements RoosterConnectionListener {

	private RoosterConnectionService mConnection;

	/**
	 * Set by start and cleared by stop in onDestroy; while it is true, further start commands
	 * spawn no thread.
	 */
	private boolean mActive; // Stores whether or not the service is active
	private Thread mThread;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		start();
		// Keep the service running until it is explicitly stopped.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		LoggerHelper.e("SmackConnectionService","Inside Destroy()");
		super.onDestroy();
		stop();
	}


	public void start() {
		if (!mActive) {
			mActive = true;
			// If an earlier connect thread is still running, no second one is started.
			if (mThread == null || !mThread.isAlive()) {
				mThread = new Thread(new Runnable() {
					@Override
					public void run() {
						initConnection();
					}
				});
				mThread.start();
			}
		}
	}


	public void stop() {
		mActive = false;
	}

	private void initConnection() {
		LoggerHelper.e("SmackConnectionService","Inside initConnection()");
		forceConnect();
	}

	void SmackConnectionService() {}
}
