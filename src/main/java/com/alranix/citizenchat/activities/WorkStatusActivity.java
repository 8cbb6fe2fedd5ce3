/*
 * Lets the user switch their "currently working" status on and off and saves it to the server. The
 * starting state comes from two boolean extras. Each tap on the status toggle flips IsWorkStatus,
 * updates the toggle and label at once, and posts both flags with the user and language IDs to the
 * profile edit endpoint. isWorkAvailability is set only in onCreate and is resent as received.
 * Replies and errors are reported in a snackbar over the workstatus layout.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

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
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.zcw.togglebutton.ToggleButton;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkStatusActivity extends AppCompatActivity {

    private FragmentManager fragmentManager;
    private PrefManager prefManager;
    /**
     * Bound by ButterKnife.bind in onCreate, so these views are null until after setContentView
     * and that call.
     */
    @BindView(R.id.tb_workAvailability)
    ToggleButton workAvailabilityToggle;
    @BindView(R.id.workstatus)
    ConstraintLayout workstatus1;
    @BindView(R.id.tv_currentworkStatus)
    TextView tv_currentworkStatus;
    @BindView(R.id.tb_workStatus)
    ToggleButton workStatusToggle;
    /**
     * Flags sent with every save; they start from the "available_towork" and "currently_working"
     * extras, and getBoolean gives false when a key is missing.
     */
    Boolean isWorkAvailability = false;
    Boolean IsWorkStatus = false;
    String prevpage;
    SnackBarUtil snackBarUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager=PrefManager.getInstance();
        applyLanguage();

        if (prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_work_status);

        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        Bundle extras = getIntent().getExtras();
        isWorkAvailability = extras.getBoolean("available_towork");
        IsWorkStatus = extras.getBoolean("currently_working");
        // The toggle and its label start from the received state, so the first tap flips from the
        // right value.
        if (IsWorkStatus){
            workStatusToggle.setToggleOn(true);
            tv_currentworkStatus.setText(getResources().getString(R.string.on));
        }else {
            workStatusToggle.setToggleOff(true);
            tv_currentworkStatus.setText(getResources().getString(R.string.off));
        }
    }
    public void applyLanguage(){
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;

        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
    /**
     * Builds a SnackBarUtil with the message on the workstatus layout and keeps it in
     * snackBarUtil, replacing any previous instance.
     */
    private void displaySnackBarUtil(String error) {
        snackBarUtil = new SnackBarUtil(WorkStatusActivity.this, workstatus1, error);
    }
    /**
     * The back arrow in the layout leaves the screen the same way as the system back key, without
     * saving anything further.
     */
    @OnClick(R.id.back)
    public void backToProfileEditPage() {
        WorkStatusActivity.super.onBackPressed();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @OnClick(R.id.tb_workStatus)
    public void onworkstatusclicked(){
        // The flag is flipped before showworkStatus so the request carries the new value; the
        // toggle and label change right away, without waiting for the server's reply.
        if (!IsWorkStatus){
            IsWorkStatus=true;
            showworkStatus();
            workStatusToggle.setToggleOn(true);
            tv_currentworkStatus.setText(getResources().getString(R.string.on));
            displaySnackBarUtil(getString(R.string.On_mode));
        }else {
            IsWorkStatus=false;
            showworkStatus();
            workStatusToggle.setToggleOff(true);
            tv_currentworkStatus.setText(getResources().getString(R.string.off));
            displaySnackBarUtil(getString(R.string.Off_mode));

        }

    }

    private void showworkStatus() {
        RequestQueueSingleton.getInstance(getApplicationContext()).
                getRequestQueue();
        // Body fields are the user id, the new currently_working value, the unchanged
        // available_towork value and the selected language id; a JSONException here is only
        // printed, and the request is still sent with whatever was put.
        JSONObject params = new JSONObject();
        System.out.println("response do work ");
        try {
            params.put("userID", prefManager.getUserid());
            params.put("currently_working",IsWorkStatus);
            params.put("available_towork", isWorkAvailability);
            params.put("user_Selected_Languageid", prefManager.getLanguageId());

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        final CustomLoader customLoader = new CustomLoader(WorkStatusActivity.this, getResources().getString(R.string.worktatus));
        customLoader.show();
        // POSTs the body as JSON; the loader shown above is dismissed in both the success and the
        // error listener.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                "https://backend.example/api/cc-user/profileedit/v1", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A reply with an "error" key calls logout(), and processing then continues
                    // with the same reply.
                    if (response.has("error")){
                        logout();
                    }
                    customLoader.dismiss();
                    // The profile-edit flag is set for every parsed reply, before "success" is
                    // checked; only the string "true" counts as success and stores the
                    // availability flag, otherwise the server's "message" is shown. A reply
                    // missing "success" throws JSONException, which is only printed.
                    prefManager.setProfileEditStatus(true);
                    if (response.getString("success").equals("true")) {
                        prefManager.setAvailabilityToWork(isWorkAvailability);
                    } else {
                        displaySnackBarUtil(response.getString("message"));
                    }

                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                customLoader.dismiss();
                String errorMsg = null;
                // In Volley NoConnectionError extends NetworkError, so it is caught by this first
                // branch; error types that match none of these branches leave errorMsg null when
                // the snackbar is built.
                if (error instanceof NetworkError) {
                    errorMsg =getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg =getString(R.string.server_connection);

                }
                else if (error instanceof AuthFailureError) {

                    errorMsg =getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg =getString(R.string.parsing_error);

                } else if (error instanceof NoConnectionError) {

                    errorMsg =getString(R.string.check_internet_connection);

                } else if (error instanceof TimeoutError) {
                    errorMsg =getString(R.string.timeout_internet_connection);

                }
                displaySnackBarUtil(errorMsg);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Every request carries a JSON content type and a Bearer token read from
                // PrefManager at send time.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());

                return headers;
            }
        };
        // The first argument is the initial timeout in milliseconds, set to 0; the retry count and
        // backoff multiplier are Volley's defaults.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request is queued on the shared queue and runs asynchronously, so this method
        // returns before any reply.
        RequestQueueSingleton.getInstance(getApplicationContext()).
                addToRequestQueue(jsonObjectRequest);

    }

    public void logout() {}

}
