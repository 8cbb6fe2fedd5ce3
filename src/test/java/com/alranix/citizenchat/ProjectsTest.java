/*
 * Drives the project screens under Robolectric against the local server held by AppRule. Each test
 * queues canned JSON with app.answer and starts an activity the way the app would. It then reads
 * back what the screen sent with app.request, and what it shows once app.settle has let the
 * responses arrive. Two tests open a project from a shared link, two go through the add-project
 * form to the postProject request, one checks the my-projects list request, and one opens the like
 * list of a single comment. Tests that need a signed-in user call HomeTest.logIn first, and the
 * userID u1 seen in the paths comes from that.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.activities.AddCCProjectActivity;
import com.alranix.citizenchat.activities.CCProjectsActivity;
import com.alranix.citizenchat.activities.MyProjectsActivity;
import com.alranix.citizenchat.activities.ProjectDetailsActivity;
import com.alranix.citizenchat.activities.ProjectMomentCommentsActivity;
import com.alranix.citizenchat.alerts.ProjectMomentsLikeListsDialog;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

/** A project opened from its shared link, adding a project, and one's own projects. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {

    /**
     * JUnit builds the test class afresh for each method, so every test gets its own rule
     * instance.
     */
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void linkedProjectShowsTheServersProject() throws Exception {
        app.answer("getSingleProject", "{\"data\":{\"storyID\":\"p5\",\"userID\":\"u2\",\"author\":\"Lena\",\"typeof_user\":\"USER\","
                + "\"storyType\":\"TEXT\",\"projectTitle\":\"Solar school\",\"storyDescrp\":\"Panels for the village school\","
                + "\"postedTime\":1700000000000}}");
        // The link carries id, type and storyID, but the asserted getSingleProject path carries
        // only storyID, so the other two are not forwarded to the server.
        Activity screen = MomentsTest.openLink("id=u2&type=CCProjects&storyID=p5", ProjectDetailsActivity.class);
        assertEquals("/api/cc-user/getSingleProject?storyID=p5", app.request("getSingleProject").getPath());
        // Settling 300 ms lets the queued answer reach the list before its first item is read.
        app.settle(300);
        // The text shown first is storyDescrp, not projectTitle.
        assertEquals("Panels for the village school", MomentsTest.firstItemText(screen));
    }

    @Test
    public void linkedProjectWithoutAUserTypeShows() throws Exception {
        // This is the first answer without typeof_user and projectTitle, so the screen must still
        // show the project when both fields are absent.
        app.answer("getSingleProject", "{\"data\":{\"storyID\":\"p6\",\"userID\":\"u2\",\"author\":\"Lena\","
                + "\"storyType\":\"TEXT\",\"storyDescrp\":\"Benches for the bus stop\",\"postedTime\":1700000000000}}");
        Activity screen = MomentsTest.openLink("id=u2&type=CCProjects&storyID=p6", ProjectDetailsActivity.class);
        app.settle(300);
        assertEquals("Benches for the bus stop", MomentsTest.firstItemText(screen));
    }

    @Test
    public void projectWithABlockedTagIsPostedOnceCorrected() throws Exception {
        HomeTest.logIn("USER");
        // As EditCCProjectActivity opens it after a save: no extras; its add button opens the form.
        CCProjectsActivity projects = Robolectric.buildActivity(CCProjectsActivity.class).setup().get();
        // Under Robolectric the click only records an intent; getNextStartedActivity takes it, so
        // the form is built from exactly what the button sent.
        projects.findViewById(R.id.add_project_btn).performClick();
        Intent add = shadowOf(projects).getNextStartedActivity();
        AddCCProjectActivity screen = Robolectric.buildActivity(AddCCProjectActivity.class, add).setup().get();

        ((EditText) screen.findViewById(R.id.et_projecttitle)).getText().append("Solar school #energy");
        EditText text = screen.findViewById(R.id.text_edit);
        // #CitizenChat is the tag the screen refuses; the title's #energy and the body's #solar
        // are accepted.
        text.getText().append("Panels for the village school #solar #CitizenChat");
        screen.findViewById(R.id.post_tv).performClick();
        // Instead of posting, the screen shows the block_hash_tag snackbar; 100 ms lets it appear.
        app.settle(100);
        TextView snack = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(screen.getString(R.string.block_hash_tag), snack.getText().toString());

        // Cuts the last 13 characters, " #CitizenChat", leaving "Panels for the village school
        // #solar", so the second tap goes through.
        text.getText().delete(text.length() - " #CitizenChat".length(), text.length());
        screen.findViewById(R.id.post_tv).performClick();
        RecordedRequest post = app.request("postProject");
        assertNotNull(post);
        JSONObject project = new JSONObject(post.getBody().readUtf8());
        assertEquals("Solar school #energy", project.getString("projectTitle"));
        // Tags are collected from the title first and then the description, giving "#energy" then
        // "#solar"; the assertion depends on that order.
        assertEquals("[\"#energy\",\"#solar\"]", project.getJSONArray("hashTagName").toString());
    }

    @Test
    public void projectWithAHashtagBeforeALineBreakIsPosted() throws Exception {
        HomeTest.logIn("USER");
        CCProjectsActivity projects = Robolectric.buildActivity(CCProjectsActivity.class).setup().get();
        projects.findViewById(R.id.add_project_btn).performClick();
        AddCCProjectActivity screen = Robolectric.buildActivity(AddCCProjectActivity.class,
                shadowOf(projects).getNextStartedActivity()).setup().get();

        ((EditText) screen.findViewById(R.id.et_projecttitle)).getText().append("Solar school");
        ((EditText) screen.findViewById(R.id.text_edit)).getText().append("Panels #solar\nfor the village school");
        // Here "#solar" is followed by a newline rather than a space or the end of the text, and
        // the post must still be sent.
        screen.findViewById(R.id.post_tv).performClick();
        assertNotNull(app.request("postProject"));
    }

    @Test
    public void myProjectsListsTheSignedInUsersProjects() throws Exception {
        HomeTest.logIn("USER");
        // As CcProjectsFragment's my-projects button opens it: no extras.
        Robolectric.buildActivity(MyProjectsActivity.class).setup();
        RecordedRequest list = app.request("getSingleUserProjectV1");
        assertNotNull(list);
        assertEquals("/api/cc-user/getSingleUserProjectV1?userID=u1&paginationNumber=0", list.getPath());
    }

    @Test
    public void likesOfOwnCommentListOnlyThatCommentsLikers() throws Exception {
        HomeTest.logIn("USER");
        // The answers are chained because answer returns the rule. The only comment belongs to u1,
        // the same user passed as userID below.
        app.answer("getprivateProjectComments", "{\"success\":true,\"data\":[{\"commentID\":\"c1\",\"storyID\":\"p5\","
                        + "\"userID\":\"u1\",\"user_Name\":\"Me\",\"typeof_user\":\"USER\",\"commentDesc\":\"Nice work\"}]}")
                .answer("getProjectCommentLikeList", "{\"success\":\"true\",\"data\":[{\"userID\":\"u3\",\"user_Name\":\"Ann\","
                        + "\"typeof_user\":\"USER\",\"friend_status\":\"friend\"}]}")
                .answer("getProjectLikeList", "{\"success\":\"true\",\"data\":[{\"userID\":\"u4\",\"user_Name\":\"Bob\","
                        + "\"typeof_user\":\"USER\",\"friend_status\":\"friend\"}]}");
        // As CcProjectsFragment's comment button opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectMomentCommentsActivity.class)
                .putExtra("storyID", "p5").putExtra("userID", "u1");
        ProjectMomentCommentsActivity screen = Robolectric.buildActivity(ProjectMomentCommentsActivity.class, intent).setup().get();
        // 1000 ms lets the comment list load before it is laid out.
        app.settle(1000);
        RecyclerView comments = screen.findViewById(R.id.comments_recyclerview);
        // A RecyclerView creates no child views until it is measured and laid out; without these
        // two calls getChildAt(0) returns null.
        comments.measure(0, 0);
        comments.layout(0, 0, 480, 800);
        comments.getChildAt(0).findViewById(R.id.likes_layout).performClick();
        app.settle(1000);
        // The like dialog is found by the tag it is shown under.
        ProjectMomentsLikeListsDialog likes = (ProjectMomentsLikeListsDialog) screen.getSupportFragmentManager()
                .findFragmentByTag("daily_moments_users_fragment");
        RecyclerView likers = likes.getView().findViewById(R.id.likelist_recyclerview);
        // There is exactly one liker, Ann, from getProjectCommentLikeList; Bob, answered for
        // getProjectLikeList, must not appear in this list.
        assertEquals(1, likers.getAdapter().getItemCount());
    }
}
