/*
 * Shows one company's website, address, e-mail, phone number and map location. onCreateView binds
 * the views, starts the MapView and observes the activity-scoped CompanyProfileViewModel. Each
 * Company it emits goes to showCompanyContactdata, which fills the text fields. When a location is
 * present, it also stores that location in latLongFromServer and asks the map fragment for its
 * GoogleMap. onMapReady then applies the night style if dark mode is on and calls CallAgain, which
 * drops a marker on the stored position and centers the camera there, so the position has to be
 * set before the map is requested.
 */
package com.alranix.citizenchat.fragments;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Company;
import com.alranix.citizenchat.viewmodels.CompanyProfileViewModel;

import org.greenrobot.eventbus.EventBus;

public class CompanyContactFragment extends Fragment implements OnMapReadyCallback {
    @BindView(R.id.companymail)
    TextView emailTV;
    @BindView(R.id.map_navigate_tv)
    TextView mapNavigate;
    /**
     * Null until onMapReady runs; CallAgain checks it, so it can be called before the map exists.
     */
    GoogleMap mGoogleMap;
    MapView mapView;
    Marker marker;
    String lat, lng;
    String email, webAddress, address, contact;
    @BindView(R.id.tv_webcompany)
    TextView websiteTV;
    @BindView(R.id.tv_webaddressshow)
    TextView addressTV;
    @BindView(R.id.tv_companycontact)
    TextView contactTV;
    EventBus bus;
    /**
     * Written by showCompanyContactdata just before the map is requested, and read by CallAgain,
     * which places the marker here.
     */
    LatLng latLongFromServer;
    PrefManager prefManager;
    CustomLoader customLoader;
    CompanyProfileViewModel companyProfileViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_contact, container, false);
        // Fills the @BindView fields that showCompanyContactdata later writes to.
        ButterKnife.bind(CompanyContactFragment.this, view);
        SupportMapFragment fm =
                ((SupportMapFragment)
                        getChildFragmentManager().findFragmentById(R.id.map));
        mapView = view.findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Scoped to the host activity, so the Company observed here is whatever that activity's
        // CompanyProfileViewModel instance holds.
        companyProfileViewModel = ViewModelProviders.of(this.getActivity()).get(CompanyProfileViewModel.class);
        companyProfileViewModel.getCompanyProfileMutableLiveData().observe(this, new Observer<Company>() {
            @Override
            public void onChanged(Company company) {
                showCompanyContactdata(company);
            }
        });
        return view;
    }

    /**
     * Each text field is set only if its value is neither null nor the text "null". Otherwise the
     * field keeps what it showed before, so an update with no website leaves the old one on
     * screen.
     */
    private void showCompanyContactdata(Company company) {
        if (company.getWebsite()!=null && !company.getWebsite().equals("null")){
            websiteTV.setText(company.getWebsite());
        }
        if (company.getCompanyAddress()!=null && !company.getCompanyAddress().equals("null")){
            addressTV.setText(company.getCompanyAddress());
        }
        if (company.getUser_Email()!=null && !company.getUser_Email().equals("null")){
            emailTV.setText(company.getUser_Email());
        }
        if (company.getContact()!=null && !company.getContact().equals("null")){
            contactTV.setText(company.getContact());
        }
        if (company.getLoc()!=null && !company.getLoc().equals("null") && company.getLoc().size()>0){
           // location is stored as [longitude, latitude]
           lat = String.valueOf(company.getLoc().get(1));
           lng = String.valueOf(company.getLoc().get(0));
           latLongFromServer = new LatLng(company.getLoc().get(1), company.getLoc().get(0));
           ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

            // With that example the query part is q=20.25,10.5, latitude first; Linkify.ALL then
            // turns the text into a tappable link.
            String mapUrl= "https://maps.google.com/?q="+lat+","+lng;
            mapNavigate.setText(mapUrl);
            Linkify.addLinks(mapNavigate, Linkify.ALL);
        }
    }

    /**
     * Runs once the GoogleMap is ready. The night style is applied only when the stored dark-mode
     * flag is exactly "on", and it is applied before the marker is drawn.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        if (prefManager.getDarkModeStatus().equals("on")){
            mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_in_night));
        }
        CallAgain();
    }


    /**
     * Adds a new marker at latLongFromServer on every call and moves the camera there without
     * changing the zoom; does nothing while the map is still null.
     */
    public void CallAgain() {
        if (mGoogleMap!=null){
            marker = mGoogleMap.addMarker(new MarkerOptions().position(latLongFromServer).title("Marker in Delhi"));
            marker.setPosition(latLongFromServer);
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(latLongFromServer));
        }
    }

}
