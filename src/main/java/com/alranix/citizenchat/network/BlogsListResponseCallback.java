/*
 * Delivers a list of Blog objects with the raw response, or an exception.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.Blog;

import java.util.List;

public interface BlogsListResponseCallback {
    void onSuccess(List<Blog> blogList, String response);
    void onFailure(Exception e);

}
