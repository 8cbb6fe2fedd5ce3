/*
 * Same two-method shape: onSuccess gets a JSONObject, onFailure gets an exception.
 */
package com.alranix.citizenchat.network;

import org.json.JSONObject;

public interface BasicResponseOnBackgroundCallback {
    void onSuccess(JSONObject response);
    void onFailure(Exception e);
}
