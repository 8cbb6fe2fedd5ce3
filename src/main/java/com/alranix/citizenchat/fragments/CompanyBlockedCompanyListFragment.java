/*
 * Shows the companies the signed-in user has blocked as a two-column grid that loads page by page,
 * and lets each one be unblocked. onCreateView binds the views, reads PrefManager and requests
 * page 0. Each successful response goes through populateBlockedlist, which appends rows and either
 * builds the adapter and scroll listener on the first page or announces the inserted range after
 * that. Scrolling to the end asks blockedList for the next page, and unblocking sends a DELETE
 * that removes the row on success. A swipe refresh resets the shared counters and cancels tagged
 * page requests before starting again from page 0. Every request carries the stored access token
 * as a Bearer header.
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
import com.alranix.citizenchat.adapters.CompanyBlockedCompaniesAdapter;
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

public class CompanyBlockedCompanyListFragment extends Fragment implements
        CompanyBlockedCompaniesAdapter.UnblockListener {
    private View view;
    @BindView(R.id.users_recyclerview)
    RecyclerView blockedUsersRecyclerview;
    /**
     * Null until the first page arrives, since only initializeRecyclerView creates it; the refresh
     * handler checks for that.
     */
    private CompanyBlockedCompaniesAdapter bAdapter;
    @BindView(R.id.companyprofile_views_layout)
    ConstraintLayout companyprofile_views_layout;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_msg)
    TextView empty_msg;

    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    private FragmentManager fragmentManager;
    /**
     * Sent as paginationNumber. It goes up by one for each response whose data array was read, and
     * goes back to 0 on refresh.
     */
    int pagination_number = 0;
    /**
     * False until the first page builds the adapter. Refresh sets it back so that the next page
     * builds a fresh adapter and listener.
     */
    boolean isRecyclerViewInitialized = false;
    /**
     * Number of rows the adapter has already been told about, used as the start index of the next
     * inserted range. Example: with 10 rows shown, unblocking one leaves 9; a page of 10 then
     * inserts at 9 with count 10 and sets this to 19.
     */
    int oldListSize = 0;
    /**
     * These are the rows unblocked since the last refresh. With the list size they count the rows
     * the pages brought.
     */
    int unblockedCount = 0;
    ArrayList<BlockedCompanyModal> blockedcompaniesList;
    PrefManager prefManager;
    SnackBarUtil snackBarUtil;
    CustomLoader customLoader;
    String companyuserid;
    Citizen selectedCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_blocked_companieslist_frament, container, false);
        ButterKnife.bind(this,view);
        // Must be set before blockedList, which reads the user id and token from it.
        prefManager = PrefManager.getInstance();
        blockedList();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and the adapter is told at once, so old rows disappear
                // before the new page 0 arrives. Before the first page there is no adapter to
                // tell.
                blockedCompanyList.clear();
                if (bAdapter != null) {
                    prepareBlockedUsersList();
                }
                pagination_number = 0;
                isRecyclerViewInitialized = false;
                oldListSize = 0;
                unblockedCount = 0;
                // A page still on its way belongs to the list just emptied and is dropped.
                RequestQueueSingleton.getInstance(getContext()).getRequestQueue().cancelAll(CompanyBlockedCompanyListFragment.this);
                // initializeRecyclerView adds a new listener when page 0 returns, so the old one
                // is removed here to keep a single listener asking for pages.
                blockedUsersRecyclerview.removeOnScrollListener(scrollListener);
                blockedList();
                // The refresh indicator is stopped right away rather than when the response
                // arrives; both callbacks stop it again.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        return view;
    }
    /**
     * Called only from initializeRecyclerView, so it reflects the rows of the first page of each
     * load.
     */
    public void emptyblocklist() {
        if (blockedCompanyList == null || blockedCompanyList.isEmpty()) {
            empty_msg.setVisibility(View.VISIBLE);
            spinKitView.setVisibility(View.GONE);
        } else {
            empty_msg.setVisibility(View.GONE);
        }
    }

    /**
     * The list the adapter is built from. populateBlockedlist appends rows and unBlocking removes
     * them, each followed by the matching notify call.
     */
    private List<BlockedCompanyModal> blockedCompanyList = new ArrayList<>();
    /**
     * Redraws every row; refresh uses it after clearing the list.
     */
    private void prepareBlockedUsersList() {
        bAdapter.notifyDataSetChanged();
    }

    /**
     * Requests page pagination_number for the stored user id. A response with success true goes to
     * populateBlockedlist, and success false shows the server's message. A missing success field
     * throws JSONException, which is only printed. The page number is not advanced here, so a
     * second call made before the first response would ask for the same page.
     */
    public void blockedList(){
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-job/blockedComppanyList").buildUpon();
        builder.appendQueryParameter("userID",prefManager.getUserid());
        builder.appendQueryParameter("paginationNumber",String.valueOf(pagination_number));
        JsonObjectRequest jsonobj = new JsonObjectRequest(Request.Method.GET, builder.toString(),null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            System.out.println("response " + response);
                            // The error key is checked before success, and logout runs without
                            // stopping the rest of this handler.
                            if (response.has("error"))
                            {
                                logout();
                            }
                            if (response.getBoolean("success")){
                                spinKitView.setVisibility(View.GONE);
                                populateBlockedlist(response);
                            }
                            else {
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
            public void onErrorResponse(VolleyError volleyError) {
                swipeRefreshLayout.setRefreshing(false);
                // The fragment may have been detached by the time the error arrives; without a
                // context, getString and Toast cannot run.
                if (getContext() == null) {
                    return;
                }
                String message = null;
                // A NoConnectionError is also a NetworkError in Volley, so it takes this first
                // branch. Error types not listed leave message null.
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
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                String auth = "Bearer " + prefManager.getAccessToken();
                headers.put("Authorization", auth);
                return headers;
            }
        };
        // One retry is allowed, so the request can be sent up to twice before the error listener
        // runs.
        jsonobj.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Tagged so that a refresh can drop it.
        jsonobj.setTag(this);
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonobj);
    }

    /**
     * Appends the rows of the data array and advances pagination_number only while the fragment
     * has a context. Without one the page is dropped and the same page number is asked for next
     * time. A missing data array throws before the page number changes.
     */
    public void populateBlockedlist(JSONObject response){
            if (getContext() != null) {
                try {
                    JSONArray jsonArray = response.getJSONArray("data");
                    pagination_number = pagination_number + 1;
                    Gson gson = new Gson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is turned back into JSON text and mapped by Gson onto
                        // BlockedCompanyModal by field name.
                        BlockedCompanyModal blockedModal = gson.fromJson(((JSONObject) jsonArray.get(i)).toString(), BlockedCompanyModal.class);
                        blockedCompanyList.add(blockedModal);
                    }
                    // Example: after a first page of 10 rows, a second page of 10 inserts the
                    // range starting at 10 with count 10 and moves oldListSize to 20.
                    if (isRecyclerViewInitialized) {
                        bAdapter.notifyItemRangeInserted(oldListSize, blockedCompanyList.size() - oldListSize);
                        oldListSize = blockedCompanyList.size();
                    } else {
                        initializeRecyclerView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Builds the adapter over blockedCompanyList, the two-column grid and the endless-scroll
     * listener, then records the current size so the next page inserts after it.
     */
    public void initializeRecyclerView() {
        bAdapter = new CompanyBlockedCompaniesAdapter(blockedCompanyList, getContext(), this);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        blockedUsersRecyclerview.setLayoutManager(mLayoutManager);
        blockedUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
        blockedUsersRecyclerview.setAdapter(bAdapter);
        emptyblocklist();
        // GridLayoutManager extends LinearLayoutManager, so this cast succeeds.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Only a count of rows received that is a multiple of 10 asks for more: 20 rows
                // fetches the next page, also after one was unblocked, 17 rows does not. An empty
                // list also passes this test.
                if ((blockedCompanyList.size() + unblockedCount) % 10 == 0) {
                    // fetch next page
                    blockedList();
                }
            }
        };
        blockedUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
        blockedUsersRecyclerview.setAdapter(bAdapter);
        // Added only once the adapter is in place. Refresh removes it before the next call adds
        // another.
        blockedUsersRecyclerview.addOnScrollListener(scrollListener);
        isRecyclerViewInitialized = true;
        oldListSize = blockedCompanyList.size();
    }

    private ArrayList<String> selectedtoUnblock = new ArrayList<>();

    /**
     * Sends a DELETE that unblocks friendID for the stored user. On success it removes
     * blockedCompanyModal's row, looked up again since other removals or a refresh may have moved
     * or dropped it, and updates the local chat record.
     */
    private void unBlocking(String friendID, BlockedCompanyModal blockedCompanyModal) {

        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-job/companyUnblock").buildUpon();
        // to_userID is the blocked company's user id and from_userID the stored user; toUserType
        // is always HR here.
        builder.appendQueryParameter("to_userID", friendID);
        builder.appendQueryParameter("from_userID", prefManager.getUserid());
        builder.appendQueryParameter("toUserType", "HR");
        JsonObjectRequest jsonobj = new JsonObjectRequest(Request.Method.DELETE, builder.toString(),
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            System.out.println("response " + response);
                            if (response.has("error")){
                                logout();
                            }
                            // getString turns a boolean true into the text "true", so the check
                            // passes whether success is a boolean or a string.
                            if (response.getString("success").equals("true")) {
                                int position = blockedCompanyList.indexOf(blockedCompanyModal);
                                if (position != -1) {
                                    blockedCompanyList.remove(position);
                                    bAdapter.notifyItemRemoved(position);
                                    // oldListSize falls with the list so that the next insertion
                                    // starts at the right index. unblockedCount keeps the removed
                                    // row in the total that onLoadMore tests.
                                    oldListSize--;
                                    unblockedCount++;
                                }
                                // Runs on every success, even when the row was already gone, so
                                // the local chat record for friendID gets block status 0 either
                                // way.
                                ChatModel.get(MyApplication.getContext()).updateIsBlockStatus(friendID,0);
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
            public void onErrorResponse(VolleyError volleyError) {
                // Same mapping of Volley errors to messages as in blockedList.
                if (getContext() == null) {
                    return;
                }
                String message = null;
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
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=utf-8");
                String auth = "Bearer " + prefManager.getAccessToken();
                headers.put("Authorization", auth);
                return headers;
            }
        };
        jsonobj.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Unlike the page request this one carries no tag, so a refresh does not cancel it.
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonobj);
    }
    @Override
    public void onUnblockSelected(BlockedCompanyModal blockedCompanyModal, int position) {
        BlockedCompanyModal blockedModal = blockedCompanyList.get(position);
        // The user id and the row removed on success both come from the adapter's model.
        unBlocking(blockedCompanyModal.getUserID(),blockedCompanyModal);
        }

    public void logout(){

    }
}
