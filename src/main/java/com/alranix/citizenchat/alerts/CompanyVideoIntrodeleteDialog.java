/*
 * Shows a confirmation dialog that deletes the company's intro video with a Volley POST. onCreate
 * inflates the layout, binds the views through ButterKnife and sets the prompt text. The yes
 * button calls removeJob, which sends the stored company id with a bearer token. On a successful
 * reply it shows the server's message, dismisses the dialog and passes "success" to the
 * OnButtonClicked callback; request failures become a toast. prefManager is assigned in onCreate,
 * so removeJob depends on onCreate having run first.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyVideoIntrodeleteDialog extends Dialog{
    /**
     * This is the host activity, and the cancel button finishes it.
     */
    public Activity context;
    Boolean cancelable;
    PrefManager prefManager;
    OnButtonClicked onButtonClicked;
    DialogInterface.OnCancelListener cancelListener;
    @BindView(R.id.yes_btn)
    Button YesDeleteJob;
    @BindView(R.id.cancel_btn)
    Button CancelButton;
    @BindView(R.id.tv_help)
    TextView  dialogue_text;
    @BindView(R.id.remove_job)
    ConstraintLayout RemoveJob;
    String userID;
    private FragmentManager fragmentManager;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, otherwise it
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.remove_job_dialog);
        prefManager = PrefManager.getInstance();
        // Binding must follow setContentView so the bound views exist; dialogue_text is null
        // before this line.
        ButterKnife.bind(this);
        dialogue_text.setText(R.string.delete_video_text_dialogue);
    }


    @OnClick(R.id.yes_btn)
    public void removejobClicked(){

            removeJob();

    }
    @OnClick(R.id.cancel_btn)
    public void cancelClicked(){
        // This closes the whole host activity, not only the dialog.
        context.finish();
    }

    public CompanyVideoIntrodeleteDialog(Activity context,OnButtonClicked onButtonClicked) {
        super(context);
        this.context = context;
        this.userID = userID;
        this.onButtonClicked = onButtonClicked;
    }

    private void removeJob(){
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        JSONObject postData = new JSONObject();
        try {
            // If put throws, the exception is only printed and the request is still sent without
            // companyID.
            postData.put("companyID", prefManager.getCompanyId());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://api.example/api/cc-job/deleteIntroVideo", postData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // When an "error" key is present, logout runs but processing does not stop,
                    // and the "success" check below still executes.
                    if (response.has("error")) {
                        logout();
                    }
                    // getBoolean throws JSONException when "success" is absent; the catch below
                    // then swallows it, so no toast appears and the dialog stays open.
                    if (!response.getBoolean("success")) {
                        // This branch reads the key "Message" with a capital M, while the success
                        // branch reads "message"; if the key is absent, the JSONException is
                        // caught and nothing is shown.
                        Toast.makeText(getContext(), response.getString("Message"), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getContext(), response.getString("message"), Toast.LENGTH_SHORT).show();
                        // Only a successful reply dismisses the dialog and notifies the callback.
                        dismisspopup();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorString = null;
                // Each Volley error subclass is mapped to a string resource, and AuthFailureError
                // shares the internet-connection text.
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
                params.put("Authorization","Bearer " + prefManager.getAccessToken());
                return params;
            }
        };

        // The first argument is the initial timeout in milliseconds, here 0, combined with
        // Volley's default retry count and backoff multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue

        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonObjReq);
    }
    private void logout() {

    }
    private void dismisspopup(){
        // The dialog is dismissed before onOk runs, so the callback sees it already closed.
        dismiss();
        onButtonClicked.onOk("success");
    }
    /**
     * The host supplies this callback, and onOk receives the literal "success" from dismisspopup.
     */
    public interface OnButtonClicked {
        void onOk(String msg);
        void onCancel();

    }
}
