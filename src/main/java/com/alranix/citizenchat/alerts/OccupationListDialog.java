/*
 * Shows a dialog where the user picks an occupation from a paged server list, narrows it with a
 * search box, or submits a new occupation name. onCreate binds the views and requests the first
 * page. getoccupationlist and searchedApplicantslist each fetch one page at the current offset,
 * wrap the returned JSON array under "Occupationlist", and pass it to populateoccupationList,
 * which appends to the shared occupationList and either notifies the adapter of the new range or
 * builds the RecyclerView on the first batch. The paging fields (pagination_number, oldListSize,
 * isRecyclerViewInitialized) are reset together whenever the list is cleared by refresh, search
 * typing or the clear icon. A choice arrives through the adapter callback, and the Next button
 * hands it to the RegistrationListener; a new name goes through Saripaar validation before it is
 * POSTed.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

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
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.OccupationNameAdapter;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Occupation;
import com.alranix.citizenchat.models.RegistrationListener;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.ContextUtils;

public class OccupationListDialog extends Dialog implements Validator.ValidationListener, OccupationNameAdapter.OccupationSelectionListener {
    /**
     * Host activity, used for toasts, drawables and the adapter; it is also what super(context)
     * receives.
     */
    public Activity context;
    OccupationNameAdapter occupationNameAdapter;
    /**
     * The one list instance the adapter is built over; it is cleared and appended to in place, so
     * the adapter sees the same object until initializeRecyclerView creates a new adapter.
     */
    ArrayList<Occupation> occupationList = new ArrayList<>();
    @BindView(R.id.occupation_add_new_btn)
    Button addnewbtn;
    @BindView(R.id.occupation_next_btn)
    Button nextbtn;
    @BindView(R.id.occupation_list_layout)
    ConstraintLayout occupationLayout;
    @BindView(R.id.add_new_occupation_layout)
    ConstraintLayout addNewOccupationLayout;
    @BindView(R.id.occupation_recyclerview)
    RecyclerView occupationRecyclerView;
    @BindView(R.id.occupation_new_input)
    @NotEmpty
    EditText newOccupationInput;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    @BindView(R.id.empty_search)
    TextView empty_search;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    @BindView(R.id.title_layout)
    ConstraintLayout title_layout_constraint;
    @BindView(R.id.occupation_search_input)
    EditText occupationSearchInput;
    @BindView(R.id.tag_card)
    CardView tag_card;
    /**
     * Set either by a tap in the adapter or by finding previousSelected in a loaded page;
     * nextBtnClicked refuses to continue while it is false.
     */
    boolean isoccupationSelected = false;
    Occupation selectedoccupation = null;
    Validator validator;
    /**
     * Offset sent as the last URL path segment, advanced by 10 after each successful page, e.g.
     * requests go to .../0, then .../10, then .../20.
     */
    int pagination_number = 0;
    /**
     * False means the next loaded batch rebuilds the adapter and scroll listener instead of only
     * notifying an inserted range.
     */
    boolean isRecyclerViewInitialized = false;
    /**
     * Number of items the adapter has already been told about, used as the start of the next
     * notifyItemRangeInserted call.
     */
    int oldListSize = 0;
    private PrefManager prefManager;
    RegistrationListener registrationListener;
    private EndlessRecyclerViewScrollListener scrollListener;
    boolean issorted = false;
    /**
     * True after a search page loads and false after a full-list page loads; onLoadMore uses it to
     * decide which request continues the paging.
     */
    boolean issearch = false;
    /**
     * When false, the add-new button is hidden each time a full-list page arrives.
     */
    boolean isAddNewEnabled = true;
    /**
     * Occupation ID to preselect; each loaded page is scanned for it in populateoccupationList.
     */
    String previousSelected;
    /**
     * Only stores the arguments; views, preferences and the first request are set up later in
     * onCreate, once the content view exists.
     */
    public OccupationListDialog(Activity context, RegistrationListener registrationListener,boolean isAddNewEnabled,String previousSelected) {
        super(context);
        this.context = context;
        this.registrationListener = registrationListener;
        this.isAddNewEnabled = isAddNewEnabled;
        this.previousSelected = previousSelected;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.occupation_list_dialog);
        ButterKnife.bind(this);
        // Places the search icon at the start edge of the new-occupation input, with no drawable
        // on the other three sides.
        newOccupationInput.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null, null, null);
        prefManager = PrefManager.getInstance();
        occupationList = new ArrayList<>();
        // Hooks every non-text view in the dialog so a touch outside an input hides the keyboard.
        setupUI(findViewById(R.id.occupationdialog));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Starts the first page fetch at offset 0; its callback hides the loader views and reveals
        // the list and buttons.
        getoccupationlist();
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Pull-to-refresh empties the list, tells the adapter, resets the paging state to its
        // start values and reloads from offset 0.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                occupationList.clear();
                if (occupationNameAdapter != null) {
                    occupationNameAdapter.notifyDataSetChanged();
                }
                pagination_number = 0;
                isRecyclerViewInitialized = false;
                oldListSize = 0;
                getoccupationlist();
                // The spinner is stopped at once, not when the reload returns, since the dialog
                // shows its own loader state through the response callbacks.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * Walks the view tree depth-first; every view except an EditText gets a listener that closes
     * the keyboard, and every ViewGroup recurses into its children.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning false leaves the touch unconsumed, so clicks and scrolling on the
                    // view still work.
                    return false;
                }
            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Switches from the list panel to the add-new panel, also hiding the title and tag card.
     */
    @OnClick(R.id.occupation_add_new_btn)
    public void addNewOccupationButtonClicked() {
        occupationLayout.setVisibility(View.GONE);
        // Carries the current search text into the new-name field, so a search with no results can
        // be submitted without retyping.
        newOccupationInput.setText(occupationSearchInput.getText().toString());
        addNewOccupationLayout.setVisibility(View.VISIBLE);
        title_layout_constraint.setVisibility(View.GONE);
        tag_card.setVisibility(View.GONE);

    }

    /**
     * Returns from the add-new panel to the list and title; the tag card hidden on the way in is
     * not shown again here.
     */
    @OnClick(R.id.occupation_new_back_btn)
    public void occupationNewBackButtonClicked() {
        addNewOccupationLayout.setVisibility(View.GONE);
        occupationLayout.setVisibility(View.VISIBLE);
        title_layout_constraint.setVisibility(View.VISIBLE);


    }

    /**
     * Starts Saripaar validation; the result arrives in onValidationSucceeded or
     * onValidationFailed, and only the former sends anything to the server.
     */
    @OnClick(R.id.occupation_new_next_btn)
    public void addNewOccupationNextClicked() {
        validator.validate();
    }

    //server api addNewOccupation
    public void addNewOccupation(String newOccupation) {
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        // Request body combining the typed name with the user's ID, name, email and language read
        // from PrefManager; a JSONException while building it is printed and the partial object is
        // still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("languageID", prefManager.getLanguageId());
            jsonObject.put("occupationname", newOccupation);
            jsonObject.put("user_Name", prefManager.getName());
            jsonObject.put("user_Email", prefManager.getEmail());
            jsonObject.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.POST, "https://backend.example/api/cc-user/addnewoccupationuserside/v1", jsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // If "error" is present, logout is called, and processing then still goes on
                    // to read "success"; a body with no "success" key throws JSONException, which
                    // is caught, so no toast appears.
                    if (response.has("error")) {
                        logout();
                    }
                    // The success flag is compared as the string "true"; on success the server
                    // message is toasted and the list panel returns, but the list itself is not
                    // reloaded.
                    if (response.getString("success").equals("true")) {
                        Toast.makeText(context, response.getString("message"), Toast.LENGTH_SHORT).show();
                        addNewOccupationLayout.setVisibility(View.GONE);
                        occupationLayout.setVisibility(View.VISIBLE);
                        title_layout_constraint.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(getContext(), response.getString("message"), Toast.LENGTH_LONG).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Maps the Volley error class to a string resource; network, auth-failure and
                // no-connection errors all share the internet-connection message, and a type
                // matching none of the branches leaves message null.
                String message = null;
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

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();

                headers.put("Content-Type", "application/json; charset=utf-8");
                // The bearer token is read from PrefManager each time the request builds its
                // headers, not when the request object is created.
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

            ;
        };
        // Initial timeout 0 with Volley's default retry count and backoff multiplier; the same
        // policy is used by all three requests here.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonArrayRequest);
    }

    //to get the occupation list
    public void getoccupationlist() {
        // URL path is language ID then offset, e.g. language 2 at offset 20 gives
        // .../occupation/v1/2/20.
        String url = "https://backend.example/api/cc-admin/occupation/v1/" + prefManager.getLanguageId() + "/" + pagination_number;
        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Whatever the response holds, the loader is hidden and the list, Next button and
                // (depending on isAddNewEnabled) the add-new button are shown.
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                occupationRecyclerView.setVisibility(View.VISIBLE);
                nextbtn.setVisibility(View.VISIBLE);
                if (!isAddNewEnabled) { //check for enabling add new option
                    addnewbtn.setVisibility(View.GONE);
                } else {
                    addnewbtn.setVisibility(View.VISIBLE);
                }
                if (response.has("error")) {
                    logout();
                } else {
                    // The offset grows only on success, so after a failure the next load-more asks
                    // for the same page again.
                    pagination_number = pagination_number + 10;
                    issorted = false;
                    issearch = false;
                    populateoccupationList(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                String message = null;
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

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();

                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "
                        + prefManager.getAccessToken());
                return headers;
            }

            // Expects the body to be a bare JSON array and wraps it as {"Occupationlist": [...]},
            // the shape populateoccupationList reads.
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    // Decodes using the charset from the Content-Type header, falling back to
                    // UTF-8 when none is given.
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    // A 401 status adds a Crashlytics log line with the URL, status and user ID
                    // plus a recorded exception, and parsing then continues as for any other
                    // status.
                    if (response.statusCode == HttpsURLConnection.HTTP_UNAUTHORIZED){
                        FirebaseCrashlytics.getInstance().log("OCCUPATION_ERROR -> URL:"+url+" :: STATUS_CODE:"
                                +response.statusCode+" :: USERID:"+prefManager.getUserid());
                        FirebaseCrashlytics.getInstance().recordException(new Exception("OCCUPATION_ERROR"));
                    }
                    // A body that is not a JSON array throws here and reaches the error listener
                    // as a ParseError, which shows the parsing-error message.
                    JSONArray jsonArray = new JSONArray(jsonString);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Occupationlist", jsonArray);
                    return Response.success(jsonObject,
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }

            ;
        };
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonArrayRequest);
    }

    /**
     * Skipped entirely when getContext() returns null; otherwise each array element is converted
     * with Gson and appended, so repeated pages accumulate in occupationList.
     */
    private void populateoccupationList(JSONObject jsonObject) {
        if (getContext() != null) {
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("Occupationlist");
                Gson gson = new Gson();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Occupation occupation = gson.fromJson(jsonArray.getJSONObject(i).toString(), Occupation.class);
                    // previousSelected is checked for null first, and the match uses equals on the
                    // occupation ID; a match marks the item, sets isoccupationSelected and stores
                    // it so Next works without a tap.
                    if (previousSelected!=null && previousSelected.equals(occupation.getOccupationID())){
                        isoccupationSelected = true;
                        occupation.setSelectedStatus(true);
                        selectedoccupation = occupation;
                    }
                    occupationList.add(occupation);
                }
                // Appends after an existing adapter only announce the new range, e.g. oldListSize
                // 10 and a list of 20 gives notifyItemRangeInserted(10, 10), and oldListSize then
                // becomes 20.
                if (isRecyclerViewInitialized) {
                    occupationNameAdapter.notifyItemRangeInserted(oldListSize, (occupationList.size() - oldListSize));
                    oldListSize = occupationList.size();
                } else {
                    // First batch after a reset: the adapter is built over the filled list, which
                    // also sets oldListSize to its size.
                    initializeRecyclerView();
                }
                // Runs after every batch, so an empty first page shows the no-results text.
                checkEmptyList();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //getting data to recyclerview
    public void initializeRecyclerView() {
        //initialize the adapter.
        occupationNameAdapter = new OccupationNameAdapter(occupationList, context, this,selectedoccupation!=null?selectedoccupation.getOccupationID():null);
        //creating a LinearLayoutManager to show our recAdapter as a list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context.getApplicationContext());
        //set the layout manager to the created layout manager.
        occupationRecyclerView.setLayoutManager(layoutManager);
        //set the scroll listener to the recyclerview
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            // Called by the endless-scroll helper when the user nears the end of the list.
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Requests another page only when the size is a multiple of 10, e.g. 20 items asks
                // for more while 17 means the last page came back short and paging stops; an empty
                // list (0) also passes.
                if (occupationList.size() % 10 == 0) {
                    if (issearch) {
                        searchedApplicantslist();
                    } else {
                        getoccupationlist();
                    }
                }
            }
        };
        //for animations.
        occupationRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //set the adapter to the recyclerview
        occupationRecyclerView.setAdapter(occupationNameAdapter);

        // Registered on each initialization; the listener's layout manager is the one created just
        // above.
        occupationRecyclerView.addOnScrollListener(scrollListener);
        checkEmptyList();
        // From here on, populateoccupationList notifies ranges instead of rebuilding, and
        // oldListSize marks where the next insert starts.
        isRecyclerViewInitialized = true;
        oldListSize = occupationList.size();
    }

    /**
     * To show the No results text if list is empty or else hide the text
     */
    public void checkEmptyList() {
        // Shows the no-results text for an empty list and hides it otherwise.
        if (occupationList.size() == 0) {
            empty_search.setVisibility(View.VISIBLE);
        } else {
            empty_search.setVisibility(View.GONE);
        }
    }

    /**
     * To clear the text in the search field
     */
    @OnClick(R.id.clearicon)
    public void cleared() {
        // Clearing the text also fires onTextChanged, which empties the list and notifies the
        // adapter but fetches nothing for empty text.
        occupationSearchInput.getText().clear();
        occupationList.clear();
        pagination_number = 0;
        isRecyclerViewInitialized = false;
        oldListSize = 0;
        // The full unfiltered list is reloaded from offset 0 after the paging state is reset.
        getoccupationlist();
    }

    /**
     * Search field on text change
     */
    @OnTextChanged(R.id.occupation_search_input)
    public void onTextChanged() {
        // Every text change drops the current results and paging state, so each keystroke begins a
        // new search from offset 0.
        occupationList.clear();
        if (occupationNameAdapter != null) {
            occupationNameAdapter.notifyDataSetChanged();
        }
        pagination_number = 0;
        oldListSize = 0;
        isRecyclerViewInitialized = false;
        // Only non-empty text starts a search; when the text becomes empty, nothing is fetched
        // here and the list stays empty until refresh or the clear icon.
        if ((occupationSearchInput.getText().length() > 0)) {
            searchedApplicantslist();
        }
        // The clear icon is visible only while the search field holds text.
        if (occupationSearchInput.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        } else {
            clearedittext.setVisibility(View.GONE);
        }
    }

    /**
     * Performing the search for occupation name
     */
    public void searchedApplicantslist() {
        RequestQueueSingleton.getInstance(ContextUtils.getApplicationContext()).getRequestQueue();
        // The trimmed query is Uri-encoded into a single path segment, e.g. "civil engineer"
        // becomes "civil%20engineer", followed by the current offset.
        String url = "https://backend.example/api/cc-admin/occupation/auto/v1/" + prefManager.getLanguageId() + "/" + Uri.encode(occupationSearchInput.getText().toString().trim()) + "/" + pagination_number;
        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // An "error" key calls logout and stops the refresh spinner, and nothing is added
                // to the list.
                if (response.has("error")) {
                    logout();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    // Sets issearch so further scrolling keeps paging through the search results
                    // instead of the full list.
                    pagination_number = pagination_number + 10;
                    issearch = true;
                    populateoccupationList(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                String message = null;
                // Parse failures, such as a body that is not a JSON array, return here without any
                // toast.
                if (error instanceof ParseError){
                    return;
                }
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

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();

                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "
                        + prefManager.getAccessToken());
                return headers;
            }

            // Same wrapping as the full-list request: the bare array becomes {"Occupationlist":
            // [...]}, with no 401 logging.
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONArray jsonArray = new JSONArray(jsonString);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Occupationlist", jsonArray);
                    return Response.success(jsonObject,
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }

            ;
        };
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getContext().getApplicationContext()).addToRequestQueue(jsonArrayRequest);

    }

    /**
     * The adapter reports a tap; notifyDataSetChanged redraws the rows with their selection state,
     * and the chosen item is kept for the Next button.
     */
    @Override
    public void onOccupationSelected(Occupation occupation,int index) {
        isoccupationSelected = true;
        occupationNameAdapter.notifyDataSetChanged();
        selectedoccupation = occupation;
    }


    /**
     * Finishes the dialog only when an occupation is selected, passing it to the registration
     * listener and logging its name first.
     */
    @OnClick(R.id.occupation_next_btn)
    public void nextBtnClicked() {
        if (isoccupationSelected) {
            registrationListener.occupationNextClicked(selectedoccupation);
            LoggerHelper.e("OCCUPATION", selectedoccupation.getOccupationname());
            dismiss();
        } else {
            // Without a selection the dialog stays open and a hint toast is shown.
            Toast.makeText(context,R.string.suggest_occupation,Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onValidationSucceeded() {
        addNewOccupation(newOccupationInput.getText().toString());

    }

    /**
     * An EditText field gets an inline error with a custom icon; any other view gets its message
     * as a toast.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());
            // Display error messages
            if (view instanceof EditText) {
                Drawable mDrawable = getContext().getResources().getDrawable(R.drawable.error_icon);
                // Bounds give a 30 by 30 pixel icon shifted 10 pixels toward the start edge: left
                // -10, top 0, right 20, bottom 30.
                Rect bounds = new Rect(-10, 0, 20, 30);
                mDrawable.setBounds(bounds);
                ((EditText) view).setError(message, mDrawable);
            } else {
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();

            }
        }
    }

    public void logout(){

    }

}
