/*
 * onCreate inflates the shared profile layout, wires the close and photo clicks, and then calls
 * getUserProfile. getUserProfile sends an authenticated GET for the viewed user through the shared
 * request queue. On a success response, the listener hides the progress bar, shows the info group,
 * and fills the texts and photo. On an error, a success value other than "true", or a JSON
 * failure, the progress bar stays and the info group stays hidden. prefManager must be set before
 * getUserProfile runs, because both the URL and the header read it.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the name, occupation, city and photo of the user whose profile link was tapped in a chat
 * (userID from the link). Tapping the photo opens that user's full profile. Uses the layout of
 * ReferredByProfileDialog.
 */
public class ProfileBasicInfoDialog extends Dialog {
    /**
     * The Activity that shows the dialog. It is used to start OtherprofileActivity from the photo
     * tap.
     */
    public Activity context;
    /**
     * The viewed user's ID. It is the last segment of the request URL and the extra passed to the
     * full profile screen.
     */
    String userID;
    PrefManager prefManager;

    public ProfileBasicInfoDialog(Activity context, String userID) {
        super(context);
        this.context = context;
        this.userID = userID;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.refferedby_profile_dialoge);
        // Fetched before getUserProfile, which reads the user ID, the language ID and the access
        // token from it.
        prefManager = PrefManager.getInstance();
        findViewById(R.id.clearBtn).setOnClickListener(v -> dismiss());
        // The extra key "otherProfileUsedId" must match what OtherprofileActivity reads. The
        // dialog is dismissed after the Activity is started, so it does not remain behind the new
        // screen.
        findViewById(R.id.iv_profile_image).setOnClickListener(v -> {
            Intent intent = new Intent(context, OtherprofileActivity.class);
            intent.putExtra("otherProfileUsedId", userID);
            context.startActivity(intent);
            dismiss();
        });
        getUserProfile();
    }

    public void getUserProfile() {
        // The path is own user ID, then language ID, then viewed user ID. For example, IDs 12, 1
        // and 34 give .../v1/12/1/34.
        String url = "https://backend.example/api/cc-user/showotheruserprofile/v1/" + prefManager.getUserid() + "/" + prefManager.getLanguageId() + "/" + userID;
        // A GET with no body, so the Content-Type header below is sent without a payload.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // success is compared as the string "true". A missing success or data
                            // key throws a JSONException, which is caught below and leaves the
                            // dialog in its loading state.
                            if (response.getString("success").equals("true")) {
                                JSONObject data = response.getJSONObject("data");
                                // The loading view is swapped for the info group first. The fields
                                // below use optString, so a missing key shows empty text instead
                                // of failing.
                                findViewById(R.id.progress_bar).setVisibility(View.GONE);
                                findViewById(R.id.profile_info_group).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.nameTxt)).setText(data.optString("user_Name"));
                                ((TextView) findViewById(R.id.occTxt)).setText(data.optString("user_occupationname"));
                                ((TextView) findViewById(R.id.txtPlace)).setText(data.optString("user_Cityofresidence"));
                                // The avatar drawable stays visible while the photo loads. An
                                // empty URL from optString leaves the load with nothing to fetch.
                                GlideApp.with(getContext())
                                        .load(data.optString("user_profilephoto_Url"))
                                        .placeholder(R.drawable.avatar)
                                        .into((ImageView) findViewById(R.id.iv_profile_image));
                            }
                        } catch (JSONException e) {
                            // A parse failure is only printed, and the progress bar keeps
                            // spinning.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP errors are only logged, and the dialog shows no message.
                LoggerHelper.e("ProfileBasicInfoDialog", String.valueOf(error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Built on each call, so the token in the header is the one stored when the
                // request is sent.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // Volley delivers the listeners on the main thread, which is why they can touch views
        // directly.
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }
}
