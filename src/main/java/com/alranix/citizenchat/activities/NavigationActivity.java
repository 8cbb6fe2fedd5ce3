/*
 * Runs the signed-in home screen: a five-page pager driven by a bottom navigation bar, plus the
 * start-up network calls that refresh stored profile data. onCreate leaves at once unless
 * PrefManager reports an OAuth login; otherwise it applies locale and night mode, binds views,
 * registers on EventBus, builds the pager, starts SmackConnectionService and requests user or
 * company details. About 2000 ms later it runs the remote-config update check, the FCM token
 * upload, the availability call and the points sync, and for USER accounts the friend id list
 * sync. Volley parse callbacks write results into the shared PrefManager and LocalUserDao, while
 * EventBus events and an AsyncTask drive the bottom bar's visibility and the unread badge on its
 * second item.
 */
package com.alranix.citizenchat.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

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
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.BottomNavigationViewPagerAdapter;
import com.alranix.citizenchat.alerts.UpdateNowBottomSheet;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.app.NotificationMessageHolder;
import com.alranix.citizenchat.events.LogoutEvent;
import com.alranix.citizenchat.events.NewMessageAdded;
import com.alranix.citizenchat.events.ProfileDynamicLinkOpenedEvent;
import com.alranix.citizenchat.events.ProjectsOrMomentsScrollEvent;
import com.alranix.citizenchat.events.RewardsDataLoadedEvent;
import com.alranix.citizenchat.fragments.ChatsNewFragment;
import com.alranix.citizenchat.fragments.CompaniesFragment;
import com.alranix.citizenchat.fragments.CoursesNewFragment;
import com.alranix.citizenchat.fragments.HomeFragment;
import com.alranix.citizenchat.fragments.MobileMyCompanyProfileFragment;
import com.alranix.citizenchat.fragments.MobileProfileMyPostsFragment;
import com.alranix.citizenchat.fragments.MyProfileFragment;
import com.alranix.citizenchat.helpers.BottomNavigationViewPager;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.interfaces.INavigationTabClickListener;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.LocalUser;
import com.alranix.citizenchat.models.LocalUserDao;
import com.alranix.citizenchat.models.UpdateStatus;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.FriendStatus;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.SmackConnectionService;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.takusemba.spotlight.OnSpotlightListener;
import com.takusemba.spotlight.OnTargetListener;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.Target;
import com.takusemba.spotlight.shape.Circle;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import me.zhanghai.android.customtabshelper.CustomTabsHelperFragment;

import org.chromium.customtabsclient.CustomTabsActivityHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields marked with BindView are null until ButterKnife.bind runs in onCreate, so no method that
 * touches views may run before that call. Every Volley request built here sends the bearer token
 * read from PrefManager when the headers are built.
 */
