/*
 * Lists the signed-in user's notification entries in a vertical list, loading them page by page
 * from a backend with Volley. Each request posts the user ID, the current page number and the
 * language ID, with a bearer token. On success the page number the server returns is stored for
 * the next call and the entries are appended to userArrayList. The first successful load builds
 * the adapter and scroll listener; later loads only report the inserted range, tracked by
 * oldListSize. Pull-to-refresh clears the list and resets the paging state before reloading, and
 * network errors become snackbar messages.
 */
package com.alranix.citizenchat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.ConnectionsNotificationsAdapter;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.FriendsCard;
import com.alranix.citizenchat.utils.SnackBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionsFragment extends Fragment {

    @BindView(R.id.connections_recyclerview)
    RecyclerView ConnectionsRecyclerview;

    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The adapter receives this list by reference, so every add or clear here needs a matching
     * notify call on the adapter.
     */
    ArrayList<FriendsCard> userArrayList = new ArrayList<FriendsCard>();
    ConnectionsNotificationsAdapter connectionsNotificationsAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Sent with every request. It starts at 0 and is replaced by the server's paginationNumber
     * after each successful response.
     */
    int pagination_number = 0;
    int oldListSize = 0;
    /**
     * False until the first successful response builds the adapter. A refresh sets it back to
     * false so the next response builds the adapter again.
     */
    boolean isRecyclerViewInitialized = false;

    @BindView(R.id.empty_msg)
    TextView empty_msg;
    boolean issearch = false;

    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;

    SnackBarUtil snackBarUtil;

    PrefManager prefManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_connections, container, false);
        ButterKnife.bind(this, view);
        userArrayList = new ArrayList<>();
        prefManager = PrefManager.getInstance();
        getnotificationconnectionslist();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and the adapter told before the paging state resets, so the
                // screen never shows old rows against a new page 0.
                userArrayList.clear();
                if (connectionsNotificationsAdapter != null) {
                    connectionsNotificationsAdapter.notifyDataSetChanged();
                }

                pagination_number = 0;
                isRecyclerViewInitialized = false;
                oldListSize = 0;
                getnotificationconnectionslist();
                // The spinner is stopped right away instead of waiting for the response. Both
                // response callbacks stop it again.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        return view;
    }

    private void displaySnackBarUtil(String error) {

        // message can be null here when the Volley error matched none of the listed types, and it
        // is passed on as is.
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, error);

    }

    public void checkEmptyList() {
        if (userArrayList.size() == 0) {
            empty_msg.setVisibility(View.VISIBLE);
        } else {
            empty_msg.setVisibility(View.GONE);

        }
    }

    public void getnotificationconnectionslist() {
        RequestQueue mRequestQueue;
        RequestQueueSingleton mRequestQueueSingleton = RequestQueueSingleton.getInstance(getActivity().getApplicationContext());
        mRequestQueue = mRequestQueueSingleton.getRequestQueue();

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userID", prefManager.getUserid());
            jsonBody.put("paginationNumber", pagination_number);
            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                "https://backend.example/api/cc-recommendation/usernotificationlist", jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                swipeRefreshLayout.setRefreshing(false);
                // This first check reflects the list before the new page is added.
                // populateconnectionList checks again afterwards.
                checkEmptyList();
                try {
                    // A response with an error key calls logout, and handling still goes on to the
                    // Success check. A missing Success or Message key throws JSONException, which
                    // is caught and printed.
                    if (response.has("error")) {
                        logout();
                    }
                    if (response.getString("Success").equals("true")) {

                        // The server's page number replaces the local one, so the next request
                        // asks for whatever page it reported.
                        pagination_number = response.getInt("paginationNumber");
                        populateconnectionList(response);

                    } else {
                        checkEmptyList();
                        displaySnackBarUtil(response.getString("Message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                swipeRefreshLayout.setRefreshing(false);

                // The check comes after the spinner stops, because getString needs an attached
                // activity.
                if (getActivity() == null) {
                    return;
                }
                String message = null;
                // Volley's NoConnectionError is a subclass of NetworkError, so it is caught by the
                // first branch. Both branches give the same message.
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
                displaySnackBarUtil(message);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // getHeaders is called when the request is sent, so the access token is read from
                // PrefManager at that moment.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // The arguments are an initial timeout of 0 ms, one retry and a backoff multiplier of 1.
        request.setRetryPolicy(new DefaultRetryPolicy(0,
                1,
                1));
        // Add the request to the RequestQueue.
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(request);
    }

    public void logout() {

    }

    /**
     * Does nothing once the fragment has no activity. Each entry is parsed with Gson into a
     * FriendsCard and appended. Example: oldListSize 10 plus a page of 10 gives size 20, then
     * notifyItemRangeInserted(10, 10), and oldListSize becomes 20. A missing notificationlist
     * throws, is caught, and adds nothing.
     */
    private void populateconnectionList(JSONObject object) {
        if (getActivity() != null) {
            JSONArray userList;
            try {
                userList = object.getJSONArray("notificationlist");
                System.out.print("lebgth================  " + userList.length());
                Gson gson = new Gson();
                for (int i = 0; i < userList.length(); i++) {
                    JSONObject jsonObject = userList.getJSONObject(i);
                    FriendsCard card = gson.fromJson(jsonObject.toString(), FriendsCard.class);
                    userArrayList.add(card);
                }
                if (isRecyclerViewInitialized) {
                    connectionsNotificationsAdapter.notifyItemRangeInserted(oldListSize, userArrayList.size() - oldListSize);
                    oldListSize = userArrayList.size();
                } else {
                    initializeRecyclerView();
                }

                checkEmptyList();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void initializeRecyclerView() {

        connectionsNotificationsAdapter = new ConnectionsNotificationsAdapter(userArrayList, getContext().getApplicationContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        ConnectionsRecyclerview.setLayoutManager(layoutManager);
        // The old listener is removed first, so a rebuild after a refresh does not leave two
        // listeners each loading the next page.
        if (scrollListener != null) {
            ConnectionsRecyclerview.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Another page is requested only when the size is a multiple of 10; a shorter last
                // page is taken to mean there is nothing more. Example: 20 items fetch again, 17
                // do not, and 0 does.
                if (userArrayList.size() % 10 == 0) {
                    getnotificationconnectionslist();
                }
            }

        };

        ConnectionsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        ConnectionsRecyclerview.setAdapter(connectionsNotificationsAdapter);
        ConnectionsRecyclerview.addOnScrollListener(scrollListener);
        checkEmptyList();
        isRecyclerViewInitialized = true;
        // Later inserts are reported from this size onward.
        oldListSize = userArrayList.size();


    }
}
