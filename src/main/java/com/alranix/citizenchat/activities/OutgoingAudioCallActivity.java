/*
 * Runs the caller's side of an outgoing audio call. onCreate posts a call invitation to the
 * server, starts a looping dial tone with a 90-second wait for the callee's phone to ring, and
 * loads an ad image. Call progress arrives as events on the default EventBus, and each handler
 * moves its work onto the UI thread. A ringing event replaces the 90-second wait with a 45-second
 * wait for an answer. A decline, a busy callee or either timeout goes through closeActivity, which
 * shows a status and finishes 2.5 seconds later; an acceptance launches a Jitsi audio-only
 * conference in roomID and finishes. onDestroy unregisters from the bus and stops both timers and
 * the player.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.events.AcceptedCallEvent;
import com.alranix.citizenchat.events.CallRingingEvent;
import com.alranix.citizenchat.events.ReceiverOnTelephoneCallEvent;
import com.alranix.citizenchat.events.RejectCallEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;
import org.json.JSONException;
import org.json.JSONObject;

public class OutgoingAudioCallActivity extends AppCompatActivity {
    PrefManager prefManager;
    /**
     * roomID and friendJID come from the launching intent's extras "roomID" and "friendJID". The
     * invitation sends friendJID with a domain suffix appended, while the cancel request sends it
     * bare.
     */
    String roomID, friendJID, friendName, friendProfilePic;
    EventBus bus;
    @BindView(R.id.call_status)
    TextView callStatus;

    @BindView(R.id.contact_name_call)
    TextView friendNameTV;

    @BindView(R.id.ad_imgview)
    ImageView adImageView;

    @BindView(R.id.button_call_disconnect)
    ImageButton disconnectButton;
    @BindView(R.id.button_call_toggle_mic)
    ImageButton toggleMuteButton;

    private View controlView;
    @BindView(R.id.circleImageView2)
    CircleImageView profilePicUI;
    @BindView(R.id.button_speaker)
    ImageButton speakeron;
    /**
     * Records which background the speaker button shows. The click handler chooses the background
     * from the old value and then flips it.
     */
    boolean toggleSpeaker = false;
    @BindView(R.id.current_time)
    Chronometer currentTime;
    MediaPlayer ringingSoundPlayer;
    CountDownTimer callingTimer;
    CountDownTimer ringingTimer;
    /**
     * Set only by the ringing event. Read by callingTimer to stop waiting, and by the reject
     * handler to choose between the "declined" and "rejected" messages.
     */
    boolean isRingingStarted = false;
    /**
     * Read by ringingTimer: if it is true on a tick the timer is cancelled, and if it is false at
     * the end the call is reported as not answered.
     */
    boolean isCallConnected = false;
    long callConnectedTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Runs before setContentView, so strings in the inflated layout and later getString calls
        // resolve in the stored language.
        applyLanguage();
        if(prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_outgoing_call);
        // Must follow setContentView, because the binding looks up each field's view by id in the
        // window's decor view and fails if the layout is not inflated yet.
        ButterKnife.bind(this);
        roomID= getIntent().getStringExtra("roomID");
        friendJID= getIntent().getStringExtra("friendJID");
        bus = EventBus.getDefault();
        // Registering before the invitation is sent means the ringing, accept and reject events
        // that follow it already have a subscriber here.
        bus.register(this);
        Drawable dicsonnectDrawable = AppCompatResources.getDrawable(this, R.drawable.disconnect_call_btn);
        disconnectButton.setImageDrawable(dicsonnectDrawable);
        callStatus.setText(getString(R.string.calling));
        // Counted on each run of onCreate, on the same path that sends the invitation.
        prefManager.increaseAudioDailedCallsCount();
        sendcallinvitation();
        startRingTone();
        getAdImage();
        friendName= getIntent().getStringExtra("friendname");
        if(friendName!=null)
            friendNameTV.setText(friendName);
        friendProfilePic= getIntent().getStringExtra("friendphoto");
        // friendName may be null here if the extra was absent; it is passed through as is.
        RemoteImage.loadCenterInsideProfilePic(this,profilePicUI,friendName,friendProfilePic);
        disconnectButton.setOnClickListener(v -> {
            sendCallCanceledStatus();
        });
        speakeron.setOnClickListener(v -> {
            // With toggleSpeaker false the button gets the highlighted background; with true it
            // goes back to the outline. The flag is flipped afterwards.
            if(toggleSpeaker==true)
                speakeron.setBackgroundResource(R.drawable.call_outline);
            else
                speakeron.setBackgroundResource(R.drawable.speakerbackground);
            toggleSpeaker = !toggleSpeaker;
        });
        toggleMuteButton.setOnClickListener(v -> {
        });
    }
    private void startRingTone(){
        // Loops the dial tone on the music stream until onDestroy stops and releases it.
        ringingSoundPlayer = MediaPlayer.create(getApplicationContext(),R.raw.dailtone);
        ringingSoundPlayer.setLooping(true);
        ringingSoundPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        ringingSoundPlayer.start();
        // gives up with "unavailable" if the callee's phone has not started ringing within 90 seconds
        callingTimer= new CountDownTimer(90000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Once ringing has begun the wait ends on the next one-second tick; cancelling
                // also means onFinish is not called, so "unavailable" is never shown after a ring.
                if(isRingingStarted){
                    callingTimer.cancel();
                }
            }
            public void onFinish() {
                if(!isRingingStarted){
                    closeActivity(getString(R.string.unavailable));
                }
            }
        }.start();
    }

    /**
     * Shows the final status and hides the disconnect button, so no cancel request can be sent
     * while the message is visible. The Handler is bound to the calling thread's looper, and every
     * caller here runs on the UI thread; each call schedules its own finish after 2500 ms.
     */
    public void closeActivity(String status){
        callStatus.setText(status);
        disconnectButton.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2500);
    }
    /**
     * Posts the invitation that makes the server notify the callee. sentdate is in whole seconds,
     * so 12345 ms becomes 12. Only a reply whose Success is not "true" and whose Message is
     * "incall" closes the screen as busy; any other reply leaves the screen waiting on
     * callingTimer.
     */
    public void sendcallinvitation() {
        RequestQueue queue = RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        String url = "https://api.example/api/cc-user/sendnewcallinvitation";
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("sentdate", System.currentTimeMillis()/1000);
            jsonBody.put("username", prefManager.getName());
            jsonBody.put("fromuserID", prefManager.getUserid());
            jsonBody.put("from", prefManager.getUserid());
            jsonBody.put("roomID", roomID);
            jsonBody.put("to", friendJID+"@xmpp.example");
            jsonBody.put("calltype", "audio");
            jsonBody.put("profilepic", prefManager.getProfileThumbnail());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.POST, url, jsonBody, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (!response.getString("Success").equals("true")) {
                                if(response.getString("Message").equals("incall")){
                                    closeActivity(getString(R.string.busy));
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Picks a toast text from the Volley error subclass, checked in the order
                        // shown. The screen stays open and the calling timer keeps running after
                        // the toast.
                        String message = null;
                        if (error instanceof NetworkError) {
                            message = getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            message = getString(R.string.server_connection);
                        } else if (error instanceof AuthFailureError) {
                            message = getString(R.string.check_internet_connection);
                        } else if (error instanceof ParseError) {
                            message = getString(R.string.parsing_error);
                        } else if (error instanceof NoConnectionError) {
                            message = getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {
                            message = getString(R.string.timeout_internet_connection);
                        }
                        Toast.makeText(getApplicationContext(), message,
                                Toast.LENGTH_LONG).show();
                    }
                }) {
            // The bearer token is read from PrefManager each time the headers are built, so the
            // token current at send time is used.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // Arguments are the initial timeout in milliseconds, the maximum number of retries and the
        // backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }
    /**
     * Tells the server the caller hung up. The screen closes only when a response arrives; a failed
     * request is shown in a toast and the screen stays open, so disconnect can be tapped again.
     */
    private void sendCallCanceledStatus() {
        // Body carries only the callee id and the caller's user id, which is enough for the server
        // to match the pending call.
        RequestQueue queue = RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        String url = "https://api.example/api/cc-user/senderdisconnectthecall";
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("to", friendJID);
            jsonBody.put("from", prefManager.getUserid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.POST, url, jsonBody, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LoggerHelper.e("CANCEL_CALL","INSIDE RESPONSE");
                        // finish triggers onDestroy, which stops the dial tone and both timers.
                        finish();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Server errors get the server-connection text; every other Volley error
                        // is reported as an internet-connection problem.
                        Toast.makeText(getApplicationContext(), getString(error instanceof ServerError ? R.string.server_connection : R.string.check_internet_connection), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Builds a Locale from the stored language code, makes it the JVM default and writes it into
     * the app Resources configuration, so getString calls in this process use that language from
     * then on.
     */
    public void applyLanguage() {
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }
    /**
     * Fetches the ad for the stored language id, passed as the languageID query parameter. A reply
     * without an "error" key has its "ccaudiourl" image loaded into adImageView. Network errors
     * are ignored, so the view keeps whatever the layout gives it.
     */
    public void getAdImage(){
        RequestQueue queue = RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        final String url="https://api.example/api/cc-admin/getcitizenchatadds";
        Uri.Builder builtUri = Uri.parse(url)
                .buildUpon();
        builtUri.appendQueryParameter("languageID",prefManager.getLanguageId());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.GET, builtUri.toString(), null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (!response.has("error")) {
                            try {
                                final String imgURL=response.getString("ccaudiourl");
                                // Tying the load to this activity lets Glide clear the request
                                // when the activity is destroyed, so a late image does not reach a
                                // finished screen.
                                GlideApp.with(OutgoingAudioCallActivity.this)
                                        .load(imgURL)
                                        .centerInside()
                                        .into(adImageView);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * The same reject event gives a different message depending on whether the callee's phone had
     * already reported ringing.
     */
    @Subscribe
    public void Event(RejectCallEvent rejectCallEvent){
        // EventBus delivers on the posting thread by default, so view updates and closeActivity's
        // Handler are moved to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isRingingStarted)
                    closeActivity(getString(R.string.call_declined));
                else
                    closeActivity(getString(R.string.personal_chat_call_reject));
            }
        });

    }
    @Subscribe
    public void Event(AcceptedCallEvent acceptedCallEvent){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openJitsiAudioCall();
            }
        });
    }
    /**
     * Sets process-wide default options first: server URL, live streaming and meeting name off,
     * and no welcome page. These defaults stay in place for later Jitsi launches in the process.
     * The per-call builder then adds the shared roomID, this user's name and avatar, and
     * audio-only mode.
     */
    private void openJitsiAudioCall(){
        URL serverURL;
        try {
            serverURL =new URL("https://meet.example/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // Turns the checked exception into an unchecked one, so a bad server URL crashes at
            // call setup instead of launching a conference without a server.
            throw new RuntimeException("Invalid server URL!");
        }
        JitsiMeetConferenceOptions defaultOptions
                = new JitsiMeetConferenceOptions.Builder()
                .setServerURL(serverURL)
                .setFeatureFlag("live-streaming.enabled", false)
                .setFeatureFlag("meeting-name.enabled", false)
                .setWelcomePageEnabled(false)
                .build();
        JitsiMeet.setDefaultConferenceOptions(defaultOptions);
        JitsiMeetUserInfo userInfo = new JitsiMeetUserInfo();
        userInfo.setDisplayName(prefManager.getName());
        try {
            // A profile thumbnail that is not a valid URL is logged, and the conference starts
            // with no avatar.
            userInfo.setAvatar(new URL(prefManager.getProfileThumbnail()));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        JitsiMeetConferenceOptions.Builder builder = new JitsiMeetConferenceOptions.Builder()
                .setRoom(roomID)
                .setUserInfo(userInfo)
                .setFeatureFlag("live-streaming.enabled", false)
                .setFeatureFlag("meeting-name.enabled", false)
                .setAudioOnly(true);

        // The caller joins the room first; finishing this screen then runs onDestroy, which
        // silences the dial tone and cancels both timers.
        JitsiMeetActivity.launch(this, builder.build());
        finish();
    }

    @Subscribe
    public void Event(ReceiverOnTelephoneCallEvent receiverOnTelephoneCallEvent){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeActivity(getString(R.string.busy_on_other_call));
            }
        });
    }
    /**
     * Moves the screen from "calling" to "ringing". It stops the 90-second wait and sets
     * isRingingStarted, so the callingTimer tick and the reject handler see the ring. It then
     * starts a 45-second answer window, whose ticks stop it early if isCallConnected turns true.
     */
    @Subscribe
    public void Event(CallRingingEvent callRingingEvent){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callStatus.setText(getString(R.string.ringing));
                if(callingTimer!=null){
                    callingTimer.cancel();
                }
                isRingingStarted=true;
                ringingTimer= new CountDownTimer(45000, 1000) { //after 45 seconds call missed
                    public void onTick(long millisUntilFinished) {
                        if(isCallConnected){
                            ringingTimer.cancel();
                        }
                    }
                    public void onFinish() {
                        LoggerHelper.e( "ringingTimer","AFTER 45 SECONDS");
                        if(!isCallConnected){
                            // Shown only if no acceptance has finished the activity within 45
                            // seconds of the first ring.
                            closeActivity(getString(R.string.call_not_answered));
                        }
                    }
                }.start();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching a destroyed activity.
        bus.unregister(this);
        // Both timers are cancelled so their onFinish cannot call closeActivity on a finished
        // screen.
        if(callingTimer!=null){
            callingTimer.cancel();
            callingTimer=null;
        }
        if(ringingTimer!=null){
            ringingTimer.cancel();
            ringingTimer=null;
        }
        if(ringingSoundPlayer!=null) {
            try {
                // stop throws IllegalStateException, a RuntimeException, if the player is in a
                // state that does not allow it. Catching it lets release and the rest of
                // destruction go ahead.
                ringingSoundPlayer.stop();
                ringingSoundPlayer.release();
            } catch (RuntimeException e) {
            }
        }
    }
}
