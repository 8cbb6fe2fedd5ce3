/*
 * Routes blog comment actions to ApiService. Loading sends a request on the caller's url, while
 * posting, deleting and liking send the caller's JSON body to fixed endpoints. Delete and like
 * also forward a comment id and a list position with the request.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.CommentsResponseCallback;
import com.alranix.citizenchat.network.DeleteCommentResponseCallback;
import com.alranix.citizenchat.network.LikeCommentResponseCallback;
import com.alranix.citizenchat.network.PostCommentResponseCallback;

import org.json.JSONObject;

public class BlogCommentsRepository {

    /**
     * getInstance creates an instance only while this field is null.
     */
    public static BlogCommentsRepository instance;

    public static synchronized BlogCommentsRepository getInstance() {
        if (instance == null) {
            instance = new BlogCommentsRepository();
        }
        return instance;
    }

    public void loadComments(String url, CommentsResponseCallback commentsResponseCallback) {
        ApiService.getInstance().getRequest(url, commentsResponseCallback);
    }

    public void postComment(JSONObject jsonObject, PostCommentResponseCallback callback) {
        // The endpoint is fixed here; only the JSON body changes from call to call.
        ApiService.getInstance().postRequest(jsonObject, callback, "https://api-server.example/api/cc-user/blog/comments/add");
    }

    /**
     * commentId and position travel with the request unchanged; this class neither reads nor
     * checks them.
     */
    public void deleteComment(JSONObject jsonObject, DeleteCommentResponseCallback callback, int commentId, int position) {
        ApiService.getInstance().postRequest(jsonObject, callback, "https://api-server.example/api/cc-user/blog/comments/delete", commentId, position);
    }

    public void likeComment(JSONObject jsonObject, LikeCommentResponseCallback callback, int commentId, int position) {
        ApiService.getInstance().postRequest(jsonObject, callback, "https://api-server.example/api/cc-user/blog/comments/like", commentId, position);
    }

}
