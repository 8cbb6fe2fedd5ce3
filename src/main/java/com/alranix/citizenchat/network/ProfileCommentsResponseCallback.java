/*
 * Passes a list of ProfileComment objects with the raw response on success, or the exception on
 * failure.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.ProfileComment;

import java.util.List;

public interface ProfileCommentsResponseCallback {
    void onSuccess(List<ProfileComment> commentList, String response);
    void onFailure(Exception e);
}
