/*
 * Shows a map around a location and lets the user search a place by name, returning the found
 * coordinates to the caller. onCreate starts the async map load and reads optional latitude and
 * longitude extras. onMapReady, if location permission is held, builds a GoogleApiClient; once
 * connected it requests updates, and the first fix places a marker and the camera, then stops
 * updates. searchLocationFromEditText geocodes the text field and stores the first match in
 * address, which addLocation returns as string extras with result code 2.
 */
package com.alranix.citizenchat.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.io.IOException;
import java.util.List;

public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, Validator.ValidationListener{


    /**
     * Set in onMapReady; the location client is built only after that assignment, so location
     * callbacks find the map ready.
     */
    private GoogleMap mMap;
    GoogleApiClient mGoogleApiClient;
    Location mLastLocation;
    LocationRequest mLocationRequest;
    Marker mCurrLocationMarker;
    /**
     * Extras given as decimal strings; when a longitude was passed, onLocationChanged places the
     * marker at these instead of at the device's fix.
     */
    String preLatitude;
    String preLongitude;
    /**
     * Latest geocoded match; a search that finds nothing leaves the previous match in place.
     */
    Address address;
    Validator validator;
    @BindView(R.id.searchBtn)
    Button searchBtn;
    @BindView(R.id.addBtn)
    Button addBtn;
    @BindView(R.id.btnlayout)
    LinearLayout btnlayout;
    private View view;
    private PrefManager prefManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();
        validator = new Validator(this);
        validator.setValidationListener(this);
        // getMapAsync calls onMapReady later, once the map is usable.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        mapFragment.getMapAsync(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            preLongitude = extras.getString("longitude");
            preLatitude = extras.getString("latitude");
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The night style is applied only when the stored dark mode value is "on".
        if (prefManager.getDarkModeStatus().equals("on")){
            mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(MapsActivity.this, R.raw.map_in_night));
        }

        // On API 23 and above the client is built only if permission is already granted; without
        // it no updates are requested and no marker is placed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(MapsActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                buildGoogleApiClient();
                mMap.setMyLocationEnabled(true);
            }
        }
        else {
            buildGoogleApiClient();
            mMap.setMyLocationEnabled(true);
        }
    }
    /**
     * connect is asynchronous, and the result arrives through onConnected or onConnectionFailed.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Updates are requested every 1000 ms with balanced accuracy, but onLocationChanged
        // removes them after the first fix, so only one fix is used.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // requestLocationUpdates needs the permission, so it is checked again here.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        // The previous marker is removed so only one current-position marker stays on the map.
        if (mCurrLocationMarker != null) {
            mCurrLocationMarker.remove();
        }
        LatLng latLng;
        // For example, extras "10.5" and "20.25" put the marker at 10.5, 20.25 whatever the device
        // reports.
        if (preLongitude==null){
             latLng = new LatLng(location.getLatitude(), location.getLongitude());
        }else {
            latLng = new LatLng(Double.parseDouble(preLatitude), Double.parseDouble(preLongitude));
        }

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title("Current Position");
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
        mCurrLocationMarker = mMap.addMarker(markerOptions);


        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        // The camera is moved first, then animated to zoom level 11.
        mMap.animateCamera(CameraUpdateFactory.zoomTo(11));


        // Stops updates after this first fix, so the marker and camera are set only once.
        if (mGoogleApiClient != null) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    /**
     * address is set only by a successful search; until one, this does nothing.
     */
    public void addLocation(View view) {
        if (address == null) {
            return;
        }
        // The coordinates are returned as strings of the doubles with result code 2; the caller
        // reads the extras "LATITUDE" and "LONGITUDE".
        String lat = String.valueOf(address.getLatitude());
        String lng = String.valueOf(address.getLongitude());
        Intent returnIntent = new Intent();
        returnIntent.putExtra("LATITUDE", lat);
        returnIntent.putExtra("LONGITUDE", lng);
        setResult(2, returnIntent);
        this.onActivityResult(2, 2, returnIntent);
        finish();
    }

    /**
     * Back sets result code 5 with integer extras, unlike addLocation's code 2 with string extras.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("LATITUDE", 1);
        returnIntent.putExtra("LONGITUDE", 2);
        setResult(5, returnIntent);
        this.onActivityResult(2, 5, returnIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Updates are removed only while connected, then the client is disconnected before the
     * activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onValidationSucceeded() {
        searchLocationFromEditText(view);
    }

    /**
     * Empty text shows a toast and skips geocoding; otherwise it runs the same search path as
     * validation success.
     */
    public void searchLocation(View view) {
        EditText etLocation = (EditText) findViewById(R.id.editText);
        if(etLocation.getText().toString().isEmpty()){
            Toast.makeText(getApplicationContext(), "Enter Search Location", Toast.LENGTH_LONG).show();
        }else{
            this.searchLocationFromEditText(view);
        }

    }

    public void searchLocationFromEditText(View v) {
        // The add button is shown before geocoding, so it becomes visible even when the search
        // finds nothing.
        addBtn.setVisibility(View.VISIBLE);
        EditText editText = (EditText) findViewById(R.id.editText);
        String location = editText.getText().toString();

        if (!(location == null || location.equals(""))) {
            Geocoder geocoder = new Geocoder(this);
            List<Address> addressList = null;
            try {
                // At most one result is requested. An IOException (e.g. no geocoding service)
                // leaves the list null, and the method returns without a marker.
                addressList = geocoder.getFromLocationName(location, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (addressList == null || addressList.isEmpty()) {
                return;
            }

             address = addressList.get(0);
            LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
            // Each search adds a new marker; earlier search markers stay on the map.
            mMap.addMarker(new MarkerOptions().position(latLng).title(location));
            mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));

            Toast.makeText(getApplicationContext(), address.getLatitude() + " " + address.getLongitude(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Each failed field gets its message; EditText and TextView views show it with the error icon
     * at fixed bounds, and any other view shows a toast.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            if (view instanceof EditText) {
                Drawable dr = getResources().getDrawable(R.drawable.error_icon);
                int offset = -10;
                dr.setBounds(new Rect(offset, 3, 26, 50));
                ((EditText) view).setError(message,dr);

            }
            else if(view instanceof TextView){

                Drawable dr = getResources().getDrawable(R.drawable.error_icon);
                int offset = -10;
                dr.setBounds(new Rect(offset, 3, 26, 50));
                ((TextView) view).setError(message,dr);
            }else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
