/*
 * Shows the signed-in user's blocked companies in a two-column grid, fetched page by page and
 * unblocked one at a time. blockedList sends a GET for page pagination_number. populateBlockedlist
 * appends the parsed rows to blockedCompanyList, then either builds the adapter and endless-scroll
 * listener on the first page or reports the inserted range after that. Scrolling to the end calls
 * blockedList again, and a swipe refresh resets the paging state and starts over.
 * onUnblockSelected, called by the adapter, sends a DELETE and on success removes the row and
 * adjusts the counters that paging relies on.
 */
package com.alranix.citizenchat.fragments;

import android.net.Uri;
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
import com.alranix.citizenchat.adapters.BlockedCompaniesAdapter;
import com.alranix.citizenchat.adapters.BlockedUsersAdapter;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.BlockedCompanyModal;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.utils.SnackBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlockedCompanieslistFrament extends Fragment implements BlockedCompaniesAdapter.UnblockListener {
    @BindView(R.id.users_recyclerview)
    RecyclerView blockedUsersRecyclerview;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.companyprofile_views_layout)
    ConstraintLayout companyprofile_views_layout;
    ArrayList<BlockedCompanyModal> blockedcompaniesList;
    Citizen selectedCard;
    String companyuserid;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    CustomLoader customLoader;
    PrefManager prefManager;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    /**
     * Pages received since the last refresh; it is also the page index sent with the next request,
     * so the first request asks for page 0 and each parsed response moves it on by one.
     */
    int pagination_number = 0;
    /**
     * False until the first page of a refresh has arrived; it decides whether populateBlockedlist
     * builds the adapter or only reports new rows.
     */
    boolean isRecyclerViewInitialized = false;
    /**
     * List size at the last adapter notification, kept equal to blockedCompanyList.size() by the
     * unblock path, so the next page's inserted range starts at the true end of the list.
     */
    int oldListSize = 0;
    // Rows unblocked since the last refresh; with the list size they count the rows the pages
    // brought.
    int unblockedCount = 0;
    private View view;
    /**
     * Rows shown in the grid; the same list is handed to the adapter, and each change made here is
     * followed by a notify call so the grid stays in step.
     */
    private List<BlockedCompanyModal> blockedCompanyList = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * Replaced on each refresh, so the old one must be removed from the recycler view first or
     * both would trigger loads.
     */
    private EndlessRecyclerViewScrollListener scrollListener;
    BlockedUsersAdapter blockedUsersAdapter;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private ArrayList<String> selectedtoUnblock = new ArrayList<>();
    private BlockedCompaniesAdapter bAdapter;
    SnackBarUtil snackBarUtil;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_blocked_companieslist_frament, container, false);
        // Views must be bound and prefManager set before blockedList, since its callbacks touch
        // the bound views and the request reads the user ID and access token.
        ButterKnife.bind(this, view);


        prefManager = PrefManager.getInstance();
        blockedList();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the shared list and notifying at once keeps the adapter from drawing
                // rows that no longer exist while the first page reloads.
                blockedCompanyList.clear();
                if (bAdapter != null) {
                    prepareBlockedUsersList();
                }
                // Resetting these makes the next response count as page 0: a fresh adapter is
                // built and the unblock tally that feeds the page-size check starts from zero.
                pagination_number = 0;
                isRecyclerViewInitialized = false;
                oldListSize = 0;
                unblockedCount = 0;
                // A page still on its way belongs to the list just emptied and is dropped.
                RequestQueueSingleton.getInstance(getContext()).getRequestQueue().cancelAll(BlockedCompanieslistFrament.this);
                blockedUsersRecyclerview.removeOnScrollListener(scrollListener);
                blockedList();
                // The indicator is stopped at once; the request's callbacks also stop it when they
                // run.
                swipeRefreshLayout.setRefreshing(false);
            }
        });


        return view;
    }

    private void displaySnackBarUtil(String snackBarUtil1) {
        snackBarUtil  = new SnackBarUtil(getActivity(),companyprofile_views_layout,snackBarUtil1);
    }

    /**
     * Here it runs only when the recycler view is set up, so it reflects the first page of each
     * refresh; an empty first page shows the message and hides the loading spinner.
     */
    public void emptyblocklist() {
        if(blockedCompanyList==null || blockedCompanyList.isEmpty()){
            empty_msg.setVisibility(View.VISIBLE);
            spinKitView.setVisibility(View.GONE);
        }else{
            empty_msg.setVisibility(View.GONE);
        }
    }

    private void prepareBlockedUsersList() {

        bAdapter.notifyDataSetChanged();
    }

    public void blockedList() {

        Uri.Builder builder = Uri.parse("https://service.example/api/cc-job/blockedComppanyList").buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        // A refresh resets this index to 0 and each parsed response raises it by one.
        builder.appendQueryParameter("paginationNumber", String.valueOf(pagination_number));

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, builder.toString(), null
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Stopped first so the refresh indicator ends whatever the response holds.
                swipeRefreshLayout.setRefreshing(false);
                try {
                    System.out.println("response " + response);
                    if (response.has("error")) {
                        logout();
                    }
                    // Only a true success flag shows the rows; otherwise the server's message is
                    // toasted, and a missing key throws JSONException, which is caught and
                    // printed.
                    if (response.getBoolean("success")) {
                        spinKitView.setVisibility(View.GONE);
                        populateBlockedlist(response);

                    } else {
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
                if (getContext() == null) {
                    return;
                }
                // The first matching branch picks the string resource for the toast.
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

                String authString = prefManager.getAccessToken();
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // The current access token from PrefManager is sent as a Bearer token.
                headers.put("Authorization", "Bearer " + authString);
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Tagged so that a refresh can drop it.
        jsonObjectRequest.setTag(this);
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }

    public void populateBlockedlist(JSONObject response) {
        // Skipped when the fragment is detached, in which case the page counter is not advanced
        // either.
        if (getContext() != null) {

            try {
                JSONArray jsonArray = response.getJSONArray("data");
                // Raised once per page received, even an empty one, so the next scroll-triggered
                // request asks for the following page.
                pagination_number ++;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = (JSONObject) jsonArray.get(i);
                    BlockedCompanyModal blockedUsers = new Gson().fromJson(obj.toString(), BlockedCompanyModal.class);
                    blockedCompanyList.add(blockedUsers);

                }
                if (isRecyclerViewInitialized) {
                    // Reports only the new tail: with oldListSize 10 and 20 rows now, rows 10 to
                    // 19 are announced as inserted.
                    bAdapter.notifyItemRangeInserted(oldListSize, blockedCompanyList.size() - oldListSize);
                    oldListSize = blockedCompanyList.size();
                } else {
                    // First page since a refresh: building the adapter shows all rows at once, so
                    // no range is reported.
                    initializeRecyclerView();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

  public void  initializeRecyclerView(){
        bAdapter = new BlockedCompaniesAdapter(blockedCompanyList, getContext(), this);
        // Two columns; GridLayoutManager extends LinearLayoutManager, which makes the cast for the
        // scroll listener legal.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        blockedUsersRecyclerview.setLayoutManager(gridLayoutManager);
        blockedUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
        blockedUsersRecyclerview.setAdapter(bAdapter);
        emptyblocklist();
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager)gridLayoutManager) {
            // Worked case: 20 rows loaded and 1 unblocked give 19 + 1 = 20, a multiple of 10, so
            // another page is requested; after a last page of 7 rows the sum is 27 and loading
            // stops.
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Only full pages of 10, unblocked rows counted, mean more entries may follow
                if ((blockedCompanyList.size() + unblockedCount) % 10 == 0) {
                    blockedList();
                }
            }
        };
        blockedUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
        blockedUsersRecyclerview.setAdapter(bAdapter);
        blockedUsersRecyclerview.addOnScrollListener(scrollListener);
        // Marks setup done and records the current size as the base for the next page's inserted
        // range.
        isRecyclerViewInitialized = true;
        oldListSize = blockedCompanyList.size();
    }


    /**
     * blockedCompanyModal is the entry that was tapped. Its row is looked up again when the
     * response arrives, since other removals or a refresh may have moved or dropped it.
     */
    private void unBlocking(String friendID, BlockedCompanyModal blockedCompanyModal) {
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        // Both user IDs and the fixed type "HR" go in the query string of a DELETE with no body.
        Uri.Builder builder = Uri.parse("https://service.example/api/cc-job/companyUnblock").buildUpon();
        builder.appendQueryParameter("to_userID", friendID);
        builder.appendQueryParameter("from_userID", prefManager.getUserid());
        builder.appendQueryParameter("toUserType","HR");

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.DELETE, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            System.out.println("response " + response);
                            if (response.has("error")) {
                                logout();
                            }
                            // The value is compared as text, so a JSON boolean true and the string
                            // "true" both pass.
                            if (response.getString("success").equals("true")) {
                                int position = blockedCompanyList.indexOf(blockedCompanyModal);
                                // When the entry is gone, as after a refresh, only the list update
                                // is skipped; the block status update and the toast still happen.
                                if (position != -1) {
                                    blockedCompanyList.remove(position);
                                    bAdapter.notifyItemRemoved(position);
                                    // Shrinking oldListSize keeps the next insertion range
                                    // aligned, and counting the unblock keeps the page-size check
                                    // from mistaking a full page for a short one: 10 rows with one
                                    // unblocked gives 9 + 1 = 10.
                                    oldListSize--;
                                    unblockedCount++;
                                }
                                // Sets the block status for friendID to 0 in ChatModel whether or
                                // not the row was still in the list.
                                ChatModel.get(MyApplication.getContext()).updateIsBlockStatus(friendID, 0);

                                if (getContext() != null) {
                                    Toast.makeText(getContext(), response.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), response.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //Failure Callback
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
                String authString = prefManager.getAccessToken();
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + authString);
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Unlike list requests it carries no tag, so a refresh does not cancel it; that is why the
        // row is looked up again on response.
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);


    }

    /**
     * The ID and the entry to remove are both taken from the entry passed by the adapter.
     */
    @Override
    public void onUnblockSelected(BlockedCompanyModal unblockUser, int adapterPosition) {
        BlockedCompanyModal blockedCompanyModal = blockedCompanyList.get(adapterPosition);
        unBlocking(unblockUser.getUserID(), unblockUser);
    }
    public void logout(){

    }
}
