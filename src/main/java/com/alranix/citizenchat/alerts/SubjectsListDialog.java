/*
 * Shows a dialog that fetches subjects from a backend with Volley, lets the user filter and pick
 * one, and passes the choice back through SubjectsListListener when the next button is pressed.
 * onCreate binds the views, installs keyboard-hiding touch listeners and starts the request. The
 * success callback hides the loader and calls populatesubjectsList, which builds the adapter and
 * preselects the subject whose id matches the one given to the constructor. Selection state lives
 * in isSubjectSelected, selectedSubject and selectedsubjectID. It is set either by that
 * preselection or by the adapter calling onSubjectSelected, and nextBtnClicked reads it.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.alranix.citizenchat.adapters.SubjectsNameAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.SubjectName;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.ContextUtils;

/**
 * Implements the adapter's selection callback, so a tap on a row arrives in onSubjectSelected with
 * the tapped subject and its index.
 */
public class SubjectsListDialog extends Dialog implements SubjectsNameAdapter.SubjectsSelectionListener {

    @BindView(R.id.subjects_recyclerview)
    RecyclerView countryRecyclerView;
    @BindView(R.id.subject_search_input)
    EditText subjectSearchInput;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    @BindView(R.id.subject_next_btn)
    Button nextbtn;
    /**
     * The hosting activity, used for the search icon drawable and the "select first" toast.
     */
    public Activity context;
    /**
     * onCreate replaces this list, and each response clears and refills it; the adapter is built
     * on this same list object rather than a copy.
     */
    ArrayList<SubjectName> subjectsList = new ArrayList<>();
    SubjectsListListener subjectsListListener;
    /**
     * Gates nextBtnClicked; it becomes true when a parsed subject matches previousSelected or when
     * the adapter reports a tap.
     */
    boolean isSubjectSelected = false;
    SubjectName selectedSubject = null;
    /**
     * Subject id passed to the constructor, compared against each parsed subject's id in
     * populatesubjectsList.
     */
    String previousSelected;
    SubjectsNameAdapter subjectsNameAdapter;
    int prevSelectedSubjectIndex = -1;
    String selectedsubjectID;
    PrefManager prefManager;

    @Override
    public void onSubjectSelected(SubjectName subject, int index) {
        isSubjectSelected = true;
        subject.setSelectedStatus(true);
        subjectsNameAdapter.notifyDataSetChanged();
        selectedSubject = subject;
        selectedsubjectID = subject.getSubjectId();

    }

    /**
     * Receives the chosen subject only after the user presses next with a selection in place.
     */
    public interface SubjectsListListener {
        public void displaysubjectsList(SubjectName selectedSubject);
    }

