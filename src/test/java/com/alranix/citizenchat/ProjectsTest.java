package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alranix.citizenchat.activities.ProjectDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J13: a project opened from its shared link. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void linkedProjectShowsTheServersProject() throws Exception {
        app.answer("getSingleProject", "{\"data\":{\"storyID\":\"p5\",\"userID\":\"u2\",\"author\":\"Lena\",\"typeof_user\":\"USER\","
                + "\"storyType\":\"TEXT\",\"projectTitle\":\"Solar school\",\"storyDescrp\":\"Panels for the village school\","
                + "\"postedTime\":1700000000000}}");
        Activity screen = MomentsTest.openLink("id=u2&type=CCProjects&storyID=p5", ProjectDetailsActivity.class);
        assertEquals("/api/cc-user/getSingleProject?storyID=p5", app.request("getSingleProject").getPath());
        app.settle(300);
        assertEquals("Panels for the village school", MomentsTest.firstItemText(screen));
    }
}
