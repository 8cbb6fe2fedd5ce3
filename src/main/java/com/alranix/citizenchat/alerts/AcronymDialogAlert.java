/*
 * Dialog that expands an acronym typed by the user and can hand the expansion back to the caller.
 * The input-side send button cleans the text and asks a remote service for its expansion, sending
 * the stored access token. The reply becomes one line per letter, shown in the output and kept in
 * translatedString. The output-side send button passes that text to the TranslateSendListener and
 * closes the dialog, and the copy button puts the shown output on the clipboard. Language names
 * and codes are set by the constructor, overridden from stored preferences and changed by
 * LanguagesSelectedEvent.
 */
package com.alranix.citizenchat.alerts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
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
import com.alranix.citizenchat.events.LanguagesSelectedEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AcronymDialogAlert extends Dialog {




    @BindView(R.id.mytextview)
    TextView mytextview;

    @BindView(R.id.heading)
    TextView headingTxt;


    @BindView(R.id.from_language_dup_tv)
    TextView fromLanguageDup;
    @BindView(R.id.from_language_input)
    EditText inputText;
    @BindView(R.id.from_language_send_btn)
    TextView fromLanguageSendBtn;

    @BindView(R.id.to_language_dup_tv)
    TextView toLanguageDup;
    @BindView(R.id.to_language_output_tv)
    TextView outputText;

    @BindView(R.id.to_language_copy_tv)
    ImageView toLanguageCopyBtn;
    @BindView(R.id.to_language_send_btn)
    TextView toLanguageSendBtn;

    @BindView(R.id.txt_sentence)
    TextView txt_sentence;
    EventBus eventBus;


    public Activity c;
    String fromSelectedLang, toSelectedLang;
    SharedPreferences.Editor editor;
    public static final String MY_PREFS_NAME = "LanguageCode";
    SharedPreferences sharedPreferences;
    String fromCountryCode, toCountryCode;
    EventBus toEventBus;
    /**
     * Empty until a reply is parsed without error; each new request resets it, and sendBtnClicked
     * forwards it only when it is non-blank.
     */
    String translatedString = "";
    String inputString = "";
    PrefManager prefManager;
    TranslateSendListener translateSendListener;
    boolean reversedStatus = false;


    public AcronymDialogAlert(Activity a, String inputString, TranslateSendListener translateSendListener) {
        super(a);
        this.c = a;
        this.inputString = inputString;
        this.translateSendListener = translateSendListener;
        eventBus = EventBus.getDefault();
        // Registering here lets events posted before the dialog is shown reach it; onStart checks
        // isRegistered because EventBus throws when an object registers twice.
        eventBus.register(this);
        fromSelectedLang = c.getResources().getString(R.string.english);
        toSelectedLang = c.getResources().getString(R.string.spanish);
        fromCountryCode = "en";
        toCountryCode = "es";
    }

    public interface TranslateSendListener {
        void sendTraslatedString(String str);

    }

    /**
     * An intent type of "fromLang" updates the source name and code, and any other value updates
     * the target pair; a null intent type throws here.
     */
    @Subscribe
    public void Event(LanguagesSelectedEvent eventType) {

        if (eventType.getIntentType().equals("fromLang")) {
            fromCountryCode = eventType.getFromlangCode();
            fromSelectedLang = eventType.getFromLangName();
        } else {
            toCountryCode = eventType.getFromlangCode();
            toSelectedLang = eventType.getFromLangName();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, since window features
        // cannot be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        prefManager = PrefManager.getInstance();
        String darkmodeStatus = prefManager.getDarkModeStatus();
        // Any stored status other than "on" selects light mode, and the mode applies to the whole
        // app, not only this dialog.
        if (darkmodeStatus.equals("on")) {
            AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.acronym_input_alert);
        // Binding must follow setContentView so the views exist; until then every @BindView field
        // is null.
        ButterKnife.bind(this);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(c);
        editor = sharedPreferences.edit();

        // The constructor makes all four fields non-null, so unless an event has set one to null,
        // each is replaced by its stored preference, with English/en and Spanish/es as the
        // defaults.
        if (fromSelectedLang != null) {
            fromSelectedLang = sharedPreferences.getString("fromSelectedLang", "English");
        }
        if (toSelectedLang != null) {
            toSelectedLang = sharedPreferences.getString("toSelectedLang", "Spanish");
        }
        if (toCountryCode != null) {
            toCountryCode = sharedPreferences.getString("toLangCodes", "es");
        }
        if (fromCountryCode != null) {
            fromCountryCode = sharedPreferences.getString("fromLangCodes", "en");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // Only the names are reread here, not the codes, so names picked through an event before
        // this runs are replaced by the stored ones.
        fromSelectedLang = sharedPreferences.getString("fromSelectedLang", "English");
        toSelectedLang = sharedPreferences.getString("toSelectedLang", "Spanish");

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering stops delivery while the dialog is hidden and lets the bus drop its
        // reference to the dialog.
        eventBus.unregister(this);
    }


    public void logout() {

    }




    @OnClick(R.id.from_language_send_btn)
    public void totranslateBtnClicked() {
        String startmessage = inputText.getText().toString();
        // Whitespace-only input counts as empty and sends no request.
        if (startmessage.trim().length() == 0) {

            Toast.makeText(c, getContext().getString(R.string.Please_enter_text), Toast.LENGTH_SHORT).show();

        } else {
            // The waiting text stays until the reply or its parse failure replaces it; a failed
            // request only shows a toast and leaves it in place.
            outputText.setText(c.getResources().getString(R.string.please_wait_english));
            startTranslation(startmessage);
        }
    }




    @OnClick(R.id.to_language_send_btn)
    public void sendBtnClicked() {
        // translatedString is non-blank only after a successful expansion, so the listener never
        // receives the waiting text or an error message.
        if (translatedString.trim().length() > 0) {
            translateSendListener.sendTraslatedString(translatedString);
            dismiss();
        } else {
            Toast.makeText(c, "Please Translate the message", Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick(R.id.to_language_copy_tv)
    public void toLanguageCopyBtnClicked() {

        ClipboardManager clipboard = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever the output view shows, which may be the waiting text or an error message
        // rather than a finished expansion.
        ClipData clip = ClipData.newPlainText("Copy Here", String.valueOf(outputText.getText().toString()));
        clipboard.setPrimaryClip(clip);
        Toast.makeText(c.getApplicationContext(), getContext().getString(R.string.Copied), Toast.LENGTH_SHORT).show();
    }

    public void startTranslation(String startmessage) {

        // Reset first, so a send during or after a failed request finds nothing to forward.
        translatedString = "";
        // Spaces are removed from anywhere in the text, then the rest is trimmed and lower-cased
        // before it is appended to the URL path; for example "A b C " becomes "abc".
        String startMessage = startmessage.replace(" ", "");
        String properMessage = startMessage.trim();
        String validMessage = properMessage.toLowerCase();


        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();

        String isAcronym = "https://api.service.example/api/cc-user/getacronymnames/v1/" + validMessage;
        // Volley runs the response and error listeners on the main thread once the request
        // finishes.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, isAcronym, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")) {
                        logout();
                    }
                    ArrayList<String> preparedList = new ArrayList<String>();
                    ArrayList<String> preparedList1 = new ArrayList<String>();


                    // A missing or non-array "data" makes getJSONArray throw, which sends control
                    // to the catch that shows the reply's "message" instead.
                    JSONArray jsonArray = response.getJSONArray("data");
                    for (int index = 0; index < jsonArray.length(); index++) {
                        JSONObject jsonobject = jsonArray.getJSONObject(index);
                        preparedList.add(jsonobject.getString("startchar").toUpperCase());
                        preparedList1.add(jsonobject.getString("name"));
                    }
                    String prepared = "", preparedString = "";
                    String preparedString1 = "";

                    // Each element becomes one line: startchar upper-cased, two spaces, a dash,
                    // three spaces, then name with its first letter upper-cased. For example
                    // {"startchar":"a","name":"apple"} gives "A  -   Apple" followed by a newline.
                    // An empty name makes substring throw, and the catch discards the whole
                    // result.
                    for (int a = 0; a < preparedList.size(); a++) {
                        prepared = prepared + "\n" + preparedList.get(a) + "  -";
                        String firstchar = preparedList1.get(a).substring(0, 1);
                        String firstchar1 = firstchar.toUpperCase();
                        String rest = preparedList1.get(a).substring(1);
                        String finalString = firstchar1 + rest;
                        preparedString = preparedString + "\n" + finalString;
                        String fullMessage = preparedList.get(a).toUpperCase() + "  -   " + finalString + "\n";
                        preparedString1 = preparedString1 + fullMessage;
                    }
                    outputText.setText(preparedString1);
                    mytextview.setText(preparedString1);
                    // Reading the text back from mytextview stores exactly what that view shows as
                    // the text to send.
                    translatedString = String.valueOf(mytextview.getText());
                } catch (Exception e) {
                    translatedString = "";
                    // If the reply also lacks "message", getString throws again, the output keeps
                    // the waiting text and translatedString stays empty.
                    try {
                        outputText.setText(response.getString("message"));
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Error types not matched below leave errorMsg null.
                String errorMsg = null;
                if (error instanceof NetworkError) {
                    errorMsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getContext().getString(R.string.timeout_internet_connection);
                }

                Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Each request carries the stored access token as a bearer token, read when Volley
                // builds the headers rather than when the dialog opens.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);

    }


}