public class NavigationActivity extends AppCompatActivity {
    /**
     * Replaced with a new instance on every displaySnackBarUtil call; only the latest one is held.
     */
    SnackBarUtil snackBarUtil;
    @BindView(R.id.navigation)
    BottomNavigationView bottomNavigationView;
    PrefManager prefManager;
    @BindView(R.id.container)
    ConstraintLayout container;
    /**
     * 6 * 60 * 60 * 1000 = 21,600,000 ms. The product is computed in int arithmetic and fits well
     * below Integer.MAX_VALUE (2,147,483,647), so the cast to long loses nothing.
     */
    public static final long SYNC_GAP = (long) (6 * (60 * 60 * 1000)); //sync gap is 6 hours
    @BindView(R.id.view_pager)
    BottomNavigationViewPager bottomNavigationViewPager;
    @BindView(R.id.fab)
    FloatingActionButton addMomentBtn;
    /**
     * Holds the pages in the order set by initializeViewPager: 0 Home, 1 Chats, 2 Courses, 3
     * Companies, 4 the user or company profile.
     */
    BottomNavigationViewPagerAdapter adapter;
    /**
     * Set by updateTabClickListener to the fragment at the requested pager position, cast to
     * INavigationTabClickListener.
     */
    INavigationTabClickListener listener;
    FragmentManager fragmentManager;
    MobileMyCompanyProfileFragment mobileMyCompanyProfileFragment;
    MyProfileFragment myProfileFragment;
    CustomLoader customLoader;
    /**
     * Set from the MapsActivity result in onActivityResult, then passed back to MapsActivity by
     * updatelocation and read by sendEditprofileData2. They stay null until the first result
     * arrives.
     */
    String latitude, longitude;
    LatLng latLongFromServer;
    String LocationUpdate;
    @BindView(R.id.bottombar_divider)
    View divider;
    EventBus eventBus;
    ChatsNewFragment chatsNewFragment;
    Spotlight spotlight;
    /**
     * Starts as SCROLL_DOWN, matching the bar's visible state at launch, so a first SCROLL_DOWN
     * event changes nothing and only a change of direction toggles the bar.
     */
    ProjectsOrMomentsScrollEvent.SCROLL prevScrollType = ProjectsOrMomentsScrollEvent.SCROLL.SCROLL_DOWN;
    /**
     * Read from the launching intent before initializeViewPager runs, because that method decides
     * from it whether to open on the Chats page.
     */
    boolean openChatsTab = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate and setContentView, so the screen is laid out
        // full screen from the start.
        hideStatusBar();
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Leaving here happens before views are bound and before eventBus is assigned, which is
        // why onDestroy checks eventBus for null.
        if (!prefManager.getLoggedInWithOAuth()) {
            finish();
            return;
        }
        // Runs before setContentView so the inflated layout resolves strings in the chosen locale.
        applyLanguage();
        // Only the exact string "on" selects night mode; any other value selects day mode. The
        // stored value must be non-null for equals to be called on it.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_navigation);
        fragmentManager = getSupportFragmentManager();
        // Must follow setContentView, since ButterKnife looks the bound views up in the content
        // view just set.
        ButterKnife.bind(this);
        eventBus = EventBus.getDefault();
        // Registered once here; onResume registers again only if this registration is gone, and
        // onDestroy unregisters.
        eventBus.register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing extra gives false, so the pager opens on page 0.
            openChatsTab = bundle.getBoolean("isOpenChatTab", false);
        }
        // Needs both openChatsTab and the bound pager, so it cannot move above either of them.
        initializeViewPager();
        // A null tint list makes the bar show each icon's own colours instead of tinting them.
        bottomNavigationView.setItemIconTintList(null);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The menu item ids map to pager pages as home to 0, chats to 1, nearme to 2 and
                // settings to 4. The companies item does not change the page.
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        bottomNavigationViewPager.setCurrentItem(0);
                        return true;
                    case R.id.navigation_nearme:
                        bottomNavigationViewPager.setCurrentItem(2);
                        return true;
                    case R.id.navigation_companies:
                        // Opens the add-moment screen instead of a page, and returning true still
                        // marks the companies item as selected in the bar.
                        onFabClicked();
                        return true;
                    case R.id.navigation_chats:
                        // The Chats fragment is told about the click before the pager moves to it.
                        updateTabClickListener(1);
                        bottomNavigationViewPager.setCurrentItem(1);
                        return true;
                    case R.id.navigation_settings:
                        bottomNavigationViewPager.setCurrentItem(4);
                        return true;
                }
                // Returning false leaves the bar's selection where it was.
                return false;
            }
        });
        NotificationMessageHolder.clearAllData();
        startSMACKService();
        // Only "USER" and "HR" trigger a details request; any other user type fetches neither.
        if (prefManager.getUserType().equals("USER")) {
            getBasicProfileDetails();
        } else if (prefManager.getUserType().equals("HR")) {
            getCompanyBasicDetails();
        }
        // A Handler created with no arguments posts to the looper of the current thread, here the
        // main thread, so these calls start on the UI thread 2000 ms after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initializeFirebase();
                updateFCMID();
                updateUserAvailableStatusToTakeCalls();
                updatePointsToServer();
                // This check guards against a null user type, unlike the equals call above; only
                // USER accounts sync the friend id list.
                if (prefManager.getUserType() != null && prefManager.getUserType().equals("USER")) {
                    fetchUserIDList();
                }
                LoggerHelper.e("NAVIGATIONACTIVITY", "ON CREATE-->");
            }
        }, 2000);

        // A launch URI whose path is longer than one character opens a meeting. For example, a
        // path "/abc" (length 4) is opened, while a bare "/" (length 1) is skipped.
        if (getIntent() != null && getIntent().getData() != null) {
            Uri intentUri = getIntent().getData();
            Log.e("PATH", intentUri.getPath());
            Log.e("HOST", intentUri.getHost());
            if (intentUri.getPath().length() > 1) {
                openMeeting(intentUri.getPath());
            }
        }
    }

    /**
     * Clears FLAG_FULLSCREEN and sets FLAG_FORCE_NOT_FULLSCREEN; hideStatusBar does the reverse,
     * so the two flags are never left set together by these methods.
     */
    public void showStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    public void hideStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Optional lets ButterKnife bind even when the layout has no fab view. The bottom bar's
     * companies item also calls this directly.
     */
    @OnClick(R.id.fab)
    @Optional
    public void onFabClicked() {
        Intent intent = new Intent(NavigationActivity.this, AddDailyMomentActivity.class);
        startActivity(intent);
        try {
            // Sets a static flag on MobileProfileMyPostsFragment after the add-moment screen has
            // been started.
            MobileProfileMyPostsFragment.isAddPostOpened = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the deep-link path to a fixed meeting host and opens the result in a Custom Tab.
     * When no Custom Tabs browser is available, the fallback below is used instead.
     */
    public void openMeeting(String uriPath) {
        final Uri PROJECT_URI = Uri.parse("https://meetings.example" + uriPath);
        // The fallback first shows a toast, then tries any app that handles ACTION_VIEW for the
        // URI. If none exists, ActivityNotFoundException is caught and a second toast is shown.
        CustomTabsActivityHelper.CustomTabsFallback mCustomTabsFallback = new CustomTabsActivityHelper.CustomTabsFallback() {
            @Override
            public void openUri(Activity activity, Uri uri) {
                Toast.makeText(activity, "CUSTOM tabs failed", Toast.LENGTH_SHORT).show();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Activity not found", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The tab hides its URL bar on scroll and shows the page title.
        CustomTabsIntent mCustomTabsIntent = new CustomTabsIntent.Builder()
                .enableUrlBarHiding()
                .setShowTitle(true)
                .build();
        // Attaches a helper fragment to this activity; it holds the Custom Tabs service connection
        // for the tab opened below.
        CustomTabsHelperFragment mCustomTabsHelperFragment = CustomTabsHelperFragment.attachTo(this);
        mCustomTabsHelperFragment.setConnectionCallback(new CustomTabsActivityHelper.ConnectionCallback() {
            @Override
            public void onCustomTabsConnected() {
                // Once the Custom Tabs service connects, the same URI is passed to mayLaunchUrl so
                // the browser can start loading it ahead of time.
                mCustomTabsHelperFragment.mayLaunchUrl(PROJECT_URI, null, null);
            }

            @Override
            public void onCustomTabsDisconnected() {

            }
        });

        // Opens PROJECT_URI with the built intent, and uses mCustomTabsFallback when a Custom Tab
        // cannot be shown.
        CustomTabsHelperFragment.open(this, mCustomTabsIntent, PROJECT_URI, mCustomTabsFallback);
    }

    /**
     * Requests the user's friend, sent-request and pending-request ids and stores each as a
     * LocalUser row. All the work happens in parseNetworkResponse; the response and error
     * listeners are empty.
     */
    private void fetchUserIDList() {
        // listType carries the stored sync status, which is set to "YES" after the first sync that
        // returns at least one id.
        String url = "https://backend.example/api/cc-friends/friendidlist?" +
                "userID=" + prefManager.getUserid()
                + "&" + "listType=" + prefManager.getFriendsIdListSyncStatus();
        JsonObjectRequest getAllFriendsObject = new JsonObjectRequest
                (Request.Method.GET, url, null, new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                    }
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected com.android.volley.Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    // Decodes the body with the charset named in the Content-Type header, or
                    // PROTOCOL_CHARSET when the header names none.
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
                    ArrayList<LocalUser> list = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // A JSONException while reading any array skips the save loop below entirely,
                    // so either all parsed ids are stored or none are; the request is still
                    // reported as a success.
                    try {
                        if (jsonObject.has("friendids")) {
                            JSONArray ids = jsonObject.getJSONArray("friendids");
                            for (int i = 0; i < ids.length(); i++) {
                                // Each array entry must be a JSON string for this cast to succeed.
                                LocalUser user = new LocalUser((String) ids.get(i),
                                        FriendStatus.FRIEND.getstatus());
                                list.add(user);
                            }
                        }
                        if (jsonObject.has("requestids")) {
                            Log.e("REQ_IDLIST", jsonObject.get("requestids").toString());
                            JSONArray RequestSentids = jsonObject.getJSONArray("requestids");
                            for (int i = 0; i < RequestSentids.length(); i++) {
                                LocalUser user = new LocalUser((String) RequestSentids.get(i),
                                        FriendStatus.SENT.getstatus());
                                list.add(user);
                            }
                        }
                        if (jsonObject.has("pendingids")) {
                            Log.e("PENDING_IDLIST", jsonObject.get("pendingids").toString());
                            JSONArray PendingReqids = jsonObject.getJSONArray("pendingids");
                            for (int i = 0; i < PendingReqids.length(); i++) {
                                LocalUser user = new LocalUser((String) PendingReqids.get(i),
                                        FriendStatus.RECEIVED.getstatus());
                                list.add(user);
                            }
                        }
                        // Ids are passed to addLocalUser in the order friends, sent, received. An
                        // id that appears in two arrays is passed twice, and the result depends on
                        // addLocalUser.
                        for (LocalUser user : list
                        ) {
                            LocalUserDao.get(NavigationActivity.this).addLocalUser(user);
                        }
                        // An empty result leaves the sync status unchanged, so the next launch
                        // sends the same listType again.
                        if (list.size() > 0) {
                            prefManager.setFriendsIdListSyncStatus("YES");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Success is returned even when the inner block caught a JSONException; only
                    // an undecodable body or a non-object top level becomes a ParseError.
                    return com.android.volley.Response.success(jsonObject, HttpHeaderParser
                            .parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return com.android.volley.Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return com.android.volley.Response.error(new ParseError(je));
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // DefaultRetryPolicy(0, 1, 1f) sets an initial timeout of 0 ms, one retry and a backoff
        // multiplier of 1. The other requests in this class use the same policy.
        getAllFriendsObject.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()
        ).addToRequestQueue(getAllFriendsObject);
    }

    /**
     * instantiateItem returns the fragment the adapter holds for that position. The fragment must
     * implement INavigationTabClickListener, or the cast throws ClassCastException. Within this
     * class the method is called only with position 1, the Chats page.
     */
    public void updateTabClickListener(int position) {
        listener = (INavigationTabClickListener) adapter.instantiateItem(bottomNavigationViewPager, position);
        if (listener != null) {
            listener.onTabClicked();
        }
    }

    /**
     * Child 0 of the bottom bar is its menu view, and child 1 of that is the second menu item. The
     * badge is inflated only when no view with notification_dot_layout exists yet, so repeated
     * NewMessageAdded events do not stack badges.
     */
    public void addNotificationDot() {
        BottomNavigationMenuView bottomNavigationMenuView =
                (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);

        View v = bottomNavigationMenuView.getChildAt(1);
        BottomNavigationItemView itemView = (BottomNavigationItemView) v;
        if (itemView.findViewById(R.id.notification_dot_layout) == null) {
            LayoutInflater.from(this)
                    .inflate(R.layout.unread_notification_badge, itemView, true);
        }
    }

    /**
     * A child count above 2 is taken as a sign that a badge was added to the item. The badge is
     * then removed from whatever parent actually holds it.
     */
    private void removeNotificationDot() {
        BottomNavigationMenuView bottomNavigationMenuView =
                (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);

        View v = bottomNavigationMenuView.getChildAt(1);
        BottomNavigationItemView itemView = (BottomNavigationItemView) v;
        if (itemView.getChildCount() > 2) {
            View badge = itemView.findViewById(R.id.notification_dot_layout);
            if (badge != null) {
                ViewGroup par = (ViewGroup) badge.getParent();
                par.removeView(badge);
            }
        }
    }

    /**
     * Builds a SnackBarUtil anchored on the root container with the given text.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(this, container, message);
    }

    /**
     * Builds a Locale from the stored language string and sets it as the JVM default. It then
     * writes the Locale into the live Configuration of this activity's Resources and applies it
     * with updateConfiguration, so later string lookups use that language.
     */
    public void applyLanguage() {
        Locale myLocale;
        myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }




    /**
     * Runs after onCreate and on every return to the screen. It dismisses notifications, restores
     * the EventBus registration if it is missing, and rechecks unread messages.
     */
    @Override
    protected void onResume() {
        super.onResume();
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not only chat ones.
        notificationManager.cancelAll();
        // greenrobot EventBus throws if a subscriber that is already registered is registered
        // again, so the first onResume after onCreate skips this branch.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A new task object is needed for each check because an AsyncTask instance can be
                // executed only once.
                new CheckUnreadMessagesAsyncTask().execute();
            }
        }, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * EventBus delivers on the posting thread, so the work is moved to the UI thread before
     * fragment transactions and activity starts.
     */
    @Subscribe
    public void onEvent(ProfileDynamicLinkOpenedEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A link to the signed-in user's own profile shows their profile fragment over
                // this screen. A link to anyone else opens a separate profile activity.
                if (prefManager.getUserid().equals(event.getProfileID())) {
                    if (prefManager.getUserType().equals("USER")) {
                        myProfileFragment = new MyProfileFragment();
                        // Replaces the contents of the root container rather than changing the
                        // pager page. No addToBackStack call is made, so back presses still go
                        // through onBackPressed.
                        fragmentManager.beginTransaction()
                                .replace(R.id.container, myProfileFragment, "MyProfileFragment").commit();
                    } else {
                        mobileMyCompanyProfileFragment = new MobileMyCompanyProfileFragment();
                        fragmentManager.beginTransaction()
                                .replace(R.id.container, mobileMyCompanyProfileFragment,
                                        "MobileMyCompanyProfileFragment").commit();
                    }
                } else {
                    // A null type is handled as a user profile. An event whose type is neither
                    // USER nor COMPANY opens nothing.
                    if (event.getType() == null || event.getType().equals("USER")) {
                        Intent intent = new Intent(NavigationActivity.this, OtherprofileActivity.class);
                        intent.putExtra("otherProfileUsedId", event.getProfileID());
                        // NEW_TASK with CLEAR_TASK removes every activity in the task, and this
                        // activity is also finished explicitly.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else if (event.getType().equals("COMPANY")) {
                        Intent intent = new Intent(NavigationActivity.this, MobileOtherCompanyProfileActivity.class);
                        intent.putExtra("otherProfilecompanyId", event.getProfileID());
                        // The company profile opens on top of this activity, which stays in the
                        // task.
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Subscribe
    public void onEvent(ProjectsOrMomentsScrollEvent event) {
        Log.e("ScrollEvent", event.getScrollType().toString());
        // Only a change of direction is acted on. For example, a sequence DOWN, DOWN, UP leaves
        // the bar alone twice and hides it on UP. prevScrollType is updated on the posting thread
        // before the UI runnable runs.
        if (prevScrollType != event.getScrollType()) {
            prevScrollType = event.getScrollType();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // SCROLL_DOWN shows the bar; any other scroll type hides it.
                    if (event.getScrollType() == ProjectsOrMomentsScrollEvent.SCROLL.SCROLL_DOWN) {
                        bottomNavigationView.setVisibility(View.VISIBLE);
                    } else {
                        bottomNavigationView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Subscribe
    public void onEvent(NewMessageAdded event) {
        // Events without a chat message are dropped without touching the badge.
        if (event.getChatMessage() == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addNotificationDot();
            }
        });
    }

    /**
     * Adds the five pages in a fixed order. Page 4 is the company profile for HR accounts and the
     * user profile for all others.
     */
    private void initializeViewPager() {
        chatsNewFragment = new ChatsNewFragment();
        adapter = new BottomNavigationViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new HomeFragment(), "title");
        // Kept in a field so the open-on-Chats path can call onTabClicked on it directly.
        adapter.addFragment(chatsNewFragment, "title");
        adapter.addFragment(new CoursesNewFragment(), "title");
        adapter.addFragment(new CompaniesFragment(), "title");
        if (prefManager.getUserType().equals("HR")) {
            adapter.addFragment(new MobileMyCompanyProfileFragment(), "title");
        } else {
            adapter.addFragment(new MyProfileFragment(), "title");
        }
        bottomNavigationViewPager.setAdapter(adapter);
        // A limit of 4 with five pages keeps every page within range of any selected page; for
        // example, from page 0 the pages 1 to 4 are all retained. Switching tabs therefore does
        // not recreate their fragments.
        bottomNavigationViewPager.setOffscreenPageLimit(4);
        if (openChatsTab) {
            bottomNavigationViewPager.setCurrentItem(1);
            // onCreate installs the bar's item listener only after this method returns, so this
            // call only highlights the Chats item. The delayed call below is what tells the
            // fragment.
            bottomNavigationView.setSelectedItemId(R.id.navigation_chats);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs on the main thread 1000 ms after the pager has been given its adapter.
                    chatsNewFragment.onTabClicked();
                }
            }, 1000);
        }
    }


    /**
     * Fetches remote config with a minimum cache age of 14,400 seconds and, on success, activates
     * it. It then parses the update_info JSON into UpdateStatus and decides between a forced
     * update screen and an optional update sheet. Fetch failures are ignored.
     */
    public void initializeFirebase() {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.fetch(60 * 60 * 4)  // fetch data every 4 hours.
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        FirebaseRemoteConfig.getInstance().activate();
                        String updateString = mFirebaseRemoteConfig.getString("update_info");
                        // An absent or empty update_info string skips the update check entirely.
                        if (updateString != null && updateString.length() > 0) {
                            Gson gson = new Gson();
                            try {
                                UpdateStatus updateStatus = gson.fromJson(updateString, UpdateStatus.class);
                                // The version test is strict on both sides. With min 200 and max
                                // 210, 203 qualifies; with max 203 or min 203 it does not, and
                                // nothing is shown.
                                int currentVersionCode = 203;
                                if (currentVersionCode < updateStatus.getMax_version()
                                        && currentVersionCode > updateStatus.getMin_version()) {
                                    //Check Force Update
                                    if (updateStatus.isIs_force()) {
                                        Intent intent = new Intent(NavigationActivity.this,
                                                UpdateAppActivity.class);
                                        intent.putExtra("update_message", updateStatus.getUpdate_message());
                                        // Clearing the task removes this screen, so a forced
                                        // update leaves only UpdateAppActivity in the task.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                    } else {
                                        openUpdateBottomSheet(updateStatus.getUpdate_message());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                });
    }

    public void showUpdateAvailable() {
    }

    /**
     * Shows UpdateNowBottomSheet under the tag navigation and passes the message in its arguments
     * under update_message.
     */
    public void openUpdateBottomSheet(String message) {
        UpdateNowBottomSheet updateNowBottomSheet = new UpdateNowBottomSheet(this);
        updateNowBottomSheet.show(getSupportFragmentManager(), "navigation");
        Bundle args = new Bundle();
        args.putString("update_message", message);
        updateNowBottomSheet.setArguments(args);
    }

    /**
     * Posts LogoutEvent to subscribers, shows the session-expired message, and broadcasts the
     * logout action. It then starts SplashActivity with NEW_TASK and CLEAR_TASK, which removes
     * this activity along with the rest of the task.
     */
    public void logout() {
        EventBus.getDefault().post(new LogoutEvent());
        displaySnackBarUtil(getString(R.string.session_expired));
        Intent intent = new Intent("com.alranix.citizenchat.logout_flag");
        // setPackage limits delivery of the broadcast to receivers inside this app.
        intent.setPackage(getApplication().getPackageName());
        getApplication().sendBroadcast(intent);
        Intent a = new Intent(this, SplashActivity.class);
        a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(a);
    }


    /**
     * A stored sync time of 0 means no baseline yet: the current time is stored and nothing is
     * uploaded. Later, if more than SYNC_GAP has passed, all three usage uploads are sent. For
     * example, a time 7 hours old gives 25,200,000 ms, which exceeds 21,600,000.
     */
    public void updatePointsToServer() {
        long lastPointSyncTime = prefManager.getPointsLastSyncTime();
        if (lastPointSyncTime == 0) {
            prefManager.setPointsLastSyncTime(new Date().getTime());
        } else if (new Date().getTime() - lastPointSyncTime > SYNC_GAP) {//6 hours
            // All three requests read the counters when they are built, so they send the same
            // snapshot. Only a successful uploadPointsDataToserver3 resets the counters and the
            // sync time; after a failure the next launch sends again.
            uploadPointsDataToserver();
            uploadPointsDataToserver2();
            uploadPointsDataToserver3();
        }
    }


    /**
     * Loads the company record for HR accounts. parseNetworkResponse stores name, logo, thumbnail,
     * storage keys, premium flag and theme URL in PrefManager. onResponse then checks whether a
     * location has been set.
     */
    public void getCompanyBasicDetails() {
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-job/getcompanydata").buildUpon();
        // appendQueryParameter percent-encodes the id, unlike the string concatenation used in
        // fetchUserIDList.
        builder.appendQueryParameter("companyID", prefManager.getCompanyId());
        String companiesURL = builder.toString();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.GET, companiesURL, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("success").equals("true")) {
                                JSONObject data = response.getJSONObject("data");
                                // org.json's getString turns a JSON null into the string "null",
                                // which is what this compares against. A company with no stored
                                // location therefore gets the location prompt.
                                if (prefManager.getUserType().equals("HR") && data.getString("loc").equals("null")) {
                                    updatelocation();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Of these branches only AuthFailureError has an effect, by calling
                        // logout; the others look up a message string and return. Volley raises
                        // AuthFailureError for HTTP 401 and 403.
                        if (error instanceof NetworkError) {
                            getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            getString(R.string.server_connection);
                        } else if (error instanceof AuthFailureError) {
                            getString(R.string.check_internet_connection);
                            logout();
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
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
                    JSONObject jsonObject = new JSONObject(jsonString);

                    try {
                        if (jsonObject.getString("success").equals("true")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // companyName and companylogo are required. If either is missing, the
                            // JSONException skips every later write in this block.
                            prefManager.setName(data.getString("companyName"));
                            prefManager.setUser_profile_pic(data.getString("companylogo"));
                            if (data.has("profileThumbnail")) {
                                prefManager.setProfileThumbnail(data.getString("profileThumbnail"));
                            }
                            // Both keys must be present, under the exact names the server sends,
                            // before either static field on MyApplication is replaced.
                            if (data.has("accessKey") && data.has("secreyKey")) {
                                MyApplication.S3_SECRET_KEY = data.getString("secreyKey");
                                MyApplication.S3_ACCESS_KEY = data.getString("accessKey");
                            }
                            if (data.has("accountType")) {
                                AccountType accountType = AccountType.get(data.getString("accountType"));
                                // PREMIUM sets the flag true and any other account type sets it
                                // false. A response without accountType leaves the stored flag as
                                // it was.
                                if (accountType == AccountType.PREMIUM) {
                                    prefManager.setIsPremiumProfile(true);
                                } else {
                                    prefManager.setIsPremiumProfile(false);
                                }
                            }
                            if (data.has("coverPageThemeUrl")) {
                                prefManager.setProfileThemeUrl(data.getString("coverPageThemeUrl"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return Response.success(jsonObject, HttpHeaderParser
                            .parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).
                addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Loads the signed-in user's record. parseNetworkResponse copies profile, location, status and
     * notification fields into PrefManager; onResponse then logs out a blocked user or stores the
     * profile-sharing and recommendation settings.
     */
    public void getBasicProfileDetails() {
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-user/getuserdata/v1").buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        String companiesURL = builder.toString();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.GET, companiesURL, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("success").equals("true")) {
                                JSONObject data = response.getJSONObject("data");
                                // A blockStatus of true logs the user out; a missing or false
                                // blockStatus keeps them signed in.
                                if (data.has("blockStatus") && data.getBoolean("blockStatus")) {
                                    logout();
                                } else {
                                    prefManager.setShareProfliePublic(data.getString("showProfileStatus"));
                                    if (data.has("recommendation_notification")) {
                                        // Only a true value is written, so a server value of false
                                        // leaves whatever was stored before.
                                        if (data.getBoolean("recommendation_notification")) {
                                            prefManager.setRecomendationNotification(data.getBoolean("recommendation_notification"));
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // No branch here logs out or shows anything; each only looks up a message
                        // string.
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
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
                    JSONObject jsonObject = new JSONObject(jsonString);
                    try {
                        if (jsonObject.getString("success").equals("true")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // user_Name is required. If it is missing, the JSONException abandons
                            // every write that follows, while writes already made stay.
                            prefManager.setName(data.getString("user_Name"));
                            if (data.has("user_profilephoto_Url")) {
                                prefManager.setUser_profile_pic(data.getString("user_profilephoto_Url"));
                                if (data.has("profileThumbnail")) {
                                    prefManager.setProfileThumbnail(data.getString("profileThumbnail"));
                                }
                            }
                            if (data.has("user_occupationname")) {
                                prefManager.setOccupationName(data.getString("user_occupationname"));
                                // The id is read under the same condition as the name, so a
                                // response with user_occupationname but no user_occupationid
                                // throws and ends the block here.
                                prefManager.setOccupationId(data.getString("user_occupationid"));
                            }
                            if (data.has("cityname")) {
                                prefManager.setSelectedCityName(data.getString("cityname"));
                                prefManager.setSelectedCityId(data.getString("user_Cityofresidence"));
                            }
                            if (data.has("user_Countryofresidencename")) {
                                prefManager.setSelectedCountryName(data.getString("user_Countryofresidencename"));
                                prefManager.setSelectedCountryID(data.getString("user_Countryofresidence"));
                            }
                            if (data.has("user_Nationality")) {
                                prefManager.setSelectedNationalityID(data.getString("user_Nationality"));
                                prefManager.setSelectedNationalityName(data.getString("user_Nationalityname"));
                            }
                            if (data.has("mobileNoStatus")) {
                                // The boolean is stored as the strings "on" or "off".
                                prefManager.setMobilePublic(data.getBoolean("mobileNoStatus") ? "on" : "off");
                            }
                            if (data.has("ccUserID")) {
                                prefManager.setCCUserid(data.getString("ccUserID"));
                            }
                            // bestStoryStatus is required; its absence stops the remaining writes
                            // in the same way as user_Name.
                            prefManager.setBestStoryStatus(data.getBoolean("bestStoryStatus"));
                            if (data.has("available_points") && !data.isNull("available_points")) {
                                prefManager.setPoints(data.getLong("available_points"));
                                // Posted from the network thread; subscribers using the default
                                // thread mode receive it on that thread.
                                EventBus.getDefault().post(new RewardsDataLoadedEvent());
                            }
                            if (data.has("accessKey") && data.has("secreyKey")) {
                                MyApplication.S3_SECRET_KEY = data.getString("secreyKey");
                                MyApplication.S3_ACCESS_KEY = data.getString("accessKey");
                            }
                            if (data.has("accountType")) {
                                AccountType accountType = AccountType.get(data.getString("accountType"));
                                if (accountType == AccountType.PREMIUM) {
                                    prefManager.setIsPremiumProfile(true);
                                } else {
                                    prefManager.setIsPremiumProfile(false);
                                }
                            }
                            if (data.has("coverPageThemeUrl")) {
                                prefManager.setProfileThemeUrl(data.getString("coverPageThemeUrl"));
                            }
                            // The flag is inverted: an offlineStatus of true stores false.
                            prefManager.setGlobalNotificationOfflineStatus(data.getBoolean("offlineStatus") ? false : true);
                            // These five booleans are all required, and the first one missing ends
                            // the block with the earlier ones already stored.
                            prefManager.setLookingForStatus(data.getBoolean("lookForJobStatus"));
                            prefManager.setAvailabilityToWork(data.getBoolean("available_towork"));
                            prefManager.setFinancialSupportStatus(data.getBoolean("financialSupportStatus"));
                            prefManager.setBusinessPartnerStatus(data.getBoolean("businessPartnerStatus"));
                            prefManager.setProductSellingStatus(data.getBoolean("productSaleStatus"));
                            // Only a relationshipStatus that is present changes the stored value.
                            if (data.has("relationshipStatus") &&
                                    data.getString("relationshipStatus") != null) {
                                prefManager.setRelationStatus(data.getString("relationshipStatus"));
                            }
                            if (data.has("enableStoryNotification")) {
                                prefManager.setEnableMomentNotificationStatus(data.getBoolean("enableStoryNotification"));
                            }
                            if (data.has("enableProjectNotification")) {
                                prefManager.setEnableProjectNotificationStatus(data.getBoolean("enableProjectNotification"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return Response.success(jsonObject, HttpHeaderParser
                            .parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).
                addToRequestQueue(jsonObjectRequest);
    }

    /**
     * getMyMemoryState fills in this process's importance. Starting from the background is skipped
     * on Android O (API 26) and above, where startService from the background throws
     * IllegalStateException.
     */
    private void startSMACKService() {
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        if (myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
            // background start is only allowed below Android O
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                startService();
            }
        } else {
            startService();
        }
    }

    /**
     * This no-argument overload builds the intent from the application context and passes it to
     * Context.startService(Intent).
     */
    public void startService() {
        Intent serviceIntent = new Intent(MyApplication.getContext(), SmackConnectionService.class);
        startService(serviceIntent);
    }


    /**
     * An activity-scoped success listener is removed when the activity stops, so a token that
     * arrives after onStop is not sent. Failures are not handled.
     */
    public void updateFCMID() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(NavigationActivity.this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String deviceToken = instanceIdResult.getToken();
                        sendFCMIDToServer(deviceToken);
                    }
                });
    }


    /**
     * Sends the device's FCM token with the user id and device type "android". The token is saved
     * in PrefManager only when the server reports success.
     */
    public void sendFCMIDToServer(String token) {
        // The queue returned here is not kept; the request is enqueued at the end through the same
        // singleton.
        RequestQueueSingleton.getInstance
                (NavigationActivity.this.getApplicationContext()).
                getRequestQueue();
        JSONObject params = new JSONObject();
        try {
            params.put("userID", prefManager.getUserid());
            params.put("userFcmID", token);
            params.put("devicetype", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://backend.example/api/cc-user/updateuserfcmid/v1";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // An error key triggers logout, but the success check still runs afterwards.
                    // If success is missing, getString throws and the catch below ends the
                    // handler.
                    if (response.has("error")) {
                        logout();
                    }
                    if (response.getString("success").equals("true")) {
                        prefManager.setFcmId(token);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Posts the local message, call and app-open counters under snake_case keys. Neither the
     * response nor the error changes any stored state.
     */
    public void uploadPointsDataToserver() {
        RequestQueueSingleton.getInstance
                (NavigationActivity.this.getApplicationContext()).getRequestQueue();
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", prefManager.getUserid());
            params.put("message_sent", prefManager.getSentMessageCount());
            params.put("message_received", prefManager.getReceivedMessageCount());
            params.put("group_chat_sent", prefManager.getGroupSentMessageCount());
            params.put("group_chat_received", prefManager.getGroupReceivedMessageCount());
            params.put("dialed_audio_calls", prefManager.getDailedAudioCallsCount());
            params.put("received_audio_calls", prefManager.getReceivedAudioCallsCount());
            params.put("dialed_video_calls", prefManager.getDailedVideoCallsCount());
            params.put("received_video_calls", prefManager.getReceivedVideoCallsCount());
            params.put("homePageVisitCount", prefManager.getAppOpenCount());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://backend.example/api/cc-point-service/userAppUsage";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    int mStatusCode = response.statusCode;
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
                    JSONObject result = null;
                    // An empty body becomes a null result instead of passing through new
                    // JSONObject(""), which would throw and turn a successful POST into a
                    // ParseError.
                    if (jsonString != null && jsonString.length() > 0)
                        result = new JSONObject(jsonString);
                    return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Posts the counters under camelCase keys along with a resultDate. On success it is the only
     * upload that resets the counters and stamps the sync time.
     */
    public void uploadPointsDataToserver3() {
        RequestQueueSingleton.getInstance
                (NavigationActivity.this.getApplicationContext()).getRequestQueue();
        JSONObject params = new JSONObject();
        try {
            params.put("userID", prefManager.getUserid());
            params.put("messageSent", prefManager.getSentMessageCount());
            params.put("messageReceived", prefManager.getReceivedMessageCount());
            params.put("groupChatSent", prefManager.getGroupSentMessageCount());
            params.put("groupChatReceived", prefManager.getGroupReceivedMessageCount());
            params.put("dialed_audio_calls", prefManager.getDailedAudioCallsCount());
            params.put("dialedAudioCalls", prefManager.getReceivedAudioCallsCount());
            params.put("dialed_video_calls", prefManager.getDailedVideoCallsCount());
            params.put("dialedVideoCalls", prefManager.getReceivedVideoCallsCount());
            params.put("homePageVisitCount", prefManager.getAppOpenCount());
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            int year = calendar.get(Calendar.YEAR);
            String yearString = String.valueOf(year);
            // Calendar.MONTH is zero-based, so 1 is added.
            int month = calendar.get(Calendar.MONTH) + 1;
            String monthString = month < 10 ? "0" + String.valueOf(month) : String.valueOf(month);
            int date = calendar.get(Calendar.DAY_OF_MONTH);
            // The day is not padded and the month is. For example, day 5 of month 3 gives "5-03-"
            // followed by the four-digit year.
            params.put("resultDate", date + "-" + monthString + "-" + yearString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://backend.example/api/cc-admin/updateUserUsage";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Counters are zeroed only after this request succeeds. The request bodies already
                // built by the three uploads are not affected, because each one copied the
                // counters when it was built.
                if (prefManager != null) {
                    prefManager.resetCounts();
                    prefManager.setPointsLastSyncTime(new Date().getTime());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Builds the same payload as uploadPointsDataToserver3 except that the id key is user_id. It
     * posts to a different endpoint and does not reset counters or the sync time.
     */
    public void uploadPointsDataToserver2() {
        RequestQueueSingleton.getInstance
                (NavigationActivity.this.getApplicationContext()).getRequestQueue();
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", prefManager.getUserid());
            params.put("messageSent", prefManager.getSentMessageCount());
            params.put("messageReceived", prefManager.getReceivedMessageCount());
            params.put("groupChatSent", prefManager.getGroupSentMessageCount());
            params.put("groupChatReceived", prefManager.getGroupReceivedMessageCount());
            params.put("dialed_audio_calls", prefManager.getDailedAudioCallsCount());
            params.put("dialedAudioCalls", prefManager.getReceivedAudioCallsCount());
            params.put("dialed_video_calls", prefManager.getDailedVideoCallsCount());
            params.put("dialedVideoCalls", prefManager.getReceivedVideoCallsCount());
            params.put("homePageVisitCount", prefManager.getAppOpenCount());
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            int year = calendar.get(Calendar.YEAR);
            String yearString = String.valueOf(year);
            int month = calendar.get(Calendar.MONTH) + 1;
            String monthString = month < 10 ? "0" + String.valueOf(month) : String.valueOf(month);
            int date = calendar.get(Calendar.DAY_OF_MONTH);
            params.put("resultDate", date + "-" + monthString + "-" + yearString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://backend.example/api/cc-admin/updateCcStatistics";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Posts the user id under the key from. The response and any error are ignored.
     */
    public void updateUserAvailableStatusToTakeCalls() {
        RequestQueueSingleton.getInstance
                (NavigationActivity.this.getApplicationContext()).
                getRequestQueue();
        JSONObject params = new JSONObject();
        try {
            params.put("from", prefManager.getUserid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://backend.example/api/cc-user/updateavailablestatusoftheuser";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * The dialog cannot be dismissed by back or outside taps and has only the update button, so
     * the way forward is MapsActivity. On the first call latitude and longitude are still null
     * when passed along.
     */
    public void updatelocation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertBuilderTheme);
        builder.setMessage(getString(R.string.updateloaction))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.update_head), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        Intent intent = new Intent(NavigationActivity.this.getApplicationContext(), MapsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("longitude", longitude);
                        bundle.putString("latitude", latitude);
                        intent.putExtras(bundle);
                        // Request code 2; onActivityResult checks the result code against 2, not
                        // this request code.
                        startActivityForResult(intent, 2);
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("FragmentA.java", "onActivityResult called");
        super.onActivityResult(requestCode, resultCode, data);
        // MapsActivity must finish with result code 2 and string extras LATITUDE and LONGITUDE.
        // Any other result code is ignored.
        if (resultCode == 2 && data.hasExtra("LATITUDE")) {
            latitude = data.getStringExtra("LATITUDE");
            longitude = data.getStringExtra("LONGITUDE");
            // The company update is sent first; the LatLng is built afterwards from the same two
            // strings.
            sendEditprofileData2();
            latLongFromServer = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        }
    }

    /**
     * Writes the chosen location to the company record. On success the coordinates are stored in
     * PrefManager; otherwise the server's message, or a mapped error message, is shown in a
     * snackbar.
     */
    public void sendEditprofileData2() {
        RequestQueueSingleton.getInstance
                (NavigationActivity.this.getApplicationContext()).getRequestQueue();
        JSONObject params = new JSONObject();
        ArrayList<Double> coordinates = new ArrayList<>();
        System.out.println("response do work ");
        try {
            // Longitude comes first and latitude second, so loc is [longitude, latitude]. Both
            // strings must parse as doubles.
            coordinates.add(Double.parseDouble(longitude));
            coordinates.add(Double.parseDouble(latitude));
            params.put("companyID", prefManager.getCompanyId());
            params.put("loc", new JSONArray(coordinates));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://backend.example/api/cc-job/updatecompany";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // An error key triggers logout, but the handler continues and still checks
                    // success.
                    if (response.has("error")) {
                        logout();
                    }
                    System.out.println("response " + response);
                    if (response.getString("success").equals("true")) {
                        prefManager.setLatitude(String.valueOf(latitude));
                        prefManager.setLongitude(String.valueOf(longitude));
                    } else {
                        displaySnackBarUtil(response.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error type not matched below leaves the message null when it reaches the
                // snackbar.
                String errorMessage = null;
                if (error instanceof NetworkError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMessage = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMessage = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMessage = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMessage);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    protected void onDestroy() {
        // eventBus is still null when onCreate finished early on the not-logged-in path.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back on the home item leaves through the default handling. From any other item it
        // selects home instead, which through the item listener returns the pager to page 0, so a
        // second back press is needed to leave.
        switch (bottomNavigationView.getSelectedItemId()) {
            case R.id.navigation_home:
                super.onBackPressed();
                break;
            default:
                bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                break;
        }
    }

    /**
     * Waits for the next global layout so the bottom bar has its final size and position. It then
     * runs one spotlight with a radius-100 circle on the bar, a 2000 ms animation with a
     * DecelerateInterpolator of factor 2, and a semi-transparent backdrop.
     */
    public void showSpotlight() {
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View overlay;

                ArrayList<Target> targets = new ArrayList<>();

                FrameLayout parent = new FrameLayout(NavigationActivity.this);
                // With a non-null root, inflate attaches the layout to the root and returns it, so
                // overlay is the new FrameLayout that holds spotlight_target.
                overlay = LayoutInflater.from(NavigationActivity.this).inflate(R.layout.spotlight_target, parent);

                targets.add(new com.takusemba.spotlight.Target.Builder()
                        .setAnchor(bottomNavigationView)
                        .setShape(new Circle(100f))
                        .setOverlay(overlay)
                        .setOnTargetListener(new OnTargetListener() {
                            @Override
                            public void onStarted() {
                            }

                            @Override
                            public void onEnded() {
                            }
                        })
                        .build()
                );
                new Spotlight.Builder(NavigationActivity.this)
                        .setTargets(targets)
                        .setBackgroundColorRes(R.color.semi_black_transparent)
                        .setDuration(2000L)
                        .setAnimation(new DecelerateInterpolator(2f))
                        .setOnSpotlightListener(new OnSpotlightListener() {
                            @Override
                            public void onStarted() {

                            }

                            @Override
                            public void onEnded() {
                            }
                        })
                        .build()
                        .start();
                // The listener removes itself after its first call, so each showSpotlight call
                // starts the spotlight only once.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Checks ChatModel for unread messages on a background thread. It then shows or removes the
     * Chats badge on the main thread in onPostExecute.
     */
    private class CheckUnreadMessagesAsyncTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Raises the worker thread to Thread.MAX_PRIORITY (10) before querying.
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            return ChatModel.get(getApplicationContext()).isUnreadMessagesPresent();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            Log.e("NAVIGATION_ACTIVITY", aBoolean.toString());
            // false removes the badge and true adds it, so the badge follows the stored unread
            // state each time the screen resumes.
            if (!aBoolean) {
                removeNotificationDot();
            } else {
                addNotificationDot();
            }
        }
    }
}
