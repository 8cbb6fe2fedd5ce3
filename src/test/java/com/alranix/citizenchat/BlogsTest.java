/*
 * Drives the blog screens under Robolectric against the mocked REST server that AppRule provides.
 * Each test seeds the PrefManager singleton with a logged-in user and queues canned JSON answers
 * by path. It then builds an activity from an intent, takes the intent that screen starts and
 * builds the next activity from it by hand. app.settle lets queued replies reach the screens
 * before they are read. app.request reads back an outgoing call so its method and JSON body can be
 * checked. BLOGS and COMMENTS hold one record each, so the expected counts are 1, or 2 after a
 * post.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.activities.AddBlogPostActivity;
import com.alranix.citizenchat.activities.BlogCommentsActivity;
import com.alranix.citizenchat.activities.BlogDetailsActivity;
import com.alranix.citizenchat.activities.BlogsListActivity;
import com.alranix.citizenchat.alerts.MomentsLikeListsDialog;
import com.alranix.citizenchat.helpers.PrefManager;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** A user's blog list opens a blog, whose comments screen lists the comments and posts a new one;
 * the writer edits a blog from its page. */
@RunWith(RobolectricTestRunner.class)
public class BlogsTest {

    /**
     * Supplies the per-test mock server with its answer, answerOnce, request and settle helpers;
     * tests also reach its server field directly to replace the dispatcher.
     */
    @Rule
    public final AppRule app = new AppRule();

    /**
     * One blog with id b1 written by user 9. The edit test reuses this first data element as the
     * obj extra and expects its title and HTML description to come back in the update body.
     */
    private static final String BLOGS = "{\"success\":true,\"data\":[{\"blogID\":\"b1\",\"userID\":\"9\",\"blogTitle\":\"Winter roads\","
            + "\"blogDescription\":\"<p>Drive slowly.</p>\",\"blogViewCount\":3,\"blogCommentCount\":1,\"dateTime\":1700000000000}]}";
    /**
     * One comment on b1, so the comments screen's first load lists exactly one row.
     */
    private static final String COMMENTS = "{\"success\":true,\"data\":[{\"commentID\":\"c1\",\"blogID\":\"b1\",\"userID\":\"9\","
            + "\"user_Name\":\"Ana Lee\",\"typeof_user\":\"USER\",\"commentDesc\":\"Thanks for reading\",\"commentTime\":1700000000000}]}";

    @Test
    public void blogOpensAndCommentIsPostedAndListed() throws Exception {
        // Logged in as 7, who is not the blog's writer (9); the posted comment must carry 7 as its
        // userID.
        PrefManager prefs = PrefManager.getInstance();
        prefs.setLoggedInWithOAuth(true);
        prefs.setUserid("7");
        prefs.setAccessToken("token");
        prefs.setUserType("USER");
        prefs.setName("Mira Stone");
        // Each one-time answer is queued on top of an empty default, so the first list call gets
        // the single blog or comment and any later call gets an empty list.
        app.answer("blog/list", "{\"success\":true,\"data\":[]}").answerOnce("blog/list", BLOGS)
                .answer("blog/comments/list", "{\"success\":true,\"data\":[]}").answerOnce("blog/comments/list", COMMENTS);

        // The userID extra is 9, the writer of the blog in BLOGS.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlogsListActivity.class).putExtra("userID", "9");
        BlogsListActivity list = Robolectric.buildActivity(BlogsListActivity.class, intent).setup().get();
        // Lets the list reply arrive before the adapter is counted; without it the count would
        // still be 0.
        app.settle(1000);
        RecyclerView blogs = list.findViewById(R.id.blogs_recyclerview);
        assertEquals(1, blogs.getAdapter().getItemCount());
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt(0)
        // would be null without these calls; 480 by 800 leaves room for the one row.
        blogs.measure(0, 0);
        blogs.layout(0, 0, 480, 800);
        blogs.getChildAt(0).performClick();
        // Robolectric records the started intent instead of launching the activity, so the details
        // screen is built from that intent with whatever extras the list put in it.
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(BlogDetailsActivity.class.getName(), details.getComponent().getClassName());

        BlogDetailsActivity blog = Robolectric.buildActivity(BlogDetailsActivity.class, details).setup().get();
        // Read without settling, so the title has to be set during setup from what the intent
        // carries.
        assertEquals("Winter roads", ((TextView) blog.findViewById(R.id.blog_title_tv)).getText().toString());
        blog.findViewById(R.id.comments_layout).performClick();
        Intent comments = shadowOf(blog).getNextStartedActivity();
        assertEquals(BlogCommentsActivity.class.getName(), comments.getComponent().getClassName());

        // The comments intent made by the details screen is used as is, so the blogID it passes
        // decides which comments are listed.
        BlogCommentsActivity thread = Robolectric.buildActivity(BlogCommentsActivity.class, comments).setup().get();
        app.settle(1000);
        RecyclerView listed = thread.findViewById(R.id.comments_recyclerview);
        assertEquals(1, listed.getAdapter().getItemCount());
        // Answered only now, after the list has loaded. The add reply is a bare comment object,
        // not wrapped in success and data.
        app.answer("blog/comments/add", "{\"commentID\":\"c2\",\"blogID\":\"b1\",\"userID\":\"7\",\"user_Name\":\"Mira Stone\","
                + "\"typeof_user\":\"USER\",\"commentDesc\":\"Good advice\",\"commentTime\":1700000100000}");
        ((EditText) thread.findViewById(R.id.message_input)).setText("Good advice");
        thread.findViewById(R.id.send_btn).performClick();
        // The request is checked before settling; settle then delivers the reply to the screen.
        RecordedRequest sent = app.request("blog/comments/add");
        assertEquals("POST", sent.getMethod());
        JSONObject body = new JSONObject(sent.getBody().readUtf8());
        assertEquals("b1", body.getString("blogID"));
        assertEquals("7", body.getString("userID"));
        assertEquals("Good advice", body.getString("commentDesc"));
        app.settle(500);
        // Two rows, the listed comment plus the posted one, and the input is emptied after the
        // send.
        assertEquals(2, listed.getAdapter().getItemCount());
        assertEquals("", ((EditText) thread.findViewById(R.id.message_input)).getText().toString());
    }

