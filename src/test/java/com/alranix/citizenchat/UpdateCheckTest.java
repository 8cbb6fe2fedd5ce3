/*
 * Exercises the home screen's update check. Each test puts a JSON update_info into the remote
 * config's server values, logs in through HomeTest, opens NavigationActivity and runs looper time,
 * then inspects what the check produced. A forced newer max_version starts UpdateAppActivity, an
 * optional one shows a dialog fragment tagged "navigation" in the home, and a max_version equal to
 * the build's 203 shows neither. The server values are emptied after each test, so a later test
 * does not read this one's update_info.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alranix.citizenchat.activities.NavigationActivity;
import com.alranix.citizenchat.activities.UpdateAppActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** The home's update check against the remote config's update_info (the build counts as version 203). */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Rule
    public final AppRule app = new AppRule();

    @After
    public void close() {
        HomeTest.closeAll();
        FirebaseRemoteConfig.setServerValues(Collections.<String, String>emptyMap());
    }

    /** Publishes update_info on the config backend, then opens the logged-in home and lets its check run. */
    private NavigationActivity homeWith(String updateInfo) throws Exception {
        FirebaseRemoteConfig.setServerValues(Collections.singletonMap("update_info", updateInfo));
        HomeTest.logIn("USER");
        NavigationActivity home = HomeTest.open(NavigationActivity.class);
        // Two seconds of main-looper time and then app.settle(300) let the home's config fetch and
        // the check's posted work finish before the caller looks for their result.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        app.settle(300);
        return home;
    }

    @Test
    public void forcedNewerVersionOpensUpdateScreen() throws Exception {
        // With min 200 and max 205, the build's 203 is below the newest version, and is_force true
        // sends the home to UpdateAppActivity rather than a sheet.
        NavigationActivity home = homeWith("{\"min_version\":200,\"max_version\":205,\"is_force\":true,\"update_message\":\"Version 205 is required\"}");

        Intent next = HomeTest.started(home, UpdateAppActivity.class);
        assertNotNull(next);
        ActivityController<UpdateAppActivity> controller = Robolectric.buildActivity(UpdateAppActivity.class, next).setup();
        UpdateAppActivity screen = controller.get();
        assertEquals("Version 205 is required", ((TextView) screen.findViewById(R.id.message_tv)).getText().toString());
        // A forced update must show no remind-later option.
        assertEquals(View.GONE, screen.findViewById(R.id.remind_later_tv).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void optionalNewerVersionShowsSheetThatRemindLaterCloses() throws Exception {
        // The same versions as the forced case, but is_force false, so the check shows a sheet in
        // the home and starts no activity.
        NavigationActivity home = homeWith("{\"min_version\":200,\"max_version\":205,\"is_force\":false,\"update_message\":\"Version 205 is out\"}");

        assertNull(HomeTest.started(home, UpdateAppActivity.class));
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("navigation");
        assertNotNull(sheet);
        View view = sheet.getView();
        assertEquals("Version 205 is out", ((TextView) view.findViewById(R.id.message_tv)).getText().toString());
        view.findViewById(R.id.remind_later_tv).performClick();
        app.settle(100);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("navigation"));
    }

    @Test
    public void noNewerVersionShowsNothing() throws Exception {
        // A max_version of 203 equals the build, so even with is_force true nothing is started or
        // shown: a max equal to the build is not treated as newer.
        NavigationActivity home = homeWith("{\"min_version\":200,\"max_version\":203,\"is_force\":true,\"update_message\":\"Version 203\"}");

        assertNull(HomeTest.started(home, UpdateAppActivity.class));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("navigation"));
    }
}
