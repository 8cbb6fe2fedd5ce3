/*
 * Each request gets its headers built afresh whenever they are asked for, reading the access token
 * from PrefManager at that moment, so a token stored after the request was created is still used.
 * Whether getParams() can supply the body is fixed once, in the constructor.
 */
package com.alranix.citizenchat.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alranix.citizenchat.helpers.PrefManager;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A JsonObjectRequest that carries the app's JSON content type and the signed-in user's bearer
 * token itself. With no JSON body, whatever getParams() returns is sent as the JSON body instead,
 * so a caller may fill the body by overriding getParams().
 */
public class CustomJsonObjectRequest extends JsonObjectRequest {

    /**
     * True whenever a JSONObject was passed, even an empty one, and then getParams() is never
     * consulted.
     */
    private final boolean hasJsonBody;

    public CustomJsonObjectRequest(int method, String url, JSONObject jsonRequest,
                                   Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        hasJsonBody = jsonRequest != null;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map each call, so these headers replace the parent's rather than adding to them.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        String accessToken = PrefManager.getInstance().getAccessToken();
        // With no stored token the request goes out without an Authorization header.
        if (accessToken != null) {
            headers.put("Authorization", "Bearer " + accessToken);
        }
        return headers;
    }

    @Override
    public byte[] getBody() {
        if (!hasJsonBody) {
            try {
                Map<String, String> params = getParams();
                if (params != null && !params.isEmpty()) {
                    // Every value is a string; params {"id":"7"} become the UTF-8 body {"id":"7"}.
                    return new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8);
                }
            } catch (AuthFailureError e) {
                // A failing getParams() is only printed, and the parent's body is used instead.
                e.printStackTrace();
            }
        }
        return super.getBody();
    }
}
