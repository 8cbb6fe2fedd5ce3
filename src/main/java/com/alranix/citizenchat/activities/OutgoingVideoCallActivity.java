/*
 * Places an outgoing video call. On creation it applies the stored language and night mode, posts
 * a call invitation to the server, plays a looping dial tone, loads an ad image and, when camera
 * and audio permission are both granted, shows a front camera preview. After that, EventBus events
 * drive the call: a ringing event replaces the 90 second calling timer with a 45 second ringing
 * timer, reject and phone-busy events close the screen with a message, and an accepted event frees
 * the camera and hands the room to a Jitsi Meet activity. The timers, the ringing and connected
 * flags, the camera and the media player are shared state, and onDestroy tears all of it down.
 */
package com.alranix.citizenchat.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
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
import com.alranix.citizenchat.helpers.CameraPreview;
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

public class OutgoingVideoCallActivity extends AppCompatActivity {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, so they are null before
     * that call.
     */
    @BindView(R.id.contact_name_call)
    TextView friendNameTV;



    @BindView(R.id.button_call_disconnect)
    ImageButton disconnectButton;
    @BindView(R.id.button_call_toggle_mic)
    ImageButton toggleMuteButton;
    @BindView(R.id.call_status)
    TextView callStatus;
    @BindView(R.id.circleImageView2)
    CircleImageView profilePicUI;

    @BindView(R.id.button_speaker)
    ImageButton speakeron;
    @BindView(R.id.ad_imgview)
    ImageView adImageView;

    @BindView(R.id.current_time)
    Chronometer currentTime;
    @BindView(R.id.camera_preview)
    FrameLayout videoPreview;
    @BindView(R.id.video_dial_layout)
    ConstraintLayout video_dial_layout;