    @Test
    public void ownBlogIsEditedFromItsPage() throws Exception {
        // Logged in as 9, the blog's own writer, which is the case in which the test expects an
        // edit button to be clickable.
        PrefManager prefs = PrefManager.getInstance();
        prefs.setLoggedInWithOAuth(true);
        prefs.setUserid("9");
        prefs.setAccessToken("token");
        // Only the blog object, turned back into a JSON string, is passed as the obj extra the
        // details screen reads.
        String blog = new JSONObject(BLOGS).getJSONArray("data").getJSONObject(0).toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlogDetailsActivity.class).putExtra("obj", blog);
        BlogDetailsActivity details = Robolectric.buildActivity(BlogDetailsActivity.class, intent).setup().get();
        details.findViewById(R.id.edit_btn).performClick();
        Intent edit = shadowOf(details).getNextStartedActivity();
        assertEquals(AddBlogPostActivity.class.getName(), edit.getComponent().getClassName());

        AddBlogPostActivity editor = Robolectric.buildActivity(AddBlogPostActivity.class, edit).setup().get();
        EditText title = editor.findViewById(R.id.title_et);
        // The editor opens filled in from the blog it was handed, so the title starts as the old
        // one.
        assertEquals("Winter roads", title.getText().toString());
        title.setText("Winter roads, again");
        app.answer("blog/update", "{\"success\":true}");
        // In edit mode the post button sends a PUT with the blogID, the new title and the
        // untouched description.
        editor.findViewById(R.id.post_to_profile).performClick();
        RecordedRequest sent = app.request("blog/update");
        assertEquals("PUT", sent.getMethod());
        JSONObject body = new JSONObject(sent.getBody().readUtf8());
        assertEquals("b1", body.getString("blogID"));
        assertEquals("Winter roads, again", body.getString("blogTitle"));
        assertEquals("<p>Drive slowly.</p>", body.getString("blogDescription"));
        app.settle(200);
        // After the success reply the editor finishes itself.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void likesSheetClosedBeforeItsListFailsLeavesTheCommentsOpen() throws Exception {
        PrefManager prefs = PrefManager.getInstance();
        prefs.setLoggedInWithOAuth(true);
        prefs.setUserid("9");
        prefs.setAccessToken("token");
        // The like list answers a bare empty array, unlike the wrapped replies of the other paths.
        app.answer("blog/comments/list", "{\"success\":true,\"data\":[]}").answerOnce("blog/comments/list", COMMENTS)
                .answer("blog/comments/like/list", "[]");
        // As BlogDetailsActivity's comments button opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlogCommentsActivity.class)
                .putExtra("blogID", "b1").putExtra("userID", "9");
        BlogCommentsActivity thread = Robolectric.buildActivity(BlogCommentsActivity.class, intent).setup().get();
        app.settle(1000);
        RecyclerView listed = thread.findViewById(R.id.comments_recyclerview);
        listed.measure(0, 0);
        listed.layout(0, 0, 480, 800);
        // Tapping likes on the single comment row opens the likes sheet, which asks
        // blog/comments/like/list for its data.
        listed.getChildAt(0).findViewById(R.id.likes_layout).performClick();
        FragmentManager screens = thread.getSupportFragmentManager();
        // Runs the pending show so the sheet can be found by its tag.
        screens.executePendingTransactions();
        ((MomentsLikeListsDialog) screens.findFragmentByTag("daily_moments_users_fragment")).dismiss();
        // Forces the dismissal to complete now, so the like list reply arrives after the sheet is
        // gone.
        screens.executePendingTransactions();
        // Confirms the sheet did send its request before it closed.
        assertNotNull(app.request("blog/comments/like/list"));
        // Delivering that reply to the closed sheet must leave the comments screen running with
        // its one row.
        app.settle(500);
        assertEquals(1, listed.getAdapter().getItemCount());
    }

    @Test
    public void commentsWhoseListFailsStopTheSpinner() throws Exception {
        PrefManager prefs = PrefManager.getInstance();
        prefs.setLoggedInWithOAuth(true);
        prefs.setUserid("9");
        prefs.setAccessToken("token");
        // Every path now gets HTTP 500, replacing the per-path answers, so the comment list call
        // fails.
        app.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500).setBody("{\"success\":false}");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlogCommentsActivity.class)
                .putExtra("blogID", "b1").putExtra("userID", "9");
        BlogCommentsActivity thread = Robolectric.buildActivity(BlogCommentsActivity.class, intent).setup().get();
        // The list request goes out during setup, before any settle.
        assertNotNull(app.request("blog/comments/list"));
        app.settle(500);
        // After the failure the spinner is hidden and the no-comments text shows instead.
        assertEquals(View.GONE, thread.findViewById(R.id.comments_spin_kit).getVisibility());
        assertEquals(View.VISIBLE, thread.findViewById(R.id.no_comments_tv).getVisibility());
    }
}
