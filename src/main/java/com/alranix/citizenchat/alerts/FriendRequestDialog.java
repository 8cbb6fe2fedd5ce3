/*
 * Lets the user type a friend-request message, optionally translate it, and hand the final text to
 * an OnFriendRequest listener. The translate button opens TranslatorLanguageListActivity. The
 * chosen language comes back as a LanguagesSelectedEvent on the default EventBus, which the dialog
 * receives only between onStart and onStop. That event sets the target language and posts the
 * current input to a translation endpoint, and the first result replaces the input text. Send
 * passes whatever is in the input, translated or not, and then dismisses.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.TranslatorLanguageListActivity;
import com.alranix.citizenchat.events.LanguagesSelectedEvent;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendRequestDialog extends Dialog {
    @BindView(R.id.translate_layout)
    ConstraintLayout translationLayout;
    @BindView(R.id.send_btn)
    TextView send_btn;
    Context c;
    SharedPreferences sharedPreferences;
    int position;
    String friend_status;
    SharedPreferences.Editor editor;
    /**
     * Set only by the language event. startTranslation sends toCountryCode as the target and reads
     * toSelectedLang to place the cursor, so both are null until a language has been chosen.
     */
    String toCountryCode, toSelectedLang;
    /**
     * Empty means no translation has succeeded.
     */
    String translatedString = "";
    EventBus eventBus;
    OnFriendRequest onFriendRequest;
    @BindView(R.id.from_language_input)
    EditText inputText;

    public FriendRequestDialog(@NonNull Context context, OnFriendRequest onFriendRequest) {
        super(context);
        this.onFriendRequest = onFriendRequest;
        intialize(context);
    }

    /**
     * Keeps the default EventBus; the dialog is registered with it only while it is started.
     */
    public void intialize(Context c) {
        this.c = c;
        eventBus = EventBus.getDefault();
    }

    /**
     * Runs for each LanguagesSelectedEvent posted while the dialog is registered. The event's
     * from-language code and name become the target, and the text now in the input is translated
     * at once, so edits made after tapping translate are included.
     */
    @Subscribe
    public void Event(LanguagesSelectedEvent event) {
        toCountryCode = event.getFromlangCode();
        toSelectedLang = event.getFromLangName();
        startTranslation(inputText.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.friend_request_dialog);
        ButterKnife.bind(this);
        // The translation row is shown each time the dialog is created.
        translationLayout.setVisibility(View.VISIBLE);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        editor = sharedPreferences.edit();

    }
    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber is registered twice, and this check avoids that
        // if onStart runs while the dialog is already registered.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    protected void onStop() {
        // Dialog.onStop runs when the dialog is dismissed, so events stop arriving after it
        // closes. While the language list activity is on top, the dialog is still showing and
        // stays registered.
        eventBus.unregister(this);
        super.onStop();
    }

    @OnClick(R.id.send_btn)
    public void sendBtnClicked() {
        // The text currently in the input is sent, including any translation placed there.
        String requestString = inputText.getText().toString();
        onFriendRequest.mRequestSend(requestString);
        this.dismiss();
    }

    @OnClick(R.id.translate_btn)
    public void totranslateBtnClicked() {
        // Blank or whitespace-only input, such as "   ", trims to length 0 and only shows a toast;
        // any other text opens the language list.
        if (inputText.getText().toString().trim().length() == 0) {
            Toast.makeText(c, c.getString(R.string.Please_enter_text), Toast.LENGTH_SHORT).show();

        } else {
            toLanguageClicked();
        }

    }

    public void toLanguageClicked() {
        // Started from the stored context. The chosen language returns through Event on the
        // EventBus, not as an activity result.
        Intent listIntent = new Intent(c, TranslatorLanguageListActivity.class);
        listIntent.putExtra("toLang", "toLang");
        c.startActivity(listIntent);
    }

    /**
     * Posts {"q": content, "target": toCountryCode} and, on success, copies
     * data.translations[0].translatedText into the input field. Any exception while reading the
     * reply, including a missing key or an empty translations array, resets translatedString to
     * empty and shows a translation-error toast instead.
     */
    public void startTranslation(String content) {
        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("q", content);
            jsonObject.put("target", toCountryCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://translation.googleapis.com/language/translate/v2?key=YOUR_API_KEY", jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONObject data = response.getJSONObject("data");
                            JSONArray translations = data.getJSONArray("translations");
                            JSONObject jsonObject = (JSONObject) translations.get(0);
                            translatedString = jsonObject.getString("translatedText");
                            inputText.setText(translatedString);
                            // When toSelectedLang equals "ar", the cursor goes to the start of the
                            // text. Otherwise it goes after the last character, for example index
                            // 5 for a five-character result.
                            if (toSelectedLang.equals("ar")) {
                                inputText.setSelection(0);
                            } else {
                                inputText.setSelection(translatedString.length());
                            }
                        } catch (Exception e) {
                            translatedString = "";
                            Toast.makeText(getContext(), c.getResources().getString(R.string.translation_error_english), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMsg = null;
                // Types are checked in order and the first match wins; any other error type leaves
                // errorMsg null.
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
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                1f));
        jsonObjectRequest.setShouldCache(false);
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }

    @OnClick(R.id.imgv_close)
    public void onCloseClicked() {
        dismiss();
    }

    public interface OnFriendRequest {
        void mRequestSend(String message);
    }

}
