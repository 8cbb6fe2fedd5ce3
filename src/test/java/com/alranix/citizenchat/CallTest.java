/*
 * Exercises the call flows against AppRule's loopback server. Each test answers the call endpoints
 * by path fragment, drives a screen or a notification, and then uses app.request to read the
 * recorded request and check its JSON body, method or headers. A @Before step writes an OAuth
 * login for user 1001 into PrefManager, so the requests the screens make carry that identity.
 * Incoming calls enter through ring, which hands a push intent to the messaging service, builds
 * the ringing service that the push starts, and returns that service's foreground notification for
 * the test to click or fire.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.JitsiImmediateConnector;
import com.alranix.citizenchat.activities.NotificationCenterActivity;
import com.alranix.citizenchat.activities.OutgoingAudioCallActivity;
import com.alranix.citizenchat.helpers.AudioDialerActivity;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.VideoDiallerActivtity;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.services.HeadsUpNotificationService;
import com.alranix.citizenchat.services.MyFirebaseMessagingService;

import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Calls: the caller's ringing screen and its hang-up; the callee's call invitation push ringing,
 * accepted from the notification, or declined on the ringing screen and called back from the log.
 */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    @Rule
    public final AppRule app = new AppRule();

    @Before
    public void logIn() {
        PrefManager prefs = PrefManager.getInstance();
        prefs.setLoggedInWithOAuth(true);
        prefs.setUserid("1001");
        prefs.setName("Asha");
        // The hang-up test expects this token back as a Bearer Authorization header.
        prefs.setAccessToken("token-1");
    }

    @Test
    public void outgoingCallInvitesWithItsRoomAndHangUpCancels() throws Exception {
        // The host's media player knows the dial tone (Robolectric plays nothing it isn't told of).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // answer returns the rule, so both endpoints are set in one chain; any path matching
        // neither gets 404.
        app.answer("sendnewcallinvitation", "{\"Success\":\"true\"}").answer("senderdisconnectthecall", "{\"Success\":\"true\"}");
        // The extras the chat screen's audio call button puts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutgoingAudioCallActivity.class)
                .putExtra("friendname", "Ravi").putExtra("friendJID", "1002").putExtra("calltype", "audio")
                .putExtra("roomID", "1001_482913");
        // setup() runs create, start and resume, so the invitation goes out with no further step;
        // request below waits up to five seconds for it.
        OutgoingAudioCallActivity call = Robolectric.buildActivity(OutgoingAudioCallActivity.class, intent).setup().get();
        assertEquals("Ravi", ((TextView) call.findViewById(R.id.contact_name_call)).getText().toString());

        // request polls the server while idling the main looper, where the screen's callbacks
        // land; the body is then parsed as JSON.
        JSONObject invitation = new JSONObject(app.request("sendnewcallinvitation").getBody().readUtf8());
        assertEquals("1001_482913", invitation.getString("roomID"));
        assertEquals("audio", invitation.getString("calltype"));
        // The bare friendJID 1002 from the intent is expected back as a full JID in the
        // invitation.
        assertEquals("1002@xmpp.example", invitation.getString("to"));

        call.findViewById(R.id.button_call_disconnect).performClick();
        // If no hang-up arrives, this is null and getMethod below throws, so a missing request
        // fails the test.
        RecordedRequest hangUp = app.request("senderdisconnectthecall");
        assertEquals("POST", hangUp.getMethod());
        assertEquals("Bearer token-1", hangUp.getHeader("Authorization"));
        JSONObject cancel = new JSONObject(hangUp.getBody().readUtf8());
        assertEquals("1002", cancel.getString("to"));
        assertEquals("1001", cancel.getString("from"));
        // Lets the response reach the main looper before checking that the screen finished.
        app.settle(500);
        assertTrue(call.isFinishing());
    }

    @Test
    public void aHangUpWithoutNetworkIsShownAndTheCallStaysOpen() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        app.answer("sendnewcallinvitation", "{\"Success\":\"true\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutgoingAudioCallActivity.class)
                .putExtra("friendname", "Ravi").putExtra("friendJID", "1002").putExtra("calltype", "audio")
                .putExtra("roomID", "1001_482913");
        OutgoingAudioCallActivity call = Robolectric.buildActivity(OutgoingAudioCallActivity.class, intent).setup().get();

        // Waits for the invitation, so the hang-up is the only request left for the shut-down
        // server.
        app.request("sendnewcallinvitation");
        app.settle(200);
        // The network is gone when the caller hangs up.
        app.server.shutdown();
        call.findViewById(R.id.button_call_disconnect).performClick();
        app.settle(500);
        assertEquals(call.getString(R.string.check_internet_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(!call.isFinishing());
    }

    @Test
    public void chatsCallButtonAsksForTheMicrophoneAndOpensTheCall() throws Exception {
        PrefManager.getInstance().setUserType("USER");
        ChatActivity chat = ChatTest.openChatWithRavi().get();
        chat.findViewById(R.id.calls_layout).performClick();
        // The last permission request the shadow recorded; its code and names are fed back below
        // to play the user's answer.
        ShadowActivity.PermissionsRequest asked = shadowOf(chat).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);

        // The user refuses, then taps again and allows.
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // A refusal must show the audio toast.
        assertEquals(chat.getString(R.string.Application_will_not_have_audio_on_record), ShadowToast.getTextOfLatestToast());
        chat.findViewById(R.id.calls_layout).performClick();
        // The second tap asks again, and its fresh request code is used so the grant answers that
        // request.
        asked = shadowOf(chat).getLastRequestedPermission();
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(OutgoingAudioCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("1002@xmpp.example", call.getStringExtra("friendJID"));
        // The room ID is the caller's user ID, an underscore and then digits.
        assertTrue(call.getStringExtra("roomID").matches("1001_\\d+"));
    }

    @Test
    public void acceptingFromTheNotificationJoinsTheCallersRoom() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // Granted up front, so accepting runs with these permissions already held.
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The notification's RemoteViews are inflated into a throwaway parent, so their buttons
        // can be clicked like ordinary views.
        View ringing = ring("audioCall").contentView.apply(context, new FrameLayout(context));
        assertEquals("Ravi", ((TextView) ringing.findViewById(R.id.content_title)).getText().toString());
        ringing.findViewById(R.id.accept_call).performClick();
        // Runs the click's queued work so that the started activity is recorded.
        shadowOf(Looper.getMainLooper()).idle();

        Intent connector = shadowOf(context).getNextStartedActivity();
        assertEquals(JitsiImmediateConnector.class.getName(), connector.getComponent().getClassName());
        // The connector is built from the intent it was started with, so it sees the push's
        // extras.
        JitsiImmediateConnector accepted = Robolectric.buildActivity(JitsiImmediateConnector.class, connector).setup().get();
        String callStatus = app.request("callStatus").getPath();
        // The path itself is the assertion message, so a failure shows the query that was actually
        // sent.
        assertTrue(callStatus, callStatus.contains("senderUserID=1001&receiverUserID=1002"));

        Intent conference = shadowOf(accepted).getNextStartedActivity();
        JitsiMeetActivity room = Robolectric.buildActivity(JitsiMeetActivity.class, conference).setup().get();
        // The conference must open the caller's room from the push, and that room shows as the
        // title.
        assertEquals("1002_777111", room.getTitle().toString());
    }

    @Test
    public void aCallDeclinedOnTheRingingScreenIsCalledBackFromTheCallLog() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // Both endpoints the decline may reach are answered with success rather than 404.
        app.answer("sendreceivedstatus", "{\"Success\":\"true\"}").answer("rejectthecall", "{\"Success\":\"true\"}");
        // Ravi is one of the user's chats.
        ChatModel.get(context).addChat(new Chat("1002@xmpp.example", "1002", "", Chat.ContactType.ONE_ON_ONE, 0, 0,
                "", "", "", "Ravi", ChatMessage.DeliveryReport.SENT, ChatMessage.Type.RECEIVED, null, null));
        // The ringing screen, as the notification opens it (its full-screen intent).
        ring("audioCall").fullScreenIntent.send();
        // fullScreenIntent.send() only queues the launch; idling the looper records it as a
        // started activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent screen = shadowOf(context).getNextStartedActivity();
        AudioDialerActivity dialler = Robolectric.buildActivity(AudioDialerActivity.class, screen).setup().get();
        assertEquals("Ravi", ((TextView) dialler.findViewById(R.id.contact_name_call)).getText().toString());
        dialler.findViewById(R.id.button_call_disconnect).performClick();
        // The decline's body must name the caller's bare ID as its to field.
        JSONObject reject = new JSONObject(app.request("rejectthecall").getBody().readUtf8());
        assertEquals("1002", reject.getString("to"));

        // Built fresh with no extras, the notification centre must list the declined call first.
        NotificationCenterActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class).setup().get();
        RecyclerView calls = centre.findViewById(R.id.recycleview_notif_center_calls);
        // Tapping the first entry's call button must start an outgoing call to the same contact.
        calls.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.call_btn).performClick();
        Intent callBack = shadowOf(centre).getNextStartedActivity();
        assertEquals(OutgoingAudioCallActivity.class.getName(), callBack.getComponent().getClassName());
        assertEquals("Ravi", callBack.getStringExtra("friendname"));
    }

    @Test
    public void anAdArrivingAfterADeclinedVideoCallIsDropped() throws Exception {
        // Every request succeeds; the ringing screen's ad only comes a second late.
        app.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // This replaces the dispatcher set in before(), so answer and answerOnce no longer
                // apply in this test; only the ad's body is held back one second.
                return request.getPath().contains("getcitizenchatadds")
                        ? new MockResponse().setBody("{\"ccvideourl\":\"http://127.0.0.1/ad.png\"}").setBodyDelay(1, TimeUnit.SECONDS)
                        : new MockResponse().setBody("{\"Success\":\"true\"}");
            }
        });
        // A video call invitation, so the full-screen intent opens the video dialler.
        ring("videoCall").fullScreenIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<VideoDiallerActivtity> dialler = Robolectric.buildActivity(VideoDiallerActivtity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        dialler.get().findViewById(R.id.button_call_disconnect).performClick();
        // Pause, stop and destroy run in order while the ad's response is still held back; the
        // test asserts nothing and passes when handling the late answer throws nothing.
        dialler.pause().stop().destroy();
        // The late ad reaches a screen already gone, and is dropped.
        app.settle(1500);
    }

    /** Ravi's call invitation of callType, as the push service hands it to the app; returns the ringing notification. */
    private Notification ring(String callType) throws InterruptedException {
        Application context = RuntimeEnvironment.getApplication();
        // The extras play the push's data fields: the call type, the caller's name and ID, the
        // room and the picture.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "citizenchat")
                .putExtra("callType", callType).putExtra("fromuser", "Ravi").putExtra("fromuserID", "1002")
                .putExtra("roomID", "1002_777111").putExtra("profilepic", "");
        // handleIntent is called directly on a created service, so no real push delivery takes
        // part.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().handleIntent(push);

        // Robolectric records service starts without running them, so the test builds the ringing
        // service itself from the recorded intent.
        Intent ringing = shadowOf(context).getNextStartedService();
        HeadsUpNotificationService service = Robolectric.buildService(HeadsUpNotificationService.class, ringing)
                .create().startCommand(0, 1).get();
        // Lets the service's queued work run so that its foreground notification is set.
        app.settle(1000);
        // The last notification the service put into the foreground; null if it never went into
        // the foreground.
        return shadowOf(service).getLastForegroundNotification();
    }
}
