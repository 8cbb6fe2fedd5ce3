/*
 * On success a JSONObject is delivered; on failure, an exception.
 */
package com.alranix.citizenchat.network;

import org.json.JSONObject;

public interface PostCommentResponseCallback {
    void onSuccess(JSONObject response);
    void onFailure(Exception e);
}
