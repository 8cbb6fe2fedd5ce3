package com.alranix.citizenchat.app;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

/**
 * The host's part that Robolectric leaves out (robolectric#8461): Android runs the manifest's
 * androidx.startup provider, which starts WorkManager, before Application.onCreate. Robolectric
 * uses this class in MyApplication's place by its Test-prefix convention.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer.class);
        super.onCreate();
    }
}
