/*
 * Shows, in a bottom sheet, the paged list of users who liked a moment or a comment, and acts on
 * taps on those rows. onCreateView reads the fragment arguments, fixes likeType and starts the
 * first fetch for it. Each fetch sends the current pagination_number and hands a successful body
 * to populateUserList, which fills likeduserList. On the first page it also builds the adapter and
 * a scroll listener whose onLoadMore repeats the fetch that likeType selects. Row callbacks then
 * open chats or profiles, change friend state through CitizensUtil, or follow a company, and patch
 * the matching row.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.android.volley.Request;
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
import com.alranix.citizenchat.activities.MomentCommentsActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.activities.ProfileCommentsActivity;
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
 * Serves as the adapter's FriendRequestListener for row taps and as the click listener passed to
 * the CitizenOfMonthAlert it opens.
 */
public class MomentsLikeListsDialog extends BottomSheetDialogFragment implements MomentsLikeListAdapter.FriendRequestListener, CitizenOfMonthAlert.CitizenMonthclickListener {

    View view;
    @BindView(R.id.likelist_recyclerview)
    RecyclerView likelistrecyclerview;
    /**
     * Page number to send with the next fetch. It starts at 0 and goes up by one after each parsed
     * page; -1 marks a failed parse and stops onLoadMore from fetching again.
     */
    int pagination_number = 0;
    /**
     * Set by one constructor, then replaced with getActivity() in onCreateView, so later code uses
     * the hosting activity.
     */
    public Activity context;
    PrefManager prefManager;
    /**
     * Rows from every page loaded so far, in arrival order. Row callbacks look up items here by
     * their adapter position.
     */
    ArrayList<MomentsLikeListModel> likeduserList = new ArrayList<>();

    public boolean iscommentliked;
    MomentsLikeListModel momentsLikeListModel;
    MomentsLikeListAdapter momentsLikeListAdapter;
    /**
     * Both this flag and oldListSize are written by refreshRecyclerView and not read in this
     * class.
     */
    boolean isRecyclerViewInitialized;
    private EndlessRecyclerViewScrollListener scrollListener;
    int oldListSize = 0;
    /**
     * Picks the health variant of the endpoint for moment likes and post-comment likes; profile
     * and blog fetches ignore it.
     */
    boolean isFromHealth = false;

    /**
     * Public no-argument constructor, which the framework uses when it recreates the fragment
     * after a configuration change or process restart.
     */
    public MomentsLikeListsDialog() {

    }

    /**
     * Stored by the Activity constructor; nothing in this class calls it.
     */
    private MomentLikeClickListener momentLikeClickListener;

    public interface MomentLikeClickListener {
        void onViewClicked(JSONObject jsonObject);
    }



    /**
     * Stores neither argument, so context stays unset until onCreateView assigns it.
     */
    public MomentsLikeListsDialog(Context context, MomentCommentsActivity momentCommentsActivity) {
    }
    public MomentsLikeListsDialog(Activity context, MomentLikeClickListener momentLikeClickListener) {
        this.context=context;
        this.momentLikeClickListener=momentLikeClickListener;

    }

    /**
     * Like the MomentCommentsActivity constructor, this keeps neither argument.
     */
    public MomentsLikeListsDialog(Context context, ProfileCommentsActivity profileCommentsActivity) {

    }

