/*
 * A dialog that fetches industries from the backend page by page, shows them in a selectable list,
 * and lets the user search by name or switch to a form for adding a new industry. onCreate starts
 * the first fetch. Each response is parsed from a bare JSON array into an object, then appended by
 * populateindustryList into industryList, the list the adapter holds. The first batch builds the
 * adapter; later batches only notify inserted ranges. Refresh, text changes and the clear icon all
 * reset the shared paging fields (pagination_number, oldListSize, isRecyclerViewInitialized,
 * issearch) before fetching again. Next hands the chosen Industry to the RegistrationListener and
 * dismisses the dialog.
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
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.adapters.IndustryNameAdapter;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.ContextUtils;

/**
 * Acts as the saripaar validation listener for the add-new form and as the adapter's selection
 * callback, so both report back to this dialog.
 */
public class IndustryListDialog extends Dialog implements Validator.ValidationListener, IndustryNameAdapter.IndustrySelectionListener {
    public Activity context;
    /**
     * The same list instance is handed to IndustryNameAdapter, so changes to it must be followed
     * by a notify call on the adapter. Each page response appends to it, and a refresh, a clear or
     * a new search empties it.
     */
    ArrayList<Industry> industryList = new ArrayList<>();
    @BindView(R.id.industry_recyclerview)
    RecyclerView industryRecyclerView;
    IndustryNameAdapter industryNameAdapter;

    @BindView(R.id.industry_search_input)
    EditText industrySearchInput;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    @BindView(R.id.industry_next_btn)
    Button nextbtn;
    @BindView(R.id.industry_add_new_btn)
    Button addnewbtn;
    /**
     * Gates the Next button. It becomes true either when a loaded item matches previousSelected or
     * when the adapter reports a tap.
     */
    boolean isindustrySelected = false;
    @BindView(R.id.industry_list_layout)
    ConstraintLayout industryLayout;
    @BindView(R.id.add_new_industry_layout)
    ConstraintLayout addNewIndustryLayout;

    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private PrefManager prefManager;
    Validator validator;
    @NotEmpty
    @BindView(R.id.industry_new_input)
    EditText newIndustryInput;

    @BindView(R.id.title_layout)
    ConstraintLayout title_layout_constraint;

    /**
     * Page index sent with the next request. It is incremented only after a successful response
     * and reset to 0 whenever the list is cleared, so a failed page is asked for again on the next
     * load.
     */
    int pagination_number = 0;
    int pagenumber = 0;

    /**
     * While false, the next populated batch rebuilds the adapter, layout manager and scroll
     * listener rather than notifying an inserted range.
     */
    boolean isRecyclerViewInitialized = false;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Size of the list at the last notify, used as the start index of the next inserted range.
     */
    int oldListSize = 0;
    boolean issorted = false;
    /**
     * Chooses which endpoint load-more pages come from: the search endpoint when true, the full
     * list otherwise.
     */
    boolean issearch = false;
    /**
     * Generation counter for search requests. Each request captures the current value, and its
     * response is dropped if the counter has moved on since.
     */
    private int searchRequestId = 0;
    Industry selectedindustry = null;

    RegistrationListener registrationListener;
    /**
     * Industry ID to pre-select. It is compared against each item as pages arrive, so it only
     * takes effect once its page has been loaded.
     */
    String previousSelected;
    @BindView(R.id.empty_search)
    TextView empty_search;
    /**
     * Only controls whether the add-new button is shown after the list loads.
     */
    boolean isAddNewEnabled = true;

    public IndustryListDialog(Activity context, RegistrationListener registrationListener, boolean isAddNewEnabled, String previousSelected) {
        super(context);
        this.context = context;
        this.registrationListener = registrationListener;
        this.isAddNewEnabled = isAddNewEnabled;
        this.previousSelected = previousSelected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because the bound views are looked up
        // in the content view. prefManager must also be set before the first request's headers are
        // built.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.industry_list_dialog);
        ButterKnife.bind(this);
        newIndustryInput.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null, null, null);
        prefManager = PrefManager.getInstance();
        industryList = new ArrayList<>();
        setupUI(findViewById(R.id.industrydialog));
        // Keeps the keyboard hidden when the dialog opens, so the list is visible first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getindustrylist();

        validator = new Validator(this);
        validator.setValidationListener(this);
        // Pull-to-refresh always returns to the full, unfiltered list from page 0, even if search
        // text is still present. Clearing isRecyclerViewInitialized makes the response rebuild the
        // adapter.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                industryList.clear();
                if (industryNameAdapter != null) {
                    industryNameAdapter.notifyDataSetChanged();
                }
                issearch = false;
                pagination_number = 0;
                isRecyclerViewInitialized = false;
                oldListSize = 0;
                getindustrylist();
                // The spinner is stopped at once rather than when the response arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Walks the view tree recursively. Every view that is not an EditText, containers included,
     * gets a touch listener that hides the soft keyboard. EditTexts are skipped so that tapping a
     * field does not close the keyboard it just opened.
     */
    public void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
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


