/*
 * Despite the parameter name contestList, onSuccess carries Comment objects plus the raw response
 * text.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.Comment;

import java.util.List;

public interface CommentsResponseCallback {
    void onSuccess(List<Comment> contestList, String response);
    void onFailure(Exception e);
}
