/*
 * Receives either a parsed JSONObject on success or an exception on failure.
 */
package com.alranix.citizenchat.network;

import org.json.JSONObject;

public interface BasicPostResponseCallback {
    void onSuccess(JSONObject response);
    void onFailure(Exception e);
}
