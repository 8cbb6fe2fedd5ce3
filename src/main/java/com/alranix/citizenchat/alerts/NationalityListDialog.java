/*
 * Shows a searchable list of nationalities in a dialog. onCreate binds the views, sets up keyboard
 * hiding and starts a GET request whose array reply is wrapped into an object and parsed into
 * Country items. The parse step builds the adapter and marks any entry whose nationality ID
 * matches the earlier choice. The adapter reports taps through onCountrySelected, and the search
 * field filters it as the user types. iscountrySelected and selectedCountry are shared by the
 * parse step, the tap callback and Next, which hands the selection to registrationListener only
 * once one exists.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.alranix.citizenchat.adapters.CountryNameAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Country;
import com.alranix.citizenchat.models.RegistrationListener;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog that lists nationalities fetched from the server, in the stored language. The user picks
 * one, and Next hands it to registrationListener.nationalityNextClicked. Built like
 * CountryofresidenceDialog.
 */
public class NationalityListDialog extends Dialog implements CountryNameAdapter.CountrySelectionListener {
    /**
     * Receives the chosen Country when Next is tapped.
     */
    RegistrationListener registrationListener;

    @BindView(R.id.country_recyclerview)
    RecyclerView countryRecyclerView;
    @BindView(R.id.loader_group)
    Group loaderGroup;

    /**
     * The hosting activity, used for the empty-selection toast.
     */
    public Activity context;
    @BindView(R.id.country_search_input)
    EditText countrySearchInput;
    /**
     * Null until the first successful parse, which is why onTextChanged checks it.
     */
    CountryNameAdapter countryNameAdapter;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    PrefManager prefManager;
    @BindView(R.id.country_next_btn)
    Button nextbtn;
    /**
     * Replaced in onCreate and cleared before each parse. The adapter is given this same list.
     */
    ArrayList<Country> countryList = new ArrayList<>();
    /**
     * Set by a preselected match or by a tap. Next checks only this flag, so it must stay in step
     * with selectedCountry.
     */
    boolean iscountrySelected = false;
    Country selectedCountry = null;
    int prevSelectedCountryIndex = -1;
    /**
     * Nationality ID chosen earlier, or null. A fetched entry whose ID equals it starts out selected.
     */
    String previousSelected;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;

    public NationalityListDialog(Activity context, RegistrationListener registrationListener, String previousSelected) {
        super(context);
        this.context = context;
        this.previousSelected = previousSelected;
        this.registrationListener = registrationListener;
    }

