/*
 * Drives the app's background behaviour under Robolectric, with AppRule supplying the loopback
 * REST server and clearing the app's singletons after each test. The worker test posts login and
 * logout events on the default EventBus and reads the state of the unique work from WorkManager.
 * The services test starts both chat services through their controllers and lets the main looper
 * run. The last test pairs the logged-in app with an XmppPeer connection as 1002 and counts the
 * stored messages across a stop and a restart of the chat screen.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.app.GlobalValues;
import com.alranix.citizenchat.events.LoginSuccessfulEvent;
import com.alranix.citizenchat.events.LogoutEvent;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.xmpp.SmackConnectionService;
import com.alranix.citizenchat.xmpp.SmackForegroundService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The daily connection worker follows the session; the chat services start and stop without a
 * server; a message sent while the app is in the background arrives when it comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    @Rule
    public final AppRule app = new AppRule();

    /**
     * Looks the work up by the unique name GlobalValues.WORKER_TAG and blocks on the future for at
     * most five seconds; returns null when no such work was ever enqueued, otherwise the state of
     * the first entry.
     */
    private static WorkInfo.State workerState(Context context) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork(GlobalValues.WORKER_TAG).get(5, TimeUnit.SECONDS);
        return infos.isEmpty() ? null : infos.get(0).getState();
    }

    @Test
    public void workerRunsForALoggedInUserAndStopsAtLogout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HomeTest.logIn("USER");
        // ENQUEUED is expected only once this event has been posted, not from logIn alone.
        EventBus.getDefault().post(new LoginSuccessfulEvent());
        assertEquals(WorkInfo.State.ENQUEUED, workerState(context));

        EventBus.getDefault().post(new LogoutEvent());
        assertEquals(WorkInfo.State.CANCELLED, workerState(context));
        // Logout must also clear the logged-in flag that PrefManager keeps.
        assertEquals(false, com.alranix.citizenchat.helpers.PrefManager.getInstance().getUserLoggedIn());
    }

    @Test
    public void chatServicesStartAndStopWithoutAServer() throws Exception {
        HomeTest.logIn("USER");
        ServiceController<SmackConnectionService> connection = Robolectric.buildService(SmackConnectionService.class).create().startCommand(0, 1);
        ServiceController<SmackForegroundService> foreground = Robolectric.buildService(SmackForegroundService.class,
                new Intent().putExtra("serviceRunningTime", 1000)).create().startCommand(0, 1);
        app.settle(1500);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shadowOf(foreground.get()).isStoppedBySelf());
        // Destroying both controllers ends the services' lifecycles before AppRule tears down.
        foreground.destroy();
        connection.destroy();
    }

    @Test
    public void aMessageSentWhileInTheBackgroundArrivesOnReturn() throws Exception {
        XmppPeer peer = new XmppPeer();
        try {
            XmppPeer.logInApp("1001", "Asha");
            peer.logIn("1002");
            ActivityController<ChatActivity> chat = ChatTest.openChatWithRavi();
            XmppPeer.awaitAppOnline(app);
            app.settle(1000);

            // The user leaves the app (home button): after the host's 700 ms the app goes unavailable.
            chat.pause().stop();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            app.settle(1000);
            peer.send("1001@xmpp.example", "{\"type\":\"TEXT\",\"message\":\"Call me\",\"senderName\":\"Ravi\",\"isReplyMessage\":\"FALSE\"}");
            app.settle(1000);
            // No message may be stored while the screen is stopped; the count is read from the
            // peer's JID.
            assertEquals(0, ChatMessagesDAO.get(chat.get()).getMessages("1002@xmpp.example").size());

            chat.restart().resume();
            app.settle(3000);
            // After restart, resume and a 3000 ms settle, exactly the one message sent while away
            // must be stored.
            assertEquals(1, ChatMessagesDAO.get(chat.get()).getMessages("1002@xmpp.example").size());
        } finally {
            peer.close();
            // Runs in finally so the app's XMPP state is reset even when an assertion above fails.
            XmppPeer.resetApp();
        }
    }
}
