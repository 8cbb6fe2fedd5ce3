/*
 * Translates the text of one comment into the user's preferred translation language through the
 * Google Cloud Translation v2 REST endpoint. It announces the result on the default EventBus. Each
 * constructor stores either a Comment or a ProfileComment along with its parent and child
 * positions, then starts the request at once, so creating the object is all a caller does. On
 * reply, the first translation replaces the comment's text in place and a CommentTranslateEvent
 * carrying the positions is posted. Network errors and replies without the expected fields are
 * dropped silently, so no event is posted.
 */
package com.alranix.citizenchat.utils;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.CommentTranslateEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Comment;
import com.alranix.citizenchat.models.ProfileComment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentTranslator {
    Context mApplicationContext;
    Comment comment;
    ProfileComment profileComment;
    PrefManager prefManager;
    EventBus bus;
    /**
     * The comment's position in its list, passed unchanged into the event so a subscriber can find
     * the item to refresh.
     */
    int parentIndex, childIndex;

    public CommentTranslator(int parentIndex, int childIndex, Comment comment) {
        this.comment = comment;
        this.prefManager = PrefManager.getInstance();
        this.parentIndex = parentIndex;
        this.childIndex = childIndex;
        translate();
    }
    public CommentTranslator(int parentIndex, int childIndex, ProfileComment comment) {
        this.profileComment = comment;
        this.prefManager = PrefManager.getInstance();
        this.parentIndex = parentIndex;
        this.childIndex = childIndex;
        translate();
    }
    /**
     * Each constructor sets only one of comment and profileComment, so "q" holds that comment's
     * text and "target" holds the preferred language code.
     */
    public void translate() {
         JSONObject input = new JSONObject();
        try {
            if(comment != null)
            input.put("q", this.comment.getCommentDesc());
            if(profileComment != null)
                input.put("q", this.profileComment.getCommentDesc());
            input.put("target", prefManager.getPreferredTranslationLanguageCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url="https://translation.googleapis.com/language/translate/v2?key=YOUR_GOOGLE_TRANSLATE_API_KEY";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url,input,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Reads the reply shape data.translations[0].translatedText; any
                            // further translations are ignored.
                            JSONObject data=(JSONObject)response.getJSONObject("data").getJSONArray("translations").get(0);
                            EventBus bus = EventBus.getDefault();
                            if(comment != null) {
                                comment.setCommentDesc(data.getString("translatedText"));
                                bus.post(new CommentTranslateEvent(parentIndex, childIndex, comment));
                            }
                            if(profileComment != null) {
                                // The event carries a Comment, so the translated text goes in a
                                // new one; the profile comment itself is changed in place.
                                profileComment.setCommentDesc(data.getString("translatedText"));
                                Comment translated = new Comment();
                                translated.setCommentDesc(profileComment.getCommentDesc());
                                bus.post(new CommentTranslateEvent(parentIndex, childIndex, translated));
                            }
                        } catch (Exception e) {

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // The retry policy is an initial timeout of 0 ms, one retry and a backoff multiplier of 1.
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        request.setRetryPolicy(policy);
        // With caching off, each translation goes to the network instead of reusing a cached
        // reply.
        request.setShouldCache(false);
        // Queued on RequestQueueSingleton, built from the application context, not on the
        // VolleySingleton that CitizensUtil uses.
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(request);

    }


}
