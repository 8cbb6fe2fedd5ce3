package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.JitsiImmediateConnector;
import com.alranix.citizenchat.activities.OutgoingAudioCallActivity;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.receivers.CallNotificationActionReceiver;

import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

/** Calls: the caller's ringing screen and its hang-up; the callee accepting from the notification. */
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
        prefs.setAccessToken("token-1");
    }

    @Test
    public void outgoingCallInvitesWithItsRoomAndHangUpCancels() throws Exception {
        // The host's media player knows the dial tone (Robolectric plays nothing it isn't told of).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        app.answer("sendnewcallinvitation", "{\"Success\":\"true\"}").answer("senderdisconnectthecall", "{\"Success\":\"true\"}");
        // The extras the chat screen's audio call button puts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutgoingAudioCallActivity.class)
                .putExtra("friendname", "Ravi").putExtra("friendJID", "1002").putExtra("calltype", "audio")
                .putExtra("roomID", "1001_482913");
        OutgoingAudioCallActivity call = Robolectric.buildActivity(OutgoingAudioCallActivity.class, intent).setup().get();
        assertEquals("Ravi", ((TextView) call.findViewById(R.id.contact_name_call)).getText().toString());

        JSONObject invitation = new JSONObject(app.request("sendnewcallinvitation").getBody().readUtf8());
        assertEquals("1001_482913", invitation.getString("roomID"));
        assertEquals("audio", invitation.getString("calltype"));
        assertEquals("1002@xmpp.example", invitation.getString("to"));

        call.findViewById(R.id.button_call_disconnect).performClick();
        RecordedRequest hangUp = app.request("senderdisconnectthecall");
        assertEquals("POST", hangUp.getMethod());
        assertEquals("Bearer token-1", hangUp.getHeader("Authorization"));
        JSONObject cancel = new JSONObject(hangUp.getBody().readUtf8());
        assertEquals("1002", cancel.getString("to"));
        assertEquals("1001", cancel.getString("from"));
        app.settle(500);
        assertTrue(call.isFinishing());
    }

    @Test
    public void chatsCallButtonAsksForTheMicrophoneAndOpensTheCall() throws Exception {
        PrefManager.getInstance().setUserType("USER");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userName", "Ravi").putExtra("friendJID", "1002@xmpp.example")
                .putExtra("isBlocked", 0).putExtra("isOnline", 0).putExtra("isGroupChat", false);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        chat.findViewById(R.id.calls_layout).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(chat).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);

        // The user refuses, then taps again and allows.
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(chat.getString(R.string.Application_will_not_have_audio_on_record), ShadowToast.getTextOfLatestToast());
        chat.findViewById(R.id.calls_layout).performClick();
        asked = shadowOf(chat).getLastRequestedPermission();
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(OutgoingAudioCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("1002@xmpp.example", call.getStringExtra("friendJID"));
        assertTrue(call.getStringExtra("roomID").matches("1001_\\d+"));
    }

    @Test
    public void acceptingFromTheNotificationJoinsTheCallersRoom() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // What the incoming call's push leaves for the call screens.
        context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putString("roomID", "1002_777111").putString("fromuserID", "1002@xmpp.example").commit();
        Bundle data = new Bundle();
        data.putString("callType", "audioCall");
        new CallNotificationActionReceiver().onReceive(context,
                new Intent(context, CallNotificationActionReceiver.class).putExtra("ACTION_TYPE", "RECEIVE_CALL").putExtra("data", data));

        Intent connector = shadowOf(context).getNextStartedActivity();
        assertEquals(JitsiImmediateConnector.class.getName(), connector.getComponent().getClassName());
        JitsiImmediateConnector accepted = Robolectric.buildActivity(JitsiImmediateConnector.class, connector).setup().get();
        String callStatus = app.request("callStatus").getPath();
        assertTrue(callStatus, callStatus.contains("senderUserID=1001&receiverUserID=1002"));

        Intent conference = shadowOf(accepted).getNextStartedActivity();
        JitsiMeetActivity room = Robolectric.buildActivity(JitsiMeetActivity.class, conference).setup().get();
        assertEquals("1002_777111", room.getTitle().toString());
    }
}
