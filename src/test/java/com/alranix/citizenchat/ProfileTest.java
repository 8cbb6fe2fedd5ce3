/*
 * Robolectric tests for the own profile: the header, the personal-info tab, the profile editor
 * with its resume upload and download, the visitor and like lists, and profile comments. Most
 * tests call logIn first; it stores user "7" in PrefManager and answers that user's profile with
 * PROFILE. Tests that need more profile fields answer the same path again with PROFILE plus
 * inserted keys. After building a screen, each test lets it settle, finds the fragment or row it
 * needs, performs a click and then checks either views or a request recorded by the mock server.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.activities.MobileProfileEditActivity;
import com.alranix.citizenchat.activities.NavigationActivity;
import com.alranix.citizenchat.activities.ProfileCommentsActivity;
import com.alranix.citizenchat.activities.ProfileProfessionalDetailsActivity;
import com.alranix.citizenchat.activities.ProfileVisitorsActivity;
import com.alranix.citizenchat.activities.ProfileVideoIntroductionActivity;
import com.alranix.citizenchat.fragments.MobileProfileMyPostsFragment;
import com.alranix.citizenchat.fragments.LikeListFragment;
import com.alranix.citizenchat.fragments.MobileResumeTabFragment;
import com.alranix.citizenchat.fragments.MyProfileFragment;
import com.alranix.citizenchat.fragments.PersonalInfoFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The own profile shows the server's user and intro video, and its editor sends the fields entered. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Owns the mock server and the helpers answer, answerOnce, request and settle used throughout.
     */
    @Rule
    public final AppRule app = new AppRule();

    /**
     * The profile of user 7. Tests add fields by replacing "\"user_Age\"" with new keys followed
     * by "\"user_Age\"", which keeps the JSON valid; the counts 10, 5 and 2 are the ones the
     * header adds up.
     */
    private static final String PROFILE = "{\"success\":true,\"data\":{\"userID\":\"7\",\"user_Name\":\"Mira Stone\","
            + "\"ccUserID\":\"mira\",\"user_occupationname\":\"Teacher\",\"cityname\":\"Lund\",\"user_Cityofresidence\":\"c1\","
            + "\"user_Countryofresidencename\":\"Sweden\",\"user_Countryofresidence\":\"se\",\"user_Nationalityname\":\"Swedish\","
            + "\"user_Mobileno\":\"+46700000\",\"user_Age\":31,\"friendscount\":10,\"followCount\":5,\"companyFollowCount\":2,"
            + "\"getuserjobdetails\":[],\"getUserCertifications\":[],\"getUserskilldetails\":[],\"user_hobbiesnamelist\":[],"
            + "\"user_Languagesname\":[],\"user_Galaryphotolist\":[]}}";

    /**
     * Must run before a screen is built, because screens read the user, token and language from
     * preferences when they start.
     */
    private void logIn() {
        PrefManager prefs = PrefManager.getInstance();
        prefs.setLoggedInWithOAuth(true);
        prefs.setUserLoggedIn(true);
        prefs.setUserid("7");
        prefs.setAccessToken("token");
        prefs.setUserType("USER");
        prefs.setLanguageId("1");
        // Every screen here loads user 7's profile from this path.
        app.answer("showotheruserprofile/v1/7/", PROFILE);
    }

    /** The header's own text view with this id (the tabs below hold views with the same ids). */
    private static View child(ViewGroup header, int id) {
        // Looks only at direct children, so a view with the same id deeper down, in a tab, is
        // never returned.
        for (int i = 0; i < header.getChildCount(); i++) {
            if (header.getChildAt(i).getId() == id) {
                return header.getChildAt(i);
            }
        }
        // Without such a child the result is null and text below would throw.
        return null;
    }

    /**
     * Assumes the child exists and is a TextView.
     */
    private static String text(ViewGroup header, int id) {
        return ((TextView) child(header, id)).getText().toString();
    }

    @Test
    public void requestToAVisitorThenPullingAnEmptyListDoesNotCrash() throws Exception {
        logIn();
        // One visitor who is not yet a friend, so the row offers a connect button.
        String ann = "{\"success\":true,\"data\":[{\"userID\":\"9\",\"user_Name\":\"Ann\",\"friend_status\":\"not friend\"}]}";
        // The first visitors load shows Ann and later loads come back empty, so the pull below
        // empties the list; likes also show Ann, and the friend request succeeds.
        app.answerOnce("profileviewuserlist/V3", ann).answer("profileviewuserlist/V3", "{\"success\":true,\"data\":[]}")
                .answer("profilelikeuserlist/V3", ann).answer("sendfriendrequestv1", "{\"success\":\"true\"}");
        ProfileVisitorsActivity screen = Robolectric.buildActivity(ProfileVisitorsActivity.class).setup().get();
        app.settle(500);
        // The first fragment of the screen is the visitors list.
        View visitors = screen.getSupportFragmentManager().getFragments().get(0).getView();
        // Sends a friend request to Ann from row 0.
        CompaniesTest.click(visitors.findViewById(R.id.recycleviewJobs), 0, R.id.connectBtn);
        // The list is pulled to refresh before the request's answer is handled.
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is SwipeRefreshLayout's private field for the listener the screen registered;
        // calling its onRefresh directly plays a pull without a touch gesture.
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(visitors.findViewById(R.id.refresh))).onRefresh();
        // Waits until the friend request has reached the server before its answer is allowed to be
        // handled.
        app.request("sendfriendrequestv1");
        app.settle(500);
        // The empty message appears once the empty reload is shown; reaching this line at all
        // means the late answer did not crash the screen.
        assertEquals(View.VISIBLE, visitors.findViewById(R.id.empty_msg).getVisibility());
    }

    @Test
    public void introVideoFromTheServerOpensFromThePersonalInfoTab() throws Exception {
        logIn();
        // Adds an intro video URL and a like count of 4 in front of user_Age.
        app.answer("showotheruserprofile/v1/7/", PROFILE.replace("\"user_Age\"",
                "\"user_Introductionvideo_Ulr\":\"http://127.0.0.1/intro.mp4\",\"introductionvideo_Nolike\":4,\"user_Age\""));
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // The settings item in the bottom navigation opens the own profile.
        home.findViewById(R.id.navigation_settings).performClick();
        app.settle(1500);
        ((TabLayout) home.findViewById(R.id.tab_profile)).getTabAt(1).view.performClick();
        // Lets the tab switch to the personal-info page.
        app.settle(100);
        PersonalInfoFragment info = null;
        // The personal-info page is a child fragment of one of the top fragments, so both levels
        // are searched; if none matches, info stays null and the next line throws.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof PersonalInfoFragment) info = (PersonalInfoFragment) page;
            }
        }
        // "4" is introductionvideo_Nolike from the answer.
        assertEquals("4", ((TextView) info.getView().findViewById(R.id.likecount)).getText().toString());
        info.getView().findViewById(R.id.videoplayimg).performClick();
        // Tapping the play image starts the video screen instead of playing in place.
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileVideoIntroductionActivity.class.getName(), video.getComponent().getClassName());
        // The URL is passed under the extra key user_introductionvideo_ulr.
        assertEquals("http://127.0.0.1/intro.mp4", video.getStringExtra("user_introductionvideo_ulr"));
    }

    @Test
    public void profileShowsServersUserAndEditSendsFields() throws Exception {
        logIn();
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        home.findViewById(R.id.navigation_settings).performClick();
        // Gives the profile request time to be answered and shown.
        app.settle(1500);
        MyProfileFragment profile = null;
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            // MyProfileFragment is a top-level fragment, so only one level is searched.
            if (tab instanceof MyProfileFragment) profile = (MyProfileFragment) tab;
        }
        // The fragment's root is the header; the child helper keeps matches to its direct
        // children.
        ViewGroup header = (ViewGroup) profile.getView();
        assertEquals("Mira Stone", text(header, R.id.tv_name));
        // Occupation and city name from PROFILE, joined with a slash.
        assertEquals("Teacher/Lund", text(header, R.id.tv_Profession_and_city));
        // ccUserID "mira" is shown with an "@" in front.
        assertEquals("@mira", text(header, R.id.tv_ccUserID));
        // 17 is friendscount 10 plus followCount 5 plus companyFollowCount 2.
        assertEquals("17", text(header, R.id.tv_connectiosnum));

        child(header, R.id.tv_editprofile).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(MobileProfileEditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor is built from the exact intent the header started.
        MobileProfileEditActivity editor = Robolectric.buildActivity(MobileProfileEditActivity.class, edit).setup().get();
        // Lets the editor load the profile before fields are changed.
        app.settle(1000);
        ((EditText) editor.findViewById(R.id.et_age)).setText("32");
        // Answered before the user ID is typed, so a name lookup made for the new ID gets a
        // success.
        app.answer("suggestedNames", "{\"success\":\"true\"}");
        ((EditText) editor.findViewById(R.id.et_userIDedit)).setText("mira.s");
        app.settle(500);
        // The save endpoint must be answered before the save is confirmed.
        app.answer("profileedit/v1", "{\"success\":\"true\"}");
        editor.findViewById(R.id.savechanges_mainprofile).performClick();
        // Saving first asks for confirmation in a dialog; yes_btn sends the edit.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
        RecordedRequest sent = app.request("profileedit/v1");
        assertEquals("POST", sent.getMethod());
        JSONObject body = new JSONObject(sent.getBody().readUtf8());
        // The unchanged name is still sent, so the body holds the whole profile and not only the
        // edited fields.
        assertEquals("Mira Stone", body.getString("user_Name"));
        assertEquals("mira.s", body.getString("ccUserID"));
        // The typed "32" is sent as a number, not a string.
        assertEquals(32, body.getInt("user_Age"));
        // The city is sent as its name from PROFILE.
        assertEquals("Lund", body.getString("cityname"));
    }

    @Test
    public void anAgeTypedInWordsIsMarkedInsteadOfSaved() throws Exception {
        logIn();
        MobileProfileEditActivity editor = Robolectric.buildActivity(MobileProfileEditActivity.class).setup().get();
        app.settle(1000);
        EditText age = editor.findViewById(R.id.et_age);
        // Text that is not a number must be refused on save.
        age.setText("thirty");
        editor.findViewById(R.id.savechanges_mainprofile).performClick();
        // String.valueOf turns the CharSequence error into a String, and a missing error into
        // "null", so the assertion fails instead of throwing.
        assertEquals("Enter only numbers", String.valueOf(age.getError()));
    }

    @Test
    public void myPostsTabStopsLoadingWhenItsRequestFails() throws Exception {
        logIn();
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // No answer for the posts is set up, so the request below gets the server's default 404.
        home.findViewById(R.id.navigation_settings).performClick();
        // No answer for the posts: the server says 404.
        assertTrue(app.request("getsingleuserstoryV1").getPath().contains("userID=7"));
        app.settle(500);
        // The posts page is a child fragment of a top fragment, found as in the video test.
        MobileProfileMyPostsFragment posts = null;
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof MobileProfileMyPostsFragment) posts = (MobileProfileMyPostsFragment) page;
            }
        }
        // After the failure the spinner is hidden.
        assertEquals(View.GONE, posts.getView().findViewById(R.id.spin_kit).getVisibility());
        // The add-post area shows instead of an endless load.
        assertEquals(View.VISIBLE, posts.getView().findViewById(R.id.addpost_layout).getVisibility());
    }

    @Test
    public void aRequestFromTheLikesTabIsSentWhileNobodyVisited() throws Exception {
        logIn();
        // Nobody visited, and the one answer holding Ana Lee is meant for the first likes load;
        // later loads get an empty list.
        app.answer("profileviewuserlist", "{\"success\":true,\"data\":[]}")
                .answer("profilelikeuserlist", "{\"success\":true,\"data\":[]}")
                .answerOnce("profilelikeuserlist", "{\"success\":true,\"data\":[{\"userID\":\"9\","
                + "\"user_Name\":\"Ana Lee\",\"friend_status\":\"not friend\"}]}")
                .answer("sendfriendrequestv1", "{\"success\":\"true\"}");
        ProfileVisitorsActivity visits = Robolectric.buildActivity(ProfileVisitorsActivity.class).setup().get();
        app.settle(500);
        View likes = null;
        for (Fragment tab : visits.getSupportFragmentManager().getFragments()) {
            // The likes tab is a top-level fragment of this screen.
            if (tab instanceof LikeListFragment) likes = tab.getView();
        }
        RecyclerView list = likes.findViewById(R.id.recycleviewJobs);
        // Robolectric runs no layout pass by itself; measuring and laying out the list makes it
        // create its row views.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView connect = list.getChildAt(0).findViewById(R.id.connectBtn);
        connect.performClick();
        // The request names the liked user as friend_ID "9".
        assertEquals("9", new JSONObject(app.request("sendfriendrequestv1").getBody().readUtf8()).getString("friend_ID"));
        app.settle(300);
        // A new layout pass picks up the row rebound after the answer.
        list.layout(0, 0, 480, 800);
        connect = list.getChildAt(0).findViewById(R.id.connectBtn);
        // The row's button now reads the request_sent text.
        assertEquals(visits.getString(R.string.request_sent), connect.getText().toString());
    }

    @Test
    public void tappingTheResumeInTheEditorDownloadsIt() throws Exception {
        logIn();
        // Adds a resume URL to the profile in front of user_Age.
        app.answer("showotheruserprofile/v1/7/", PROFILE.replace("\"user_Age\"", "\"resume_Url\":\"http://127.0.0.1/files/mira-cv.pdf\",\"user_Age\""));
        MobileProfileEditActivity editor = Robolectric.buildActivity(MobileProfileEditActivity.class).setup().get();
        app.settle(1000);
        MobileResumeTabFragment resume = null;
        // The resume page is a direct fragment of the editor.
        for (Fragment page : editor.getSupportFragmentManager().getFragments()) {
            if (page instanceof MobileResumeTabFragment) resume = (MobileResumeTabFragment) page;
        }
        resume.getView().findViewById(R.id.resumeUploadTxt).performClick();
        // The shadow records each request handed to DownloadManager.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) editor.getSystemService(Context.DOWNLOAD_SERVICE));
        // One tap queues exactly one download.
        assertEquals(1, downloads.getRequestCount());
        // The download points at the resume_Url from the profile.
        assertEquals("http://127.0.0.1/files/mira-cv.pdf", shadowOf(downloads.getRequest(0)).getUri().toString());
    }

    @Test
    public void makingPrivateCommentsPublicTellsTheServerSo() throws Exception {
        logIn();
        // The privacy switch is sent to this endpoint.
        app.answer("cc-user/profileCommentsPrivate", "{\"success\":\"true\"}");
        // The comments start as private, so switching them must send false.
        ProfileCommentsActivity comments = Robolectric.buildActivity(ProfileCommentsActivity.class,
                new Intent().putExtra("userID", "7").putExtra("profileCommentsPrivate", true)).setup().get();
        // Tapping the toggle flips the privacy setting.
        comments.findViewById(R.id.tb_commentStatus).performClick();
        String path = app.request("cc-user/profileCommentsPrivate").getPath();
        // The path is passed as the failure message so a wrong value is shown.
        assertTrue(path, path.endsWith("profileCommentsPrivate=false"));
    }

    @Test
    public void translatingAProfileCommentShowsTheTranslation() throws Exception {
        logIn();
        // One comment for the first load; later loads are empty.
        app.answerOnce("cc-user/getProfileComments", "{\"success\":true,\"data\":[{\"commentID\":\"c1\",\"userID\":\"9\","
                + "\"fromUserID\":\"9\",\"user_Name\":\"Ann\",\"commentDesc\":\"Hej Mira\"}]}")
                .answer("cc-user/getProfileComments", "{\"success\":true,\"data\":[]}")
                .answer("translate/v2", "{\"data\":{\"translations\":[{\"translatedText\":\"Hi Mira\"}]}}");
        ProfileCommentsActivity comments = Robolectric.buildActivity(ProfileCommentsActivity.class,
                new Intent().putExtra("userID", "7")).setup().get();
        app.settle(500);
        RecyclerView list = comments.findViewById(R.id.comments_recyclerview);
        // Lays the list out so that row 0 exists as a view.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Asks for a translation of the first comment.
        list.getChildAt(0).findViewById(R.id.translate_btn).performClick();
        // Waits for the translation request before its answer is handled.
        app.request("translate/v2");
        app.settle(300);
        // Lays out again so the rebound row shows the new text.
        list.layout(0, 0, 480, 800);
        // The translated text replaces the original in the same row.
        assertEquals("Hi Mira", ((TextView) list.getChildAt(0).findViewById(R.id.comment_desc_tv)).getText().toString());
    }

    @Test
    public void professionalDetailsListTheUsersSkills() throws Exception {
        logIn();
        // Gives the profile exactly one skill.
        app.answer("showotheruserprofile/v1/7/", PROFILE.replace("\"getUserskilldetails\":[]",
                "\"getUserskilldetails\":[{\"skillID\":\"s1\",\"skillname\":\"Welding\"}]"));
        ProfileProfessionalDetailsActivity details = Robolectric.buildActivity(ProfileProfessionalDetailsActivity.class).setup().get();
        app.settle(1000);
        // One skill from the profile gives one row.
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.recycler_view_skills)).getAdapter().getItemCount());
    }

    @Test
    public void anUploadedResumeIsSavedUnderItsOwnUrl() throws Exception {
        // The dispatcher replaces any canned answers: it serves the S3 upload, the profile and
        // resumeupload, and answers 404 to everything else.
        logIn();
        // The local S3 server answers a PutObject with the MD5 of what it received, as S3 does.
        app.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("/ccrootapp/")) {
                    // The body is cloned so hashing it leaves the recorded request readable for
                    // the test below.
                    return new MockResponse().setHeader("ETag", "\"" + request.getBody().clone().md5().hex() + "\"");
                }
                String body = request.getPath().contains("showotheruserprofile/v1/7/") ? PROFILE
                        : request.getPath().contains("resumeupload/v1") ? "{\"success\":\"true\"}" : null;
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        // The editor loads the profile from the dispatcher above.
        MobileProfileEditActivity editor = Robolectric.buildActivity(MobileProfileEditActivity.class).setup().get();
        app.settle(1000);
        // Storage permission is granted up front so the picker can open without a prompt.
        shadowOf(editor).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A small file in the app's cache stands as the picked resume.
        File cv = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cv.pdf");
        try (FileOutputStream out = new FileOutputStream(cv)) {
            out.write("%PDF-1.4".getBytes());
        }
        // The resume icon opens the document picker.
        editor.findViewById(R.id.iv_resume).performClick();
        app.settle(100);
        // The picker's intent is needed to send back a result for it.
        Intent picker = shadowOf(editor).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(cv.getPath());
        // The picker's result lists the chosen paths under SELECTED_DOCS.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_DOCS", picked));

        // The upload goes to the ccrootapp bucket, named by the file's own name.
        assertEquals("/ccrootapp/cv.pdf", app.request("/ccrootapp/").getPath());
        // Lets the upload finish and the profile update follow.
        app.settle(2000);
        RecordedRequest sent = app.request("resumeupload/v1");
        // The saved URL is the regional S3 host, then the bucket, then the file name:
        // ccrootapp/cv.pdf.
        assertEquals("https://s3.ap-south-1.amazonaws.com/ccrootapp/cv.pdf",
                new JSONObject(sent.getBody().readUtf8()).getString("resume_Url"));
    }
}
