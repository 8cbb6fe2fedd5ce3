/*
 * Lets the user pick one annual income range from a list fetched over HTTP, then hands the choice
 * to a RegistrationListener. onCreate binds the views and starts getAnualincomeList. The Volley
 * callback hides the loader and passes the wrapped array to populateanualincomeList, which builds
 * Anualincome items, preselects the one matching previousSelected and installs the adapter. The
 * selection lives in isAnualincomeSelected and selectedAnualincome; it is set during population or
 * by the adapter through onAnualincomeSelected, and nextBtnClicked reads it. Typing in the search
 * box filters the adapter once it exists.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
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
import com.alranix.citizenchat.adapters.AnnualincomeRangeAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Anualincome;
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

public class AnnualincomeRangeDialog extends Dialog implements AnnualincomeRangeAdapter.AnualincomeSelectionListener {
    public Activity context;
    AnnualincomeRangeAdapter annualincomeRangeAdapter;
    PrefManager prefManager;
    ArrayList<Anualincome> anualincomeList=new ArrayList<>();
    /**
     * Gate for the Next button; it becomes true when a row matching previousSelected is loaded or
     * when the adapter reports a tap.
     */
    boolean isAnualincomeSelected=false;
    Anualincome selectedAnualincome=null;
    RegistrationListener registrationListener;
    /**
     * ID of an earlier choice to show as selected when the list loads; null means nothing is
     * preselected.
     */
    String previousSelected;
    @BindView(R.id.anualincome_recyclerview) RecyclerView anualincomeRecyclerView;
    @BindView(R.id.anualincome_search_input) EditText anualincomeSearchInput;
    @BindView(R.id.spin_kit) SpinKitView spinKitView;
    @BindView(R.id.loader_group) Group loaderGroup;
    @BindView(R.id.lodingtext_tv) TextView lodingtext_tv;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    @BindView(R.id.anualincome_next_btn)
    Button nextbtn;

    public AnnualincomeRangeDialog(Activity context, RegistrationListener registrationListener, String previousSelected) {
        super(context);
        this.context = context;
        this.previousSelected=previousSelected;
        this.registrationListener=registrationListener;
    }

    /**
     * requestWindowFeature must run before setContentView, and ButterKnife.bind must follow
     * setContentView because it looks the views up in the inflated layout. The fetch starts last
     * because its callbacks touch the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.annual_income_range_dialog);
        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();
        anualincomeList=new ArrayList<>();
        anualincomeSearchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(context,R.drawable.ic_search_gray),null,null,null);
        View rootView = findViewById(R.id.anualincomedialog);
        setupUI(rootView);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getAnualincomeList();
    }
    /**
     * Walks the view tree depth first and gives every view except EditTexts a touch listener that
     * hides the soft keyboard, so tapping outside a text field dismisses it. The listener returns
     * false, so the touch still reaches the view's normal handling.
     */
    public void setupUI(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    /**
     * Sends an authenticated GET for the income ranges on the shared request queue. Both callbacks
     * hide the loader views first. Success also reveals the list and the Next button before
     * populating, while failure maps the Volley error type to a string resource shown in a toast.
     */
    public void getAnualincomeList()
    {

        RequestQueueSingleton.getInstance(ContextUtils.getApplicationContext()).getRequestQueue();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                "https://api.example/api/cc-job/getannualincomerange", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                anualincomeRecyclerView.setVisibility(View.VISIBLE);
                nextbtn.setVisibility(View.VISIBLE);
                if (response.has("error")) {
                    logout();
                } else {
                    populateanualincomeList(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                // Stays null for error types not listed below.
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
            // Adds a JSON content type and a bearer token read from PrefManager to the request.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

            // The endpoint returns a bare JSON array, but JsonObjectRequest must deliver a
            // JSONObject, so the array is wrapped under the key "AnualincomeList", which
            // populateanualincomeList reads back. The charset comes from the response headers,
            // with UTF-8 as the fallback. A decoding or JSON failure becomes a ParseError routed
            // to the error listener.
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONArray jsonArray = new JSONArray(jsonString);
                    JSONObject jsonResponse = new JSONObject();
                    jsonResponse.put("AnualincomeList", jsonArray);
                    return Response.success(jsonResponse,
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }

        };

        // Initial timeout of 0 ms, with Volley's default retry count and backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }
    /**
     * Rebuilds anualincomeList from the wrapped array, clearing it first so a repeat fetch does
     * not duplicate rows. Gson maps each element to an Anualincome. If its ID equals
     * previousSelected, the item is flagged and stored, so Next works without a new tap. For
     * example, with previousSelected "3" and items with IDs "1" and "3", the second item is
     * flagged and its ID goes to the adapter. If several items match, all are flagged but the last
     * becomes selectedAnualincome.
     */
    private void populateanualincomeList(JSONObject response)
    {
        if (getContext()!=null) {
            anualincomeList.clear();
            try {
                JSONArray jsonArray = response.getJSONArray("AnualincomeList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject anualincomeObj = jsonArray.getJSONObject(i);
                    Gson gson = new Gson();
                    Anualincome anualincome = gson.fromJson(anualincomeObj.toString(), Anualincome.class);
                    if (previousSelected!=null){
                        if(previousSelected.equals(anualincome.getAnualincomeID())){
                            isAnualincomeSelected=true;
                            anualincome.setSelectedStatus(true);
                            selectedAnualincome=anualincome;
                        }}
                    anualincomeList.add(anualincome);
                }
                System.out.println("length: " + anualincomeList.size());
                // The adapter receives the selected ID, or null when nothing matched, and this
                // dialog as its selection listener.
                annualincomeRangeAdapter = new AnnualincomeRangeAdapter(anualincomeList, context, this,selectedAnualincome != null ? selectedAnualincome.getAnualincomeID() : null);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ContextUtils.getApplicationContext());
                anualincomeRecyclerView.setLayoutManager(layoutManager);
                anualincomeRecyclerView.setItemAnimator(new DefaultItemAnimator());
                anualincomeRecyclerView.setAdapter(annualincomeRangeAdapter);
            } catch (JSONException e) {
                // A missing "AnualincomeList" key or a non-object element stops the loop here, and
                // no new adapter is set.
                e.printStackTrace();
            }
        }
    }
    /**
     * Without a selection only a toast is shown; otherwise the chosen item goes to the
     * registration listener and the dialog closes.
     */
    @OnClick(R.id.anualincome_next_btn)
    public void nextBtnClicked(){
        if(isAnualincomeSelected){
            LoggerHelper.e("ANUALINCOME",selectedAnualincome.getAnualincomename());
            registrationListener.AnualincomeNextClicked(selectedAnualincome);
            AnnualincomeRangeDialog.this.dismiss();
        }else {
            Toast.makeText(context,"Please select Anualincome",Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Clearing the text fires onTextChanged, which resets the filter with an empty query and hides
     * this icon.
     */
    @OnClick(R.id.clearicon)
    public void cleared()
    {
        Editable text = anualincomeSearchInput.getText();
        text.clear();
    }
    /**
     * Runs on every edit of the search box. Filtering is skipped until the list has loaded and the
     * adapter exists. The clear icon is visible only while the box holds text.
     */
    @OnTextChanged(R.id.anualincome_search_input)
    public void onTextChanged() {
        if (annualincomeRangeAdapter != null) {
            annualincomeRangeAdapter.filter(anualincomeSearchInput.getText().toString());
        }
        if(anualincomeSearchInput.length()>0)
        {
            clearedittext.setVisibility(View.VISIBLE);
        }else
        {
            clearedittext.setVisibility(View.GONE);
        }

    }

    /**
     * Called by the adapter when a row is picked. The adapter is refreshed so rows can redraw
     * their selected state, and the item is kept for nextBtnClicked.
     */
    @Override
    public void onAnualincomeSelected(Anualincome data, int position) {
        isAnualincomeSelected=true;
        annualincomeRangeAdapter.notifyDataSetChanged();
        selectedAnualincome=data;
    }
    public void logout() {

    }
}