    /**
     * Order matters. The title feature must be requested before setContentView, and
     * ButterKnife.bind must follow setContentView so the bound views exist. setupUI and the fetch
     * both use those bindings.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.nationality_list_dialog);
        ButterKnife.bind(this);
        // Puts the gray search icon on the start side of the field, which follows layout direction
        // in right-to-left locales.
        countrySearchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null, null, null);
        prefManager = PrefManager.getInstance();
        countryList = new ArrayList<>();
        // Every non-EditText view under the root then hides the keyboard when touched.
        setupUI(findViewById(R.id.nationality_layout));
        // Keeps the soft keyboard hidden when the dialog opens, so the list is not covered before
        // the user taps the search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Called last, because the response handlers use the bound loader, list and button views.
        getNationalityList();
    }

    /**
     * Walks the view tree recursively. Touching anything that is not a text field hides the soft
     * keyboard.
     */
    public void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if(!(view instanceof EditText)) {
            // A new listener is set on each qualifying view, replacing any touch listener it
            // already had.
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // The window token comes from the touched view, which is attached to this
                    // dialog's window.
                    InputMethodManager imm=(InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning false leaves the touch unconsumed, so taps and scrolls on the view
                    // still reach their normal handlers.
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // The walk runs once from onCreate, so children added to the tree later get no
            // listener.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }
    /**
     * Fetches the nationality list for the stored language, sending the stored access token. Loader
     * views are hidden on both success and failure. The list and Next button are revealed only on
     * success.
     */
    public void getNationalityList() {
        String url = "https://backend.example/api/cc-admin/nationality/v1";
        // The query is built on the base URL using the language ID read from PrefManager. For
        // example, a stored ID of 2 adds user_Selected_Languageid=2.
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("", "");
        builder.appendQueryParameter("user_Selected_Languageid", prefManager.getLanguageId());

        // The body is null, so this is a plain GET with the language carried in the query string.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The loader is hidden and the list and Next are shown before parsing, so
                        // they appear even if population later fails.
                        loaderGroup.setVisibility(View.GONE);
                        spinKitView.setVisibility(View.GONE);
                        lodingtext_tv.setVisibility(View.GONE);
                        spinKitView.clearAnimation();
                        countryRecyclerView.setVisibility(View.VISIBLE);
                        nextbtn.setVisibility(View.VISIBLE);
                        if (response.has("error")) {
                            logout();
                        } else {
                            populateNationalityList(response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The loader goes away here too, but the list and Next are not made visible on
                // this path.
                String errMsg = null;
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                // Volley's NoConnectionError extends NetworkError, so it is caught by this first
                // branch.
                if (error instanceof NetworkError) {
                    errMsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errMsg = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errMsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errMsg = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errMsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errMsg = getContext().getString(R.string.timeout_internet_connection);
                }
                // The toast uses the dialog's context and the long duration. The dialog stays open
                // without showing the list.
                Toast.makeText(getContext(), errMsg, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // getHeaders runs when the request is performed, so it reads the access token
                // current at that time.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
            // The server answers with a bare array; wrap it so the JSON object request can handle it.
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                // The body is decoded with the charset from the response headers, defaulting to
                // utf-8. A body that is not a JSON array becomes a ParseError and goes to the
                // error listener.
                try {
                    String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONArray jsonArray = new JSONArray(jsonString);
                    // For example, a body [{...},{...}] becomes {"CountryList":[{...},{...}]},
                    // which populateNationalityList reads by that key.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("CountryList", jsonArray);
                    return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }


        };


        // The arguments are initial timeout in milliseconds, retry count and backoff multiplier.
        // Only the timeout departs from Volley's defaults.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Clears first, so a repeated response does not duplicate entries. The adapter is created only
     * after every element parses. A bad element stops the loop and leaves no adapter set.
     */
    private void populateNationalityList(JSONObject response) {
        if (getContext() != null) {
            countryList.clear();
            try {

                // getJSONArray throws if the key is missing, which ends in the catch with an empty
                // list and no adapter.
                JSONArray categoryArray = response.getJSONArray("CountryList");
                Gson gson = new Gson();
                // countryList keeps the order of the server's array.
                for (int i = 0; i < categoryArray.length(); i++) {
                    JSONObject cat = categoryArray.getJSONObject(i);
                    // Each element is turned back into a string and mapped by Gson onto Country's
                    // fields. Gson ignores keys with no matching field.
                    Country country = gson.fromJson(cat.toString(), Country.class);
                    // previousSelected is null when nothing was chosen before. Checking it first
                    // keeps equals from being called on null.
                    if (previousSelected!=null&&previousSelected.equals(country.getNationalityID())) {
                        // If several entries share the ID, each is flagged, but the last one
                        // becomes selectedCountry.
                        iscountrySelected = true;
                        country.setSelectedStatus(true);
                        selectedCountry = country;
                    }
                    countryList.add(country);
                }
                System.out.println("length: " + countryList.size());
              // The adapter receives the preselected ID, or null, so it can mark that row.
                countryNameAdapter = new CountryNameAdapter(countryList, getContext(), NationalityListDialog.this, selectedCountry != null ? selectedCountry.getNationalityID() : null);
                // A fresh layout manager and adapter are set on each successful parse.
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                countryRecyclerView.setLayoutManager(mLayoutManager);
                countryRecyclerView.setItemAnimator(new DefaultItemAnimator());
                countryRecyclerView.setAdapter(countryNameAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Called by the adapter when a row is tapped. Storing the pick here is what enables Next.
     */
    @Override
    public void onCountrySelected(Country country, int position) {
        // Marks the tapped Country and redraws all rows. selectedCountry then points at it for
        // Next.
        iscountrySelected = true;
        country.setSelectedStatus(true);
        countryNameAdapter.notifyDataSetChanged();
        this.selectedCountry = country;
    }

    @OnClick(R.id.country_next_btn)
    public void nextBtnClicked() {
        // Proceeds only after a country is preselected or tapped. Otherwise a toast asks the user
        // to choose one.
        if (iscountrySelected) {
            // selectedCountry is never null here, because every path that sets the flag also sets
            // it.
            registrationListener.nationalityNextClicked(selectedCountry);
            LoggerHelper.e("selectedNationality ", selectedCountry.getNationalityname());
            dismiss();
        } else {
            // The toast uses the hosting activity's context, and the dialog stays open for another
            // choice.
            Toast.makeText(context, getContext().getString(R.string.Please_select_country), Toast.LENGTH_LONG).show();
        }


    }
    public void logout() {
    }

    /**
     * The adapter exists only after the list loads, so typing before then only toggles the clear
     * icon. The icon shows while the field holds at least one character.
     */
    @OnTextChanged(R.id.country_search_input)
    public void onTextChanged() {
        if (countryNameAdapter != null)
            countryNameAdapter.filter(countrySearchInput.getText().toString());
        if (countrySearchInput.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        } else {
            clearedittext.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.clearicon)
    public void cleared() {
        // Clearing fires onTextChanged, which re-filters with an empty query and hides the icon.
        countrySearchInput.getText().clear();
    }
}
