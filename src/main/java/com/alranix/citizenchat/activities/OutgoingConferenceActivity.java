/*
 * Drives the caller's side of a group call: it reads the invitees from the launching intent, posts
 * an invitation to the backend, plays a looping dial tone and, for video calls with camera and
 * microphone permission, shows a front-camera preview. EventBus events settle the outcome: an
 * acceptance hands the room to the Jitsi Meet conference screen, while a rejection from every
 * invitee, a 90-second timeout or the disconnect button closes the screen. The invitee list, room
 * ID and call kind set in onCreate feed the invitation, the user grid and the conference launch,
 * and onDestroy releases the event registration, camera, timers and player.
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
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.ConferenceUsersListAdapter;
import com.alranix.citizenchat.events.AcceptedCallEvent;
import com.alranix.citizenchat.events.RejectCallEvent;
import com.alranix.citizenchat.helpers.CameraPreview;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.GroupMemberItem;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutgoingConferenceActivity extends AppCompatActivity {

    @BindView(R.id.contact_name_call)
    TextView friendNameTV;

    @BindView(R.id.button_call_disconnect)
    ImageButton disconnectButton;

    @BindView(R.id.button_call_toggle_mic)
    ImageButton toggleMuteButton;

    @BindView(R.id.call_status)
    TextView callStatus;

    @BindView(R.id.button_speaker)
    ImageButton speakeron;

    @BindView(R.id.current_time)
    Chronometer currentTime;


    @BindView(R.id.camera_preview)
    FrameLayout videoPreview;

    @BindView(R.id.video_dial_layout)
    ConstraintLayout video_dial_layout;

    @BindView(R.id.users_recyclerview)
    RecyclerView usersRecyclerview;

    String friendProfilePic, friendName, roomID, friendJID;
    PrefManager prefManager;
    /**
     * Tracks only which background the speaker button currently shows and is flipped on each tap.
     */
    boolean toggleSpeaker = false;
    MediaPlayer ringingSoundPlayer;
    /**
     * Once true, the next tick of the 90-second calling timer cancels it; while it stays false,
     * the timer's finish closes the screen as unavailable.
     */
    boolean isRingingStarted = false;
    boolean isCallConnected = false;
    EventBus bus;
    long callConnectedTime = 0;
    CountDownTimer ringingTimer, callingTimer;
    private Camera mCamera;
    private CameraPreview mPreview;
    private View controlView;
    ConferenceUsersListAdapter conferenceUsersListAdapter;

    /**
     * Invitees decoded from the selectedfriends extra, left null when the intent carries no
     * extras; their user IDs form the invitation's recipient list and its size is the number of
     * rejections that ends the call.
     */
    ArrayList<GroupMemberItem> friendsList;

    /**
     * True for audio-only calls: selects the audioCall invitation type, skips the camera preview
     * and starts the conference with video muted.
     */
    boolean isAudioConf = false;
    /**
     * Counts RejectCallEvents; when it reaches friendsList.size() the call is declared declined.
     */
    int rejectCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Locale and night mode are applied before setContentView so the inflated layout and its
        // strings use the chosen language and theme.
        applyLanguage();
        boolean isDarkModeOn = prefManager.getDarkModeStatus().equals("on");
        if (isDarkModeOn) {
            AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_outgoing_conference);
        ButterKnife.bind(this);
        roomID = getIntent().getStringExtra("roomID");
        friendJID = getIntent().getStringExtra("friendJID");
        bus = EventBus.getDefault();
        // Registered here and unregistered in onDestroy, so the two Event handlers receive accept
        // and reject notices only while this screen exists.
        bus.register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String memberslist = bundle.getString("selectedfriends");
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // GroupMemberItem objects rather than plain maps.
            Type type = new TypeToken<List<GroupMemberItem>>() {
            }.getType();

            friendsList = gson.fromJson(memberslist, type);
            isAudioConf = bundle.getBoolean("isAudioConf");
        }

        disconnectButton.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.disconnect_call_btn));
        callStatus.setText(getString(R.string.conference_call));
        prefManager.increaseAudioDailedCallsCount();
        // Must follow the extras parsing, since the invitation reads every invitee's user ID from
        // friendsList and sends roomID as the meeting ID.
        sendcallinvitation(isAudioConf ? "audioCall" : "videoCall");
        startRingTone();
        initializeRecyclerView();

        if (getIntent().getStringExtra("friendname") != null) {
            friendName = getIntent().getStringExtra("friendname");
            friendNameTV.setText(friendName);
        }
        friendProfilePic = getIntent().getStringExtra("friendphoto");

        disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the invitees a disconnectConf notice for the same meeting before closing
                // the screen.
                sendcallinvitation("disconnectConf");
                finish();
            }
        });

        speakeron.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the button background changes; toggleSpeaker remembers which drawable is
                // shown so the next tap swaps it back.
                if (toggleSpeaker) {
                    speakeron.setBackgroundResource(R.drawable.call_outline);
                } else {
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

        boolean checkCameraPermFlag = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean checkAudioPermFlag = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;


        // The live preview needs a video call plus both permissions; in every other case the
        // layout gets the static call background instead.
        if (isAudioConf || !checkCameraPermFlag || !checkAudioPermFlag) {
            video_dial_layout.setBackground(getResources().getDrawable(R.drawable.call_page_bg));

        } else {
            enableCamera();
        }

    }

    /**
     * Shows the invitees in a three-column grid backed by friendsList.
     */
    public void initializeRecyclerView() {

        conferenceUsersListAdapter = new ConferenceUsersListAdapter(this, friendsList);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        usersRecyclerview.setLayoutManager(mLayoutManager);
        usersRecyclerview.setItemAnimator(new DefaultItemAnimator());
        usersRecyclerview.setAdapter(conferenceUsersListAdapter);
        conferenceUsersListAdapter.notifyDataSetChanged();
        usersRecyclerview.setVisibility(View.VISIBLE);

    }


    private void enableCamera() {

        // Create an instance of Camera
        mCamera = getCameraInstance();
        // No camera could be opened, so the screen carries on without a preview and releaseCamera
        // later has nothing to release.
        if (mCamera == null) {
            return;
        }
        // Rotates the preview by 90 degrees so the sensor's landscape image appears upright on a
        // portrait screen.
        mCamera.setDisplayOrientation(90);
        // Create our Preview view and add it to the preview frame.
        mPreview = new CameraPreview(this, mCamera);

        mPreview.setBackgroundColor(Color.parseColor("#40000000"));
        videoPreview.addView(mPreview);
    }

    /**
     * Returns the opened camera, or null when Camera.open throws for any reason (busy, absent,
     * refused), so callers must check for null.
     */
    public static Camera getCameraInstance() {
        Camera c = null;
        try {
            c = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT); // attempt to get a Camera instance
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
        }
        return c; // returns null if camera is unavailable
    }

    private void startRingTone() {
        // The dial tone loops on the music stream until onDestroy stops and releases the player.
        ringingSoundPlayer = MediaPlayer.create(getApplicationContext(), R.raw.dailtone);
        ringingSoundPlayer.setLooping(true);       // Set looping
        ringingSoundPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        ringingSoundPlayer.start();

        // Ticks every 1000 ms for 90000 ms: a tick cancels the timer once isRingingStarted is
        // true, and if all 90 seconds pass with it still false, onFinish shows the unavailable
        // message and closes the screen.
        callingTimer = new CountDownTimer(90000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (isRingingStarted) {
                    callingTimer.cancel();
                }
            }

            @Override
            public void onFinish() {

                if (!isRingingStarted) {
                    closeActivity(getString(R.string.unavailable));
                }

            }
        };
        callingTimer.start();
    }

    /**
     * Shows msg in the status line and finishes 2000 ms later so the user can read why the call
     * ended; the Handler posts to the calling thread's looper, which is the main thread for the
     * timer and event callers.
     */
    public void closeActivity(String msg) {
        callStatus.setText(msg);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                finish();
            }
        }, 2000);
    }

    public void sendcallinvitation(String callType) {

        RequestQueueSingleton rqInstance = RequestQueueSingleton.getInstance(getApplicationContext());
        RequestQueue requestQueue = rqInstance.getRequestQueue();
        JSONObject jsonBody = new JSONObject();
        // Collects each invitee's user ID; an empty list yields an empty userids array.
        ArrayList<String> userIDs = new ArrayList<>();

        for (GroupMemberItem item : friendsList) {
            userIDs.add(item.getUserID());
        }

        try {
            // Timestamp in whole seconds since the epoch, e.g. 1700000000123 ms becomes
            // 1700000000.
            jsonBody.put("sentdate", System.currentTimeMillis() / 1000);
            jsonBody.put("username", prefManager.getName());
            jsonBody.put("fromuserID", prefManager.getUserid());
            jsonBody.put("meetingID", roomID);
            jsonBody.put("userids", new JSONArray(userIDs));
            jsonBody.put("profilepic", prefManager.getProfileThumbnail());
            // callType is audioCall or videoCall from onCreate, or disconnectConf from the
            // disconnect button.
            jsonBody.put("calltype", callType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println(jsonBody.toString());
        String URL = "https://api.backend.example/api/cc-email-service/callinvitation";

        // Both callbacks are empty, so the invitation's success or failure never reaches this
        // screen.
        JsonObjectRequest jsonOblect = new JsonObjectRequest(Request.Method.POST, URL, jsonBody, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers are built each time the request is sent, so the bearer token is read
                // from PrefManager at that moment.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                String auth = "Bearer " + prefManager.getAccessToken();
                headers.put("Authorization", auth);
                return headers;
            }

        };
        int socketTimeout = 0;
        // Volley retry settings: initial timeout of socketTimeout milliseconds, one retry, backoff
        // multiplier 1.0.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonOblect.setRetryPolicy(policy);
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonOblect);

    }

    /**
     * Posts the to/from pair to the sender-disconnect endpoint and finishes the screen when a
     * response arrives; on error the screen stays open.
     */
    private void sendCallCanceledStatus() {


        RequestQueueSingleton rqInstance = RequestQueueSingleton.getInstance(getApplicationContext());
        RequestQueue requestQueue = rqInstance.getRequestQueue();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("to", friendJID);
            jsonBody.put("from", prefManager.getUserid());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String URL = "https://api.backend.example/api/cc-user/senderdisconnectthecall";

        JsonObjectRequest jsonOblect = new JsonObjectRequest(Request.Method.POST, URL, jsonBody, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                LoggerHelper.e("CANCEL_CALL", "INSIDE RESPONSE");
                finish();

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                String auth = "Bearer " + prefManager.getAccessToken();
                headers.put("Authorization", auth);
                return headers;
            }

        };
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonOblect.setRetryPolicy(policy);
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonOblect);

    }

    /**
     * Sets the JVM default locale and rewrites the resources' configuration in place, so later
     * getString calls and inflated layouts resolve against the chosen language.
     */
    public void applyLanguage() {
        String selectedLanguage = prefManager.getSelectedLanguage();
        Locale myLocale = new Locale(selectedLanguage);
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Resources resources = getResources();
        Configuration Conf = resources.getConfiguration();
        Conf.locale = myLocale;
        resources.updateConfiguration(Conf, resources.getDisplayMetrics());
    }

    //*********** event bus methods ******************//

    @Subscribe
    public void Event(RejectCallEvent event) {
        // With EventBus's default posting mode the event arrives on whatever thread posted it, so
        // the count and UI update run on the main thread. Example: with three invitees, the third
        // rejection shows call_declined and closes two seconds later.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rejectCount += 1;
                if (rejectCount == friendsList.size()) {
                    closeActivity(getString(R.string.call_declined));
                }
            }
        });
    }

    @Subscribe
    public void Event(AcceptedCallEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any acceptance, even the first of several invitees, moves straight into the
                // conference.
                openJitsiAudioCall();
            }
        });
    }

    private void openJitsiAudioCall() {
        URL serverURL;
        try {
            serverURL = new URL("https://meet.example/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // The server address is fixed in code, so a malformed one aborts with RuntimeException
            // rather than continuing.
            throw new RuntimeException("Invalid server URL!");
        }

        JitsiMeetConferenceOptions defaultOptions
                = new JitsiMeetConferenceOptions.Builder()
                .setServerURL(serverURL)
                .setWelcomePageEnabled(false)
                .setFeatureFlag("live-streaming.enabled", false)
                .setFeatureFlag("meeting-name.enabled", false)
                .build();
        // The server URL and the two disabled features become defaults for every later JitsiMeet
        // launch; the per-call options below add room, user and mute settings.
        JitsiMeet.setDefaultConferenceOptions(defaultOptions);

        /*
        CREATING USER INFO WITH USER-NAME AND USER-AVATAR URL(DP)
         */
        JitsiMeetUserInfo userInfo = new JitsiMeetUserInfo();
        userInfo.setDisplayName(prefManager.getName());
        try {
            // A malformed thumbnail URL is only printed, and the conference opens without an
            // avatar.
            userInfo.setAvatar(new URL(prefManager.getProfileThumbnail()));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }


        // Joins the room named by roomID as this user, starting with video muted when isAudioConf
        // is true.
        JitsiMeetConferenceOptions options
                = new JitsiMeetConferenceOptions.Builder()
                .setRoom(roomID)
                .setUserInfo(userInfo)
                .setVideoMuted(isAudioConf)
                .setFeatureFlag("live-streaming.enabled", false)
                .setFeatureFlag("meeting-name.enabled", false)
                .build();

        // The preview's camera is freed before launching so the conference can open the device;
        // finish then removes this screen so back does not return to the dial view.
        releaseCamera();
        JitsiMeetActivity.launch(this, options);
        finish();
    }

    /**
     * Detaches the preview before stopping and releasing the camera; nulling mCamera makes a
     * second call, such as from onDestroy after openJitsiAudioCall, do nothing.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            if (mPreview != null) {
                videoPreview.removeView(mPreview);
            }
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops reject and accept events from reaching an activity that is being destroyed.
        bus.unregister(this);
        releaseCamera();
        // Cancels the timers so a pending 90-second finish cannot call closeActivity after the
        // screen is gone.
        if (callingTimer != null) {
            callingTimer.cancel();
            callingTimer = null;
        }
        if (ringingTimer != null) {
            ringingTimer.cancel();
            ringingTimer = null;
        }
        if (ringingSoundPlayer != null) {
            // A RuntimeException from stopping or releasing the player is ignored so it does not
            // propagate out of onDestroy.
            try {
                ringingSoundPlayer.stop();
                ringingSoundPlayer.release();
            } catch (RuntimeException e) {
            }
        }
    }


}
