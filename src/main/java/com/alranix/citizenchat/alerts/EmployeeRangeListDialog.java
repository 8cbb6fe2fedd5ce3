/*
 * Shows a dialog that fetches a list of employee ranges over HTTP, lets the user filter and pick
 * one, and hands the pick to a RegistrationListener. onCreate binds the views and starts
 * getEmprangeList. Its Volley request wraps the top-level JSON array in an object, and the success
 * callback hides the loader and passes that object to populateemprangeList, which decodes each
 * entry with Gson and builds a fresh adapter. The adapter reports taps through onEmprangeSelected.
 * isEmprangeSelected and selectedEmprange hold the shared state that nextBtnClicked reads before
 * it calls the listener and dismisses. Typing in the search box filters the adapter once it
 * exists.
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
import com.alranix.citizenchat.adapters.EmployeeRangeAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Emprange;
import com.alranix.citizenchat.models.RegistrationListener;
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
 * Implements the adapter's selection callback, so a tapped row lands in onEmprangeSelected.
 */
public class EmployeeRangeListDialog extends Dialog implements EmployeeRangeAdapter.EmprangeSelectionListener {
    public Activity context;
    ArrayList<Emprange>emprangeList =new ArrayList<>();
    PrefManager prefManager;
    EmployeeRangeAdapter employeeRangeAdapter;
    /**
     * Id of an earlier choice, passed in by the caller; populateemprangeList compares it with each
     * entry's id to preselect that row, and null means nothing is preselected.
     */
    String previousSelected ;
    /**
     * Gate for the Next button; it becomes true when the previous choice is found in the loaded
     * list or when the user taps a row, and nothing here sets it back to false.
     */
    boolean isEmprangeSelected =false;
    Emprange selectedEmprange =null;

    @BindView(R.id.emprange_recyclerview)
    RecyclerView emprangeRecyclerView;

    @BindView(R.id.emprange_search_input)
    EditText emprangeSearchInput;
    /**
     * Receives the chosen range from nextBtnClicked, so it must be non-null by the time Next is
     * pressed with a selection.
     */
    RegistrationListener registrationListener;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;

    @BindView(R.id.emprange_next_btn)
    Button nextbtn;

    @BindView(R.id.clearicon)
    ImageView clearedittext;

