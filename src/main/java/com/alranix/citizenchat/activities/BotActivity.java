/*
 * Runs a chat with a company's bot. onCreate applies the stored language and night mode, reads
 * company and profile values from the Intent, and observes a view model whose message list is
 * copied into the adapter and scrolled to its end on each change. Typed text goes to the view
 * model, and the send button shows only while the input holds text. The adapter reports a first
 * question, which stores a timestamp in date, and see-more taps, which open the company profile
 * screen with the same Intent values. Leaving by the back key or the back button posts the company
 * id, user id and that timestamp so the conversation is mailed.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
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
import com.android.volley.toolbox.Volley;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.BotChatAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.interfaces.BotReplyCallBack;
import com.alranix.citizenchat.models.BotMessage;
import com.alranix.citizenchat.network.CustomJsonObjectRequest;
import com.alranix.citizenchat.viewmodels.BotAssistentViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the adapter's listener so BotChatAdapter, which receives this activity in
 * initializeRecyclerView, can report see-more taps, first-message timing and responses back to
 * this screen.
 */
public class BotActivity extends AppCompatActivity implements BotChatAdapter.SeeMoreClickListener {

    @BindView(R.id.bot_recyclerview)
    RecyclerView botRecyclerView;
    @BindView(R.id.message_input)
    EditText messageInput;
    @BindView(R.id.send_btn)
    ImageButton sendBtn;
    @BindView(R.id.profile_pic)
    CircleImageView profilePic;
    BotChatAdapter.SeeMoreClickListener seeMoreClickListener;
    PrefManager prefManager;
    BotChatAdapter botChatAdapter;
    BotAssistentViewModel botAssistentViewModel;
    /**
     * Company id handed to the view model, forwarded to the profile screen and sent with the mail
     * request.
     */
    String otherscompanyProfileUsedId;
    String otherscompanyProfileUsedname;
    String typeOf;
    String companyUserID;
    String otherscompanyprofileimage;
    String otherscompanyusername;
    String companycityname;
    String typeofuser;
    BotReplyCallBack botReplyCallBack;
    /**
     * Timestamp of the first question, set by FirstMessageTimeCapture. It stays null until the
     * adapter calls that method, and encodeParam then sends the text "null" as fromInstance.
     */
    String date;
    @BindView(R.id.company_name_Tv)
    TextView companyBotName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Language is applied before setContentView so the layout inflates with the chosen
        // locale's strings.
        applyLanguage();
        // Night mode is chosen from the stored preference before inflation. Any value other than
        // "on" selects day mode.
        if (prefManager.getDarkModeStatus().equals("on"))
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_bot);
        // Binding must follow setContentView, since it looks the annotated views up in the
        // inflated layout. Every later use of botRecyclerView, messageInput, sendBtn, profilePic
        // and companyBotName depends on it.
        ButterKnife.bind(this);


        otherscompanyProfileUsedId = getIntent().getStringExtra("companyid");
        otherscompanyProfileUsedname = getIntent().getStringExtra("companyname");
        otherscompanyProfileUsedId = getIntent().getStringExtra("otherProfilecompanyId");
        companyUserID = getIntent().getStringExtra("companyUserID");
        otherscompanyprofileimage = getIntent().getStringExtra("otherProfileImage");
        otherscompanyusername = getIntent().getStringExtra("othersUserName");
        companycityname = getIntent().getStringExtra("otherProfilecityname");
        typeofuser = getIntent().getStringExtra("otherprofileType");

        // The adapter must exist before the observer below is registered, because each change
        // submits a list to it.
        initializeRecyclerView();

        // ViewModelProviders scopes the view model to this activity, so the same instance and its
        // messages are returned after a configuration change.
        botAssistentViewModel = ViewModelProviders.of(this).get(BotAssistentViewModel.class);
        botAssistentViewModel.setCompanyID(otherscompanyProfileUsedId);
        botAssistentViewModel.init();
        botAssistentViewModel.getBotMessagesLiveData().observe(BotActivity.this, new Observer<List<BotMessage>>() {
            @Override
            public void onChanged(List<BotMessage> botMessages) {
                // A new ArrayList is submitted each time, so the adapter gets an instance distinct
                // from the one the view model holds.
                botChatAdapter.submitList(new ArrayList<>(botMessages));
                // Scrolls to the newest message. For example, 5 messages scroll to position 4.
                botRecyclerView.smoothScrollToPosition(botMessages.size() - 1);
            }
        });
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any character, even a space, shows the button. Clearing the input in
                // sendBtnClicked lands in the else branch and hides it again.
                if (editable.length() > 0) {
                    sendBtn.setVisibility(View.VISIBLE);

                } else {
                    sendBtn.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * The adapter receives this activity as both context and listener. LinearLayoutManager
     * defaults to a vertical list, built here on the application context.
     */
    private void initializeRecyclerView() {
        botChatAdapter = new BotChatAdapter(BotActivity.this,this);
        LinearLayoutManager manager = new LinearLayoutManager(this.getApplicationContext());
        botRecyclerView.setLayoutManager(manager);
        botRecyclerView.setItemAnimator(new DefaultItemAnimator());
        botRecyclerView.setAdapter(botChatAdapter);


    }

    /**
     * Required by the listener interface. This screen takes no action on it.
     */
    @Override
    public void OnResponse(String message) {

    }

    /**
     * Builds a Locale from the stored language code, makes it the JVM default and writes it into
     * the current resource configuration, so later string lookups use that language.
     */
    public void applyLanguage() {
        String selecetedLanguage = prefManager.getSelectedLanguage();
        Locale locale = new Locale(selecetedLanguage);
        LoggerHelper.e("SELELCTED_LANGUAGE",selecetedLanguage);
       Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Passes the typed text to the view model with the flag false, then clears the input. Through
     * the text watcher, clearing also hides the send button.
     */
    @OnClick(R.id.send_btn)
    public void sendBtnClicked() {
        botAssistentViewModel.getBotReply(messageInput.getText().toString(), false);
        messageInput.setText("");
    }


    /**
     * Runs on every start and shows the company name. It then builds a round avatar from the
     * name's initials. Any exception, such as a null name or an empty word from a double or
     * leading space, falls back to the default avatar drawable.
     */
    @Override
    protected void onStart() {
        super.onStart();
        companyBotName.setText(otherscompanyProfileUsedname);
        try {


            // ColorGenerator derives the colour from the key, and the key is the same fixed text
            // every time, so every company gets the same background colour.
            int color2 = ColorGenerator.MATERIAL.getColor("Hello");
            StringBuilder firstCharacters = new StringBuilder();
            // Takes the first letter of each space-separated word. For example, "green valley
            // foods" gives "gvf", firstTwo keeps "gv", and toUpperCase draws "GV".
            for (String w : otherscompanyProfileUsedname.split(" ")) {
                firstCharacters.append(w.charAt(0));
            }

            // Sizes are given in dp and converted to pixels, so the avatar is 50 dp square with 20
            // dp text on any screen density.
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .textColor(Color.WHITE)
                    .fontSize((int) dpToPx(20))
                    .width((int) dpToPx(50))
                    .height((int) dpToPx(50))
                    .useFont(ResourcesCompat.getFont(this, R.font.roboto_bold))
                    .bold()
                    .toUpperCase()
                    .endConfig()
                    .buildRound(firstTwo(firstCharacters.toString()), color2);

            profilePic.setImageDrawable(drawable);
        } catch (Exception e) {
            profilePic.setImageDrawable(getResources().getDrawable(R.drawable.avatar));
        }
    }

    /**
     * Keeps at most two characters: "gvf" gives "gv", and "g" stays "g".
     */
    public String firstTwo(String s) {
        return s.length() >= 2 ? s.substring(0, 2) : s;
    }

    /**
     * Back-button handler. It runs the default back handling, queues the conversation mail
     * request, then finishes.
     */
    @OnClick(R.id.back_btn)
    public void backpressed() {
        super.onBackPressed();
        sendData();

        finish();
    }

    /**
     * Scales by display density. At density 3.0, 50 dp gives 150 px.
     */
    public float dpToPx(final float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /**
     * Opens the company profile screen. It forwards the values this screen received under the same
     * extra keys, plus the tapped item's type under "ProdServJob".
     */
    @Override
    public void OnSeeMoreClicked(int position, String isType) {
        typeOf = isType;
        Intent intent = new Intent(BotActivity.this, MobileOtherCompanyProfileActivity.class);
        intent.putExtra("ProdServJob", typeOf);
        intent.putExtra("companyUserID", companyUserID);
        intent.putExtra("otherProfilecompanyId", otherscompanyProfileUsedId);
        intent.putExtra("othersUserName", otherscompanyusername);
        intent.putExtra("otherProfileImage", otherscompanyprofileimage);
        intent.putExtra("otherProfilecityname", companycityname);
        intent.putExtra("otherprofileType", typeofuser);
        startActivity(intent);
    }

    /**
     * Stores the current local time with milliseconds and a numeric zone offset, formatted with
     * the device's default locale. Each call overwrites date, so the last call before leaving
     * decides the fromInstance value sent.
     */
    @Override
    public void FirstMessageTimeCapture(int position, String questMessage) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        date = formatter.format(Calendar.getInstance().getTime());
        Log.d("SURESSSSS", date);

    }

    /**
     * Posts the same three values as sendData, supplying them from getParams with a null body
     * through CustomJsonObjectRequest. Responses and errors are only logged.
     */
    public void SendDetailsToServer() {
        CustomJsonObjectRequest customJsonObjectRequest = new CustomJsonObjectRequest(Request.Method.POST,
                "https://chat-backend.example/api/cc-admin/sendChatBotConvoToMail",
                null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("ESK", response.toString());

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("ESK", error.toString());

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("companyID", otherscompanyProfileUsedId);
                params.put("userID", prefManager.getUserid());
                params.put("fromInstance", date);

                return params;
            }


        };


        RequestQueueSingleton.getInstance(this).addToRequestQueue(customJsonObjectRequest);
    }
    /**
     * Replaces the system back handling without calling super. It queues the mail request and
     * finishes directly.
     */
    @Override
    public void onBackPressed() {
       sendData();
        finish();
    }

    // Query values may contain '+', '&' and the like, so they are URL-encoded
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * Posts an empty JSON body with the company id, user id and date carried in the query string,
     * authorised with the stored access token. On success it shows a toast saying the conversation
     * will be mailed.
     */
    public void sendData(){

        RequestQueueSingleton.getInstance(this.getApplicationContext())
                .getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        // For example, companyID c1, userID "u 2" and a null date produce the query
        // companyID=c1&userID=u+2&fromInstance=null.
        String ip = "https://chat-backend.example/api/cc-admin/sendChatBotConvoToMail?companyID=" + encodeParam(otherscompanyProfileUsedId) + "&userID=" + encodeParam(prefManager.getUserid()) + "&fromInstance=" + encodeParam(date) + "";
        JsonObjectRequest stringRequest = new JsonObjectRequest
                (Request.Method.POST, ip, jsonObject,
                        new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                Toast.makeText(BotActivity.this, "Conversation will be mailed to your email shortly", Toast.LENGTH_LONG).show();
                                System.out.println(response);


                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Returns before any resource lookup if the application context is gone.
                        if (BotActivity.this.getApplicationContext() == null)
                            return;
                        if (error instanceof NetworkError) {
                            String errorString = getString(R.string.check_internet_connection);

                        } else if (error instanceof ServerError) {
                            String errorString = getString(R.string.server_connection);

                        } else if (error instanceof AuthFailureError) {
                            String errorString = getString(R.string.check_internet_connection);

                        } else if (error instanceof ParseError) {
                            String errorString = getString(R.string.parsing_error);

                        } else if (error instanceof NoConnectionError) {

                            String errorString = getString(R.string.check_internet_connection);

                        } else if (error instanceof TimeoutError) {
                            String errorString = getString(R.string.timeout_internet_connection);

                        }
                    }
                }) {

            // Volley asks for these headers when it sends the request, so the token is read at
            // that moment and not when sendData runs.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());

                return headers;

            }
        };
        // Sets an initial timeout of 0 ms and at most one retry. The backoff multiplier leaves a
        // zero timeout at zero.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(this.getApplicationContext()).addToRequestQueue(stringRequest);
    }
}
