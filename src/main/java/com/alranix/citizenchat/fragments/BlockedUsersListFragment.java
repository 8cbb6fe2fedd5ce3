/*
 * Shows the signed-in user's blocked users in a two-column grid and lets each one be unblocked.
 * Pages are loaded one at a time from a backend POST endpoint. onCreateView binds the views and
 * requests the first page. Each successful response is parsed into BlockedUserModal items and
 * appended to blockedUsersList. The first response builds the adapter and an endless-scroll
 * listener that asks for later pages. Swipe-to-refresh empties the list, resets the paging
 * counters, cancels tagged requests still in flight and starts again from page 0. A successful
 * unblock removes the row and adjusts oldListSize and unblockedCount so the paging arithmetic
 * stays consistent.
 */
package com.alranix.citizenchat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.BlockedUsersAdapter;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.interfaces.ICitizenFriendStatusChangeListener;
import com.alranix.citizenchat.models.BlockedUserModal;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.utils.CitizensUtil;
import com.alranix.citizenchat.utils.SnackBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlockedUsersListFragment extends Fragment implements BlockedUsersAdapter.UnblockListener{

    /**
     * Page index sent as paginationNumber; it rises by one for each page whose "data" array is
     * read and goes back to 0 on refresh.
     */
    int pagination_number = 0;
    /**
     * False until a page has built the adapter. Later pages only notify inserted rows; after a
     * refresh the next page builds a new adapter and listener.
     */
    boolean isRecyclerViewInitialized = false;
    /**
     * List size at the last insert notification, so it is where the next page's rows start.
     * Unblocking lowers it by one to keep it equal to the list size.
     */
    int oldListSize = 0;
    /**
     * Rows unblocked since the last refresh; with the list size they count the rows the pages
     * brought.
     */
    int unblockedCount = 0;

    @BindView(R.id.users_recyclerview)
    RecyclerView blockedUsersRecyclerview;

    @BindView(R.id.companyprofile_views_layout)
    ConstraintLayout companyprofile_views_layout;

    @BindView(R.id.empty_msg)
    TextView empty_msg;

    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;

    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;

    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    SnackBarUtil snackBarUtil;
    PrefManager prefManager;
    CustomLoader customLoader;
    Citizen selectedCard;
    private View view;
    BlockedUsersAdapter blockedUsersAdapter;
    private FragmentManager fragmentManager;
    private List<BlockedUserModal> blockedUsersList = new ArrayList<>();
    /**
     * Adapter over blockedUsersList, built by the first page; it is null before that, which is why
     * the refresh handler checks it.
     */
    private BlockedUsersAdapter bAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    private  ArrayList<String> selectedtoUnblock=new ArrayList<String>();


    public BlockedUsersListFragment() {

        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_blocked_users_list, container, false);
        // Binding must come first, because the fields it fills are used by the refresh listener
        // and by every response handler.
        ButterKnife.bind(this, view);
        // Must be set before blockedList(), which reads the user id, language id and token from
        // it.
        prefManager=PrefManager.getInstance();
        blockedList();


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter shares this list instance, so clearing it and then notifying empties
                // the grid at once.
                blockedUsersList.clear();
                if (bAdapter != null) {
                    prepareBlockedUsersList();
                }

                pagination_number = 0;
                // With this false, the next response runs initializeRecyclerView again and builds
                // a fresh adapter and scroll listener.
                isRecyclerViewInitialized = false;
                oldListSize = 0;
                unblockedCount = 0;
                // A page still on its way belongs to the list just emptied and is dropped.
                RequestQueueSingleton.getInstance(getContext()).getRequestQueue().cancelAll(BlockedUsersListFragment.this);
                // The old listener is detached so that it and the new one do not both trigger
                // loads on the same grid.
                blockedUsersRecyclerview.removeOnScrollListener(scrollListener);
                blockedList();


                // The spinner is stopped here already; the response and error handlers also stop
                // it.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        return view;

    }


    /**
     * Creates a SnackBarUtil for message, anchored on the root layout.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), companyprofile_views_layout, message);
    }


    /**
     * Called after the first page: with no rows, the empty message is shown and the loading
     * spinner hidden; with rows, only the message is hidden.
     */
    public void emptyblocklist (){

        if (blockedUsersList==null || blockedUsersList.isEmpty()){
            empty_msg.setVisibility(View.VISIBLE);
            spinKitView.setVisibility(View.GONE);
        }else
            empty_msg.setVisibility(View.GONE);

    }



    /**
     * Redraws every row from the current list; the refresh handler calls it right after clearing.
     */
    private void prepareBlockedUsersList() {

        bAdapter.notifyDataSetChanged();

    }

    /**
     * Sends one request for page pagination_number, with the user id and language id from
     * PrefManager in the body and the access token as a bearer header.
     */
    public void blockedList() {


        RequestQueueSingleton.getInstance(getContext()).
                getRequestQueue();

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userID", prefManager.getUserid());
            jsonBody.put("paginationNumber", pagination_number);
            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
         e.printStackTrace();
         }


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://backend.example/api/cc-recommendation/blockedusersv2", jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Called on every reply, so a pull-to-refresh spinner stops whatever the outcome.
                swipeRefreshLayout.setRefreshing(false);

                try {

                    System.out.println("response " + response);
                    // A reply with an "error" key still goes on to the success check. getBoolean
                    // throws JSONException when "success" is missing, and that exception is caught
                    // below.
                    if (response.has("error")) {
                        logout();
                    }

                    // On success the spinner is hidden and the page is appended; otherwise the
                    // server's "message" is toasted, but only while an activity is attached.
                    if (response.getBoolean("success")) {
                        spinKitView.setVisibility(View.GONE);
                        populateBlockedlist(response);

                    }else {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                swipeRefreshLayout.setRefreshing(false);
                // getString needs an attached fragment, so a reply that arrives after detaching is
                // dropped here.
                if (getContext() == null) {
                    return;
                }
                String message = null;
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
                }

                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        int MY_SOCKET_TIMEOUT_MS = 0;
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(defaultRetryPolicy);
        // Tagged so that a refresh can drop it.
        jsonObjectRequest.setTag(this);
        //Adding request to the queue
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Does nothing when detached. Otherwise it appends the page and either notifies the inserted
     * range or builds the grid on the first page.
     */
    public void populateBlockedlist(JSONObject response) {
        if (getContext() != null) {
            try {
                JSONArray data = response.getJSONArray("data");
                // Counted as soon as "data" is found, even when it is empty, so the next request
                // asks for the page after this one.
                pagination_number++;
                for (int i = 0; i < data.length(); i++) {
                    JSONObject object = (JSONObject) data.get(i);
                    // Each element is turned back into JSON text and mapped by Gson onto
                    // BlockedUserModal.
                    BlockedUserModal block = new Gson().fromJson(object.toString(), BlockedUserModal.class);
                    blockedUsersList.add(block);

                }

                if (isRecyclerViewInitialized) {
                    // Example: with oldListSize 10 and a page of 10 rows, rows 10 to 19 are
                    // announced as inserted and oldListSize becomes 20.
                    bAdapter.notifyItemRangeInserted(oldListSize, blockedUsersList.size() - oldListSize);
                    oldListSize = blockedUsersList.size();
                } else {
                    initializeRecyclerView();
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * The adapter gets the same list instance, so later adds and removals need only a notify call.
     * The grid has two columns.
     */
    public void initializeRecyclerView (){

        bAdapter = new BlockedUsersAdapter(blockedUsersList, getContext(),BlockedUsersListFragment.this);
        final GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        blockedUsersRecyclerview.setLayoutManager(mLayoutManager);
        blockedUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
        blockedUsersRecyclerview.setAdapter(bAdapter);

        emptyblocklist();

        // The cast is valid because GridLayoutManager extends LinearLayoutManager.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {

            // The page and totalItemsCount supplied by the listener are ignored. The check uses
            // the fragment's own counts, and the page requested is pagination_number.
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // only a full page of 10 means there may be more to load
                if ((blockedUsersList.size() + unblockedCount) % 10 == 0) {
                    // An empty list (0 % 10 == 0) also asks for another page. With 20 items a
                    // request is made, also after one was unblocked; with 23 it is not.
                    blockedList();
                }

            }
        };


        blockedUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
        blockedUsersRecyclerview.setAdapter(bAdapter);
        blockedUsersRecyclerview.addOnScrollListener(scrollListener);
        // From here on, responses take the insert branch, starting at the current list size.
        isRecyclerViewInitialized = true;
        oldListSize = blockedUsersList.size();
    }


    public void logout(){}

    @Override
    public void onUnblockSelected(BlockedUserModal blockedUserModal, int position) {
        BlockedUserModal item = blockedUsersList.get(position);
        unBlocking(blockedUserModal.getUserID(),blockedUserModal);
    }

    private void unBlocking(String friendUserID,BlockedUserModal blockedUserModal) {
        CitizensUtil.unBlockUser(friendUserID, new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                // The tapped entry's row is looked up again here, since other removals or a
                // refresh may have moved or dropped it.
                int position = blockedUsersList.indexOf(blockedUserModal);
                if (position != -1) {
                    blockedUsersList.remove(position);
                    bAdapter.notifyItemRemoved(position);
                    // Example: 20 rows and one unblock leave oldListSize 19 and unblockedCount 1.
                    // The next page of 10 is then inserted from index 19, and 19 + 1 still passes
                    // the full-page check.
                    oldListSize--;
                    unblockedCount++;
                }
                // The local chat store's block flag for this user is cleared even when the row is
                // already gone; it uses the application context, so this also runs while detached.
                ChatModel.get(MyApplication.getContext()).updateIsBlockStatus(friendUserID,0);
                if (getContext() != null) {
                    Toast.makeText(getContext(),"Unblocked successfully.",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {
                if (getContext() != null) {
                    Toast.makeText(getContext(),"Something Went wrong.Please try again.",Toast.LENGTH_LONG).show();
                }

            }
        });
    }
}
