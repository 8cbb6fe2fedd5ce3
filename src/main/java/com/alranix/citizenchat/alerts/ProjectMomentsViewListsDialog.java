/*
 * Shows, in a bottom sheet, a paged list of users loaded from one of two GET endpoints, and turns
 * taps on a row into friend, chat, follow or profile actions. onCreateView reads the arguments and
 * fires the first request with pagination_number 0. The first successful response goes through
 * populateUserList, which calls refreshRecyclerView to create the adapter and the endless-scroll
 * listener. From then on, scrolling near the end asks for the next page. The row callbacks index
 * likeduserList by position and call momentsLikeListAdapter, so they depend on that first page
 * having built the adapter.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.MobileOtherCompanyProfileActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.activities.ProjectMomentCommentsActivity;
import com.alranix.citizenchat.adapters.MomentsLikeListAdapter;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.interfaces.ICitizenFriendStatusChangeListener;
import com.alranix.citizenchat.models.MomentsLikeListModel;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.CitizensUtil;
import com.alranix.citizenchat.utils.SnackBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet listing the users who viewed a project moment. When the arguments carry
 * "ismomentslikedlist" it lists the users who liked a comment instead. Rows come from
 * MomentsLikeListAdapter, and row taps come back through FriendRequestListener.
 */
