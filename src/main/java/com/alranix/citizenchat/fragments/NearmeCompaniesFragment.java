/*
 * Shows a paged, searchable list of companies near the user, fed by a `NearbyCompanyViewModel`
 * shared with the host activity. The fragment observes the view model's list and loading status
 * and switches view groups between the enable-nearby prompt, the permission prompt, the spinner
 * and the list. Typing in the search box is debounced by a timer before the view model is asked to
 * search by name. A granted fine-location permission starts periodic location updates, whose first
 * fix is saved to preferences and triggers the first default fetch. EventBus events switch near-me
 * mode on or off or show the permission prompt, and tapping a company opens its profile screen.
 */
package com.alranix.citizenchat.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.CompaniesActivity;
import com.alranix.citizenchat.activities.CompaniesSearchActivity;
import com.alranix.citizenchat.activities.MobileOtherCompanyProfileActivity;
import com.alranix.citizenchat.activities.NearbyFiltersActivity;
import com.alranix.citizenchat.adapters.CompaniesAdaptor;
import com.alranix.citizenchat.alerts.CompanyNearMeDialog;
import com.alranix.citizenchat.events.EnableLocationRequestEvent;
import com.alranix.citizenchat.events.ToggleNearMeEvent;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EasyLocationProvider;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.IFragmentVisibility;
import com.alranix.citizenchat.models.NearMeCompany;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.NearbyCompanyViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * The fragment is its own callback for company, jobs and offers taps from the adapter, for the
 * near-me dialog's filter choice, and for visibility changes reported by its host.
 */
public class NearmeCompaniesFragment extends Fragment implements NearbyFiltersActivity.onDataLoadedListener, CompaniesAdaptor.CompanyItemClickListener, CompanyNearMeDialog.CompanySearchNearMeClickListener, SwipeRefreshLayout.OnRefreshListener, IFragmentVisibility {

    @BindView(R.id.search_people)
    EditText searchFriends;

    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;

    /**
     * The five groups are shown and hidden together to move the screen between its states:
     * enable-nearby prompt, permission prompt, loader and list.
     */
    @BindView(R.id.recyclerview_group)
    Group recyclerviewGroup;

    @BindView(R.id.no_permission_group)
    Group noPermissionGroup;

    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;

    @BindView(R.id.loader_group)
    Group loaderGroup;

    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;

    @BindView(R.id.enable_permission_group)
    Group enablePermissionGroup;

    @BindView(R.id.enable_nearme_group)
    Group enableNearbyGroup;

    @BindView(R.id.location_enable_btn)
    Button enableLocationBtn;

