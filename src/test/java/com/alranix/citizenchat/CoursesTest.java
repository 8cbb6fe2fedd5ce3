/*
 * Robolectric tests that drive the courses screens against a mock server held by AppRule and check
 * what the screens show and send. Each test registers canned JSON bodies keyed by pieces of a URL,
 * then builds a screen, either on its own or through the activity an earlier screen started. It
 * waits for the expected request, gives the replies time to arrive with settle, and then reads
 * views or recorded request bodies. logIn puts the user id and token into PrefManager before every
 * test, which is why the expected queries carry userID=u1. The private helpers host the courses
 * fragment, build started screens after checking their class, and lay out list rows so they can be
 * clicked.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.activities.BigBlueButtonWebViewActivity;
import com.alranix.citizenchat.activities.BookmarkedCoursesActivity;
import com.alranix.citizenchat.activities.CourseDescriptionActivity;
import com.alranix.citizenchat.activities.CourseSearchActivity;
import com.alranix.citizenchat.activities.CourseVideoPlayerActivity;
import com.alranix.citizenchat.activities.OnlineTutorActivity;
import com.alranix.citizenchat.activities.ReviewsActivity;
import com.alranix.citizenchat.activities.TutorsCornerActivity;
import com.alranix.citizenchat.adapters.ReviewsListAdapter;
import com.alranix.citizenchat.fragments.CoursesNewFragment;
import com.alranix.citizenchat.helpers.PrefManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The courses tab, its search, a course's page with its subscription, videos, reviews, bookmarks and tutors. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {

    /**
     * Course c1 with 5 subscribers and 3 reviews and no bookmark flag: the tests expect
     * subscribing to show 6, the reviews page to show "3", and a bookmark tap to go to the add
     * endpoint.
     */
    private static final String JAVA = "{\"courseId\":\"c1\",\"courseTitle\":\"Java\",\"subscriptionCount\":5,\"reviews\":3}";
    /**
     * Course c2 with bookmark true, so the tests expect its bookmark tap to call the remove
     * endpoint; it also stands in for "your courses" and bookmark rows, and its id is swapped to
     * c3 for a second bookmark.
     */
    private static final String KOTLIN = "{\"courseId\":\"c2\",\"courseTitle\":\"Kotlin\",\"bookmark\":true}";

    /**
     * Tests register bodies with answer or answerOnce by a piece of the URL, read back what the
     * app sent with request, and call settle to let the replies reach the screens.
     */
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Runs before every test so that each screen treats the user as logged in through OAuth with a
     * USER account.
     */
    @Before
    public void logIn() {
        PrefManager prefs = PrefManager.getInstance();
        prefs.setLoggedInWithOAuth(true);
        prefs.setUserLoggedIn(true);
        prefs.setUserid("u1");
        prefs.setAccessToken("t");
        prefs.setUserType("USER");
    }

    @Test
    public void coursesTabListsServerCoursesAndSearchNarrowsThem() throws Exception {
        // The bare "course/list" key answers empty, so the two rows counted below are expected to
        // come from the longer all-categories, first-page key.
        app.answer("course/list", list())
                .answer("course/list?categoryId=all&userID=u1&pageNo=0", list(JAVA, KOTLIN))
                .answer("title?course=&", list(JAVA, KOTLIN))
                .answer("title?course=jav", list(JAVA));
        AppCompatActivity home = coursesTab();
        // Waiting for the first-page request before settling makes sure the count below reads the
        // loaded list and not an empty one.
        app.request("course/list?categoryId=all&userID=u1&pageNo=0");
        app.settle(300);
        assertEquals(2, this.<RecyclerView>view(home, R.id.all_courses_recyclerview).getAdapter().getItemCount());

        // The search icon starts the search screen; start checks that the started intent names
        // CourseSearchActivity before building it.
        home.findViewById(R.id.img_search).performClick();
        CourseSearchActivity search = start(shadowOf(home).getNextStartedActivity(), CourseSearchActivity.class);
        // With no keyword typed yet, the search screen asks with an empty course title
        // ("title?course=&") and gets both courses.
        app.request("title?course=&");
        app.settle(300);
        // Typing three letters sends a query with the keyword, the user and page 0; the answer
        // holds only Java, so the list is expected to shrink from 2 to 1.
        this.<EditText>view(search, R.id.search_people).setText("jav");
        app.request("title?course=jav&userID=u1&pageNo=0");
        app.settle(300);
        assertEquals(1, this.<RecyclerView>view(search, R.id.all_courses_recyclerview).getAdapter().getItemCount());
    }

    @Test
    public void courseOpensWithItsSubscriptionAndAddsToMyCourses() throws Exception {
        // A false subscription status makes the course page offer the subscribe label, and the tap
        // below sends the add request.
        app.answer("course/list", list(JAVA))
                .answer("fetchUserCourses", list(KOTLIN))
                .answer("subscritpionStatus", "{\"success\":false}")
                .answer("addToUserCourses", "{\"success\":true}");
        AppCompatActivity home = coursesTab();
        app.request("course/list");
        app.settle(300);
        RecyclerView courses = view(home, R.id.all_courses_recyclerview);
        // The first all-courses row is Java (c1), so the opened page asks for c1's status and
        // shows its title.
        row(courses, 0).performClick();
        CourseDescriptionActivity course = start(shadowOf(home).getNextStartedActivity(), CourseDescriptionActivity.class);
        app.request("subscritpionStatus?userID=u1&courseId=c1");
        app.settle(300);
        assertEquals("Java", this.<TextView>view(course, R.id.tv_coursename).getText().toString());
        TextView subscribe = view(course, R.id.tv_subscribe);
        assertEquals(course.getString(R.string.subscribe), subscribe.getText().toString());

        // With 5 subscribers, a successful add is expected to show 6 on the button and to update
        // the tab's row to 0 views and 6 subscriptions, so the course page reports the new count
        // back to the list it came from.
        subscribe.performClick();
        RecordedRequest add = app.request("addToUserCourses");
        assertEquals("POST", add.getMethod());
        // The add goes as a POST with user and course in the query string, not in a body.
        assertEquals("/api/cc-recommendation/addToUserCourses?userID=u1&courseId=c1", add.getPath());
        app.settle(300);
        assertEquals(course.getString(R.string.no_of_subscribers, "6"), subscribe.getText().toString());
        // The views part reads "0" because the Java course JSON has no view count.
        assertEquals(home.getString(R.string.views_subscription_count, "0", "6"),
                ((TextView) row(courses, 0).findViewById(R.id.tv_views_subscriptions)).getText().toString());

        // Subscribing to a course of "your courses" leaves the all-courses row that shares its position alone.
        row(view(home, R.id.yourcourses_recylerview), 0).performClick();
        // This is Kotlin (c2), served by fetchUserCourses; its subscription status is still false,
        // so the tap below sends another add.
        course = start(shadowOf(home).getNextStartedActivity(), CourseDescriptionActivity.class);
        app.settle(300);
        this.<TextView>view(course, R.id.tv_subscribe).performClick();
        app.settle(300);
        // Still 6: the count change must reach the list the course was opened from, not the
        // all-courses row at the same position.
        assertEquals(home.getString(R.string.views_subscription_count, "0", "6"),
                ((TextView) row(courses, 0).findViewById(R.id.tv_views_subscriptions)).getText().toString());
    }

    /** A subscribed course shows its count, and a tap on it sends nothing. */
    @Test
    public void subscribedCourseShowsItsCountAndATapSendsNothing() throws Exception {
        // A true status puts the page in its subscribed state from the start.
        app.answer("subscritpionStatus", "{\"success\":true}");
        // A hand-built intent has no component, so start skips its class check; the course travels
        // as JSON under "obj".
        CourseDescriptionActivity course = start(new Intent().putExtra("obj", JAVA), CourseDescriptionActivity.class);
        app.request("subscritpionStatus");
        app.settle(300);
        TextView subscribe = view(course, R.id.tv_subscribe);
        // The button shows Java's own 5 subscribers, unchanged, because nothing was added.
        assertEquals(course.getString(R.string.no_of_subscribers, "5"), subscribe.getText().toString());
        subscribe.performClick();
        // The test expects no add request to have been recorded after the tap.
        assertNull(app.request("addToUserCourses"));
    }

    /** Opening a video subscribes, counts the view on the server and plays it; the reviews open with the course's id. */
    @Test
    public void courseVideoPlaysAndReviewsOpen() throws Exception {
        // Status false means opening a video first subscribes; the one video has duration "12" for
        // the label check below.
        app.answer("subscritpionStatus", "{\"success\":false}")
                .answer("coursevideo/list", list("{\"videoId\":\"v1\",\"videoTitle\":\"Intro\",\"videoDuration\":\"12\",\"videoUrl\":\"http://x/v.mp4\"}"))
                .answer("addToUserCourses", "{\"success\":true}")
                .answer("updateVideoViewCount", "{\"success\":true}")
                .answer("review/get", "{\"success\":true,\"data\":{\"ratingValue\":\"4\",\"userComment\":\"Good\"}}")
                .answer("review/list?courseId=c1&paginationNumber=0",
                        list("{\"courseId\":\"c1\",\"userID\":\"u2\",\"userName\":\"Ann Lee\",\"userComment\":\"Clear\"}"));
        CourseDescriptionActivity course = start(new Intent().putExtra("obj", JAVA), CourseDescriptionActivity.class);
        app.request("coursevideo/list?courseId=c1&userID=u1");
        app.settle(300);
        // The thumbnail tap is expected to send the add request and then start the player.
        row(view(course, R.id.recycler_courseVideos), 0).findViewById(R.id.thumbnail_constraint).performClick();
        assertNotNull(app.request("addToUserCourses"));
        CourseVideoPlayerActivity player = start(shadowOf(course).getNextStartedActivity(), CourseVideoPlayerActivity.class);
        assertEquals("Intro", this.<TextView>view(player, R.id.video_name_tv).getText().toString());
        // The raw duration "12" is shown with a " Mins" suffix.
        assertEquals("12 Mins", this.<TextView>view(player, R.id.durationTv).getText().toString());
        // The view-count body carries only the video's id.
        assertEquals("{\"videoId\":\"v1\"}", app.request("updateVideoViewCount").getBody().readUtf8());
        app.settle(300);

        // The review count opens the reviews page, which is expected to show Java's review count
        // "3".
        course.findViewById(R.id.tv_reviewCount).performClick();
        ReviewsActivity reviews = start(shadowOf(course).getNextStartedActivity(), ReviewsActivity.class);
        // The page asks for the user's own review and for the first page of everyone's reviews.
        app.request("review/get?userID=u1&courseId=c1");
        app.request("review/list?courseId=c1&paginationNumber=0");
        app.settle(300);
        assertEquals("3", this.<TextView>view(reviews, R.id.tv_reviewcount).getText().toString());
        assertEquals(1, this.<RecyclerView>view(reviews, R.id.reviews_recyclerview).getAdapter().getItemCount());
        // review/get returned a review of this user, so the button to add one stays hidden.
        assertEquals(View.GONE, reviews.findViewById(R.id.add_rating).getVisibility());
    }

    /** Deleting one's own review asks the server, then lists the reviews again without it and offers a new one. */
    @Test
    public void deletedReviewLeavesTheList() throws Exception {
        // The once-only answer serves the first load with the user's own review; the plain answer,
        // an empty list, serves the reload after the delete.
        app.answer("review/get", "{\"success\":true,\"data\":{\"ratingValue\":\"4\",\"userComment\":\"Good\"}}")
                .answer("review/delete", "{\"success\":true}")
                .answer("review/list?courseId=c1&paginationNumber=0", list())
                .answerOnce("review/list?courseId=c1&paginationNumber=0",
                        list("{\"courseId\":\"c1\",\"userID\":\"u1\",\"userName\":\"Me\",\"userComment\":\"Good\"}"));
        // The page is opened as the course page would open it, with course id and review count as
        // extras.
        ReviewsActivity reviews = start(new Intent().putExtra("courseId", "c1").putExtra("reviewCount", "1"), ReviewsActivity.class);
        app.request("review/list?courseId=c1&paginationNumber=0");
        app.settle(300);
        RecyclerView list = view(reviews, R.id.reviews_recyclerview);
        // The row's menu (androidx PopupMenu) calls this for its delete item.
        reviews.onDeleteClicked(0, ((ReviewsListAdapter) list.getAdapter()).getCurrentList().get(0));
        // The delete is expected to be followed by a fresh first-page load, which now answers
        // empty.
        assertNotNull(app.request("review/delete?userID=u1&courseId=c1"));
        assertNotNull(app.request("review/list?courseId=c1&paginationNumber=0"));
        app.settle(300);
        assertEquals(0, list.getAdapter().getItemCount());
        // With the own review gone, the list is empty and the add button shows again.
        assertEquals(View.VISIBLE, reviews.findViewById(R.id.add_rating).getVisibility());
    }

    /** A bookmark goes to the add or the remove endpoint by the course's state, from the tab and from the search. */
    @Test
    public void bookmarkGoesToAddOrRemoveByItsState() throws Exception {
        // The "Bookmark" key matches both addToBookmark and removeFromBookmark, so which one was
        // called is read from the recorded path.
        app.answer("course/list", list(JAVA, KOTLIN))
                .answer("title?course=", list(KOTLIN))
                .answer("Bookmark", "{\"success\":true}");
        AppCompatActivity home = coursesTab();
        app.request("course/list");
        app.settle(300);
        RecyclerView courses = view(home, R.id.all_courses_recyclerview);
        // Java has no bookmark flag, so the tap is expected to post to add, with user and course
        // in a JSON body.
        row(courses, 0).findViewById(R.id.bookmark_btn).performClick();
        RecordedRequest add = app.request("Bookmark");
        assertEquals("/api/cc-recommendation/addToBookmark", add.getPath());
        assertEquals("{\"userID\":\"u1\",\"courseId\":\"c1\"}", add.getBody().readUtf8());
        app.settle(300);
        assertEquals(View.VISIBLE, home.findViewById(R.id.constraintLayout39).getVisibility());
        // Kotlin is already bookmarked, so its tap is expected to go to remove.
        row(courses, 1).findViewById(R.id.bookmark_btn).performClick();
        assertEquals("/api/cc-recommendation/removeFromBookmark", app.request("Bookmark").getPath());

        // Built without an intent, the search screen loads with an empty keyword; "title?course="
        // answers Kotlin, whose bookmark is set, so its tap also goes to remove.
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        app.request("title?course=");
        app.settle(300);
        row(view(search, R.id.all_courses_recyclerview), 0).findViewById(R.id.bookmark_btn).performClick();
        assertEquals("/api/cc-recommendation/removeFromBookmark", app.request("Bookmark").getPath());
    }

    /** The tab's menu opens the bookmarks; removing one drops its row, and an empty list shows the server's message. */
    @Test
    public void bookmarksOpenFromTheMenuAndDropARemovedCourse() throws Exception {
        // The bookmark list holds c2 and a copy with id c3, giving two rows.
        app.answer("course/list", list(JAVA))
                .answer("bookmarkList?userID=u1&paginationNumber=0", list(KOTLIN, KOTLIN.replace("c2", "c3")))
                .answer("removeFromBookmark", "{\"success\":true}");
        AppCompatActivity home = coursesTab();
        // imageButton2 opens a popup menu; its first item is checked by title, then clicked by
        // calling the shadow's stored listener.
        home.findViewById(R.id.imageButton2).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(home.getString(R.string.bookmarked_courses), menu.getMenu().getItem(0).getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        BookmarkedCoursesActivity bookmarks = start(shadowOf(home).getNextStartedActivity(), BookmarkedCoursesActivity.class);
        app.request("bookmarkList");
        app.settle(300);
        RecyclerView list = view(bookmarks, R.id.all_courses_recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        // Removing the first row sends c2's id and, after success, drops that row: 2 becomes 1.
        row(list, 0).findViewById(R.id.bookmark_btn).performClick();
        assertEquals("{\"userID\":\"u1\",\"courseId\":\"c2\"}", app.request("removeFromBookmark").getBody().readUtf8());
        app.settle(300);
        assertEquals(1, list.getAdapter().getItemCount());

        // Re-answering the same key with empty data and a message makes a freshly built bookmarks
        // screen show the server's text.
        app.answer("bookmarkList?userID=u1&paginationNumber=0", "{\"success\":true,\"data\":[],\"message\":\"No bookmarks yet\"}");
        BookmarkedCoursesActivity empty = Robolectric.buildActivity(BookmarkedCoursesActivity.class).setup().get();
        app.request("bookmarkList");
        app.settle(300);
        assertEquals("No bookmarks yet", this.<TextView>view(empty, R.id.message_tv).getText().toString());
    }

    /** The search asks for three letters or more, and names the keyword when nothing matches. */
    @Test
    public void searchHintsShortKeywordsAndNamesAnEmptyResult() throws Exception {
        // The once-only answer serves the empty-keyword first load with Java; every later title
        // search answers empty.
        app.answer("title?course=", list())
                .answerOnce("title?course=&", list(JAVA));
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        app.request("title?course=&");
        EditText keyword = view(search, R.id.search_people);
        // Two letters are below the three-letter minimum, so the screen is expected to show the
        // hint and send no search.
        keyword.setText("ja");
        // 800 ms gives any delayed search time to be sent before the check that none was.
        app.settle(800);
        assertTrue(shows(search, search.getString(R.string.please_enter_complete_name)));
        assertNull(app.request("title?course=ja"));

        // Three letters are enough; the empty answer makes the screen show the message with the
        // keyword, "xyz".
        keyword.setText("xyz");
        app.request("title?course=xyz");
        app.settle(300);
        TextView empty = view(search, R.id.empty_msg);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No Courses available for xyz", empty.getText().toString());
    }

    /** The tutor label opens the online tutors, the conference opens its page; the tutors' corner asks for a subject first and tells when the subjects can't be had. */
    @Test
    public void tutorsAndConferenceOpen() throws Exception {
        // No answers are registered here; the test only follows which screens open.
        AppCompatActivity home = coursesTab();
        home.findViewById(R.id.tv_onlineTutor).performClick();
        start(shadowOf(home).getNextStartedActivity(), OnlineTutorActivity.class);
        app.settle(100);
        home.findViewById(R.id.join_conference).performClick();
        // The conference button shows a dialog with items; its first item starts the conference
        // page, whose WebView is expected to load a fixed address.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        BigBlueButtonWebViewActivity conference = start(shadowOf(home).getNextStartedActivity(), BigBlueButtonWebViewActivity.class);
        assertEquals("https://courses.example", shadowOf((WebView) conference.findViewById(R.id.webview)).getLastLoadedUrl());
        app.settle(100);

        // the subjects' server fails (AppRule's 404 has no body, which Volley can't read as one)
        app.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // From here on, every request gets status 500 with "{}", so the subject list fails
                // in a form the app can read.
                return new MockResponse().setResponseCode(500).setBody("{}");
            }
        });
        TutorsCornerActivity corner = Robolectric.buildActivity(TutorsCornerActivity.class).setup().get();
        // Tapping the sub-category before a subject is chosen is expected to show the hint to pick
        // a category first.
        corner.findViewById(R.id.tv_sub_category).performClick();
        app.settle(100);
        assertTrue(shows(corner, corner.getString(R.string.Please_Select_Category_of_subject)));
        // The subject tap asks for the subject list; on failure the progress dialog is still
        // showing and the server-connection toast is shown.
        corner.findViewById(R.id.tv_subject).performClick();
        app.request("subject/list");
        app.settle(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(corner.getString(R.string.server_connection), ShadowToast.getTextOfLatestToast());
    }

    /** The category sheet, open while the screen is rebuilt (as on a rotation), does not crash the app. */
    @Test
    public void categorySheetOpenOnARotation() throws Exception {
        // The filter icon opens the category sheet; recreating the activity with it open must not
        // throw, which is all this test checks.
        AppCompatActivity home = coursesTab();
        home.findViewById(R.id.img_filter).performClick();
        app.settle(100);
        home.recreate();
        app.settle(100);
    }

    /**
     * A plain AppCompatActivity hosts the courses fragment; commitNow adds it at once, so its
     * views can be found as soon as this returns.
     */
    private AppCompatActivity coursesTab() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CoursesNewFragment()).commitNow();
        return home;
    }

    /**
     * Wraps the items in the success envelope the screens read: no items give "data":[], two are
     * joined with a comma.
     */
    private static String list(String... items) {
        return "{\"success\":true,\"data\":[" + String.join(",", items) + "]}";
    }

    /**
     * Intents taken from getNextStartedActivity carry a component, and it must name the expected
     * screen; hand-built intents have none and skip the check. A null intent, when nothing was
     * started, ends in an exception here.
     */
    private static <T extends Activity> T start(Intent intent, Class<T> screen) {
        if (intent.getComponent() != null) {
            assertEquals(screen.getName(), intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The row at position, scrolled to and laid out first: the generated layouts give a plain View
     * with wrap_content all the height left, so a weighted list gets none of its own, and a row
     * (match_parent) is as high as the list.
     */
    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the list bind the wanted position, and an exact 320 by 470 size
        // lets layout create its holder; without it the lookup returns null and itemView throws.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether a TextView on the screen (a snackbar's too) shows text. */
    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * Walks the tree depth first and stops at the first TextView whose whole text equals the
     * string; a partial match does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The caller picks the view type through V; a wrong type fails with a ClassCastException where
     * the result is used.
     */
    @SuppressWarnings("unchecked")
    private <V> V view(Activity activity, int id) {
        return (V) activity.findViewById(id);
    }
}
