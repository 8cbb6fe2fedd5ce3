/*
 * Result hook: a JSONObject on success, or the exception that stopped the request.
 */
package com.alranix.citizenchat.network;

import org.json.JSONObject;

public interface BasicResponseCallback {
    void onSuccess(JSONObject response);
    void onFailure(Exception e);
}