    PrefManager prefManager;
    /**
     * roomID and friendJID come from the intent extras "roomID" and "friendJID". roomID goes into
     * the invitation and is also the Jitsi room name, so both sides can join the same conference.
     */
    String roomID, friendJID, friendName, friendProfilePic;
    MediaPlayer ringingSoundPlayer;
    EventBus bus;
    /**
     * Records which background the speaker button shows. Each tap flips it.
     */
    boolean toggleSpeaker = false;
    /**
     * Set by the ringing event. It decides whether the calling timer's finish closes the screen,
     * and which message a rejection shows.
     */
    boolean isRingingStarted = false;
    /**
     * Read by the ringing timer. While it is true, the timer cancels itself on its next tick and
     * its finish does not close the screen.
     */
    boolean isCallConnected = false;
    long callConnectedTime = 0;
    /**
     * callingTimer runs from startRingTone until ringing starts, and ringingTimer runs from the
     * ringing event on. onDestroy cancels both and sets them to null.
     */
    CountDownTimer ringingTimer, callingTimer;
    /**
     * Non-null only while the camera is held. releaseCamera sets it back to null, so a second
     * release does nothing.
     */
    private Camera mCamera;
    private CameraPreview mPreview;
    private View controlView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        prefManager = PrefManager.getInstance();
        // Runs before setContentView so that layout inflation and every later getString use the
        // chosen locale.
        applyLanguage();
        // Any stored value other than "on" selects light mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode ( AppCompatDelegate.MODE_NIGHT_YES);

        } else {
            AppCompatDelegate.setDefaultNightMode ( AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_outgoing_video_call);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        roomID = getIntent().getStringExtra("roomID");
        friendJID = getIntent().getStringExtra("friendJID");
        bus = EventBus.getDefault();
        // Registering before the invitation is sent means a ringing, accept or reject event caused
        // by it finds a subscriber already in place.
        bus.register(this);

        disconnectButton.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.disconnect_call_btn));
        callStatus.setText(getString(R.string.calling));
        prefManager.increaseAudioDailedCallsCount();
        // The invitation is sent asynchronously. Its response is handled later on the listener,
        // while the tone and the calling timer start right away.
        sendcallinvitation();
        startRingTone();
        getAdImage();
        // A null name leaves the layout's own text in place, but it is still passed to the profile
        // picture loader.
        friendName = getIntent().getStringExtra("friendname");
        if(friendName != null){
            friendNameTV.setText(friendName);
        }

        friendProfilePic = getIntent().getStringExtra("friendphoto");
        RemoteImage.loadCenterInsideProfilePic(this, profilePicUI, friendName, friendProfilePic);

        disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCallCanceledStatus();
            }
        });
        speakeron.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(toggleSpeaker){
                    speakeron.setBackgroundResource(R.drawable.call_outline);

                }else{
                    speakeron.setBackgroundResource(R.drawable.speakerbackground);

                }
                toggleSpeaker = !toggleSpeaker;
            }
        });

        toggleMuteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });



        //check permission
         boolean isPermissionCameraGranted = ContextCompat
                .checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        boolean isPermissonAudioGranted = ContextCompat
                .checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        // The preview needs both permissions. If either is missing, the static call background is
        // shown instead. This screen never asks for permission itself.
        if (isPermissionCameraGranted && isPermissonAudioGranted) {
            enableCamera();
        }
        else{
            video_dial_layout.setBackground(getResources().getDrawable(R.drawable.call_page_bg));
        }

    }

    /**
     * Opens the camera, rotates the preview for portrait, wraps the camera in a CameraPreview and
     * adds it to the preview frame. If no camera could be opened, it falls back to the static
     * background.
     */
    private void enableCamera() {
        mCamera = getCameraInstance();
        if (mCamera == null) {
            // no front camera available: show the static background instead of a preview
            video_dial_layout.setBackground(getResources().getDrawable(R.drawable.call_page_bg));
            return;
        }
        mCamera.setDisplayOrientation(90);
        mPreview = new CameraPreview(this, mCamera);
        // The colour is ARGB with alpha 0x40 out of 0xFF, so the overlay is about a quarter opaque
        // black.
        mPreview .setBackgroundColor(Color.parseColor("#40000000"));
        videoPreview.addView(mPreview);
    }
    /**
     * Returns an open Camera, or null when open throws (camera busy, absent or not permitted).
     * Callers must check for null and later release what they got.
     */
    public static Camera getCameraInstance(){
        Camera c = null;
        try {
           c = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT); // attempt to get a Camera instance
        }
        catch (Exception e){
            // Camera is not available (in use or does not exist)
        }
        return c; // returns null if camera is unavailable
    }

    /**
     * Starts the looping dial tone on the music stream and a 90 second timer that ticks every
     * second.
     */
    private void startRingTone() {
        ringingSoundPlayer = MediaPlayer.create(getApplicationContext(), R.raw.dailtone);
        ringingSoundPlayer.setLooping(true);
        ringingSoundPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        ringingSoundPlayer.start();

        // If no ringing event arrives within 90000 ms, onFinish closes the screen with the
        // unavailable message. Once ringing starts, this timer is cancelled, either by the ringing
        // handler or on its next one-second tick.
        callingTimer = new CountDownTimer(90000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(isRingingStarted){
                    callingTimer.cancel();
                }
            }

            @Override
            public void onFinish() {
                if (!isRingingStarted) {
                    closeActivity(getString(R.string.unavailable));
                }
            }
        }.start();
    }

    /**
     * Shows msg, then finishes 2500 ms later. The disconnect button is hidden during that delay,
     * so no cancel request can be sent while the screen is closing. onDestroy then stops the tone
     * and the timers.
     */
    public void closeActivity(String msg) {
        callStatus.setText(msg);
        disconnectButton.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2500);
    }

    /**
     * Posts the invitation as JSON with a bearer token. sentdate is in whole seconds, for example
     * 1234567 ms divided by 1000 gives 1234.
     */
    public void sendcallinvitation() {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        JSONObject data = new JSONObject();
        try {
            data.put("sentdate", System.currentTimeMillis()/1000);
            data.put("username", prefManager.getName());
            data.put("fromuserID", prefManager.getUserid());
            data.put("from", prefManager.getUserid());
            data.put("roomID", roomID);
            // The invitation's "to" gets the domain suffix appended. The cancel request sends the
            // bare friendJID.
            data.put("to", friendJID + "@xmpp.example");
            data.put("calltype", "video");
            data.put("profilepic", prefManager.getProfileThumbnail());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api-server.example/api/cc-user/sendnewcallinvitation", data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // Success is compared as the string "true". Only the Message "incall" closes
                    // the screen, with the busy text. Any other failure leaves it ringing until a
                    // timer or an event ends the call. A missing key throws JSONException, which
                    // is only printed.
                    if (!response.getString("Success").equals("true")) {
                        if (response.getString("Message").equals("incall")) {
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

                // A failed invitation only shows a toast. The screen keeps ringing, and the timers
                // or events decide when it closes.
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
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();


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
        // Uses an initial timeout of 0 ms and at most one retry. The same policy is set on all
        // three requests in this class.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Tells the server the caller hung up. The screen finishes only when a response arrives; on
     * error a toast shows why and it stays open, so disconnect can be tapped again.
     */
    private void sendCallCanceledStatus() {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        JSONObject data = new JSONObject();
        try {
            // The callee is named by the bare friendJID, without the suffix the invitation adds.
            data.put("to", friendJID);
            data.put("from", prefManager.getUserid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api-server.example/api/cc-user/senderdisconnectthecall", data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LoggerHelper.e("CANCEL_CALL","INSIDE RESPONSE");
                 // Finishes on any response, whatever its content. onDestroy then stops the tone,
                 // the timers and the camera.
                 finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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
        DefaultRetryPolicy policy = new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }


    /**
     * Builds a Locale from the stored language code, makes it the JVM default and pushes it into
     * the resources configuration, so later string lookups resolve in that language.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resource = getResources();
        Configuration configuration = resource.getConfiguration();
        configuration.locale = locale;
        resource.updateConfiguration(configuration, resource.getDisplayMetrics());
    }

    /**
     * Fetches an ad for the stored language ID. If the response has no "error" key, the image at
     * "ccaudiourl" is loaded centred inside adImageView. Errors are ignored and leave the view as
     * the layout set it.
     */
    public void getAdImage() {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        Uri.Builder builtUri = Uri.parse("https://api-server.example/api/cc-admin/getcitizenchatadds").buildUpon();
        builtUri.appendQueryParameter("languageID", prefManager.getLanguageId());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, builtUri.toString(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (!response.has("error")) {
                    try {
                        GlideApp.with(OutgoingVideoCallActivity.this)
                                .load(response.getString("ccaudiourl"))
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
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        DefaultRetryPolicy policy = new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * EventBus delivers on the posting thread by default, so every handler here moves its work to
     * the UI thread before touching views.
     */
    @Subscribe
    public void Event(RejectCallEvent rejectCallEvent) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A rejection after ringing has started shows the declined text. One that comes
                // before it shows the other reject text.
                closeActivity(isRingingStarted ? getString(R.string.call_declined) : getString(R.string.personal_chat_call_reject));
            }
        });
    }

    @Subscribe
    public void Event(AcceptedCallEvent acceptedCallEvent) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openJitsiAudioCall();
            }
        });
    }

    /**
     * Sets default conference options (server URL, live streaming and meeting name off, no welcome
     * page). It then builds per-call options with roomID as the room, the user's name and avatar,
     * and video unmuted, and launches the conference.
     */
    private void openJitsiAudioCall(){
        URL serverURL;
        try {
            serverURL = new URL("https://meet-server.example/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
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

        JitsiMeetUserInfo jitsiMeetUserInfo = new JitsiMeetUserInfo();
        jitsiMeetUserInfo.setDisplayName(prefManager.getName());
        try {
            // An avatar that is not a valid URL is only printed, and the call goes on without one.
            jitsiMeetUserInfo.setAvatar(new URL(prefManager.getProfileThumbnail()));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        JitsiMeetConferenceOptions options
                = new JitsiMeetConferenceOptions.Builder()
                .setRoom(roomID)

                .setUserInfo(jitsiMeetUserInfo)
                .setFeatureFlag("live-streaming.enabled", false)
                .setFeatureFlag("meeting-name.enabled", false)
                .setVideoMuted(false)
                .build();

        // Frees the camera before launching so the conference activity can open it. finish then
        // closes this screen, and the releaseCamera in onDestroy finds nothing left to release.
        releaseCamera();
        JitsiMeetActivity.launch(this, options);
        finish();
    }

    @Subscribe
    public void Event(ReceiverOnTelephoneCallEvent receiverOnTelephoneCallEvent) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeActivity(getString(R.string.busy_on_other_call));
            }
        });

    }

    /**
     * Marks the call as ringing, cancels the calling timer and starts a 45 second ringing timer
     * that ticks every second.
     */
    @Subscribe
    public void Event(CallRingingEvent callRingingEvent) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callStatus.setText(getString(R.string.ringing));
                if(callingTimer != null){
                    callingTimer.cancel();
                }
                isRingingStarted = true;
                // If the call is not connected within 45000 ms, onFinish closes the screen with
                // the not-answered message.
                ringingTimer = new CountDownTimer(45000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if(isCallConnected){
                            ringingTimer.cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        LoggerHelper.e("ringingTimer","AFTER 45 SECONDS");
                        if(!isCallConnected) {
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
        // Unregistering stops events from reaching a destroyed activity. Cancelling the timers
        // keeps their onFinish from calling closeActivity afterwards.
        bus.unregister(this);
        releaseCamera();
        if(callingTimer != null){
            callingTimer.cancel();
            callingTimer = null;
        }
        if(ringingTimer != null){
            ringingTimer.cancel();
            ringingTimer = null;
        }
        if(ringingSoundPlayer != null){
            // stop can throw IllegalStateException, a RuntimeException, when the player is in the
            // wrong state. It is swallowed so that teardown still finishes.
            try {
                ringingSoundPlayer.stop();
                ringingSoundPlayer.release();
            }catch (RuntimeException e){}

        }
    }

    /**
     * Stops the preview and releases the camera, then sets the field to null so repeated calls are
     * harmless.
     */
    private void releaseCamera() {
        if(mCamera != null){
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }


}
