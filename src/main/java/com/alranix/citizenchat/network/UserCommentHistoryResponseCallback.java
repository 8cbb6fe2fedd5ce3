/*
 * Receives comment-history results: a page with its next-page position on success, or the
 * exception on failure.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.UserCommentHistory;

import java.util.List;

public interface UserCommentHistoryResponseCallback {
    void onSuccess(List<UserCommentHistory> history,String nextPosition);
    void onFailure(Exception exception);
}
