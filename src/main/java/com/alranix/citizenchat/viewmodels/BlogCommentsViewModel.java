/*
 * Holds the comment thread of one blog for the screen and turns user actions into repository calls
 * whose callbacks edit one shared in-memory list. init must run first, because it creates every
 * LiveData and takes the repository and PrefManager singletons. A fetch reads pagination_number to
 * build the request URL, and the comments callback then appends each page to data and either
 * advances or ends the page counter. Post, like and delete callbacks change data in place and
 * repost the same list through commentsList, while newComments counts the comments added on this
 * screen minus those deleted.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Comment;
import com.alranix.citizenchat.network.CommentsResponseCallback;
import com.alranix.citizenchat.network.DeleteCommentResponseCallback;
import com.alranix.citizenchat.network.LikeCommentResponseCallback;
import com.alranix.citizenchat.network.PostCommentResponseCallback;
import com.alranix.citizenchat.repository.BlogCommentsRepository;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogCommentsViewModel extends ViewModel {

    public enum STATUS{
        LOADING, LOADED, NODATA
    }

    public enum NEW_POST_STATUS{
        SUCCESS, POSTING, FAILED
    }

    /**
     * Every post hands observers the same ArrayList instance that the callbacks keep editing.
     */
    private MutableLiveData<List<Comment>> commentsList;
    /**
     * Backing list of top-level comments, each holding its replies in innerComments; the positions
     * passed to like and delete index into this list.
     */
    private ArrayList<Comment> data = new ArrayList<Comment>();
    private BlogCommentsRepository commentsRepository;
    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<NEW_POST_STATUS> newCommentStatus;
    /**
     * Next page to request, starting at 0; -1 means the server returned an empty page, and
     * fetchNextPage then stops.
     */
    private MutableLiveData<Integer> pagination_number;
    private Comment selectedComment = null;
    private int selectedPosition = 0;
    private String blogID = null;
    private boolean enablePublicComments = false;
    private boolean isFromHealth = false;
    /**
     * Net count of comments posted minus comments deleted through the callbacks; setNewComments
     * can overwrite it.
     */
    private int newComments = 0;

    public MutableLiveData<String> getErrorInfo() {
        return errorInfo;
    }

    private MutableLiveData<String> errorInfo;

    /**
     * Receives "position/innerPosition" after a like succeeds, so an observer knows which row
     * changed.
     */
    private MutableLiveData<String> likeMap;
    private MutableLiveData<String> deleteMap;

    private String errorMessage = "";

    private PrefManager prefManager;

    /**
     * Uses setValue, so it has to run on the main thread; calling it again replaces every
     * LiveData, and observers attached to the old objects get no further updates.
     */
    public void init(){
        commentsRepository = BlogCommentsRepository.getInstance();
        prefManager = PrefManager.getInstance();
        commentsList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        newCommentStatus = new MutableLiveData<>();
        errorInfo = new MutableLiveData<>();
        likeMap = new MutableLiveData<>();
        deleteMap = new MutableLiveData<>();
        pagination_number.setValue(0);
    }

    public void setPagination_number(int number){
        pagination_number.postValue(number);
    }

    public MutableLiveData<STATUS> getLoadingStatus(){
        return loadingStatus;
    }

    public MutableLiveData<NEW_POST_STATUS> getNewCommentStatus() {
        return newCommentStatus;
    }

    public MutableLiveData<List<Comment>> getCommentsList() {
        return commentsList;
    }

    public int getPaginationNumber(){
        return pagination_number.getValue();
    }

    public void setBlogID(String id){
        blogID = id;
    }
    public void setIsFromHealth(boolean isFromHealth){
        this.isFromHealth = isFromHealth;
    }

    public boolean isEnablePublicComments() {
        return enablePublicComments;
    }

    public void setEnablePublicComments(boolean enablePublicComments) {
        this.enablePublicComments = enablePublicComments;
    }

    public int getNewComments() {
        return newComments;
    }

    public void setNewComments(int newComments) {
        this.newComments = newComments;
    }

    /**
     * Result handler for fetchComments. Example: pages 0 and 1 return comments, so the counter
     * goes from 0 to 1 to 2; page 2 comes back empty, so the counter becomes -1 and the status
     * becomes NODATA.
     */
    CommentsResponseCallback commentsResponseCallback = new CommentsResponseCallback() {
        @Override
        public void onSuccess(List<Comment> APIComments, String message) {
            if(APIComments.size() ==0){
                // When the first page is empty the list is still posted, so observers render that
                // state; when a later page is empty the list already loaded is left as it is.
                if(pagination_number.getValue() == 0){
                    commentsList.postValue(data);
                }
                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                // -1 marks that no further pages exist
                pagination_number.postValue(-1);
            }else{
                // Page 0 replaces whatever was loaded before instead of appending to it.
                if(pagination_number.getValue() == 0){
                    data.clear();
                }
                data.addAll(APIComments);
                loadingStatus.postValue(STATUS.LOADED);
                // postValue takes effect later on the main thread, so getValue here still reads
                // the page just requested; a fetch started before that dispatch would reuse the
                // old page number.
                pagination_number.postValue(pagination_number.getValue() +1);
                commentsList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception e) {
            // Falls back to toString when the exception carries no message.
            errorInfo.postValue(e.getMessage() != null ? e.getMessage() : e.toString());
            // Keeps LOADED when earlier pages are already shown, otherwise reports NODATA.
            loadingStatus.postValue(data.isEmpty() ? STATUS.NODATA : STATUS.LOADED);
        }
    };

    PostCommentResponseCallback postCommentResponseCallback = new PostCommentResponseCallback() {
        @Override
        public void onSuccess(JSONObject response) {
            // Observers see POSTING from postComment until this SUCCESS or the FAILED from
            // onFailure.
            newCommentStatus.postValue(NEW_POST_STATUS.SUCCESS);
            newComments++;
            Gson gson = new Gson();
            // The server response is parsed directly into a Comment; a non-null innerCommentID
            // marks it as a reply that belongs under an existing top-level comment.
            Comment comment = gson.fromJson(response.toString(), Comment.class);
            if(comment.getInnerCommentID() != null){
                if(data != null){
                    // indexOf finds the parent through Comment.equals, so this lookup depends on
                    // how that method matches a reply to its parent.
                    int index = data.indexOf(comment);
                    Log.e("INDEX", index+"");
                    Comment parentComment = data.get(index);
                    if(parentComment.getInnerComments() == null){
                        ArrayList<Comment> innerComments = new ArrayList<>();
                        innerComments.add(comment);
                        parentComment.setInnerComments(innerComments);
                    }else{
                        parentComment.getInnerComments().add(comment);
                    }
                    // Serialising the parent and reading it back gives a separate copy, which
                    // replaces the old entry at the same index before the list is reposted.
                    String json = gson.toJson(parentComment);
                    Comment parentFinal = gson.fromJson(json, Comment.class);
                    data.set(index, parentFinal);
                    commentsList.postValue(data);
                }
            }else{
                // A new top-level comment goes to the end of the list.
                data.add(comment);
                commentsList.postValue(data);
                // When this is the only comment, the status switches to LOADED so observers leave
                // the empty state.
                if(data.size() == 1){
                    loadingStatus.setValue(STATUS.LOADED);
                }
            }

        }

        @Override
        public void onFailure(Exception e) {
            newCommentStatus.postValue(NEW_POST_STATUS.FAILED);
        }
    };

    LikeCommentResponseCallback likeCommentResponseCallback = new LikeCommentResponseCallback() {
        // position indexes data, and innerPosition is the reply index inside that comment, or -1
        // for the comment itself; the like count is raised by one locally and is not read from the
        // response.
        @Override
        public void onSuccess(JSONObject jsonObject, int position, int innerPosition) {
            Comment comment = data.get(position);
            try{
                if(innerPosition != -1){
                    comment.getInnerComments().get(innerPosition).setCommentlike(comment.getInnerComments().get(innerPosition).getCommentlike()+1);
                }else{
                    comment.setCommentlike(data.get(position).getCommentlike() + 1);
                }
                commentsList.postValue(data);

                // Example: liking the second reply of the fourth comment posts "3/1", and liking
                // that top-level comment itself posts "3/-1".
                likeMap.postValue(position+"/"+innerPosition);

            }catch (Exception e){

            }

        }

        @Override
        public void onFailure(Exception e) {
            errorInfo.postValue(e.getMessage());
        }
    };
    /**
     * Uses the same position and innerPosition convention as the like callback.
     */
    DeleteCommentResponseCallback deleteCommentResponseCallback = new DeleteCommentResponseCallback() {
        @Override
        public void onSuccess(JSONObject jsonObject, int position, int innerPosition) {
            // Decremented before the removal is attempted, so the count drops even when the index
            // lookup inside the try throws.
            newComments--;
            try{
                if(innerPosition != -1){
                    // remove receives an int, so it removes by index, not by object.
                    data.get(position).getInnerComments().remove(innerPosition);
                }else{
                    data.remove(position);
                }

                commentsList.postValue(data);

            }catch (Exception e){
            }

        }

        @Override
        public void onFailure(Exception e) {
            errorInfo.postValue(e.getMessage());
        }
    };

    public MutableLiveData<String> getLikeMap() {
        return likeMap;
    }

    public MutableLiveData<String> getDeleteMap() {
        return deleteMap;
    }

    public void setLikeMap(MutableLiveData<String> likeMap) {
        this.likeMap = likeMap;
    }

    /**
     * Assigns a new list instead of clearing the old one, so the list already posted to observers
     * is not altered; the next fetch starts again at page 0, and setValue makes this main-thread
     * only.
     */
    public void resetData(){
        pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }
    public String getErrorMessage(){
        return this.errorMessage;
    }
    public void setErrorMessage(String message){
        this.errorMessage = message;
    }

    /**
     * Records the tapped row's position and comment; only the position has a getter here.
     */
    public void setSelectedCitizen(int position, Comment selectedComment){
        this.selectedComment = selectedComment;
        this.selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Stays true until an empty page has set the counter to -1.
     */
    private boolean isNextPageAvailable(){
        Log.e("Pagination: ", String.valueOf(pagination_number.getValue()) +"");
        return (pagination_number.getValue() != -1);
    }

    public void fetchNextPage(){
        if(!isNextPageAvailable()) return;
        fetchComments();
    }

    /**
     * Unlike fetchNextPage it skips the -1 check and requests whatever page the counter holds.
     */
    public void fetchComments(){
        commentsRepository.loadComments(fetchCommentsInput(), commentsResponseCallback);
    }
    public void postComment(boolean isReply, String commentID , String comment){
        newCommentStatus.postValue(NEW_POST_STATUS.POSTING);
        commentsRepository.postComment(postCommentInput(isReply, commentID, comment), postCommentResponseCallback);
    }

    public void likeComment(Comment comment, int position, int innerPosition){
        commentsRepository.likeComment(likeCommentInput(comment), likeCommentResponseCallback, position, innerPosition);
    }
    public void deleteComment(Comment comment, int position, int innerPosition){
        commentsRepository.deleteComment(deleteCommentInput(comment), deleteCommentResponseCallback, position, innerPosition);
    }

    /**
     * Builds the body from the signed-in user's profile in PrefManager. commentID is sent only for
     * replies, companyID only when the user type is "HR", and accountType only for premium
     * profiles. A JSONException is printed, and the partly filled object is still returned.
     */
    private JSONObject postCommentInput(boolean isReply, String commentID, String comment){
        JSONObject postJSON = new JSONObject();
        String type = prefManager.getUserType();
        try {
            if(isReply) postJSON.put("commentID", commentID);
            postJSON.put("blogID", blogID);
            postJSON.put("user_Name", prefManager.getName());
            postJSON.put("userID", prefManager.getUserid());
            postJSON.put("user_profilephoto_Url", prefManager.getUser_profile_pic());
            postJSON.put("typeof_user", type);
            postJSON.put("profileThumbnail", prefManager.getProfileThumbnail());
            if(type.equals("HR")){
                postJSON.put("companyID", prefManager.getCompanyId());
            }
            if(prefManager.isPremiumProfile()){
                postJSON.put("accountType", "Premium");
            }
            postJSON.put("commentDesc", comment);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return postJSON;
    }
    /**
     * Targets a reply by its innerCommentID when the comment has one, otherwise the top-level
     * comment by commentID, then adds the same user fields that a post sends.
     */
    private JSONObject likeCommentInput(Comment comment){
        JSONObject postJSON = new JSONObject();
        try {
            if(comment.getInnerCommentID() != null){
                postJSON.put("innerCommentID", comment.getInnerCommentID());
            }else{
                postJSON.put("commentID", comment.getCommentID());
            }
            postJSON.put("blogID", blogID);
            postJSON.put("user_Name", prefManager.getName());
            postJSON.put("userID", prefManager.getUserid());
            postJSON.put("user_profilephoto_Url", prefManager.getUser_profile_pic());
            postJSON.put("typeof_user", prefManager.getUserType());
            postJSON.put("profileThumbnail", prefManager.getProfileThumbnail());
            if(prefManager.isPremiumProfile()){
                postJSON.put("accountType", "Premium");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return postJSON;
    }
    /**
     * Always sends commentID and storyID, and adds innerCommentID when the comment is a reply.
     */
    private JSONObject deleteCommentInput(Comment comment){
        JSONObject postJSON = new JSONObject();
        try {
            postJSON.put("commentID", comment.getCommentID());
            postJSON.put("storyID", comment.getStoryID());
            if(comment.getInnerCommentID() != null){
                postJSON.put("innerCommentID", comment.getInnerCommentID());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return postJSON;
    }
     /**
      * Builds the GET URL for the current page from blogID, pageNo, the user id and the
      * public-comments flag; values are concatenated as they are, so a null blogID appears as the
      * text null.
      */
     public String fetchCommentsInput(){
        String inputURL = "https://api.backend.example/api/cc-user/blog/comments/list"+"?blogID="+blogID+"&pageNo="+pagination_number.getValue()+"&userID="+prefManager.getUserid()+"&enablePublicComments="+isEnablePublicComments();
        return inputURL;
    }


}
