/*
 * Shows a dialog that fetches the cities of one country from the server by dial code, lets the
 * user pick one, and passes that city to a RegistrationListener. onCreate binds the views, hides
 * the keyboard on outside touches and starts the request. The response callback hides the loader
 * and shows the list and the Next button, then builds the adapter from the parsed cities. The
 * adapter reports taps back through onCitySelected, which sets selectedCity and iscitySelected.
 * nextBtnClicked reads those two fields, so Next only shows a toast until a city is picked, either
 * by a tap or by matching previousSelected in the response.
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
import com.alranix.citizenchat.adapters.CityNameAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.City;
import com.alranix.citizenchat.models.RegistrationListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.ContextUtils;

public class CityListFromDialCodeDialog extends Dialog implements CityNameAdapter.CitySelectionListener {
    /**
     * Held as an Activity and used for the search icon drawable, the adapter and the toast in
     * nextBtnClicked.
     */
    public Activity context;
    @BindView(R.id.city_recyclerview)
    RecyclerView cityRecyclerView;
    @BindView(R.id.city_search_input)
    EditText citySearchInput;
    @BindView(R.id.country_name_tv)
    TextView countryNameTv;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    @BindView(R.id.city_next_btn)
    Button nextbtn;
    /**
     * Owned by the dialog and handed to the adapter. It is reset in onCreate and cleared at the
     * start of each populatecityList.
     */
    ArrayList<City> cityList = new ArrayList<>();
    PrefManager prefManager;
    RegistrationListener registrationListener;
    /**
     * City ID from an earlier choice. A city in the response whose getCityID equals it starts out
     * selected, and null means nothing is preselected.
     */
    String previousSelected;
    /**
     * Gates the Next button. It is set true by a preselect match or a tap, and nothing in this
     * class sets it back to false.
     */
    boolean iscitySelected = false;
    City selectedCity = null;
    CityNameAdapter cityNameAdapter;
    /**
     * The ID is sent as the dailCode query parameter, and the name is shown in the header text
     * view.
     */
    String selectedCountryID, selectedCountryName;

    /**
     * Only stores the arguments, because the views don't exist until onCreate inflates the layout.
     */
    public CityListFromDialCodeDialog(Activity context, RegistrationListener registrationListener, String selectedCountryID, String selectedCountryName, String previousSelected) {
        super(context);
        this.context = context;
        this.registrationListener = registrationListener;
        this.selectedCountryID = selectedCountryID;
        this.selectedCountryName = selectedCountryName;
        this.previousSelected = previousSelected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.city_list_dialog);
        // Fills the @BindView fields and wires the @OnClick and @OnTextChanged methods. Any view
        // access before this call would hit null fields.
        ButterKnife.bind(this);
        citySearchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null, null, null);
        prefManager = PrefManager.getInstance();
        countryNameTv.setText(selectedCountryName);
        cityList = new ArrayList<>();

        // The walk starts at the dialog's root so the whole tree gets the keyboard-hiding
        // listener.
        setupUI(findViewById(R.id.citydialog));
        // Keeps the keyboard closed when the dialog opens, even though the layout contains the
        // search EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Started last because both callbacks touch the bound views.
        getcityList();
    }

    /**
     * Walks the tree recursively and puts a touch listener on every view except EditTexts, so a
     * touch anywhere but a text field hides the keyboard. The listener returns false, so the touch
     * still reaches the view's own handling. ViewGroups get the listener too and then recurse into
     * their children. The walk runs once, so views added later, such as list rows, are not
     * covered.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return false;
                }

            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View nextChild = ((ViewGroup) view).getChildAt(i);
                setupUI(nextChild);
            }
        }
    }

    public void getcityList() {
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        // The country ID is appended directly as the dailCode parameter.
        String get_contact_url = "https://server.example/api/cc-admin/citylist?dailCode=" + selectedCountryID;
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                get_contact_url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // The loader is hidden in both callbacks, so the spinner stops whether the request
                // succeeds or fails.
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();

                // The list and the Next button are made visible only on the success path.
                cityRecyclerView.setVisibility(View.VISIBLE);
                nextbtn.setVisibility(View.VISIBLE);

                // A response object carrying an "error" key goes to logout() instead of being
                // parsed into cities.
                if (response.has("error")) {
                    logout();
                } else {
                    populatecityList(response);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                // The message follows the first instanceof that matches, so the order of the
                // branches decides which text a subclass gets. For example, a TimeoutError gets
                // the timeout string and a ParseError from parseNetworkResponse gets
                // parsing_error.
                String err_msg = null;
                if (error instanceof NetworkError) {
                    err_msg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    err_msg = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    err_msg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    err_msg = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    err_msg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    err_msg = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), err_msg,
                        Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Built each time the request is sent, so the bearer token is whatever PrefManager
                // holds at that moment.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

            // The server answers with a bare array; wrap it under "CityList" so it can be delivered as a JSONObject.
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {

                    // Uses the charset from the response's Content-Type header and falls back to
                    // utf-8 when none is given.
                    String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    // Throws JSONException if the body is not a JSON array, for example an object.
                    // That becomes a ParseError below.
                    JSONArray jsonArray = new JSONArray(json);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("CityList", jsonArray);

                    // Volley's cache entry comes from the response's caching headers.
                    return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    // Both failures are reported as ParseError, so the error listener shows the
                    // parsing_error message.
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };
        // The initial timeout is Volley's default, and the backoff multiplier scales it for each
        // retry.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonObjReq);

    }

    /**
     * Rebuilds the list from the "CityList" array, converting each element to a City with Gson and
     * flagging any city whose ID matches previousSelected. If several match, each is flagged but
     * the last one becomes selectedCity. A JSONException partway through leaves cityList partly
     * filled and no adapter set, so the list stays empty and the search box filters nothing.
     */
    private void populatecityList(JSONObject response) {
        if (getContext() != null) {
            // Clearing first keeps a repeated call from appending duplicates.
            cityList.clear();
            try {
                JSONArray jsonArray = response.getJSONArray("CityList");
                for (int i = 0; i < jsonArray.length(); i++) {

                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    City city = new Gson().fromJson(jsonObject.toString(), City.class);
                    // Example: with previousSelected "12", the city whose ID is "12" is marked
                    // selected and Next works without a tap.
                    if (previousSelected != null) {
                        if (previousSelected.equals(city.getCityID())) {
                            iscitySelected = true;
                            city.setSelectedStatus(true);
                            selectedCity = city;
                        }
                    }

                    cityList.add(city);

                }


                System.out.println("length: " + cityList.size());


                // Passing this as the CitySelectionListener routes row taps to onCitySelected. The
                // preselected ID, or null, tells the adapter which row starts selected.
                cityNameAdapter = new CityNameAdapter(cityList, context, this,
                        selectedCity != null ? selectedCity.getCityID() : null);
                // A fresh layout manager is attached on each populate, using the application
                // context from ContextUtils.
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ContextUtils.getApplicationContext());
                cityRecyclerView.setLayoutManager(mLayoutManager);
                cityRecyclerView.setItemAnimator(new DefaultItemAnimator());
                cityRecyclerView.setAdapter(this.cityNameAdapter);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records the tapped city for nextBtnClicked and asks the adapter to rebind every row.
     */
    @Override
    public void onCitySelected(City city, int position) {
        iscitySelected = true;
        cityNameAdapter.notifyDataSetChanged();
        selectedCity = city;
    }

    /**
     * Clearing the text fires onTextChanged, which filters with an empty string and hides the
     * clear icon.
     */
    @OnClick(R.id.clearicon)
    public void cleared() {
        citySearchInput.getText().clear();
    }

    /**
     * Passes the chosen city to the listener before dismissing. Without a selection it only shows
     * a toast and the dialog stays open.
     */
    @OnClick(R.id.city_next_btn)
    public void nextBtnClicked() {
        if (iscitySelected) {
            registrationListener.cityNextClicked(selectedCity);
            dismiss();
        } else {
            Toast.makeText(context, getContext().getString(R.string.Please_select_city), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Runs on every text change, including a programmatic clear. Before the response arrives there
     * is no adapter, so typing only toggles the clear icon.
     */
    @OnTextChanged(value = R.id.city_search_input, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged() {
        if (cityNameAdapter != null) {
            cityNameAdapter.filter(citySearchInput.getText().toString());
        }
        if (citySearchInput.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        } else {
            clearedittext.setVisibility(View.GONE);
        }
    }

    public void logout(){
    }
}
