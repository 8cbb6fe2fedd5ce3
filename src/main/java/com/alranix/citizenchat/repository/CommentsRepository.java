/*
 * Sends comment actions for stories and profiles to ApiService. Loads are requests on the caller's
 * url, while posts, deletes and likes send the caller's JSON body to a fixed endpoint. The story
 * methods take an isHealth flag that swaps in the health endpoint, and the profile methods have
 * one endpoint each. Delete and like also forward the comment id and the list position.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.CommentsResponseCallback;
import com.alranix.citizenchat.network.DeleteCommentResponseCallback;
import com.alranix.citizenchat.network.LikeCommentResponseCallback;
import com.alranix.citizenchat.network.PostCommentResponseCallback;
import com.alranix.citizenchat.network.ProfileCommentsResponseCallback;

import org.json.JSONObject;

public class CommentsRepository {

    /**
     * getInstance builds an instance only while this field is null.
     */
    public static CommentsRepository instance;

    public static synchronized CommentsRepository getInstance() {
        if (instance == null) {
            instance = new CommentsRepository();
        }
        return instance;
    }

    public void loadComments(String url, CommentsResponseCallback commentsResponseCallback) {
        ApiService.getInstance().getRequest(url, commentsResponseCallback);
    }

    /**
     * Java picks this overload at compile time from the callback's declared type; both forms make
     * the same request on the given url.
     */
    public void loadComments(String url, ProfileCommentsResponseCallback commentsResponseCallback) {
        ApiService.getInstance().getRequest(url, commentsResponseCallback);
    }


    public void postComment(JSONObject jsonObject, PostCommentResponseCallback callback, boolean isHealth) {
        // isHealth only selects the endpoint. For example, true sends the body to the health
        // storyComment path and false to the plain one, with the same body in either case.
        ApiService.getInstance().postRequest(jsonObject, callback, isHealth ? "https://api-server.example/api/cc-user/health/storyComment" : "https://api-server.example/api/cc-user/storyComment");

    }

    public void postProfileComment(JSONObject jsonObject, PostCommentResponseCallback callback) {
        ApiService.getInstance().postRequest(jsonObject, callback, "https://api-server.example/api/cc-user/profileComment");
    }

    public void deleteComment(JSONObject jsonObject, DeleteCommentResponseCallback callback, int commentId, int position, boolean isHealth) {
        // commentId and position are forwarded unchanged beside the body, and isHealth picks the
        // endpoint as in postComment.
        ApiService.getInstance().postRequest(jsonObject, callback, isHealth ? "https://api-server.example/api/cc-user/health/deletStoryComments" : "https://api-server.example/api/cc-user/deletStoryComments",commentId, position);

    }

    public void deleteProfileComment(JSONObject jsonObject, DeleteCommentResponseCallback callback, int commentId, int position) {
        ApiService.getInstance().postRequest(jsonObject, callback, "https://api-server.example/api/cc-user/deleteProfileComment",commentId, position);
    }

    public void likeComment(JSONObject jsonObject, LikeCommentResponseCallback callback, int commentId, int position, boolean isHealth) {
        // Same isHealth switch between the health and plain like endpoints; the id and position
        // are passed through untouched.
        ApiService.getInstance().postRequest(jsonObject, callback, isHealth ? "https://api-server.example/api/cc-user/health/likeComments" : "https://api-server.example/api/cc-user/likeComments",commentId, position);
    }

    public void likeProfileComment(JSONObject jsonObject, LikeCommentResponseCallback callback, int commentId, int position) {
        ApiService.getInstance().postRequest(jsonObject, callback, "https://api-server.example/api/cc-user/likeProfileComments",commentId, position);
    }


}
