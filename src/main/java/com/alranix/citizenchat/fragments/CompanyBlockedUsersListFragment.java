/*
 * Shows the current user's blocked users in a two-column grid, loaded page by page from the
 * backend, and lets each row be unblocked. onCreateView fetches page 0 through blockedList, whose
 * response goes to populateBlockedlist. The first page builds the adapter and the endless scroll
 * listener in initializeRecyclerView; later pages are appended with range inserts. Unblocking
 * comes back from the adapter's callback into unBlocking, which removes the row on success.
 * blockedUsersList is shared with the adapter, and pagination_number, oldListSize and
 * unblockedCount must move with it; a swipe refresh resets all of them and starts again from page
 * 0.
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
import com.alranix.citizenchat.adapters.CompanyBlockedUsersAdapter;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.BlockedCompanyModal;
import com.alranix.citizenchat.models.BlockedUserModal;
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

/**
 * Acts as the adapter's UnblockListener; initializeRecyclerView hands this fragment to each new
 * adapter it builds.
 */
public class CompanyBlockedUsersListFragment extends Fragment implements CompanyBlockedUsersAdapter.UnblockListener {
    @BindView(R.id.users_recyclerview) RecyclerView blockedUsersRecyclerview;
    @BindView(R.id.companyprofile_views_layout) ConstraintLayout companyprofile_views_layout;
    @BindView(R.id.empty_msg) TextView empty_msg;
    @BindView(R.id.refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.spin_kit) SpinKitView spinKitView;
    @BindView(R.id.loading_more_progressbar) ProgressBar progressBar;
    /**
     * Null until the first page arrives, and replaced by a new instance after every refresh.
     */
    private CompanyBlockedUsersAdapter bAdapter;
    private View view;
    Citizen selectedCard;
    private FragmentManager fragmentManager;
    PrefManager prefManager;
    ArrayList<BlockedCompanyModal> blockedcompaniesList;
    /**
     * Page number sent with the next request; it only advances when a page reaches
     * populateBlockedlist with a context.
     */
    int pagination_number = 0;
    /**
     * Number of rows already announced to the adapter; the next page's range insert starts at this
     * index.
     */
    int oldListSize = 0;
    // Rows unblocked since the last refresh; with the list size they count the rows the pages
    // brought.
    int unblockedCount = 0;
    /**
     * False until the first page after creation or refresh has built the adapter; it decides
     * between initializing and appending.
     */
    boolean isRecyclerViewInitialized = false;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * The same instance is handed to the adapter, so it is emptied with clear and never
     * reassigned.
     */
    private List<BlockedUserModal> blockedUsersList = new ArrayList<BlockedUserModal>();
    CustomLoader customLoader;
    private ArrayList<String> selectedtoUnblock = new ArrayList<>();
    String companyuserid;
    SnackBarUtil snackBarUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.fragment_blocked_companieslist_frament, container, false);

        // Binding must come before blockedList, whose callbacks touch swipeRefreshLayout and
        // spinKitView.
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        // The first fetch uses pagination_number 0.
        blockedList();
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The list is cleared first and then announced through
                        // notifyDataSetChanged, so the grid drops the old rows at once; before any
                        // page has arrived the adapter is still null and only the list is cleared.
                        blockedUsersList.clear();
                        if (bAdapter != null) {
                            prepareBlockedUsersList();
                        }
                        pagination_number = 0;
                        // With the flag false, the next page builds a new adapter and scroll
                        // listener instead of doing a range insert.
                        isRecyclerViewInitialized = false;
                        oldListSize = 0;
                        unblockedCount = 0;
                        // A page still on its way belongs to the list just emptied and is dropped.
                        RequestQueueSingleton.getInstance(getContext()).getRequestQueue().cancelAll(CompanyBlockedUsersListFragment.this);
                        // initializeRecyclerView attaches a new listener, so the old one is
                        // removed here; otherwise two listeners would each call blockedList while
                        // scrolling.
                        blockedUsersRecyclerview.removeOnScrollListener(scrollListener);
                        blockedList();

                        // The pull indicator stops right away; the request callbacks also stop it
                        // when they run.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );





        return view;
    }



    /**
     * Shows empty_msg and hides the loading spinner when the list has no rows, and otherwise hides
     * empty_msg. Only initializeRecyclerView calls it, so it reflects the first page after
     * creation or refresh.
     */
    public  void emptyblocklist()
    {
        if(blockedUsersList == null || blockedUsersList.isEmpty())
        {
            empty_msg.setVisibility(View.VISIBLE);
            spinKitView.setVisibility(View.GONE);
        }

        else {

            empty_msg.setVisibility(View.GONE);

        }



    }


    private void prepareBlockedUsersList() {

        bAdapter.notifyDataSetChanged();

    }


    /**
     * Requests page pagination_number for the user stored in prefManager. On success the page goes
     * to populateBlockedlist. A body containing "error" first calls logout, and a body with
     * success false shows its message. Transport failures become a toast chosen by the VolleyError
     * type.
     */
    public void blockedList() {
        Uri uri = Uri.parse("https://backend.example/api/cc-job/blockedUserList");
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("userID",prefManager.getUserid());
        builder.appendQueryParameter("paginationNumber",String.valueOf(pagination_number));
        String myUrl = builder.toString();


        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, myUrl, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                swipeRefreshLayout.setRefreshing(false);
                try {
                    if(response.has("error")){
                        logout();
                    }
                    // getBoolean throws when success is missing or is not a boolean; the catch
                    // below then only prints the trace, and the spinner stays visible.
                    if(response.getBoolean("success")){
                        spinKitView.setVisibility(View.GONE);
                       populateBlockedlist(response);

                    }
                    else {
                        // The toast is skipped when the fragment is no longer attached.
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                // A detached fragment has no context for getString or Toast, so the error is
                // dropped.
                if (getContext() == null) {
                    return;
                }
                // Stays null when the error matches none of the listed types.
                String errorMessage = null;
                if (error instanceof NetworkError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMessage = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {

                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMessage = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMessage = getString(R.string.check_internet_connection);

                } else if (error instanceof TimeoutError) {

                    errorMessage = getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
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
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Tagged so that a refresh can drop it.
        request.setTag(this);
        // Adding the request to the queue
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(request);
    }


    /**
     * Appends one page to blockedUsersList and advances pagination_number. When the fragment has
     * no context, the whole page is dropped and the page number stays the same.
     */
    public  void populateBlockedlist(JSONObject obj){
        if(getContext()!=null) {
            try {
                JSONArray jsonArray=obj.getJSONArray("data");
                // The page number advances before parsing. A JSONException partway through
                // therefore leaves the page counted and the rows parsed so far in the list, with
                // no notify call.
                pagination_number=pagination_number+1;
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject=(JSONObject)jsonArray.get(i);

                    // Gson maps each element's JSON text onto BlockedUserModal.
                    BlockedUserModal blockedUser = new Gson().fromJson(jsonObject.toString(), BlockedUserModal.class);
                    blockedUsersList.add(blockedUser);
                }
                if (isRecyclerViewInitialized) {
                    // Example: with oldListSize 10, a page of 10 makes the list 20, so rows 10 to
                    // 19 are announced and oldListSize becomes 20. An empty page announces a range
                    // of 0.
                    bAdapter.notifyItemRangeInserted(oldListSize,blockedUsersList.size()-oldListSize);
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
     * The adapter gets the same blockedUsersList instance, so later adds and removes on it only
     * need notify calls. oldListSize is recorded as the base for the next range insert.
     */
    public void initializeRecyclerView()
    {
        bAdapter = new CompanyBlockedUsersAdapter(blockedUsersList, getContext(),(CompanyBlockedUsersAdapter.UnblockListener) this);
        // Two columns. GridLayoutManager extends LinearLayoutManager, which is why the cast for
        // the scroll listener below holds.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        blockedUsersRecyclerview.setLayoutManager(gridLayoutManager);
        blockedUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
        blockedUsersRecyclerview.setAdapter(bAdapter);
        emptyblocklist();
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager)gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Only full pages of 10 suggest that more entries may follow
                if ((blockedUsersList.size() + unblockedCount) % 10 == 0) {
                    // Example: with 20 rows loaded, page 2 is requested, also after one of them
                    // was unblocked. With 17 rows the last page was short and nothing is
                    // requested. An empty list (0) also passes the check.
                    blockedList();
                }
            }
        };
        blockedUsersRecyclerview.setItemAnimator(new DefaultItemAnimator());
        blockedUsersRecyclerview.setAdapter(bAdapter);
        // The listener is only added here; the refresh handler removes it before the next
        // initialization.
        blockedUsersRecyclerview.addOnScrollListener(scrollListener);
        isRecyclerViewInitialized = true;
        oldListSize = blockedUsersList.size();

    }




    /**
     * Unblocks by the modal's user ID and removes the modal's row, looked up again when the
     * response arrives.
     */
    @Override
    public void onUnblockSelected(BlockedUserModal modal, int position) {
        BlockedUserModal blockModal = blockedUsersList.get(position);

        // The modal is passed on so the row can be found again by value, because the position may
        // be stale by the time the DELETE returns.
        unBlocking(modal.getUserID(), modal);


    }




    /**
     * Sends a DELETE that unblocks friendID, as a "USER" target, for the current user. On success
     * it removes modal's current row and updates the local chat record's block status.
     */
    private void unBlocking(final String friendID, final BlockedUserModal modal) {


        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        Uri uri = Uri.parse("https://backend.example/api/cc-job/companyUnblock");
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("to_userID",friendID);
        builder.appendQueryParameter("from_userID",prefManager.getUserid());
        builder.appendQueryParameter("toUserType","USER");
        String myUrl = builder.toString();

        // Unlike blockedList, this request is not tagged, so a swipe refresh does not cancel an
        // unblock already sent.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.DELETE, myUrl, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    System.out.println("response "+ response);
                    if(response.has("error")){
                        logout();
                    }
                    // getString turns a boolean true into "true", so success passes whether it is
                    // a boolean or a string.
                    if(response.getString("success").equals("true")){

                        // The row is looked up again because earlier removals or a refresh may
                        // have moved or dropped it. When it is gone (-1) the list is left as it
                        // is, but the chat record and the toast below still run.
                        int position = blockedUsersList.indexOf(modal);
                        if (position != -1) {
                            blockedUsersList.remove(position);
                            bAdapter.notifyItemRemoved(position);
                            // Both counters move with the removal. oldListSize stays equal to the
                            // list size for the next range insert, and unblockedCount keeps the
                            // sum in onLoadMore equal to the rows the pages returned. Example:
                            // with 20 loaded and one unblocked, the size is 19 plus 1, so the
                            // check still sees 20.
                            oldListSize--;
                            unblockedCount++;
                        }
                        // This uses the application context, so the local chat record is updated
                        // even if the fragment has been detached.
                        ChatModel.get(MyApplication.getContext()).updateIsBlockStatus(friendID, 0);
                        if (getContext() != null)
                            Toast.makeText(getContext(), response.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        if (getContext() != null)
                            Toast.makeText(getContext(),response.getString("message"),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When detached, the failure is dropped without a message.
                if (getContext() == null) {
                    return;
                }
                String errorMessage = null;
                if (error instanceof NetworkError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMessage = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {

                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMessage = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMessage = getString(R.string.check_internet_connection);

                } else if (error instanceof TimeoutError) {

                    errorMessage = getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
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
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding the request to the queue
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(request);
    }

    public void logout(){

    }

}