public class ProjectMomentsViewListsDialog extends BottomSheetDialogFragment implements MomentsLikeListAdapter.FriendRequestListener, CitizenOfMonthAlert.CitizenMonthclickListener {

    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.no_results_tv)
    TextView noResultTv;
    View view;
    SnackBarUtil snackBarUtil;
    PrefManager prefManager;
    String UserId;
    String UserStoryid;
    @BindView(R.id.likelist_mainlayout)
    ConstraintLayout likelistlayout;
    @BindView(R.id.likelist_recyclerview)
    RecyclerView likelistrecyclerview;
    Bundle bundle;
    public Activity context;
    String friend_id_from_response;
    boolean isRecyclerViewInitialized;
    /**
     * Page index sent as paginationNumber. At 0 the next successful response rebuilds the adapter
     * and replaces the list. Each appended page adds one. A value of -1, set after a failed parse,
     * makes onLoadMore stop asking for pages.
     */
    int pagination_number = 0;
    MomentsLikeListAdapter momentsLikeListAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Rows gathered across all pages; adapter positions passed to the row callbacks are indexes
     * into this list.
     */
    ArrayList<MomentsLikeListModel> likeduserList = new ArrayList<>();
    MomentsLikeListModel momentsLikeListModel;
    int oldListSize = 0;
    /**
     * Chooses which endpoint onLoadMore calls for later pages: comment likes when true, moment
     * views otherwise.
     */
    public boolean iscommentliked;
    String commentID;
    private MomentViewClickListener momentViewClickListener;
    String innerCommentID;

    /**
     * The stored activity is replaced by getActivity() in onCreateView; the listener is only kept
     * in a field.
     */
    public ProjectMomentsViewListsDialog(Activity context, MomentViewClickListener momentViewClickListener) {
        this.context = context;
        this.momentViewClickListener=momentViewClickListener;
    }

    public ProjectMomentsViewListsDialog(Context context, ProjectMomentCommentsActivity activity) {
    }

    /**
     * Used by the framework when it recreates the sheet.
     */
    public ProjectMomentsViewListsDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the fragment creates its dialog, which is why it sits in
        // onCreate rather than onCreateView.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,
                R.style.AppBottomSheetDialogTheme);
    }

    /**
     * Expects the arguments "UserStoryid" and "UserId". The optional "ismomentslikedlist",
     * "commentID" and "innerCommentID" request the comment likes instead of the view list; either
     * response feeds the same list and page counter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.like_lists_dialog, container, false);
        // Binding has to happen before any request is sent, because the response handlers touch
        // spinKitView, noResultTv and likelistrecyclerview.
        ButterKnife.bind(this, view);
        this.context = getActivity();
        prefManager = PrefManager.getInstance();
        Bundle bundle = getArguments();
        UserStoryid = bundle.getString("UserStoryid");
        UserId = bundle.getString("UserId");
        if (bundle != null) {
            // The key's presence alone picks the comment-likes endpoint; its boolean value only
            // sets iscommentliked, which steers later pages.
            if (bundle.containsKey("ismomentslikedlist")) {
                iscommentliked = bundle.getBoolean("ismomentslikedlist");
                innerCommentID =bundle.getString("innerCommentID");
                commentID = bundle.getString("commentID");
                getUsersCommentsLikeList();
            } else {
                getUsersMomentsViewList();
            }
        }
        return view;
    }

    /**
     * Builds a new SnackBarUtil anchored on the main layout for each message, replacing the one
     * held in the field.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), likelistlayout, message);
    }

    /**
     * id is the row's position in likeduserList. The action depends on the friend_status string:
     * "friend" opens a chat, "requestsent" does nothing, "requestreceived" accepts (the row
     * becomes "friend"), "not friend" sends a request with friendRequestMessage (the row becomes
     * "requestsent"), and "block" unblocks (the row becomes "friend"). Any other value does
     * nothing. On success, each callback changes the shared model object in place and redraws only
     * that row.
     */
    @Override
    public void onConnectionClicked(int id, String friendRequestMessage) {
        final MomentsLikeListModel model = likeduserList.get(id);
        final int position = id;
        momentsLikeListModel = likeduserList.get(id);
        System.out.println("userid:" + prefManager.getUserid());
        System.out.println("friend_ID:" + model.getUserID());
        if (model.getFriend_status().equals("friend")) {
            Intent intent = new Intent(getContext(), ChatActivity.class);
            intent.putExtra("userName", model.getUser_Name());
            intent.putExtra("profilepic", model.getUser_profilephoto_Url());
            // The chat peer's JID is the user id followed by a fixed server suffix;
            // companyChaticonClicked builds it the same way.
            intent.putExtra("friendJID", model.getUserID() + "@xmpp.example");
            intent.putExtra("relationstatus", model.getRelationshipStatus());
            startActivity(intent);
        } else if (model.getFriend_status().equals("requestsent")) {
            // nothing to do while a request is pending
        } else if (model.getFriend_status().equals("requestreceived")) {
            CitizensUtil.acceptFriendRequest(model.getUserID(), new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    // The network callback can arrive after the sheet is detached, so the snackbar
                    // is shown only while an activity is attached. The model is still updated
                    // either way.
                    if (getActivity() != null) {
                        displaySnackBarUtil(getActivity().getResources().getString(R.string.Accepted_as_Friend));
                    }
                    model.setFriend_status("friend");
                    momentsLikeListAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError() {
                    if (getActivity() != null) {
                        displaySnackBarUtil("Something Went wrong.Please try again.");
                    }
                }
            });

        } else if (model.getFriend_status().equals("not friend")) {
            CitizensUtil.sendFriendRequest(model.getUserID(), friendRequestMessage, new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {

                    model.setFriend_status("requestsent");
                    momentsLikeListAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError() {
                    if (getActivity() != null) {
                        displaySnackBarUtil("Something Went wrong.Please try again.");
                     }
                }
            });

        } else if (model.getFriend_status().equals("block")) {
            CitizensUtil.unBlockUser(model.getUserID(), new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    model.setFriend_status("friend");
                    momentsLikeListAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError() {
                    if (getActivity() != null) {
                        displaySnackBarUtil("Something Went wrong.Please try again.");
                    }
                }
            });

        }
    }

    /**
     * Support accounts, matched by a substring of the user id, open nothing. Type "USER" opens the
     * person profile; any other type is treated as a company and opens the company profile with
     * the company fields.
     */
    @Override
    public void onPersonalDetailsClicked(MomentsLikeListModel model) {
        if(model.getUserID().contains("citizenchatsupport")){
            return;
        }
        if (model.getTypeof_user().equals("USER")) {
            Intent intent = new Intent(getContext(), OtherprofileActivity.class);
            intent.putExtra("otherProfileUsedId", model.getUserID());
            intent.putExtra("otherProfileFriendstatus", model.getFriend_status());
            intent.putExtra("othersUserName", model.getUser_Name());
            intent.putExtra("otherProfileImage", model.getUser_profilephoto_Url());
            intent.putExtra("otherProfileoccupationname", model.getUser_occupationname());
            intent.putExtra("otherProfilecityname", model.getCityname());
            intent.putExtra("otherProfileconnectioncount", model.getFriendscount());
            // isPremiumUser is true only when the account type maps to AccountType.PREMIUM; every
            // other or unknown type sends false.
            if (AccountType.get(model.getAccountType()) == AccountType.PREMIUM) {
                intent.putExtra("isPremiumUser", true);
            } else {
                intent.putExtra("isPremiumUser", false);
            }
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), MobileOtherCompanyProfileActivity.class);
            intent.putExtra("companyUserID", model.getUserID());
            intent.putExtra("otherProfilecompanyId", model.getCompanyID());
            intent.putExtra("othersUserName", model.getCompanyName());
            intent.putExtra("otherProfileImage", model.getCompanylogo());
            intent.putExtra("otherProfilecityname", model.getIncCity());
            startActivity(intent);
        }
    }

    @Override
    public void onfollowclicked(MomentsLikeListModel MomentsLikeListModel, int indexof) {
        FollowCompany(MomentsLikeListModel, indexof);
    }

    /**
     * Sends a POST with companyID and the signed-in user's id as query parameters and no body. On
     * "success" equal to "true" it marks the row at indexof as "follow" and redraws it; any other
     * success value shows the server's "message" text.
     */
    private void FollowCompany(MomentsLikeListModel viewsLikeListModel, final int indexof) {
        String url = "https://backend.example/api/cc-job/followCompany" + "?companyID=" + viewsLikeListModel.getCompanyID() + "&userID=" + prefManager.getUserid();
        JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Skips the response once the sheet is no longer attached, since getString and the
                // toast need an activity.
                if (getActivity() == null) {
                    return;
                }
                try {
                    if (response.has("error")) {
                        logout();
                    }
                    // A missing "success" key throws JSONException, which is only printed, so the
                    // user sees nothing in that case.
                    if (response.getString("success").equals("true")) {
                        likeduserList.get(indexof).setFollowStatus("follow");
                        momentsLikeListAdapter.notifyItemChanged(indexof);
                        Toast.makeText(getActivity(), getString(R.string.followedsucessful), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), response.getString("message"), Toast.LENGTH_LONG).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (getActivity() == null) {
                    return;
                }
                String message;
                // The instanceof checks are tested in order and the first match picks the message;
                // an error type not listed here leaves message null.
                if (error instanceof NetworkError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getString(R.string.timeout_internet_connection);
                } else {
                    message = null;
                }
                Toast.makeText(getActivity(), message,
                        Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };

        // Initial timeout of 0 ms, at most one retry, and a backoff multiplier of 1.0, so a retry
        // keeps the same timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                1.0f));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                addToRequestQueue(request);
    }

    @Override
    public void onprofileImageCllicked(String profileImage) {
        //no need  here
    }

    @Override
    public void companyChaticonClicked(MomentsLikeListModel viewsLikeListModel) {
        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("userName", viewsLikeListModel.getCompanyName());
        intent.putExtra("profilepic", viewsLikeListModel.getCompanylogo());
        intent.putExtra("isChatWithCompany", true);
        intent.putExtra("friendJID", viewsLikeListModel.getUserID() + "@xmpp.example");
        intent.putExtra("companyID", viewsLikeListModel.getCompanyID());
        startActivity(intent);
    }

    /**
     * Opens CitizenOfMonthAlert with this sheet as its click listener; the tapped row's model is
     * not used.
     */
    @Override
    public void combadgeClicked(MomentsLikeListModel momentsLikeListModel) {
        CitizenOfMonthAlert commentReportAlert = new CitizenOfMonthAlert(context, this);
        commentReportAlert.show();
        // Replaces the dialog window's default background with a transparent one.
        commentReportAlert.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
    }
    /**
     * Shows the no-results text only when no rows have been loaded. The spinner is hidden here
     * only in the empty case, because the success paths already hide it before populating.
     */
    public void checkEmptyList() {
        if (likeduserList.size() == 0) {
            noResultTv.setVisibility(View.VISIBLE);
            spinKitView.setVisibility(View.GONE);
        } else {
            noResultTv.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for one page of users who viewed the story UserStoryid, on behalf of the signed-in user
     * and user type. The success and error handling matches getUsersCommentsLikeList.
     */
    public void getUsersMomentsViewList() {
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        Uri.Builder buildURL = Uri.parse("https://backend.example/api/cc-user/getprojectviewlist/v2").buildUpon();
        buildURL.appendQueryParameter("storyID", UserStoryid);
        buildURL.appendQueryParameter("userID", prefManager.getUserid());
        buildURL.appendQueryParameter("typeof_user", prefManager.getUserType());
        // The page number is read when the request is built and advanced only in populateUserList
        // after a page is appended. A second call before the response arrives therefore sends the
        // same number again.
        buildURL.appendQueryParameter("paginationNumber", String.valueOf(pagination_number));
        String url = buildURL.toString();
        JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")) {
                        logout();
                    }
                    // A response that is not successful touches the view only while the list is
                    // still empty, showing the no-results text; a later page that fails leaves the
                    // loaded rows as they are.
                    if (response.getString("success").equals("true")) {
                        spinKitView.setVisibility(View.GONE);
                        populateUserList(response);
                      } else {
                        if (likeduserList.size() == 0) {
                            noResultTv.setVisibility(View.VISIBLE);
                            spinKitView.setVisibility(View.GONE);
                            likelistrecyclerview.setVisibility(View.VISIBLE);
                          }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Returns quietly once the fragment has lost its context, since both the message
                // lookup and the toast need one.
                if (getContext() == null) {
                    return;
                }
                String message = null;
                if (volleyError instanceof NetworkError) {
                    message = getContext().getString(R.string.check_internet_connection);
                } else if (volleyError instanceof ServerError) {
                    message = getContext().getString(R.string.server_connection);
                } else if (volleyError instanceof AuthFailureError) {
                    message = getContext().getString(R.string.check_internet_connection);
                } else if (volleyError instanceof ParseError) {
                    message = getContext().getString(R.string.parsing_error);
                } else if (volleyError instanceof NoConnectionError) {
                    message = getContext().getString(R.string.check_internet_connection);
                } else if (volleyError instanceof TimeoutError) {
                    message = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), message,
                        Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                1.0f));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(request);
    }

    /**
     * Appends one response page. Example: the first response holds 20 rows while pagination_number
     * is 0, so the adapter is rebuilt, the list cleared, 20 rows added, the number becomes 1 and
     * 20 rows are submitted. A second response of 15 rows then gives 35 rows and page 2. Any
     * exception, such as a missing "data" array, sets -1 and ends paging. Nothing happens while no
     * activity is attached.
     */
    public void populateUserList(JSONObject response) {
        if(getActivity()!=null){
            try {
                JSONArray data = response.getJSONArray("data");
                if (pagination_number == 0) {
                    refreshRecyclerView();
                    likeduserList.clear();
                }
                likeduserList.addAll(CitizensUtil.getListFromJSONArray(data));
                pagination_number++;
                // Passes a fresh copy so later adds and clears on likeduserList do not change the
                // list the adapter holds; the row objects themselves are shared.
                momentsLikeListAdapter.submitList(new ArrayList<>(likeduserList));
                checkEmptyList();
            } catch (Exception e) {
                pagination_number = -1;
                e.printStackTrace();
            }
        }
    }
    /**
     * Replaces the adapter and layout manager and adds a new endless-scroll listener tied to that
     * layout manager. It runs only for page 0, from populateUserList, before the list is cleared.
     */
    private void refreshRecyclerView() {
        momentsLikeListAdapter = new MomentsLikeListAdapter(getContext(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        likelistrecyclerview.setLayoutManager(linearLayoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The page argument from the scroll listener is ignored. pagination_number decides
                // which page is requested.
                if(pagination_number!=-1){
                    // Later pages go to the same endpoint the first page came from, chosen by
                    // iscommentliked.
                    if (iscommentliked)
                        getUsersCommentsLikeList();
                    else
                        getUsersMomentsViewList();
                }
            }
        };
        likelistrecyclerview.setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that its own size does not depend on how many rows the adapter has.
        likelistrecyclerview.setHasFixedSize(true);
        likelistrecyclerview.setAdapter(momentsLikeListAdapter);
        momentsLikeListAdapter.submitList(new ArrayList<>(likeduserList));
        likelistrecyclerview.addOnScrollListener(scrollListener);
        isRecyclerViewInitialized = true;
        oldListSize = likeduserList.size();
    }

    public void logout() {
    }
    /**
     * Same flow as getUsersMomentsViewList, but lists the users who liked the comment commentID,
     * optionally narrowed by innerCommentID.
     */
    public void getUsersCommentsLikeList() {
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        Uri.Builder buildURL = Uri.parse("https://backend.example/api/cc-user/getProjectCommentLikeList/v2").buildUpon();
        buildURL.appendQueryParameter("commentID", commentID);
        // A null innerCommentID is replaced in the field itself, so this page and every later one
        // send the parameter with an empty value.
        if (innerCommentID==null){
            innerCommentID = "";
        }
        buildURL.appendQueryParameter("innerCommentID", innerCommentID);
        buildURL.appendQueryParameter("userID", prefManager.getUserid());
        buildURL.appendQueryParameter("typeof_user", prefManager.getUserType());
        buildURL.appendQueryParameter("paginationNumber", String.valueOf(pagination_number));
        String url = buildURL.toString();
        JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")) {
                        logout();
                    }
                    if (response.getString("success").equals("true")) {
                        spinKitView.setVisibility(View.GONE);
                        populateUserList(response);
                    } else {
                        if (likeduserList.size() == 0) {
                            noResultTv.setVisibility(View.VISIBLE);
                            spinKitView.setVisibility(View.GONE);
                            likelistrecyclerview.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (getContext() == null) {
                    return;
                }
                String message = null;
                if (volleyError instanceof NetworkError) {
                    message = getContext().getString(R.string.check_internet_connection);
                } else if (volleyError instanceof ServerError) {
                    message = getContext().getString(R.string.server_connection);
                } else if (volleyError instanceof AuthFailureError) {
                    message = getContext().getString(R.string.check_internet_connection);
                } else if (volleyError instanceof ParseError) {
                    message = getContext().getString(R.string.parsing_error);
                } else if (volleyError instanceof NoConnectionError) {
                    message = getContext().getString(R.string.check_internet_connection);
                } else if (volleyError instanceof TimeoutError) {
                    message = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), message,
                        Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                1.0f));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(request);
    }
    /**
     * Callback type taken by the two-argument constructor, which keeps it in
     * momentViewClickListener.
     */
    public interface MomentViewClickListener {
        void onViewClicked(JSONObject object);
    }

}
