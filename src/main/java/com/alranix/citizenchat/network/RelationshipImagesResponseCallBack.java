/*
 * Returns a list of RelationEmoji objects plus the raw response string, or the exception that
 * stopped the request.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.RelationEmoji;

import java.util.List;

public interface RelationshipImagesResponseCallBack {
    void onSuccess(List<RelationEmoji> relationEmojis, String response);
    void onFailure(Exception e);
}
