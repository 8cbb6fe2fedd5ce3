/*
 * Holds the comment thread of one story for the UI. It builds request payloads from the stored
 * user profile and the story and contest IDs that callers set, passes them to the comments
 * repository, and turns each callback into LiveData updates. All callbacks share one in-memory
 * list, data, which they change and then post to commentsList, so observers receive the same list
 * instance each time. Comments come in pages: pagination_number starts at 0, goes up by one for
 * each non-empty page, and becomes -1 once an empty page arrives, which stops fetchNextPage.
 * init() must run before any other call, and storyID should be set before fetching or posting.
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
import com.alranix.citizenchat.repository.ProjectCommentsRepository;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectCommentsViewModel extends ViewModel {
    private ProjectCommentsRepository commentsRepository;
    private PrefManager prefManager;
    private MutableLiveData<List<Comment>> commentsList;
    /**
     * Working list that every callback changes in place; observers see a change only after the
     * next post to commentsList.
     */
    private ArrayList<Comment> data = new ArrayList<>();
    /**
     * Next page to request: 0 for the first page, then one higher after each non-empty page; -1
     * means there are no further pages.
     */
    private MutableLiveData<Integer> pagination_number;
    private Comment selectedComment = null;
    private int selectedPosition = 0;
    private String storyID = null;
    private String contestID = null;

    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<NEW_POST_STATUS> newCommentStatus;
    private MutableLiveData<String> errorInfo;
    /**
     * Carries "position/innerPosition" of the last liked comment, e.g. "3/-1" for the top-level
     * comment at index 3, so the UI can refresh a single row.
     */
    private MutableLiveData<String> likeMap;
    /**
     * Net count for this session: each successful post adds one and each successful delete
     * subtracts one.
     */
    private int newComments = 0;
    private String errorMessage = "";

    public void init() {
        // A non-null list means init already ran; returning early keeps the existing LiveData
        // objects, their observers and the loaded data.
        if (commentsList != null) {
            return;
        }

        commentsRepository = ProjectCommentsRepository.getInstance();
        prefManager = PrefManager.getInstance();
        commentsList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        // Starts in LOADING so the screen shows progress before the first response; the
        // new-comment status starts idle as SUCCESS.
        loadingStatus.setValue(STATUS.LOADING);
        newCommentStatus = new MutableLiveData<>();
        newCommentStatus.setValue(NEW_POST_STATUS.SUCCESS);
        errorInfo = new MutableLiveData<>();
        likeMap = new MutableLiveData<>();
        pagination_number.setValue(0);
    }

    public void setPagination_number(int i) {
        // postValue applies later on the main thread, so getPaginationNumber can still return the
        // old page right after this call.
        pagination_number.postValue(i);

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
        // Unboxes the Integer, so init must have run first.
        return pagination_number.getValue();
    }

    public void setStoryID(String storyID) {
        this.storyID = storyID;
    }

    public int getNewComments() {
        return newComments;
    }

    public void setNewComments(int newComments) {
        this.newComments = newComments;
    }

    public MutableLiveData<String> getLikeMap() {
        return likeMap;
    }

    /**
     * Replaces the LiveData object itself, so observers attached to the previous one receive no
     * further like updates.
     */
    public void setLikeMap(MutableLiveData<String> likeMap) {
        this.likeMap = likeMap;
    }

    public void resetData() {
        pagination_number.setValue(0);
        // Uses a fresh list rather than clear(), so the list already posted to commentsList keeps
        // its contents until the next page is posted.
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public String getContestID() {
        return contestID;
    }

    public void setContestID(String contestID) {
        this.contestID = contestID;
    }

    public enum NEW_POST_STATUS {
        SUCCESS,
        POSTING,
        FAILED,
    }

    public enum STATUS {
        LOADING,
        LOADED,
        NODATA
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


    public void setSelectedCitizen(int position, Comment comment) {
        selectedComment = comment;
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    CommentsResponseCallback commentsResponseCallback = new CommentsResponseCallback() {
        @Override
        public void onSuccess(List<Comment> objectList, String msg) {
            // An empty page ends paging. On the first page the list is still posted, possibly
            // empty, so observers get a value and can show the empty state.
            if (objectList.size() == 0) {
                if (pagination_number.getValue() == 0)
                    commentsList.postValue(data);

                setErrorMessage(msg);
                loadingStatus.postValue(STATUS.NODATA);
                // -1 makes isNextPageAvailable return false until resetData sets the page back to
                // 0.
                pagination_number.postValue(-1);
            } else {
                // A non-empty first page replaces whatever was loaded before, for example after
                // resetData; later pages are appended.
                if (pagination_number.getValue() == 0)
                    data.clear();
                data.addAll(objectList);
                loadingStatus.postValue(STATUS.LOADED);
                // The new value is computed from the value read now, e.g. page 2 becomes 3, and
                // the posted value takes effect later on the main thread.
                pagination_number.postValue(pagination_number.getValue() + 1);
                commentsList.postValue(data);
            }

        }

        @Override
        public void onFailure(Exception e) {
            errorInfo.postValue(e.getMessage() != null ? e.getMessage() : e.toString());
            // Stays LOADED when earlier pages are present so the shown list remains, and reports
            // NODATA only when nothing has been loaded.
            loadingStatus.postValue(data.isEmpty() ? STATUS.NODATA : STATUS.LOADED);
        }
    };

    private boolean isNextPageAvailable() {

        Log.e("Pagination: ", "" + String.valueOf(pagination_number.getValue()));
        if (pagination_number.getValue() == -1)
            return false;
        else
            return true;

    }


    public void fetchNextPage() {
        if (!isNextPageAvailable()) return;
        // fetchComments itself skips the page check; this method is the guarded entry point for
        // later pages.
        fetchComments();

    }

    public void fetchComments() {
        commentsRepository.loadComments(fetchCommentsInput(), commentsResponseCallback);

    }

    public void postComment(boolean isEdit, String commentID, String commentDesc) {
        // Set to POSTING before the request; the post callback then moves it to SUCCESS or FAILED.
        newCommentStatus.postValue(NEW_POST_STATUS.POSTING);
        commentsRepository.postComment(postCommentInput(isEdit, commentID, commentDesc), postCommentResponseCallback);

    }

    public void likeComment(Comment comment, int position, int innerPosition) {
        // position and innerPosition go to the repository with the callback, whose onSuccess
        // receives a position pair and uses it to find the row in data.
        commentsRepository.likeComment(likeCommentInput(comment), likeCommentResponseCallback, position, innerPosition);

    }

    public void deleteComment(Comment comment, int position, int innerPosition) {
        commentsRepository.deleteComment(deleteCommentInput(comment), deleteCommentResponseCallback, position, innerPosition);

    }

    PostCommentResponseCallback postCommentResponseCallback = new PostCommentResponseCallback() {
        @Override
        public void onSuccess(JSONObject objectList) {
            newCommentStatus.postValue(NEW_POST_STATUS.SUCCESS);
            newComments = newComments + 1;
            Gson gson = new Gson();
            // The response body is parsed directly into a Comment; a non-null innerCommentID marks
            // it as a reply.
            Comment comment = gson.fromJson(objectList.toString(), Comment.class);
            if (comment.getInnerCommentID() != null) {
                if (data != null) {
                    // indexOf relies on Comment.equals, so the parsed reply has to compare equal
                    // to its parent entry in data for the parent to be found.
                    int commentIndex = data.indexOf(comment);
                    Log.e("INDEX", "" + commentIndex);
                    Comment comment1 = data.get(commentIndex);
                    if (comment1.getInnerComments() == null) {
                        ArrayList<Comment> innerComments = new ArrayList<>();
                        innerComments.add(comment);
                        comment1.setInnerComments(innerComments);
                    } else {
                        comment1.getInnerComments().add(comment);
                    }

                    // Round-trips the updated parent through Gson and stores the copy, so the slot
                    // holds a new instance rather than the one just changed.
                    Comment comment2 = gson.fromJson(gson.toJson(comment1), Comment.class);
                    data.set(commentIndex, comment2);
                    commentsList.postValue(data);
                }

            } else {
                // A comment without an innerCommentID is appended at the end of the loaded list,
                // including when the request was an edit.
                data.add(comment);
                commentsList.postValue(data);
                // The first comment moves the screen out of the empty state; setValue applies
                // immediately and must run on the main thread.
                if (data.size() == 1)
                    loadingStatus.setValue(STATUS.LOADED);
            }
        }

        @Override
        public void onFailure(Exception e) {
            newCommentStatus.postValue(NEW_POST_STATUS.FAILED);

        }
    };

    LikeCommentResponseCallback likeCommentResponseCallback = new LikeCommentResponseCallback() {
        @Override
        public void onSuccess(JSONObject objectList, int position, int innerPosition) {

            // position indexes the top-level list, and innerPosition indexes that comment's
            // replies.
            Comment comment = data.get(position);
            // Any exception, such as an index that is no longer in range, is caught here, and the
            // like is then not reflected locally.
            try {
                // innerPosition of -1 means the top-level comment itself was liked
                if (innerPosition != -1) {
                    comment.getInnerComments().get(innerPosition).setCommentlike(
                            comment.getInnerComments().get(innerPosition).getCommentlike() + 1);

                } else {
                    comment.setCommentlike(data.get(position).getCommentlike() + 1);
                }

                commentsList.postValue(data);
                // Posted after the list so that observers can update just the row named by
                // position and innerPosition.
                likeMap.postValue(new String(String.valueOf(position) + "/" + String.valueOf(innerPosition)));

            } catch (Exception e) {

            }


        }


        @Override
        public void onFailure(Exception e) {
            // getMessage may be null here, while the fetch failure handler falls back to toString.
            errorInfo.postValue(e.getMessage());

        }
    };

    DeleteCommentResponseCallback deleteCommentResponseCallback = new DeleteCommentResponseCallback() {
        @Override
        public void onSuccess(JSONObject objectList, int position, int innerPosition) {
            newComments = newComments - 1;
            // An out-of-range index or a missing reply list throws inside this try and leaves data
            // unchanged.
            try {
                // innerPosition -1 removes the top-level comment together with its replies; any
                // other value removes only that reply under position.
                if (innerPosition != -1) {
                  data.get(position).getInnerComments().remove(innerPosition);
                } else {
                    // remove(int) removes by index and shifts later comments up by one, so row
                    // positions the UI holds for them change.
                    data.remove(position);
                }

                commentsList.postValue(data);

            } catch (Exception e) {

            }


        }


        @Override
        public void onFailure(Exception e) {
            errorInfo.postValue(e.getMessage());

        }
    };

    private JSONObject postCommentInput(boolean isEdit, String commentID, String commentDesc) {
        JSONObject jsonObject = new JSONObject();
        String sUserType = prefManager.getUserType();
        try {
            // commentID is sent only when editing; without it the payload describes a new comment.
            if (isEdit)
                jsonObject.put("commentID", commentID);
            // JSONObject.put with a null value removes the mapping, so an unset storyID or
            // contestID leaves that key out.
            jsonObject.put("storyID", storyID);
            jsonObject.put("contestID", contestID);
            jsonObject.put("user_Name", prefManager.getName());
            jsonObject.put("userID", prefManager.getUserid());

            jsonObject.put("user_profilephoto_Url", prefManager.getUser_profile_pic());
            jsonObject.put("typeof_user", sUserType);
            jsonObject.put("profileThumbnail", prefManager.getProfileThumbnail());

            // companyID is added only for user type "HR", and accountType only for premium
            // profiles.
            if (sUserType.equals("HR")) {
                jsonObject.put("companyID", prefManager.getCompanyId());
            }
            if (prefManager.isPremiumProfile()) {
                jsonObject.put("accountType", "Premium");
            }
            jsonObject.put("commentDesc", commentDesc);

        } catch (JSONException e) {

            // A JSONException is printed, and the partly filled object is still returned.
            e.printStackTrace();
        }
        return jsonObject;
    }

    private JSONObject likeCommentInput(Comment comment) {
        JSONObject jsonObject= new JSONObject();
        try {
            // Exactly one identifier is sent: the reply's innerCommentID when present, otherwise
            // the top-level commentID.
            if (comment.getInnerCommentID() != null) {
                jsonObject.put("innerCommentID", comment.getInnerCommentID());
            } else {
                jsonObject.put("commentID", comment.getCommentID());
            }
            jsonObject.put("contestID", contestID);
            jsonObject.put("user_Name", prefManager.getName());
            jsonObject.put("userID", prefManager.getUserid());

            jsonObject.put("user_profilephoto_Url", prefManager.getUser_profile_pic());
            jsonObject.put("typeof_user", prefManager.getUserType());
            jsonObject.put("profileThumbnail", prefManager.getProfileThumbnail());

            if (prefManager.isPremiumProfile()) {
                jsonObject.put("accountType", "Premium");
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
        return jsonObject;
    }

    private JSONObject deleteCommentInput(Comment comment) {
        JSONObject jsonObject = new JSONObject();
        try {
            // IDs are taken from the comment itself rather than from this view model's storyID; a
            // reply also sends its innerCommentID.
            jsonObject.put("commentID", comment.getCommentID());
            jsonObject.put("storyID", comment.getStoryID());

            if (comment.getInnerCommentID() != null) {
                jsonObject.put("innerCommentID", comment.getInnerCommentID());
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
        return jsonObject;
    }

    public String fetchCommentsInput() {
        // Builds a GET address with storyID, the current page and the user ID as query parameters,
        // all read at the moment of the request.
        String url = "https://backend.example/api/cc-user/getprivateProjectComments?storyID=" + storyID + "&paginationNumber=" + String.valueOf(pagination_number.getValue()) + "&userID=" + prefManager.getUserid();
        return url;
    }

}
