/*
 * Lists citizens who match either a set of filters (country, city, occupation, hobbies) or a typed
 * name, loading them page by page from a server with Volley POST requests and showing them in a
 * RecyclerView that loads more as it scrolls. Dialog callbacks store the chosen filters, and the
 * search button or the first "GLOBAL" visibility event starts getFilterResults; typing is
 * debounced and routed through onSearchInputChanged to fetchUserByName. Both requests pass their
 * reply to populateUserList, which fills userList and advances pagination_number, and then hand
 * the adapter a copy of the list. requestGeneration is bumped on every new search so that late
 * replies to older requests are ignored, and isFromSearchInput decides which request the scroll
 * listener repeats. Taps on a row's connection button or profile arrive through the adapter's
 * listener and either change the friend status or open another screen.
 */
package com.alranix.citizenchat.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.adapters.CitizensListViewAdapter;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.alerts.CityListDialog;
import com.alranix.citizenchat.alerts.CountryofresidenceDialog;
import com.alranix.citizenchat.alerts.HobbiesDialog;
import com.alranix.citizenchat.alerts.OccupationListDialog;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.interfaces.ICitizenFriendStatusChangeListener;
import com.alranix.citizenchat.interfaces.IFragmentVisibility;
import com.alranix.citizenchat.models.Anualincome;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.models.City;
import com.alranix.citizenchat.models.Country;
import com.alranix.citizenchat.models.CountryName;
import com.alranix.citizenchat.models.CurrencyName;
import com.alranix.citizenchat.models.Emprange;
import com.alranix.citizenchat.models.Experience;
import com.alranix.citizenchat.models.HobbyName;
import com.alranix.citizenchat.models.LanguageName;
import com.alranix.citizenchat.models.Occupation;
import com.alranix.citizenchat.models.RegistrationListener;
import com.alranix.citizenchat.models.SkillName;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.CitizensUtil;
import com.alranix.citizenchat.utils.SnackBarUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GlobalFilterDefaultFragment extends Fragment implements CitizensListViewAdapter.FriendRequestListener, RegistrationListener, IFragmentVisibility {

    /**
     * Root view inflated in onCreateView and returned to the framework; the ButterKnife bindings
     * below are looked up inside it.
     */
    View view;
    /**
     * The activity's support fragment manager, used by filterClicked to swap this screen out of
     * the frameLayout container.
     */
    private FragmentManager fragmentManager;
    @BindView(R.id.nearme_recyclerview)
    RecyclerView nearByRecyclerview;
    @BindView(R.id.results_layout)
    ConstraintLayout constraint_results_layout;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.constraint_search)
    ConstraintLayout constraint_search;
    @BindView(R.id.search_people)
    EditText searchFriends;
    @BindView(R.id.constraint_filter)
    ConstraintLayout constraint_filter;
    @BindView(R.id.ed_country)
    TextView ed_country;
    @BindView(R.id.ed_city)
    TextView ed_city;
    @BindView(R.id.ed_occupation)
    TextView ed_occupation;
    @BindView(R.id.ed_hobby)
    TextView ed_hobby;
    @BindView(R.id.globalFilterContainer)
    ConstraintLayout globalFilterContainer;
    /**
     * Shown by the scroll listener while a further page loads, and hidden again by checkEmptyList
     * or by a failed filter reply.
     */
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.no_results_tv)
    TextView noResultTv;

    /**
     * Becomes true on the first "GLOBAL" visibility event, so only that first event triggers the
     * initial load.
     */
    boolean isVisibleToUser=false;


    /**
     * Set to the row whose connection button was last tapped.
     */
    Citizen selectedCard;
    private PrefManager prefManager;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Page index sent with each request. At 0 the next reply replaces userList, each parsed reply
     * adds one, and -1 stops the scroll listener from asking for more.
     */
    int pagination_number = 0;
    /**
     * Bumped every time a new search starts. Each request captures the value when it is sent, and
     * a reply whose captured value no longer matches is dropped. For example, a request sent for
     * "ann" holds 1; typing "anna" raises the counter to 2, so the late "ann" reply is ignored.
     */
    int requestGeneration = 0;
    int userlistsize = 0;
    /**
     * Reset to 0 together with userList whenever a search is restarted or the filters are cleared.
     */
    int loadedUserListSize = 0;
    int oldListSize = 0;
    ArrayList<String> selectedLanguageIDs;
    ArrayList<String> selectedHobbyNames;
    /**
     * Hobby IDs sent as the "user_hobbies" array. The same list is handed to HobbiesDialog as the
     * current selection, and it is replaced with a new empty list in onCreateView.
     */
    ArrayList<String> selectedHobbyIDs = new ArrayList<>();
    /**
     * The selected IDs are what go into the request; the matching names are only shown in the text
     * fields.
     */
    String selectedNationalityId;
    String selectedcountryofresidenceId;
    String selectedcountryofresidenceName;
    String selectedcityId;
    String selectedcityName;
    String selectedoccupationId;
    String selectedoccupationName;
    /**
     * Gates all handling in onSearchInputChanged; it is only assigned here.
     */
    boolean searchByNameEnabled = true;
    /**
     * Countries holds the stored country name and is compared with the literal text "null" before
     * it is shown.
     */
    String Countries,Cities,Occupations,job_totalExperince;
    boolean currentlyWorkingStatus;
    boolean isRecyclerViewInitialized;
    ArrayList<String> selectedSkillsIDList = new ArrayList<>();
    CitizensListViewAdapter citizensListViewAdapter;
    /**
     * Pages accumulated across replies. The adapter always gets a new ArrayList copy, so later
     * clears and appends on this list do not change the list instance it was given.
     */
    ArrayList<Citizen> userList = new ArrayList<>();
    /**
     * Cleared on every reset, alongside userList.
     */
    HashMap<String, String> usersHashMap = new HashMap<>();
    /**
     * Set true after a debounced keystroke and false when the search text is emptied. The scroll
     * listener uses it to choose between fetchUserByName and getFilterResults.
     */
    boolean isFromSearchInput = false;
    /**
     * Replaced with a new instance for each message shown.
     */
    SnackBarUtil snackBarUtil;

    public GlobalFilterDefaultFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_global_filter_default, container, false);
        // Needs the fragment to be attached, because getActivity() is dereferenced directly here.
        fragmentManager = getActivity().getSupportFragmentManager();
        // Must run before any bound view is used below.
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();

        // Puts the search icon in the end position of the search field.
        searchFriends.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(getActivity(), R.drawable.ic_search_blue), null);

        // Starts from the stored preferences, so the first filter request is already scoped to the
        // user's saved country of residence.
        selectedNationalityId = prefManager.getSelectedNationalityID();
        selectedcountryofresidenceId = prefManager.getSelectedCountryID();
        selectedcountryofresidenceName = prefManager.getSelectedCountryName();
        Occupations = prefManager.getOccupationName();
        Countries = prefManager.getSelectedCountryName();
        // The stored name can be the text "null", and in that case the country field is left
        // empty.
        if(!"null".equals(Countries))
            ed_country.setText(prefManager.getSelectedCountryName());

        // Each new view starts with empty language, hobby and skill selections.
        selectedLanguageIDs = new ArrayList<>();
        selectedHobbyIDs = new ArrayList<>();
        selectedHobbyNames = new ArrayList<>();
        selectedSkillsIDList = new ArrayList<>();


        currentlyWorkingStatus = false;
        job_totalExperince = "";
        isRecyclerViewInitialized = false;

        // The adapter and the scroll listener must exist before any reply calls submitList on
        // citizensListViewAdapter.
        refreshRecyclerView();

        searchFriends.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Debounce window: a search runs only after typing has paused this long.
            private final long DELAY = 500; // milliseconds
            private Timer timer = new Timer();

            @Override
            public void afterTextChanged(final Editable s) {
                // Cancelling the pending timer means only the last keystroke in a burst fires. For
                // example, typing "ann" with 200 ms between keys cancels the first two timers, and
                // one search runs 500 ms after the final "n".
                timer.cancel();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        isFromSearchInput = true;
                        onSearchInputChanged();
                    }
                }, DELAY);
            }
        });
        return view;
    }

    /**
     * Builds a new SnackBarUtil anchored on globalFilterContainer for each message.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), globalFilterContainer, message);
    }

    /**
     * Chooses between the list and the "no results" text by the size of userList, then hides the
     * paging progress bar if it is bound.
     */
    public void checkEmptyList() {
        if (userList.size() == 0) {
            noResultTv.setVisibility(View.VISIBLE);
        } else {
            noResultTv.setVisibility(View.GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Swaps the full-screen spinner back for the list.
     */
    public void hideLoader() {
        spinKitView.clearAnimation();
        spinKitView.setVisibility(View.GONE);
        nearByRecyclerview.setVisibility(View.VISIBLE);
    }

    /**
     * Also hides the "no results" text, so a stale empty state is not shown while a new search
     * loads.
     */
    public void showLoader() {
        spinKitView.setVisibility(View.VISIBLE);
        nearByRecyclerview.setVisibility(View.GONE);
        noResultTv.setVisibility(View.GONE);
    }

    /**
     * Posts the current filters for page pagination_number. The body always carries userID,
     * paginationNumber and languageID; each filter is added only when it is set, and hobbies go as
     * a JSON array.
     */
    public void getFilterResults() {
        RequestQueueSingleton volley = RequestQueueSingleton.getInstance(getActivity().getApplicationContext());
        volley.getRequestQueue();
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("userID", prefManager.getUserid());
            // A null or empty ID leaves its key out, so after clearall sets the IDs to null the
            // server receives no constraint for them.
            if (selectedcountryofresidenceId != null && selectedcountryofresidenceId.length() != 0) {
                mainObject.put("user_Countryofresidence", selectedcountryofresidenceId);
            }
            if (selectedcityId != null && selectedcityId.length() != 0) {
                mainObject.put("user_Cityofresidence", selectedcityId);
            }
            if (selectedoccupationId != null && selectedoccupationId.length() != 0) {
                mainObject.put("user_occupationid", selectedoccupationId);
            }

            if (selectedHobbyIDs.size() > 0) {
                mainObject.put("user_hobbies", new JSONArray(selectedHobbyIDs));
            }

            mainObject.put("paginationNumber", pagination_number);
            mainObject.put("languageID", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("INPUT",mainObject.toString());
        String url = "";
        // A user type of "USER" posts to the user search endpoint; any other type posts to the
        // company people endpoint.
        if (prefManager.getUserType().equals("USER")) {
            url = "https://api.example/api/cc-filter-search/searchuserlist/V3";
        } else {
            url = "https://api.example/api/cc-job/companyPeopleGlobalFilterV2";
        }
        // Captured for the stale-reply check in onResponse.
        final int generation = requestGeneration;
        JsonObjectRequest mainRequest = new JsonObjectRequest(Request.Method.POST, url, mainObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Drops the reply if a newer search has started since this request was
                        // sent.
                        if (generation != requestGeneration) return;
                        hideLoader();
                        // Runs before "success" is checked, so a "data" array is read whatever the
                        // success flag says.
                        populateUserList(response);
                        try {
                            if (response.getString("success").equals("true")) {
                                // Equals 1 only when this reply was page 0, because
                                // populateUserList has just incremented the page. That first page
                                // rebuilds the adapter and scroll listener so endless-scroll
                                // counting starts over. Later pages are appended: page 1 moves the
                                // counter to 2 with no rebuild.
                                if (pagination_number == 1) {
                                    refreshRecyclerView();
                                }

                                citizensListViewAdapter.submitList(new ArrayList<>(userList));
                                checkEmptyList();
                            } else {
                                // On failure the list is emptied from view only when nothing has
                                // loaded yet, so pages that are already shown stay visible.
                                if (userList.size() == 0) {
                                    nearByRecyclerview.setVisibility(View.GONE);
                                    noResultTv.setVisibility(View.VISIBLE);
                                }
                                if (progressBar != null) {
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
            }
        }) {
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONObject result = new JSONObject(jsonString);
                    return Response.success(result,
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };

        // Gives Volley's retry policy an initial timeout of 0 ms, one retry and a backoff
        // multiplier of 1; the name search uses the same values.
        mainRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                1));
        volley.addToRequestQueue(mainRequest);
    }

    /**
     * Called from onResponse of both requests. Page 0 replaces userList, later pages
     * append, and each parsed page advances pagination_number by one. An exception while reading
     * "data" or the citizens sets it to -1, which stops onLoadMore from requesting more.
     */
    public void populateUserList(JSONObject result) {
        // A reply that arrives after the fragment has detached is ignored and leaves
        // pagination_number unchanged.
        if (getActivity() == null)
            return;
        try {
            JSONArray mainArray = result.getJSONArray("data");
            if (mainArray == null) {
                pagination_number = -1;
                return;
            }

            // For example, page 0 with 10 citizens leaves 10 in the list and the page at 1; a page
            // 1 reply with 10 more brings the list to 20 and the page to 2.
            if (pagination_number == 0) {
                userList = new ArrayList<>();
            }
            // CitizensUtil turns each JSON entry into a Citizen.
            userList.addAll(CitizensUtil.getCitizensListFromJSONArray(mainArray));
            pagination_number++;

        } catch (Exception e) {
            pagination_number = -1;
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter with this fragment as its row listener, a fresh LinearLayoutManager,
     * and an endless-scroll listener tied to that manager.
     */
    private void refreshRecyclerView() {
        citizensListViewAdapter = new CitizensListViewAdapter(getContext(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        nearByRecyclerview.setLayoutManager(linearLayoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // pagination_number of -1 means a reply failed to parse, so no further pages are
                // requested.
                if (pagination_number != -1) {
                    progressBar.setVisibility(View.VISIBLE);
                    // Repeats whichever search is active, reading the current text of the search
                    // field for a name search.
                    if (isFromSearchInput) {
                        fetchUserByName(searchFriends.getText().toString());
                    } else {
                        getFilterResults();
                    }
                }
            }
        };

        nearByRecyclerview.setItemAnimator(new DefaultItemAnimator());
        nearByRecyclerview.setAdapter(citizensListViewAdapter);
        nearByRecyclerview.addOnScrollListener(scrollListener);
        isRecyclerViewInitialized = true;
        // Records the list size at the time the adapter was built.
        oldListSize = userList.size();
    }

    @Override
    public void onConnectionClicked(int position, String mode) {
        // position indexes userList, so the adapter's rows must be in the same order. new
        // ArrayList copies only references, so the Citizen changed below is the same object the
        // adapter was given.
        final Citizen user = userList.get(position);
        selectedCard = userList.get(position);
        // Prints both IDs to standard output.
        System.out.println("userid:" + prefManager.getUserid());
        System.out.println("friend_ID:" + user.getUserID());

        // Acts on the friend status text. "friend" opens chat, "requestsent" does nothing,
        // "requestreceived" accepts, "not friend" sends a request, and "block" unblocks. Any other
        // value does nothing.
        if (user.getFriend_status().equals("friend")) {
            Intent intent = new Intent(getContext(), ChatActivity.class);
            intent.putExtra("userName", user.getUser_Name());
            intent.putExtra("profilepic", user.getUser_profilephoto_Url());
            // The chat address is the user's ID followed by a fixed XMPP domain.
            intent.putExtra("friendJID", user.getUserID() + "@xmpp.example");
            intent.putExtra("relationstatus", user.getRelationshipStatus());
            startActivity(intent);

        } else if (user.getFriend_status().equals("requestsent")) {
            // request already pending, nothing to do

        } else if (user.getFriend_status().equals("requestreceived")) {
            // These callbacks can arrive after the fragment detaches; the snackbar is shown only
            // while attached, but the status change and the row redraw still happen.
            CitizensUtil.acceptFriendRequest(user.getUserID(), new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    if (getActivity() != null)
                        displaySnackBarUtil(getActivity().getResources().getString(R.string.Accepted_as_Friend));
                    // The callbacks update user, the card tapped, and redraw the row at
                    // position.
                    user.setFriend_status("friend");
                    citizensListViewAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError() {
                    if (getActivity() == null) return;
                    displaySnackBarUtil("Something Went wrong.Please try again.");
                }
            });

        } else if (user.getFriend_status().equals("not friend")) {
            CitizensUtil.sendFriendRequest(user.getUserID(), mode, new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    // Moving the status to "requestsent" makes the next tap on this row do
                    // nothing.
                    user.setFriend_status("requestsent");
                    citizensListViewAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError() {
                    if (getActivity() == null) return;
                    displaySnackBarUtil("Something Went wrong.Please try again.");
                }
            });
        } else if (user.getFriend_status().equals("block")) {
            CitizensUtil.unBlockUser(user.getUserID(), new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    // An unblocked user is marked "friend", so the next tap opens chat.
                    user.setFriend_status("friend");
                    citizensListViewAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError() {
                    if (getActivity() == null) return;
                    displaySnackBarUtil("Something Went wrong.Please try again.");
                }
            });
        }
    }

    @Override
    public void onPersonalDetailsClicked(Citizen user) {
        // IDs containing "citizenchatsupport" do not open a profile.
        if (user.getUserID().contains("citizenchatsupport")) {
            return;
        }

        Intent intent = new Intent(getContext(), OtherprofileActivity.class);
        intent.putExtra("otherProfileUsedId", user.getUserID());
        intent.putExtra("otherProfileFriendstatus", user.getFriend_status());
        intent.putExtra("othersUserName", user.getUser_Name());
        intent.putExtra("otherProfileImage", user.getUser_profilephoto_Url());
        intent.putExtra("otherProfileoccupationname", user.getUser_occupationname());
        intent.putExtra("otherProfilecityname", user.getCityname());
        intent.putExtra("otherProfileconnectioncount", user.getFriendscount());

        // Sends the premium flag as a boolean derived from the account type.
        if (AccountType.get(user.getAccountType()) == AccountType.PREMIUM) {
            intent.putExtra("isPremiumUser", true);
        } else {
            intent.putExtra("isPremiumUser", false);
        }

        startActivity(intent);
    }

    //for dialogs
    @OnClick(R.id.countryCL)
    public void countryConstraint() {
        // Passes the current ID so the dialog can mark it. The choice comes back through
        // countryofresidenceNextClicked, and a ColorDrawable of 0 makes the window background
        // transparent.
        CountryofresidenceDialog countryofresidenceList = new CountryofresidenceDialog(getActivity(), this, selectedcountryofresidenceId);
        countryofresidenceList.show();
        countryofresidenceList.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @OnClick(R.id.cityRL)
    public void cityResidenceClicked() {
        // The city list needs a country ID. After clearall that ID is null, so the user is asked
        // to pick a country first.
        if (selectedcountryofresidenceId != null) {
            CityListDialog cityListDialog = new CityListDialog(getActivity(), this, selectedcountryofresidenceId, selectedcountryofresidenceName, selectedcityId);
            cityListDialog.show();
            cityListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        } else {
            displaySnackBarUtil(getActivity().getResources().getString(R.string.Please_Select_Country_of_residence));
        }
    }

    @OnClick(R.id.occupationLayout)
    public void occupationLayoutClicked() {
        OccupationListDialog occupationListDialog = new OccupationListDialog(getActivity(), this, false, selectedoccupationId);
        occupationListDialog.show();
        occupationListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @OnClick(R.id.hobbyLayout)
    public void hobbyLayoutClicked() {
        HobbiesDialog hobbiesListDialog = new HobbiesDialog(getActivity(), this, selectedHobbyIDs, true);
        hobbiesListDialog.show();
        hobbiesListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void cityNextClicked(City city) {
        // Selections only update fields and text; nothing is fetched until the search button is
        // pressed.
        selectedcityId = city.getCityID();
        selectedcityName = city.getCityname();
        ed_city.setText(selectedcityName);
        ed_city.setError(null);
    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> selectedhobbyIDclicked) {

        // Rebuilds the name and ID lists in step from the dialog's result, replacing the previous
        // selection completely.
        selectedHobbyNames.clear();
        selectedHobbyIDs.clear();
        for (HobbyName hobbyName : selectedhobbyIDclicked) {
            selectedHobbyNames.add(hobbyName.getHobbiename());
            selectedHobbyIDs.add(hobbyName.getHobbieID());
        }
        if (selectedHobbyNames.size() > 0) {
            // For example, "Chess" and "Music" build "Chess , Music , ", and cutting the last
            // three characters leaves "Chess , Music".
            StringBuilder hobbiesStr = new StringBuilder();
            for (String str : selectedHobbyNames) {
                hobbiesStr.append(str).append(" , ");
            }
            // drop the trailing " , " separator
            ed_hobby.setText(hobbiesStr.substring(0, hobbiesStr.length() - 3));
        } else {
            ed_hobby.setText("");
        }
        ed_hobby.setError(null);
    }

    /**
     * This screen has no filter for this event or the other empty callbacks below, so they are
     * accepted and ignored.
     */
    @Override
    public void skillnextClicked(ArrayList<SkillName> selectedSkillIDsClicked) {

    }

    @Override
    public void occupationNextClicked(Occupation occupation) {
        selectedoccupationId = occupation.getOccupationID();
        selectedoccupationName = occupation.getOccupationname();
        ed_occupation.setText(selectedoccupationName);
        ed_occupation.setError(null);
    }

    @Override
    public void industryNextClicked(Industry industrys) {

    }

    @Override
    public void EmprangeNextClicked(Emprange emprange) {

    }

    @Override
    public void currencyNextClicked(CurrencyName currencyName) {

    }

    @Override
    public void AnualincomeNextClicked(Anualincome anualincome) {

    }

    @Override
    public void experiencenextClicked(Experience experience) {

    }

    @Override
    public void nationalityNextClicked(Country nationality) {

    }

    @Override
    public void countryofresidenceNextClicked(CountryName countryofresidence) {
        selectedcountryofresidenceId = countryofresidence.getCountryID();
        selectedcountryofresidenceName = countryofresidence.getCountryname();
        ed_country.setText(selectedcountryofresidenceName);
        ed_country.setError(null);
    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> selectedlanguageIDsClicked) {

    }

    @Override
    public void onprofileImageCllicked(String path) {

    }

    @Override
    public void countriesClicked(ArrayList<CountryName> selectedcountryofresidenceclicked) {

    }

    /**
     * Called by fetchUserByName when a reply has an "error" key; it has an empty body, and the
     * reply is still processed after it returns.
     */
    public void logout() {

    }


    //search button clicked
    @OnClick(R.id.btn_search)
    public void searchClicked() {
        // Shows a hint popup when all four fields compare equal to an empty string; otherwise it
        // starts a fresh filter search.
        if (ed_country.getText().equals("") && ed_city.getText().equals("") && ed_occupation.getText().equals("") && ed_hobby.getText().equals("")) {
            openPopup();
        }
        else {
            // Resets everything to page 0 and bumps the generation so replies to earlier requests
            // are ignored. It also hides the keyboard through the fragment view's window token.
            userList.clear();
            isRecyclerViewInitialized = false;
            loadedUserListSize = 0;
            usersHashMap.clear();
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
            showLoader();
            pagination_number = 0;
            requestGeneration++;
            getFilterResults();
        }
    }

    /**
     * The OK button only dismisses the dialog.
     */
    public void openPopup() {
        new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.search_string))
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    public void onSearchInputChanged() {
        Activity activity = getActivity();
        if (activity == null)
            return;
        // Called from the debounce timer's thread, so all view work is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String inputSearchText = searchFriends.getText().toString();
                // Any text hides the filter panel. Three or more characters start a fresh name
                // search, empty text goes back to filter results and leaves name-search mode, and
                // one or two characters only show a snackbar. For example, "an" prompts for a
                // complete name, while "ann" requests page 0.
                if (searchByNameEnabled) {
                    if (inputSearchText.length() > 0) {
                        constraint_filter.setVisibility(View.GONE);
                    } else {
                        constraint_filter.setVisibility(View.VISIBLE);
                    }

                    if (inputSearchText.length() >= 3) {
                        userList.clear();
                        isRecyclerViewInitialized = false;
                        loadedUserListSize = 0;
                        usersHashMap.clear();
                        showLoader();
                        pagination_number = 0;
                        requestGeneration++;
                        fetchUserByName(inputSearchText);
                    } else if (inputSearchText.length() == 0) {
                        noResultTv.setVisibility(View.GONE);
                        userList.clear();
                        isFromSearchInput=false;
                        loadedUserListSize = 0;
                        usersHashMap.clear();
                        showLoader();
                        pagination_number = 0;
                        requestGeneration++;
                        getFilterResults();
                    }else if (inputSearchText.length() > 0) {
                        displaySnackBarUtil(getString(R.string.please_enter_complete_name));
                    }
                }
            }
        });

    }


    /**
     * Posts userID, the typed name and the page number, without languageID. The endpoint is chosen
     * by user type in the same way as the filter search.
     */
    public void fetchUserByName(String searchString) {
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("userID", prefManager.getUserid());
            mainObject.put("user_Name", searchString);
            mainObject.put("paginationNumber", pagination_number);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "";
        if (prefManager.getUserType().equals("USER")) {
            url = "https://api.example/api/cc-filter-search/searchbyname/V3";
        } else {
            url = "https://api.example/api/cc-job/companyPeopleSearchByNameV2";
        }
        final int generation = requestGeneration;

        JsonObjectRequest mainRequest = new JsonObjectRequest(Request.Method.POST, url, mainObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The same stale-reply guard as the filter search.
                        if (generation != requestGeneration) return;
                        hideLoader();
                        populateUserList(response);
                        try {
                            if(response.has("error")){
                                logout();
                            }
                            if (response.getString("success").equals("true")) {
                                // Unlike the filter search, page 0 does not rebuild the adapter;
                                // one is created here only if none exists yet.
                                if (citizensListViewAdapter == null)
                                    refreshRecyclerView();

                                citizensListViewAdapter.submitList(new ArrayList<>(userList));
                                checkEmptyList();
                            } else {
                                if (userList.size() == 0) {
                                    nearByRecyclerview.setVisibility(View.GONE);
                                    noResultTv.setVisibility(View.VISIBLE);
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
                if (getActivity() == null)
                    return;

                // Turns the Volley error type into a user-facing message. Network, authentication
                // and no-connection errors share the "check internet connection" message.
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
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONObject result = new JSONObject(jsonString);
                    return Response.success(result,
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };

        mainRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                1));

        // The queue is looked up through the application context; this also needs the fragment to
        // be attached.
        RequestQueueSingleton volley = RequestQueueSingleton.getInstance(getActivity().getApplicationContext());
        volley.addToRequestQueue(mainRequest);
    }



    //filter button Clicked
    @OnClick(R.id.filter_Btn)
    public void filterClicked() {
        // Replaces this screen in the frameLayout container with MainFilterFragment under the tag
        // "MainFilterResultFragment".
        MainFilterFragment mainFilterFragment = new MainFilterFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("userID", prefManager.getUserid());
        fragmentManager.beginTransaction().replace(R.id.frameLayout, mainFilterFragment, "MainFilterResultFragment").commit();
    }

    @OnClick(R.id.clear_all)
    public void clearall(){
        // Empties the filter fields, their IDs, the hobby selection and the results. Submitting an
        // empty copy clears the rows on screen without sending any request.
        ed_city.setText(null);
        ed_country.setText(null);
        ed_occupation.setText(null);
        selectedcityId = null;
        selectedcountryofresidenceId = null;
        selectedoccupationId = null;
        ed_hobby.setText(null);
        selectedHobbyIDs.clear();
        isRecyclerViewInitialized =false;
        loadedUserListSize = 0;
        usersHashMap.clear();
        userList.clear();
        citizensListViewAdapter.submitList(new ArrayList<>(userList));

    }


    @Override
    public void onFragmentVisibility(String type) {
        // Only "GLOBAL" events are handled. The first one shows the spinner and loads filter
        // results for the current page, and later ones do nothing because isVisibleToUser stays
        // true.
        if (type.equals("GLOBAL")) {
            if (!isVisibleToUser) {
                Log.e("GLOBAL_FRAGMENT","LOADING");
                showLoader();
                getFilterResults();
            }
            isVisibleToUser=true;
        }
    }
}
