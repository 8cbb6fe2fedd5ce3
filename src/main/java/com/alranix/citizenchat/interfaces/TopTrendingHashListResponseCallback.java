/*
 * Asynchronous result of a trending-hashtag request that delivers TrendingHashTagModel items,
 * unlike the TopHashTagModel variant in NewTopTrendingHashListResponseCallback.
 */
package com.alranix.citizenchat.interfaces;

import com.alranix.citizenchat.models.TrendingHashTagModel;

import java.util.List;

/**
 * onSuccess gets the parsed hashtag list plus a message; onFailure the error.
 */
public interface TopTrendingHashListResponseCallback {
    void onSuccess(List<TrendingHashTagModel> hashTagList, String message);
    void onFailure(Exception e);
}
