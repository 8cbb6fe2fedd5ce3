/*
 * Checks that the notification centre fills its job and offer tabs from the server. The test logs
 * in through HomeTest, registers answers, opens the screen through HomeTest, checks the tab count
 * and the jobs request, waits, and counts each tab's items.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alranix.citizenchat.activities.NotificationCenterActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notification centre lists the server's offers and jobs in its tabs. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterTest {

    /**
     * A new AppRule is built for each test method.
     */
    @Rule
    public final AppRule app = new AppRule();

    @After
    public void close() {
        // Whatever HomeTest opened is closed after each test.
        HomeTest.closeAll();
    }

    @Test
    public void tabsListTheServersItems() throws Exception {
        HomeTest.logIn("USER");
        // Empty lists are registered as the lasting answers, and the lists with two jobs and one
        // offer as one-time answers. The asserted counts of 2 and 1 rely on the one-time answers
        // serving the first calls.
        app.answer("jobsNotification/v1", "{\"success\":true,\"data\":[]}").answer("offersNotification/v1", "{\"success\":true,\"data\":[]}")
                .answerOnce("jobsNotification/v1", "{\"success\":true,\"data\":[{\"jobID\":\"j1\",\"jobProfile\":\"Cook\",\"companyName\":\"Acme\"},{\"jobID\":\"j2\",\"jobProfile\":\"Driver\",\"companyName\":\"Acme\"}]}")
                .answerOnce("offersNotification/v1", "{\"success\":true,\"data\":[{\"offerID\":\"o1\"}]}");
        NotificationCenterActivity centre = HomeTest.open(NotificationCenterActivity.class);

        ViewPager pager = centre.findViewById(R.id.viewpager_homepage);
        // The pager holds three tabs.
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(app.request("jobsNotification/v1").getPath().contains("userID=u1"));
        // The long wait gives both tab lists time to receive and bind their replies.
        app.settle(1000);
        RecyclerView jobs = centre.findViewById(R.id.recycleview_notif_centerJobs);
        assertEquals(2, jobs.getAdapter().getItemCount());
        RecyclerView offers = centre.findViewById(R.id.recycleview_notif_center_offers);
        assertEquals(1, offers.getAdapter().getItemCount());
    }
}
