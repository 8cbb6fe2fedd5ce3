/*
 * Searches other users by name, loads the results page by page into a list, and turns taps on a
 * result card into chat, friend-request or profile actions. searchByName checks the keyword and
 * calls loadSearchResults, which resets the paging state, shows the loader and calls
 * fetchUserByName; that posts the keyword and the current page number, and a successful reply goes
 * to populateUserList. The first page rebuilds the adapter and the endless scroll listener through
 * refreshRecyclerView, and that listener fetches each later page. The page counter
 * pagination_number is shared by all of these: every request sends it, every parsed page advances
 * it, and a parse failure sets it to -1 so that no more pages load. Views are bound by ButterKnife
 * in onCreateView, so every method that touches them assumes that has run.
 */
package com.alranix.citizenchat.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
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
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.activities.SearchNameAndPostActivity;
import com.alranix.citizenchat.adapters.CitizensListViewAdapter;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.interfaces.ICitizenFriendStatusChangeListener;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.CitizensUtil;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the adapter's listener in refreshRecyclerView, so card taps come back into
 * onConnectionClicked and onPersonalDetailsClicked.
 */
public class UsersSearchFragment extends Fragment implements CitizensListViewAdapter.FriendRequestListener{
    View view;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.nearme_recyclerview)
    RecyclerView nearByRecyclerview;
    @BindView(R.id.no_results_tv)
    TextView noResultTv;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    /**
     * Replaced with a new instance on each first page, so it stays null until one search has
     * returned a page.
     */
    CitizensListViewAdapter citizensListViewAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    boolean isRecyclerViewInitialized;
    /**
     * Zero-based index of the next page to request: 0 means the next reply replaces the list, and
     * -1 makes onLoadMore stop requesting pages.
     */
    int pagination_number = 0;
    int userlistsize = 0;
    int loadedUserListSize = 0;
    /**
     * Holds every page loaded for the current keyword; the adapter gets copies of this list, so a
     * card position is also an index into it.
     */
    ArrayList<Citizen> userList = new ArrayList<>();
    HashMap<String, String> usersHashMap = new HashMap<>();
    PrefManager prefManager;
    SnackBarUtil snackBarUtil;
    int oldListSize = 0;
    boolean searchByNameEnabled = true;
    Citizen selectedCard;
    /**
     * Kept after searchByName so the scroll listener can request further pages for the same
     * keyword.
     */
    String searchKeyword = "";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_users_search, container, false);
        prefManager = PrefManager.getInstance();
        ButterKnife.bind(this, view);
        return view;
    }
    private void displaySnackBarUtil(String error) {
        // Builds a new SnackBarUtil with the host activity, the root layout and the message, and
        // keeps only the latest one in the field.
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, error);
    }
    /**
     * Called after every parsed page: the no-results text shows only when nothing has loaded, and
     * the load-more bar is hidden in either case.
     */
    public void checkEmptyList() {
        if (userList.size() == 0) {
            noResultTv.setVisibility(View.VISIBLE);
        } else {
            noResultTv.setVisibility(View.GONE);
        }
        // The bound views become null after the binding is cleared, so the bar is checked before
        // use.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
    public void hideLoader(){
        if(null != getActivity())
        {
            // Posted to the UI thread so the network callbacks can call it; if the fragment has no
            // activity the call does nothing.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    spinKitView.clearAnimation();
                    spinKitView.setVisibility(View.GONE);
                    nearByRecyclerview.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    public void showLoader(){
        if(null != getActivity())
        {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The list and the empty text are hidden while the first page loads, so
                    // results from an earlier search do not show under the spinner.
                    spinKitView.setVisibility(View.VISIBLE);
                    nearByRecyclerview.setVisibility(View.GONE);
                    noResultTv.setVisibility(View.GONE);
                }
            });
        }
    }
    public void searchByName(String searchText) {
        searchKeyword = searchText;
        // Keywords shorter than three characters never reach the server: "ab" only shows a
        // snackbar, while "abc" starts a search.
        if (searchKeyword.length() >= 3) {
            loadSearchResults();
        } else {
            displaySnackBarUtil(getString(R.string.please_enter_complete_name));
        }
    }
    /**
     * Clears the results and the paging state, then starts a new search for searchKeyword.
     */
    public void loadSearchResults() {
        userList.clear();
        isRecyclerViewInitialized = false;
        loadedUserListSize = 0;
        usersHashMap.clear();
        showLoader();
        // The reset must come before the fetch, because fetchUserByName writes pagination_number
        // into the request body and populateUserList treats page 0 as a new result set.
        pagination_number = 0;
        fetchUserByName(searchKeyword);
    }
    public void logout() {
    }

    public void populateUserList(JSONObject response) {
        if(null != getActivity())
        {
            try
            {
                // getJSONArray throws if "data" is missing, which lands in the catch below and
                // stops paging.
                JSONArray userArray = response.getJSONArray("data");
                // On the first page the adapter and scroll listener are rebuilt, which drops the
                // previous search's list; if the host activity is not a SearchNameAndPostActivity,
                // the cast fails and is only logged, so the results still show.
                if (pagination_number==0)
                {
                    refreshRecyclerView();
                    userList.clear();
                    try {
                        ((SearchNameAndPostActivity)getActivity()).showTabs();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                List<Citizen> citizens = CitizensUtil.getCitizensListFromJSONArray(userArray);
                userList.addAll(citizens);
                // Advanced only after a page has parsed: a reply to page 0 sets it to 1, so the
                // next onLoadMore asks for page 1.
                pagination_number++;
                // A new ArrayList copy is passed, so later additions to userList do not change a
                // list the adapter already holds.
                citizensListViewAdapter.submitList(new ArrayList(userList));
                checkEmptyList();
            }
            catch (Exception e)
            {
                // With -1, onLoadMore returns early, and no further page is requested until
                // loadSearchResults sets it back to 0.
                pagination_number = -1;
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs the fragment to be attached, because getActivity() is dereferenced for the request
     * queue both here and below.
     */
    public void fetchUserByName(String keyword) {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();
        JSONObject object = new JSONObject();
        try {
            object.put("userID", prefManager.getUserid());
            object.put("user_Name", keyword);
            object.put("paginationNumber", pagination_number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String nearMeUrl = "";
        // Accounts whose user type is "USER" use the name-search endpoint; every other type uses
        // the company people-search endpoint.
        if(prefManager.getUserType().equals("USER"))
        {
            nearMeUrl = "https://api.example/api/cc-filter-search/searchbyname/V3";
        }
        else
        {
            nearMeUrl = "https://api.example/api/cc-job/companyPeopleSearchByNameV2";
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                nearMeUrl, object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The spinner is hidden first, whatever the reply holds.
                        hideLoader();
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            // "success" is compared as the string "true"; if the key is missing,
                            // getString throws, the exception is caught and logged, and the list
                            // is left as it was.
                            if (response.getString("success").equals("true")) {
                                populateUserList(response);
                            } else {
                                // A failed first search shows the empty text, while a failure on a
                                // later page keeps the results already shown.
                                if (userList.size() == 0) {
                                    nearByRecyclerview.setVisibility(View.GONE);
                                    noResultTv.setVisibility(View.VISIBLE);
                                }
                                if (progressBar!=null)
                                {
                                    progressBar.setVisibility(View.GONE);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoader();
                if(getActivity() == null)
                {
                    return;
                }
                // Maps each Volley error type to a user message; for any other error type the
                // message stays null and is passed on as is.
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
                displaySnackBarUtil(message);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Read each time the request is sent, so it always carries the current access
                // token from PrefManager.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                addToRequestQueue(jsonObjectRequest);
    }
    /**
     * Builds a new adapter with this fragment as its listener, a new linear layout manager and a
     * new endless scroll listener, then attaches them to the list.
     */
    private void refreshRecyclerView() {
        citizensListViewAdapter = new CitizensListViewAdapter(getContext(),this);
        citizensListViewAdapter.setShowUserID(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        nearByRecyclerview.setLayoutManager(linearLayoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // A page that failed to parse stops all loading for this keyword.
                if(pagination_number == -1) {
                    return;
                }
                // Shown until checkEmptyList or the reply's failure branch hides it again.
                progressBar.setVisibility(View.VISIBLE);
                // A page is only requested while a keyword is set.
                if (searchKeyword.length() > 0) {
                    fetchUserByName(searchKeyword);
                }
            }
        };
        nearByRecyclerview.setItemAnimator(new DefaultItemAnimator());
        nearByRecyclerview.setHasFixedSize(true);
        nearByRecyclerview.setAdapter(citizensListViewAdapter);
        nearByRecyclerview.addOnScrollListener(scrollListener);
        isRecyclerViewInitialized = true;
        // populateUserList calls this before it clears userList, so this holds the size of the
        // previous result list.
        oldListSize = userList.size();
    }
    @Override
    public void onConnectionClicked(int position,String message) {
        Citizen citizen = userList.get(position);
        // The callbacks below update the local citizen, the card that was clicked.
        selectedCard = userList.get(position);
        System.out.println("userid:" + prefManager.getUserid());
        System.out.println("friend_ID:" + citizen.getUserID());
        if(citizen.getFriend_status().equals( "friend")) {
            //All Chats
            Intent intent = new Intent(getContext(), ChatActivity.class);
            intent.putExtra("userName", citizen.getUser_Name());
            intent.putExtra("profilepic", citizen.getUser_profilephoto_Url());
            // The chat address is the friend's user ID with a fixed domain suffix added.
            intent.putExtra("friendJID", citizen.getUserID() + "@xmpp.example");
            intent.putExtra("relationstatus", citizen.getRelationshipStatus());
            startActivity(intent);
        }
        else if (citizen.getFriend_status().equals(( "requestsent")))
        {
            //Request Sent: nothing to do
        }
        else if(citizen.getFriend_status().equals(( "requestreceived")))
        {
            //Request Received
            CitizensUtil.acceptFriendRequest(citizen.getUserID(), new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    if (getActivity() != null)
                        displaySnackBarUtil(getActivity().getResources().getString(R.string.Accepted_as_Friend));
                    // The adapter's list is a shallow copy of userList, so it holds this same
                    // Citizen object, and notifyItemChanged redraws the card with the new status.
                    citizen.setFriend_status("friend");
                    citizensListViewAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError() {
                    if (getActivity() != null) {
                        displaySnackBarUtil("Something Went wrong.Please try again.");
                    }
                }
            });
        }
        else if(citizen.getFriend_status().equals(( "not friend")))
        {
            CitizensUtil.sendFriendRequest(citizen.getUserID(), message, new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    citizen.setFriend_status("requestsent");
                    citizensListViewAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError() {
                    if (getActivity() != null) {
                        displaySnackBarUtil("Something Went wrong.Please try again.");
                    }
                }
            });
        }
        else if(citizen.getFriend_status().equals(( "block")))
        {
            CitizensUtil.unBlockUser(citizen.getUserID(), new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    // After a successful unblock the card shows the user as a friend again.
                    citizen.setFriend_status("friend");
                    citizensListViewAdapter.notifyItemChanged(position);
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

    @Override
    public void onPersonalDetailsClicked(Citizen citizen) {
        // IDs that contain "citizenchatsupport" do not open a profile page.
        if(citizen.getUserID().contains("citizenchatsupport"))
        {
            return;
        }
        Intent intent = new Intent(getContext(), OtherprofileActivity.class);
        intent.putExtra("otherProfileUsedId", citizen.getUserID());
        intent.putExtra("otherProfileFriendstatus", citizen.getFriend_status());
        intent.putExtra("othersUserName", citizen.getUser_Name());
        intent.putExtra("otherProfileImage", citizen.getUser_profilephoto_Url());
        intent.putExtra("otherProfileoccupationname",citizen.getUser_occupationname());
        intent.putExtra("otherProfilecityname",citizen.getCityname());

        intent.putExtra("otherProfileconnectioncount",citizen.getFriendscount());

        // isPremiumUser is true only when AccountType.get maps the citizen's account type to
        // PREMIUM.
        if (AccountType.get(citizen.getAccountType())== AccountType.PREMIUM)
        {
            intent.putExtra("isPremiumUser",true);
        }
        else
        {
            intent.putExtra("isPremiumUser",false);
        }
        startActivity(intent);
    }

    /**
     * Shows the image at this URL in a full-screen dialog that can be cancelled, with the launcher
     * icon as placeholder until Glide has loaded it; the close button dismisses the dialog.
     */
    private void loadPhoto(String profileurl) {
        final Dialog nagDialog = new Dialog(getActivity(),android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton closebtn = nagDialog.findViewById(R.id.close_btn);
        TouchImageView ivPreview = nagDialog.findViewById(R.id.fullimage);
        GlideApp.with(this).load(profileurl).placeholder(getResources().getDrawable(R.mipmap.ic_launcher)).into(ivPreview);
        closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();

    }

    @Override
    public void onprofileImageCllicked(String profileurl) {
    }
}
