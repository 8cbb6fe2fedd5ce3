/*
 * Fetches a list of countries from the backend, lets the user pick several of them and passes the
 * picks back through a RegistrationListener. onCreate binds the views, makes touches outside text
 * fields hide the keyboard and starts the GET request. On success the bare JSON array is wrapped
 * in an object, each entry becomes a CountryName through Gson, entries whose IDs were passed in
 * are pre-marked, and both lists get their adapters. Taps in the full list and removals from the
 * selected list both go through updateCountriesList, which keeps selectedcountriesList and each
 * item's selected flag in step. A second panel for typing a new entry can replace the list, and a
 * Saripaar validator checks it.
 */
package com.alranix.citizenchat.alerts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.alranix.citizenchat.adapters.CountryMultiselectAdapter;
import com.alranix.citizenchat.adapters.SelectedCountriesAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.CountryName;
import com.alranix.citizenchat.models.RegistrationListener;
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
 * The dialog listens for its own validation results, for row taps from the full-list adapter and
 * for removals from the selected-list adapter, so both adapters call back into the same toggle
 * logic.
 */
public class CountryMultiselectDialog extends Dialog implements Validator.ValidationListener, CountryMultiselectAdapter.CountriesSelectionListener, SelectedCountriesAdapter.RemoveSelectionCountriesListener {
    @BindView(R.id.countries_recyclerview)
    RecyclerView countriesRecyclerView;
    public Activity context;
    PrefManager prefManager;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    @BindView(R.id.countries_search_input)
    EditText countriesSearchInput;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;

    @BindView(R.id.countries_next_btn)
    Button nextbtn;
    /**
     * Every fetched country in response order; populatecountriesList clears it and sets each
     * item's index to its position here.
     */
    ArrayList<CountryName> countriesList = new ArrayList<>();
    /**
     * The same list instance is handed to SelectedCountriesAdapter and later to the listener, so
     * adds and removes here appear in the strip once notifyDataSetChanged runs.
     */
    ArrayList<CountryName> selectedcountriesList = new ArrayList<>();
    @BindView(R.id.selected_countries_recyclerView)
    RecyclerView selectedcountriesRecyclerView;
    @BindView(R.id.countriestitle_layout)
    ConstraintLayout countriestitle_constraint;
    @BindView(R.id.countries_add_new_btn)
    Button addnewbtn;
    @BindView(R.id.countries_list_layout)
    ConstraintLayout countriesLayout;
    @BindView(R.id.add_new_countries_layout)
    ConstraintLayout addNewcountriesLayout;
    /**
     * The only Saripaar-annotated field, so validation checks this input alone.
     */
    @BindView(R.id.countries_new_input)
    @NotEmpty
    EditText newCountriesInput;
    int prevSelectedcountriesIndex = -1;
    /**
     * Read when the list arrives: while false the add-new button is hidden, and when true it is
     * shown.
     */
    boolean isAddNewEnabled = false;
    CountryMultiselectAdapter countryMultiselectAdapter;
    Validator validator;
    RegistrationListener registrationListener;
    /**
     * Country IDs to pre-mark, matched with indexOf, so by equals, against each entry's country
     * ID; populatecountriesList calls size() on it, so it must not be null.
     */
    ArrayList<String> previousSelectedIds;

