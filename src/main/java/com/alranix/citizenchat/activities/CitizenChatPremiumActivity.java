/*
 * Shows one reward item, passed as JSON in the "itemDetails" extra, and lets the user redeem it or
 * translate its description. Redeeming sends the user id and item id through ApiService: on
 * success the "CCPremiumAcc" item opens a ReedemDialog and any other item shows the server
 * message, and on failure a toast is shown. Translation posts the description and the preferred
 * language code to a remote translation endpoint with Volley and replaces the description text
 * with the result. The activity registers on EventBus in onCreate and unregisters in onDestroy,
 * and a preferedLanguageEvent runs the translation again.
 */
package com.alranix.citizenchat.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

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
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.ReedemDialog;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.preferedLanguageEvent;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Rewards;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CitizenChatPremiumActivity extends Activity {
    @BindView(R.id.title_tv)
    TextView productname;
    @BindView(R.id.img_logo)
    ImageView rewardimage;

    @BindView(R.id.tv_numpoints)
    TextView numPoints;
    @BindView(R.id.tv_ccpremium)
    TextView ccpremiumoffer;

    @BindView(R.id.btn_reedem)
    Button reedembtn;
    @BindView(R.id.tv_getspecification)
    TextView specification;

    @BindView(R.id.change_lang_btn)
    TextView changeTranslationLanguage;
    @BindView(R.id.translate_btn)
    TextView translateBtn;



    View view;
    Rewards rewards;
    PrefManager prefManager;
    EventBus eventBus;
    /**
     * Kept in a field so the ApiService callbacks can dismiss the loader that onExperienceClick
     * showed.
     */
    CustomLoader customLoader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set and apply language
        prefManager = PrefManager.getInstance();
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        setContentView(R.layout.activity_citizen_chat_premium);
        ButterKnife.bind(this);

        eventBus = EventBus.getDefault();
        // The isRegistered check keeps a second register call from failing, because EventBus
        // rejects registering the same subscriber twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // The launching intent must carry extras with an "itemDetails" JSON string; Gson parses it
        // into the Rewards object that every later step reads.
        String data = getIntent().getExtras().getString("itemDetails");
        Gson gson = new Gson();
        rewards = gson.fromJson(data, Rewards.class);

        // Appending "" turns the points value into text; TextView.setText with an int would treat
        // it as a string resource id.
        numPoints.setText(rewards.getItemPointsValue() + "");
        specification.setText(rewards.getItemDesc());
        ccpremiumoffer.setText(rewards.getItemName());
        productname.setText(rewards.getItemName());
        // The translate button is always visible here, while the change-language button appears
        // only after a translation succeeds.
        translateBtn.setVisibility(View.VISIBLE);
        // Uses the application context, and shows the avatar drawable until the item image has
        // loaded.
        GlideApp.with(getApplicationContext())
                .load(rewards.getItemurl())
                .fitCenter()
                .placeholder(R.drawable.avatar)
                .into(rewardimage);
    }


    //set and apply language
    public void applyLanguage() {
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;

        Resources res = getResources();
        Configuration configuration = res.getConfiguration();
        configuration.locale = myLocale;
        res.updateConfiguration(configuration, res.getDisplayMetrics());
    }

    @OnClick(R.id.ib_back)
    public void onBackBtnClicked() {
        super.onBackPressed();
    }

    @Subscribe
    public void onEvent(preferedLanguageEvent event) {
        // Translates again using whatever target code PrefManager holds when the event arrives.
        translateBio();
    }

    @OnClick(R.id.change_lang_btn)
    public void changeTranslationLanguage() {
        // Opens the language picker; the chosen code is read from PrefManager the next time
        // translateBio runs.
        Intent intent = new Intent(CitizenChatPremiumActivity.this, PreferdTranslationLanguage.class);
        startActivity(intent);
    }

    @OnClick(R.id.translate_btn)
    public void onTranslateBtnClicked() {
        translateBio();
    }


    @OnClick(R.id.btn_reedem)
    public void onExperienceClick() {
        // The loader stays visible until one of the two callbacks dismisses it.
        customLoader = new CustomLoader(this, getResources().getString(R.string.reward_redeem));
        customLoader.show();

        ApiService.getInstance().redeemItem(getRedeemItemInput(), new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                customLoader.dismiss();
                try {
                    // The server response carries a "success" flag; if it or "message" is missing,
                    // the JSONException is only printed and the user sees no message.
                    if (response.getBoolean("success")) {
                        //show success dialog
                        showSuccessDialog(response);
                    } else {
                        String errMsg = response.getString("message");

                        // The error toast is posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception error) {
                customLoader.dismiss();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Builds the redeem body {"userID": ..., "itemID": ...}; if a put fails, the error is printed
     * and the object built so far is returned.
     */
    private JSONObject getRedeemItemInput() {
        JSONObject params = new JSONObject();

        try {
            params.put("userID", prefManager.getUserid());
            params.put("itemID", rewards.getItemID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    public void translateBio() {
        // Request body: "q" holds the item description and "target" holds the preferred
        // translation language code.
        JSONObject inputRequest = new JSONObject();
        try {
            inputRequest.put("q", rewards.getItemDesc());
            inputRequest.put("target", prefManager.getPreferredTranslationLanguageCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // POSTs the JSON body; Volley calls the listeners below with either the parsed response or
        // an error.
        JsonObjectRequest myReq = new JsonObjectRequest(Request.Method.POST,
                "https://translation.googleapis.com/language/translate/v2?key=YOUR_API_KEY", inputRequest,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Reads data.translations[0].translatedText; if any part is missing,
                            // the exception is swallowed and the description keeps its current
                            // text.
                            JSONObject jsonObject2 = response.getJSONObject("data");
                            JSONArray jsonArray = jsonObject2.getJSONArray("translations");
                            JSONObject finalObject = (JSONObject) jsonArray.get(0);
                            String content = finalObject.getString("translatedText");
                            specification.setText(content);
                            changeTranslationLanguage.setVisibility(View.VISIBLE);

                        } catch (Exception e) {
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Picks a message string by Volley error type; an error that matches none
                        // of the branches leaves errorMsg null.
                        String errorMsg = null;
                        if (error instanceof NetworkError) {
                            errorMsg = MyApplication.getContext().getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            errorMsg = MyApplication.getContext().getString(R.string.server_connection);
                        } else if (error instanceof AuthFailureError) {
                            errorMsg = MyApplication.getContext().getString(R.string.check_internet_connection);
                        } else if (error instanceof ParseError) {
                            errorMsg = MyApplication.getContext().getString(R.string.parsing_error);
                        } else if (error instanceof NoConnectionError) {
                            errorMsg = MyApplication.getContext().getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {
                            errorMsg = MyApplication.getContext().getString(R.string.timeout_internet_connection);

                        }
                        Toast.makeText(MyApplication.getContext(), errorMsg, Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        // 0 ms initial timeout with Volley's default retry count and backoff multiplier; caching
        // is off, so each tap sends a new request.
        myReq.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        myReq.setShouldCache(false);

        // The queue is taken from the application context rather than from this activity.
        RequestQueueSingleton.getInstance(this.getApplicationContext()).
                addToRequestQueue(myReq);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the destroyed activity no longer receives
        // language events.
        eventBus.unregister(this);
    }

    public void showSuccessDialog(JSONObject response) {
        // Only the item id "CCPremiumAcc" gets the dialog; for any other item, the server's
        // "message" is shown as a toast when present.
        if (rewards.getItemID().equals("CCPremiumAcc")) {
            ReedemDialog dialog = new ReedemDialog(this);
            dialog.show();
            // Replaces the dialog window's default background with a transparent one; this happens
            // after show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            if(response.has("message")){
                try {
                    Toast.makeText(getApplicationContext(),response.getString("message"),Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }


}
