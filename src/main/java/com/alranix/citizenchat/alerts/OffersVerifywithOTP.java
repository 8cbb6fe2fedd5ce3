/*
 * Collects a one-time code typed across four fields and verifies it for an offer and a user with a
 * POST to the chat backend. The button handler checks that every field is filled, then verifyOtp
 * joins the fields and sends the offer id, user id and code as query parameters with a bearer
 * token from PrefManager. A true success flag closes the dialog and tells the listener "success".
 * A false flag or a Volley error only shows a toast, which leaves the dialog open for another try.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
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

public class OffersVerifywithOTP extends Dialog {

    Context context;

    /**
     * The offer and user ids come from the constructor and go unchanged into the request URL.
     */
    String offerid;
    OtpVerifyClickListener otpVerifyClickListener;
    PrefManager prefManager;
    String userid;
    /**
     * Holds the joined code from the most recent verifyOtp call.
     */
    String otpSting;

    public OffersVerifywithOTP(Context context,OtpVerifyClickListener otpVerifyClickListener,String offerid,String userid) {
        super(context);
        this.context = context;
        this.otpVerifyClickListener = otpVerifyClickListener;
        this.offerid = offerid;
        this.userid = userid;
    }

    @BindView(R.id.otp1)
    EditText otp1;
    @BindView(R.id.otp2)
    EditText otp2;
    @BindView(R.id.otp3)
    EditText otp3;
    @BindView(R.id.otp4)
    EditText otp4;

    String otp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.offers_verify_with_otp);
        ButterKnife.bind(this);
        // Kept for getHeaders, which reads the access token from it when the request is sent.
        prefManager = PrefManager.getInstance();

    }



    /**
     * Despite its id, this button submits the code. Any empty field stops the check with a toast
     * before verifyOtp runs.
     */
    @OnClick(R.id.button_close)
    public void closeBtnClicked() {
        if (otp1.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Enter all otp fields", Toast.LENGTH_SHORT).show();
        } else if (otp2.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Enter all otp fields", Toast.LENGTH_SHORT).show();
        } else if (otp3.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Enter all otp fields", Toast.LENGTH_SHORT).show();
        } else if (otp4.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "Enter all otp fields", Toast.LENGTH_SHORT).show();
        } else {
            verifyOtp();
        }


    }


    private void verifyOtp() {

        try {
            // The fields are joined in order, so entries 4, 7, 0 and 2 give "4702". The checks in
            // closeBtnClicked ensure that no field is empty.
            otpSting = otp1.getText().toString() + otp2.getText().toString() + otp3.getText().toString() + otp4.getText().toString();
        } catch (Exception ex) {

        }
        String confirmOtpUrl = "https://chat-backend.example/api/cc-job/verifyOtpofOffer";
        // All values travel in the URL query, and appendQueryParameter encodes each one. The
        // request body passed below is null.
        Uri.Builder uri = Uri.parse(confirmOtpUrl).buildUpon();
        uri.appendQueryParameter("offerID", offerid);
        uri.appendQueryParameter("userID", userid);
        uri.appendQueryParameter("claimOtp", otpSting  );
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        // Volley delivers this callback on the main thread, so the toast and dismiss calls are
        // made directly.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,
                uri.toString(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    if (response.has("error")) {

                    }
                    // getBoolean and getString throw JSONException when a key is missing or has
                    // the wrong type. That exception is only logged, so the user sees no message.
                    if (response.getBoolean("success")) {
                        Toast.makeText(getContext(), response.getString("message"), Toast.LENGTH_SHORT).show();
                       dismisspopup();


                    } else {
                        // On failure the dialog stays open with the server's message, so the user
                        // can correct the code and submit again.
                        Toast.makeText(getContext(), response.getString("message"), Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errormsg = null;
                // Each Volley error subclass picks a string resource for the toast text.
                if (error instanceof NetworkError) {

                    errormsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {

                    errormsg = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {

                    errormsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errormsg = getContext().getString(R.string.parsing_error);

                } else if (error instanceof NoConnectionError) {
                    errormsg = getContext().getString(R.string.check_internet_connection);

                } else if (error instanceof TimeoutError) {
                    errormsg = getContext().getString(R.string.timeout_internet_connection);

                }

                Toast.makeText(getContext(), errormsg, Toast.LENGTH_LONG).show();
            }
        }) {
            // Volley calls getHeaders when it performs the request, so the token is read from
            // PrefManager at send time, not when the request is built.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };

        // Arguments are an initial timeout of 0 ms, one retry and a backoff multiplier of 1.0, so
        // the timeout does not grow on the retry.
        req.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(req);
    }

    /**
     * Dismisses first, then reports "success" to the listener given at construction.
     */
    private void dismisspopup() {
        dismiss();
        otpVerifyClickListener.onOtpVerifyClicked("success");
    }

    public interface OtpVerifyClickListener {
        public void onOtpVerifyClicked(String str);
    }
}