    /**
     * Selects which fetch onLoadMore repeats. Its MOMENT_LIKE default stands whenever the
     * arguments carry none of the comment keys.
     */
    LIKE_TYPE likeType = LIKE_TYPE.MOMENT_LIKE;
    Bundle bundle;
    /**
     * Request parameters taken from the fragment arguments. Both GET comment fetches turn a null
     * innerCommentID into an empty string, and that change stays in the field for later pages.
     */
    String UserId, UserStoryid, commentID, innerCommentID, friend_id_from_response;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.likelist_mainlayout)
    ConstraintLayout likelistlayout;
    SnackBarUtil snackBarUtil;
    @BindView(R.id.no_results_tv)
    TextView noResultTv;

    /**
     * One value for each kind of like list; each value maps to exactly one fetch method in
     * onLoadMore.
     */
    enum LIKE_TYPE {
        PROFILE_COMMENT,
        BLOG_COMMENT,
        POST_COMMENT,
        MOMENT_LIKE
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for the bottom sheet to use
        // the app theme.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.like_lists_dialog, container, false);
        ButterKnife.bind(this, view);
        // From here on, context is the hosting activity, which combadgeClicked passes to
        // CitizenOfMonthAlert.
        context = this.getActivity();
        prefManager = PrefManager.getInstance();
        // This local bundle hides the field of the same name, so the field stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            UserStoryid = bundle.getString("UserStoryid");
            UserId = bundle.getString("UserId");
            isFromHealth = bundle.getBoolean("isFromHealth", false);
        }

        // The keys are tested in a fixed order. If the arguments held more than one flag,
        // ismomentslikedlist would win, then isProfileComments, then isBlogComments.
        if (bundle != null && bundle.containsKey("ismomentslikedlist")) {
            iscommentliked = bundle.getBoolean("ismomentslikedlist");
            innerCommentID = bundle.getString("innerCommentID");
            commentID = bundle.getString("commentID");
            likeType = LIKE_TYPE.POST_COMMENT;
            getUsersCommentsLikeList();
        } else if (bundle != null && bundle.containsKey("isProfileComments")) {
            innerCommentID = bundle.getString("innerCommentID");
            commentID = bundle.getString("commentID");
            likeType = LIKE_TYPE.PROFILE_COMMENT;
            getProfileCommentsLikeList();
        } else if (bundle != null && bundle.containsKey("isBlogComments")) {
            innerCommentID = bundle.getString("innerCommentID");
            commentID = bundle.getString("commentID");
            likeType = LIKE_TYPE.BLOG_COMMENT;
            getBlogCommentsLikeList();
        } else {
            // With no comment flag present, the list is treated as moment likes keyed by
            // UserStoryid, which stays null if there are no arguments at all.
            getUsersMomentsLikeList();
        }

        return view;
    }

    /**
     * Hands the message to a new SnackBarUtil anchored on the main layout and keeps that instance
     * in snackBarUtil.
     */
    private void displaySnackBarUtil(String msg) {
        snackBarUtil = new SnackBarUtil(getActivity(), likelistlayout, msg);
    }


    /**
     * Handles the action button on a row according to its friend status. On success, each network
     * branch rewrites that status on the captured model and refreshes only that position, so the
     * button changes without a reload.
     */
    @Override
    public void onConnectionClicked(int position, String reason) {
        MomentsLikeListModel momentsListModel = likeduserList.get(position);
        momentsLikeListModel = likeduserList.get(position);

        // A missing friend_status would throw here, because equals is called on the value itself.
        if (momentsListModel.getFriend_status().equals("friend")) {
            Intent chatIntent = new Intent(getContext(), ChatActivity.class);
            chatIntent.putExtra("userName", momentsListModel.getUser_Name());
            chatIntent.putExtra("profilepic", momentsListModel.getUser_profilephoto_Url());
            chatIntent.putExtra("friendJID", momentsListModel.getUserID() + "@xmpp.example");
            chatIntent.putExtra("relationstatus", momentsListModel.getRelationshipStatus());
            startActivity(chatIntent);
        } else if (momentsListModel.getFriend_status().equals("requestsent")) {

        } else if (momentsListModel.getFriend_status().equals("requestreceived")) {
            // Accepting an incoming request makes the row a friend. The confirmation snackbar is
            // shown only while the fragment is still attached.
            CitizensUtil.acceptFriendRequest(momentsListModel.getUserID(), new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    if (MomentsLikeListsDialog.this.getActivity() != null) {
                        displaySnackBarUtil(MomentsLikeListsDialog.this
                                .getActivity()
                                .getResources()
                                .getString(R.string.Accepted_as_Friend));
                    }
                    // The status is written to the model object captured at click time, so it
                    // updates even though the row was looked up by position.
                    momentsListModel.setFriend_status("friend");
                    momentsLikeListAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError() {
                    if(MomentsLikeListsDialog.this.getActivity() != null) {
                        displaySnackBarUtil("Something Went wrong.Please try again.");
                    }

                }
            });


        } else if (momentsListModel.getFriend_status().equals("not friend")) {
            // The reason text given by the adapter goes along with the new request. Success moves
            // the row to requestsent, which makes later taps do nothing.
            CitizensUtil.sendFriendRequest(momentsListModel.getUserID(), reason, new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    momentsListModel.setFriend_status("requestsent");
                    momentsLikeListAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError() {
                    if(MomentsLikeListsDialog.this.getActivity() != null) {
                        displaySnackBarUtil("Something Went wrong.Please try again.");
                    }
                }
            });


        } else if (momentsListModel.getFriend_status().equals("block")) {
            // Unblocking moves the row straight to friend, the same status that accepting a
            // request gives.
            CitizensUtil.unBlockUser(momentsListModel.getUserID(), new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    momentsListModel.setFriend_status("friend");
                    momentsLikeListAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError() {
                    if(MomentsLikeListsDialog.this.getActivity() != null) {
                        displaySnackBarUtil("Something Went wrong.Please try again.");
                    }
                }
            });

        }

    }


    //Users open OtherprofileActivity, companies open MobileOtherCompanyProfileActivity
    @Override
    public void onPersonalDetailsClicked(MomentsLikeListModel momentsListModel) {
        // Rows whose user ID contains this marker open no profile at all.
        if (momentsListModel.getUserID().contains("citizenchatsupport")) {
            return;
        }
        // Only the exact type USER opens a personal profile; any other value falls to the company
        // screen with company fields.
        if (momentsListModel.getTypeof_user().equals("USER")) {
            Intent userIntnt = new Intent(getContext(), OtherprofileActivity.class);
            userIntnt.putExtra("otherProfileUsedId", momentsListModel.getUserID());
            userIntnt.putExtra("otherProfileFriendstatus", momentsListModel.getFriend_status());
            userIntnt.putExtra("othersUserName", momentsListModel.getUser_Name());
            userIntnt.putExtra("otherProfileImage", momentsListModel.getUser_profilephoto_Url());
            userIntnt.putExtra("otherProfileoccupationname", momentsListModel.getUser_occupationname());
            userIntnt.putExtra("otherProfilecityname", momentsListModel.getCityname());
            userIntnt.putExtra("otherProfileconnectioncount", momentsListModel.getFriendscount());
            // The premium extra is always set, true or false, so the profile screen never has to
            // rely on a default.
            if (AccountType.get(momentsListModel.getAccountType()) == AccountType.PREMIUM) {
                userIntnt.putExtra("isPremiumUser", true);
            } else {
                userIntnt.putExtra("isPremiumUser", false);
            }
            startActivity(userIntnt);
        } else {
            // Company rows send the company ID and name, logo and city fields rather than the
            // personal ones.
            Intent companyIntent = new Intent(getContext(), MobileOtherCompanyProfileActivity.class);
            companyIntent.putExtra("companyUserID", momentsListModel.getUserID());
            companyIntent.putExtra("otherProfilecompanyId", momentsListModel.getCompanyID());
            companyIntent.putExtra("othersUserName", momentsListModel.getCompanyName());
            companyIntent.putExtra("otherProfileImage", momentsListModel.getCompanylogo());
            companyIntent.putExtra("otherProfilecityname", momentsListModel.getIncCity());
            startActivity(companyIntent);
        }
    }

    @Override
    public void onprofileImageCllicked(String adapterModel) {

    }

    @Override
    public void onfollowclicked(MomentsLikeListModel momentsListModel,int position) {
        FollowCompany(momentsListModel,position);
    }

    /**
     * Posts a follow for the row's company on behalf of the signed-in user, with both IDs in the
     * query string. On success only that row's follow status is changed and redrawn; any other
     * result shows the server's message.
     */
    private void FollowCompany(MomentsLikeListModel momentsListModel, int position) {
        String url = "https://api.example/api/cc-job/followCompany" + "?companyID=" + momentsListModel.getCompanyID() + "&userID=" + prefManager.getUserid();
        JsonObjectRequest followCompanyRequest=new JsonObjectRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response can arrive after the sheet has closed; returning here avoids
                // calling getString or making a Toast without an activity.
                if (getActivity() == null) {
                    return;
                }
                try {
                    // Checked before success, so logout runs even when the body also reports
                    // success.
                    if (response.has("error")) {
                        logout();
                    }
                    if (response.getString("success").equals("true")) {
                        // Position is the index at tap time, so it is assumed to still point at
                        // the same company row when the reply comes back.
                        likeduserList.get(position).setFollowStatus("follow");
                        momentsLikeListAdapter.notifyItemChanged(position);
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
                // Maps the Volley error class to a message string. Network, auth and no-connection
                // errors all share the connection message.
                String errMsg = null;
                if (error instanceof NetworkError) {
                    errMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errMsg = getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getActivity(), errMsg, Toast.LENGTH_LONG).show();
            }
        }) {
            // Headers are built when Volley sends the request, so the token is read at that
            // moment, not when the request object is made.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("Content-Type", "application/json; charset=utf-8");
                header.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return header;
            }
        };
        // Zero initial timeout, one retry and a backoff multiplier of 1.0; every request in this
        // class uses this same policy.
        followCompanyRequest.setRetryPolicy(new DefaultRetryPolicy(
                0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getActivity()
                .getApplicationContext()).addToRequestQueue(followCompanyRequest);

    }

    /**
     * Opens a company chat, using the row's user ID for the chat address and adding the company ID
     * and an isChatWithCompany flag.
     */
    @Override
    public void companyChaticonClicked(MomentsLikeListModel momentsListModel) {
        Intent chatIntent = new Intent(getContext(), ChatActivity.class);
        chatIntent.putExtra("userName", momentsListModel.getCompanyName());
        chatIntent.putExtra("profilepic", momentsListModel.getCompanylogo());
        chatIntent.putExtra("isChatWithCompany", true);
        chatIntent.putExtra("friendJID", momentsListModel.getUserID() + "@xmpp.example");
        chatIntent.putExtra("companyID", momentsListModel.getCompanyID());
        startActivity(chatIntent);
    }

    /**
     * The row model is not used; the same alert opens for any badge, with this fragment as its
     * click listener.
     */
    @Override
    public void combadgeClicked(MomentsLikeListModel momentsListModel) {
        CitizenOfMonthAlert citizenOfMonthAlert = new CitizenOfMonthAlert(context, this);
        citizenOfMonthAlert.show();
        // The window only exists once the dialog is showing, so its background is made transparent
        // after show().
        citizenOfMonthAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Called after each parsed page. An empty list shows the no-results text and hides the
     * spinner; otherwise the text is hidden and the spinner is left as it is.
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
     * Fetches one page of the users who liked the story in UserStoryid, using GET with every
     * parameter in the query string. The moment-like and comment-like fetches share the same
     * response handling.
     */
    public void getUsersMomentsLikeList() {
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        // isFromHealth changes only the base path; the query parameters stay the same.
        Uri.Builder builder = Uri.parse(isFromHealth ?
                "https://api.example/api/cc-user/health/getstorylikelist/v2" : "https://api.example/api/cc-user/getstorylikelist/v2").buildUpon();
        builder.appendQueryParameter("storyID", UserStoryid);
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("typeof_user", prefManager.getUserType());
        // For example, after two parsed pages this sends paginationNumber=2. It is read when the
        // request is built, so a scroll during a fetch sends the same value again.
        builder.appendQueryParameter("paginationNumber", String.valueOf(pagination_number));
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            // Only the string "true" counts as success. A missing success field
                            // throws JSONException, which is caught and printed, and nothing on
                            // screen changes.
                            if (response.getString("success").equals("true")) {
                                spinKitView.setVisibility(View.GONE);
                                populateUserList(response);
                            } else {
                                // A failed page after some rows are already loaded leaves the list
                                // as it is, and pagination_number is not advanced, so the next
                                // onLoadMore asks for the same page again.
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
            // If the fragment is detached, getContext() is null and no message is shown.
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getContext() == null) {
                    return;
                }
                String errMsg = null;
                if (error instanceof NetworkError) {
                    errMsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errMsg = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errMsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errMsg = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errMsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errMsg = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), errMsg, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("Content-Type", "application/json; charset=utf-8");
                header.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return header;
            }
        };
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                0, 1, 1.0f));
        // The request is queued on the shared queue; the response arrives later through the
        // listeners above.
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonRequest);
    }

    /**
     * Adds one page from the data array to likeduserList and pushes a copy to the adapter. Nothing
     * happens once the fragment has lost its activity.
     */
    public void populateUserList(JSONObject object) {
        if (getActivity() != null) {
            try {
                JSONArray jsonArray = object.getJSONArray("data");
                // The first page builds the adapter, layout manager and scroll listener, then
                // clears any earlier rows, so a reload from page 0 starts empty.
                if (pagination_number == 0) {
                    refreshRecyclerView();
                    likeduserList.clear();
                }

                // Rows are appended with no check for duplicates; a page fetched twice adds its
                // users twice.
                likeduserList.addAll(CitizensUtil.getListFromJSONArray(jsonArray));
                // Advanced only after the page was parsed, so a page that throws is not counted as
                // loaded.
                pagination_number = pagination_number + 1;
                // A new copy is passed each time, so later changes to likeduserList do not alter
                // the list the adapter already holds.
                momentsLikeListAdapter.submitList(new ArrayList<>(likeduserList));

            } catch (Exception e) {
                // Any parse failure, such as a body with no data array, sets -1, and onLoadMore
                // then stops fetching for the life of this view.
                pagination_number = -1;
                e.printStackTrace();
            }
            // Runs on both success and failure, so an empty first page or a failed parse with no
            // rows shows the no-results text.
            checkEmptyList();
        }
    }


    /**
     * Creates a new adapter with this fragment as its listener, attaches it with a fresh layout
     * manager, and adds an endless-scroll listener. Only the page-0 branch of populateUserList
     * calls it.
     */
    private void refreshRecyclerView() {
        momentsLikeListAdapter = new MomentsLikeListAdapter(getContext(), this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        likelistrecyclerview.setLayoutManager(linearLayoutManager);
        // The page and item counts given to onLoadMore are ignored; paging follows
        // pagination_number alone.
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list

                if (pagination_number != -1) {
                    // Repeats the fetch that onCreateView chose, so later pages come from the same
                    // endpoint and parameters as the first.
                    if (likeType == LIKE_TYPE.MOMENT_LIKE) {
                        getUsersMomentsLikeList();
                    } else if (likeType == LIKE_TYPE.POST_COMMENT) {
                        getUsersCommentsLikeList();
                    }else if (likeType == LIKE_TYPE.PROFILE_COMMENT) {
                        getProfileCommentsLikeList();
                    }else if (likeType == LIKE_TYPE.BLOG_COMMENT) {
                        getBlogCommentsLikeList();
                    }

                }
            }
        };
        // setHasFixedSize tells RecyclerView that adapter changes do not change its own size,
        // which saves a layout pass on each update.
        likelistrecyclerview.setItemAnimator(new DefaultItemAnimator());
        likelistrecyclerview.setHasFixedSize(true);
        likelistrecyclerview.setAdapter(momentsLikeListAdapter);
        // This copy is taken before populateUserList clears and refills the list, so it holds the
        // rows from before this load.
        momentsLikeListAdapter.submitList(new ArrayList<>(likeduserList));
        // The listener is added, not replacing an earlier one; a second run of this method would
        // leave two listeners on the view.
        likelistrecyclerview.addOnScrollListener(scrollListener);
        isRecyclerViewInitialized = true;
        oldListSize = likeduserList.size();
    }

    /**
     * Fetches one page of likes for a post comment or one of its replies. Both commentID and
     * innerCommentID are always sent, with an empty string for a missing reply ID.
     */
    public void getUsersCommentsLikeList() {
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        Uri.Builder builder = Uri.parse(isFromHealth ?
                "https://api.example/api/cc-user/health/getCommentLikeList/v2" : "https://api.example/api/cc-user/getCommentLikeList/v2").buildUpon();
        builder.appendQueryParameter("commentID", commentID);
        // The null check means the innerCommentID parameter is always added, even when no reply ID
        // was given.
        if (innerCommentID == null) {
            innerCommentID = "";
        }
        builder.appendQueryParameter("innerCommentID", innerCommentID);
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("typeof_user", prefManager.getUserType());
        builder.appendQueryParameter("paginationNumber", String.valueOf(pagination_number));
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, builder.toString(), null,
                new Response.Listener<JSONObject>() {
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
            public void onErrorResponse(VolleyError error) {


                if (getContext() == null) {
                    return;
                }
                String errMsg = null;
                if (error instanceof NetworkError) {
                    errMsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errMsg = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errMsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errMsg = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errMsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errMsg = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), errMsg, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("Content-Type", "application/json; charset=utf-8");
                header.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return header;
            }
        };
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonRequest);
    }

    /**
     * Fetches one page of profile-comment likes as a POST with a JSON body that also carries the
     * language ID. Only one comment ID is sent in the body.
     */
    public void getProfileCommentsLikeList() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userID", prefManager.getUserid());
            jsonObj.put("paginationNumber", pagination_number);
            jsonObj.put("languageID", prefManager.getLanguageId());

            // A null innerCommentID means the top-level comment is targeted; otherwise only the
            // reply ID is sent and commentID is left out.
            if (innerCommentID== null) {
                jsonObj.put("commentID", commentID);
            }else {
                jsonObj.put("innerCommentID", innerCommentID);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike the GET fetches, the parameters go in the request body, and there is no health
        // variant of this endpoint.
        JsonObjectRequest getProfileCommentsRequest = new JsonObjectRequest(Request.Method.POST, "https://api.example/api/cc-user/getProfileCommentLikes", jsonObj, new Response.Listener<JSONObject>() {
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
            public void onErrorResponse(VolleyError error) {
                if (getContext() == null) {
                    return;
                }
                String errMsg = null;
                if (error instanceof NetworkError) {
                    errMsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errMsg = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errMsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errMsg = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errMsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errMsg = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), errMsg, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("Content-Type", "application/json; charset=utf-8");
                header.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return header;
            }
        };
        getProfileCommentsRequest.setRetryPolicy(new DefaultRetryPolicy(
                0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getContext())
                .addToRequestQueue(getProfileCommentsRequest);

    }

    /**
     * Fetches one page of blog-comment likes over GET from a single endpoint. It sends the same
     * parameters as getUsersCommentsLikeList.
     */
    public void getBlogCommentsLikeList() {



        // isFromHealth is not used here, so blog likes always come from this one path.
        Uri.Builder builder = Uri.parse("https://api.example/api/cc-user/blog/comments/like/list").buildUpon();
        builder.appendQueryParameter("commentID", commentID);
        if (innerCommentID == null) {
            innerCommentID = "";
        }
        builder.appendQueryParameter("innerCommentID", innerCommentID);
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("typeof_user", prefManager.getUserType());
        builder.appendQueryParameter("paginationNumber", String.valueOf(pagination_number));
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, builder.toString(), null,
                new Response.Listener<JSONObject>() {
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
            public void onErrorResponse(VolleyError error) {


                if (getContext() == null) {
                    return;
                }
                String errMsg = null;
                if (error instanceof NetworkError) {
                    errMsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errMsg = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errMsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errMsg = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errMsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errMsg = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), errMsg, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("Content-Type", "application/json; charset=utf-8");
                header.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return header;
            }
        };
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonRequest);

    }

    /**
     * Every response handler in this class calls this when the body has an error key, before it
     * reads the success field.
     */
    public void logout() {

    }



}
