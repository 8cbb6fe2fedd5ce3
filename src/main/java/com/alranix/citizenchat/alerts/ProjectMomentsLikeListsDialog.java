/*
 * Shows, in a bottom sheet, the people who liked a project story or a comment, and lets the user
 * act on each row. onCreateView reads the fragment arguments and sends one of two paged GET
 * requests. When the reply's success is true, it goes through populateUserList, which on the first
 * page builds the adapter and endless-scroll listener, then appends rows to likeduserList and
 * hands the adapter a copy. The scroll listener asks for later pages through the same requests
 * while pagination_number is not -1. Row callbacks index into likeduserList by position, update
 * the matching model after friend or follow calls and redraw that row; others open chat or profile
 * screens.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.android.volley.RetryPolicy;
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
 * Passed as this both to MomentsLikeListAdapter and to CitizenOfMonthAlert, so row clicks and
 * alert clicks report back here.
 */
public class ProjectMomentsLikeListsDialog extends BottomSheetDialogFragment implements MomentsLikeListAdapter.FriendRequestListener, CitizenOfMonthAlert.CitizenMonthclickListener {
    View view ;
    /**
     * Loading indicator, hidden once a page arrives or the list is known to be empty.
     */
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
   @BindView(R.id.no_results_tv)
    TextView noResultTv;
    PrefManager prefManager;
    @BindView(R.id.likelist_mainlayout)
    ConstraintLayout likelistlayout;
    @BindView(R.id.likelist_recyclerview)
    RecyclerView likelistrecyclerview;
    /**
     * Created anew in refreshRecyclerView each time page 0 arrives.
     */
    private EndlessRecyclerViewScrollListener scrollListener;
    SnackBarUtil snackBarUtil;
    /**
     * Next page number sent as paginationNumber. At 0 the next reply replaces the list, each
     * successful page adds one, and -1 after a parse failure stops onLoadMore from requesting
     * more.
     */
    int pagination_number = 0;
    MomentsLikeListModel momentsLikeListModel;
    boolean isRecyclerViewInitialized;
    String UserStoryid;
    String UserId;
    /**
     * Rows loaded so far across all pages; the positions reported by adapter callbacks index into
     * this list, so its order must match what was submitted.
     */
    ArrayList<MomentsLikeListModel> likeduserList = new ArrayList<>();
    /**
     * Size of likeduserList recorded when the recycler view is rebuilt, which happens before the
     * list is cleared for page 0.
     */
    int oldListSize = 0;
    /**
     * Taken from the ismomentslikedlist argument; onLoadMore uses it to pick which endpoint serves
     * later pages.
     */
    public boolean iscommentliked;
    /**
     * Replaced in onCreateView by the hosting activity and later passed to CitizenOfMonthAlert.
     */
    public Activity context;
    String innerCommentID,friend_id_from_response;
    String commentID;
    Bundle bundle;


    private MomentLikeClickListener momentLikeClickListener;
    MomentsLikeListAdapter momentsLikeListAdapter;

    /**
     * Stores the activity and listener; onCreateView later overwrites context with getActivity().
     */
    public  ProjectMomentsLikeListsDialog(Activity context, MomentLikeClickListener momentLikeClickListener) {
        this.context =context;
        this.momentLikeClickListener =momentLikeClickListener;

    }

    /**
     * Ignores both arguments, so context and the listener stay null until onCreateView sets
     * context.
     */
    public ProjectMomentsLikeListsDialog(Context context, ProjectMomentCommentsActivity activity) {
    }

    public ProjectMomentsLikeListsDialog() {
    }

    public interface  MomentLikeClickListener{
        void onViewClicked(JSONObject obj);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why the bottom-sheet theme is
        // applied in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =  inflater.inflate(R.layout.like_lists_dialog, container, false);
        // Fills the @BindView fields through ProjectMomentsLikeListsDialog_ViewBinding; they are
        // null before this call.
        ButterKnife.bind(this,view);
        context = getActivity();
        prefManager = PrefManager.getInstance();
        Bundle bundle = this.getArguments();
         // Expects an arguments bundle holding UserStoryid and UserId; the story ID becomes the
         // storyID query parameter.
         UserStoryid = bundle.getString("UserStoryid");
         UserId = bundle.getString("UserId");
        // For a comment's likes only the comment request goes out; otherwise the story request
        // fills likeduserList.
        if(bundle!= null && bundle.containsKey("ismomentslikedlist")){
            // The flag may be false even though the key is present; the comment request still goes
            // out first, but onLoadMore then uses the story request for later pages.
            iscommentliked = bundle.getBoolean("ismomentslikedlist");
            innerCommentID = bundle.getString("innerCommentID");
            commentID = bundle.getString("commentID");
            getUsersCommentsLikeList();

        } else {
            getUsersMomentsLikeList();
        }