    /**
     * Keeps the Activity for the adapters and toasts; nothing is loaded until onCreate runs.
     */
    public CountryMultiselectDialog(@NonNull Activity context, RegistrationListener registrationListener, ArrayList<String> previousSelectedIds) {
        super(context);
        this.context = context;
        this.previousSelectedIds = previousSelectedIds;
        this.registrationListener = registrationListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android accepts window features only before content is set, so this has to come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.country_multi_select_dialog);
        // Must follow setContentView so the ids exist; every line below that touches a view field
        // depends on this bind.
        ButterKnife.bind(this);
        // Puts the gray search icon at the start edge of the search box, before the text.
        countriesSearchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(context,R.drawable.ic_search_gray),null,null,null);
        prefManager = PrefManager.getInstance();
        countriesList = new ArrayList<>();
        // The selected-countries strip stays hidden until the loaded data shows whether anything
        // is pre-selected.
        selectedcountriesRecyclerView.setVisibility(View.GONE);
        // Starts at the dialog's root view so the keyboard-hiding touch handler reaches every view
        // in the layout.
        setupUI(findViewById(R.id.countriesdialog));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Built after bind, so the @NotEmpty field it checks already points at a real view.
        validator = new Validator(this);
        validator.setValidationListener(this);
        //The listener will be notified when validation is done
        getcountriesList();
    }

    /**
     * Walks the tree depth-first: every view that is not an EditText, groups included, gets a
     * touch handler that hides the keyboard; EditTexts are skipped so tapping them still opens it.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning false leaves the touch unconsumed, so clicks and scrolling on the
                    // view still work.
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
     * Sends an authorized GET with the user's language id from PrefManager as a query parameter;
     * the reply reaches populatecountriesList through the success listener below.
     */
    public void getcountriesList() {
        RequestQueueSingleton.getInstance(ContextUtils.getApplicationContext()).
                getRequestQueue();
        String COUNTRIES_URL = "https://backend.example/api/cc-admin/country/v1";
        Uri.Builder uri_builder = Uri.parse(COUNTRIES_URL).buildUpon();
        uri_builder.appendQueryParameter("", "");
        uri_builder.appendQueryParameter("user_Selected_Languageid", prefManager.getLanguageId());
        // No request body for a GET; the body Volley hands to the listener is the object built in
        // parseNetworkResponse, not the raw reply.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, uri_builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The loader is hidden on both outcomes, but only success reveals the list
                        // and next button.
                        loaderGroup.setVisibility(View.GONE);
                        spinKitView.setVisibility(View.GONE);
                        lodingtext_tv.setVisibility(View.GONE);
                        spinKitView.clearAnimation();
                        countriesRecyclerView.setVisibility(View.VISIBLE);
                        nextbtn.setVisibility(View.VISIBLE);
                        if(!isAddNewEnabled){
                            addnewbtn.setVisibility(View.GONE);
                        }else{
                            addnewbtn.setVisibility(View.VISIBLE);
                        }
                        if (!response.has("error")) {
                            populatecountriesList(response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure the list and next button keep their earlier visibility, so the user
                // sees only the toast.
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                String errorMessage = null;
                // Network, auth and no-connection failures share the internet-connection message;
                // any other error type leaves errorMessage null.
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
                } else if (error instanceof TimeoutError)
                    errorMessage = getContext().getString(R.string.timeout_internet_connection);
                Toast.makeText(CountryMultiselectDialog.this.getContext(), errorMessage, Toast.LENGTH_LONG).show();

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
                    // The charset comes from the Content-Type header, falling back to UTF-8 when
                    // none is given.
                    String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONArray array = new JSONArray(jsonString);
                    JSONObject object = new JSONObject();
                    object.put("CountriesList", array);
                    return Response.success(object, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    // A bad charset or a body that is not a JSON array ends in ParseError, which
                    // onErrorResponse turns into the parsing-error toast.
                    return Response.error(new ParseError(e));
                } catch (JSONException e) {
                    return Response.error(new ParseError(e));
                }
            }
        };
        // Volley grows the timeout by timeout × multiplier on each retry. Starting from Volley's
        // default timeout, each attempt waits at least that long before giving up.
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Uses the app-wide queue; the response callbacks run on the main thread, where they
        // change views.
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(request);
    }

    /**
     * Rebuilds countriesList from the wrapped array; for example, if previousSelectedIds holds the
     * ID of the third entry, that entry gets index 2, its selected flag is set, and it is also
     * added to selectedcountriesList.
     */
    private void populatecountriesList(JSONObject responseObject) {
        // Skips all work when the dialog has no context.
        if(this.getContext()!=null) {
            countriesList.clear();
            try {

                JSONArray recruitersArray = responseObject.getJSONArray("CountriesList");
                Gson gson = new Gson();
                for (int i = 0; i < recruitersArray.length(); i++) {
                    JSONObject locObject = recruitersArray.getJSONObject(i);
                    CountryName locObj = gson.fromJson(locObject.toString(), CountryName.class);
                    locObj.setIndex(i);
                    countriesList.add(locObj);
                    // An empty ID list skips the lookup for every entry.
                    if(previousSelectedIds.size()!=0) {
                        if(previousSelectedIds.indexOf(locObj.getCountryID())!=-1){
                            locObj.setSelectedStatus(true);
                            selectedcountriesList.add(locObj);
                        }
                    }
                }
                System.out.println("length: " + countriesList.size());
                // A new adapter is built on each load with this dialog as its selection listener,
                // so earlier search filtering is not carried over.
                countryMultiselectAdapter = new CountryMultiselectAdapter(countriesList, context, this);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(ContextUtils.getApplicationContext());
                countriesRecyclerView.setLayoutManager(mLayoutManager);
                countriesRecyclerView.setItemAnimator(new DefaultItemAnimator());
                countriesRecyclerView.setAdapter(countryMultiselectAdapter);


            } catch (JSONException e) {
                // A JSON failure stops the loop, leaving the entries added so far in
                // countriesList; if the adapter line was not reached, no adapter is attached.
                e.printStackTrace();
            }
            // Runs even after a JSON error, so the selected-list adapter exists once any response
            // has been parsed.
            initializeSlectedCountriesRecyclerView();
        }
    }

    /**
     * Attaches a horizontal adapter over the shared selectedcountriesList; updateCountriesList
     * calls this adapter, so selections only work once this has run.
     */
    public void initializeSlectedCountriesRecyclerView(){
        selectedCountriesAdapter = new SelectedCountriesAdapter(selectedcountriesList, context, CountryMultiselectDialog.this);
        LinearLayoutManager HorizontalLayout = new LinearLayoutManager(ContextUtils.getApplicationContext(), LinearLayoutManager.HORIZONTAL,false);
        selectedcountriesRecyclerView.setLayoutManager(HorizontalLayout );
        selectedcountriesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        selectedcountriesRecyclerView.setAdapter(selectedCountriesAdapter);
        if (selectedcountriesList.size() > 0) {
            selectedcountriesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            selectedcountriesRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the whole selection to the listener and closes; with nothing chosen it shows a toast
     * and stays open.
     */
    @OnClick(R.id.countries_next_btn)
    public void nextBtnClicked() {
        if(selectedcountriesList.size()>0){

            registrationListener.countriesClicked(selectedcountriesList);
            dismiss();
        }else{
            Toast.makeText(context,getContext().getString(R.string.Please_select_Hobby),Toast.LENGTH_LONG).show();
        }

    }

    @OnClick(R.id.clearicon)
    public void cleared() {
        // Clearing the text fires onTextChanged, which resets the filter and hides the clear icon.
        countriesSearchInput.getText().clear();
    }

    /**
     * Refilters on every change using the full current text; before the list loads there is no
     * adapter, so only the clear icon reacts.
     */
    @OnTextChanged(R.id.countries_search_input)
    public void onTextChanged() {
        if (countryMultiselectAdapter != null) {
            countryMultiselectAdapter.filter(countriesSearchInput.getText().toString());
        }
        if (countriesSearchInput.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        } else {
            clearedittext.setVisibility(View.GONE);
        }
    }

    /**
     * Row taps and removals both end in the same toggle, which reads the item's own flag to choose
     * the direction.
     */
    @Override
    public void onCountriesSelected(CountryName countryName, int position) {
        updateCountriesList(countryName, position);

    }

    @Override
    public void onCloseBtnClicked(CountryName countryName, int position) {
        updateCountriesList(countryName, position);
    }

    /**
     * Created in initializeSlectedCountriesRecyclerView and null until the first response has been
     * parsed.
     */
    SelectedCountriesAdapter selectedCountriesAdapter;

    /**
     * Toggles on the item's current flag, not on which list reported it: a tap on an unselected
     * country adds it and sets the flag, and a later removal finds the flag set, takes it out and
     * clears the flag; position is not used.
     */
    public void updateCountriesList(CountryName countryName, int position) {
        boolean isStatusSelected = countryName.isSelectedStatus();
        if (!isStatusSelected) {
            selectedcountriesList.add(countryName);
            selectedCountriesAdapter.notifyDataSetChanged();
        } else {
            // Removal uses equals, so it takes out the first matching object in the list.
            selectedcountriesList.remove(countryName);
            selectedCountriesAdapter.notifyDataSetChanged();
        }
        if (selectedcountriesList.size() > 0) {
            selectedcountriesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            selectedcountriesRecyclerView.setVisibility(View.GONE);
        }
        // The branch above used the value read at the start, so flipping the flag here does not
        // change which branch ran.
        countryName.setSelectedStatus(!isStatusSelected);
        // Refreshes the full list so its rows show the new flag, including removals made from the
        // strip.
        countryMultiselectAdapter.notifyDataSetChanged();
    }


    /**
     * Swaps the list panel for the add-new panel and pre-fills the new entry with whatever was
     * typed in the search box.
     */
    @OnClick(R.id.countries_add_new_btn)
    public void addNewOccupationButtonClicked() {
        countriesLayout.setVisibility(View.GONE);
        newCountriesInput.setText(countriesSearchInput.getText().toString());
        addNewcountriesLayout.setVisibility(View.VISIBLE);
        countriestitle_constraint.setVisibility(View.GONE);
    }

    /**
     * Restores the list panel and title; the text typed in the add-new input is kept.
     */
    @OnClick(R.id.occupation_new_back)
    public void occupationNewBackButtonClicked() {
        addNewcountriesLayout.setVisibility(View.GONE);
        countriesLayout.setVisibility(View.VISIBLE);
        countriestitle_constraint.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.occupation_new_next)
    public void addNewOccupationNextClicked() {
        // Saripaar reports the outcome through onValidationSucceeded or onValidationFailed; only
        // the @NotEmpty input is checked.
        validator.validate();
    }

    /**
     * A non-empty entry triggers no further action in this dialog.
     */
    @Override
    public void onValidationSucceeded() {
    }


    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing view gets its own message: EditTexts show an inline error, and any other
        // view gets a toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());
            if (view instanceof EditText) {
                Drawable errorIcon = getContext().getResources().getDrawable(R.drawable.error_icon);
                // Draws the error icon 30 by 30 pixels, moved 10 pixels left: the rect runs from x
                // = -10 to 20 and from y = 0 to 30.
                errorIcon.setBounds(new Rect(-10, 0, 20, 30));
                ((EditText) view).setError(message, errorIcon);
            } else {
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