    /**
     * preselectedSubjectID is the subject id to preselect once the list arrives. Null means nothing
     * starts out selected.
     */
    public SubjectsListDialog(Activity context, SubjectsListListener subjectsListListener, String preselectedSubjectID) {
        super(context);
        // Nothing is fetched here; the request starts in onCreate once the views exist.
        this.context = context;
        this.previousSelected = preselectedSubjectID;
        this.subjectsListListener = subjectsListListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.subjects_layout);
        // Must follow setContentView so the ids resolve; it fills the @BindView fields and wires
        // the click and text-change handlers.
        ButterKnife.bind(this);
        subjectSearchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null, null, null);
        // Set before the request is queued, because getHeaders reads the access token from it when
        // the request is sent.
        prefManager = PrefManager.getInstance();
        subjectsList = new ArrayList<SubjectName>();
        setupUI(findViewById(R.id.subjects_layout));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Starts the asynchronous fetch; the loader stays visible until one of the two Volley
        // callbacks hides it.
        getsubjectsList();
        Bundle selectedsubjectbundle = new Bundle();
        selectedsubjectbundle.putString("selectedsubjectID", selectedsubjectID);

    }


    /**
     * Walks the view tree depth-first from the given root, and gives every view that is not an
     * EditText a touch listener that hides the soft keyboard; it replaces any touch listener those
     * views already had.
     */
    public void setupUI(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning false leaves the touch unconsumed, so clicks and scrolls still
                    // reach the view's own handlers.
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            // Containers are recursed into, so nested children get the listener too; a ViewGroup
            // itself also gets one, since it is not an EditText.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    public void getsubjectsList() {
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        // GET with no body; getHeaders adds auth, and parseNetworkResponse reshapes the body
        // before onResponse sees it.
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, "https://backend.example/api/cc-recommendation/subject/list", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The loader is hidden and the list and next button are shown before the
                        // body is inspected.
                        loaderGroup.setVisibility(View.GONE);
                        spinKitView.setVisibility(View.GONE);
                        lodingtext_tv.setVisibility(View.GONE);
                        spinKitView.clearAnimation();
                        countryRecyclerView.setVisibility(View.VISIBLE);
                        nextbtn.setVisibility(View.VISIBLE);
                        if (response.has("error")) {
                            logout();
                            return;
                        }
                        populatesubjectsList(response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the loader is hidden, but the list and next button stay hidden, so
                // the user only sees the toast.
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                String errorMessage = null;
                // Picks a message by Volley error subclass. NoConnectionError extends NetworkError
                // in Volley, so the first branch already takes it; both give the same text.
                if (error instanceof NetworkError) {
                    errorMessage = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMessage = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMessage = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMessage = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMessage = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMessage = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();

            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Sends a JSON content type and a bearer token read from preferences each time the
                // request is sent.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    // Decodes the body with the charset from the response headers, falling back to
                    // PROTOCOL_CHARSET (UTF-8).
                    String jsonString =
                            new String(response.data,
                                    HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
                    JSONObject responseObject = new JSONObject(jsonString);
                    // Keeps only the "data" array, so {"status":1,"data":[a,b]} reaches onResponse
                    // as {"data":[a,b]}. A body without a "data" array throws JSONException, which
                    // becomes a ParseError and shows the parsing_error message.
                    JSONArray jsonArray = responseObject.getJSONArray("data");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("data", jsonArray);
                    return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };

        // The first argument is the initial timeout in milliseconds; the retry count and backoff
        // multiplier are Volley's defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(stringRequest);

    }

    /**
     * Rebuilds the list and adapter from the "data" array. If JSON parsing fails partway, the
     * stack trace is printed, the items parsed so far stay in the list and no new adapter is
     * attached.
     */
    private void populatesubjectsList(JSONObject response) {
        if (getContext() != null) {
            try {
                subjectsList.clear();
                JSONArray jsonArray = response.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Gson gson = new Gson();
                    SubjectName subject = gson.fromJson(jsonObject.toString(), SubjectName.class);
                    // Preselection by id: with previousSelected "7" and ids "3","7", the second
                    // subject is marked and stored, and isSubjectSelected becomes true. With no
                    // match, nothing starts out selected.
                    if (previousSelected != null && previousSelected.equals(subject.getSubjectId())) {
                        isSubjectSelected = true;
                        subject.setSelectedStatus(true);
                        selectedSubject = subject;
                    }
                    subjectsList.add(subject);
                }
                System.out.println("length: " + subjectsList.size());
                // The adapter shares subjectsList and receives the preselected id, or null, with
                // this dialog as its selection listener.
                subjectsNameAdapter = new SubjectsNameAdapter(subjectsList, getContext(),selectedSubject != null ? selectedSubject.getSubjectId() : null , this);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ContextUtils.getApplicationContext());
                countryRecyclerView.setLayoutManager(mLayoutManager);
                countryRecyclerView.setItemAnimator(new DefaultItemAnimator());
                countryRecyclerView.setAdapter(subjectsNameAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.subject_next_btn)
    public void nextBtnClicked() {
        // With a selection, hands selectedSubject to the listener, logs its name and closes the
        // dialog; otherwise a toast asks the user to choose and the dialog stays open.
        if (isSubjectSelected) {
            subjectsListListener.displaysubjectsList(selectedSubject);
            LoggerHelper.e("selectedCategory ", selectedSubject.getSubjectName());
            dismiss();
        } else {
            Toast.makeText(context, getContext().getString(R.string.Please_select_country), Toast.LENGTH_LONG).show();
        }
    }


    @OnClick(R.id.clearicon)
    public void cleared() {
        {
            // Clearing the text fires onTextChanged through the bound text watcher, which resets
            // the filter to empty and hides this icon.
            subjectSearchInput.getText().clear();

        }
    }
    @OnTextChanged(R.id.subject_search_input)
    public void onTextChanged() {
        if (subjectsNameAdapter != null) {
            subjectsNameAdapter.filter(subjectSearchInput.getText().toString());
        }
        // The clear icon is visible only while the box holds text.
        if (subjectSearchInput.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        }
        else {
            clearedittext.setVisibility(View.GONE);
        }

    }
    public void logout() {
    }
}
