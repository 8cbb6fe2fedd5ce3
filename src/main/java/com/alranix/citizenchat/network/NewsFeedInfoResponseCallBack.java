/*
 * Returns a list of NewsFeed objects and the raw response text, or an exception.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.NewsFeed;

import java.util.List;

public interface NewsFeedInfoResponseCallBack {
    void onSuccess(List<NewsFeed> newsFeedList, String response);
    void onFailure(Exception e);
}
