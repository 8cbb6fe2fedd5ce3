/*
 * Handles taps on the incoming-call notification. onReceive caches the context, the "MyPref"
 * preferences, the "data" bundle and PrefManager in fields, dispatches on the "ACTION_TYPE" extra,
 * then closes system dialogs and stops HeadsUpNotificationService. RECEIVE_CALL opens
 * JitsiImmediateConnector when four permissions are granted and a dialer screen otherwise.
 * DIALOG_CALL always opens a dialer screen. Any other action posts a reject request carrying the
 * caller id from preferences. performClickAction and rejectthecall read the fields that onReceive
 * sets, so they work only after onReceive has filled them.
 */
package com.alranix.citizenchat.receivers;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alranix.citizenchat.activities.JitsiImmediateConnector;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.AudioDialerActivity;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.helpers.VideoDiallerActivtity;
import com.alranix.citizenchat.services.HeadsUpNotificationService;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CallNotificationActionReceiver extends BroadcastReceiver {

    /**
     * Call details from the "data" extra. Both accept paths and the dialog path call equals on its
     * "callType" string, so the bundle must contain that key.
     */
    Bundle data;
    Context mContext;
    /**
     * Read only for "fromuserID" when a call is rejected.
     */
    SharedPreferences pref = null;
    PrefManager prefManager;


    @Override
    public void onReceive(Context context, Intent intent) {
        this.mContext = context;

        pref = mContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        data = intent.getBundleExtra("data");

        prefManager = PrefManager.getInstance();

        if (intent != null && intent.getExtras() != null) {

            String clickActionType = intent.getStringExtra("ACTION_TYPE");

            // A null or empty ACTION_TYPE skips dispatch, but the dialog close and service stop
            // below still run.
            if(clickActionType != null && !clickActionType.equalsIgnoreCase("")){
                performClickAction(context , clickActionType);
            }

            // Runs after every dispatch for any intent with extras, whichever branch was taken.
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            context.stopService(new Intent(context, HeadsUpNotificationService.class));
        }
    }

    private void performClickAction(Context context, String clickActionType) {
        if (clickActionType.equalsIgnoreCase("RECEIVE_CALL")) {

            Log.e("CALL_RECEIVER", "RECEIVE_CALL");

            // Storage read and write, camera and microphone must all be granted for the direct
            // Jitsi path.
            boolean areAppPermissionsGranted = checkAppPermissions();

            if (areAppPermissionsGranted) {
                Log.e("CALL_RECEIVER", "IF->PERMISSIONS");
                Intent intent = new Intent(mContext, JitsiImmediateConnector.class);
                intent.putExtra("isConferenceCall",data.getBoolean("isConferenceCall"));
                boolean isCallTypeVideo = false;
                // Only the exact string "videoCall" sets video. Any other value, e.g. "audioCall",
                // leaves it false.
                if (data.getString("callType").equals("videoCall"))
                    isCallTypeVideo = true;
                else
                    isCallTypeVideo = false;

                intent.putExtra("isVideoCall", isCallTypeVideo);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK,
                // which is set just above.
                MyApplication.getContext().startActivity(intent);
            } else {
                Log.e("CALL_RECEIVER", "ELSE->PERMISSIONS");
                Intent intent;


                // Without the permissions, the call type alone picks the video or audio dialer
                // screen, and "isVideoCall" is not passed.
                if (data.getString("callType").equals("videoCall")) {
                    intent = new Intent(mContext, VideoDiallerActivtity.class);
                } else {
                    intent = new Intent(mContext, AudioDialerActivity.class);
                }

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isConferenceCall",data.getBoolean("isConferenceCall"));
                //going to audio/video call activity with intent
                MyApplication.getContext().startActivity(intent);
            }

        } else if (clickActionType.equalsIgnoreCase("DIALOG_CALL")) {
            Log.e("CALL_RECEIVER", "DIALOG_CALL");

            Intent intent;


            if (data.getString("callType").equals("videoCall")) {
                intent = new Intent(mContext, VideoDiallerActivtity.class);
            } else {
                intent = new Intent(mContext, AudioDialerActivity.class);
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("isConferenceCall",data.getBoolean("isConferenceCall"));
            //going to audio/video call activity with intent
            MyApplication.getContext().startActivity(intent);
        }else{
            // Any ACTION_TYPE other than the two above, compared ignoring case, rejects the call.
            // A missing "fromuserID" sends an empty "to".
            rejectthecall(pref.getString("fromuserID",""));
            // onReceive repeats this service stop and dialog close after this method returns.
            context.stopService(new Intent(context, HeadsUpNotificationService.class));
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }

    /**
     * Checks run left to right and stop at the first permission that is missing. The boxed result
     * is unboxed at the caller.
     */
    private Boolean checkAppPermissions() {
        return hasReadPermissions() && hasWritePermissions() && hasCameraPermissions() && hasAudioPermissions();
    }

    private boolean hasAudioPermissions() {
        return (ContextCompat.checkSelfPermission(MyApplication.getContext(),
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
    }

    private boolean hasReadPermissions() {
        return (ContextCompat.checkSelfPermission(MyApplication.getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    private boolean hasWritePermissions() {
        return (ContextCompat.checkSelfPermission(MyApplication.getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    private boolean hasCameraPermissions(){
        return (ContextCompat.checkSelfPermission(MyApplication.getContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Builds a JSON body of {"to": toNumber, "from": current user id} and queues a POST with a
     * bearer token. A successful response is only logged, and errors are ignored.
     */
    public void rejectthecall(String toNumber) {
         RequestQueueSingleton.getInstance(mContext).getRequestQueue();
         JSONObject params  = new JSONObject();

        try {
            params.put("to",toNumber);
            params.put("from",prefManager.getUserid());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://chat-backend.example/api/cc-user/rejectthecall", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LoggerHelper.e("RejectCall","INSIDE RESPONSE");

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> map = new HashMap<>();
                map.put("Content-Type", "application/json; charset=utf-8");
                // The header is rebuilt each time Volley asks for it, using the access token
                // PrefManager holds at that moment.
                map.put("Authorization", "Bearer " +prefManager.getAccessToken());
                return map;
            }
        };

        // Sets an initial timeout of 0 ms with the default retry count and backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueueSingleton.getInstance(mContext).addToRequestQueue(jsonObjectRequest);

    }

}