        return view;

    }
    /**
     * Only constructs a SnackBarUtil with the message anchored to the main layout; no further call
     * is made on it here.
     */
    private void displaySnackBarUtil(String message) {

        snackBarUtil = new SnackBarUtil(getActivity(), likelistlayout, message);
    }

    @Override
    public void onConnectionClicked(int pos, String message) {
        // The local and the field refer to the same row model that the adapter's copied list also
        // holds, so the status changes below show up in that row.
        MomentsLikeListModel momentsLikeListModel = likeduserList.get(pos);
        this.momentsLikeListModel = likeduserList.get(pos);
        System.out.println("userid:"+prefManager.getUserid());
        System.out.println("friend_ID:"+ momentsLikeListModel.getUserID());
        // Branches on the exact status string: friend opens chat, requestsent does nothing,
        // requestreceived accepts, not friend sends a request with message, block unblocks; any
        // other value does nothing.
        if (momentsLikeListModel.getFriend_status().equals("friend")){
            Intent intent = new Intent(getContext(), ChatActivity.class);
            intent.putExtra("userName", momentsLikeListModel.getUser_Name());
            intent.putExtra("profilepic", momentsLikeListModel.getUser_profilephoto_Url());
            intent.putExtra("friendJID", momentsLikeListModel.getUserID() + "@xmpp.example");
            intent.putExtra("relationstatus", momentsLikeListModel.getRelationshipStatus());
            startActivity(intent);
        }else if (momentsLikeListModel.getFriend_status().equals("requestsent")){//do nothing in this cases

        }else if (momentsLikeListModel.getFriend_status().equals("requestreceived")){
            CitizensUtil.acceptFriendRequest(momentsLikeListModel.getUserID(), new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    if (getActivity()!=null)
                        displaySnackBarUtil(getActivity().getResources().getString(R.string.Accepted_as_Friend));
                    // Changes the shared model in place and redraws only row pos, so the list must
                    // not be reordered between the click and this callback.
                    momentsLikeListModel.setFriend_status("friend");
                    momentsLikeListAdapter.notifyItemChanged(pos);


                }

                @Override
                public void onError() {
                    if (getActivity()!=null)
                        displaySnackBarUtil("Something Went wrong.Please try again.");

                }
            });
        }else if (momentsLikeListModel.getFriend_status().equals("not friend")){
            CitizensUtil.sendFriendRequest(momentsLikeListModel.getUserID(), message, new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    // A sent request leaves the row in requestsent, which the branch above then
                    // ignores on later taps.
                    momentsLikeListModel.setFriend_status("requestsent");//change the status in the list
                    momentsLikeListAdapter.notifyItemChanged(pos);
                }

                @Override
                public void onError() {
                    if (getActivity()!=null)
                        displaySnackBarUtil("Something Went wrong.Please try again.");

                }


            });
        }else if (momentsLikeListModel.getFriend_status().equals("block")){
            CitizensUtil.unBlockUser(momentsLikeListModel.getUserID(), new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    // After a successful unblock the row is shown as a friend, so the next tap
                    // opens chat.
                    momentsLikeListModel.setFriend_status("friend");//now we get as friend status
                    momentsLikeListAdapter.notifyItemChanged(pos);
                }

                @Override
                public void onError() {
                    if (getActivity()!=null)
                        displaySnackBarUtil("Something Went wrong.Please try again.");

                }
            });
        }
    }

    @Override
    public void onPersonalDetailsClicked(MomentsLikeListModel momentsLikeListModel) {
        // Rows whose user ID contains citizenchatsupport open no profile.
        if (momentsLikeListModel.getUserID().contains("citizenchatsupport"))
        {
            return;
        }
        // Only typeof_user USER opens a personal profile; any other value is treated as a company
        // row.
        if (momentsLikeListModel.getTypeof_user().equals("USER")){
            Intent intent = new Intent(getContext(), OtherprofileActivity.class);
            intent.putExtra("otherProfileUsedId",momentsLikeListModel.getUserID());
            intent.putExtra("otherProfileFriendstatus",momentsLikeListModel.getFriend_status());
            intent.putExtra("othersUserName", momentsLikeListModel.getUser_Name());
            intent.putExtra("otherProfileImage", momentsLikeListModel.getUser_profilephoto_Url());
            intent.putExtra("otherProfileoccupationname", momentsLikeListModel.getUser_occupationname());
            intent.putExtra("otherProfilecityname", momentsLikeListModel.getCityname());
            intent.putExtra("otherProfileconnectioncount", momentsLikeListModel.getFriendscount());
            // isPremiumUser is true only when the account type maps to AccountType.PREMIUM.
            if (AccountType.get(momentsLikeListModel.getAccountType()) ==AccountType.PREMIUM) {
                intent.putExtra("isPremiumUser",true);
            }else {
                intent.putExtra("isPremiumUser",false);
            }
            startActivity(intent);
        }else {
            Intent intent = new Intent(getContext(), MobileOtherCompanyProfileActivity.class);
            intent.putExtra("companyUserID",momentsLikeListModel.getUserID());
            intent.putExtra("otherProfilecompanyId",momentsLikeListModel.getCompanyID());
            intent.putExtra("othersUserName", momentsLikeListModel.getCompanyName());
            intent.putExtra("otherProfileImage", momentsLikeListModel.getCompanylogo());
            intent.putExtra("otherProfilecityname", momentsLikeListModel.getIncCity());
            startActivity(intent);
        }
    }

    @Override
    public void onfollowclicked(MomentsLikeListModel model, int pos) {
        FollowCompany(model,pos);

    }
    private void FollowCompany(MomentsLikeListModel model, int position) {
        // Company and current user IDs travel in the query string; the POST carries no JSON body.
        String URL = "https://backend-server.example/api/cc-job/followCompany?companyID="+model.getCompanyID()+"&userID="+prefManager.getUserid();
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,
                URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // Drops the reply when the fragment is detached, since getString and the toast
                // need an activity.
                if (getActivity() == null) {
                    return;
                }
                try {
                    // An error key calls logout(), yet the success check below still runs; a
                    // missing success key throws JSONException, which is only printed.
                    if (jsonObject.has("error")) {
                        logout();

                    }
                    if (jsonObject.getString("success").equals("true")){
                        // Marks the row at the clicked position as followed and redraws it; the
                        // model is the same object the adapter shows.
                        likeduserList.get(position).setFollowStatus("follow");
                        momentsLikeListAdapter.notifyItemChanged(position);
                        Toast.makeText(getActivity(), getString(R.string.followedsucessful), Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (getActivity() == null) {
                    return;
                }
                String message = null;

                // Maps Volley error subclasses to messages; network, auth and no-connection errors
                // share one text, and message stays null if no type matches.
                if (volleyError instanceof NetworkError) {
                    message = getString(R.string.check_internet_connection);
                } else if (volleyError instanceof ServerError) {
                    message = getString(R.string.server_connection);
                } else if (volleyError instanceof AuthFailureError) {
                    message = getString(R.string.check_internet_connection);
                } else if (volleyError instanceof ParseError) {
                    message = getString(R.string.parsing_error);
                } else if (volleyError instanceof NoConnectionError) {
                    message = getString(R.string.check_internet_connection);
                } else if (volleyError instanceof TimeoutError) {
                    message = getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers are built whenever Volley asks for them, so the access token current at
                // send time is used.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // Retry policy with 0 as the initial timeout and Volley's default retry count and backoff
        // multiplier.
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        req.setRetryPolicy(policy);
        // Adding request to volley request queue

        com.alranix.citizenchat.helpers.RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(req);

    }

    @Override
    public void onprofileImageCllicked(String profileImageUrl) {

    }

    @Override
    public void companyChaticonClicked(MomentsLikeListModel momentsLikeListModel) {
        // Opens chat with the company using the same JID rule as a friend chat, plus
        // isChatWithCompany and the company ID.
        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("userName", momentsLikeListModel.getCompanyName());
        intent.putExtra("profilepic", momentsLikeListModel.getCompanylogo());
        intent.putExtra("isChatWithCompany", true);
        intent.putExtra("friendJID", momentsLikeListModel.getUserID() + "@xmpp.example");
        intent.putExtra("companyID", momentsLikeListModel.getCompanyID());
        startActivity(intent);
    }

    @Override
    public void combadgeClicked(MomentsLikeListModel model) {
        // context is the activity set in onCreateView, and this dialog is the alert's click
        // listener.
        CitizenOfMonthAlert alert = new CitizenOfMonthAlert(context, this);
        alert.show();
        // Clears the alert window's background so only its layout's own drawing shows.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Called after each page: with no rows it shows the no-results text and hides the spinner;
     * otherwise it hides the text.
     */
    public void checkEmptyList(){
        if (likeduserList.size() == 0) {
            noResultTv.setVisibility(View.VISIBLE);
            spinKitView.setVisibility(View.GONE);
        }else
            noResultTv.setVisibility(View.GONE);
    }
    public void getUsersMomentsLikeList() {
        com.alranix.citizenchat.helpers.RequestQueueSingleton.getInstance(getContext()).getRequestQueue();

        // Story like-list request: storyID, current user ID, user type and page number as query
        // parameters, encoded by Uri.Builder.
        final Uri.Builder builder = Uri.parse("https://backend-server.example/api/cc-user/" + "getProjectLikeList/v2").buildUpon();
        builder.appendQueryParameter("storyID", UserStoryid);
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("typeof_user",prefManager.getUserType());
        // The current page, e.g. 0 when the sheet opens and 1 on the first scroll-triggered load.
        builder.appendQueryParameter("paginationNumber",String.valueOf(pagination_number));
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, builder
                .toString(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    if (response.has("error")) {
                    logout();

                }
                    // Only a success value of exactly "true" loads rows.
                    if (response.getString("success").equals("true")) {
                        spinKitView.setVisibility(View.GONE);
                        populateUserList(response);

                    } else {
                        // A non-success reply shows the empty state only if nothing has loaded
                        // yet; on later pages the existing rows stay.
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
                String message = null;

                // Skips the toast when detached, because looking up the message needs a context.
                if (getContext() == null) return;
                if (error instanceof NetworkError) {
                    message = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {

                    message = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);
        com.alranix.citizenchat.helpers.RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsObjRequest);
    }

    /**
     * Trace: a first reply with 3 rows at page 0 rebuilds the view, clears, adds 3 and sets page
     * 1; a second reply with 2 rows appends to make 5 and sets page 2.
     */
    public void populateUserList(JSONObject response) {
        if (getActivity() == null) {
            return;
        }
        try {

            final JSONArray dataArray = response.getJSONArray("data");
            if (pagination_number == 0){
                // The rebuild runs before the clear, so the new adapter first receives the old
                // rows and then the new page below.
                refreshRecyclerView();
                likeduserList.clear();
            }
            likeduserList.addAll(CitizensUtil.getListFromJSONArray(dataArray));
            pagination_number++;
            // Submits a copy, so later appends to likeduserList do not change the list the adapter
            // holds; the row objects themselves are shared.
            momentsLikeListAdapter.submitList(new ArrayList<>(likeduserList));
            checkEmptyList();
        } catch (Exception e) {
            // Any failure, such as a missing data array, sets -1 so the scroll listener requests
            // no further pages.
            pagination_number = -1;
            e.printStackTrace();
        }
    }
    /**
     * Creates a fresh adapter, layout manager and endless-scroll listener and attaches them;
     * populateUserList calls it only when page 0 arrives.
     */
    private void refreshRecyclerView() {
        momentsLikeListAdapter = new MomentsLikeListAdapter(getContext(), this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        likelistrecyclerview.setLayoutManager(layoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Further pages come from the same like list request as the first page.
                if (pagination_number != -1) {
                    // Picks the endpoint by iscommentliked, not by which request opened the sheet.
                    if (iscommentliked)
                        getUsersCommentsLikeList();
                    else
                        getUsersMomentsLikeList();
                }
            }
        };
        likelistrecyclerview.setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that adapter changes do not alter its own size.
        likelistrecyclerview.setHasFixedSize(true);
        likelistrecyclerview.setAdapter(momentsLikeListAdapter);

        momentsLikeListAdapter.submitList(new ArrayList<>(likeduserList));
        // Adds rather than replaces, so each rebuild attaches one more scroll listener to the same
        // recycler view.
        likelistrecyclerview.addOnScrollListener(scrollListener);
        isRecyclerViewInitialized = true;
        oldListSize = likeduserList.size();

    }


    /**
     * Comment like-list request, built like getUsersMomentsLikeList but keyed on commentID and
     * innerCommentID; its reply also goes through populateUserList.
     */
    public void getUsersCommentsLikeList() {
        com.alranix.citizenchat.helpers.RequestQueueSingleton.getInstance(getContext()).getRequestQueue();

        final Uri.Builder builder = Uri.parse("https://backend-server.example/api/cc-user/" + "getProjectCommentLikeList/v2").buildUpon();
        builder.appendQueryParameter("commentID", commentID);
        // A null inner ID becomes an empty string, so the innerCommentID parameter is always sent.
        if (innerCommentID==null)
            innerCommentID = "";
        builder.appendQueryParameter("innerCommentID", innerCommentID);
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("typeof_user",prefManager.getUserType());
        builder.appendQueryParameter("paginationNumber",String.valueOf(pagination_number));
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, builder
                .toString(), null, new Response.Listener<JSONObject>() {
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
                        // As for stories, a failed reply only shows the empty state while no rows
                        // have loaded.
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
                String message = null;

                if (getContext() == null) return;
                if (error instanceof NetworkError) {
                    message = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {

                    message = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);
        com.alranix.citizenchat.helpers.RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsObjRequest);
    }

    public void logout()
    {
    }

}
