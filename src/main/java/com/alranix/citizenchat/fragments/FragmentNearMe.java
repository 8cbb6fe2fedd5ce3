/*
 * Shows a paged, searchable list of nearby users and drives the location flow that feeds it. The
 * list starts once onFragmentVisibility reports "NEARME": checkAndUpdateLocation asks for
 * fine-location permission through Dexter, a granted permission starts EasyLocationProvider, and
 * the first location fix stores coordinates in PrefManager and asks NearbyUsersViewModel for the
 * default nearby list. Two activity-scoped view models push results back through LiveData. The
 * user list and a loading status switch the loader, empty-message and list views, while
 * FriendStatusViewModel answers taps on a row. EventBus events switch near-me on or off, deliver
 * filter data and force the permission prompt view.
 */
package com.alranix.citizenchat.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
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
import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.NearMeFiltersActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.adapters.CitizensListViewAdapter;
import com.alranix.citizenchat.alerts.NearMeDialog;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.events.EnableLocationRequestEvent;
import com.alranix.citizenchat.events.SendNearMeFilterDataEvent;
import com.alranix.citizenchat.events.ToggleNearMeEvent;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EasyLocationProvider;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.IFragmentVisibility;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.FriendStatus;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.viewmodels.FriendStatusViewModel;
import com.alranix.citizenchat.viewmodels.NearbyUsersViewModel;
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