    @BindView(R.id.companies_recyclerview)
    RecyclerView companiesRecyclerview;

    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.empty_msg)
    TextView empty_msg;

    EventBus bus;

    /**
     * Set from the singleton in `onCreate`, which runs before `onCreateView` reads it.
     */
    PrefManager prefManager;

    Activity mHostActivity;

    CompaniesAdaptor companiesAdaptor;

    /**
     * Stays null until the first location callback, and `filterPopup` uses that null to fall back
     * to the coordinates stored in preferences.
     */
    Location coordinates = null;
    private EndlessRecyclerViewScrollListener scrollListener;

    CompanyNearMeDialog companyNearMeDialog;
    EasyLocationProvider easyLocationProvider;

    CustomLoader customLoader;

    boolean locationTrackingEnabled;

    boolean isVisibleToUser = false;

    int oldListSize = 0;
    UpdateLocationInterface updateLocationInterface;
    /**
     * Passed unchanged to each new `CompaniesAdaptor`; nothing in this fragment changes it.
     */
    boolean globalOrNearMe = true;

    NearbyCompanyViewModel nearbyCompanyViewModel;
    View view;

    SnackBarUtil snackBarUtil;

    CompaniesActivity companiesActivity;

    /**
     * Both stay 0.0 until the first location callback sets them.
     */
    double lat, lon;
    String searchname;

    /**
     * Written by the search watcher and by the arguments, and read by `onSearchInputChanged` when
     * it decides which fetch to run.
     */
    String searchKeyword = "";
    boolean fromGlobalsearchPageActvity = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.fragment_nearme_companies, container, false);
        // Binding must come before any view access below, including the search box drawable set on
        // the next lines.
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Puts the blue search icon at the end side of the search box.
        searchFriends.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(getActivity(), R.drawable.ic_search_blue), null);

        // Arguments from the global search page carry both the flag and the keyword to search with
        // on open.
        if (bundle != null && bundle.containsKey("fromGlobalsearchPageActvity")) {
            fromGlobalsearchPageActvity = bundle.getBoolean("fromGlobalsearchPageActvity");
            searchKeyword = bundle.getString("searchname");
        }

        // Pull-to-refresh stays off until a location fix arrives or an empty search finds a stored
        // latitude.
        swipeRefreshLayout.setEnabled(false);


        // The view model is scoped to the host activity, so other fragments of that activity get
        // the same instance and the same data, and `init` runs again each time this view is
        // created.
        nearbyCompanyViewModel = ViewModelProviders.of(getActivity()).get(NearbyCompanyViewModel.class);
        nearbyCompanyViewModel.init();

        if (bundle != null && bundle.containsKey("fromGlobalsearchPageActvity") && bundle.getBoolean("fromGlobalsearchPageActvity")) {
            // The threshold here is 2 but `onSearchInputChanged` searches only at 3 or more: a
            // two-letter keyword such as "ab" reaches only the snackbar asking for a complete
            // name.
            if (searchKeyword.length() >= 2) {
                onSearchInputChanged();
            }
        }

        // Observed with the fragment as owner rather than the view lifecycle; both observers are
        // removed in `onDestroy`.
        nearbyCompanyViewModel.getUsersList().observe(this, new Observer<List<NearMeCompany>>() {
            @Override
            public void onChanged(List<NearMeCompany> nearMeCompanies) {
                int size = nearMeCompanies.size();
                // Page 1 means a fresh result set, so a new adapter and scroll listener are built;
                // later pages only submit the longer list to the existing adapter.
                if (nearbyCompanyViewModel.getPaginationNumber() == 1) {
                    initializeRecyclerView();
                }

                if (companiesAdaptor != null)
                    companiesAdaptor.submitList(new ArrayList<>(nearMeCompanies));
                oldListSize = size;

            }
        });

        nearbyCompanyViewModel.getLoadingStatus().observe(this, new Observer<NearbyCompanyViewModel.STATUS>() {
            @Override
            public void onChanged(NearbyCompanyViewModel.STATUS status) {
                // `LOADING` shows the spinner, `LOADED` shows the list, and `NODATA` is left to
                // `noUsersResponse` to tell an ended pagination from an empty result.
                switch (status) {
                    case LOADING:
                        initiateLoders();
                        break;
                    case LOADED:
                        onSuccessResponse();
                        break;
                    case NODATA:
                        noUsersResponse();
                        break;
                    default:
                        break;
                }
            }
        });

        // This anonymous listener, not the fragment's own `onRefresh`, is the one attached: a pull
        // clears the data and reloads the default nearby companies.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                empty_msg.setVisibility(View.GONE);
                oldListSize = 0;
                nearbyCompanyViewModel.resetData();
                nearbyCompanyViewModel.fetchDefaultNearbyCompanies();
            }
        });

        searchFriends.addTextChangedListener(new TextWatcher() {
            // Each keystroke cancels the pending search and schedules a new one 500 ms later. For
            // example, typing "abc" quickly runs only one search, for "abc".
            private Timer timer = new Timer();
            private final long DELAY = 500; // milliseconds

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                searchKeyword = s.toString();
                // A cancelled `Timer` cannot schedule again, so a new one replaces it before
                // scheduling.
                timer.cancel();
                timer = new Timer();
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                // This runs on the timer's background thread, which is why
                                // `onSearchInputChanged` moves its work to the UI thread.
                                onSearchInputChanged();
                            }
                        },
                        DELAY
                );
            }
        });

        // With the near-me preference off, only the enable-nearby prompt is shown; with it on, the
        // list and the loader are shown until data arrives.
        if (!prefManager.getBackgroundLocationEnabled()) {
            recyclerviewGroup.setVisibility(View.GONE);
            enablePermissionGroup.setVisibility(View.GONE);
            loaderGroup.setVisibility(View.GONE);
            noPermissionGroup.setVisibility(View.GONE);
            enableNearbyGroup.setVisibility(View.VISIBLE);
        } else {
            enableNearbyGroup.setVisibility(View.GONE);
            recyclerviewGroup.setVisibility(View.VISIBLE);
            noPermissionGroup.setVisibility(View.GONE);
            loaderGroup.setVisibility(View.VISIBLE);
            enablePermissionGroup.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Building a `SnackBarUtil` from the root layout and the message is all this method does; the
     * field keeps only the latest one.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, message);
    }


    public void onSearchInputChanged() {
        // The timer can fire after the fragment has left its activity, and then there is nothing
        // to run on.
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                nearbyCompanyViewModel.setSearchName(searchKeyword);
                // The length chooses the action. "abc" resets and searches by name; "" resets and
                // reloads only if a latitude is stored, which also turns on refresh; "ab" turns
                // refresh off and shows the complete-name message.
                if (searchKeyword.length() >= 3) {
                    nearbyCompanyViewModel.resetData();
                    nearbyCompanyViewModel.fetchCompaniesByName();
                } else if (searchKeyword.length() == 0) {
                    nearbyCompanyViewModel.resetData();
                    if (prefManager.getLatitude() != null) {
                        nearbyCompanyViewModel.fetchCompaniesByName();
                        swipeRefreshLayout.setEnabled(true);
                    }
                } else if (searchKeyword.length() > 0) {
                    swipeRefreshLayout.setEnabled(false);
                    displaySnackBarUtil(getString(R.string.please_enter_complete_name));
                }
            }


        });
    }


    public void fetchEasyLocation() {
        // Asks for high-accuracy updates every 2 × 60 × 1000 = 120000 ms, so a fix arrives about
        // every two minutes while updates are active.
        easyLocationProvider = new EasyLocationProvider.Builder(getActivity())
                .setInterval(2 * 60 * 1000).setFastestInterval(2 * 60 * 1000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setListener(new EasyLocationProvider.EasyLocationCallback() {
                    @Override
                    public void onGoogleAPIClient(GoogleApiClient googleApiClient, String message) {
                        LoggerHelper.e("EasyLocationProvider", "onGoogleAPIClient: " + message);
                    }

                    @Override
                    public void onLocationUpdated(double latitude, double longitude) {
                        LoggerHelper.e("EasyLocationProvider", "onLocationUpdated:: Latitude: " + latitude + " Longitude: " + longitude);
                        // The `Location` gets an empty provider name and serves only to hold the
                        // two coordinates.
                        Location retrievedLocation = new Location("");
                        retrievedLocation.setLatitude(latitude);
                        retrievedLocation.setLongitude(longitude);
                        coordinates = retrievedLocation;
                        lat = latitude;
                        lon = longitude;
                        LoggerHelper.e("Longitude", ": " + longitude);
                        LoggerHelper.e("Latitude", ": " + latitude);
                        // Stored as strings so that `filterPopup` and the latitude checks
                        // elsewhere can read and parse them later.
                        prefManager.setLatitude(String.valueOf(latitude));
                        prefManager.setLongitude(String.valueOf(longitude));


                        // The refresh toggle is changed through the UI thread, and only while an
                        // activity is attached.
                        if (getActivity() != null)
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    swipeRefreshLayout.setEnabled(true);
                                }
                            });

                        // Only the first fix, when the list has never been set, triggers a fetch;
                        // later updates every two minutes only refresh the stored coordinates.
                        if (nearbyCompanyViewModel.getUsersList().getValue() == null) {
                            nearbyCompanyViewModel.fetchDefaultNearbyCompanies();
                        }


                    }

                    @Override
                    public void onLocationUpdateRemoved() {
                        LoggerHelper.e("EasyLocationProvider", "onLocationUpdateRemoved");
                    }
                }).build();
        // The provider follows the fragment's lifecycle as an observer.
        getLifecycle().addObserver(easyLocationProvider);
    }


    public void requestLocationPermission() {
        // Asks for fine location through Dexter. A grant shows the loader, while a denial shows
        // the enable-permission prompt.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        noPermissionGroup.setVisibility(View.GONE);
                        loaderGroup.setVisibility(View.VISIBLE);
                        enablePermissionGroup.setVisibility(View.GONE);
                        empty_msg.setVisibility(View.GONE);
                        // Location tracking starts only when there is nothing to show yet, either
                        // a list never set or an empty list; otherwise the existing results stay.
                        if (nearbyCompanyViewModel.getUsersList().getValue() == null ||
                                nearbyCompanyViewModel.getUsersList().getValue().size() == 0) {
                            fetchEasyLocation();
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        spinKitView.setVisibility(View.GONE);
                        spinKitView.clearAnimation();
                        noPermissionGroup.setVisibility(View.GONE);
                        loaderGroup.setVisibility(View.GONE);
                        enablePermissionGroup.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // The request goes on without showing any explanation of why the
                        // permission is needed.
                        token.continuePermissionRequest();
                    }
                }).check();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The singleton is fetched only once, and the field is kept if it is already set.
        if (prefManager == null) {
            prefManager = PrefManager.getInstance();
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mHostActivity = (Activity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The `isRegistered` check keeps a second `onActivityCreated` from registering twice,
        // which EventBus rejects; unregistering happens in `onDestroy`.
        bus = EventBus.getDefault();
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
    }

    //enable location permission..
    @OnClick(R.id.location_enable_btn)
    public void enableLocationPermission() {
        // The provider's failure state is reset before permission is asked for again, so a retry
        // can start updates afresh.
        if (easyLocationProvider != null) {
            easyLocationProvider.initializeOnFailureStatus();
        }
        requestLocationPermission();
    }

    public void filterPopup() {
        Intent intent = new Intent(getActivity(), NearbyFiltersActivity.class);
        // lat and lon are the fields set by this fragment's own location callback. Until a fix
        // arrives here, the coordinates stored in preferences are used instead.
        boolean useStored = coordinates == null && prefManager.getLatitude() != null && prefManager.getLongitude() != null;
        // For example, with no fix yet and a stored latitude of "12.5", the extra is 12.5. With no
        // fix and nothing stored, the fields' default of 0.0 is sent.
        intent.putExtra("latitude", useStored ? Double.parseDouble(prefManager.getLatitude()) : lat);
        intent.putExtra("longitude", useStored ? Double.parseDouble(prefManager.getLongitude()) : lon);
        startActivity(intent);
    }


    @Subscribe
    public void onEvent(EnableLocationRequestEvent event) {
        // The event may be posted from any thread, so the prompt is shown through the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                noPermissionGroup.setVisibility(View.GONE);
                loaderGroup.setVisibility(View.GONE);
                enablePermissionGroup.setVisibility(View.VISIBLE);
            }
        });

    }


    @Override
    public void onDestroy() {
        // Cleanup stops location updates first, then drops the view model observers and the
        // EventBus registration, and only then calls super.
        if (easyLocationProvider != null) {
            easyLocationProvider.removeUpdates();
            getActivity().getLifecycle().removeObserver(easyLocationProvider);
        }

        if (nearbyCompanyViewModel != null) {
            nearbyCompanyViewModel.getUsersList().removeObservers(this);
            nearbyCompanyViewModel.getLoadingStatus().removeObservers(this);
        }

        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }


        super.onDestroy();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Subscribe
    public void onEvent(ToggleNearMeEvent event) {

        // Turning near-me on clears the screen to the loader and asks for permission again;
        // turning it off hides everything but the enable-nearby prompt.
        if (event.isToggleStatus()) {
            oldListSize = 0;
            if (easyLocationProvider != null) {
                easyLocationProvider.initializeOnFailureStatus();
            }
            enableNearbyGroup.setVisibility(View.GONE);
            recyclerviewGroup.setVisibility(View.VISIBLE);
            noPermissionGroup.setVisibility(View.GONE);
            loaderGroup.setVisibility(View.VISIBLE);
            enablePermissionGroup.setVisibility(View.GONE);
            empty_msg.setVisibility(View.GONE);
            requestLocationPermission();
        } else {
            recyclerviewGroup.setVisibility(View.GONE);
            enablePermissionGroup.setVisibility(View.GONE);
            loaderGroup.setVisibility(View.GONE);
            noPermissionGroup.setVisibility(View.GONE);
            enableNearbyGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewClicked(JSONObject jsonObject) {
        // Called with the filter JSON chosen in the near-me dialog. The dialog is closed and
        // paging is reset before the filtered fetch.
        if (companyNearMeDialog != null) {
            companyNearMeDialog.dismiss();
        }
        nearbyCompanyViewModel.resetData();
        nearbyCompanyViewModel.fetchFilteredCompanies(jsonObject);
    }


    /**
     * Hides the list and the empty message behind the full-screen spinner while a fetch is
     * running.
     */
    public void initiateLoders() {
        empty_msg.setVisibility(View.GONE);
        oldListSize = 0;
        loaderGroup.setVisibility(View.VISIBLE);
        spinKitView.setVisibility(View.VISIBLE);
        companiesRecyclerview.setVisibility(View.GONE);
    }


    /**
     * Hides every loader, including the pull-to-refresh indicator and the footer progress bar, and
     * shows the list.
     */
    public void onSuccessResponse() {
        loaderGroup.setVisibility(View.GONE);
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        companiesRecyclerview.setVisibility(View.VISIBLE);
        enablePermissionGroup.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        empty_msg.setVisibility(View.GONE);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void noUsersResponse() {
        // `NODATA` with items already listed means the next page came back empty, so only the
        // footer progress is hidden; with no items, the view model's error message replaces the
        // list.
        if (nearbyCompanyViewModel.getUsersList().getValue() != null &&
                nearbyCompanyViewModel.getUsersList().getValue().size() > 0) {
            empty_msg.setVisibility(View.GONE);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } else {
            if (spinKitView.getVisibility() == View.VISIBLE) {
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            empty_msg.setVisibility(View.VISIBLE);
            empty_msg.setText(nearbyCompanyViewModel.getErrorMessage());
            companiesRecyclerview.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    public void initializeRecyclerView() {
        // A new adapter and a new endless-scroll listener are built for each fresh result set, and
        // the layout manager is given the application context.
        companiesAdaptor = new CompaniesAdaptor(getActivity(), this, globalOrNearMe);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext().getApplicationContext());
        companiesRecyclerview.setLayoutManager(layoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The footer progress is shown until `LOADED` or `NODATA` hides it; the view model
                // keeps track of which page comes next.
                progressBar.setVisibility(View.VISIBLE);
                nearbyCompanyViewModel.fetchNextPage();

            }
        };
        companiesRecyclerview.setItemAnimator(new DefaultItemAnimator());
        companiesRecyclerview.setAdapter(companiesAdaptor);
        companiesRecyclerview.addOnScrollListener(scrollListener);
    }

    @Override
    public void onCompanyClicked(NearMeCompany companiesByNames) {
        // Opens the company profile screen with the company's id, user id, name, logo and city,
        // under request code 5003.
        Intent intent = new Intent(getActivity(), MobileOtherCompanyProfileActivity.class);
        intent.putExtra("otherProfilecompanyId", companiesByNames.getCompanyID());
        intent.putExtra("companyUserID", companiesByNames.getUserID());
        intent.putExtra("othersUserName", companiesByNames.getCompanyName());
        intent.putExtra("otherProfileImage", companiesByNames.getCompanylogo());
        intent.putExtra("otherProfilecityname", companiesByNames.getIncCity());
        startActivityForResult(intent, 5003);
    }

    @Override
    public void onJobsClicked(NearMeCompany companiesByNames) {
        // Same as `onCompanyClicked`, but with the `globalcompaniesjobs` flag added.
        Intent intent = new Intent(getActivity(), MobileOtherCompanyProfileActivity.class);
        intent.putExtra("otherProfilecompanyId", companiesByNames.getCompanyID());
        intent.putExtra("companyUserID", companiesByNames.getUserID());
        intent.putExtra("othersUserName", companiesByNames.getCompanyName());
        intent.putExtra("otherProfileImage", companiesByNames.getCompanylogo());
        intent.putExtra("otherProfilecityname", companiesByNames.getIncCity());
        intent.putExtra("globalcompaniesjobs", true);
        startActivityForResult(intent, 5003);
    }

    @Override
    public void onOffersClicked(NearMeCompany companiesByNames) {
        // Same as `onCompanyClicked`, but with the `globalcompaniesOffers` flag added.
        Intent intent = new Intent(getActivity(), MobileOtherCompanyProfileActivity.class);
        intent.putExtra("otherProfilecompanyId", companiesByNames.getCompanyID());
        intent.putExtra("companyUserID", companiesByNames.getUserID());
        intent.putExtra("othersUserName", companiesByNames.getCompanyName());
        intent.putExtra("otherProfileImage", companiesByNames.getCompanylogo());
        intent.putExtra("otherProfilecityname", companiesByNames.getIncCity());
        intent.putExtra("globalcompaniesOffers", true);
        startActivityForResult(intent, 5003);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the profile screen launched with 5003 is handled.
        if (requestCode == 5003 && resultCode == Activity.RESULT_OK) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {


                }
            }, 1000);

        }

    }

    public interface UpdateLocationInterface {
        void onenbaleTextClicked();
    }


    @Override
    public void onFragmentVisibility(String toolbarType) {
        // Only the "NEARME" toolbar type counts, and `isVisibleToUser` makes the permission
        // request happen on the first such call only. A second "NEARME" call does nothing.
        if (toolbarType.equals("NEARME")) {

            if (!isVisibleToUser) {
                Log.e("NEARME_COMPANIES", "LOADING");
                requestLocationPermission();
            }
            isVisibleToUser = true;
        }
    }

    public void checklatlongEnabled() {
        // The filter screen opens only when both coordinates are stored; otherwise the permission
        // prompt is shown instead.
        if (prefManager.getLongitude() != null && prefManager.getLatitude() != null) {
            filterPopup();
        } else {
            enablePermissionGroup.setVisibility(View.VISIBLE);
        }
    }

    public void checklatlongEnabledforSearch() {
        // Opens company search in near-me mode, but only when both coordinates are stored;
        // otherwise the permission prompt is shown.
        if (prefManager.getLongitude() != null && prefManager.getLatitude() != null) {
            Intent intent = new Intent(getActivity(), CompaniesSearchActivity.class);
            intent.putExtra("isFromNearMe", true);
            startActivity(intent);
        } else {
            enablePermissionGroup.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDataLoaded(String message) {

    }


}
