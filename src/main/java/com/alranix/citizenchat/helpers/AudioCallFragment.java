/*
 * Shows the in-call screen for an audio call: it inflates the layout, fills in the contact name
 * and photo from the "MyPref" shared preferences, fetches an ad image from the backend, and wires
 * up the hang-up, speaker, mute and chat buttons. Hang-up, speaker and mute presses go to the host
 * activity through OnCallEvents, which onAttach takes from that activity, so onAttach must run
 * before any of those buttons is tapped. The host updates the display through updateCallStatus and
 * afterCallConnected. onStart runs after onCreateView, so the photo is already loaded before
 * onStart deletes its preference key.
 */
package com.alranix.citizenchat.helpers;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.app.GlideApp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.RendererCommon;

public class AudioCallFragment extends Fragment{
    @BindView(R.id.call_status)
    TextView callStatus;
    private TextView calltiming;
    @BindView(R.id.current_time)
    Chronometer currentTime;
    @BindView(R.id.circleImageView2)
    CircleImageView profilePicUI;
    @BindView(R.id.ad_imgview)
    ImageView adImageView;


    @BindView(R.id.button_speaker)
    ImageButton speakeron;
    @BindView(R.id.contact_name_call)
    TextView friendNameTV;
    @BindView(R.id.button_call_toggle_mic)
    ImageButton toggleMuteButton;

    @BindView(R.id.button_call_disconnect)
    ImageButton disconnectButton;
    PrefManager prefManager;


    private View controlView;

    private RendererCommon.ScalingType scalingType;

    private boolean videoCallEnabled = true;
    private OnCallEvents callEvents;
    /**
     * Speaker state. It starts false and flips on every tap of the speaker button.
     */
    boolean toggleSpeaker = false;
    SharedPreferences pref = null;
    SharedPreferences.Editor editor = null;
    String profilePicUrl = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves adding the view to the container to the fragment
        // framework.
        controlView = inflater.inflate(R.layout.fragment_audio_call, container, false);
        ButterKnife.bind(this, controlView);
        disconnectButton.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.disconnect_call_btn));
        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();
        prefManager = PrefManager.getInstance();

        // This must come after prefManager is set, because the request reads the language id and
        // access token from it.
        getAdImage();

        ImageButton chat = (ImageButton)controlView.findViewById(R.id.button_chat);
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent chatIntent = new Intent(getActivity(), ChatActivity.class);
                startActivity(chatIntent);
            }
        });


        String friendName = pref.getString("friendname", null);
        if(friendName != null){
            friendNameTV.setText(friendName);
        }

        String friendPhoto = pref.getString("friendphoto", null);
        // The literal string "null" counts as missing, like null or empty, so any of these shows
        // the default avatar instead of a failed load.
        if (friendPhoto != null && !friendPhoto.equals("null") && friendPhoto.length() != 0){
            GlideApp.with(getActivity())
                    .load(friendPhoto)
                    .centerInside()
                    .placeholder(getActivity().getResources().getDrawable(R.drawable.avatar))
                    .into(profilePicUI);
        }else {
            profilePicUI.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.avatar));
        }

        // With no arguments the status text keeps its layout default. With arguments it shows
        // "calling" unless fromDialerActivity is true.
        Bundle args = this.getArguments();
        if (args != null){
            Boolean fromDialerActivity = args.getBoolean("fromDialerActivity", false);

            if (!fromDialerActivity){
                callStatus.setText(getString(R.string.calling));
            }
        }

        disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callEvents.onCallHangUp();
            }
        });

        speakeron.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The background is picked from the old value before flipping. Starting from
                // false, a tap sets speakerbackground, makes toggleSpeaker true and reports true
                // to the host.
                if (toggleSpeaker){
                    speakeron.setBackgroundResource(R.drawable.call_outline);
                }else {
                    speakeron.setBackgroundResource(R.drawable.speakerbackground);
                }
                toggleSpeaker = !toggleSpeaker;
                callEvents.onToggleAudio(toggleSpeaker);
            }
        });
        toggleMuteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host decides the mic state. An enabled mic shows the button at full opacity,
                // and a muted one dims it to 0.3.
                boolean enabled = callEvents.onToggleMic();
                toggleMuteButton.setAlpha(enabled ? 1.0f : 0.3f);
            }
        });

        return controlView;
    }


    /**
     * Sends an authorized GET with the current languageID and, on success, loads the "ccaudiourl"
     * image from the response into adImageView.
     */
    public void getAdImage(){
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();

        Uri.Builder buildURL = Uri.parse("https://chat-backend.example/api/admin/getadds").buildUpon();
        buildURL.appendQueryParameter("languageID", prefManager.getLanguageId());
        JsonObjectRequest adRequest = new JsonObjectRequest(Request.Method.GET, buildURL.toString(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A response with an "error" key, or a failed request, leaves the ad view
                // unchanged.
                if (!response.has("error")) {
                    try {
                        // The response can arrive after the fragment has left its activity. Glide
                        // needs a live context, so a null activity skips the load.
                        if (getActivity() != null){
                            GlideApp.with(getActivity())
                                    .load(response.getString("ccaudiourl"))
                                    .centerInside()
                                    .into(adImageView);
                        }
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
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // The bearer token is read each time the headers are built, so it is the token
                // current at send time.
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };

        // Allows one retry, using the default backoff multiplier.
        adRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(adRequest);
    }


    @Override
    public void onStart() {
        super.onStart();
        // "profilepic" wins over "friendphoto". Whichever key is used is deleted, so a later
        // onStart falls back to the other key or leaves profilePicUrl as it is.
        String profilePic = pref.getString("profilepic", null);
        if(profilePic != null && !profilePic.isEmpty()) {
            profilePicUrl = profilePic;
            editor.remove("profilepic").commit();
        } else{
            String friendphoto = pref.getString("friendphoto", null);
            if(friendphoto != null && !friendphoto.isEmpty()) {
                profilePicUrl = friendphoto;
                editor.remove("friendphoto").commit();
            }
        }
    }

    /**
     * Called by the host once the call connects. It swaps the status text for a running timer.
     */
    public void afterCallConnected(){
        callStatus.setVisibility(View.GONE);
        currentTime.setVisibility(View.VISIBLE);
        currentTime.setFormat("%s");
        // Setting the base to the current elapsed time makes the timer count from zero.
        currentTime.setBase(SystemClock.elapsedRealtime());
        currentTime.start();
    }
    public void updateCallStatus(String data) {
        callStatus.setText(data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the hosting activity does not implement
        // OnCallEvents.
        callEvents = (OnCallEvents) activity;
    }

    /**
     * Callbacks the host activity must implement. This fragment calls onCallHangUp, onToggleMic
     * and onToggleAudio.
     */
    public interface OnCallEvents {
        void onCallHangUp();

        void onCameraSwitch();

        void onVideoScalingSwitch(RendererCommon.ScalingType scalingType);

        void onCaptureFormatChange(int width, int height, int framerate);

        boolean onToggleMic();
        void onToggleAudio(boolean toggleSpeaker);

    }
}
