/*
 * Shows the profile of the user who owns a referral code. onCreate binds the views and immediately
 * sends a POST carrying the code to the referral-user endpoint. A successful response hides the
 * progress bar, shows the profile group, and fills the name, occupation, city and connection
 * count, with the photo loaded through Glide into the round image view. An unsuccessful response
 * shows the server's message as a toast. The request sends only a content-type header, with no
 * access token.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferredByProfileDialog extends Dialog {
    public Activity c;
    PrefManager prefManager;
    String referralCode;

    @BindView(R.id.txtPlace)
    TextView txtPlace;
    @BindView(R.id.nameTxt)
    TextView nameTxt;
    @BindView(R.id.occTxt)
    TextView occTxt;
    @BindView(R.id.connection_count)
    TextView connectionsTv;
    @BindView(R.id.iv_profile_image)
    ImageView profileimg;
    @BindView(R.id.profile_info_group)
    Group profileInfoLayout;
    @BindView(R.id.clearBtn)
    ImageButton clearBtn;

    /**
     * Hidden only when a successful response arrives.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;


    /**
     * The referral code is read later, when onCreate sends the request.
     */
    public ReferredByProfileDialog(Context a, String referralCode) {
        super(a);
        this.referralCode = referralCode;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.refferedby_profile_dialoge);
        ButterKnife.bind(this);

        // Must come after ButterKnife.bind, because the response handler writes straight into the
        // bound views.
        getRefferedUser();



    }
    @OnClick(R.id.clearBtn)
    public void closeBtnClicked() {
        dismiss();
    }

    public void getRefferedUser() {

        JSONObject parameters = new JSONObject();
        try {
            // Android's JSONObject.put removes the key when the value is null, so a null
            // referralCode sends an empty object.
            parameters.put("referralCode", referralCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String Url = "https://chat-backend.example" + "/api/cc-admin/referraluser";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Url, parameters,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // getString turns a boolean into text, so both true and "true" count
                            // as success; a missing key throws and is only printed.
                            if (response.getString("success").equals("true")) {
                                progressBar.setVisibility(View.GONE);
                                profileInfoLayout.setVisibility(View.VISIBLE);
                                JSONObject responseData = response.getJSONObject("data");
                                nameTxt.setText(responseData.getString("user_Name"));
                                occTxt.setText(responseData.getString("user_occupationname"));
                                txtPlace.setText(responseData.getString("cityname"));
                                // The count is joined directly to the localized suffix, so any
                                // spacing has to come from that string resource.
                                connectionsTv.setText(responseData.getString("friendscount") + getContext().getString(R.string.connections));
                                GlideApp.with(getContext())
                                        .load(responseData.getString("user_profilephoto_Url"))
                                        .fitCenter()
                                        .placeholder(R.drawable.avatar)
                                        .into(profileimg);

                            } else {
                                Toast.makeText(getContext(), response.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }
                }, error -> {
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }

        };
        // Same policy as the other dialogs: 0 ms timeout, one retry, and a multiplier of 1.0 that
        // keeps the timeout at 0.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                1.0f));
        // The queue is fetched with the application context, so the shared queue does not hold on
        // to this dialog's context.
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(jsonObjectRequest);

    }
}
