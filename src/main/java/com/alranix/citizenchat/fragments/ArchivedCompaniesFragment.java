/*
 * Shows the user's archived companies in a two-column grid and lets them chat with a company, open
 * its profile, or pick restore or unfollow from a long-press menu. onCreateView binds the views,
 * builds the adapter, fetches the list through an activity-scoped view model and then reacts only
 * through LiveData observers. These observers switch between the loading spinner, the grid and the
 * empty message. A long press stores the chosen index in the view model and the company in
 * selectedCompany, and both the restore path and the unfollow request's response read that state
 * later. Unfollowing calls a REST endpoint, then removes the local chat and posts an event on the
 * default EventBus.
 */
package com.alranix.citizenchat.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.ConnectionActivity;
import com.alranix.citizenchat.activities.MobileOtherCompanyProfileActivity;
import com.alranix.citizenchat.adapters.FollowingCompaniesAdapter;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.CompanyUnfollowedEvent;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.SuggestedCompany;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.FollowStatus;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.ArchivedCompaniesViewModel;
import com.alranix.citizenchat.viewmodels.FollowStatusViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must be a ConnectionActivity, because the list observer casts getActivity() to
 * it to report the archived count.
 */
public class ArchivedCompaniesFragment extends Fragment implements FollowingCompaniesAdapter.FollowingCompanyItemClickListener {
    @BindView(R.id.companies_recyclerview)
    RecyclerView followingCompaniesRecyclerview;
    private FragmentManager fragmentManager;
    ArchivedCompaniesViewModel archivedCompaniesViewModel;
    FollowingCompaniesAdapter followingCompaniesAdapter;
    FollowStatusViewModel followStatusViewModel;
    CustomLoader customLoader;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.companyprofile_views_layout)
    ConstraintLayout companyprofile_views_layout;
    private View view;
    SnackBarUtil snackBarUtil;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    EventBus eventBus;

    PrefManager prefManager;
    /**
     * Set on long press and read later by the menu actions and by the unfollow response callback,
     * so it must still refer to the same company when the network reply arrives.
     */
    SuggestedCompany selectedCompany;

    public ArchivedCompaniesFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_archived_companies, container, false);
        // Binding has to happen before initializeRecyclerView, which uses the bound RecyclerView.
        fragmentManager = getActivity().getSupportFragmentManager();
        ButterKnife.bind(this, view);

        prefManager = PrefManager.getInstance();
        initializeRecyclerView();


        // Both view models are scoped to the activity, so they outlive this fragment's view and
        // are shared with anything else that requests them from the same activity.
        archivedCompaniesViewModel = ViewModelProviders.of(getActivity()).get(ArchivedCompaniesViewModel.class);
        archivedCompaniesViewModel.init();
        archivedCompaniesViewModel.getArchivedCompanyList();


        eventBus = EventBus.getDefault();
        followStatusViewModel = ViewModelProviders.of(getActivity()).get(FollowStatusViewModel.class);
        followStatusViewModel.init();


        // Observers are tied to the view's lifecycle, so callbacks stop once the view is
        // destroyed.
        archivedCompaniesViewModel.getCompanyList().observe(getViewLifecycleOwner(), new Observer<List<SuggestedCompany>>() {
            @Override
            public void onChanged(final List<SuggestedCompany> companies) {
                ((ConnectionActivity) getActivity()).updateArchivedCompaniesCount(companies.size());
                if (companies.size() == 0) {
                    noUsersResponse();
                } else {
                    // A fresh copy is passed each time, so the adapter never holds the same list
                    // instance the view model keeps and changes later.
                    followingCompaniesAdapter.submitList(new ArrayList<>(companies));
                }
            }
        });

        archivedCompaniesViewModel.getLoadingStatus().observe(getViewLifecycleOwner(), new Observer<ArchivedCompaniesViewModel.STATUS>() {
            @Override
            public void onChanged(ArchivedCompaniesViewModel.STATUS status) {
                switch (status) {
                    case LOADING:
                        initiateLoders();
                        break;
                    case LOADED:

                        onSuccessResponse();
                        break;
                    case NODATA:
                        noUsersResponse();
                        break;
                }
            }
        });
        followStatusViewModel.getFollowStatusResponse().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // Null or empty messages show no snackbar, but the item at the selected position
                // is still redrawn.
                if (message != null && message.length() > 0) {
                    displaySnackBarUtil(message);
                }
                followingCompaniesAdapter.notifyItemChanged(archivedCompaniesViewModel.getSelectedPosition());
            }
        });
        followStatusViewModel.getFollowStatusMutableLiveData().observe(getViewLifecycleOwner(), new Observer<FollowStatus>() {
            // LiveData delivers its current value to a new observer at once. If a follow status
            // already exists when this observer is attached, that first call is a replay of an old
            // change and is skipped, so attaching does not remove an entry from the list.
            private boolean skipReplay = followStatusViewModel.getFollowStatusMutableLiveData().getValue() != null;

            @Override
            public void onChanged(FollowStatus followStatus) {
                if (skipReplay) {
                    skipReplay = false;
                    return;
                }
                archivedCompaniesViewModel.removeCompany();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the old empty message and resets the view model's data before refetching,
                // so the reload starts from an empty list.
                empty_msg.setVisibility(View.GONE);
                archivedCompaniesViewModel.resetData();
                archivedCompaniesViewModel.getArchivedCompanyList();

            }
        });

        return view;
    }

    private void displaySnackBarUtil(String text) {
        // Each call builds a new SnackBarUtil anchored on the profile layout; the field only keeps
        // the latest one.
        snackBarUtil = new SnackBarUtil(getActivity(), companyprofile_views_layout, text);
    }

    /**
     * Loading state: only the spinner is visible, and both the grid and the empty message are
     * hidden.
     */
    public void initiateLoders() {
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        followingCompaniesRecyclerview.setVisibility(View.GONE);
    }

    public void onSuccessResponse() {
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        followingCompaniesRecyclerview.setVisibility(View.VISIBLE);
        // Also stops the pull-to-refresh indicator, which a swipe started.
        swipeRefreshLayout.setRefreshing(false);
        empty_msg.setVisibility(View.GONE);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

    }

    boolean isRecyclerViewInitialized = false;

    /**
     * Called both for an empty list update and for the NODATA status. It checks the view model's
     * current list rather than trusting the caller, so rows that are already loaded stay on screen
     * and only the empty message and the progress bar are hidden. The refresh indicator is stopped
     * in every case.
     */
    public void noUsersResponse() {
        if (archivedCompaniesViewModel.getCompanyList().getValue() == null || archivedCompaniesViewModel.getCompanyList().getValue().size() <= 0) {
            if (spinKitView.getVisibility() == View.VISIBLE) {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            empty_msg.setVisibility(View.VISIBLE);
            empty_msg.setText(getString(R.string.no_archieved_companies));
            followingCompaniesRecyclerview.setVisibility(View.GONE);

        } else {
            empty_msg.setVisibility(View.GONE);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
        swipeRefreshLayout.setRefreshing(false);
    }


    public void initializeRecyclerView() {
        followingCompaniesAdapter = new FollowingCompaniesAdapter(getContext(), this);

        // Two columns per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);

        followingCompaniesRecyclerview.setLayoutManager(mLayoutManager);
        followingCompaniesRecyclerview.setItemAnimator(new DefaultItemAnimator());
        followingCompaniesRecyclerview.setAdapter(followingCompaniesAdapter);

    }


    @Override
    public void onChatClick(SuggestedCompany company) {
        // The local chat row is made before ChatActivity starts, so the chat screen opens on an
        // existing entry.
        addCompanyToDB(company);
        Intent chat_intent = new Intent(getActivity(), ChatActivity.class);
        chat_intent.putExtra("userName", company.getCompanyName());
        chat_intent.putExtra("profilepic", company.getCompanylogo());
        chat_intent.putExtra("isChatWithCompany", true);
        // The peer JID is the company's user ID with a fixed domain suffix. addCompanyToDB and the
        // unfollow delete build the same string, so all three must match.
        chat_intent.putExtra("friendJID", company.getUserID() + "@xmpp.example");
        startActivity(chat_intent);

    }

    public void addCompanyToDB(SuggestedCompany company) {
        String friendJID = company.getUserID() + "@xmpp.example";
        // Inserts only when no chat is stored for this JID yet, so repeated chat taps never add
        // duplicates.
        if (friendJID != null && ChatModel.get(MyApplication.getContext()).getChatsByJid(friendJID).size() == 0) {
            // Starts as a company contact stamped with the current time and an empty last message.
            // The optional email, mobile number and thumbnail below are set only when present.
            Chat chat = new Chat(friendJID, company.getCompanyID(), "", Chat.ContactType.COMPANY, System.currentTimeMillis(), 0, company.getIndustry(), company.getIncCity(), company.getCompanylogo(), company.getCompanyName(), ChatMessage.DeliveryReport.SENT, ChatMessage.Type.SENT, null, null);
            if (company.getUser_Email() != null) {
                chat.setEmail(company.getUser_Email());
            }
            if (company.getContact() != null) {
                chat.setMobileNumber(company.getContact());
            }
            if (company.getAccountType() != null) {
                // A missing account type is stored as AccountType.NULL instead of being left
                // unset.
                chat.setAccountType(AccountType.get(company.getAccountType()));
            } else {
                chat.setAccountType(AccountType.NULL);
            }
            if (company.getProfileThumbnail() != null) {
                chat.setProfileThumbnail(company.getProfileThumbnail());
            }
            chat.setConnectionCount(company.getFollowCount());
            // Marks the row as a follower chat before it is saved.
            chat.setIsFollowerChat(1);
            ChatModel.get(MyApplication.getContext()).addChat(chat);
        }
    }

    @Override
    public void onProfileClick(SuggestedCompany company) {
        Intent otherprofile = new Intent(getActivity(), MobileOtherCompanyProfileActivity.class);
        otherprofile.putExtra("companyUserID", company.getUserID());
        otherprofile.putExtra("otherProfilecompanyId", company.getCompanyID());
        otherprofile.putExtra("othersUserName", company.getCompanyName());
        otherprofile.putExtra("otherProfileImage", company.getCompanylogo());
        otherprofile.putExtra("otherProfilecityname", company.getIncCity());
        startActivity(otherprofile);
    }

    @Override
    public void onLongPress(int index, SuggestedCompany suggestedCompany) {
        // The index goes to the view model, which the follow status observer reads back to redraw
        // that item.
        archivedCompaniesViewModel.setSelectedIndex(index);
        selectedCompany = suggestedCompany;
        showMenu();
    }

    /**
     * Multiplies by the screen density. For example, 24 dp at density 2.0 gives 48 px.
     */
    public float dpToPx(float dp) {
        float density = getActivity().getResources().getDisplayMetrics().density;
        return dp * density;
    }

    /**
     * Builds a single-choice dialog with restore, unfollow and cancel. The clicked row is matched
     * by comparing its text with the same string resources, so the labels in the list and the
     * checks must come from the same resources.
     */
    public void showMenu() {
        Typeface mTypeface;
        mTypeface = ResourcesCompat.getFont(getActivity(), R.font.roboto_regular);
        final List<String> list1 = new ArrayList<String>();
        list1.add(getString(R.string.restore));
        list1.add(getString(R.string.unfollow));
        list1.add(getString(R.string.Cancel));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertBuilderTheme);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, list1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);

                textView.setTypeface(mTypeface);
                int padding = (int) dpToPx(24);
                // Both branches apply the same 24 dp horizontal padding, so every row is padded
                // alike.
                if (position == 0) {

                    textView.setPadding(padding, 0, padding, 0);
                } else {
                    textView.setPadding(padding, 0, padding, 0);
                }
                // Only the second row, unfollow, is drawn red; the others use a fixed blue.
                if (position == 1) {
                    textView.setTextColor(Color.RED);
                } else {
                    textView.setTextColor(Color.parseColor("#FF0062a9"));
                }
                return textView;
            }
        };

        // The checked item is -1, so no row starts selected.
        builder.setSingleChoiceItems(arrayAdapter, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                String selected_string = list1.get(item);
                if (selected_string.equals(getString(R.string.restore))) {

                    // Passes the company ID taken from selectedCompany, which onLongPress stored.
                    restoreChat(selectedCompany.getCompanyID());
                    dialog.dismiss();
                } else if (selected_string.equals(getString(R.string.unfollow))) {
                    dialog.dismiss();
                    unFollowCompany(selectedCompany.getCompanyID());

                } else if (selected_string.equals(getString(R.string.Cancel))) {
                    dialog.dismiss();

                }

            }
        });
        builder.setTitle(getString(R.string.select_an_action));
        AlertDialog alert_dialog = builder.create();
        alert_dialog.show();


    }

    /**
     * Clears the archived flag in the local chat store for the given ID and then takes the entry
     * out of the displayed list.
     */
    public void restoreChat(String userID) {
        ChatModel.get(MyApplication.getContext()).updateIsArchivedStatus(userID, 0);
        archivedCompaniesViewModel.removeCompany();
    }

    private void unFollowCompany(String companyid) {

        // Both IDs travel as query parameters on a DELETE request with no body.
        String url = "https://api.example/api/cc-job/unfollowCompany?companyID=" + companyid + "&userID=" + prefManager.getUserid();


        JsonObjectRequest jsonObject_request = new JsonObjectRequest(Request.Method.DELETE, url, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // An "error" key triggers logout(), but processing still goes on to read
                    // "success".
                    if (response.has("error")) {
                        logout();
                    }
                    System.out.println("response " + response);
                    // getString throws JSONException when "success" is missing. That skips all
                    // handling and lands in the catch, and "success" must equal the string "true".
                    if (response.getString("success").equals("true")) {

                        // Removes the local chat using the same JID form as addCompanyToDB, then
                        // updates the list and tells subscribers which company was unfollowed.
                        ChatModel.get(MyApplication.getContext()).deleteChat(selectedCompany.getUserID() + "@xmpp.example");
                        archivedCompaniesViewModel.removeCompany();
                        eventBus.post(new CompanyUnfollowedEvent(selectedCompany));
                        // The reply can arrive after the fragment has detached, so the snackbar,
                        // which needs resources and an activity, is shown only while attached.
                        if (getActivity() != null) {
                            displaySnackBarUtil(getString(R.string.unfollowedsucessful));
                        }

                    } else {
                        if (getActivity() != null) {
                            displaySnackBarUtil(response.getString("message"));
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Returns early when detached, since getString below needs an attached fragment.
                if (getActivity() == null) {
                    return;
                }
                String error_message = null;
                // Maps Volley error types to user messages: auth and connection failures share the
                // internet message, while server, parse and timeout errors each get their own.
                if (error instanceof NetworkError) {
                    error_message = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    error_message = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    error_message = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    error_message = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    error_message = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    error_message = getString(R.string.timeout_internet_connection);
                }

                displaySnackBarUtil(error_message);

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // Sets an initial timeout argument of 0, one retry and a backoff multiplier of 1.0.
        jsonObject_request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        // Uses the application context for the shared queue, but getActivity() must be non-null
        // here, so this may only run while the fragment is attached.
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                addToRequestQueue(jsonObject_request);

    }

    public void logout() {
    }

}
