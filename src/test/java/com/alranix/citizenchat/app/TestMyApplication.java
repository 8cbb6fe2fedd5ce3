package com.alranix.citizenchat.app;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.alranix.citizenchat.AppStart;

/**
 * The host's part that Robolectric leaves out (robolectric#8461): Android runs the manifest's
 * androidx.startup provider, which starts WorkManager, before Application.onCreate. Robolectric
 * uses this class in MyApplication's place by its Test-prefix convention. The start command's
 * prefs are written first, as prefs on the device's disk would be.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        AppStart.applyPrefs(this);
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer.class);
        super.onCreate();
    }
}
