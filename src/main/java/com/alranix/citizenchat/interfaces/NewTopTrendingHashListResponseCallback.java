/*
 * Result callback for a top-hashtag request that delivers TopHashTagModel items;
 * TopTrendingHashListResponseCallback is the TrendingHashTagModel variant.
 */
package com.alranix.citizenchat.interfaces;

import com.alranix.citizenchat.models.TopHashTagModel;

import java.util.List;

/**
 * onSuccess gets the parsed top hashtag list plus a message; onFailure the error.
 */
public interface NewTopTrendingHashListResponseCallback {
    void onSuccess(List<TopHashTagModel> topHashTagList, String message);
    void onFailure(Exception e);
}
