/*
 * Fetches music categories and music files with ApiService's GET request and turns the JSON reply
 * into typed lists for a callback. The public file-list methods all funnel into one private
 * request, so they differ only in the token argument their caller passes. Both request paths parse
 * with parseData and message. A parse error, or a failure reported by ApiService, reaches the
 * callback's onFailure.
 */
package com.alranix.citizenchat.tiktok.repository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseOnBackgroundCallback;
import com.alranix.citizenchat.tiktok.musicfiles.model.MusicCategory;
import com.alranix.citizenchat.tiktok.musicfiles.model.MusicFile;
import com.alranix.citizenchat.tiktok.network.MusicCategoryListResponseCallback;
import com.alranix.citizenchat.tiktok.network.MusicListResponseCallback;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the music library pages. Every call is a GET on the URL the view model built; the list is
 * read from the reply's "data" field.
 */
public class MusicRepository {

    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static MusicRepository instance;

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized MusicRepository getInstance() {
        if (instance == null) {
            instance = new MusicRepository();
        }
        return instance;
    }

    public void getMusicCategoryies(String token, MusicCategoryListResponseCallback callback) {
        ApiService.getInstance().getRequest(token, new BasicResponseOnBackgroundCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // The anonymous TypeToken subclass keeps the generic element type, which Gson
                    // needs to build MusicCategory objects rather than plain maps.
                    Type listType = new TypeToken<List<MusicCategory>>() {
                    }.getType();
                    // This call sits inside the try, so an exception thrown by the callback's own
                    // onSuccess is also routed to its onFailure.
                    callback.onSuccess(parseData(jsonObject, listType), message(jsonObject));
                } catch (Exception e) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }
        });
    }

    public void getMusicCategoryiesBasedList(String token, MusicListResponseCallback callback) {
        // Same request and parsing as getAllMusicFiles and getMusicFilesonSearch; only the
        // caller's token differs.
        getMusicFiles(token, callback);
    }

    public void getAllMusicFiles(String token, MusicListResponseCallback callback) {
        getMusicFiles(token, callback);
    }

    public void getMusicFilesonSearch(String token, MusicListResponseCallback callback) {
        getMusicFiles(token, callback);
    }

    private void getMusicFiles(String token, MusicListResponseCallback callback) {
        ApiService.getInstance().getRequest(token, new BasicResponseOnBackgroundCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    Type listType = new TypeToken<List<MusicFile>>() {
                    }.getType();
                    callback.onSuccess(parseData(jsonObject, listType), message(jsonObject));
                } catch (Exception e) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * A missing or JSON-null "data" is an empty page, which ends the paging in the view models.
     */
    private static <T> List<T> parseData(JSONObject jsonObject, Type listType) throws Exception {
        if (jsonObject.has("data") && !jsonObject.isNull("data")) {
            // getString hands the "data" array back as JSON text so Gson can map it. For example
            // {"data":[]} gives an empty list, and a reply holding only "message" gives an empty
            // list as well.
            List<T> list = new Gson().fromJson(jsonObject.getString("data"), listType);
            return list != null ? list : new ArrayList<>();
        }
        return new ArrayList<>();
    }

    private static String message(JSONObject jsonObject) {
        // A missing message becomes an empty string rather than null.
        return jsonObject.optString("message", "");
    }
}
