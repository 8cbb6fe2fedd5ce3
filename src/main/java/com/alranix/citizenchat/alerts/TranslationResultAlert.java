/*
 * Shows a chat message together with its translation: onCreate fills in the original text and the
 * close button, then calls translate, which posts the message text and the preferred language code
 * as JSON and writes the first returned translation into translatedTv. translatedTv and
 * prefManager are assigned in onCreate before translate runs, because the request body and the
 * response callback depend on them.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.ChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a long-pressed chat message and its translation into the preferred translation language.
 * The request is the one TranslateMomentsMessage sends.
 */
public class TranslationResultAlert extends Dialog {
    public Activity context;
    ChatMessage chatMessage;
    PrefManager prefManager;
    TextView translatedTv;

    public TranslationResultAlert(Activity context, ChatMessage chatMessage) {
        super(context);
        this.context = context;
        this.chatMessage = chatMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.translation_result_alert);
        prefManager = PrefManager.getInstance();
        ((TextView) findViewById(R.id.original_text_tv)).setText(chatMessage.getMessage());
        translatedTv = findViewById(R.id.translated_text_tv);
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        translate();
    }

    public void translate() {
        JSONObject postobj = new JSONObject();
        try {
            // If either put fails, the exception is only printed and the request still goes out
            // with whatever was put so far.
            postobj.put("q", chatMessage.getMessage());
            postobj.put("target", prefManager.getPreferredTranslationLanguageCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST,
                "https://translation.googleapis.com/language/translate/v2?key=YOUR_API_KEY", postobj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Reads data.translations[0].translatedText; a response without that path
                    // leaves the translated view with whatever text the layout gave it.
                    JSONObject translation = response.getJSONObject("data").getJSONArray("translations").getJSONObject(0);
                    translatedTv.setText(translation.getString("translatedText"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every kind of failure shows the same connection message.
                Toast.makeText(getContext(), getContext().getString(R.string.check_internet_connection), Toast.LENGTH_LONG).show();
            }
        });
        // No retry policy is set here, so the request uses Volley's default timeout and retries.
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsObjRequest);
    }
}