    /**
     * Keeps the Activity apart from the Dialog's own context because the adapter, the search icon
     * lookup and the Toast in nextBtnClicked use it.
     */
    public EmployeeRangeListDialog(Activity context, RegistrationListener registrationListener, String previousSelected) {
        super(context);
        this.context=context;
        this.previousSelected =previousSelected;
        this.registrationListener=registrationListener;
    }
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, since Android rejects window
        // features once content is added; ButterKnife.bind then needs the content view in place to
        // find the annotated views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.employee_range_dialog);
        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();
        emprangeList =new ArrayList<>();
        emprangeSearchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null, null, null);
        // Hooks every non-text view under the dialog root, so a touch outside the search box hides
        // the keyboard.
        setupUI(findViewById(R.id.emprangedialog));
        // Keeps the soft keyboard from popping up when the dialog opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The fetch starts only here, so each onCreate loads the list again; the loader views stay
        // as the layout defines them until a callback hides them.
        getEmprangeList();
    }

    public void setupUI(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // ViewGroups are not EditText, so containers get this listener too, not just leaf
            // views.
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) EmployeeRangeListDialog.this.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    // Returning false lets the touch go on to the view's own handling, so buttons
                    // and list rows still get their clicks after the keyboard is hidden.
                    return false;
                }
            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // Recursion reaches nested containers, so views at any depth are covered.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    public void getEmprangeList() {
        RequestQueueSingleton queueSingleton = RequestQueueSingleton.getInstance(ContextUtils.getApplicationContext());
        queueSingleton.getRequestQueue();
        // GET with no body; the authorization header comes from getHeaders below, and the raw body
        // is reshaped in parseNetworkResponse before onResponse sees it.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, "https://api.example/api/cc-job/getemployeecountlist", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The loader views are hidden on both success and error, but the list and
                        // the Next button are made visible only in this success path.
                        loaderGroup.setVisibility(View.GONE);
                        spinKitView.setVisibility(View.GONE);
                        lodingtext_tv.setVisibility(View.GONE);
                        spinKitView.clearAnimation();
                        emprangeRecyclerView.setVisibility(View.VISIBLE);
                        nextbtn.setVisibility(View.VISIBLE);

                        if (response.has("error")) {
                            logout();
                        } else {
                            populateemprangeList(response);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Each listed Volley error type maps to a string resource; for any other type msg
                // stays null when the Toast is built.
                String msg = null;
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                if (error instanceof NetworkError) {
                    msg = EmployeeRangeListDialog.this.getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    msg = EmployeeRangeListDialog.this.getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    msg = EmployeeRangeListDialog.this.getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    msg = EmployeeRangeListDialog.this.getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    msg = EmployeeRangeListDialog.this.getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    msg = EmployeeRangeListDialog.this.getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText( EmployeeRangeListDialog.this.getContext(), msg, Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // getHeaders runs when the request is sent, so the bearer token is read from
                // PrefManager at that moment rather than when the dialog was created.
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Authorization", "Bearer "+ prefManager.getAccessToken());

                return params;
            }
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONArray jsonArray = new JSONArray(jsonString);
                    JSONObject wrapper = new JSONObject();
                    wrapper.put("EmprangeList", jsonArray); //pack array in wrapper
                    return Response.success(wrapper, HttpHeaderParser.parseCacheHeaders(response));

                } catch (UnsupportedEncodingException e) {
                    // Either failure becomes a ParseError, which the error listener turns into the
                    // parsing_error message.
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);

    }

    private void populateemprangeList(JSONObject response) {
        if(getContext()!=null) {
            // Clearing first means a repeated response replaces the rows instead of appending to
            // them.
            emprangeList.clear();
            try {
                System.out.println("response............" + response);
                JSONArray jsonArray = response.getJSONArray("EmprangeList");
                Gson gson = new Gson();
                for (int i = 0;i<jsonArray.length();i++){
                    Emprange emprange = gson.fromJson(jsonArray.getJSONObject(i).toString(), Emprange.class);
                    // Example: with previousSelected "4", the entry whose getEmprangeID() returns
                    // "4" is flagged and stored, so Next works without a new tap; with null, no
                    // entry matches. If two entries shared that id, both would be flagged and the
                    // later one would end up in selectedEmprange.
                    if (previousSelected!=null && previousSelected.equals(emprange.getEmprangeID())){
                        this.isEmprangeSelected = true;
                        emprange.setSelectedStatus(true);
                        selectedEmprange =emprange;
                    }
                    emprangeList.add(emprange);
                }
                System.out.println("length: " + emprangeList.size());
                // The adapter gets the selected id, or null when nothing matched, so it can show
                // the preselected row.
                employeeRangeAdapter = new EmployeeRangeAdapter(emprangeList, context, this,selectedEmprange!=null?selectedEmprange.getEmprangeID():null);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ContextUtils.getApplicationContext());
                emprangeRecyclerView.setLayoutManager(mLayoutManager);
                emprangeRecyclerView.setItemAnimator(new DefaultItemAnimator());
                emprangeRecyclerView.setAdapter(employeeRangeAdapter);
            } catch (JSONException e) {
                // On a JSON failure, the stack trace is printed and the RecyclerView keeps
                // whatever adapter it already had, which is none on the first load.
                e.printStackTrace();
            }
        }

    }
    public void logout() {
    }
    @OnClick(R.id.emprange_next_btn)
    public void nextBtnClicked() {
        // Until a row is chosen or preselected, Next only shows a Toast; once one is set, the
        // listener gets selectedEmprange before the dialog closes.
        if (isEmprangeSelected) {
            registrationListener.EmprangeNextClicked(selectedEmprange);
            LoggerHelper.e("selectedCategory ", selectedEmprange.getEmprange());
            dismiss();
        } else {
            Toast.makeText(context, "Please select Emprange", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.clearicon)
    public void cleared(){
        // Clearing the text fires onTextChanged, which filters with the empty string and hides the
        // clear icon.
        emprangeSearchInput.getText().clear();
    }
    @OnTextChanged(value = R.id.emprange_search_input, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged() {
        // Typing before the first response arrives changes nothing in the list because the adapter
        // does not exist yet, and populateemprangeList does not reapply the current search text to
        // the new adapter.
        if (employeeRangeAdapter != null) {
            employeeRangeAdapter.filter(emprangeSearchInput.getText().toString());
        }
        // The clear icon shows only while there is text: visible after one character, hidden again
        // at zero.
        if (emprangeSearchInput.length()>0){
            clearedittext.setVisibility(View.VISIBLE);
        }
        else {
            clearedittext.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the adapter when a row is tapped; the flag lets nextBtnClicked accept the choice,
     * and notifyDataSetChanged rebinds the rows so their selection marks update.
     */
    public void onEmprangeSelected(Emprange emprange, int position) {
        this.isEmprangeSelected = true;
        employeeRangeAdapter.notifyDataSetChanged();
        selectedEmprange =emprange;
    }
}
