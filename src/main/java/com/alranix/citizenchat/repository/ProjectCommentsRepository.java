/*
 * Handles a comment thread: loadComments fetches comments from a caller-built URL, while
 * postComment, deleteComment and likeComment send a caller-built JSONObject to a fixed endpoint
 * written into each method. All four go through the shared ApiService singleton and report through
 * their own callback types, so a caller picks the callback that matches the action.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.CommentsResponseCallback;
import com.alranix.citizenchat.network.DeleteCommentResponseCallback;
import com.alranix.citizenchat.network.LikeCommentResponseCallback;
import com.alranix.citizenchat.network.PostCommentResponseCallback;

import org.json.JSONObject;

public class ProjectCommentsRepository {
    public static ProjectCommentsRepository instance;

    public static synchronized ProjectCommentsRepository getInstance() {
        if (instance == null) {
            instance = new ProjectCommentsRepository();
        }
        return instance;
    }

    public void loadComments(String url, CommentsResponseCallback responseCallback) {
        ApiService apiService = ApiService.getInstance();
        apiService.getRequest(url, responseCallback);


    }

    public void postComment(JSONObject jsonObject, PostCommentResponseCallback responseCallback) {
        ApiService apiService = ApiService.getInstance();
        apiService.postRequest(jsonObject, responseCallback, "https://api.example/api/cc-user/projectComment");
    }

    /**
     * Passes commentId and position to postRequest after the URL, together with the callback;
     * postComment uses the shorter overload without them.
     */
    public void deleteComment(JSONObject jsonObject, DeleteCommentResponseCallback responseCallback, int commentId, int position) {
        ApiService apiService = ApiService.getInstance();
        apiService.postRequest(jsonObject, responseCallback, "https://api.example/api/cc-user/deletProjectComments", commentId, position);
    }

    /**
     * Has the same call shape as deleteComment and differs only in endpoint and callback type.
     */
    public void likeComment(JSONObject jsonObject, LikeCommentResponseCallback responseCallback, int commentId, int position) {
        ApiService apiService = ApiService.getInstance();
        apiService.postRequest(jsonObject, responseCallback, "https://api.example/api/cc-user/likeProjectComments", commentId, position);
    }


}
