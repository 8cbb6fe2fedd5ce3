/*
 * Opens the notification centre for a logged-in user and checks what its tabs list, with AppRule
 * replies in the first test and a custom dispatcher in the second. The second test holds one
 * offer's photo on the server while the list scrolls, so the row view bound to that offer is
 * reused for an offer without a photo before the photo arrives.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alranix.citizenchat.activities.NotificationCenterActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** The notification centre lists the server's offers and jobs in its tabs. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterTest {

    @Rule
    public final AppRule app = new AppRule();

    @After
    public void close() {
        // Runs after every test here, whether it passed or not.
        HomeTest.closeAll();
    }

    @Test
    public void tabsListTheServersItems() throws Exception {
        HomeTest.logIn("USER");
        // The counts of two jobs and one offer rely on the one-time replies serving the first
        // requests, with the empty standing replies covering any later request to the same paths.
        app.answer("jobsNotification/v1", "{\"success\":true,\"data\":[]}").answer("offersNotification/v1", "{\"success\":true,\"data\":[]}")
                .answerOnce("jobsNotification/v1", "{\"success\":true,\"data\":[{\"jobID\":\"j1\",\"jobProfile\":\"Cook\",\"companyName\":\"Acme\"},{\"jobID\":\"j2\",\"jobProfile\":\"Driver\",\"companyName\":\"Acme\"}]}")
                .answerOnce("offersNotification/v1", "{\"success\":true,\"data\":[{\"offerID\":\"o1\"}]}");
        NotificationCenterActivity centre = HomeTest.open(NotificationCenterActivity.class);

        ViewPager pager = centre.findViewById(R.id.viewpager_homepage);
        // Three pages, though only the jobs and offers lists are checked.
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(app.request("jobsNotification/v1").getPath().contains("userID=u1"));
        // Both tabs' replies are awaited together before their adapters are counted.
        app.settle(1000);
        RecyclerView jobs = centre.findViewById(R.id.recycleview_notif_centerJobs);
        assertEquals(2, jobs.getAdapter().getItemCount());
        RecyclerView offers = centre.findViewById(R.id.recycleview_notif_center_offers);
        assertEquals(1, offers.getAdapter().getItemCount());
    }

    @Test
    public void aRowWithoutPhotoKeepsItsInitialsWhenTheRowsEarlierPhotoComesLate() throws Exception {
        HomeTest.logIn("USER");
        // Only offer o0 has a photo, served by the mock server; the nineteen others carry only a
        // name, giving twenty rows, so the list must scroll and recycle views.
        StringBuilder page = new StringBuilder("{\"success\":true,\"data\":[{\"offerID\":\"o0\",\"fromUserName\":\"Asha Rao\","
                + "\"fromUserProfilephotoUrl\":\"" + app.server.url("/photo.png") + "\"}");
        for (int i = 1; i < 20; i++) {
            page.append(",{\"offerID\":\"o").append(i).append("\",\"fromUserName\":\"Ravi Kumar\"}");
        }
        final String firstPage = page.append("]}").toString();
        // These bytes are the body served for the photo path.
        final byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
        // The first offer's photo comes two seconds late, as over a slow network.
        app.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("/photo.png")) {
                    return new MockResponse().setBody(new Buffer().write(png)).setBodyDelay(2, TimeUnit.SECONDS);
                }
                // Only page 0 of offers gets the twenty rows; any other page or endpoint gets an
                // empty list, so scrolling appends no further offers.
                return new MockResponse().setBody(request.getPath().contains("offersNotification/v1") && request.getPath().contains("paginationNumber=0")
                        ? firstPage : "{\"success\":true,\"data\":[]}");
            }
        });
        NotificationCenterActivity centre = HomeTest.open(NotificationCenterActivity.class);
        app.settle(1000);
        RecyclerView offers = centre.findViewById(R.id.recycleview_notif_center_offers);
        // Scrolls until the first offer's row is reused for a later offer, which has no photo.
        View row = offers.getChildAt(0);
        // Stops once the captured view is attached again and bound to position 1 or later, that
        // is, reused for an offer without a photo; forty steps of 100 pixels bound the scroll.
        for (int i = 0; i < 40 && (row.getParent() == null || offers.getChildAdapterPosition(row) < 1); i++) {
            offers.scrollBy(0, 100);
        }
        ImageView avatar = row.findViewById(R.id.circleImageView);
        // The drawable the reused row shows for its own offer, taken before the late photo
        // arrives.
        Drawable initials = avatar.getDrawable();

        // Three seconds is past the two-second body delay, so o0's photo has loaded by now; the
        // same drawable object must remain, meaning the late load did not land in the reused row.
        app.settle(3000);
        assertSame(initials, avatar.getDrawable());
    }
}
