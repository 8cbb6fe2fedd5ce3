/*
 * Lets a company user view and edit the company's contact details and map location. On view
 * creation it binds the views, applies the saved language and loads the company record with a GET
 * request. The response fills the email, contact, website and address fields, and when the record
 * has coordinates it loads the map asynchronously; the map's ready callback then draws a marker.
 * Website and address each switch between read-only and editing with their own button, and each
 * save sends one PUT with contact, website and address together. Coordinates picked in
 * MapsActivity are sent in a separate PUT and redrawn on the map.
 */
package com.alranix.citizenchat.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.MapsActivity;
import com.alranix.citizenchat.events.ProfileDataLoadedEvent;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EasyLocationProvider;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Company;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the Saripaar validation listener, so validation results come back through
 * onValidationSucceeded and onValidationFailed. It also acts as the map-ready callback passed to
 * getMapAsync in getlocUpdate.
 */
public class CompanyContactEditFragment extends Fragment implements
        Validator.ValidationListener, OnMapReadyCallback {

    @BindView(R.id.et_website)
    EditText websiteET;
    @BindView(R.id.tv_email)
    TextView emailTextView;
    @BindView(R.id.et_address)
    EditText addressET;

    /**
     * Holds the website and address values to send. They are first filled from the server response
     * in showUserData, and on each save they are overwritten with the edited text.
     */
    String webAddress;
    String address;


    @BindView(R.id.addWebsiteButton)
    Button addWebsiteButton;

    @BindView(R.id.addAddressButton)
    Button addAddressButton;




    JSONObject jsonUserprofile;

    String email;



    //For Map
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    EasyLocationProvider easyLocationProvider;


    /**
     * Works as a two-state toggle driven by showingFirst. While it is true, a tap shows and
     * unlocks the website field, focuses it and relabels the button as save. While it is false, a
     * tap reads the text and sends it, then locks the field and relabels the button as edit.
     */
    @OnClick(R.id.addWebsiteButton)
    public void websiteButtonClicked(){

        if (showingFirst){
            websiteET.setVisibility(View.VISIBLE);
            websiteET.setEnabled(true);
            websiteET.requestFocus();
            showKeyboard();
            addWebsiteButton.setText(getResources().getString(R.string.save));
            showingFirst = false;
        }else {
            closeKeyboard();
            // The value must be captured before sendEditprofileData runs, because that method
            // reads the webAddress field when it builds the request body.
            webAddress = websiteET.getText().toString();

            // The request also carries the current contact and address fields, so a website save
            // re-sends those two values unchanged.
            sendEditprofileData();

            websiteET.setEnabled(false);
            addWebsiteButton.setText(getResources().getString(R.string.edit));
            showingFirst = true;        }
    }

    /**
     * Follows the same two-state toggle as the website button, but uses its own flag,
     * showingFirst2. The two fields can therefore be in edit mode independently of each other.
     */
    @OnClick(R.id.addAddressButton)
    public void addressButtonClicked(){

        if (showingFirst2){
            addressET.setVisibility(View.VISIBLE);
            addressET.setEnabled(true);
            addressET.requestFocus();
            showKeyboard();
            addAddressButton.setText(getResources().getString(R.string.save));
            showingFirst2 = false;
        }else {
            closeKeyboard();
            address = addressET.getText().toString();

            sendEditprofileData();

            addressET.setEnabled(false);
            addAddressButton.setText(getResources().getString(R.string.edit));
            showingFirst2 = true;        }
    }


    /**
     * Opens MapsActivity with the current coordinate strings, using request code 2. These strings
     * are null until getlocUpdate or onActivityResult has set them.
     */
    @OnClick(R.id.locationImage1)
    public void OpenMapsActivity(){
        Intent intent=new Intent(getActivity(),MapsActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("longitude",longitude);
        bundle.putString("latitude",latitude);
        intent.putExtras(bundle);
        startActivityForResult(intent,2);
    }


    /**
     * Does the same as OpenMapsActivity, so either location image starts the same map picker.
     */
    @OnClick(R.id.locationImage2)
    public void OpenMapsViewActivity(){
        Intent intent=new Intent(getActivity(),MapsActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("longitude",longitude);
        bundle.putString("latitude",latitude);
        intent.putExtras(bundle);
        startActivityForResult(intent,2);
    }


    Boolean isCordinatesUpdated=false;
    /**
     * Both values are kept as the decimal strings they arrive in: from the "loc" array in
     * getlocUpdate, or from the MapsActivity extras. They are parsed to doubles only when a LatLng
     * or the "loc" payload is built.
     */
    String latitude,longitude;
    /**
     * The position that CallAgain draws. It is null until a record with coordinates has loaded or
     * a new spot has been picked, and while it is null no marker is drawn.
     */
    LatLng latLongFromServer;
    /**
     * The last "data" object from showUserData, which getlocUpdate reads to find the "loc" array.
     */
    JSONObject profileObject;

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        Log.d("FragmentA.java", "onActivityResult called");
        // This branch depends on the result code 2, not the request code, so any started activity
        // that returns result code 2 with a LATITUDE extra is handled here.
        if(resultCode==2){
            if (data.hasExtra("LATITUDE")){
                latitude=data.getStringExtra("LATITUDE");
                longitude=data.getStringExtra("LONGITUDE");

                // The new coordinates are stored on the server first. The marker is then moved
                // locally at once, without waiting for the server's reply.
                sendEditprofileData2();

                latLongFromServer = new LatLng(Double.parseDouble(latitude),Double.parseDouble(longitude));

                // Redraws the marker only if the map has already been delivered; if mGoogleMap is
                // still null, nothing is drawn here.
                CallAgain();
            }
        }

    }




    @BindView(R.id.updateLocation)
    TextView updateLocation;
    private View view;
    EventBus bus;
    Context context;
    JSONObject userDetails;
    String contact;
    /**
     * Both flags start as true, meaning the matching field is in read-only mode and its next
     * button tap opens it for editing.
     */
    boolean showingFirst=true;
    boolean showingFirst2=true;


    /**
     * Creates the fragment with no arguments, because every value it shows is fetched from the
     * server in showUserData.
     */
    public static CompanyContactEditFragment newInstance() {
        CompanyContactEditFragment fragment = new CompanyContactEditFragment();

        return fragment;
    }

    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;

    public Validator validator;
    SnackBarUtil snackBarUtil;
    PrefManager prefManager;
    SupportMapFragment mapFragment;
    @BindView(R.id.locationImage1)
    ImageView locationImage1;
    @BindView(R.id.locationImage2)
    ImageView locationImage2;

    @BindView(R.id.mapView)
    MapView mapView;

    GoogleMap mGoogleMap;
    Marker marker;

    /**
     * The order of steps matters here. ButterKnife.bind must run before any bound view is touched.
     * prefManager must be set before applyLanguage and showUserData, because both read from it.
     * The language is applied before the loader text and later strings are resolved.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.fragment_company_contact_edit, container, false);

        fragmentManager = getActivity().getSupportFragmentManager();
        ButterKnife.bind(this,view);


        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);





        // Both edit fields stay hidden until showUserData finds a non-null website or address, or
        // until the user taps the matching button.
        websiteET.setVisibility(View.GONE);
        addressET.setVisibility(View.GONE);
        prefManager=PrefManager.getInstance();
        applyLanguage();
        validator = new Validator(this);
        validator.setValidationListener(this);

        // Keeps the contact field in sync with contactET. This also covers the setText call made
        // in showUserData, which fires afterTextChanged.
        contactET.addTextChangedListener(mTextWatcher);

        addressET.setEnabled(false);
        websiteET.setEnabled(false);
        bus = EventBus.getDefault();


        showUserData();


        return view;
    }

    /**
     * Passes the message and the root layout to a new SnackBarUtil. A null message reaches it when
     * a Volley error type is not matched in the error listeners.
     */
    private void displaySnackBarUtil(String errorMessage) {
        snackBarUtil=new SnackBarUtil(getActivity(),constraintlayout,errorMessage);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Checks isRegistered before registering, so running this again on the same instance does
        // not register the subscriber twice.
        bus = EventBus.getDefault();
        if (!bus.isRegistered(this))
            bus.register(this);

        //For Map
        if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        requestLocationPermission();
                    }
                }
            }, 1000);
        }


    }




    @Subscribe
    public void onEvent(ProfileDataLoadedEvent event) {

    }

    private FragmentManager fragmentManager;

    private void goBack() {
    }



    @BindView(R.id.tv_contact)
    TextView contactET;

    /**
     * Sets the JVM default locale and updates the resource configuration to the saved language
     * code. Strings resolved through getResources afterwards, such as the save and edit labels,
     * use that language.
     */
    public void applyLanguage() {
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    public void logout() {
    }

    public void assignProperData() {

        if (checkField("user_Name")) {
            try {
                if (!userDetails.getString("user_Name").equals("null")) {
                    userDetails.getString("user_Name");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        if (checkField("countryName")) {
            try {
                userDetails.getString("countryName").equals("null");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }



    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Reads from contactET rather than from the Editable, but the two hold the same text once
        // the change has been applied.
        @Override
        public void afterTextChanged(Editable s) {
            contact = contactET.getText().toString();
        }
    };


    /**
     * Returns true whenever the key is present, even if its value is JSON null. The callers
     * therefore also compare against the string "null".
     */
    public boolean checkField(String key) {
        boolean isValueExist;
        isValueExist = userDetails.has(key);

        return isValueExist;
    }


    /**
     * Saves through the same request as the field buttons, sending contact, website and address
     * together.
     */
    @Override
    public void onValidationSucceeded() {


        sendEditprofileData();

    }




    /**
     * Builds a PUT body holding companyID, contact, website and companyAddress from the current
     * fields. With Android's org.json, putting a null value removes the key, so a field that was
     * never set is left out of the body.
     */
    public void sendEditprofileData() {


        RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();


        final JSONObject obj = new JSONObject();

        System.out.println("response do work ");
        try {
            obj.put("companyID", prefManager.getCompanyId());
            obj.put("contact", contact);
            obj.put("website", webAddress);
            obj.put("companyAddress", address);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.PUT,
                "https://backend.example/api/cc-job/updatecompany", obj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")) {
                        logout();
                    }
                    System.out.println("response " + response);

                    if (response.getString("success").equals("true")) {

                                goBack();

                    } else {

                        displaySnackBarUtil(response.getString("Message"));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                String errorMessage=null;
                // Maps each Volley error class to a localized message. The checks run in order and
                // the first match wins; network, auth and no-connection errors all share the
                // internet-connection text.
                if (error instanceof NetworkError) {
                    errorMessage=  getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMessage=  getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMessage=  getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMessage= getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMessage=  getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMessage= getString(R.string.timeout_internet_connection);
                }


                displaySnackBarUtil(errorMessage);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return params;
            }
        };


        // The arguments are an initial timeout of 0 ms, a maximum of 1 retry and a backoff
        // multiplier of 1.0. The same policy is used for every request in this class.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonRequest);

    }

    /**
     * Handles each failed rule separately. EditText is a subclass of TextView, so the first branch
     * takes EditTexts and the second takes plain TextViews such as contactET. Any other view type
     * falls back to a snackbar.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity
                    ());

            // Display error messages
            if (view instanceof EditText) {
                Drawable img = getResources().getDrawable(R.drawable.error_icon);
                // The bounds set the error icon to 36 px wide (from -10 to 26) and 47 px tall
                // (from 3 to 50), shifted 10 px left of the text field's own bounds.
                img.setBounds(new Rect(-10, 3, 26, 50));

                ((EditText) view).setError(message, img);
            } else if (view instanceof TextView) {
                Drawable img = getResources().getDrawable(R.drawable.error_icon);
                img.setBounds(new Rect(-10, 3, 26, 50));

                ((TextView) view).setError(message, img);
            } else {
                displaySnackBarUtil(message);
            }
        }
    }


    /**
     * Sends only the company id and the location. This keeps a map pick separate from the contact,
     * website and address fields.
     */
    public void sendEditprofileData2() {


        RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();


        final JSONObject obj = new JSONObject();
        ArrayList LongLat = new ArrayList();



        System.out.println("response do work ");
        try {
            // The list is built with longitude first, matching the [longitude, latitude] order
            // that getlocUpdate reads. For example, latitude "12.5" and longitude "45.25" give
            // "loc": [45.25, 12.5].
            LongLat.add(Double.parseDouble(longitude));
            LongLat.add(Double.parseDouble(latitude));

            obj.put("companyID", prefManager.getCompanyId());
            JSONArray jArray = new JSONArray(LongLat);

            obj.put("loc", jArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.PUT,
                "https://backend.example/api/cc-job/updatecompany", obj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")) {
                        logout();
                    }
                    System.out.println("response " + response);

                    if (response.getString("success").equals("true")) {

                        goBack();

                    } else {

                        displaySnackBarUtil(response.getString("Message"));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                String errorMessage=null;
                if (error instanceof NetworkError) {
                    errorMessage=  getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMessage=  getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMessage=  getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMessage= getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMessage=  getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMessage= getString(R.string.timeout_internet_connection);
                }


                displaySnackBarUtil(errorMessage);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return params;
            }
        };


        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonRequest);

    }



    /**
     * Toggles the soft keyboard with SHOW_FORCED, so it opens even though focus was requested in
     * code and not by a touch.
     */
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }


    /**
     * Toggles with HIDE_IMPLICIT_ONLY, which hides the keyboard only if it was not shown
     * explicitly.
     */
    public void closeKeyboard() {

        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
    }




    /**
     * Stores the map so CallAgain can use it, then draws any position already loaded. The night
     * style is applied only when the saved dark-mode preference is exactly "on".
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap=googleMap;
        if (prefManager.getDarkModeStatus().equals("on")) {
            mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_in_night));
        }
        LoggerHelper.e("OnMapReady", "Map is ready");
        CallAgain();
    }



    /**
     * Builds a high-accuracy location provider with both the interval and the fastest interval set
     * to 2 * 60 * 1000 = 120000 ms, which is two minutes. Its callbacks only log.
     */
    public void fetchEasyLocation() {
        easyLocationProvider = new EasyLocationProvider.Builder(getActivity())
                .setInterval(2 * 60 * 1000)
                .setFastestInterval(2 * 60 * 1000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setListener(new EasyLocationProvider.EasyLocationCallback() {
                    @Override
                    public void onGoogleAPIClient(GoogleApiClient googleApiClient, String message) {
                        LoggerHelper.e("EasyLocationProvider", "onGoogleAPIClient: " + message);
                    }

                    @Override
                    public void onLocationUpdated(double latitude, double longitude) {
                        LoggerHelper.e("EasyLocationProvider", "onLocationUpdated:: Latitude: " + latitude + " Longitude: " + longitude);
                    }

                    @Override
                    public void onLocationUpdateRemoved() {
                        LoggerHelper.e("EasyLocationProvider", "onLocationUpdateRemoved");

                    }
                }).build();

        // Registering the provider as a lifecycle observer ties its updates to the fragment's
        // lifecycle, so no explicit start or stop call is made here.
        getLifecycle().addObserver(easyLocationProvider);

    }


    /**
     * Asks for fine location through Dexter, and starts location updates only when the permission
     * is granted. When a rationale is due, the request goes on without showing one.
     */
    public void requestLocationPermission() {
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {

                        fetchEasyLocation();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }



    /**
     * Clears the map and, if a position is known, adds one marker and centres the camera on it
     * without changing the zoom. Both the map-ready callback and a new pick call this, so
     * whichever happens last draws the marker.
     */
    public void CallAgain() {

        if (mGoogleMap  != null) {
            mGoogleMap.clear();

            if (latLongFromServer!=null){
                LoggerHelper.e("OnMapReady", "Call Again Called");
                LatLng sydney = latLongFromServer;
                mGoogleMap.addMarker(new MarkerOptions().position(sydney).title("Marker in Delhi"));
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
            }


        }
    }



    /**
     * Sends a GET with companyID and userID as query parameters, and shows a loader that both
     * listeners dismiss.
     */
    public void showUserData() {
        RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();

        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-job/showcompanydetails/v1").buildUpon();
        builder.appendQueryParameter("companyID", prefManager.getCompanyId());
        builder.appendQueryParameter("userID",prefManager.getUserid());

        final CustomLoader loader = new CustomLoader(getActivity(), getResources().getString(R.string.profiledata));

        loader.show();


        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET,
                builder.toString(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The profile-edit flag is reset whenever a response body arrives, before
                    // "success" is checked.
                    if (response.has("error")) {
                        logout();
                    }
                    loader.dismiss();
                    System.out.println("response " + response);
                    prefManager.setProfileEditStatus(false);

                    if (response.getString("success").equals("true")) {
                        JSONObject jsonObject = response.getJSONObject("data");
                        profileObject = jsonObject;
                        Company company = new Gson().fromJson(jsonObject.toString(), Company.class);
                        // getlocUpdate runs before the text fields are read, so the map is handled
                        // even if a later getString throws.
                        getlocUpdate();


                        // For a JSON null, getString returns the text "null", which is why each
                        // field is compared with "null" before it is shown. A missing key throws
                        // JSONException, and the fields after it are then skipped.
                        webAddress = jsonObject.getString("website");

                        if (!webAddress.equals("null")) {
                            websiteET.setEnabled(false);
                            addWebsiteButton.setText(getResources().getString(R.string.edit));


                            websiteET.setVisibility(View.VISIBLE);
                            websiteET.setText(webAddress);
                        }

                        email = jsonObject.getString("user_Email");



                        if (!email.equals("null")) {
                            emailTextView.setText(email);
                        }


                        address = jsonObject.getString("companyAddress");

                        // A non-null address puts the field straight into read-only mode with an
                        // edit label. This matches the state that showingFirst2 being true
                        // expects.
                        if (!address.equals("null")) {
                            addressET.setEnabled(false);
                            addAddressButton.setText(getResources().getString(R.string.edit));


                            addressET.setVisibility(View.VISIBLE);
                            addressET.setText(address);
                        }

                        contact = jsonObject.getString("contact");

                        if (!contact.equals("null")) {
                            contactET.setText(contact);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loader.dismiss();

                if (error instanceof NetworkError) {
                     getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    getString(R.string.timeout_internet_connection);
                }

            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return params;
            }
        };


        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonRequest);

    }




    // "loc" holds [longitude, latitude]
    private void getlocUpdate() {
        try {
            if (profileObject.getString("loc").equals("null")){
                mapView.setVisibility(View.GONE);
            }else {
                if (profileObject.getJSONArray("loc").get(0).toString().isEmpty()){
                    mapView.setVisibility(View.GONE);
                }else {

                    try {

                        latitude=profileObject.getJSONArray("loc").get(1).toString();
                        longitude=profileObject.getJSONArray("loc").get(0).toString();
                        latLongFromServer = new LatLng(Double.parseDouble(profileObject.getJSONArray("loc").get(1).toString()),Double.parseDouble(profileObject.getJSONArray("loc").get(0).toString()));

                        // Loads the map asynchronously from the child map fragment; onMapReady
                        // later calls CallAgain, which draws the latLongFromServer value set just
                        // above.
                        mapFragment.getMapAsync(this);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The map view is made visible even if reading the array throws inside the
                    // inner try. In that case no async map load was started.
                    mapView.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
