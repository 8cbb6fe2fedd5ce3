/*
 * Confirms and then deletes one posted job for a user. The constructor stores the job ID, the user
 * ID and the host callback. onCreate loads the layout and binds the buttons, and Yes then POSTs
 * both IDs with a bearer token read from PrefManager. Volley delivers the reply on the main
 * thread: a true success flag closes the dialog and calls onOk, a false flag toasts the server's
 * message if one is present and keeps the dialog open, and a transport error toasts a message
 * chosen by its type.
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
 * Asks before a posted job is removed. Yes deletes the job on the server and, on success, closes
 * and calls onOk("success"); Cancel closes and calls onCancel. The same remove_job_dialog layout
 * serves CompanyVideoIntrodeleteDialog.
 */
public class RemoveJobDialog extends Dialog {
    public Activity context;
    PrefManager prefManager;
    OnButtonClicked onButtonClicked;
    @BindView(R.id.yes_btn)
    Button YesDeleteJob;
    @BindView(R.id.cancel_btn)
    Button CancelButton;
    @BindView(R.id.tv_help)
    TextView dialogue_text;
    String jobID, userID;

    /**
     * The host's callbacks: onOk receives the fixed text "success" after a confirmed delete, and
     * onCancel follows a Cancel tap.
     */
    public interface OnButtonClicked {
        void onOk(String msg);

        void onCancel();

        void sendRequestCode(int requestCode);
    }

    public RemoveJobDialog(Activity context, String jobID, String userID, OnButtonClicked onButtonClicked) {
        super(context);
        this.context = context;
        this.jobID = jobID;
        this.userID = userID;
        this.onButtonClicked = onButtonClicked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because Android rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.remove_job_dialog);
        prefManager = PrefManager.getInstance();
        // Binding comes after setContentView because ButterKnife looks up the annotated views in
        // the dialog's content.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.yes_btn)
    public void removejobClicked() {
        // The dialog stays open here; only a successful response closes it.
        removeJob();
    }

    @OnClick(R.id.cancel_btn)
    public void cancelClicked() {
        // Dismissed before the callback, so the host already sees a closed dialog when onCancel
        // runs.
        dismiss();
        onButtonClicked.onCancel();
    }

    private void removeJob() {
        JSONObject postData = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null jobID or userID is left
            // out of the body rather than sent.
            postData.put("jobID", jobID);
            postData.put("userID", userID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://api.example/api/cc-job/deletejob/v1", postData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // getBoolean throws if "success" is missing or not a boolean; the catch only
                    // logs it, so the dialog stays open with no message.
                    if (response.getBoolean("success")) {
                        dismiss();
                        onButtonClicked.onOk("success");
                    } else if (response.has("message")) {
                        Toast.makeText(getContext(), response.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorString = null;
                // NetworkError, AuthFailureError and NoConnectionError all map to the same
                // check-connection message.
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
        // Sets an initial timeout of 0 ms and keeps Volley's default retry count and backoff
        // multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Sent through the app-wide queue from RequestQueueSingleton.
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonObjReq);
    }
}
