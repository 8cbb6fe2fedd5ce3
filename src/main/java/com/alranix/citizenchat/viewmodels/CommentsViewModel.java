/*
 * Backs a story's comment thread. It loads pages of comments, posts new or edited comments and
 * replies, and applies likes and deletions to a locally held list. init must run before any other
 * call because it creates the repository link and every LiveData. It does not fetch on its own:
 * the caller sets storyID and the health and public-comment flags, then calls fetchComments.
 * Network results arrive through the four callback fields, which change the shared data list and
 * repost it through commentsList. isFromHealth selects the comments endpoint and is forwarded to
 * the repository on post, like and delete.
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
import com.alranix.citizenchat.repository.CommentsRepository;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentsViewModel extends ViewModel {
    private CommentsRepository commentsRepository;
    private MutableLiveData<List<Comment>> commentsList;
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<STATUS> loadingStatus;
    /**
     * errorInfo carries failure messages from loading, liking and deleting; likeMap carries an
     * "index/innerIndex" string naming the comment that was just liked.
     */
    private MutableLiveData<String> errorInfo,likeMap,deleteMap;
    private MutableLiveData<NEW_POST_STATUS> newCommentStatus;
    private MutableLiveData<Integer> paginationNumber;
    private PrefManager prefManager;
    private ArrayList<Comment> data = new ArrayList<>();
    private Comment selectedComment = null;
    private int selectedPosition = 0;
    private String storyID = null;
    private boolean enablePublicComments = false, isFromHealth = false;
    /**
     * Count of comments posted minus comments deleted since it was last set; each successful post,
     * including edits and replies, adds one, and each successful delete subtracts one.
     */
    private int newComments = 0;

    private String errorMessage = "";

    public enum STATUS {
        LOADING, LOADED, NODATA
    }

    public enum NEW_POST_STATUS {
        SUCCESS, POSTING, FAILED
    }



    /**
     * No guard against repeat calls: each call builds fresh LiveData holders and resets the page
     * number to 0, so observers must subscribe after the last call. The data list is not cleared
     * here.
     */
    public void init() {
        this.commentsRepository = CommentsRepository.getInstance();
        this.prefManager = PrefManager.getInstance();
        this.commentsList = new MutableLiveData<>();
        this.pagination_number = new MutableLiveData<>();
        this.loadingStatus = new MutableLiveData<>();
        this.loadingStatus.setValue(STATUS.LOADING);
        this.newCommentStatus = new MutableLiveData<>();
        errorInfo = new MutableLiveData<>();
        this.likeMap = new MutableLiveData<>();
        this.deleteMap = new MutableLiveData<>();
        this.pagination_number.setValue(0);
    }

    public void setPagination_number(int pagination_number) {
        this.pagination_number.postValue(pagination_number);
    }

    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<NEW_POST_STATUS> getNewCommentStatus() {
        return newCommentStatus;
    }

    public MutableLiveData<List<Comment>> getCommentsList() {
        return commentsList;
    }

    public int getPaginationNumber() {
        return pagination_number.getValue();
    }

    public void setStoryID(String storyID) {
        this.storyID = storyID;
    }

    public void setIsFromHealth(boolean isFromHealth) {
        this.isFromHealth = isFromHealth;
    }

    public boolean isEnablePublicComments() {
        return enablePublicComments;
    }

    public void setEnablePublicComments(boolean enablePublicComments) {
        this.enablePublicComments = enablePublicComments;
    }

    public int getNewComments() {
        return this.newComments;
    }

    public void setNewComments(int newComments) {
        this.newComments = newComments;
    }

    public MutableLiveData<String> getLikeMap() {
        return likeMap;
    }

    public MutableLiveData<String> getDeleteMap() {
        return deleteMap;
    }

    /**
     * Swaps the holder itself; observers registered on the previous holder stop receiving like
     * updates.
     */
    public void setLikeMap(MutableLiveData<String> likeMap) {
        this.likeMap = likeMap;
    }

    /**
     * Assigns a new list instead of clearing, so lists already handed to observers keep their
     * items; setValue requires the main thread.
     */
    public void resetData() {
        this.pagination_number.setValue(0);
        this.data = new ArrayList<>();
        this.loadingStatus.setValue(STATUS.LOADING);
    }

    public MutableLiveData<String> getErrorInfo() {
        return errorInfo;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Remembers the chosen comment and its list position; only the position is exposed through
     * getSelectedPosition.
     */
    public void setSelectedCitizen(int position, Comment selectedComment) {
        this.selectedComment = selectedComment;
        this.selectedPosition = position;
    }



    public int getSelectedPosition() {
        return selectedPosition;
    }

    // a page number of -1 marks that no further page exists
    private boolean isNextPageAvailable() {
        Log.e("Pagination: ", "" + String.valueOf(pagination_number.getValue()));
        if (pagination_number.getValue() == -1) return false;
        return true;
    }

    /**
     * Stops once an empty page has set the page number to -1; otherwise loads the page at the
     * current number.
     */
    public void fetchNextPage() {
        if(!isNextPageAvailable()) return;
        fetchComments();
    }

    public void fetchComments() {
        commentsRepository.loadComments(fetchCommentsInput(), commentsResponseCallback);
    }

    /**
     * Status becomes POSTING before the request; the callback later sets SUCCESS or FAILED. With
     * isEdit, commentID is added so the request refers to an existing comment.
     */
    public void postComment(boolean isEdit, String commentID, String commentDescription) {
        newCommentStatus.postValue(NEW_POST_STATUS.POSTING);
        commentsRepository.postComment(postCommentInput(isEdit,commentID,commentDescription),postCommentResponseCallback,isFromHealth);
    }


    /**
     * index and innerIndex go through the repository to the callback, which uses them to find the
     * comment in data; innerIndex -1 means a top-level comment.
     */
    public void likeComment(Comment comment,int index,int innerIndex) {
        commentsRepository.likeComment(likeCommentInput(comment),likeCommentResponseCallback,index,innerIndex,isFromHealth);
    }


    public void deleteComment(Comment comment,int index,int innerIndex) {
        commentsRepository.deleteComment(deleteCommentInput(comment),deleteCommentResponseCallback,index,innerIndex,isFromHealth);
    }


    /**
     * Built from the stored profile. commentID is sent only for edits, companyID only when the
     * user type is HR, and accountType Premium only for premium profiles. On JSONException the
     * trace is printed and the object filled so far is still returned.
     */
    private JSONObject postCommentInput(boolean isEdit,String commentID,String commentDescription) {
        JSONObject inputObject = new JSONObject();
        String userType = prefManager.getUserType();
        try {
            if(isEdit){
                inputObject.put("commentID", commentID);
            }
            inputObject.put("storyID", storyID);
            inputObject.put("user_Name", prefManager.getName());
            inputObject.put("userID", prefManager.getUserid());
            inputObject.put("user_profilephoto_Url", prefManager.getUser_profile_pic());
            inputObject.put("typeof_user", userType);
            inputObject.put("profileThumbnail", prefManager.getProfileThumbnail());
            if (userType.equals("HR"))
                inputObject.put("companyID", prefManager.getCompanyId());
            if (prefManager.isPremiumProfile())
                inputObject.put("accountType", "Premium");
            inputObject.put("commentDesc", commentDescription);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inputObject;
    }


    private JSONObject likeCommentInput(Comment comment) {
        JSONObject inputObject = new JSONObject();
        try {
            // A reply is sent with its innerCommentID alone; a top-level comment is sent with its
            // commentID.
            if (comment.getInnerCommentID() != null) {
                inputObject.put("innerCommentID", comment.getInnerCommentID());
            } else {
                inputObject.put("commentID", comment.getCommentID());
            }
            inputObject.put("user_Name", prefManager.getName());
            inputObject.put("userID", prefManager.getUserid());
            inputObject.put("user_profilephoto_Url", prefManager.getUser_profile_pic());
            inputObject.put("typeof_user", prefManager.getUserType());
            inputObject.put("profileThumbnail", prefManager.getProfileThumbnail());
            if (prefManager.isPremiumProfile())
                inputObject.put("accountType", "Premium");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inputObject;
    }


    private JSONObject deleteCommentInput(Comment comment) {
        JSONObject inputObject = new JSONObject();
        try {
            // commentID and storyID are always sent; innerCommentID is added only when the target
            // is a reply.
            inputObject.put("commentID",comment.getCommentID());
            inputObject.put("storyID",comment.getStoryID());
            if (comment.getInnerCommentID() != null) {
                inputObject.put("innerCommentID", comment.getInnerCommentID());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inputObject;
    }

    CommentsResponseCallback commentsResponseCallback = new CommentsResponseCallback() {
        @Override
        public void onSuccess(List<Comment> citizenList, String errorMessage) {
            // An empty page ends paging. On the first page the list is still posted, so an empty
            // thread reaches observers, and the page number becomes -1.
            if(citizenList.size()== 0){
                if(pagination_number.getValue() == 0){
                    commentsList.postValue(data);
                }
                setErrorMessage(errorMessage);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            }else{
                // Page 0 clears the list before appending, so refetching the first page replaces
                // what was shown instead of duplicating it. For example, page 0 with 10 items and
                // then page 1 with 10 items gives 20 items and page number 2.
                if(pagination_number.getValue() == 0){
                    data.clear();
                }
                data.addAll(citizenList);
                loadingStatus.postValue(STATUS.LOADED);
                pagination_number.postValue(pagination_number.getValue()+1);
                commentsList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception e) {
            // Falls back to toString when the message is null. Status stays LOADED when earlier
            // pages are already shown, and becomes NODATA only when nothing was loaded.
            errorInfo.postValue(e.getMessage() != null ? e.getMessage() : e.toString());
            loadingStatus.postValue(data.isEmpty() ? STATUS.NODATA : STATUS.LOADED);
        }
    };



    PostCommentResponseCallback postCommentResponseCallback = new PostCommentResponseCallback() {
        @Override
        public void onSuccess(JSONObject object) {
            newCommentStatus.postValue(NEW_POST_STATUS.SUCCESS);
            newComments++;
            Gson gson = new Gson();
            Comment comment = gson.fromJson(object.toString(),Comment.class);
            // A reply is filed under its parent. indexOf finds the parent through Comment's
            // equals, and if no element matches it returns -1, which makes data.get throw.
            if (comment.getInnerCommentID() != null) {
                if (data != null) {
                    int insertIndex = data.indexOf(comment);
                    Log.e("INDEX",""+insertIndex);
                    Comment oldComment = data.get(insertIndex);
                    if (oldComment.getInnerComments() == null) {
                        ArrayList<Comment> innerList = new ArrayList<>();
                        innerList.add(comment);
                        oldComment.setInnerComments(innerList);
                    } else {
                        oldComment.getInnerComments().add(comment);
                    }
                    // The Gson round trip stores a newly built Comment at the parent's index,
                    // carrying the parent with its updated reply list.
                    String updatedJSON = gson.toJson(oldComment);
                    Comment updatedComment= gson.fromJson(updatedJSON,Comment.class);
                    data.set(insertIndex,updatedComment);
                    commentsList.postValue(data);
                }
            } else {
                // A top-level comment is appended at the end. If it is the only item, status
                // switches to LOADED so an empty-thread state gives way to the list.
                data.add(comment);
                commentsList.postValue(data);
                if (data.size() == 1) {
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
        @Override
        public void onSuccess(JSONObject object, int index, int innerIndex) {
            // The like count is raised by one locally instead of being read from the response. Any
            // exception, for example from an index that no longer matches the list, is caught, and
            // nothing is posted.
            Comment comment = data.get(index);
            try {
                if (innerIndex != -1) {
                    comment.getInnerComments().get(innerIndex).setCommentlike(comment.getInnerComments().get(innerIndex).getCommentlike() + 1);
                } else {
                    comment.setCommentlike(data.get(index).getCommentlike() + 1);
                }
                commentsList.postValue(data);
                // For example, "3/-1" names the fourth top-level comment and "3/0" names its first
                // reply.
                likeMap.postValue(new String(index + "/" + innerIndex));
            } catch (Exception ex) {
            }
        }

        @Override
        public void onFailure(Exception e) {
            errorInfo.postValue(e.getMessage());
        }
    };

    DeleteCommentResponseCallback deleteCommentResponseCallback = new DeleteCommentResponseCallback() {
        @Override
        public void onSuccess(JSONObject string, int index, int innerIndex) {
            newComments--;
            try {
                // innerIndex -1 removes the whole top-level comment together with its replies;
                // otherwise only that reply is removed from the parent's inner list, by position.
                if (innerIndex != -1) {
                    data.get(index).getInnerComments().remove(innerIndex);
                } else {
                    data.remove(index);
                }
                commentsList.postValue(data);

            } catch (Exception ex) {
            }
        }

        @Override
        public void onFailure(Exception e) {
            errorInfo.postValue(e.getMessage());
        }
    };


    /**
     * The endpoint is chosen by isFromHealth. storyID, the current page number, the user ID and
     * the public-comments flag are appended as query parameters; for example, page 0 with public
     * comments off sends paginationNumber=0 and enablePublicComments=false. A null storyID is
     * concatenated as the text null.
     */
    public String fetchCommentsInput() {
        String url = isFromHealth?"https://api.chatservice.example/api/cc-user/health/getStoryComments":"https://api.chatservice.example/api/cc-user/getprivatestoryComments";
        url = url+"?storyID="+ storyID+"&paginationNumber="+ String.valueOf(pagination_number.getValue())
                +"&userID="+prefManager.getUserid()+"&enablePublicComments="+isEnablePublicComments();
        return url;
    }
}
