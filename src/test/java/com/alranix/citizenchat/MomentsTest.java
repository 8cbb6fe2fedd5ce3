/*
 * Drives moment screens as a user reaching them through shared links or the feed would, with
 * server replies registered on the AppRule before each screen opens. Most tests go through
 * openLink, which stores a logged-in user u1, hands a wrapped link to SplashActivity and builds
 * the screen it routed to. The screen asks for the story as it starts, which is why replies are
 * registered first. Tests wait on app.settle and then read the single row through firstItemText,
 * which lays the list out so the row exists.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.activities.MomentDetailsActivity;
import com.alranix.citizenchat.activities.MyPostsActivity;
import com.alranix.citizenchat.activities.SplashActivity;
import com.alranix.citizenchat.helpers.PrefManager;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

/** Moments opened from their shared links, and a like. */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {

    @Rule
    public final AppRule app = new AppRule();

    /** The screen a shared link opens: SplashActivity routes it for a logged-in user. */
    static Activity openLink(String query, Class<? extends Activity> expected) {
        // u1 is the id the tests later expect as userID in the like body and in the follow-status
        // query.
        PrefManager prefs = PrefManager.getInstance();
        prefs.setLoggedInWithOAuth(true);
        prefs.setUserLoggedIn(true);
        prefs.setUserid("u1");
        prefs.setName("Asha");
        prefs.setUserType("USER");
        // The profile URL and its query are encoded into the outer link's link parameter, so their
        // & and = stay inside that one parameter.
        Uri link = Uri.parse("https://citizenchat.page.link/?link="
                + Uri.encode("https://profilelinks.example/?" + query));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, link)).setup().get();
        Intent next;
        // Skips other started activities until one names the expected class; if the queue runs out
        // first, next is null and the assertion fails.
        do {
            next = shadowOf(splash).getNextStartedActivity();
        } while (next != null && !next.getComponent().getClassName().equals(expected.getName()));
        assertNotNull(next);
        // Building from the routed intent gives the screen the extras the splash took from the
        // link.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void linkedMomentShowsAndLikeIsSent() throws Exception {
        // One TEXT story s7 by author u2 with three likes.
        app.answer("getsinglestory", "{\"data\":{\"storyID\":\"s7\",\"userID\":\"u2\",\"author\":\"Ravi\","
                + "\"storyType\":\"TEXT\",\"storyDescrp\":\"Planted forty trees today #green\",\"likeCount\":3,\"postedTime\":1700000000000}}");
        app.answer("likesharestory", "{\"success\":true}");
        Activity screen = openLink("id=u2&type=DailyMoments&storyID=s7", MomentDetailsActivity.class);
        // The storyID from the link reaches the query string unchanged.
        assertEquals("/api/cc-user/getsinglestory?storyID=s7", app.request("getsinglestory").getPath());
        app.settle(300);

        RecyclerView list = screen.findViewById(R.id.users_recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create its row views;
        // without it getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView text = list.getChildAt(0).findViewById(R.id.occTxt);
        assertEquals("Planted forty trees today #green", text.getText().toString());

        list.getChildAt(0).findViewById(R.id.likes_img).performClick();
        RecordedRequest like = app.request("likesharestory");
        assertNotNull(like);
        // The like body pairs story s7 with the viewer u1, not the author u2.
        JSONObject body = new JSONObject(like.getBody().readUtf8());
        assertEquals("s7", body.getString("storyID"));
        assertEquals("u1", body.getString("userID"));
    }

    /** An author the user follows already is unfollowed from the moment's more-options sheet. */
    @Test
    public void followToggleUnfollowsAFollowedAuthor() throws Exception {
        // The story says "not friend" but the status reply says following, and an unfollow is
        // expected, so the status reply decides the action.
        app.answer("getsinglestory", "{\"data\":{\"storyID\":\"s5\",\"userID\":\"u2\",\"author\":\"Ravi\",\"friend_status\":\"not friend\","
                + "\"storyType\":\"TEXT\",\"storyDescrp\":\"Fixed the bench\",\"postedTime\":1700000000000}}");
        app.answer("momentFollowStatus", "{\"success\":true,\"data\":\"following\"}");
        Activity screen = openLink("id=u2&type=DailyMoments&storyID=s5", MomentDetailsActivity.class);
        app.settle(300);
        assertEquals("Fixed the bench", firstItemText(screen));
        ((RecyclerView) screen.findViewById(R.id.users_recyclerview)).getChildAt(0).findViewById(R.id.more_options).performClick();
        // Opening more options asks for the follow status with the viewer as userID and the author
        // as whomUserID.
        assertNotNull(app.request("momentFollowStatus?userID=u1&whomUserID=u2"));
        app.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tb_followToggle).performClick();
        // The request found by the fragment Follow must be the unfollow path.
        assertEquals("/api/cc-user/momentUnFollow", app.request("Follow").getPath());
        // Unanswered, so the sheet stays open while the screen is rebuilt (as on a rotation).
        screen.recreate();
        // Nothing is asserted after this; the test passes only if the recreate and the settle
        // throw nothing.
        app.settle(100);
    }

    @Test
    public void linkedHealthMomentShowsTheServersTip() throws Exception {
        // The reply sits under the health path; type CCHealth in the link makes the screen call
        // it, as the check after opening shows.
        app.answer("health/getsinglestory", "{\"data\":{\"storyID\":\"h3\",\"userID\":\"u2\",\"author\":\"Dr Mehta\","
                + "\"storyType\":\"TEXT\",\"storyDescrp\":\"Drink water before every meal\",\"postedTime\":1700000000000}}");
        Activity screen = openLink("id=u2&type=CCHealth&storyID=h3", MomentDetailsActivity.class);
        assertEquals("/api/cc-user/health/getsinglestory?storyID=h3", app.request("getsinglestory").getPath());
        app.settle(300);
        assertEquals("Drink water before every meal", firstItemText(screen));
    }

    @Test
    public void myPostsFromTheFeedShowOwnMoments() throws Exception {
        HomeTest.logIn("USER");
        app.answer("getsingleuserstoryV1", "{\"data\":[{\"storyID\":\"s9\",\"userID\":\"u1\",\"author\":\"Asha\","
                + "\"storyType\":\"TEXT\",\"storyDescrp\":\"My first moment\",\"postedTime\":1700000000000}]}");
        // As the feed's my-posts button starts it: no extras.
        Activity screen = Robolectric.buildActivity(MyPostsActivity.class).setup().get();
        // The user id must come from HomeTest.logIn, since no extras carry it.
        assertTrue(app.request("getsingleuserstoryV1").getPath().contains("userID=u1"));
        app.settle(300);
        assertEquals("My first moment", firstItemText(screen));
    }

    @Test
    public void linkedMomentWithoutStoryTypeShows() throws Exception {
        // No storyType field at all, yet the text must show.
        app.answer("getsinglestory", "{\"data\":{\"storyID\":\"s8\",\"userID\":\"u2\",\"author\":\"Ravi\","
                + "\"storyDescrp\":\"Cleaned the lake shore\",\"postedTime\":1700000000000}}");
        Activity screen = openLink("id=u2&type=DailyMoments&storyID=s8", MomentDetailsActivity.class);
        app.settle(300);
        assertEquals("Cleaned the lake shore", firstItemText(screen));
    }

    @Test
    public void linkedMomentWithAnEmptyHashtagListShows() throws Exception {
        // hashTagID is present but empty.
        app.answer("getsinglestory", "{\"data\":{\"storyID\":\"s6\",\"userID\":\"u2\",\"author\":\"Ravi\","
                + "\"storyType\":\"TEXT\",\"storyDescrp\":\"Swept the park\",\"hashTagID\":[],\"postedTime\":1700000000000}}");
        Activity screen = openLink("id=u2&type=DailyMoments&storyID=s6", MomentDetailsActivity.class);
        app.settle(300);
        assertEquals("Swept the park", firstItemText(screen));
        // The second check shows the row still holds the text after later work, not only on first
        // bind.
        app.settle(100);
        assertEquals("Swept the park", firstItemText(screen));
    }

    /**
     * Asserts exactly one item, lays the list out so its first row exists and returns that row's
     * occTxt text; callers settle first so the story has filled the adapter.
     */
    static String firstItemText(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.users_recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(R.id.occTxt)).getText().toString();
    }
}
