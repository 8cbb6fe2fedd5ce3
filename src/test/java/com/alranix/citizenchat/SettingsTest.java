/*
 * Checks three settings actions end to end. Each test signs in through HomeTest, opens the screen
 * and taps a control. It then checks the request the server received, the value PrefManager holds
 * afterwards and, where the action moves on, which activity was started.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.alranix.citizenchat.activities.MobileLoginActivity;
import com.alranix.citizenchat.activities.MobileSettingsActivity;
import com.alranix.citizenchat.activities.SettingsActivity;
import com.alranix.citizenchat.activities.SplashActivity;
import com.alranix.citizenchat.helpers.PrefManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

/** The settings screen's toggles reach the server and the prefs; sign-out ends the session. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final AppRule app = new AppRule();

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void close() {
        HomeTest.closeAll();
    }

    @Test
    public void darkModeToggleSendsItAndKeepsIt() throws Exception {
        HomeTest.logIn("USER");
        // Starting from "off" makes the tap a switch to "on", which is the value the path must
        // carry.
        PrefManager.getInstance().setDarkModeStatus("off");
        app.answer("updateDarkModeStatus", "{\"success\":true}");
        MobileSettingsActivity settings = HomeTest.open(MobileSettingsActivity.class);

        // Lets the screen's start-up requests be answered before the toggle is tapped.
        app.settle(100);
        settings.findViewById(R.id.tb_darkmode).performClick();
        app.settle(100);
        RecordedRequest request = app.request("updateDarkModeStatus");
        // The status travels in the query string of a PUT, not in a body.
        assertEquals("PUT", request.getMethod());
        assertTrue(request.getPath().contains("userID=u1"));
        assertTrue(request.getPath().contains("darkModeStatus=on"));
        assertEquals("on", PrefManager.getInstance().getDarkModeStatus());
        // After the change the screen starts SplashActivity.
        assertNotNull(HomeTest.started(settings, SplashActivity.class));
    }

    @Test
    public void publicProfileTurnsOffThroughTheServer() throws Exception {
        // An HR user is taken through SettingsActivity rather than MobileSettingsActivity.
        HomeTest.logIn("HR");
        PrefManager.getInstance().setShareProfliePublic("on");
        app.answer("showprofilestatusupdatev2", "{\"success\":true,\"data\":\"off\"}");
        SettingsActivity settings = HomeTest.open(SettingsActivity.class);

        settings.findViewById(R.id.ll_profile_public).performClick();
        RecordedRequest request = app.request("showprofilestatusupdatev2");
        assertNotNull(request);
        // Unlike the dark-mode call, this one sends the new value in a JSON body.
        assertEquals("off", new JSONObject(request.getBody().readUtf8()).getString("showProfileStatus"));
        app.settle(100);
        // The pref reads "off" only after the response has been handled.
        assertEquals("off", PrefManager.getInstance().getShareProfliePublic());
    }

    @Test
    public void signOutEndsTheSession() throws Exception {
        HomeTest.logIn("USER");
        app.answer("userlogout", "{\"success\":true}");
        MobileSettingsActivity settings = HomeTest.open(MobileSettingsActivity.class);

        settings.findViewById(R.id.cn_btn_signoutLayout).performClick();
        app.settle(100);
        // Sign-out first shows a confirmation dialog; logout is sent only once btn_confirm is
        // tapped.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();
        app.settle(100);
        assertTrue(app.request("userlogout").getPath().contains("userID=u1"));
        assertNotNull(HomeTest.started(settings, MobileLoginActivity.class));
        // Signing out also resets the OAuth login flag.
        assertEquals(false, PrefManager.getInstance().getLoggedInWithOAuth());
    }
}
