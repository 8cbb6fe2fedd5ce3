/*
 * Exercises the logged-in home screen: user data and tabs, token and usage uploads, logout of a
 * blocked account, a company picking its location, and the chats tab's options. Static helpers set
 * the login preferences and open screens through tracked controllers, which the @After method
 * destroys. They also find the next started screen of a given class and collect every request sent
 * within a window. Each test calls logIn before open, because the requests the home sends carry
 * the user id and token set there.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.activities.AddNewGroup;
import com.alranix.citizenchat.activities.MapsActivity;
import com.alranix.citizenchat.activities.NavigationActivity;
import com.alranix.citizenchat.activities.SplashActivity;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.SmackConnectionService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The home shell of a logged-in user: its tabs, user data, token upload, usage sync, location and logout. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public final AppRule app = new AppRule();

    /**
     * Writes the preferences a logged-in session needs; the tests pass "USER" for a person and
     * "HR" for a company account.
     */
    static void logIn(String userType) {
        PrefManager prefs = PrefManager.getInstance();
        prefs.setLoggedInWithOAuth(true);
        prefs.setUserLoggedIn(true);
        prefs.setUserid("u1");
        prefs.setAccessToken("tok");
        prefs.setUserType(userType);
    }

    /**
     * Static because open and closeAll are static; open adds to it and closeAll empties it.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts a screen the way Robolectric's launcher does, to be closed after the test. */
    static <T extends Activity> T open(Class<T> screen) {
        // setup() takes the screen through create, start, resume and visible before it is
        // returned.
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Closes the screens a test opened: one left open stays in AppCompat's list of live screens
     * and is recreated by a later test's night-mode change.
     */
    static void closeAll() {
        for (ActivityController<?> controller : opened) {
            // Takes each screen from resumed through pause, stop and destroy, in the order the
            // lifecycle requires.
            controller.pause().stop().destroy();
        }
        // Emptied so a later test does not destroy the same screens twice.
        opened.clear();
    }

    @After
    public void close() {
        closeAll();
    }

    /** The first screen of the given class started since the last look, or null. */
    static Intent started(android.app.Activity from, Class<?> screen) {
        Intent next;
        do {
            // Each call removes an intent from the shadow's queue, so starts of other classes
            // skipped here are lost to later checks.
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && !screen.getName().equals(next.getComponent().getClassName()));
        return next;
    }

    /** Every request that came within two seconds, by path without its query. */
    static Map<String, RecordedRequest> drain(AppRule app) throws InterruptedException {
        // Waits two seconds first, so the requests have been sent before the queue is read.
        app.settle(2000);
        Map<String, RecordedRequest> sent = new HashMap<>();
        RecordedRequest request;
        // Each take waits up to 100 ms and the loop ends at the first empty wait. The query is cut
        // off, so "/a?x=1" is stored as "/a", and a later request to the same path replaces an
        // earlier one.
        while ((request = app.server.takeRequest(100, TimeUnit.MILLISECONDS)) != null) {
            sent.put(request.getPath().split("\\?")[0], request);
        }
        return sent;
    }

    @Test
    public void homeLoadsUserDataTabsAndChatService() throws Exception {
        logIn("USER");
        // The two-course list is the one-time answer, which the first course request gets; any
        // later course request gets the empty list.
        app.answer("getuserdata/v1", "{\"success\":\"true\",\"data\":{\"user_Name\":\"Asha\",\"showProfileStatus\":\"on\"}}")
                .answer("course/list", "{\"success\":true,\"data\":[]}")
                .answerOnce("course/list", "{\"success\":true,\"data\":[{\"courseId\":\"c1\",\"courseTitle\":\"Java\"},{\"courseId\":\"c2\",\"courseTitle\":\"Go\"}]}");
        NavigationActivity home = open(NavigationActivity.class);

        RecordedRequest user = app.request("getuserdata/v1");
        assertEquals("GET", user.getMethod());
        assertTrue(user.getPath().contains("userID=u1"));
        // The header carries the token that logIn stored.
        assertEquals("Bearer tok", user.getHeader("Authorization"));
        app.settle(500);
        assertEquals("Asha", PrefManager.getInstance().getName());
        assertEquals("on", PrefManager.getInstance().getShareProfliePublic());
        RecyclerView courses = home.findViewById(R.id.all_courses_recyclerview);
        assertEquals(2, courses.getAdapter().getItemCount());
        // The chat connection service is started from the application, not the activity.
        Intent service = shadowOf(home.getApplication()).getNextStartedService();
        assertEquals(SmackConnectionService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void afterStartTokenAndUsageGoToServer() throws Exception {
        logIn("USER");
        // Dating the last sync SYNC_GAP plus one second back makes the usage sync due at start;
        // the last assertion checks the time was moved to within SYNC_GAP of now.
        PrefManager.getInstance().setPointsLastSyncTime(System.currentTimeMillis() - NavigationActivity.SYNC_GAP - 1000);
        app.answer("updateuserfcmid/v1", "{\"success\":\"true\"}").answer("updateUserUsage", "{\"success\":true}");
        open(NavigationActivity.class);
        // Runs the main looper's delayed tasks for two seconds, which lets work posted for later
        // during start run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        Map<String, RecordedRequest> sent = drain(app);
        // drain keys requests by their full path, so the service prefixes appear here.
        RecordedRequest token = sent.get("/api/cc-user/updateuserfcmid/v1");
        assertEquals("PUT", token.getMethod());
        JSONObject body = new JSONObject(token.getBody().readUtf8());
        assertEquals("u1", body.getString("userID"));
        assertEquals("android", body.getString("devicetype"));
        assertEquals("POST", sent.get("/api/cc-point-service/userAppUsage").getMethod());
        assertEquals("u1", new JSONObject(sent.get("/api/cc-admin/updateUserUsage").getBody().readUtf8()).getString("userID"));
        app.settle(500);
        // The FCM id stored after the reply is the same one that was sent.
        assertEquals(body.getString("userFcmID"), PrefManager.getInstance().getFcmId());
        assertTrue(System.currentTimeMillis() - PrefManager.getInstance().getPointsLastSyncTime() < NavigationActivity.SYNC_GAP);
    }

    @Test
    public void blockedAccountIsLoggedOutToSplash() throws Exception {
        logIn("USER");
        // The answer comes a little later, as from a real server, so the home has finished building.
        app.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().contains("getuserdata/v1")
                        ? new MockResponse().setBody("{\"success\":\"true\",\"data\":{\"user_Name\":\"Asha\",\"blockStatus\":true}}")
                                .setBodyDelay(300, TimeUnit.MILLISECONDS)
                        : new MockResponse().setResponseCode(404);
            }
        });
        NavigationActivity home = open(NavigationActivity.class);
        app.request("getuserdata/v1");
        app.settle(1000);

        Intent next = started(home, SplashActivity.class);
        assertNotNull(next);
        // FLAG_ACTIVITY_CLEAR_TASK starts the splash on a fresh task, so back cannot return to the
        // home screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(false, PrefManager.getInstance().getLoggedInWithOAuth());
        assertEquals(false, PrefManager.getInstance().getUserLoggedIn());
    }

    @Test
    public void companyWithoutLocationPicksItOnTheMap() throws Exception {
        logIn("HR");
        PrefManager.getInstance().setCompanyID("co1");
        // A null loc in the company data is what makes the home ask for a location.
        app.answer("getcompanydata", "{\"success\":\"true\",\"data\":{\"companyName\":\"Acme\",\"companylogo\":\"\",\"loc\":null}}")
                .answer("updatecompany", "{\"success\":\"true\"}");
        NavigationActivity home = open(NavigationActivity.class);
        assertTrue(app.request("getcompanydata").getPath().contains("companyID=co1"));
        app.settle(500);
        assertEquals("Acme", PrefManager.getInstance().getName());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's positive button leads to the map picker.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(100);
        Intent map = shadowOf(home).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());

        // Hands the map's result back with result code 2 and the coordinates as strings.
        shadowOf(home).receiveResult(map, 2, new Intent().putExtra("LATITUDE", "12.5").putExtra("LONGITUDE", "77.25"));
        RecordedRequest update = app.request("updatecompany");
        assertEquals("PUT", update.getMethod());
        JSONObject body = new JSONObject(update.getBody().readUtf8());
        assertEquals("co1", body.getString("companyID"));
        // loc is sent as numbers in longitude, latitude order: latitude 12.5 and longitude 77.25
        // become [77.25,12.5].
        assertEquals("[77.25,12.5]", body.getJSONArray("loc").toString());
        app.settle(500);
        assertEquals("12.5", PrefManager.getInstance().getLatitude());
    }

    @Test
    public void chatsTabOptionsOpenTheGroupMaker() throws Exception {
        logIn("USER");
        NavigationActivity home = open(NavigationActivity.class);
        home.findViewById(R.id.navigation_chats).performClick();
        app.settle(100);
        home.findViewById(R.id.options_btn).performClick();
        // The options button opens the more-options panel, which holds the create-group entry.
        assertEquals(View.VISIBLE, home.findViewById(R.id.more_options_layout).getVisibility());
        app.settle(0); // ButterKnife takes the next click once the main looper has run
        home.findViewById(R.id.create_group).performClick();
        // started skips any other screens started on the way, such as those from tab switching.
        assertNotNull(started(home, AddNewGroup.class));
    }
}
