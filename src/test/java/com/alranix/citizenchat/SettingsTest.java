/*
 * Robolectric tests that drive the settings and blocked-list screens against the mock web server
 * held by the rule, and check the requests it recorded, the values left in PrefManager and the
 * activities started. Each test logs in a role with HomeTest.logIn, opens a screen, taps views and
 * calls app.settle between steps so that server answers are handled before the next assertion.
 * Several tests give the server a dispatcher that blocks on a CountDownLatch. That holds a
 * response back until the test has closed a screen, tapped a second row or fired a refresh, which
 * fixes the order of each race being tested.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alranix.citizenchat.activities.BlockedUsersActivity;
import com.alranix.citizenchat.activities.CompanyBlockedUsersActivity;
import com.alranix.citizenchat.activities.MobileLoginActivity;
import com.alranix.citizenchat.activities.MobileSettingsActivity;
import com.alranix.citizenchat.activities.SettingsActivity;
import com.alranix.citizenchat.activities.SplashActivity;
import com.alranix.citizenchat.fragments.BlockedCompanieslistFrament;
import com.alranix.citizenchat.fragments.BlockedUsersListFragment;
import com.alranix.citizenchat.helpers.PrefManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The settings screen's toggles reach the server and the prefs; sign-out ends the session. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Every test here uses this rule's server (app.server) and its helpers: answer to register a
     * canned body for a path, request to fetch what the app sent, and settle to let pending work
     * run.
     */
    @Rule
    public final AppRule app = new AppRule();

    /**
     * JUnit runs this after every test, passed or failed, so HomeTest.closeAll is called even when
     * an assertion throws.
     */
    @After
    public void close() {
        HomeTest.closeAll();
    }

    @Test
    public void darkModeToggleSendsItAndKeepsIt() throws Exception {
        HomeTest.logIn("USER");
        // Starting from "off" means one click on the toggle must flip the mode to "on", and the
        // path and pref assertions below depend on that.
        PrefManager.getInstance().setDarkModeStatus("off");
        app.answer("updateDarkModeStatus", "{\"success\":true}");
        MobileSettingsActivity settings = HomeTest.open(MobileSettingsActivity.class);

        // The screen is settled before the click so that whatever it starts while opening has
        // already run.
        app.settle(100);
        settings.findViewById(R.id.tb_darkmode).performClick();
        app.settle(100);
        RecordedRequest request = app.request("updateDarkModeStatus");
        assertEquals("PUT", request.getMethod());
        // Here "u1" is the user id that HomeTest.logIn leaves in place; the blocked-list tests
        // also expect it in their request paths.
        assertTrue(request.getPath().contains("userID=u1"));
        assertTrue(request.getPath().contains("darkModeStatus=on"));
        assertEquals("on", PrefManager.getInstance().getDarkModeStatus());
        // Applying the new mode is observed as the settings screen starting SplashActivity.
        assertNotNull(HomeTest.started(settings, SplashActivity.class));
    }

    @Test
    public void publicProfileTurnsOffThroughTheServer() throws Exception {
        HomeTest.logIn("HR");
        // The pref starts "on" and the server answers with data "off", so the later pref check
        // shows that the screen stored the server's value.
        PrefManager.getInstance().setShareProfliePublic("on");
        app.answer("showprofilestatusupdatev2", "{\"success\":true,\"data\":\"off\"}");
        SettingsActivity settings = HomeTest.open(SettingsActivity.class);

        settings.findViewById(R.id.ll_profile_public).performClick();
        RecordedRequest request = app.request("showprofilestatusupdatev2");
        assertNotNull(request);
        // The body can be checked straight after the click, but the pref only changes once the
        // answer is handled, so it is read after settling.
        assertEquals("off", new JSONObject(request.getBody().readUtf8()).getString("showProfileStatus"));
        app.settle(100);
        assertEquals("off", PrefManager.getInstance().getShareProfliePublic());
    }

    @Test
    public void signOutEndsTheSession() throws Exception {
        HomeTest.logIn("USER");
        app.answer("userlogout", "{\"success\":true}");
        MobileSettingsActivity settings = HomeTest.open(MobileSettingsActivity.class);

        settings.findViewById(R.id.cn_btn_signoutLayout).performClick();
        app.settle(100);
        // Sign-out first shows a confirmation dialog; the logout call is sent only after that
        // dialog's confirm button is pressed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();
        app.settle(100);
        assertTrue(app.request("userlogout").getPath().contains("userID=u1"));
        assertNotNull(HomeTest.started(settings, MobileLoginActivity.class));
        // A completed logout must also clear the OAuth login flag.
        assertEquals(false, PrefManager.getInstance().getLoggedInWithOAuth());
    }

    @Test
    public void twoQuickUnblocksDropBothCompanies() throws Exception {
        // The companies tab gets two rows, c1 and c2. The users tab gets an empty list so that its
        // load also finishes.
        app.answer("blockedComppanyList", "{\"success\":true,\"data\":[{\"userID\":\"c1\"},{\"userID\":\"c2\"}]}")
                .answer("companyUnblock", "{\"success\":true,\"message\":\"Unblocked\"}")
                .answer("blockedusersv2", "{\"success\":true,\"data\":[]}");
        // Index 1 in the fragment manager is expected to be the blocked-companies fragment.
        twoQuickUnblocksDropBoth(1, BlockedCompanieslistFrament.class, "companyUnblock");
    }

    @Test
    public void twoQuickUnblocksDropBothUsers() throws Exception {
        app.answer("blockedusersv2", "{\"success\":true,\"data\":[{\"userID\":\"u2\"},{\"userID\":\"u3\"}]}")
                .answer("unblockafriendv2", "{\"success\":true}")
                .answer("blockedComppanyList", "{\"success\":true,\"data\":[]}");
        // Index 0 is expected to be the blocked-users fragment.
        twoQuickUnblocksDropBoth(0, BlockedUsersListFragment.class, "unblockafriendv2");
    }

    /** Taps Unblock on the second row while the first one's answer waits on the main thread. */
    private void twoQuickUnblocksDropBoth(int tab, Class<? extends Fragment> expected, String unblockPath) throws Exception {
        HomeTest.logIn("USER");
        BlockedUsersActivity screen = HomeTest.open(BlockedUsersActivity.class);
        // 300 ms lets both tabs load their first pages before any row is looked up.
        app.settle(300);
        Fragment blocked = screen.getSupportFragmentManager().getFragments().get(tab);
        assertTrue(expected.isInstance(blocked));
        RecyclerView list = blocked.getView().findViewById(R.id.users_recyclerview);
        // Robolectric does not lay the list out by itself. Measuring it and laying it out at
        // 1080x1920 creates view holders, so the lookups for positions 0 and 1 below find rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.followBtn).performClick();
        // Recorded requests are discarded until the first one whose path contains unblockPath, so
        // the first unblock is known to have reached the server.
        while (!app.server.takeRequest(5, TimeUnit.SECONDS).getPath().contains(unblockPath)) {
        }
        // A real sleep, not a looper idle, gives the first answer time to arrive without running
        // its handler, so the second tap happens while both rows are still listed.
        Thread.sleep(300);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.followBtn).performClick();
        app.settle(500);
        // With two rows and two unblocks, a count of 0 shows that each answer removed its own row.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** The blocked lists' first pages fail only after their screens were closed: nothing is shown. */
    @Test
    public void blockedListsFailingAfterTheyClosedShowNothing() throws Exception {
        HomeTest.logIn("HR");
        // The latch is released only after both screens have been destroyed.
        CountDownLatch closed = new CountDownLatch(1);
        // Every request is held for up to 5 s and then answered 500, so both first-page loads fail
        // only once their screens are gone.
        app.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                closed.await(5, TimeUnit.SECONDS);
                return new MockResponse().setResponseCode(500).setBody("{}");
            }
        });
        // Each screen runs through its whole lifecycle to destroyed before any answer can arrive.
        Robolectric.buildActivity(CompanyBlockedUsersActivity.class).setup().pause().stop().destroy();
        Robolectric.buildActivity(BlockedUsersActivity.class).setup().pause().stop().destroy();
        // This releases the held dispatcher threads, and the failures are delivered only now.
        closed.countDown();
        app.settle(500);
        // A null latest toast means no toast was shown at any point in the test.
        assertNull(ShadowToast.getLatestToast());
    }

    /** After one of twenty blocked users is unblocked, scrolling down still asks for the next ten. */
    @Test
    public void unblockingOneOfTwentyStillPagesOn() throws Exception {
        HomeTest.logIn("HR");
        // Builds ten comma-separated objects, u0 to u9: i=0 adds {"userID":"u0"} and each later i
        // adds a leading comma.
        String page = "";
        for (int i = 0; i < 10; i++) {
            page += (i == 0 ? "" : ",") + "{\"userID\":\"u" + i + "\"}";
        }
        // Page 0 gets u0..u9. Page 1 gets the same objects with "u replaced by "v (v0..v9), so no
        // id appears twice. Any other blockedUserList request gets an empty list.
        app.answer("blockedUserList?userID=u1&paginationNumber=0", "{\"success\":true,\"data\":[" + page + "]}")
                .answer("blockedUserList?userID=u1&paginationNumber=1", "{\"success\":true,\"data\":[" + page.replace("\"u", "\"v") + "]}")
                .answer("blockedUserList", "{\"success\":true,\"data\":[]}")
                .answer("companyUnblock", "{\"success\":true,\"message\":\"Unblocked\"}")
                .answer("blockedComppanyList", "{\"success\":true,\"data\":[]}");
        CompanyBlockedUsersActivity screen = HomeTest.open(CompanyBlockedUsersActivity.class);
        app.settle(300);
        RecyclerView list = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.users_recyclerview);
        // An exact 1080x400 size shows only a few rows, so the list has to be scrolled to reach
        // its end.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        app.settle(300);
        // 20 means that page 0 and page 1 have both been loaded by the time the list has been laid
        // out and settled.
        assertEquals(20, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.followBtn).performClick();
        app.request("companyUnblock");
        app.settle(300);
        // The unblocked row has been removed, leaving 19 rows.
        assertEquals(19, list.getAdapter().getItemCount());
        // Position 18 is the last of 19 rows (0..18). The list is laid out again so the scroll
        // takes effect, and the end is then expected to trigger a request for page 2.
        list.scrollToPosition(18);
        list.layout(0, 0, 1080, 400);
        assertNotNull(app.request("paginationNumber=2"));
    }

    /** An unblock that the server confirms after the blocked-users screen closed shows nothing. */
    @Test
    public void unblockConfirmedAfterTheScreenClosedShowsNothing() throws Exception {
        HomeTest.logIn("HR");
        CountDownLatch closed = new CountDownLatch(1);
        // Only companyUnblock waits on the latch. Page 0 of blockedUserList gets one row, u2, and
        // every other path gets an empty data list at once.
        app.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String path = request.getPath();
                if (path.contains("companyUnblock")) {
                    closed.await(5, TimeUnit.SECONDS);
                }
                return new MockResponse().setBody(path.contains("companyUnblock") ? "{\"success\":true,\"message\":\"Unblocked\"}"
                        : "{\"success\":true,\"data\":[" + (path.contains("blockedUserList?userID=u1&paginationNumber=0") ? "{\"userID\":\"u2\"}" : "") + "]}");
            }
        });
        // The controller is kept so that this test can destroy the screen itself after the tap.
        ActivityController<CompanyBlockedUsersActivity> screen = Robolectric.buildActivity(CompanyBlockedUsersActivity.class).setup();
        app.settle(300);
        RecyclerView list = screen.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.users_recyclerview);
        // Laying the list out creates the view holder that the tap below needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.followBtn).performClick();
        // The screen is destroyed while the unblock answer is still held by the dispatcher.
        screen.pause().stop().destroy();
        closed.countDown();
        app.settle(500);
        assertNull(ShadowToast.getLatestToast());
    }

    /** Blocked companies pulled to refresh while their first page is on its way are listed once. */
    @Test
    public void refreshWhileTheFirstPageLoadsListsItOnce() throws Exception {
        HomeTest.logIn("USER");
        CountDownLatch pulled = new CountDownLatch(1);
        // Only blockedComppanyList requests wait on the latch, and each one is answered with c1
        // and c2. All other requests get an empty list at once.
        app.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                boolean companies = request.getPath().contains("blockedComppanyList");
                if (companies) {
                    pulled.await(5, TimeUnit.SECONDS);
                }
                return new MockResponse().setBody("{\"success\":true,\"data\":[" + (companies ? "{\"userID\":\"c1\"},{\"userID\":\"c2\"}" : "") + "]}");
            }
        });
        BlockedUsersActivity screen = HomeTest.open(BlockedUsersActivity.class);
        // Requests are drained until the companies first-page request arrives, so it is being held
        // when the refresh fires.
        while (!app.server.takeRequest(5, TimeUnit.SECONDS).getPath().contains("blockedComppanyList")) {
        }
        View blocked = screen.getSupportFragmentManager().getFragments().get(1).getView();
        // Reading the layout's private mListener by reflection lets the test call onRefresh
        // directly, as a pull would, without touch gestures.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(blocked.findViewById(R.id.refresh))).onRefresh();
        // Both the first-page answer and the refresh answer, each holding c1 and c2, are released
        // together.
        pulled.countDown();
        app.settle(1000);
        // Two rows, not four: the overlapping loads must not list the companies twice.
        assertEquals(2, ((RecyclerView) blocked.findViewById(R.id.users_recyclerview)).getAdapter().getItemCount());
    }
}
