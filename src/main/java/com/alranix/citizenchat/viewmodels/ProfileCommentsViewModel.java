/*
 * Holds the state for a paged list of comments on one user's profile, and sends new comments,
 * likes and deletes through the shared comments repository. init must run before any other call,
 * because it creates every LiveData and fetches the repository and preference singletons. Loaded
 * pages build up in the data list, which is republished through commentsList after each fetch,
 * post, like or delete. pagination_number names the next page to request and becomes -1 once a
 * page comes back empty. The four callback fields receive repository results and update data, the
 * status LiveData, and the position strings the view observes for likes and deletes.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.ProfileComment;
import com.alranix.citizenchat.network.DeleteCommentResponseCallback;
import com.alranix.citizenchat.network.LikeCommentResponseCallback;
import com.alranix.citizenchat.network.PostCommentResponseCallback;
import com.alranix.citizenchat.network.ProfileCommentsResponseCallback;
import com.alranix.citizenchat.repository.CommentsRepository;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileCommentsViewModel extends ViewModel {
    private MutableLiveData<List<ProfileComment>> commentsList;
    /**
     * Page index sent with the next fetch. It starts at 0, grows by one after each non-empty page,
     * and is set to -1 after an empty page, which stops fetchNextPage.
     */
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<NEW_POST_STATUS> newCommentStatus;
    /**
     * Every comment loaded so far, across all pages. The same list instance is posted to
     * commentsList after each change, so observers receive the mutated list rather than a new one.
     */
    private ArrayList<ProfileComment> data = new ArrayList<>();
    private ProfileComment selectedComment = null;
    private int selectedPosition = 0;
    private String userID = null;
    private boolean profileCommentsPrivate = false;
    private boolean isFromHealth = false;
    /**
     * Raised on each successful post and lowered on each successful delete.
     */
    private int newComments = 0;
    private MutableLiveData<String> errorInfo;
    private CommentsRepository commentsRepository;
    private PrefManager prefManager;
    /**
     * fetchCommentsInput appends commentID whenever it is non-null, including the empty default.
     */
    private String commentID = "", innerCommentID = "";
    private String errorMessage = "";
    /**
     * Each carries a "parent/child" position string, such as "3/-1" for the top-level comment at
     * index 3, so the view can refresh just that row.
     */
    private MutableLiveData<String> likeMap, deleteMap;
    /**
     * Set when a fetch starts and cleared in both callback paths, so fetchNextPage sends no second
     * request while one is outstanding.
     */
    private boolean isFetchingComments = false;

    public enum STATUS {
        LOADING, LOADED, NODATA
    }

    public enum NEW_POST_STATUS {
        SUCCESS, POSTING, FAILED
    }

    public ProfileCommentsViewModel() {

    }

    /**
     * Nothing guards against a second call. Calling it again replaces every LiveData, and
     * observers attached to the earlier objects stop receiving updates.
     */
    public void init() {
        commentsRepository = CommentsRepository.getInstance();
        prefManager = PrefManager.getInstance();
        commentsList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        // setValue must run on the main thread.
        loadingStatus.setValue(STATUS.LOADING);
        newCommentStatus = new MutableLiveData<>();
        errorInfo = new MutableLiveData<>();
        likeMap = new MutableLiveData<>();
        deleteMap = new MutableLiveData<>();
        pagination_number.setValue(0);
    }

    /**
     * postValue is applied later on the main thread, so getPaginationNumber called right
     * afterwards can still return the previous value.
     */
    public void setPagination_number(int pagination_number) {
        this.pagination_number.postValue(pagination_number);
    }

    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<NEW_POST_STATUS> getNewCommentStatus() {
        return newCommentStatus;
    }

    public MutableLiveData<List<ProfileComment>> getCommentsList() {
        return commentsList;
    }

    /**
     * Unboxes the current value, so init must have run first.
     */
    public int getPaginationNumber() {
        return pagination_number.getValue();
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getCommentID() {
        return commentID;
    }

    public void setCommentID(String commentID) {
        this.commentID = commentID;
    }

    public String getInnerCommentID() {
        return innerCommentID;
    }

    public void setInnerCommentID(String innerCommentID) {
        this.innerCommentID = innerCommentID;
    }

    public void setIsFromHealth(boolean isFromHealth) {
        this.isFromHealth = isFromHealth;
    }

    public boolean isProfileCommentsPrivate() {
        return profileCommentsPrivate;
    }

    public void setProfileCommentsPrivate(boolean profileCommentsPrivate) {
        this.profileCommentsPrivate = profileCommentsPrivate;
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

    public MutableLiveData<String> getDeleteMap() {
        return deleteMap;
    }

    /**
     * Replaces the LiveData object itself. Observers attached to the object previously returned by
     * getLikeMap no longer receive like updates.
     */
    public void setLikeMap(MutableLiveData<String> likeMap) {
        this.likeMap = likeMap;
    }

    /**
     * Starts a new list instead of clearing the old one and returns the page to 0. commentsList
     * keeps holding the old list until the next post.
     */
    public void resetData() {
        pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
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

    public void setSelectedCitizen(int position, ProfileComment citizen) {
        this.selectedComment = citizen;
        this.selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * -1 is the only value that means there are no more pages. 0 and every positive page count as
     * available.
     */
    private boolean isNextPageAvailable() {
        Log.e("Pagination: ", "" + String.valueOf(pagination_number.getValue()));
        if (pagination_number.getValue() == -1)
            return false;
        else
            return true;
    }

    public void fetchNextPage() {
        if (isNextPageAvailable() && !isFetchingComments)
            fetchComments();
    }

    /**
     * Requests the page held in pagination_number without checking the end marker or the in-flight
     * flag.
     */
    public void fetchComments() {
        isFetchingComments = true;
        commentsRepository.loadComments(fetchCommentsInput(), commentsResponseCallback);
    }

    /**
     * The status moves to POSTING at once. The post callback later sets SUCCESS or FAILED.
     */
    public void postComment(boolean isReply, String parentCommentId, String comment) {
        newCommentStatus.postValue(NEW_POST_STATUS.POSTING);
        commentsRepository.postProfileComment(postCommentInput(isReply, parentCommentId, comment), postCommentResponseCallback);
    }

    /**
     * The repository passes both positions back to the like callback, where they select the entry
     * in data. A childPosition of -1 means the top-level comment itself.
     */
    public void likeComment(ProfileComment comment, int parentPosition, int childPosition) {
        commentsRepository.likeProfileComment(likeCommentInput(comment), likeCommentResponseCallback, parentPosition, childPosition);
    }

    /**
     * The positions come back in the delete callback to choose what is removed. A childPosition of
     * -1 removes a whole top-level comment.
     */
    public void deleteComment(ProfileComment comment, int parentPosition, int childPosition) {
        commentsRepository.deleteProfileComment(deleteCommentInput(comment), deleteCommentResponseCallback, parentPosition, childPosition);
    }

    private JSONObject postCommentInput(boolean isReply, String parentCommentId, String comment) {
        JSONObject jsonObject = new JSONObject();
        String typeOfUser = prefManager.getUserType();
        try {
            // A reply carries its parent's commentID. A top-level comment omits the key.
            if (isReply) {
                jsonObject.put("commentID", parentCommentId);
            }
            jsonObject.put("userName", prefManager.getName());
            jsonObject.put("userID", userID);
            jsonObject.put("fromUserID", prefManager.getUserid());
            jsonObject.put("user_profilephoto_Url", prefManager.getUser_profile_pic());
            jsonObject.put("fromTypeOfUser", typeOfUser);
            jsonObject.put("toTypeOfUser", "USER");
            jsonObject.put("profileThumbnail", prefManager.getProfileThumbnail());
            // companyID is sent only when the sender type is HR.
            if (typeOfUser.equals("HR"))
                jsonObject.put("companyID", prefManager.getCompanyId());
            if (prefManager.isPremiumProfile())
                jsonObject.put("accountType", "Premium");
            jsonObject.put("commentDesc", comment);
            jsonObject.put("user_Countryofresidencename", prefManager.getSelectedCountryName());
            jsonObject.put("cityname", prefManager.getSelectedCityName());


        } catch (JSONException e) {
            // A JSON error is only printed. The partly filled object is still returned and sent.
            e.printStackTrace();
        }
        return jsonObject;
    }

    private JSONObject likeCommentInput(ProfileComment comment) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A reply, which has innerCommentID set, is identified only by that id. A top-level
            // comment is identified by commentID.
            if (comment.getInnerCommentID() != null) {
                jsonObject.put("innerCommentID", comment.getInnerCommentID());
            } else {
                jsonObject.put("commentID", comment.getCommentID());
            }
            jsonObject.put("user_Name", prefManager.getName());
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("user_profilephoto_Url", prefManager.getUser_profile_pic());
            jsonObject.put("typeof_user", prefManager.getUserType());
            jsonObject.put("profileThumbnail", prefManager.getProfileThumbnail());
            if (prefManager.isPremiumProfile())
                jsonObject.put("accountType", "Premium");
            jsonObject.put("user_Countryofresidencename", prefManager.getSelectedCountryName());
            jsonObject.put("cityname", prefManager.getSelectedCityName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private JSONObject deleteCommentInput(ProfileComment comment) {
        JSONObject jsonObject = new JSONObject();
        try {
            // commentID is always sent. A reply adds innerCommentID, so both ids identify it.
            jsonObject.put("commentID", comment.getCommentID());
            jsonObject.put("userID", prefManager.getUserid());
            if (comment.getInnerCommentID() != null) {
                jsonObject.put("innerCommentID", comment.getInnerCommentID());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the GET URL by plain string concatenation without encoding. For example, page 2 for
     * user u1 yields "userID=u1&paginationNumber=2&..." followed by the sender and privacy flags.
     */
    public String fetchCommentsInput() {
        String commentParam = commentID != null ? "&commentID=" + commentID : "";
        return "https://comments-api.example/api/cc-user/getProfileComments?" +
                "userID=" + userID + "&paginationNumber=" + String.valueOf(pagination_number.getValue()) +
                "&fromUserID=" + prefManager.getUserid() +
                "&profileCommentsPrivate=" + isProfileCommentsPrivate()
                + commentParam;
    }


    ProfileCommentsResponseCallback commentsResponseCallback = new ProfileCommentsResponseCallback() {
        @Override
        public void onSuccess(List<ProfileComment> commentsList, String message) {
            // On an empty first page, the list (possibly empty) is still published so the view
            // leaves its loading state. Every empty page records the server message, sets NODATA
            // and ends pagination with -1, even when earlier pages are already shown.
            if (commentsList.size() == 0) {
                if (pagination_number.getValue() == 0) {
                    ProfileCommentsViewModel.this.commentsList.postValue(data);
                }
                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);

            } else {
                // A fresh first page replaces whatever data still holds.
                if (pagination_number.getValue() == 0) {
                    data.clear();
                }
                data.addAll(commentsList);
                loadingStatus.postValue(STATUS.LOADED);
                // For example, page 0 with ten results posts 1, so the next fetch asks for page 1.
                // getValue reads the value from the last post already applied on the main thread.
                pagination_number.postValue(pagination_number.getValue() + 1);
                ProfileCommentsViewModel.this.commentsList.postValue(data);
            }
            // Cleared last, so fetchNextPage stays blocked until the data and pagination posts are
            // queued.
            isFetchingComments = false;
        }

        @Override
        public void onFailure(Exception e) {
            isFetchingComments = false;
            setErrorMessage(e.getMessage());
            // The status stays LOADED when earlier pages exist, so the list remains visible.
            // NODATA is set only when nothing has loaded. pagination_number does not change, so
            // the next fetchNextPage asks for the same page again.
            loadingStatus.postValue(data.isEmpty() ? STATUS.NODATA : STATUS.LOADED);
            // Falls back to e.toString() when the message is null, so observers receive text.
            errorInfo.postValue(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    };

    PostCommentResponseCallback postCommentResponseCallback = new PostCommentResponseCallback() {
        @Override
        public void onSuccess(JSONObject responseObject) {
            ProfileCommentsViewModel.this.newCommentStatus.postValue(NEW_POST_STATUS.SUCCESS);
            // Counted as soon as the server confirms the post, before the comment is placed in
            // data.
            newComments++;
            Gson gson = new Gson();
            ProfileComment postedComment = gson.fromJson(responseObject.toString(), ProfileComment.class);
            // A reply is attached to its parent. data.indexOf uses ProfileComment.equals, so the
            // parent is found only when equals matches the reply with its parent.
            if (postedComment.getInnerCommentID() != null) {
                if (data != null) {
                    int parentIndex = data.indexOf(postedComment);

                    Log.e("INDEX", "" + parentIndex);
                    ProfileComment parentComment = data.get(parentIndex);
                    if (parentComment.getInnerComments() == null) {
                        ArrayList<ProfileComment> childComments = new ArrayList<>();
                        childComments.add(postedComment);
                        parentComment.setInnerComments(childComments);
                    } else {
                        parentComment.getInnerComments().add(postedComment);
                    }
                    // The Gson round trip builds a new parent object, so data holds a fresh copy
                    // at parentIndex instead of the mutated instance.
                    String json = gson.toJson(parentComment);
                    ProfileComment parentComment2 = gson.fromJson(json, ProfileComment.class);
                    data.set(parentIndex, parentComment2);
                    ProfileCommentsViewModel.this.commentsList.postValue(data);
                }
            } else {
                // Top-level posts are appended at the end of the list.
                data.add(postedComment);
                ProfileCommentsViewModel.this.commentsList.postValue(data);
                // The first comment on an empty profile switches the status to LOADED. setValue
                // requires this callback to run on the main thread.
                if (data.size() == 1) {
                    loadingStatus.setValue(STATUS.LOADED);

                }
            }
        }

        @Override
        public void onFailure(Exception e) {
            ProfileCommentsViewModel.this.newCommentStatus.postValue(NEW_POST_STATUS.FAILED);
        }
    };

    LikeCommentResponseCallback likeCommentResponseCallback = new LikeCommentResponseCallback() {
        @Override
        public void onSuccess(JSONObject likeResponse, int parentPosition, int childPosition) {
            // parentPosition indexes data, and childPosition indexes that parent's inner comments.
            // The count grows by one locally and is not read from likeResponse. If a position no
            // longer fits, the exception is raised before any post, so neither LiveData changes.
            ProfileComment parentComment = data.get(parentPosition);
            try {
                if (childPosition != -1) {
                    parentComment.getInnerComments().get(childPosition).setCommentlike(
                            parentComment.getInnerComments().get(childPosition).getCommentlike() + 1
                    );
                } else {
                    parentComment.setCommentlike(data.get(parentPosition).getCommentlike() + 1);
                }
                commentsList.postValue(data);
                // For example, liking the second reply of the first comment posts "0/1".
                likeMap.postValue(new String(String.valueOf(parentPosition) + "/" + String.valueOf(childPosition)));
            } catch (Exception e) {
            }
        }

        @Override
        public void onFailure(Exception e) {
            // A failed like only reports its message. Counts and positions stay as they were.
            errorInfo.postValue(e.getMessage());
        }
    };

    DeleteCommentResponseCallback deleteCommentResponseCallback = new DeleteCommentResponseCallback() {
        @Override
        public void onSuccess(JSONObject deleteResponse, int parentPosition, int childPosition) {
            // Decremented before the removal is attempted, so it changes even when the removal
            // throws.
            newComments--;
            try {
                if (childPosition != -1) {
                    data.get(parentPosition).getInnerComments().remove(childPosition);
                } else {
                    // Removing a top-level comment shifts every later index down by one. Positions
                    // the view holds for later rows refer to the old order until it rebinds.
                    data.remove(parentPosition);
                }
                commentsList.postValue(data);
                deleteMap.postValue(new String(String.valueOf(parentPosition) + "/" + String.valueOf(childPosition)));
            } catch (Exception e) {
            }
        }

        @Override
        public void onFailure(Exception e) {
            // A failed delete only reports its message. data is left unchanged.
            errorInfo.postValue(e.getMessage());
        }
    };
}
