/*
 * Shows a dialog where the user types text, picks a source and target language, sends the text to
 * a translation web service through Volley, and hands the result back through
 * TranslateSendListener. Language names and codes are read from the default SharedPreferences in
 * onCreate, onStart and startTranslation. Picks made in TranslatorLanguageListActivity come back
 * as a LanguagesSelectedEvent over the EventBus, which the dialog joins in the constructor and
 * onStart and leaves in onStop. While the user types, the chat partner is told "composing" through
 * ChatRoomService, and a Handler-posted runnable reports "paused" one second after the last edit.
 * The send button works only after a translation has filled translatedString, and it then
 * dismisses the dialog.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.alranix.citizenchat.activities.SettingsActivity;
import com.alranix.citizenchat.activities.TranslatorLanguageListActivity;
import com.alranix.citizenchat.events.LanguagesSelectedEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.services.ChatRoomService;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity c is used for resources, starting the language-list and settings activities, the
 * clipboard service and toasts.
 */
public class TranslationDialogAlert extends Dialog{

    public Activity c;
    @BindView(R.id.from_language_tv)
    TextView fromLanguage;
    @BindView(R.id.from_language_dup_tv)
    TextView fromLanguageDup;
    @BindView(R.id.from_language_input)
    EditText inputText;
    @BindView(R.id.from_language_copy_tv)
    ImageView fromLanguageCopyBtn;
    @BindView(R.id.from_language_send_btn)
    TextView fromLanguageSendBtn;
    @BindView(R.id.settings)
    ImageView settings;
    @BindView(R.id.to_language_tv)
    TextView toLanguage;
    @BindView(R.id.to_language_dup_tv)
    TextView toLanguageDup;
    @BindView(R.id.to_language_output_tv)
    TextView outputText;
    @BindView(R.id.to_language_copy_tv)
    ImageView toLanguageCopyBtn;
    @BindView(R.id.to_language_send_btn)
    TextView toLanguageSendBtn;
    /**
     * Display names for the two sides; onCreate and onStart replace the constructor defaults with
     * stored preferences.
     */
    String fromSelectedLang;
    String toSelectedLang;
    /**
     * Language codes sent to the service; startTranslation reloads both from preferences before
     * every request.
     */
    String fromCountryCode;
    String toCountryCode;
    String friendJID;
    PrefManager prefManager;
    /**
     * Stays "" until a response is parsed; sendBtnClicked refuses to send while it is blank, and a
     * new request or a parse failure resets it.
     */
    String translatedString = "";
    String inputString = "";
    /**
     * Toggled by the exchange arrows; it swaps the labels in setLanguages and swaps source and
     * target in the request body, but never swaps the fields themselves.
     */
    boolean reversedStatus = false;
    TranslateSendListener translateSendListener;
    EventBus eventBus;

    /**
     * Created on the constructing thread, so stoppedTypingNotifier runs on that thread's looper.
     */
    Handler handler = new Handler();
    /**
     * True after "composing" has been sent and before "paused", so "composing" goes out once per
     * burst of typing rather than on every keystroke.
     */
    private boolean currentTypingState = false;
    /**
     * Delay in milliseconds before "paused" is reported.
     */
    long TypingInterval = 1000;
    // Reports the paused chat state once typing has stopped for TypingInterval
    private Runnable stoppedTypingNotifier = new Runnable() {
        @Override
        public void run() {
            // Clearing the flag first lets the next edit send "composing" again; the expression
            // below therefore always gives paused.
            currentTypingState = false;
            ChatState currentChatState = currentTypingState ? ChatState.composing : ChatState.paused;
            ChatRoomService.sendIsComposing(friendJID, currentChatState, "");
        }
    };
    public static final String MY_PREFS_NAME = "LanguageCode";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    EventBus toEventBus;
    /**
     * Registers with the EventBus at once and sets English to Spanish (en to es) as defaults; the
     * views are not bound until onCreate runs.
     */
    public TranslationDialogAlert(Activity a, String inputString
            , TranslateSendListener translateSendListener,
          String friendJID) {
        super(a);
        c = a;
        this.inputString = inputString;
        this.translateSendListener = translateSendListener;
        prefManager = PrefManager.getInstance();
        this.friendJID = friendJID;
        eventBus = EventBus.getDefault();
        eventBus.register(this);
        fromSelectedLang = c.getResources().getString(R.string.english);
        toSelectedLang = c.getResources().getString(R.string.spanish);
        fromCountryCode = "en";
        toCountryCode = "es";
    }

