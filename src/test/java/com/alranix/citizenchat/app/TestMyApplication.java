/*
 * Stands in for MyApplication in tests: onCreate writes prefs, starts WorkManager, and gives
 * ProcessLifecycleOwner a fresh state before attaching it, and only then runs the app's own
 * onCreate, so that code finds all three in place.
 */
package com.alranix.citizenchat.app;

import android.content.pm.ProviderInfo;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.alranix.citizenchat.AppStart;

import java.lang.reflect.Field;

/**
 * The host's part that Robolectric leaves out: Android runs the manifest's
 * providers before Application.onCreate, the androidx.startup one, which starts WorkManager, and
 * lifecycle-process's, which starts ProcessLifecycleOwner (the app's foreground and background
 * callbacks). Robolectric uses this class in MyApplication's place by its Test-prefix convention.
 * The start command's prefs are written first, as prefs on the device's disk would be.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        AppStart.applyPrefs(this);
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer.class);
        // The owner is reset before the initializer attaches it, so the ON_CREATE that attaching
        // sends reaches the new registry and not a previous test's.
        newProcessLifecycleOwner();
        new ProcessLifecycleOwnerInitializer().attachInfo(this, new ProviderInfo());
        super.onCreate();
    }

    /**
     * The process-wide owner as a new process has it: Robolectric keeps the class from one test's
     * application to the next, with the earlier applications' observers and started activities.
     */
    private static void newProcessLifecycleOwner() {
        // Zero counters and both sent flags true match an owner that has never seen a started
        // activity, so the next activity start sends ON_START and ON_RESUME again.
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        set(owner, "mRegistry", new LifecycleRegistry(owner));
        set(owner, "mStartedCounter", 0);
        set(owner, "mResumedCounter", 0);
        set(owner, "mPauseSent", true);
        set(owner, "mStopSent", true);
    }

    /**
     * Looks only on the owner's own runtime class, which for ProcessLifecycleOwner declares all
     * five fields; failures become IllegalStateException.
     */
    private static void set(Object owner, String name, Object value) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
