/*
 * Same shape, but success hands over a JSONArray rather than a JSONObject.
 */
package com.alranix.citizenchat.network;

import org.json.JSONArray;

public interface JSONArrayResponseCallBack {
    void onSuccess(JSONArray response);
    void onFailure(Exception e);
}