public class FragmentNearMe extends Fragment implements CitizensListViewAdapter.FriendRequestListener, SwipeRefreshLayout.OnRefreshListener, IFragmentVisibility {
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nearme_recyclerview)
    RecyclerView nearme_recyclerview;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.recyclerview_group)
    Group recyclerviewGroup;
    @BindView(R.id.enable_nearme_group)
    Group enableNearbyGroup;
    @BindView(R.id.enable_permission_group)
    Group enablePermissionGroup;
    @BindView(R.id.nearme_count_tv)
    TextView nearme_count;
    @BindView(R.id.spin_kit)
    com.github.ybq.android.spinkit.SpinKitView spinKitView;
    @BindView(R.id.filter_search_card)
    CardView searchFilterView;
    @BindView(R.id.location_enable_btn)
    Button enableLocationBtn;
    @BindView(R.id.search_people)
    EditText searchFriends;
    @BindView(R.id.location_toggle)
    ImageButton locationToggle;
    @BindView(R.id.constraintlayout1)
    ConstraintLayout constraintlayout1;
    /**
     * Created anew by each initializeRecyclerView call; it asks the view model for the next page
     * when the list is scrolled near its end.
     */
    private EndlessRecyclerViewScrollListener scrollListener;
    String imageurl;
    CitizensListViewAdapter citizensListViewAdapter;
    /**
     * Row last tapped through onConnectionClicked; openChatPage reads it, so it must be set first.
     */
    Citizen selectedCard;
    Activity mHostActivity;
    View view;
    /**
     * Size of the last list delivered by the users observer; reset to 0 when a refresh, a new load
     * or switching near-me on starts over.
     */
    int oldListSize = 0;
    PrefManager prefManager;
    NearbyUsersViewModel nearbyUsersViewModel;
    FriendStatusViewModel friendStatusViewModel;
    /**
     * Set by checkAndUpdateLocation when an earlier denial is known, so a recreated view goes
     * straight to the permission-denied layout.
     */
    boolean isLocationPermissionDenied = false;
    EasyLocationProvider easyLocationProvider;
    /**
     * Last fix from onLocationUpdated; the same values are also saved as strings in prefManager,
     * and the search and fetch paths check those.
     */
    Location coordinates = null;
    /**
     * Turns true on the first "NEARME" visibility callback and stays true, so the permission and
     * location check runs once per fragment instance.
     */
    boolean isVisibleToUser = false;
    NearMeDialog nearMeDialog;
    /**
     * False until either a non-empty list arrives or noUsersResponse has scheduled its one retry.
     */
    boolean isRetry = false;
    JSONObject searchParameter;
    /**
     * Mirror of the background-location preference, flipped by locationToggleClicked and used to
     * choose the toggle icon and whether a confirmation prompt is shown.
     */
    boolean locationTrackingEnabled;
    NearMeFiltersActivity nearMeFiltersActivity;
    EventBus bus;
    SnackBarUtil snackBarUtil;
    CustomLoader customLoader;
    /**
     * Binds the views, subscribes to the bus, and ties every LiveData observer to
     * getViewLifecycleOwner so they stop with the view. prefManager must already be set by
     * onCreate, because the toggle icon at the end is chosen from its stored preference.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.nearmefragment, container, false);
        ButterKnife.bind(this, view);
        swipeRefreshLayout.setEnabled(false);
        // Reapplies the denied layout when the view is rebuilt after checkAndUpdateLocation found
        // an earlier denial.
        if (isLocationPermissionDenied)
            showPermissionDenied();
        searchFriends.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(getActivity(), R.drawable.ic_search_blue), null);
        bus = EventBus.getDefault();
        // Guarded because the fragment instance can outlive its view and onCreateView may run
        // again; EventBus throws when the same subscriber registers twice.
        if (!bus.isRegistered(this))
            bus.register(this);
        // Both view models are scoped to the host activity, so their data outlives this view and
        // is shared with anything else using the same activity.
        nearbyUsersViewModel = ViewModelProviders.of(getActivity()).get(NearbyUsersViewModel.class);
        nearbyUsersViewModel.init();
        friendStatusViewModel = ViewModelProviders.of(getActivity()).get(FriendStatusViewModel.class);
        friendStatusViewModel.init();
        nearbyUsersViewModel.getUsersList().observe(getViewLifecycleOwner(), new Observer<List<Citizen>>() {
            @Override
            public void onChanged(@Nullable List<Citizen> citizenList) {
                int newListSize = citizenList.size();
                // Any non-empty delivery stops the one-shot empty-result retry in noUsersResponse
                // from firing.
                if (newListSize != 0)
                    isRetry = true;
                Log.e(getTag(), "HITRETRY TRUE");
                // Page 1 means a fresh query, so a new adapter and scroll listener are built;
                // later pages are submitted through the existing adapter.
                if (nearbyUsersViewModel.getPaginationNumber() == 1)
                    initializeRecyclerView();
                if (citizensListViewAdapter != null)
                    citizensListViewAdapter.submitList(new ArrayList<>(citizenList));
                oldListSize = newListSize;

            }
        });
        nearbyUsersViewModel.getLoadingStatus().observe(getViewLifecycleOwner(), new Observer<NearbyUsersViewModel.STATUS>() {
            @Override
            public void onChanged(@Nullable NearbyUsersViewModel.STATUS status) {
                // LOADING shows the spinner, LOADED shows the list and NODATA shows the empty
                // message or keeps an existing list; any other status changes nothing here.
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
        friendStatusViewModel.getFriendStatusResponse().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String response) {
                // A null or empty response shows no message, but the tapped row is still redrawn
                // at the position stored by onConnectionClicked.
                if (response != null && response.length() > 0) {
                    displaySnackBarUtil(response);
                }
                citizensListViewAdapter.notifyItemChanged(nearbyUsersViewModel.getSelectedPosition());
            }
        });
        friendStatusViewModel.getFriendStatusMutableLiveData().observe(getViewLifecycleOwner(), new Observer<FriendStatus>() {
            @Override
            public void onChanged(FriendStatus friendStatus) {
                // Passes the new status to the users view model, which owns the list rows.
                nearbyUsersViewModel.setFriendStatus(friendStatus);
            }
        });
        LoggerHelper.e("peoplenearme:", "onCreateView");
        // Pull-to-refresh clears the empty message and list size, then reloads the unfiltered
        // default list. The layout starts disabled and is enabled only after a location fix or a
        // cleared search.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                empty_msg.setVisibility(View.GONE);
                oldListSize = 0;
                nearbyUsersViewModel.resetData();
                nearbyUsersViewModel.fetchDefaultNearbyUsers();
            }
        });
        searchFriends.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            // Debounce delay in milliseconds.
            private final long DELAY = 500;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // debounce: search only after typing has paused
                timer.cancel();
                // Each keystroke cancels the previous Timer and starts a new one, so only the last
                // edit within 500 ms fires. Example: typing "abc" quickly schedules three tasks,
                // and only the one set after "c" runs. The task runs on the Timer's own thread,
                // which is why onSearchInputChanged switches to the UI thread.
                timer = new Timer();
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                onSearchInputChanged();
                            }
                        },
                        DELAY
                );
            }
        });
        // The icon reflects the saved background-location preference, not the current permission
        // state.
        locationTrackingEnabled = prefManager.getBackgroundLocationEnabled();
        if (!locationTrackingEnabled)
            locationToggle.setImageDrawable(getResources().getDrawable(R.drawable.ic_location_disabled));
        else
            locationToggle.setImageDrawable(getResources().getDrawable(R.drawable.ic_location_enabled));
        return view;
    }

    /**
     * Every message shown by this fragment goes through constructing a SnackBarUtil anchored on
     * constraintlayout1; the instance is only stored.
     */
    private void displaySnackBarUtil(String response) {
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout1, response);
    }

    /**
     * Called from the Timer thread; it returns when the fragment is detached and otherwise does
     * all view and view-model work on the UI thread.
     */
    public void onSearchInputChanged() {
        Activity activity = getActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String searchKeyword = searchFriends.getText().toString();
                // The keyword is stored before the length check, so the view model holds it even
                // when no fetch is made.
                nearbyUsersViewModel.setSearchName(searchKeyword);
                // Three or more characters search by name, an empty box restores the default list,
                // and one or two characters only show a prompt. Example: "jo" disables refresh and
                // shows the complete-name message, while "joh" resets the data and calls
                // fetchUsersByName. Both fetch paths need a stored latitude, which this fragment
                // writes on each location fix.
                if (searchKeyword.length() >= 3) {
                    if (prefManager.getLatitude() != null) {
                        nearbyUsersViewModel.resetData();
                        nearbyUsersViewModel.fetchUsersByName();
                        swipeRefreshLayout.setEnabled(false);
                    }
                } else if (searchKeyword.length() == 0) {
                    empty_msg.setVisibility(View.GONE);
                    // Data is reset even when no latitude is stored and nothing is fetched.
                    nearbyUsersViewModel.resetData();
                    if (prefManager.getLatitude() != null) {
                        nearbyUsersViewModel.fetchDefaultNearbyUsers();
                        swipeRefreshLayout.setEnabled(true);
                    }
                } else if (searchKeyword.length() > 0) {
                    swipeRefreshLayout.setEnabled(false);
                    displaySnackBarUtil(getString(R.string.please_enter_complete_name));
                }

            }
        });

    }

    /**
     * Builds a location provider asking for high-accuracy updates, with both interval and fastest
     * interval set to 120000 ms (two minutes). It is added as an observer of this fragment's
     * lifecycle, so the provider receives the fragment's lifecycle callbacks.
     */
    public void fetchEasyLocation() {
        easyLocationProvider = new EasyLocationProvider.Builder(getActivity())
                .setInterval(120000)
                .setFastestInterval(120000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setListener(new EasyLocationProvider.EasyLocationCallback() {
                    @Override
                    public void onGoogleAPIClient(GoogleApiClient googleApiClient, String message) {
                        LoggerHelper.e("EasyLocationProvider", "onGoogleAPIClient: " + message);
                    }

                    @Override
                    public void onLocationUpdated(double latitude, double longitude) {
                        LoggerHelper.e("EasyLocationProvider", "onLocationUpdated:: Latitude: " + latitude + " Longitude: " + longitude);
                        Location location = new Location("");
                        location.setLatitude(latitude);
                        location.setLongitude(longitude);
                        coordinates = location;
                        LoggerHelper.e("Longitude", ": " + longitude);
                        LoggerHelper.e("Latitude", ": " + latitude);
                        // Coordinates are saved as strings; a non-null latitude in prefManager is
                        // what onSearchInputChanged checks before fetching.
                        prefManager.setLatitude(String.valueOf(latitude));
                        prefManager.setLongitude(String.valueOf(longitude));
                        // The view change is posted through runOnUiThread and skipped once the
                        // fragment is detached.
                        if (getActivity() != null)
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Pull-to-refresh becomes usable only once a location is
                                    // known.
                                    swipeRefreshLayout.setEnabled(true);

                                }
                            });
                        if (prefManager != null) {
                            Log.e("LOADING--->","Default Near ME");
                            // Only accounts whose stored user type is "USER" pass the new location
                            // on through updateLocation.
                            if(prefManager.getUserType() != null && prefManager.getUserType().equals("USER")) {
                                Log.e("LATLNG--->","UPDATE LOCATION");
                                nearbyUsersViewModel.updateLocation();
                            }
                                // Fetches the default list only when none has been delivered yet
                                // and no load is running, so the two-minute updates don't reload
                                // the list each time.
                                if (nearbyUsersViewModel.getUsersList().getValue() == null && nearbyUsersViewModel.getLoadingStatus().getValue() != NearbyUsersViewModel.STATUS.LOADING)
                                    nearbyUsersViewModel.fetchDefaultNearbyUsers();
                        }
                    }

                    @Override
                    public void onLocationUpdateRemoved() {
                        LoggerHelper.e("EasyLocationProvider", "onLocationUpdateRemoved");
                    }
                })
                .build();
        getLifecycle().addObserver(easyLocationProvider);
    }

    /**
     * Turning tracking off asks for confirmation first; turning it on happens at once. Either way
     * the preference, icon and flag change together and a ToggleNearMeEvent is posted, which this
     * fragment also receives and uses to switch layouts.
     */
    @OnClick(R.id.location_toggle)
    public void locationToggleClicked() {
        if (locationTrackingEnabled) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getString(R.string.nearme_turn_off_prompt))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            nearbyUsersViewModel.updateLocationStatus("off");
                            prefManager.setBackgroundLocationEnabled(false);
                            locationToggle.setImageDrawable(getResources().getDrawable(R.drawable.ic_location_disabled));
                            // Flipped only on Yes; No cancels the dialog and leaves tracking on.
                            locationTrackingEnabled = !locationTrackingEnabled;
                            EventBus.getDefault().post(new ToggleNearMeEvent(false));
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

        } else {
            nearbyUsersViewModel.updateLocationStatus("on");
            prefManager.setBackgroundLocationEnabled(true);
            locationToggle.setImageDrawable(getResources().getDrawable(R.drawable.ic_location_enabled));
            locationTrackingEnabled = !locationTrackingEnabled;
            // A true event makes onEvent(ToggleNearMeEvent) request permission, which starts
            // location updates again.
            EventBus.getDefault().post(new ToggleNearMeEvent(true));
        }
    }

    /**
     * Tapping the enable-near-me group takes the same path as the toggle button, so with tracking
     * off it switches on without a prompt.
     */
    @OnClick(R.id.enable_nearme_group)
    public void enableNearMeClicked() {
        locationToggleClicked();
    }


    /**
     * Requests fine location through Dexter. When granted, location updates start with the loader
     * showing; when denied, the permission layout appears after 500 ms; when a rationale would be
     * shown, the request simply continues with no explanation.
     */
    public void requestLocationPermission() {
        Dexter.withActivity(getActivity()).withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        searchFilterView.setVisibility(View.VISIBLE);
                        loaderGroup.setVisibility(View.VISIBLE);
                        enablePermissionGroup.setVisibility(View.GONE);
                        empty_msg.setVisibility(View.GONE);
                        fetchEasyLocation();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showPermissionDenied();
                            }
                        }, 500);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();

    }

    /**
     * Hides the spinner, filter card, list and loader, disables refresh and shows the permission
     * prompt. Every view is null-checked, so calls that arrive before the views are bound leave
     * them alone.
     */
    private void showPermissionDenied() {
        if (spinKitView != null) {
            spinKitView.setVisibility(View.GONE);
            spinKitView.clearAnimation();
        }
        if (searchFilterView != null)
            searchFilterView.setVisibility(View.GONE);
        if (nearme_recyclerview != null)
            nearme_recyclerview.setVisibility(View.GONE);
        if (loaderGroup != null)
            loaderGroup.setVisibility(View.GONE);
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(false);
        if (enablePermissionGroup != null)
            enablePermissionGroup.setVisibility(View.VISIBLE);
    }

    /**
     * prefManager is set here, before onCreateView, which reads the background-location preference
     * from it.
     */
    @Override
    public void onCreate(Bundle SavedInstanceState) {
        super.onCreate(SavedInstanceState);
        if (prefManager == null)
            prefManager = PrefManager.getInstance();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the context is not an Activity.
        mHostActivity = (Activity) activity;
    }

    /**
     * Android reports a rationale only after the user has denied the permission before without
     * blocking further prompts; in that case the denied layout is shown and remembered instead of
     * prompting. Otherwise the prompt is requested after 200 ms, unless the fragment has detached
     * by then.
     */
    public void checkAndUpdateLocation() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            isLocationPermissionDenied = true;
            showPermissionDenied();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null)
                        return;
                    Log.e("NEAR_ME", "onActivityCreated");
                    requestLocationPermission();
                }
            }, 200);
        }

    }


    /**
     * The enable-location button calls initializeOnFailureStatus on an existing provider before
     * asking for permission again.
     */
    @OnClick(R.id.location_enable_btn)
    public void enableLocationPermission() {
        if (easyLocationProvider != null)
            easyLocationProvider.initializeOnFailureStatus();
        requestLocationPermission();
    }

    /**
     * Filter results are handled in onEvent(SendNearMeFilterDataEvent), not through
     * onActivityResult.
     */
    @OnClick(R.id.filter_search_card)
    public void filterPopup() {
        startActivity(new Intent(getActivity(), NearMeFiltersActivity.class));
    }

    /**
     * Switches to the UI thread because, with EventBus's default delivery mode, the handler runs
     * on the posting thread; it then replaces the spinner, filter card and loader with the
     * permission prompt.
     */
    @Subscribe
    public void onEvent(EnableLocationRequestEvent enableLocationRequestEvent) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                searchFilterView.setVisibility(View.GONE);
                loaderGroup.setVisibility(View.GONE);
                enablePermissionGroup.setVisibility(View.VISIBLE);
            }
        });

    }


    @Override
    public void onDestroy() {
        // Location updates are stopped and the event bus is left. View-model observers registered
        // in onCreateView end with the view's lifecycle.
        if (bus != null)
            bus.unregister(this);
        if (easyLocationProvider != null) {
            easyLocationProvider.removeUpdates();
            getActivity().getLifecycle().removeObserver(easyLocationProvider);
        }
        if (nearbyUsersViewModel != null) {
            nearbyUsersViewModel.getUsersList().removeObservers(this);
            nearbyUsersViewModel.getLoadingStatus().removeObservers(this);
        }
        if (friendStatusViewModel != null) {
            friendStatusViewModel.getFriendStatusResponse().removeObservers(this);
            friendStatusViewModel.getFriendStatusMutableLiveData().removeObservers(this);
        }
        super.onDestroy();
    }

    /**
     * The swipe layout is given its own listener in onCreateView, so refresh work happens there,
     * not here.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Enabling resets the list size, calls initializeOnFailureStatus on the provider, shows the
     * loader and requests permission, which leads to fresh location updates. Disabling hides the
     * list, loader and prompts and shows the enable-near-me group.
     */
    @Subscribe
    public void onEvent(ToggleNearMeEvent toggleNearMeEvent) {
        if (toggleNearMeEvent.isToggleStatus()) {
            oldListSize = 0;
            if (easyLocationProvider != null)
                easyLocationProvider.initializeOnFailureStatus();
            enableNearbyGroup.setVisibility(View.GONE);
            recyclerviewGroup.setVisibility(View.VISIBLE);
            searchFilterView.setVisibility(View.GONE);
            loaderGroup.setVisibility(View.VISIBLE);
            enablePermissionGroup.setVisibility(View.GONE);
            empty_msg.setVisibility(View.GONE);
            requestLocationPermission();
        } else {
            recyclerviewGroup.setVisibility(View.GONE);
            enablePermissionGroup.setVisibility(View.GONE);
            loaderGroup.setVisibility(View.GONE);
            searchFilterView.setVisibility(View.GONE);
            enableNearbyGroup.setVisibility(View.VISIBLE);
        }


    }

    /**
     * LOADED: hides every loader, including the paging progress bar, stops the refresh spinner and
     * shows the list.
     */
    public void onSuccessResponse() {
        loaderGroup.setVisibility(View.GONE);
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        enableNearbyGroup.setVisibility(View.GONE);
        nearme_recyclerview.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        empty_msg.setVisibility(View.GONE);
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);

    }

    /**
     * NODATA with rows already present, for example an empty next page after 20 users were shown,
     * keeps the list and only hides the paging bar. With no rows it shows the view model's error
     * message in place of the list.
     */
    public void noUsersResponse() {
        if (nearbyUsersViewModel.getUsersList().getValue() != null && nearbyUsersViewModel.getUsersList().getValue().size() > 0) {
            empty_msg.setVisibility(View.GONE);
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        } else {
            if (spinKitView.getVisibility() == View.VISIBLE) {
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }

            empty_msg.setVisibility(View.VISIBLE);
            empty_msg.setText(nearbyUsersViewModel.getErrorMessage());
            nearme_recyclerview.setVisibility(View.GONE);
        }
        // retry the default fetch once after the first empty response
        if (!isRetry) {
            // Example: the first load returns nothing, so isRetry is false; it becomes true and
            // the default fetch runs again after 2000 ms if still attached. A second empty result
            // finds isRetry true and schedules nothing.
            isRetry = true;
            Log.e(getTag(), "HITRETRY FIRSTTIME");
            if (getActivity() != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null)
                            return;
                        nearbyUsersViewModel.fetchDefaultNearbyUsers();
                    }
                }, 2000);
            }
        }
        // Runs in both branches so a pull-to-refresh spinner stops even when nothing was found.
        swipeRefreshLayout.setRefreshing(false);
    }


    /**
     * LOADING: shows the spinner and hides the list and any empty message.
     */
    public void initiateLoders() {
        empty_msg.setVisibility(View.GONE);
        oldListSize = 0;
        loaderGroup.setVisibility(View.VISIBLE);
        spinKitView.setVisibility(View.VISIBLE);
        nearme_recyclerview.setVisibility(View.GONE);
    }

    /**
     * Built on each page-1 delivery. The scroll listener shows the bottom progress bar and asks
     * fetchNextPage for more rows; onSuccessResponse or noUsersResponse hide the bar again.
     */
    public void initializeRecyclerView() {

        citizensListViewAdapter = new CitizensListViewAdapter(getContext(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext().getApplicationContext());
        nearme_recyclerview.setLayoutManager(linearLayoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                progressBar.setVisibility(View.VISIBLE);
                nearbyUsersViewModel.fetchNextPage();
            }
        };
        nearme_recyclerview.setItemAnimator(new DefaultItemAnimator());
        nearme_recyclerview.setAdapter(citizensListViewAdapter);
        nearme_recyclerview.addOnScrollListener(scrollListener);
    }


    @Override
    public void onPause() {
        super.onPause();
        LoggerHelper.e("peoplenearme:", "onPause");
    }

    /**
     * Reads selectedCard, so it must follow onConnectionClicked; the friend JID is the user ID
     * with a fixed domain suffix appended.
     */
    public void openChatPage() {
        Intent chatScreenIntent = new Intent(getActivity(), ChatActivity.class);
        chatScreenIntent.putExtra("userName", selectedCard.getUser_Name());
        chatScreenIntent.putExtra("profilepic", selectedCard.getUser_profilephoto_Url());
        chatScreenIntent.putExtra("friendJID", selectedCard.getUserID() + "@xmpp.example");
        chatScreenIntent.putExtra("relationstatus", selectedCard.getRelationshipStatus());
        startActivity(chatScreenIntent);
    }

    /**
     * Looks up the row in the view model's current list and records it as the selection, so the
     * later friend-status response redraws that row. It then acts on the friend status: NOT_FRIEND
     * sends a request with the given message, FRIEND opens chat, BLOCK unblocks and RECEIVED
     * accepts. Any other status does nothing.
     */
    @Override
    public void onConnectionClicked(int position, String message) {
        Citizen citizen = nearbyUsersViewModel.getUsersList().getValue().get(position);
        selectedCard = citizen;
        nearbyUsersViewModel.setSelectedCitizen(position, citizen);
        friendStatusViewModel.setFriendUserID(citizen.getUserID());
        FriendStatus friendStatus = FriendStatus.get(citizen.getFriend_status());
        switch (friendStatus) {
            case NOT_FRIEND:
                friendStatusViewModel.sendFriendRequest(message);
                break;
            case FRIEND:
                openChatPage();
                break;
            case BLOCK:
                friendStatusViewModel.unBlockUser();
                break;
            case RECEIVED:
                friendStatusViewModel.acceptFriendRequest();
            default:
                break;
        }
    }

    /**
     * User IDs containing "citizenchatsupport" open no profile. The connection count is passed as
     * a String, and request code 5001 lets onActivityResult reload the list when the profile
     * screen returns RESULT_OK.
     */
    @Override
    public void onPersonalDetailsClicked(Citizen citizen) {
        if (citizen.getUserID().contains("citizenchatsupport"))
            return;
        Intent nearbyToProfileIntent = new Intent(getActivity(), OtherprofileActivity.class);
        nearbyToProfileIntent.putExtra("otherProfileUsedId", citizen.getUserID());
        nearbyToProfileIntent.putExtra("othersUserName", citizen.getUser_Name());
        nearbyToProfileIntent.putExtra("otherProfileImage", citizen.getUser_profilephoto_Url());
        nearbyToProfileIntent.putExtra("otherProfileFriendstatus", citizen.getFriend_status());
        nearbyToProfileIntent.putExtra("otherProfileoccupationname", citizen.getUser_occupationname());
        nearbyToProfileIntent.putExtra("otherProfilecityname", citizen.getCityname());
        nearbyToProfileIntent.putExtra("otherProfileconnectioncount", "" + citizen.getFriendscount());
        if (AccountType.get(citizen.getAccountType()) == AccountType.PREMIUM)
            nearbyToProfileIntent.putExtra("isPremiumUser", true);
        else
            nearbyToProfileIntent.putExtra("isPremiumUser", false);

        startActivityForResult(nearbyToProfileIntent, 5001);

    }

    /**
     * Null URLs are ignored; any other value opens the full-screen viewer.
     */
    @Override
    public void onprofileImageCllicked(String imageUrl) {
        if (imageUrl == null)
            return;
        loadPhoto(imageUrl);
    }

    /**
     * Shows the image in a cancelable full-screen dialog. Glide loads it only when
     * Utilities.isStringFileUrl accepts the string; otherwise the avatar drawable is shown, and
     * Glide also uses it as the placeholder.
     */
    private void loadPhoto(String imageUrl) {
        final Dialog nagDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton btnClose = (ImageButton) nagDialog.findViewById(R.id.close_btn);
        TouchImageView ivPreview = (TouchImageView) nagDialog.findViewById(R.id.fullimage);
        if (Utilities.isStringFileUrl(imageUrl)) {
            GlideApp.with(this).load(imageUrl).placeholder(getActivity().getResources().getDrawable(R.drawable.avatar)).into(ivPreview);

        } else
            ivPreview.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.avatar));

        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();
    }

    /**
     * New filter data resets the current list and fetches users matching the filter JSON.
     */
    @Subscribe
    public void onEvent(SendNearMeFilterDataEvent sendNearMeFilterDataEvent) {
        nearbyUsersViewModel.resetData();
        nearbyUsersViewModel.fetchFilteredUsers(sendNearMeFilterDataEvent.getJsonObject());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Waits 1000 ms before reloading the default list after the profile screen returns OK.
        if (requestCode == 5001 && resultCode == Activity.RESULT_OK) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    nearbyUsersViewModel.fetchDefaultNearbyUsers();
                }
            }, 1000);
        }
    }

    /**
     * Only the "NEARME" title counts. The first such call starts the permission and location
     * check; later calls only keep isVisibleToUser true.
     */
    @Override
    public void onFragmentVisibility(String title) {
        if (title.equals("NEARME")) {
            if (!isVisibleToUser) {
                Log.e("NEARME_FRAGMENT","LOADING");
                checkAndUpdateLocation();
            }
            isVisibleToUser = true;
        }
    }
}
