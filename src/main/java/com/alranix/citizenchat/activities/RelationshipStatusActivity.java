/*
 * Lets the user switch a relationship-status flag between the strings "YES" and "NO" with one
 * toggle. onCreate applies the saved dark-mode setting and shows the flag stored in PrefManager.
 * Each tap flips the in-memory value and sends it in an authenticated PUT request. When the server
 * reports success, its returned value replaces both the toggle state and the stored preference,
 * and the screen goes back; Volley errors show a Toast instead. Every close that goes through
 * finish reports RESULT_OK to the caller.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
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

public class RelationshipStatusActivity extends AppCompatActivity {
    PrefManager prefManager;
    String relationshipStatus;
    /**
     * Value the server sends back in the data field after a successful save.
     */
    String afterresponsestatus;
    /**
     * Current flag as a string, first as read from preferences and then as flipped by taps; this
     * is the value sent to the server.
     */
    String notificationsrelationstatus;
    private FragmentManager fragmentManager;
    @BindView(R.id.tb_relation_notification)
    ToggleButton notificationsToggle;
    @BindView(R.id.relationshippage)
    ConstraintLayout pageBackground;
    SnackBarUtil snackBarUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relationship_status);
        prefManager = PrefManager.getInstance();
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // setDefaultNightMode changes the app-wide mode, not only this screen. Any stored value
        // other than "on" turns night mode off.
        if (prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        notificationsrelationstatus=prefManager.getRelationStatus();

        // Only "NO", "YES" and the literal text "null" are handled. Any other stored value leaves
        // the toggle in its layout state.
        if (notificationsrelationstatus.equals("NO"))
        {
            notificationsToggle.setChecked(false);
        }
        else if(notificationsrelationstatus.equals("YES"))
        {
            notificationsToggle.setChecked(true);
        }
       else if(notificationsrelationstatus.equals("null"))
        {
            notificationsToggle.setChecked(false);
        }
    }
    @OnClick(R.id.tb_relation_notification)
    public void notification() {
        // The decision uses the string, not the toggle: "NO" becomes "YES", and any other value,
        // including "null", becomes "NO". The toggle is set explicitly to match, and the
        // preference stays unchanged until the server replies.
        if (notificationsrelationstatus.equals("NO")) {
            notificationsrelationstatus = "YES";
            notificationsToggle.setChecked(true);
            emojisaveclicked();
        } else {
            notificationsrelationstatus = "NO";
            notificationsToggle.setChecked(false);
            emojisaveclicked();
        }
    }
    public void goback()
    {
        super.onBackPressed();
    }

    public void emojisaveclicked() {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        // The request body holds the user id and the new flag, for example {"userID": ...,
        // "relationshipStatus": "YES"}. A JSONException while building it is printed and the
        // request is still sent.
        JSONObject json = new JSONObject();
        try {
            json.put("userID", prefManager.getUserid());

            json.put("relationshipStatus", notificationsrelationstatus);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest strReq1 = new JsonObjectRequest(Request.Method.PUT,
                "https://backend.example/api/cc-user/addrelationandemoji/v1", json, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    if (response.has("error")) {
                        logout();
                    }
                    // getBoolean throws a JSONException if success is missing, and the catch below
                    // prints it. When success is false nothing is saved and the screen stays open.
                    if (response.getBoolean("success")) {

                        afterresponsestatus=response.getString("data");
                        // The server's echoed value overrides the local one: "YES" keeps the
                        // toggle checked, anything else is stored as "NO", and then the activity
                        // goes back.
                        if (afterresponsestatus.equals("YES"))
                        {
                             notificationsrelationstatus="YES";
                             notificationsToggle.setChecked(true);
                            prefManager.setRelationStatus("YES");
                        }
                        else
                        {
                             notificationsrelationstatus="NO";
                             notificationsToggle.setChecked(false);
                            prefManager.setRelationStatus("NO");
                        }
                        goback();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                String message = null;
                // Branches are checked in order, and the first matching Volley error subclass
                // picks the message. An unmatched type leaves message as null.
                if (error instanceof NetworkError) {
                    message = getApplicationContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getApplicationContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = getApplicationContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = getApplicationContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getApplicationContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getApplicationContext().getString(R.string.timeout_internet_connection);
                }



                Toast.makeText(getApplicationContext(), message,
                        Toast.LENGTH_LONG).show();

            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers are built on each call, so the access token is read from PrefManager
                // when the request is sent rather than when it was created.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());

                return headers;
            }

        };
        // Replaces Volley's default retry policy with an initial timeout argument of 0 ms, keeping
        // the default retry count and backoff multiplier.
        strReq1.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(strReq1);

    }
    public void logout()
    {

    }
    public void sendRequestCode() {
        finish();
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        setResult(RESULT_OK, data);
        super.finish();
    }
    private void displaySnackBarUtil(String message) {
        // Builds a SnackBarUtil over the page background and keeps the instance in snackBarUtil.
        snackBarUtil = new SnackBarUtil(this, pageBackground, message);
    }
    /**
     * Bound to the left-arrow button, it performs ordinary back navigation, the same as goback.
     */
    @OnClick(R.id.pd_btnLeftArrow)
    public void gotoHomepage() {
        super.onBackPressed();
    }
}
