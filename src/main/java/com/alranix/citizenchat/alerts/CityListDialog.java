/*
 * Shows a city picker for one country: it requests that country's cities with a bearer token,
 * fills a filterable list from the reply and hands the chosen city back through
 * RegistrationListener. onCreate must run first, since it binds the views and sets prefManager,
 * which the request headers read, before starting the request. The Volley callbacks hide the
 * loader and build the adapter; until then the adapter is null and search text is ignored.
 * Selection lives in iscitySelected and selectedCity, set by a matching previousSelected ID or by
 * a tap, and Next proceeds only once it is set.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.NonNull;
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

public class CityListDialog extends Dialog implements CityNameAdapter.CitySelectionListener {

    public Activity context;
    RegistrationListener registrationListener;
    ArrayList<City> cityList = new ArrayList<>();
    CityNameAdapter cityNameAdapter;
    @BindView(R.id.city_recyclerview)
    RecyclerView cityRecyclerView;
    @BindView(R.id.city_search_input)
    EditText citySearchInput;
    @BindView(R.id.country_name_tv)
    TextView countryNameTv;
    /**
     * Country ID appended to the city request URL.
     */
    String selectedCountryID;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    /**
     * Selection state read by nextBtnClicked; both this and selectedCity are set together, either
     * from previousSelected during parsing or from a tap in onCitySelected.
     */
    boolean iscitySelected = false;
    City selectedCity = null;
    PrefManager prefManager;

    @BindView(R.id.city_next_btn)
    Button nextbtn;
    String selectedCountryName;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    /**
     * City ID to preselect when the list loads; null preselects nothing.
     */
    String previousSelected;
    public CityListDialog(@NonNull Activity context, RegistrationListener registrationListener, String selectedCountryID,
                          String selectedCountryName, String previousSelected) {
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
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.city_list_dialog);
        ButterKnife.bind(this);

        Drawable search = AppCompatResources.getDrawable(context, R.drawable.ic_search_gray);
        citySearchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(search, null, null, null);
        prefManager =  PrefManager.getInstance();
        countryNameTv.setText(selectedCountryName);
        cityList = new ArrayList<>();
        // Hooks every non-EditText view under the dialog root to hide the keyboard on touch; with
        // the hidden soft input mode set next, this keeps the keyboard down outside the search
        // field.
        setupUI(findViewById(R.id.citydialog));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must come after prefManager is set, because getHeaders reads the access token from it
        // when the request is sent.
        getcityList();

    }

    /**
     * Recursively walks the view tree from view. EditTexts get no listener, so touching the search
     * field does not hide the keyboard. Returning false leaves the touch to the view's normal
     * handling, so clicks and scrolling still work. Any touch listener already set on a visited
     * view is replaced.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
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

    public void getcityList() {
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        String url = "https://backend.example/api/cc-admin/city/v1/" + selectedCountryID;
         JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Runs only after parseNetworkResponse succeeded; it hides the loader and reveals
                // the list and Next button before looking at the content.
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                cityRecyclerView.setVisibility(View.VISIBLE);
                nextbtn.setVisibility(View.VISIBLE);
                if(response.has("error")){
                  logout();
                }
                else{
                    populatecityList(response);

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hides the loader but, unlike the success path, does not reveal the list or the
                // Next button.
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                // Maps the Volley error type to a message; a type matched by no branch leaves
                // errorMessage null.
                String errorMessage = null;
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
                Toast.makeText(getContext(), errorMessage,
                        Toast.LENGTH_LONG).show();


            }
        }){@Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Built for each attempt; the token comes from prefManager at send time, so it must
            // already be set.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("Content-Type", "application/json; charset=utf-8");
            params.put("Authorization", "Bearer " + prefManager.getAccessToken());
            return params;
        }
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    // The body must be a bare JSON array, decoded with the charset from the
                    // headers or utf-8 if none is named. It is wrapped under the key CityList so
                    // this JsonObjectRequest can deliver it, and populatecityList reads it back
                    // from that key. A body that is not an array, or cannot be decoded, becomes a
                    // ParseError and reaches the error listener, which shows the parsing message.
                    String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONArray jsonArray = new JSONArray(jsonString);
                    JSONObject wrappedResponse = new JSONObject();
                    wrappedResponse.put("CityList", jsonArray); // Wrap the JSONArray in a JSONObject

                    return Response.success(wrappedResponse, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(request);

    }

    /**
     * Rebuilds cityList from the wrapped reply and installs a fresh adapter. Each entry whose city
     * ID equals previousSelected is marked selected and becomes selectedCity. For example, with
     * previousSelected "12" and IDs "11" and "12", the second city is preselected and "12" is
     * passed to the adapter. With no match, selectedCity keeps its value, which is null on the
     * first load.
     */
    private void populatecityList(JSONObject response) {
        if(getContext() !=null) {
            cityList.clear();
            // On a malformed entry the loop stops, the stack trace is printed and no new adapter
            // is set, so search keeps filtering the previous adapter, or does nothing if there is
            // none.
            try {
                JSONArray jsonarray = response.getJSONArray("CityList");
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    Gson gson = new Gson();

                    City city = gson.fromJson(jsonobject.toString(), City.class);
                    if(previousSelected !=null && previousSelected.equals(city.getCityID())){
                        iscitySelected = true;
                        city.setSelectedStatus(true);
                        selectedCity = city;
                    }

                    cityList.add(city);
                }
                System.out.println("length: "+cityList.size());
                // Text already typed in the search field is not applied to this new adapter;
                // filtering waits for the next text change.
                cityNameAdapter = new CityNameAdapter(cityList, context, this, selectedCity != null ? selectedCity.getCityID() : null);

                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ContextUtils.getApplicationContext());
                cityRecyclerView.setLayoutManager(layoutManager);
                cityRecyclerView.setItemAnimator(new DefaultItemAnimator());
                cityRecyclerView.setAdapter(cityNameAdapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCitySelected(City city, int position) {
        iscitySelected = true;
        cityNameAdapter.notifyDataSetChanged();
        selectedCity = city;
    }

    @OnClick(R.id.clearicon)
    public void cleared() {
        citySearchInput.getText().clear();
    }
    @OnClick(R.id.city_next_btn)
    public void nextBtnClicked() {
        if(iscitySelected){
            registrationListener.cityNextClicked(selectedCity);
            dismiss();
        }
        else{
            Toast.makeText(context, getContext().getString(R.string.Please_select_city), Toast.LENGTH_LONG).show();
        }

    }
    @OnTextChanged(R.id.city_search_input)
    public void onTextChanged(){
        if (cityNameAdapter != null) {
            cityNameAdapter.filter(citySearchInput.getText().toString());
        }
        if (citySearchInput.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        } else {
            clearedittext.setVisibility(View.GONE);
        }

    }

    public void logout() {
    }
}
