/*
 * Checks where the launcher routes under Robolectric: SplashActivity is built through its full
 * setup, and the next activity it started is compared by class name: the guest home with empty
 * prefs, NavigationActivity once PrefManager holds the OAuth login flag.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alranix.citizenchat.activities.NavigationActivity;
import com.alranix.citizenchat.activities.NavigationActivityWithoutLogin;
import com.alranix.citizenchat.activities.SplashActivity;
import com.alranix.citizenchat.helpers.PrefManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start: the launcher screen hands a fresh install to the guest home, a logged-in user to the home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void freshInstallReachesGuestHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs three seconds of queued main-looper work, so a start the splash posts with a delay
        // has happened before it is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NavigationActivityWithoutLogin.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInUserReachesHome() {
        PrefManager.getInstance().setLoggedInWithOAuth(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Read with no looper time run, so this case expects the start during setup itself.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
    }
}
