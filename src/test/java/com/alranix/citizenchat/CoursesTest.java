package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.activities.CourseDescriptionActivity;
import com.alranix.citizenchat.activities.CourseSearchActivity;
import com.alranix.citizenchat.fragments.CoursesNewFragment;
import com.alranix.citizenchat.helpers.PrefManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

/** J21: the courses tab, its search, and a course's page with its subscription. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {

    private static final String JAVA = "{\"courseId\":\"c1\",\"courseTitle\":\"Java\",\"subscriptionCount\":5}";
    private static final String KOTLIN = "{\"courseId\":\"c2\",\"courseTitle\":\"Kotlin\"}";

    @Rule
    public final AppRule app = new AppRule();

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
        app.answer("course/list", "{\"success\":true,\"data\":[" + JAVA + "," + KOTLIN + "]}")
                .answer("title?course=&", "{\"success\":true,\"data\":[" + JAVA + "," + KOTLIN + "]}")
                .answer("title?course=jav", "{\"success\":true,\"data\":[" + JAVA + "]}");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CoursesNewFragment()).commitNow();
        app.request("course/list");
        app.settle(300);
        assertEquals(2, this.<RecyclerView>view(home, R.id.all_courses_recyclerview).getAdapter().getItemCount());

        home.findViewById(R.id.img_search).performClick();
        CourseSearchActivity search = start(shadowOf(home).getNextStartedActivity(), CourseSearchActivity.class);
        app.request("title?course=&");
        app.settle(300);
        this.<EditText>view(search, R.id.search_people).setText("jav");
        app.request("title?course=jav");
        app.settle(300);
        assertEquals(1, this.<RecyclerView>view(search, R.id.all_courses_recyclerview).getAdapter().getItemCount());
    }

    @Test
    public void courseOpensWithItsSubscriptionAndAddsToMyCourses() throws Exception {
        app.answer("title?course=", "{\"success\":true,\"data\":[" + JAVA + "]}")
                .answer("subscritpionStatus", "{\"success\":false}")
                .answer("addToUserCourses", "{\"success\":true}");
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        app.request("title?course=");
        app.settle(300);
        RecyclerView list = view(search, R.id.all_courses_recyclerview);
        row(list, 0).performClick();
        CourseDescriptionActivity course = start(shadowOf(search).getNextStartedActivity(), CourseDescriptionActivity.class);
        app.request("subscritpionStatus?userID=u1&courseId=c1");
        app.settle(300);
        TextView subscribe = view(course, R.id.tv_subscribe);
        assertEquals("Subscribe", subscribe.getText().toString());

        subscribe.performClick();
        RecordedRequest add = app.request("addToUserCourses");
        assertEquals("POST", add.getMethod());
        assertEquals("/api/cc-recommendation/addToUserCourses?userID=u1&courseId=c1", add.getPath());
        app.settle(300);
        assertEquals("No of subscribers 6", subscribe.getText().toString());
    }

    private static <T extends Activity> T start(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The row at position, with the list laid out first: the generated layouts give a plain View
     * with wrap_content all the height left, so a weighted list gets none of its own.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    private <V> V view(Activity activity, int id) {
        return (V) activity.findViewById(id);
    }
}
