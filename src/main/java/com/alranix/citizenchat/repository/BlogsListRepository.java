/*
 * Loads a list of blogs. A request on the caller's url returns a JSON object, and Gson turns its
 * "data" field into Blog objects for the caller's list callback. Errors from the request and from
 * parsing both reach that callback's onFailure.
 */
package com.alranix.citizenchat.repository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.models.Blog;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseOnBackgroundCallback;
import com.alranix.citizenchat.network.BlogsListResponseCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BlogsListRepository {

    private static BlogsListRepository instance;

    public static synchronized BlogsListRepository getInstance() {
        if (instance == null) {
            instance = new BlogsListRepository();
        }
        return instance;
    }

    public void getBlogs(String url, BlogsListResponseCallback blogsResponseCallback) {

        ApiService.getInstance().getRequest(url, new BasicResponseOnBackgroundCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // A missing or null "data" field is not an error: both {} and {"data": null}
                    // give an empty list with an empty second argument.
                    if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                        List<Blog> blogsList = new ArrayList<>();
                        // The anonymous TypeToken subclass keeps the generic List<Blog> type,
                        // which erasure would otherwise lose, so Gson knows the element class.
                        Type listType = new TypeToken<List<Blog>>() {
                        }.getType();
                        blogsList = new Gson().fromJson(jsonObject.getString("data"), listType);
                        blogsResponseCallback.onSuccess(blogsList,"");
                    } else {
                        blogsResponseCallback.onSuccess(new ArrayList<>(),"");
                    }
                } catch (Exception e) {
                    // Any exception in the try block lands here, including a Gson parse failure or
                    // one thrown from the caller's own onSuccess.
                    blogsResponseCallback.onFailure(e);
                }

            }

            @Override
            public void onFailure(Exception e) {
                blogsResponseCallback.onFailure(e);
            }
        });
    }

}
