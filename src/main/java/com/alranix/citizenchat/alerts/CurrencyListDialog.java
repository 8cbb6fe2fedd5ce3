/*
 * Shows a searchable list of currencies fetched from a backend and passes the chosen one to a
 * RegistrationListener. onCreate binds the views and starts an asynchronous GET request. It also
 * makes touches outside the search field hide the keyboard. The request's parser wraps the
 * returned JSON array so the success callback can hand it to populatecurrencyList, which builds
 * CurrencyName items and an adapter that reports taps back through onCurrencySelected. The
 * selection state is set either by a tap or by matching previousSelected while the list is filled,
 * and nextBtnClicked reads it.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.alranix.citizenchat.adapters.CurrencyNameAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.CurrencyName;
import com.alranix.citizenchat.models.RegistrationListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.ContextUtils;

public class CurrencyListDialog extends Dialog implements CurrencyNameAdapter.CurrencySelectionListener {
    @BindView(R.id.currency_Recyclerview)
    RecyclerView currencyRecyclerView;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;

    @BindView(R.id.loader_group)
    Group loaderGroup;

    @BindView(R.id.currency_search_input)
    EditText currencysearchinput;

    @BindView(R.id.clearicon)
    ImageView clearedittext;

    @BindView(R.id.currency_next_btn)
    Button cuerrencybtn;

    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;

    PrefManager prefManager;
    CurrencyListener currencyListener;
    CurrencyNameAdapter currencyNameAdapter;
    /**
     * Replaced by a fresh list in onCreate, then cleared and refilled on every successful
     * response.
     */
    ArrayList<CurrencyName> currencyNameList = new ArrayList<CurrencyName>();
    /**
     * Set together with selectedCurrency; nextBtnClicked checks only this flag before it uses
     * selectedCurrency.
     */
    boolean iscurrencySelected = false;
    CurrencyName selectedCurrency = null;
    Context context;
    RegistrationListener registrationListener;
    /**
     * Currency ID to preselect when the list arrives; null means nothing is preselected.
     */
    String previousSelected;

    public CurrencyListDialog(Activity context, RegistrationListener registrationListener, String previousSelected) {
        super(context);
        this.context = context;
        this.registrationListener = registrationListener;
        this.previousSelected = previousSelected;
    }

    public interface CurrencyListener {
        public void onCurrencySelected();
    }

    /**
     * Called by the adapter when a row is tapped. It redraws every row and stores the tapped
     * currency; the position argument is not used here.
     */
    @Override
    public void onCurrencySelected(CurrencyName selectedCurrency, int position) {
        iscurrencySelected = true;
        currencyNameAdapter.notifyDataSetChanged();
        this.selectedCurrency = selectedCurrency;
    }

    @OnClick(R.id.currency_next_btn)
    public void nextBtnClicked() {
        if (iscurrencySelected) {
            registrationListener.currencyNextClicked(selectedCurrency);
            dismiss();
        } else {
            Toast.makeText(context, getContext().getString(R.string.Please_select_currency), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.clearicon)
    public void cleared() {
        // Clearing the Editable fires the bound text watcher, so onTextChanged runs with empty
        // text. That resets the adapter filter and hides the clear icon.
        currencysearchinput.getText().clear();
    }

    @OnTextChanged(R.id.currency_search_input)
    public void onTextChanged() {

        if (currencyNameAdapter != null) {
            currencyNameAdapter.filter(currencysearchinput.getText().toString());
        }
        if (currencysearchinput.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        } else {
            clearedittext.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is added, so this call
        // must precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.currency_list_layout);
        // Binding must follow setContentView so the annotated views can be found; the request
        // callbacks rely on these fields.
        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();
        currencyNameList = new ArrayList<>();
        // The request only starts here; the list and the Next button are shown later, from the
        // success callback.
        getcurrencylist();

        View view = findViewById(R.id.currencydialog);
        setupUI(view);

        // Keeps the keyboard closed when the dialog opens, even though the search field is
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    /**
     * Walks the view tree depth first and gives every view except an EditText a touch listener
     * that hides the keyboard. Returning false leaves the touch unconsumed, so normal click
     * handling still runs. setOnTouchListener replaces any touch listener a view already had.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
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


    public void getcurrencylist() {
        RequestQueueSingleton.getInstance(ContextUtils.getApplicationContext()).
                getRequestQueue();
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                Request.Method.GET, "https://backend.example/api/cc-admin/getallavailableCurrency/v1", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Success hides the loading indicator and shows the list and the Next
                        // button, whatever the body holds.
                        loaderGroup.setVisibility(View.GONE);
                        spinKitView.setVisibility(View.GONE);
                        lodingtext_tv.setVisibility(View.GONE);
                        spinKitView.clearAnimation();
                        currencyRecyclerView.setVisibility(View.VISIBLE);
                        cuerrencybtn.setVisibility(View.VISIBLE);
                        if (response.has("error")) {
                            logout();
                        } else {

                            populatecurrencyList(response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error ) {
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

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

                try {
                    String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONArray array = new JSONArray(jsonString);
                    JSONObject o = new JSONObject();
                    o.put("CityList", array); // the response is a bare array, wrapped under "CityList"
                    Response<JSONObject> ret = Response.success(o, HttpHeaderParser.parseCacheHeaders(response));

                    return ret;

                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }

        };

        // Zero initial timeout, with Volley's default retry count and backoff multiplier.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsObjRequest);
    }

    /**
     * Each array element is read into a CurrencyName with Gson. An element whose ID equals
     * previousSelected is marked selected; if several match, the last one wins. A JSONException
     * partway through leaves the list partly filled, and no new adapter is attached. For example,
     * with previousSelected "5" and IDs 3, 5 and 7, only the second item is marked and passed to
     * the adapter.
     */
    private void populatecurrencyList(JSONObject response) {
        if (getContext() == null) return;
        currencyNameList.clear();
        JSONArray cityList = null;
        try {
            cityList = response.getJSONArray("CityList");
            Gson gson = new Gson();
            for (int i=0; i<cityList.length(); i++) {
                JSONObject jsonObject = cityList.getJSONObject(i);
                CurrencyName currencyName = gson.fromJson(jsonObject.toString(), CurrencyName.class);
                if (previousSelected != null && previousSelected.equals(currencyName.getCurrencyID())) {
                    iscurrencySelected = true;
                    currencyName.setSelectedStatus(true);
                    selectedCurrency = currencyName;
                }
                currencyNameList.add(currencyName);
            }
            System.out.println("length: " + currencyNameList.size());
            // A new adapter is built for each response, and it receives the selected ID, or null
            // when nothing matched.
            currencyNameAdapter=new CurrencyNameAdapter(currencyNameList,getContext(),this, selectedCurrency != null ? selectedCurrency.getCurrencyID() : null);
            LinearLayoutManager layoutManager = new LinearLayoutManager(ContextUtils.getApplicationContext());
            currencyRecyclerView.setLayoutManager(layoutManager);
            currencyRecyclerView.setItemAnimator(new DefaultItemAnimator());
            currencyRecyclerView.setAdapter(currencyNameAdapter);
            currencyNameAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void logout() {
    }
}
