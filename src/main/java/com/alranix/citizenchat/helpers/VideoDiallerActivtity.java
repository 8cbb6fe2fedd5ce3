/*
 * Runs the incoming video call screen. On creation it rings or vibrates according to the ringer
 * mode, shows a front-camera preview if camera and microphone access are already granted, reports
 * to the server that the call is ringing, loads an ad image, and shows the caller's name and
 * picture from the "MyPref" preferences. Accepting silences the ringer, requests both permissions,
 * reports acceptance and hands the call to a Jitsi Meet conference. Declining saves a call entry
 * locally and posts a reject. EventBus events for a disconnected or sender-cancelled call silence
 * the ringer and close the screen.
 */
package com.alranix.citizenchat.helpers;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.alranix.citizenchat.enums.CallType;
import com.alranix.citizenchat.events.CallCancledBySenderEvent;
import com.alranix.citizenchat.events.CallDisconnected;
import com.alranix.citizenchat.models.Call;
import com.alranix.citizenchat.models.CallModel;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoDiallerActivtity extends AppCompatActivity {

    /**
     * Caller data is read from these preferences under keys such as "fromuser", "fromuserID",
     * "profilepic", "roomID", "friendname", "friendphoto" and "connectstatus".
     */
    SharedPreferences pref = null;
    SharedPreferences.Editor editor=null;
    PrefManager prefManager;

    /**
     * The bound views are filled by ButterKnife.bind in onCreate and cleared again by the
     * binding's unbind.
     */
    @BindView(R.id.contact_name_call)
    TextView contact_name_call;
    @BindView(R.id.button_call_connect)
    ImageButton button_call_connect;
    @BindView(R.id.button_call_disconnect)
    ImageButton button_call_disconnect;
    @BindView(R.id.camera_preview)
    FrameLayout videoPreview;
    @BindView(R.id.profile_pic)
    CircleImageView profilePic;
    @BindView(R.id.video_dial_layout)
    ConstraintLayout video_dial_layout;
    @BindView(R.id.ad_imgview)
    ImageView adImageView;
    @BindView(R.id.tv_incoming)
    TextView incomingText;

    EventBus bus;
    /**
     * Null until enableCamera opens a camera, when no camera could be opened, and again after
     * releaseCamera.
     */
    private Camera mCamera;
    private CameraPreview mPreview;

    AudioManager audio;
    Vibrator vibrator;
    /**
     * alarmRingtone and vibrator are set only in some ringer modes, which is why every place that
     * silences the call checks them for null first.
     */
    Ringtone alarmRingtone;
    Uri notification;
    /**
     * Read in onResume and only printed.
     */
    String connectstatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();
        // prefManager must be set before getAdImage runs, because the ad request reads the
        // language id and access token from it.
        prefManager = PrefManager.getInstance();
        setContentView(R.layout.activity_dial);
        // Binding has to happen before any of the view fields below are touched.
        ButterKnife.bind(VideoDiallerActivtity.this);
        getAdImage();

        // The extra only changes the label; without it, or when it is false, the layout's own text
        // stays.
        if(getIntent().hasExtra("isConferenceCall")){
            boolean isConferenceCall = getIntent().getBooleanExtra("isConferenceCall", false);
            if(isConferenceCall){
                incomingText.setText(getString(R.string.conference_call));
            }
        }

        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // In normal mode the default ringtone plays and the phone vibrates for 5000 ms; in vibrate
        // mode it only vibrates; in silent mode neither field is set and both stay null.
        switch (audio.getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
                notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                alarmRingtone = RingtoneManager.getRingtone(getApplicationContext(), notification);
                // A playback failure is only printed, so the screen still opens when the ringtone
                // cannot play.
                try {
                    alarmRingtone.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(5000);
                break;

            case AudioManager.RINGER_MODE_SILENT:
                //silent mode
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(5000);
                //vibrate mode
                break;
        }
        bus = EventBus.getDefault();
        bus.register(VideoDiallerActivtity.this);
        // The live preview needs both permissions already granted; nothing is requested here,
        // because the request happens only when the user accepts.
        boolean cameraPermission = (ContextCompat.checkSelfPermission(VideoDiallerActivtity.this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED);
        boolean audioRecording = (ContextCompat.checkSelfPermission(VideoDiallerActivtity.this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED);
        if(cameraPermission && audioRecording){
            enableCamera();
        }else{
            video_dial_layout.setBackground(getResources().getDrawable(R.drawable.call_page_bg));
        }
        // The ringing status is sent on every creation of this screen.
        sendRingingStatus();
        String friendname = pref.getString("fromuser", null);
        // Upper-cases the first character, so "alice" is shown as "Alice"; the stored name must
        // hold at least one character.
        contact_name_call.setText(friendname.substring(0, 1).toUpperCase() + friendname.substring(1));
        String thumbnail = pref.getString("profilepic", null);
        // A null value, the literal text "null" and an empty string all count as having no picture
        // and show the default avatar; any other value is loaded as an image URL with the avatar
        // as placeholder.
        if (thumbnail == null || thumbnail.equals("null") || thumbnail.length() == 0) {
            profilePic.setImageDrawable(getResources().getDrawable(R.drawable.avatar));
        } else {
            GlideApp.with(VideoDiallerActivtity.this).load(thumbnail).centerInside().placeholder(getResources().getDrawable(R.drawable.avatar)).into(profilePic);
        }
    }

    /**
     * Asks for camera and microphone together. Only if both are granted is acceptance reported and
     * the conference opened; any denial takes the same path as pressing decline. The rationale
     * callback simply continues the request without showing an explanation.
     */
    public void promptPermissions() {
        Dexter.withActivity(VideoDiallerActivtity.this)
                .withPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            sendAcceptedCallNotification();
                            openJitsiAudioCall();
                        } else {
                            disConnectCallClicked();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).onSameThread()
                .check();
    }

    private void sendAcceptedCallNotification() {
        // Keeps only the text before the first "@", so "bob@host" becomes "bob"; with no stored id
        // the empty string is used.
        String fromUserId = pref.getString("fromuserID","").split("@")[0];

        // The date is sent in whole seconds, for example 12345 ms becomes 12.
        String url = "https://backend.example/api/cc-email-service/callStatus"+"?senderUserID="+prefManager.getUserid()+"&receiverUserID="+fromUserId+"&sentdate="+System.currentTimeMillis() / 1000L;


        // Both outcomes are ignored; the conference opens whether or not this request succeeds.
        ApiService.getInstance().getRequest(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {

            }

            @Override
            public void onFailure(Exception error) {

            }
        });
    }

    /**
     * Sets default conference options (server, no welcome page, live streaming and meeting name
     * off), then joins the room stored under "roomID" with the user's display name and avatar and
     * with video on.
     */
    private void openJitsiAudioCall() {
        URL serverURL = null;
        try {
            serverURL = new URL("https://meet.example/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A malformed server address is turned into an unchecked exception, so no conference
            // is launched.
            throw new RuntimeException("Invalid server URL!");
        }
        JitsiMeetConferenceOptions defaultOptions= new JitsiMeetConferenceOptions.Builder()
                .setServerURL(serverURL)
                .setWelcomePageEnabled(false)
                .setFeatureFlag("live-streaming.enabled",false)
                .setFeatureFlag("meeting-name.enabled",false)
                .build();
        JitsiMeet.setDefaultConferenceOptions(defaultOptions);
        // An empty string is used when no room id is stored.
        String roomId = pref.getString("roomID","");
        JitsiMeetUserInfo jitsiMeetUserInfo = new JitsiMeetUserInfo();
        jitsiMeetUserInfo.setDisplayName(prefManager.getName());
        try {
            // A malformed avatar address is only printed and the user joins without an avatar.
            jitsiMeetUserInfo.setAvatar(new URL(prefManager.getProfileThumbnail()));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Build options object for joining the conference.
        JitsiMeetConferenceOptions options = new JitsiMeetConferenceOptions.Builder()
                .setRoom(roomId)

                .setUserInfo(jitsiMeetUserInfo)
                .setVideoMuted(false)
                .setFeatureFlag("live-streaming.enabled",false)
                .setFeatureFlag("meeting-name.enabled",false)
                .build();
        // Launch the conference activity with the given options.
        releaseCamera();
        // The camera is released just before this launch so the conference screen can open it, and
        // this screen finishes right after so it does not stay behind the call.
        JitsiMeetActivity.launch(VideoDiallerActivtity.this, options);
        finish();
    }

    /**
     * Opens the front camera, turns the preview 90 degrees for portrait, and covers it with a
     * translucent black tint (alpha 0x40 of 0xFF). If no camera opens, the same static background
     * as the no-permission case is shown.
     */
    private void enableCamera() {
        mCamera = getCameraInstance();
        if(mCamera!=null){
            mCamera.setDisplayOrientation(90);
            mPreview = new CameraPreview(VideoDiallerActivtity.this, mCamera);
            mPreview.setBackgroundColor(Color.parseColor("#40000000"));
            videoPreview.addView(mPreview);
        }else{
            video_dial_layout.setBackground(getResources().getDrawable(R.drawable.call_page_bg));
        }
    }

    /**
     * Fetches the ad for the user's language with a GET request carrying a bearer token and shows
     * the "ccvideourl" image; errors are ignored and the ad area stays as the layout left it.
     */
    public void getAdImage() {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-admin/getcitizenchatadds").buildUpon();
        String languageID = prefManager.getLanguageId();
        builder.appendQueryParameter("languageID", languageID);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A response with an "error" key, or one arriving after the screen was
                        // destroyed, is skipped. Otherwise "ccvideourl" is loaded as the ad image;
                        // a missing key is only logged.
                        if (!response.has("error") && !isDestroyed()) {
                            try {
                                GlideApp.with(VideoDiallerActivtity.this).load(response.getString("ccvideourl")).centerInside().into(adImageView);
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
            // Volley reads these headers when it sends the request, so the access token current at
            // that moment is used.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization","Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };
        // Initial timeout 0 ms, one retry, backoff multiplier 1.0; the same policy is used by the
        // other two requests.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }


    /**
     * Posts the ringing status with the time in seconds, the caller's full id as "to" (the "@"
     * part is kept here, unlike the acceptance report) and the user's own id as "from".
     */
    private void sendRingingStatus() {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sentdate", System.currentTimeMillis() / 1000L);
            jsonObject.put("to", pref.getString("fromuserID", ""));
            jsonObject.put("from", prefManager.getUserid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://backend.example/api/cc-user/sendreceivedstatus", jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The "Success" value is read but leads to no action; a response
                            // without it is only printed.
                            String success = response.getString("Success");
                            if (success.equals("true")) {
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Maps the Volley error type to a message for a long toast. Volley's
                // NoConnectionError extends NetworkError, so it matches the first branch; both
                // give the same text.
                String errorMsg = null;
                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }


    /**
     * The ringer is silenced before the permission dialog appears; the rest of the accept flow
     * runs in promptPermissions.
     */
    @OnClick(R.id.button_call_connect)
    public void connectCallClicked() {
        if (alarmRingtone != null) {
            alarmRingtone.stop();
        }

        if (vibrator != null) {
            vibrator.cancel();
        }
        promptPermissions();

    }

    /**
     * Also reached when the user denies a permission on accept. Records the call locally, posts a
     * reject for the caller and closes the screen.
     */
    @OnClick(R.id.button_call_disconnect)
    public void disConnectCallClicked() {
        if (alarmRingtone != null) {
            alarmRingtone.stop();
        }

        if (vibrator != null) {
            vibrator.cancel();
        }
        long callid;
        // floor(random * 9000000000) gives 0 to 8999999999, and adding 1000000000 makes a
        // ten-digit id from 1000000000 to 9999999999.
        callid= (long)Math.floor(Math.random()*9000000000l)+1000000000l;
        String callID = String.valueOf(callid);

        // The entry uses the current time, a duration of 0 and the RECEIVED call type.
        Call call = new Call(pref.getString("fromuserID",""), pref.getString("friendname", ""),
                pref.getString("friendphoto", ""),
                System.currentTimeMillis(), 0L, CallType.RECEIVED.getstatus(), 1, callID);
        addCallToDB(call);
        // A null caller id leaves "to" out of the reject body, since JSONObject.put with a null
        // value removes the key.
        rejectthecall(pref.getString("fromuserID",null));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The value is only logged and does not change what the screen does.
        connectstatus = pref.getString("connectstatus",null);
        System.out.println("@@@@@@@@@@@@@@@@@@@@@@@ connectstatus before "+connectstatus);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result coming back to this screen, whatever its code, closes it.
        finish();
    }

    @Override
    public void onAttachedToWindow() {
        // Lets the call screen appear over the lock screen, wake the display and keep it on while
        // ringing.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            // Either volume key silences ringing and vibration and is consumed, so the volume
            // itself does not change; all other keys go through normal handling.
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (alarmRingtone != null) {
                    alarmRingtone.stop();
                }

                if (vibrator != null) {
                    vibrator.cancel();
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (alarmRingtone != null) {
                    alarmRingtone.stop();
                }
                if (vibrator != null) {
                    vibrator.cancel();
                }
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Another part of the app ended the call; the ringer and vibration stop and the screen closes.
     */
    @Subscribe
    public void Event(CallDisconnected callDisconnected) {
        if (alarmRingtone != null) {
            alarmRingtone.stop();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        finish();
    }

    /**
     * The sender cancelled before an answer: ringing stops, the missed-call flag is set in
     * PrefManager, and the screen closes.
     */
    @Subscribe
    public void Event(CallCancledBySenderEvent event) {
        if (alarmRingtone != null) {
            alarmRingtone.stop();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        prefManager.setMissedCallStatus(true);
        finish();
    }

    /**
     * Hands the entry to the shared CallModel built from the application context.
     */
    public void addCallToDB(Call call) {
        CallModel callModel = CallModel.getInstance(getApplicationContext());
        callModel.addCall(call);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; after the conference launch the camera is already
        // null and the release does nothing.
        bus.unregister(VideoDiallerActivtity.this);
        releaseCamera();
    }

    /**
     * Setting the field to null makes any later call skip the release, so both the conference
     * launch and onDestroy can call it.
     */
    private void releaseCamera() {
        if(mCamera!=null){
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Opens the front-facing camera; any failure, such as the camera being in use or absent,
     * yields null, which enableCamera checks.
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
     * Reports whether the device declares the basic camera feature.
     */
    private boolean checkCameraHardware(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)){
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    /**
     * Posts a reject with the caller as "to" and the user as "from"; a response is only logged and
     * errors are ignored.
     */
    public void rejectthecall(String fromuserID) {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("to", fromuserID);
            jsonObject.put("from",prefManager.getUserid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://backend.example/api/cc-user/rejectthecall", jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        LoggerHelper.e("RejectCall","INSIDE RESPONSE");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }
}
