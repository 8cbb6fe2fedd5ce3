/*
 * Clears the signed-in user's introduction video on the server after the user confirms. onCreate
 * reuses the job-removal layout and, once the views are bound, swaps in the video message. Yes
 * sends a PUT with the stored user ID, an empty video field and a bearer token. Every parsed reply
 * closes the dialog and reports "success" or "failed" through deleteVideoIntroduction. Transport
 * errors only show a toast, and Cancel closes the dialog and calls onCancel.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks before the user's introduction video is removed. Yes clears the video on the server (the
 * same introductionvideo call that stores it, with an empty address) and reports the outcome to
 * deleteVideoIntroduction: "success" or "failed". Cancel closes and calls onCancel.
 */
public class RemoveVideoIntroductionDialog extends Dialog {
    public Activity context;
    PrefManager prefManager;
    OnButtonClicked onButtonClicked;
    @BindView(R.id.yes_btn)
    Button yesButton;
    @BindView(R.id.cancel_btn)
    Button cancelButton;
    @BindView(R.id.tv_help)
    TextView dialogue_text;

    public interface OnButtonClicked {
        void onCancel();

        void deleteVideoIntroduction(String status);
    }

    public RemoveVideoIntroductionDialog(Activity context, OnButtonClicked onButtonClicked) {
        super(context);
        this.context = context;
        this.onButtonClicked = onButtonClicked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.remove_job_dialog);
        prefManager = PrefManager.getInstance();
        ButterKnife.bind(this);
        // Set after bind, because dialogue_text is null until then; this replaces the shared
        // layout's default message.
        dialogue_text.setText(R.string.delete_video_text_dialogue);
    }

    @OnClick(R.id.yes_btn)
    public void yesClicked() {
        // The dialog stays open until a response or an error arrives.
        removeVideo();
    }

    @OnClick(R.id.cancel_btn)
    public void cancelClicked() {
        dismiss();
        onButtonClicked.onCancel();
    }

    private void removeVideo() {
        JSONObject postData = new JSONObject();
        try {
            // The user ID comes from PrefManager rather than the constructor, so the request
            // always targets the stored user.
            postData.put("userID", prefManager.getUserid());
            postData.put("user_Introductionvideo_Ulr", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.PUT, "https://backend.example/api/cc-user/introductionvideo/v1", postData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Closes on every parsed response, before the outcome is reported.
                dismiss();
                // optString gives "true" for either a boolean true or the string "true". A missing
                // key gives "" and so reports "failed"; for example, {"success":false} also
                // reports "failed".
                if (response.optString("success").equals("true")) {
                    onButtonClicked.deleteVideoIntroduction("success");
                } else {
                    onButtonClicked.deleteVideoIntroduction("failed");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorString = null;
                // Three connection-type errors share one message, and server, parse and timeout
                // errors each get their own.
                if (error instanceof NetworkError) {
                    errorString = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorString = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorString = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorString = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorString = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorString = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), errorString, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return params;
            }
        };
        // Sets an initial timeout of 0 ms with Volley's default retry count and backoff
        // multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonObjReq);
    }
}