    @OnClick(R.id.industry_add_new_btn)
    public void addNewIndustryButtonClicked() {
        // Swaps the list panel and title for the add-new panel, prefilling the new name with
        // whatever was typed into the search box.
        industryLayout.setVisibility(View.GONE);
        newIndustryInput.setText(industrySearchInput.getText().toString());
        addNewIndustryLayout.setVisibility(View.VISIBLE);
        title_layout_constraint.setVisibility(View.GONE);
    }


    @OnClick(R.id.industry_new_back_btn)
    public void industryNewBackButtonClicked() {
        addNewIndustryLayout.setVisibility(View.GONE);
        industryLayout.setVisibility(View.VISIBLE);
        title_layout_constraint.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.industry_add_new_next_btn)
    public void addNewIndustryNextClicked() {
        // Runs the @NotEmpty check on newIndustryInput. The outcome arrives in
        // onValidationSucceeded or onValidationFailed.
        validator.validate();

    }

    public void getindustrylist() {
        RequestQueueSingleton.getInstance(ContextUtils.getApplicationContext()).getRequestQueue();
        // Requests one page of the full industry list, with the page number passed as a query
        // parameter.
        Uri.Builder uri = Uri.parse("https://api.backend.example/api/cc-admin/listindutry").buildUpon();
        uri.appendQueryParameter("pagenumber", String.valueOf(pagination_number));

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                uri.toString(), null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // The loader is hidden and the list, Next button and (if enabled) add-new button
                // are shown before the body is examined.
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                industryRecyclerView.setVisibility(View.VISIBLE);
                nextbtn.setVisibility(View.VISIBLE);
                if (!isAddNewEnabled) {
                    addnewbtn.setVisibility(View.GONE);
                } else {
                    addnewbtn.setVisibility(View.VISIBLE);
                }
                if (response.has("error")) {
                    logout();
                } else {
                    // The page counter advances before populating, so the next load-more asks for
                    // the following page.
                    pagination_number++;
                    issorted = false;
                    populateindustryList(response);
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
                // Each Volley error type is mapped to a user-facing string resource and shown as a
                // long toast.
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
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // The bearer token is read from PrefManager when Volley builds the request, not
                // when the request object is created.
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

            // The server answers with a bare array; wrap it in an object under "Industrylist".
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    // The body is decoded with the charset from the response headers, falling back
                    // to UTF-8. Both decoding and JSON failures become a ParseError, which the
                    // error listener reports as a parsing error.
                    String jsonStr = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    JSONObject object = new JSONObject();
                    object.put("Industrylist", jsonArray);
                    return Response.success(object, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(this.getContext()).addToRequestQueue(jsonObjReq);
    }

    public void logout() {

    }

    /**
     * Shared by the list and search responses. Each array element is converted with Gson into an
     * Industry and appended to industryList. The adapter is then either built for the first batch
     * or told about the new range. For example, with oldListSize 10 and a page of 10 items, it
     * notifies the range (10, 10) and sets oldListSize to 20.
     */
    private void populateindustryList(JSONObject response) {

        // Skipped when the dialog has no context, so a late response does not touch views.
        if (getContext() != null) {
            JSONArray jsonArray;
            try {
                jsonArray = response.getJSONArray("Industrylist");
                Gson gson = new Gson();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Industry industry = gson.fromJson(jsonArray.getJSONObject(i).toString(), Industry.class);
                    if (previousSelected != null) {
                        // An item whose ID matches previousSelected is marked selected and becomes
                        // the current selection, so Next works without a tap.
                        if (previousSelected.equals(industry.getIndustryID())) {
                            isindustrySelected = true;
                            industry.setSelectedStatus(true);
                            selectedindustry = industry;

                        }

                    }
                    industryList.add(industry);
                }
                if (isRecyclerViewInitialized) {
                    industryNameAdapter.notifyItemRangeInserted(oldListSize, industryList.size() - oldListSize);
                    oldListSize = industryList.size();

                } else {
                    initializeRecyclerView();
                }
                checkEmptyList();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onValidationSucceeded() {

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            // Collects every failed rule for the view into one message.
            String message = error.getCollatedErrorMessage(getContext());
            if (view instanceof EditText) {
                {
                    Drawable res = getContext().getResources().getDrawable(R.drawable.error_icon);
                    // Bounds the error icon to 30 by 30 pixels, shifted 10 pixels left of the
                    // drawable's origin.
                    res.setBounds(new Rect(-10, 0, 20, 30));
                    ((EditText) view).setError(message, res);
                }
            } else {
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    public void initializeRecyclerView() {
        // The adapter receives the shared industryList and the ID of the current selection, if
        // any, so it can highlight that row.
        industryNameAdapter = new IndustryNameAdapter(industryList, context, this, selectedindustry != null ? selectedindustry.getIndustryID() : null);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context.getApplicationContext());
        industryRecyclerView.setLayoutManager(mLayoutManager);
        // The previous scroll listener is removed before a new one is attached. Otherwise every
        // rebuild would add another listener, and each would fire load-more.
        if (scrollListener != null) {
            industryRecyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // A size that is a multiple of 10 is treated as meaning more pages may exist. For
                // example, 20 items triggers another fetch and 23 does not. An empty list also
                // passes this check.
                if ((industryList.size() % 10) == 0) {
                    if(issearch){
                        searchedApplicantslist();
                    }
                    else {
                        getindustrylist();
                    }
                }


            }
        };
        industryRecyclerView.setItemAnimator(new DefaultItemAnimator());
        industryRecyclerView.setAdapter(industryNameAdapter);
        industryRecyclerView.addOnScrollListener(scrollListener);
        checkEmptyList();
        // These two are set only after the adapter holds the list, so the next batch's inserted
        // range starts after the items already shown.
        isRecyclerViewInitialized = true;
        oldListSize = industryList.size();

    }

    /**
     * Shows the empty-result text whenever the list holds no items, whether a search found nothing
     * or nothing has loaded yet.
     */
    public void checkEmptyList() {
        if (industryList.size() == 0) {
            empty_search.setVisibility(View.VISIBLE);
        } else {
            empty_search.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.clearicon)
    public void cleared() {
        // Clearing the text also fires onTextChanged through the text watcher, which resets search
        // state and hides the clear icon.
        industrySearchInput.getText().clear();
        industryList.clear();
        pagination_number = 0;
        isRecyclerViewInitialized = false;
        oldListSize = 0;
    }

    @OnTextChanged(R.id.industry_search_input)
    public void onTextChanged() {
        industryList.clear();
        if (industryNameAdapter != null) {
            industryNameAdapter.notifyDataSetChanged();
        }
        searchRequestId++;
        pagination_number = 0;
        oldListSize = 0;
        isRecyclerViewInitialized = false;
        if (industrySearchInput.getText().length() > 0) {
            searchedApplicantslist();
        } else {
            issearch = false;
        }
        // The clear icon is shown only while there is text to clear.
        if (industrySearchInput.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        } else {
            clearedittext.setVisibility(View.GONE);
        }

    }

    /**
     * Requests one page of industries whose names match the trimmed search text.
     */
    public void searchedApplicantslist() {
        RequestQueueSingleton.getInstance(ContextUtils.getApplicationContext()).getRequestQueue();
        Uri.Builder uri = Uri.parse("https://api.backend.example/api/cc-admin/autoseachindustry").buildUpon();
        uri.appendQueryParameter("pagenumber", String.valueOf(pagination_number));
        uri.appendQueryParameter("industryName", industrySearchInput.getText().toString().trim());
        // Captured once per request. Example: typing "a" sends a request with ID 1, then "ab"
        // sends one with ID 2. If the "a" response arrives last, 1 != 2 and it is ignored, so
        // stale results are never mixed into the list.
        final int requestId = searchRequestId;

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                uri.toString(), null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if (requestId != searchRequestId) {
                    return;
                }
                if (response.has("error")) {
                    logout();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    try {
                        pagenumber = response.getInt("pagenumber");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // issearch is set only when a search result is accepted, so the next load-more
                    // continues with the search endpoint.
                    issearch = true;
                    pagination_number++;
                    populateindustryList(response);

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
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
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonStr = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    JSONObject object = new JSONObject();
                    object.put("Industrylist", jsonArray);
                    return Response.success(object, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(this.getContext().getApplicationContext()).addToRequestQueue(jsonObjReq);
    }

    @Override
    public void onIndustrySelected(Industry industry, int position) {
        isindustrySelected = true;
        industryNameAdapter.notifyDataSetChanged();
        selectedindustry = industry;
    }

    @OnClick(R.id.industry_next_btn)
    public void nextBtnClicked() {
        // Does nothing until an industry has been selected, either by a tap or by matching
        // previousSelected.
        if (isindustrySelected) {
            registrationListener.industryNextClicked(selectedindustry);
            LoggerHelper.e("INDUSTRY", selectedindustry.getIndustryName());
            dismiss();
        }
    }
}
