package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.alranix.citizenchat.activities.MobileLoginActivity;
import com.alranix.citizenchat.activities.MobileSettingsActivity;
import com.alranix.citizenchat.activities.SplashActivity;
import com.alranix.citizenchat.helpers.PrefManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

/** J23: the settings screen's toggles reach the server and the prefs; sign-out ends the session. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void darkModeToggleSendsItAndKeepsIt() throws Exception {
        HomeTest.logIn("USER");
        PrefManager.getInstance().setDarkModeStatus("off");
        app.answer("updateDarkModeStatus", "{\"success\":true}");
        MobileSettingsActivity settings = Robolectric.buildActivity(MobileSettingsActivity.class).setup().get();

        settings.findViewById(R.id.tb_darkmode).performClick();
        app.settle(100);
        RecordedRequest request = app.request("updateDarkModeStatus");
        assertEquals("PUT", request.getMethod());
        assertTrue(request.getPath().contains("userID=u1"));
        assertTrue(request.getPath().contains("darkModeStatus=on"));
        assertEquals("on", PrefManager.getInstance().getDarkModeStatus());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signOutEndsTheSession() throws Exception {
        HomeTest.logIn("USER");
        app.answer("userlogout", "{\"success\":true}");
        MobileSettingsActivity settings = Robolectric.buildActivity(MobileSettingsActivity.class).setup().get();

        settings.findViewById(R.id.cn_btn_signoutLayout).performClick();
        app.settle(100);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();
        app.settle(100);
        assertTrue(app.request("userlogout").getPath().contains("userID=u1"));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(MobileLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(false, PrefManager.getInstance().getLoggedInWithOAuth());
    }
}
