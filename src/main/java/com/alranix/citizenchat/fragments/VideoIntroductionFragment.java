/*
 * Plays a user's introduction video in a looping VideoView and fills its duration, like count and
 * view count from a REST backend through Volley. onCreateView binds the layout with ButterKnife
 * and reads the video address that newInstance stored in the arguments. It then queues a profile
 * GET and a view-count PUT and starts playback, and tapping the like icon sends a further PUT.
 * Every request carries a bearer token and the user and language ids from PrefManager, and each
 * success handler writes straight into the bound TextViews. Failures are mapped to string
 * resources and shown through SnackBarUtil, and the back button swaps MyProfileFragment into the
 * container.
 */
package com.alranix.citizenchat.fragments;

import androidx.fragment.app.Fragment;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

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
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.utils.SnackBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoIntroductionFragment extends Fragment {

    /**
     * VideoIntroductionFragment_ViewBinding assigns these view fields during ButterKnife.bind in
     * onCreateView and sets them back to null in unbind.
     */
    @BindView(R.id.tv_videotime)
    TextView videoIntroTime;
    @BindView(R.id.tv_videolikecount)
    TextView videoLikeCount;
    @BindView(R.id.tv_videoviewcount)
    TextView videoViewCount;
    @BindView(R.id.imgv_videolikes)
    ImageView videolike;
    @BindView(R.id.video_player)
    VideoView videoView;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    /**
     * Root view inflated in onCreateView; it is returned to the framework and is also the source
     * that ButterKnife binds against.
     */
    private View view;
    private PrefManager prefManager;
    /**
     * Copied from the fragment arguments in onCreateView; setUpVideoPlayer parses this string into
     * the Uri that is played.
     */
    String user_introductionvideo_ulr =null;
    /**
     * Reset on each onCreateView: videoIntroductionView stays an empty string and is sent in the
     * view-count body, and videoIntroductionurl mirrors the argument and is sent in the like body.
     */
    String videoIntroductionLike,videoIntroductionView,videoIntroductionurl;
    /**
     * Replaced with a new instance on every displaySnackBarUtil call.
     */
    SnackBarUtil snackBarUtil;
    MyProfileFragment myProfileFragment;
    FragmentManager fragmentManager;

    public VideoIntroductionFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the address under the same key that onCreateView reads, so a fragment built with the
     * empty constructor has no arguments and getArguments() would return null there.
     */
    public static VideoIntroductionFragment newInstance(String user_introductionvideo_ulr) {
        VideoIntroductionFragment fragment = new VideoIntroductionFragment();
        Bundle args = new Bundle();
        args.putString("user_introductionvideo_ulr", user_introductionvideo_ulr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.video_introduction, container, false);

        // Binding has to come before the three calls below, because setUpVideoPlayer uses
        // videoView and the request handlers write into the bound text views.
        ButterKnife.bind(this, view);

        // Source of the user id, language id and access token used in every request path, body and
        // header below.
        prefManager = PrefManager.getInstance();

        user_introductionvideo_ulr = getArguments().getString("user_introductionvideo_ulr");

        videoIntroductionLike="";
        videoIntroductionView="";
        videoIntroductionurl=user_introductionvideo_ulr;

        // The two network calls are only queued here and answer later, while the player setup
        // below runs immediately.
        showVideoLikeView();
        showVideoIntroViewcount();
        setUpVideoPlayer();

        return view;
    }
    /**
     * Anchors the message on the root layout; when an error type matches none of the branches in
     * an error listener, the message passed here is null.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, message);
    }

    /**
     * Both Uris come from the same string, and the later setVideoURI and setOnPreparedListener
     * calls replace the earlier ones, so the listener left in effect is the second one, which
     * turns on looping and starts playback once the media is prepared.
     */
    public void setUpVideoPlayer() {

        Uri video = Uri.parse(user_introductionvideo_ulr);  // Address of the introduction video
        Uri video1 = Uri.parse(user_introductionvideo_ulr);  // Address of the introduction video

        // Anchoring to videoView places the play, pause and seek controls over the player.
        MediaController vidControl = new MediaController(getActivity());  // Playback controls for the video

        vidControl.setAnchorView(videoView); // Set the MediaController
        videoView.setMediaController(vidControl); // Set the videoView to use the vidControl
        videoView.setVideoURI(video1); // Pass the video user_introductionvideo_ulr to be played
        videoView.requestFocus(); // Ask for focus on videoView
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() { // Next call to prepare (and start) the video to play
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });


        videoView.setVideoURI(video); // Pass the video user_introductionvideo_ulr to be played
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {  // Prepare and start the video
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Looping makes playback restart from the start when it ends instead of stopping.
                mediaPlayer.setLooping(true);
                videoView.start();
            }
        });
    }

    /**
     * Fetches the profile, with the stored user id at both ends of the path and the language id
     * between, and copies the duration, like count and view count into the text views; the success
     * field must be the string "true".
     */
    public void showVideoLikeView() {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        String url = "https://api.chatservice.example/api/cc-user/showotheruserprofile/v1/"+prefManager.getUserid()+"/"+prefManager.getLanguageId()+"/"+prefManager.getUserid();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A response with an error key calls logout, whose body is empty, and
                    // processing still continues below.
                    if (response.has("error")){
                        logout();
                    }
                    System.out.println("response "+response);
                    // If success is missing, getString throws JSONException, the catch only prints
                    // the stack trace, and nothing is shown to the user.
                    if (response.getString("success").equals("true")) {
                        JSONObject dataObj = response.getJSONObject("data");
                        String introductionvideo_duriation = dataObj.getString("introductionvideo_duriation");
                        String introductionvideo_likes = dataObj.getString("introductionvideo_Nolike");
                        String introductionvideo_numbView = dataObj.getString("introductionvideo_Numberofview");
                        // The value is read and discarded, but a missing key throws before the
                        // setText calls below, so then none of the three views is updated.
                        dataObj.getString("user_profilephoto_Url");

                        videoIntroTime.setText(introductionvideo_duriation);
                        videoLikeCount.setText(String.valueOf(introductionvideo_likes));
                        videoViewCount.setText(introductionvideo_numbView);


                    }else{
                        displaySnackBarUtil(response.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A detached fragment has no context, and getString would throw, so the error is
                // dropped silently in that case.
                if(getActivity()==null){
                    return;
                }
                String errorMsg = null;
                // Volley's NoConnectionError extends NetworkError, so this first branch catches
                // it; both branches produce the same message. Error types that match no branch
                // leave errorMsg null.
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

                displaySnackBarUtil(errorMsg);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The token is read from PrefManager when Volley builds the request, not when the
                // request object is created.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };
        // Arguments are the initial timeout in milliseconds (zero), the maximum retry count (one)
        // and the backoff multiplier; with a zero timeout the backoff adds nothing on a retry.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Each tap sends a like PUT, and the count shown afterwards comes from the response, not from
     * a local increment.
     */
    @OnClick(R.id.imgv_videolikes)
    public void imgv_like() {
        showVideoLikecount();
    }

    @OnClick(R.id.back_btn)
    public void backBtnClicked() {
        // The transaction is not added to the back stack, so pressing back afterwards does not
        // return to this fragment.
        myProfileFragment = new MyProfileFragment();
        fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.constraintlayout, myProfileFragment, "MyProfileFragment").commit();
    }

    /**
     * The body holds the user id, the video address and the language id; if a put throws, the
     * request is still sent with whatever fields were added before the failure.
     */
    public void showVideoLikecount() {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        System.out.println("response do work ");
        try {
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("user_Introductionvideo_Ulr", videoIntroductionurl);
            jsonObject.put("user_Selected_Languageid", prefManager.getLanguageId());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, "https://api.chatservice.example/api/cc-user/introductionvideolike/v1", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")){
                        logout();
                    }
                    System.out.println("response " + response);
                    if (response.getString("success").equals("true")) {

                        showLikecount(response);
                    } else {
                        displaySnackBarUtil(response.getString("message"));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if(getActivity()==null){
                    return;
                }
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

                displaySnackBarUtil(errorMsg);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Uses the same endpoint as the like request, but its body carries introductionvideo_view,
     * which onCreateView sets to an empty string; on success showviewIncreasing reads the returned
     * count.
     */
    public void showVideoIntroViewcount() {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        System.out.println("response do work ");
        try {
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("introductionvideo_view", videoIntroductionView);
            jsonObject.put("user_Selected_Languageid", prefManager.getLanguageId());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, "https://api.chatservice.example/api/cc-user/introductionvideolike/v1", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")){
                        logout();
                    }
                    System.out.println("response " + response);
                    if (response.getString("success").equals("true")) {

                        showviewIncreasing(response);
                    } else {
                        displaySnackBarUtil(response.getString("message"));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if(getActivity()==null){
                    return;
                }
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

                displaySnackBarUtil(errorMsg);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                addToRequestQueue(jsonObjectRequest);
    }




    /*json response for like count start*/
    private void showLikecount(JSONObject response) {
        // Reads Video.introductionvideo_Nolike as an int, for example
        // {"Video":{"introductionvideo_Nolike":5}} shows "5"; a missing or non-numeric value
        // throws, and the previous text stays.
        String likecount=null;
        try {
            JSONObject responden = response.getJSONObject("Video");
            int introductionvideo_Nolike = responden.getInt("introductionvideo_Nolike");
            likecount=  String.valueOf(introductionvideo_Nolike);

            videoLikeCount.setText(""+likecount);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*json response for like count end*/



    /*json response for increasing the view count start*/
    private void showviewIncreasing(JSONObject response) {
        // The view count is taken as a string and shown unchanged; if the Video object or the key
        // is missing, the previous text stays.
        String introductionvideo_numbView = null;
        try {
            JSONObject object = response.getJSONObject("Video");
            introductionvideo_numbView = object.getString("introductionvideo_Numberofview");
            videoViewCount.setText(introductionvideo_numbView);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*json response for increasing the view count end*/

    public void logout(){
    }




}
