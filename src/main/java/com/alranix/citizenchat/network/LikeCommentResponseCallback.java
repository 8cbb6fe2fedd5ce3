/*
 * Success returns a JSONObject with two ints, index and position.
 */
package com.alranix.citizenchat.network;

import org.json.JSONObject;

public interface LikeCommentResponseCallback {
    void onSuccess(JSONObject response, int index,int position);
    void onFailure(Exception e);
}
