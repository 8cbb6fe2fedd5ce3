/*
 * Success also returns two ints, index and totalCommentCount, with the JSONObject.
 */
package com.alranix.citizenchat.network;

import org.json.JSONObject;

public interface DeleteCommentResponseCallback {
    void onSuccess(JSONObject response, int index, int totalCommentCount);
    void onFailure(Exception e);
}
