/*
 * Loads a user's comment history. A request on the caller's url returns a JSON object, and Gson
 * turns its "data" field into UserCommentHistory items for the caller's list callback. Request
 * errors and parsing errors both end in that callback's onFailure.
 */
package com.alranix.citizenchat.repository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.models.UserCommentHistory;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseOnBackgroundCallback;
import com.alranix.citizenchat.network.UserCommentHistoryResponseCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CommentsHistoryRepositoy {

    private static CommentsHistoryRepositoy instance;

    public static synchronized CommentsHistoryRepositoy getInstance() {
        if (instance == null) {
            instance = new CommentsHistoryRepositoy();
        }
        return instance;
    }

    public void getCommentsByOthers(String url, UserCommentHistoryResponseCallback callback) {

        ApiService.getInstance().getRequest(url, new BasicResponseOnBackgroundCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // A missing or null "data" field counts as no history: {} or {"data": null}
                    // both produce an empty list and an empty second argument.
                    if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                        List<UserCommentHistory> commentHistoryList = new ArrayList<>();
                        // The anonymous TypeToken subclass keeps the List<UserCommentHistory>
                        // element type through erasure, so Gson can build the right objects.
                        Type listType = new TypeToken<List<UserCommentHistory>>() {
                        }.getType();
                        commentHistoryList = new Gson().fromJson(jsonObject.getString("data"), listType);
                        callback.onSuccess(commentHistoryList,"");
                    } else {
                        callback.onSuccess(new ArrayList<>(),"");
                    }
                } catch (Exception e) {
                    // Reached on any exception in the try block, such as malformed "data" or one
                    // thrown by the caller's own onSuccess.
                    callback.onFailure(e);
                }

            }

            @Override
            public void onFailure(Exception e) {
                // Request-level failures are passed on unchanged.
                callback.onFailure(e);
            }
        });
    }

}
