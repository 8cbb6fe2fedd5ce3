/*
 * Joins a call right away. It reads from the "MyPref" preferences the ID of the user who placed
 * the call and the room ID, and from the intent whether the call is a video call. It first sends a
 * GET request to the backend's call-status endpoint with both user IDs and the current time in
 * seconds, and ignores the reply. It then sets default Jitsi conference options, launches the
 * meeting in the stored room with the user's name and avatar, and finishes itself.
 */
package com.alranix.citizenchat.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;
import org.json.JSONObject;

public class JitsiImmediateConnector extends AppCompatActivity {
    /**
     * Preferences file "MyPref"; the keys "fromuserID" and "roomID" are read from it, and each
     * falls back to an empty string when absent.
     */
    SharedPreferences pref = null;
    boolean isVideoCall = false;
    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jitsi_immediate_connector);
        prefManager = PrefManager.getInstance();
        pref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        Log.e("CALL_RECEIVER", "IF->PERMISSIONS");
        // isVideoCall becomes true only when the extra is present and true; otherwise the call
        // starts with video muted.
        if(getIntent().hasExtra("isVideoCall")){
            if(getIntent().getBooleanExtra("isVideoCall", false)){
                isVideoCall = true;
            }
        }

        // The status request is issued before the meeting is launched; its success and failure
        // callbacks are both empty, so the outcome does not affect joining.
        sendAcceptedCallNotification();
        openJitsiAudioCall();
    }
    /**
     * Builds a Locale from the stored language code and sets it as the default locale and on this
     * activity's resources; a stored "fr", for example, selects French resources.
     */
    public void applyLanguage(){
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }
    private void sendAcceptedCallNotification() {
        // Keeps the text before the first "@", so "abc@xyz" gives "abc"; a value without "@" is
        // used whole, and an empty value stays empty.
        String senderUserId = pref.getString("fromuserID", "").split("@")[0];
        // sentdate is whole seconds, because the millisecond clock is divided by 1000 with integer
        // division; for example, 12345 ms becomes 12.
        String url = "https://chat-backend.example/api/cc-email-service/callStatus?senderUserID=" + PrefManager.getInstance().getUserid() + "&receiverUserID=" + senderUserId + "&sentdate=" + (System.currentTimeMillis()/1000L);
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
            // MalformedURLException is a checked exception, so it has to be caught; rethrowing it
            // unchecked makes onCreate fail instead of launching without a server.
            serverURL = new URL("https://meet.example/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new RuntimeException("Invalid server URL!");
        }
        JitsiMeetConferenceOptions defaultOptions =
                new JitsiMeetConferenceOptions.Builder().setServerURL(serverURL).setWelcomePageEnabled(false).setFeatureFlag("live-streaming.enabled", false)
                        .setFeatureFlag("meeting-name.enabled", false)
                        .build();
        // These defaults apply to conferences launched afterwards in the process; the per-call
        // options below repeat the two feature flags and add the room, user and mute state.
        JitsiMeet.setDefaultConferenceOptions(defaultOptions);
        String roomId = pref.getString("roomID", "");
        JitsiMeetUserInfo userInfo = new JitsiMeetUserInfo();
        userInfo.setDisplayName(prefManager.getName());
        try {
            // If the stored thumbnail is not a valid URL, the error is printed and the call
            // proceeds without an avatar.
            userInfo.setAvatar(new URL(prefManager.getProfileThumbnail()));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        JitsiMeetActivity.launch(JitsiImmediateConnector.this, new JitsiMeetConferenceOptions.Builder()
                .setRoom(roomId)
                .setUserInfo(userInfo)
                .setVideoMuted(!isVideoCall)
                .setFeatureFlag("live-streaming.enabled", false)
                .setFeatureFlag("meeting-name.enabled", false)
                .build());
        // Finishing right after the launch removes this activity, so leaving the meeting does not
        // return to it.
        finish();
    }
}
