/*
 * Replaces the video dialler's accept path with an audio one. promptPermissions asks for the
 * microphone only. On grant it first tells the backend the call was accepted, then opens the
 * conference with the camera off. Denying the permission ends the call through
 * disConnectCallClicked, and declined calls reach the log with the video flag cleared. The caller
 * and room are read from pref, and the local user from prefManager, both inherited from
 * VideoDiallerActivtity.
 */
package com.alranix.citizenchat.helpers;

import android.Manifest;

import com.alranix.citizenchat.models.Call;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;
import org.json.JSONObject;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Incoming audio call screen. It rings, shows the caller from "MyPref", reports ringing and
 * handles reject and the hang-up events like VideoDiallerActivtity; accepting asks only for the
 * microphone and joins the room with video muted.
 */
public class AudioDialerActivity extends VideoDiallerActivtity {

    @Override
    public void promptPermissions() {
        // Dexter runs the system permission flow, and onSameThread delivers the listener callbacks
        // on the calling thread.
        Dexter.withActivity(AudioDialerActivity.this)
                .withPermission(Manifest.permission.RECORD_AUDIO)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // The accepted notice is sent before the conference opens. The request is
                        // fire-and-forget: both of its callbacks are empty.
                        sendAcceptedCallNotification();
                        openJitsiAudioCall();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        disConnectCallClicked();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // No rationale is shown; the request goes straight on to the system
                        // dialog.
                        token.continuePermissionRequest();
                    }
                }).onSameThread()
                .check();
    }

    /**
     * A declined call goes to the call log as an audio call, so that calling back from the log
     * dials by voice.
     */
    @Override
    public void addCallToDB(Call call) {
        call.setIsVideoCall(0);
        super.addCallToDB(call);
    }

    private void sendAcceptedCallNotification() {
        // Only the part of the stored caller ID before the first '@' is sent, e.g. "42@host" gives
        // "42".
        String fromUserId = pref.getString("fromuserID", "").split("@")[0];
        // sentdate is in whole seconds: milliseconds are divided by 1000 with integer division, so
        // 5123 ms gives 5.
        String url = "https://backend.example/api/cc-email-service/callStatus" + "?senderUserID=" + prefManager.getUserid()
                + "&receiverUserID=" + fromUserId + "&sentdate=" + System.currentTimeMillis() / 1000L;
        ApiService.getInstance().getRequest(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
            }

            @Override
            public void onFailure(Exception error) {
            }
        });
    }

    private void openJitsiAudioCall() {
        URL serverURL;
        try {
            // This is a fixed literal, so the catch can only be reached if the literal is edited
            // into an invalid URL.
            serverURL = new URL("https://meet.example/");
        } catch (MalformedURLException e) {
            throw new RuntimeException("Invalid server URL!");
        }
        // These defaults apply to every later launch in the process: the server and no welcome
        // page.
        JitsiMeet.setDefaultConferenceOptions(new JitsiMeetConferenceOptions.Builder()
                .setServerURL(serverURL)
                .setWelcomePageEnabled(false)
                .build());
        JitsiMeetUserInfo jitsiMeetUserInfo = new JitsiMeetUserInfo();
        jitsiMeetUserInfo.setDisplayName(prefManager.getName());
        try {
            // A thumbnail that is not a valid URL only loses the avatar; the call still opens.
            jitsiMeetUserInfo.setAvatar(new URL(prefManager.getProfileThumbnail()));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        JitsiMeetConferenceOptions options = new JitsiMeetConferenceOptions.Builder()
                .setRoom(pref.getString("roomID", ""))
                .setUserInfo(jitsiMeetUserInfo)
                .setVideoMuted(true)
                .build();
        JitsiMeetActivity.launch(AudioDialerActivity.this, options);
        // The ringing screen closes once the conference activity is launched, so pressing back
        // does not return to it.
        finish();
    }
}