    @Subscribe
    public void Event(LanguagesSelectedEvent languagesSelectedEvent) {
        if (languagesSelectedEvent.getIntentType().equals("fromLang")) {
            fromCountryCode = languagesSelectedEvent.getFromlangCode();
            fromSelectedLang = languagesSelectedEvent.getFromLangName();
            fromLanguage.setText(languagesSelectedEvent.getFromLangName());
        } else {
            toCountryCode = languagesSelectedEvent.getFromlangCode();
            toSelectedLang = languagesSelectedEvent.getFromLangName();
            toLanguage.setText(languagesSelectedEvent.getFromLangName());
        }
    }
    @OnClick(R.id.settings)
    public void PrefLangSettingsClicked() {
        // Opens SettingsActivity, where the stored language preferences can change; they are
        // picked up again in onStart and startTranslation.
        Intent settingsIntent = new Intent(c, SettingsActivity.class);
        c.startActivity(settingsIntent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.translation_input_alert);
        // Binding needs the layout set just above, because views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(c);
        editor = sharedPreferences.edit();

        // The constructor set all four fields, so each check passes and every value is replaced by
        // its stored preference or the literal default.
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


        // Runs after the preferences are loaded so the labels match the stored names and
        // reversedStatus.
        setLanguages();
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text counts as typing; clearing the field neither sends
                // "composing" nor restarts the timer, so any pending "paused" still fires.
                if (s.length() > 0) {
                    if (!currentTypingState) {
                        currentTypingState = true;
                        ChatState currentChatState = currentTypingState ? ChatState.composing : ChatState.paused;
                        ChatRoomService.sendIsComposing(friendJID, currentChatState, "");
                    }
                    // Removing and reposting restarts the countdown: edits at 0, 0.4 and 0.9 s
                    // lead to a single "paused" at about 1.9 s.
                    handler.removeCallbacks(stoppedTypingNotifier);
                    handler.postDelayed(stoppedTypingNotifier, TypingInterval);
                }
            }

        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStop unregisters, so a restarted dialog registers again; the check avoids the EventBus
        // exception for registering the same subscriber twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // Reloads the names so changes made in SettingsActivity show when the dialog comes back
        // into view.
        fromSelectedLang = sharedPreferences.getString("fromSelectedLang", "English");
        toSelectedLang = sharedPreferences.getString("toSelectedLang", "Spanish");
        fromLanguage.setText(fromSelectedLang);
        toLanguage.setText(toSelectedLang);
    }

    @Override
    protected void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @OnClick(R.id.to_language_send_btn)
    public void sendBtnClicked() {
        // Whitespace-only text counts as empty, so nothing is sent until a translation has
        // produced real text.
        if (translatedString.trim().length() > 0) {
            translateSendListener.sendTraslatedString(translatedString);
            dismiss();
        } else {
            Toast.makeText(c, getContext().getString(R.string.Please_Translate_the_message), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.from_language_send_btn)
    public void totranslateBtnClicked() {
        // This local variable hides the field of the same name and holds the current contents of
        // the input box.
        String inputString = inputText.getText().toString();
        if (inputString.trim().length() == 0) {
            Toast.makeText(c, getContext().getString(R.string.Please_enter_text), Toast.LENGTH_SHORT).show();
        } else {
            // Clearing the result first means pressing send while the request is pending gives the
            // "please translate" toast.
            translatedString = "";
            outputText.setText(c.getResources().getString(R.string.please_wait_english));
            startTranslation(inputString);
        }
    }

    @OnClick(R.id.from_language_tv)
    public void FromtranslateBtnClicked() {
        Intent translationActivity = new Intent(c, TranslatorLanguageListActivity.class);
        // The extra's key tells TranslatorLanguageListActivity which side is being chosen; the
        // choice returns as a LanguagesSelectedEvent.
        translationActivity.putExtra("fromLang", "fromLang");
        c.startActivity(translationActivity);
    }

    @OnClick(R.id.to_language_tv)
    public void toLanguageClicked() {
        Intent translationActivity = new Intent(c, TranslatorLanguageListActivity.class);
        translationActivity.putExtra("toLang", "toLang");
        c.startActivity(translationActivity);
    }

    @OnClick(R.id.from_language_copy_tv)
    public void fromLanguageCopyBtnClicked() {
        ClipboardManager clipboard = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the raw input text, not the translation.
        ClipData clip = ClipData.newPlainText("Copy Here",
                inputText.getText().toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(c.getApplicationContext(), getContext().getString(R.string.Copied), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.to_language_copy_tv)
    public void toLanguageCopyBtnClicked() {
        ClipboardManager clipboard = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copy Here",
                outputText.getText().toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(c.getApplicationContext(), getContext().getString(R.string.Copied), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.exchange_arrows)
    public void exchangeLanguageClicked() {
        reversedStatus = !reversedStatus;
        setLanguages();
    }

    public void setLanguages() {
        // Only the labels are swapped; the name fields keep their meaning, and startTranslation
        // applies the swap to the codes.
        if (reversedStatus) {
            fromLanguage.setText(toSelectedLang);
            toLanguage.setText(fromSelectedLang);
        } else {
            fromLanguage.setText(fromSelectedLang);
            toLanguage.setText(toSelectedLang);
        }
    }

    public void startTranslation(String inputString) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(c);
        // Stored codes take over here, so each request uses the codes saved in preferences at that
        // moment.
        toCountryCode = sharedPreferences.getString("toLangCodes", "es");
        fromCountryCode = sharedPreferences.getString("fromLangCodes", "en");

        // For equal codes, for example "en" and "en", no request is made and the input is shown as
        // its own translation.
        if (toCountryCode.equals(fromCountryCode)) {
            translatedString = inputString;
            outputText.setText(translatedString);
            return;
        }
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("q", inputString);
            // With from "en" and to "es", a reversed dialog sends source "es" and target "en".
            if (reversedStatus) {
                jsonBody.put("target", fromCountryCode);
                jsonBody.put("source", toCountryCode);
            } else {
                jsonBody.put("target", toCountryCode);
                jsonBody.put("source", fromCountryCode);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST,
                "https://translation.googleapis.com/language/translate/v2?key=YOUR_API_KEY", jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // Expects data.translations[0].translatedText; a missing key or an empty
                        // array ends in the catch block, which clears the result so send stays
                        // refused and shows the error text.
                        try {
                            JSONObject dataObject = response.getJSONObject("data");
                            JSONArray translationArray = dataObject.getJSONArray("translations");
                            JSONObject translationObject = (JSONObject) translationArray.get(0);
                            translatedString = translationObject.getString("translatedText");
                            outputText.setText(translatedString);
                        } catch (Exception e) {
                            translatedString = "";
                            outputText.setText(c.getResources().getString(R.string.translation_error_english));
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Chooses a toast message from the Volley error's class; outputText and
                // translatedString are not touched here, so the wait text stays and send stays
                // refused.
                String message = null;
                if (error instanceof NetworkError) {
                    message = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is turned off so every POST goes to the network and no stored response is
        // reused.
        jsonRequest.setShouldCache(false);

        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonRequest);
    }


    /**
     * Receives the translated text once, just before the dialog dismisses itself.
     */
    public interface TranslateSendListener {
        void sendTraslatedString(String translatedString);
    }
}
