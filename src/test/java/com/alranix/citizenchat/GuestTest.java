/*
 * Checks the signed-out home screen. On start it posts a fixed body to get a guest token, stores
 * the token and fills the story grid, and a tap that needs an account opens mobile login. The
 * second test builds the screen before any answer is stubbed, so the first token call gets nothing
 * usable. It then stubs the answers and checks that opening the video tab asks for the token and
 * the grid again.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.activities.MobileLoginActivity;
import com.alranix.citizenchat.activities.NavigationActivityWithoutLogin;
import com.alranix.citizenchat.helpers.PrefManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

/** A guest sees the public moments and is sent to login for anything that needs an account. */
@RunWith(RobolectricTestRunner.class)
public class GuestTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void guestSeesPublicMomentsAndLoginGatedTapOpensLogin() throws Exception {
        // Both answers are registered before the screen is built, because it sends these requests
        // while starting.
        app.answer("/api/admin/login/v1", "{\"data\":{\"access_token\":\"guest-token\"}}")
                .answer("mainpagevideoStoriegrid", "{\"success\":true,\"data\":["
                        + "{\"storyID\":\"s1\",\"author\":\"Asha\",\"userID\":\"u1\",\"storyType\":\"IMAGE\"},"
                        + "{\"storyID\":\"s2\",\"author\":\"Ravi\",\"userID\":\"u2\",\"storyType\":\"IMAGE\"}]}");
        NavigationActivityWithoutLogin home = Robolectric.buildActivity(NavigationActivityWithoutLogin.class).setup().get();

        RecordedRequest token = app.request("/api/admin/login/v1");
        assertEquals("POST", token.getMethod());
        // The guest token is asked for with the literal body {"oauthStatus":"withouttoken"}, with
        // no token of its own.
        assertEquals("{\"oauthStatus\":\"withouttoken\"}", token.getBody().readUtf8());
        assertNotNull(app.request("mainpagevideoStoriegrid"));
        // Gives the responses time to be handled on the main thread before the preferences and the
        // adapter are read.
        app.settle(300);
        assertEquals("guest-token", PrefManager.getInstance().getAccessToken());
        RecyclerView grid = home.findViewById(R.id.grid_recyclerview);
        assertEquals(2, grid.getAdapter().getItemCount());

        // The fab is an account-only action, so for a guest it leads to the login screen instead.
        home.findViewById(R.id.fab).performClick();
        app.settle(50);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MobileLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theVideoTabRetriesTheGuestTokenAfterItFailed() throws Exception {
        // No answers are stubbed yet, so this first token request goes unanswered by the stubs.
        NavigationActivityWithoutLogin home = Robolectric.buildActivity(NavigationActivityWithoutLogin.class).setup().get();
        assertNotNull(app.request("/api/admin/login/v1"));
        app.settle(300);
        // Stubbed only now, so the token and grid seen below can only come from the request the
        // video tab makes.
        app.answer("/api/admin/login/v1", "{\"data\":{\"access_token\":\"guest-token\"}}")
                .answer("mainpagevideoStoriegrid", "{\"success\":true,\"data\":["
                        + "{\"storyID\":\"s1\",\"author\":\"Asha\",\"userID\":\"u1\",\"storyType\":\"IMAGE\"}]}");
        home.findViewById(R.id.video_btn).performClick();
        assertNotNull(app.request("mainpagevideoStoriegrid"));
        app.settle(300);
        assertEquals("guest-token", PrefManager.getInstance().getAccessToken());
        RecyclerView grid = home.findViewById(R.id.grid_recyclerview);
        // One story here against two in the first test, which shows the grid was filled from this
        // reply.
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
