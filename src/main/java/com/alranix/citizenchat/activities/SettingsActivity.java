/*
 * A settings screen that reads each on/off preference from PrefManager in onCreate, shows it on a
 * ToggleButton and, for most settings, an "On"/"Off" label, and flips it when its row is tapped.
 * Auto-download and notifications are saved locally straight away. Recommendation alerts, public
 * profile, offline status, dark mode and moment/project notifications are sent to the server with
 * Volley, and their stored state is updated from the reply. The String fields hold "on"/"off" and
 * the boolean fields hold true/false; each tap reads them and each request sends them. The
 * activity stays registered on the default EventBus from the end of onCreate until onDestroy, so
 * language events update the language label while it is alive.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.WorkManager;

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
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlobalValues;
import com.alranix.citizenchat.events.preferedLanguageEvent;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.FriendsCard;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.RoosterConnectionService;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.zcw.togglebutton.ToggleButton;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsActivity extends AppCompatActivity {
    @BindView(R.id.iv_blockedUsers)
    ImageView blockedusers;

    @BindView(R.id.pageBackground)
    ConstraintLayout pageBackground;
    @BindView(R.id.iv_languageSelection)
    ImageView languageselection;
    @BindView(R.id.tv_selectedlanguage)
    TextView selectedlanguagefield;
    /**
     * Loaded from prefs in onCreate; autoDownloadMode compares it with "off", so any other value
     * counts as on.
     */
    String autoDownloadModeStatus;
    /**
     * Loaded in onCreate, flipped by darkMode and sent as the darkModeStatus query parameter by
     * SetttingDarkmodeStatusToPrefmanager.
     */
    String darkModeStatus;
    PrefManager prefManager;
    /**
     * Loaded in onCreate and flipped by notification; only the value "off" counts as off.
     */
    String notificationsstatus;
    CustomLoader customLoader;
    /**
     * selectedlanguageprefered is read once in onCreate to fill the language label; later changes
     * arrive through onEvent instead.
     */
    String selectdlanguage,selectedlanguageprefered;
    String privacystatus;
    /**
     * Set to the new value before settingstatus runs, so the request carries the new choice; it is
     * written to prefs only when the server reports success.
     */
    public boolean  setofflinestatus=false;
    SnackBarUtil snackBarUtil;
    /**
     * This flag and the projects flag below are always sent together by turnOFFCCMoments_status,
     * so a tap on either row sends both current values.
     */
    public boolean  setccmomentsNotificatioStatus=false;
    public boolean  setccProjectsNotificatioStatus=false;
    EventBus bus;

    @BindView(R.id.tb_darkmode)
    ToggleButton darkModeToggle;
    @BindView(R.id.tb_notification)
    ToggleButton notificationsToggle;

    @BindView(R.id.tb_preferences)
    ToggleButton preferencesToggle;
    @BindView(R.id.tb_autoDownloadmode)
    ToggleButton autoDownloadModeToggle;
    @BindView(R.id.tv_notifstatus)
    TextView tv_notifstatus;
    @BindView(R.id.tv_darkstatus)
    TextView tv_darkstatus;
    @BindView(R.id.tv_wifistatus)
    TextView tv_wifistatus;
    @BindView(R.id.tb_share_profile)
    ToggleButton shareProfilePublicToggle;
    @BindView(R.id.dailyMM_toggle)
   ToggleButton cc_dailyMM_toggle;
    @BindView(R.id.projects_notification_toggle)
    ToggleButton cc_projects_toggle;
    @BindView(R.id.tv_publicstatus)
    TextView tv_publicstatus;
    @BindView(R.id.tv_mmstatus)
    TextView tv_mmstatus;
    @BindView(R.id.tv_projectsstatus)
    TextView tv_projectstatus;
    String shareProfilePublic;
    FriendsCard friendsCard;

    @BindView(R.id.recomendationstoggle)
    ToggleButton recomendationsToggle;
    @BindView(R.id.tv_recomendstaus)
    TextView tv_recomendstaus;
    /**
     * Holds "on"/"off" for tabNotifications to compare; onCreate replaces the initial value with
     * one mapped from the stored boolean.
     */
    String recomendationNotificationStatus="off";

    String darkMode="off";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // prefManager has to be set before applyLanguage, which reads the selected language from
        // it. applyLanguage runs before setContentView so the layout is inflated with resources
        // for the chosen locale.
        prefManager = PrefManager.getInstance();
        applyLanguage();
        setContentView(R.layout.activity_settings_page);
        // Fills every @BindView field; any view access above this line would find null fields.
        ButterKnife.bind(this);

        selectedlanguageprefered =prefManager.getPreferredTranslationLanguage();

        // At this point the field still holds its initial "off", so the label is set to "Off"
        // here; the stored value is applied further down.
        if (recomendationNotificationStatus.equals("off"))
        {
            tv_recomendstaus.setText("Off");
        }
        else {
            tv_recomendstaus.setText("On");
            recomendationsToggle.performClick();

        }



        // A null or empty preferred translation language hides the label instead of showing a
        // blank one.
        if(selectedlanguageprefered!=null && !selectedlanguageprefered.isEmpty())
        {
            selectedlanguagefield.setVisibility(View.VISIBLE);
            selectedlanguagefield.setText(selectedlanguageprefered);


        }
        else {
            selectedlanguagefield.setVisibility(View.GONE);
        }



         //notifications status
        notificationsstatus = prefManager.getNotificationStatus();

        if(notificationsstatus.equals("off"))
        {

            notificationsToggle.setToggleOff(true);
            tv_notifstatus.setText("Off");
        }
        else
        {

            notificationsToggle.setToggleOn(true);
            tv_notifstatus.setText("On");
        }

        //offline status

        setofflinestatus = prefManager.getGlobalNotificationOfflineStatus();

        // The offline status has a toggle but no label, so only the toggle is set.
        if (setofflinestatus==false) {
            preferencesToggle.setToggleOff(true);

        } else
        {
            preferencesToggle.setToggleOn(true);
        }

          //dark mode status
        darkModeStatus = prefManager.getDarkModeStatus();
        // Dark mode also sets the app-wide default night mode here, not just the toggle, so the
        // stored value takes effect each time the screen opens.
        if(darkModeStatus.equals("off"))
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            darkModeToggle.setToggleOff(true);
            tv_darkstatus.setText("Off");

        }
        else
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            darkModeToggle.setToggleOn(true);
            tv_darkstatus.setText("On");
        }

        //auto download status
        autoDownloadModeStatus = prefManager.getAutoDownloadModeStatus();
        if(autoDownloadModeStatus.equals("off"))
        {
            tv_wifistatus.setText("Off");
            autoDownloadModeToggle.setToggleOff(true);

        }
        else
        {
            autoDownloadModeToggle.setToggleOn(true);
            tv_wifistatus.setText("On");
        }

        //     showprofilestatus


        shareProfilePublic = prefManager.getShareProfliePublic();
        if(shareProfilePublic.equals("off"))
        {
            shareProfilePublicToggle.setToggleOff(true);
            tv_publicstatus.setText("Off");
        }
        else
        {
            shareProfilePublicToggle.setToggleOn(true);
            tv_publicstatus.setText("On");
        }

//        recomendation notification status
     if (prefManager.getRecomendationNotification())
     {
         recomendationNotificationStatus="on";
         recomendationsToggle.setToggleOn(true);
         tv_recomendstaus.setText("On");

     }
     else
     {
         recomendationNotificationStatus="off";
         recomendationsToggle.setToggleOff(true);
         tv_recomendstaus.setText("Off");
         System.out.println("================recomendationNotificationStatus ===========   "+recomendationNotificationStatus);
     }


     // enable or disable  for moments store post notifications

        setccmomentsNotificatioStatus=prefManager.isEnableMomentNotificationStatus();

        // false shows the moments toggle and label as off; true shows them as on.
        if (setccmomentsNotificatioStatus==false) {
            cc_dailyMM_toggle.setToggleOff(true);
            tv_mmstatus.setText("Off");


        } else
        {
            cc_dailyMM_toggle.setToggleOn(true);
            tv_mmstatus.setText("On");
        }

        // enable or disable  for Projects  notifications

        setccProjectsNotificatioStatus=prefManager.isEnableProjectNotificationStatus();

        if (setccProjectsNotificatioStatus==false) {
            cc_projects_toggle.setToggleOff(true);
            tv_projectstatus.setText("Off");


        } else
        {
            cc_projects_toggle.setToggleOn(true);
            tv_projectstatus.setText("On");
        }


        // Registering after the views are bound means onEvent never runs against unbound fields;
        // onDestroy undoes this.
        bus = EventBus.getDefault();
        bus.register(this);


    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from delivering events to a destroyed
        // activity.
        bus.unregister(this);
        super.onDestroy();
    }

    /**
     * Each call makes a new SnackBarUtil on the page background with the given message; the field
     * only keeps the most recent one. The Volley error listeners may pass null here when the error
     * matches none of the types they check.
     */
    private void displaySnackBarUtil(String errorMessage) {
        snackBarUtil=new SnackBarUtil(SettingsActivity.this, pageBackground,errorMessage);

    }




    /**
     * Builds a Locale from the stored language code, makes it the JVM default and writes it into
     * the current Resources configuration. Strings and layouts loaded afterwards in this activity
     * then use that locale.
     */
    public void applyLanguage() {
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config=new Configuration();
        config.locale=myLocale;
        Resources res = getResources();
        // The existing configuration is changed in place and pushed back with updateConfiguration,
        // so the other configuration values stay as they were.
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }



    /**
     * Receives a preferedLanguageEvent while the activity is registered and shows its language in
     * the label, making the label visible even if onCreate hid it.
     */
    @Subscribe
    public void  onEvent(preferedLanguageEvent preferedLanguageEvent)
    {
        selectedlanguagefield.setVisibility(View.VISIBLE);
        selectedlanguagefield.setText(preferedLanguageEvent.getSelectdlanguage());

    }
    /**
     * The language label and the language icon below both open the same selection screen.
     */
    @OnClick({R.id.tv_selectedlanguage})
    public void clickedOnTranslationLayout()
    {
        startActivity(new Intent(SettingsActivity.this, PreferdTranslationLanguage.class));

    }
    @OnClick(R.id.iv_languageSelection)
    public void Preferedlanguage()
    {
        startActivity(new Intent(SettingsActivity.this, PreferdTranslationLanguage.class));
    }



        /**
         * A user type of exactly "HR" opens the company blocked-users list; any other value opens
         * the personal list.
         */
        @OnClick(R.id.tvPrivacy)
    public void clikcedOnBlockedUsers()
    {
        if(prefManager.getUserType().equals("HR"))
            startActivity(new Intent(SettingsActivity.this, CompanyBlockedUsersActivity.class));
        else
        startActivity(new Intent(SettingsActivity.this, BlockedUsersActivity.class));
    }
    @OnClick(R.id.iv_blockedUsers)
    public void blockeduserspage()
    {
        if(prefManager.getUserType().equals("HR"))
            startActivity(new Intent(SettingsActivity.this, CompanyBlockedUsersActivity.class));
        else
        startActivity(new Intent(SettingsActivity.this, BlockedUsersActivity.class));
    }
    /**
     * The chat wallpaper row and its icon below both open the same background selection screen.
     */
    @OnClick(R.id.chatscreen_layout)
    public void clikcedOnChangeChatWall()
    {
        startActivity(new Intent(SettingsActivity.this, ChatBGSelectionActivity.class));
    }

    @OnClick(R.id.iv_changechatwall)
    public void changeChatWall()
    {
        startActivity(new Intent(SettingsActivity.this, ChatBGSelectionActivity.class));
    }

    /**
     * Always asks the server to turn recommendation notifications off; tabNotifications calls it
     * when the current state is "on".
     */
    public void onRecommendationAlertSelected() {
        recomedationOnclick("off");
    }

    /**
     * Always asks the server to make the profile not public; shareProfileToggleClicked calls it
     * when the current state is "on".
     */
    public void onSharePublicOffAlertSelected() {
        shareProfilePublic("off");
    }

    /**
     * Applies a server-confirmed state to the toggle, label, field and prefs together. The
     * response handler passes Boolean.parseBoolean of the reply's data, so "true" or "TRUE" turns
     * it on, while "false", "yes" or null turn it off.
     */
    public void UpdateRecomendationStatus(boolean status)
    {
        if (status) {
            recomendationsToggle.setToggleOn(true);
            tv_recomendstaus.setText("On");
             recomendationNotificationStatus="on";
            prefManager.setRecomendationNotification(true);

        }
        else {
            recomendationsToggle.setToggleOff(true);
            tv_recomendstaus.setText("Off");
            prefManager.setRecomendationNotification(false);
            recomendationNotificationStatus="off";

        }

    }
    /**
     * Only the exact string "on" turns public sharing on. "ON", "true" or any other value takes
     * the off branch, which stores "off".
     */
    public void UpdateShareProfileStatus(String status)
    {
        if (status.equals("on")) {
            shareProfilePublic =status;
            shareProfilePublicToggle.setToggleOn(true);
            tv_publicstatus.setText("On");
            prefManager.setShareProfliePublic("on");

        }
        else
            {

            shareProfilePublic ="off";
            shareProfilePublicToggle.setToggleOff(true);
             tv_publicstatus.setText("Off");
            prefManager.setShareProfliePublic("off");

        }

    }


    /**
     * When the setting is off, this asks the server to turn it on and leaves the label at "Off"
     * until the reply arrives. When it is on, this asks the server to turn it off and leaves the
     * label at "On" until the reply arrives.
     */
    @OnClick(R.id.ll_share_public)
    public void tabNotifications()
    {
        // The field is not changed here; it changes only in UpdateRecomendationStatus after a
        // successful reply, so a second tap before the reply sends the same request again.
        if (recomendationNotificationStatus.equals("off"))
        {
            recomedationOnclick("on");
            tv_recomendstaus.setText("Off");

        }
        else
            {
             onRecommendationAlertSelected();
             tv_recomendstaus.setText("On");

        }


    }
    /**
     * Same pattern as tabNotifications. Turning sharing on waits for the server. Turning it off
     * waits for the server too.
     */
    @OnClick(R.id.ll_profile_public)
    public void shareProfileToggleClicked()
    {
        //call show profile status update api

        if (shareProfilePublic.equals("off"))
        {
            // As with recommendations, shareProfilePublic stays at its old value until
            // UpdateShareProfileStatus runs on a successful reply.
            shareProfilePublic("on");
            tv_publicstatus.setText("Off");
        }
        else
            {
            onSharePublicOffAlertSelected();
             tv_publicstatus.setText("On");

        }

    }

    /**
     * Posts a JSON body with userID and recommendation_notification set to status. A successful
     * reply drives UpdateRecomendationStatus, and a failed request only shows a snackbar, leaving
     * the toggle as it was.
     */
    private void recomedationOnclick(String status)
    {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        JSONObject postParam = new JSONObject();

        System.out.println("response do work ");

        // If a put fails, the trace is printed and the request is still sent with whatever fields
        // were added before the failure.
        try {
            postParam.put("userID", prefManager.getUserid());
            postParam.put("recommendation_notification", status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest SearchArtworkInnerdetailsObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.example/api/cc-recommendation/recommendationsnotificationturnoffv2",
                postParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A reply with an "error" key calls logout(), and processing then carries on.
                    // If "success" is missing, getBoolean throws JSONException, which is caught
                    // below, so no state is changed.
                    if (response.has("error")) {
                        logout();
                    }
                    System.out.println("response " + response);

                    if (response.getBoolean("success")) {
                        // The server's data string decides the final state rather than the
                        // requested one, so the view follows what the server reports.
                        UpdateRecomendationStatus( Boolean.parseBoolean(response.getString("data")));


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // In Volley, NoConnectionError is a subclass of NetworkError, so it is caught by
                // the first branch; both branches give the same message.
                String message = null;
                if (error instanceof NetworkError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getString(R.string.timeout_internet_connection);
                }

                displaySnackBarUtil(message);


            }
        }) {
            // The bearer token is read from prefs each time headers are built, so a token
            // refreshed after the request is created is still used.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // The policy sets an initial timeout value of 0 ms, allows one retry and uses a backoff
        // multiplier of 1.0, so a retry uses the same timeout value.
        SearchArtworkInnerdetailsObjectRequest.setRetryPolicy(new
                DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(SearchArtworkInnerdetailsObjectRequest);

    }


    /**
     * Posts userID and showProfileStatus. On success, the reply's data string goes to
     * UpdateShareProfileStatus, which treats only "on" as public.
     */
    private void shareProfilePublic(String status)
    {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        JSONObject postParam = new JSONObject();
        try {
            postParam.put("userID", prefManager.getUserid());
            postParam.put("showProfileStatus", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest SearchArtworkInnerdetailsObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.example/api/cc-filter-search/showprofilestatusupdatev2",
                postParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Same reply handling as the recommendation request: "error" calls logout(),
                    // and a missing "success" ends the handler through the JSONException catch.
                    if (response.has("error")) {
                        logout();
                    }
                    System.out.println("response " + response);

                    if (response.getBoolean("success")) {
                        LoggerHelper.e("SHARE+PROFILE",response.getString("data"));
                        UpdateShareProfileStatus(response.getString("data"));


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                String message = null;
                if (error instanceof NetworkError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getString(R.string.timeout_internet_connection);
                }

                displaySnackBarUtil(message);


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
        SearchArtworkInnerdetailsObjectRequest.setRetryPolicy(new
                DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(SearchArtworkInnerdetailsObjectRequest);

    }
    /**
     * Finishing returns to whatever activity is below this one in the back stack.
     */
    @OnClick(R.id.iv_leftarrow)
    public void gotoHomepage()
    {
        finish();
    }



    /**
     * Re-reads the dark mode pref and sets the default night mode. Here only the exact value "on"
     * selects night, while onCreate treats every value other than "off" as night.
     */
    public void setTheme() {
        prefManager = PrefManager.getInstance();
        String darkModeStatus = prefManager.getDarkModeStatus();
        if (darkModeStatus.equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        } else {

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        }


    }

    /**
     * Auto-download is stored locally only, with no server call, so the toggle, label and pref
     * change at once.
     */
    @OnClick(R.id.ll_wifimode)
    public  void autoDownloadMode()
    {
        if(autoDownloadModeStatus.equals("off"))
        {
            autoDownloadModeStatus="on";
            autoDownloadModeToggle.setToggleOn(true);
            tv_wifistatus.setText("On");
            prefManager.setAutoDownloadModeStatus(autoDownloadModeStatus);

        }
        else
        {
            autoDownloadModeStatus="off";
            autoDownloadModeToggle.setToggleOff(true);
            tv_wifistatus.setText("Off");
            prefManager.setAutoDownloadModeStatus(autoDownloadModeStatus);
        }
    }


    @OnClick(R.id.ll_darkmode)
    public void darkMode() {
        // The pref is written before the server call, so the restart below uses the new mode
        // whatever the server replies.
        if (darkModeStatus.equals("off")) {
            darkModeStatus = "on";
            darkModeToggle.setToggleOn(true);
            prefManager.setDarkModeStatus("on");

            SetttingDarkmodeStatusToPrefmanager();


        } else {
            darkModeStatus = "off";
            darkModeToggle.setToggleOff(true);
            prefManager.setDarkModeStatus("off");

            SetttingDarkmodeStatusToPrefmanager();



        }
        // setTheme applies the night mode just stored, and the restart then rebuilds every screen
        // under it.
        setTheme();
        redirectToSplashScreen();


    }
    /**
     * NEW_TASK with CLEAR_TASK removes the existing back stack, so the app starts fresh from the
     * splash screen. NO_HISTORY keeps the splash screen out of the new stack, and finish ends this
     * screen.
     */
    private void redirectToSplashScreen() {
        Intent intent = new Intent(SettingsActivity.this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
        finish();

    }

    /**
     * Notifications are stored locally only; the snackbar confirms the new mode straight away.
     */
    @OnClick(R.id.ll_notification)
    public void notification()
    {
        if (notificationsstatus.equals("off")) {
            notificationsstatus = "on";
            notificationsToggle.setToggleOn(true);
            tv_notifstatus.setText("On");
            prefManager.setNotificationStatus("on");
            displaySnackBarUtil(getString(R.string.On_mode));



        } else {
            notificationsstatus = "off";
            notificationsToggle.setToggleOff(true);
            tv_notifstatus.setText("Off");
            prefManager.setNotificationStatus("off");
            displaySnackBarUtil(getString(R.string.Off_mode));




        }


    }



    @OnClick(R.id.btn_signout)
    public void signoutClicked(){
    }
    @OnClick(R.id.iv_signout)
    public void signouticonClicked(){
    }
    @OnClick(R.id.logout_layout)
    public void signoutlayoutClicked(){
    }

    /**
     * Sends the logout request without waiting for its result, stops the XMPP connection and
     * background work, broadcasts the logout flag, opens login in a new cleared task and finally
     * clears the session. The session is cleared last, after the user ID has already been read
     * into the logout request.
     */
    public void onLogoutSelected(){


        ApiService.getInstance().logoutUser("https://api.example/api/cc-admin/userlogout?userID=" +prefManager.getUserid(),


                new BasicResponseCallback() {


                    @Override
                    public void onSuccess(JSONObject object) {

                        LoggerHelper.e("Logout User","Successful");

                    }

                    @Override
                    public void onFailure(Exception exc) {
                    }
                });

        stopXMPPConnectionService();
        stopWorkers();


        Intent logoutIntent = new Intent("com.alranix.citizenchat.logout_flag");
        // setPackage limits the broadcast to receivers inside this app's package.
        logoutIntent.setPackage(getApplication().getPackageName());
        getApplication().sendBroadcast(logoutIntent);


        Intent intent = new Intent(SettingsActivity.this, MobileLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        prefManager.clearSession();

    }
    private void stopWorkers(){
        // The unique work named by GlobalValues.WORKER_TAG is cancelled first; cancelAllWork then
        // cancels any other work enqueued through this WorkManager too.
        WorkManager.getInstance().cancelUniqueWork(GlobalValues.WORKER_TAG);
        WorkManager.getInstance().cancelAllWork();
    }

    public void stopXMPPConnectionService()
    {
        RoosterConnectionService.INSTANCE.disconnect();

    }

    /**
     * The toggle and the snackbar change at once, but the stored offline status changes only if
     * settingstatus gets a successful reply.
     */
    @OnClick(R.id.ll_preferences)
    public void preferences()
    {
        if(setofflinestatus==false)
        {

            preferencesToggle.setToggleOn(true);
            setofflinestatus=true;
            settingstatus();

            displaySnackBarUtil((getString(R.string.On_mode)));



        }
        else {
            preferencesToggle.setToggleOff(true);
            setofflinestatus=false;
            settingstatus();
            displaySnackBarUtil(getString(R.string.Off_mode));



        }


    }



    /**
     * Sends a PUT with no body. userID, offlineStatus ("true"/"false") and typeof_user are passed
     * as query parameters.
     */
    public void settingstatus() {

        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        JSONObject postParam = new JSONObject();
        // Uri.Builder encodes each query value, so user IDs or user types containing reserved
        // characters stay intact.
        Uri builtUri =
                Uri.parse("https://api.example/api/cc-user/setOfflineStatus").buildUpon()
                        .appendQueryParameter("userID",prefManager.getUserid())
                        .appendQueryParameter("offlineStatus",String.valueOf(setofflinestatus))
                        .appendQueryParameter("typeof_user", prefManager.getUserType())
                            .build();
        JsonObjectRequest basicResponseObjectRequest = new JsonObjectRequest(Request.Method.PUT, builtUri.toString(),
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")){
                        logout();
                    }

                    System.out.println("response "+response);

                    // The field is read when the reply arrives, so if the user tapped again before
                    // that, the newer value is the one stored.
                    if (response.getBoolean("success")) {
                        prefManager.setGlobalNotificationOfflineStatus(setofflinestatus);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                String message = null;
                if (error instanceof NetworkError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getString(R.string.timeout_internet_connection);
                }

                displaySnackBarUtil(message);


            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };
        basicResponseObjectRequest.setRetryPolicy(new
                DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(basicResponseObjectRequest);

    }

    /**
     * Sends the current darkModeStatus to the server. Both success and failure replies show the
     * server's "message" text, and nothing is stored here because darkMode has already written the
     * pref.
     */
    public void SetttingDarkmodeStatusToPrefmanager(){
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        JSONObject postParam = new JSONObject();
        Uri builtUri =
                Uri.parse("https://api.example/api/cc-admin/updateDarkModeStatus").buildUpon()
                        .appendQueryParameter("userID",prefManager.getUserid())
                        .appendQueryParameter("darkModeStatus", darkModeStatus)
                        .build();
        JsonObjectRequest basicResponseObjectRequest = new JsonObjectRequest(Request.Method.PUT, builtUri.toString(),
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")){
                        logout();
                    }

                    System.out.println("response "+response);

                    if (response.getBoolean("success")) {
                        displaySnackBarUtil(response.getString("message"));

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

                String message = null;
                if (error instanceof NetworkError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getString(R.string.timeout_internet_connection);
                }

                displaySnackBarUtil(message);


            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };
        basicResponseObjectRequest.setRetryPolicy(new
                DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(basicResponseObjectRequest);

    }


    /**
     * Only the moments flag changes on this tap, but the request also resends the current projects
     * flag.
     */
    @OnClick(R.id.recmd_ms_layout)
    public void onCCnotificatiosClicked()
    {
        if(setccmomentsNotificatioStatus==false)
        {

            cc_dailyMM_toggle.setToggleOn(true);
            setccmomentsNotificatioStatus=true;
            turnOFFCCMoments_status();

            displaySnackBarUtil((getString(R.string.On_mode)));



        }
        else {
            cc_dailyMM_toggle.setToggleOff(true);
            setccmomentsNotificatioStatus=false;
            turnOFFCCMoments_status();
            displaySnackBarUtil(getString(R.string.Off_mode));



        }

    }
    /**
     * Uses the same request as the moments row, so both flags are sent; for example, moments true
     * with projects turned off sends enableStoryNotification=true and
     * enableProjectNotification=false.
     */
    @OnClick(R.id.rl_ccpp)
    public void onProjectNotificationsClicked()
    {
        if(setccProjectsNotificatioStatus==false)
        {

            cc_projects_toggle.setToggleOn(true);
            setccProjectsNotificatioStatus=true;
            turnOFFCCMoments_status();

            displaySnackBarUtil((getString(R.string.On_mode)));



        }
        else {
            cc_projects_toggle.setToggleOff(true);
            setccProjectsNotificatioStatus=false;
            turnOFFCCMoments_status();
            displaySnackBarUtil(getString(R.string.Off_mode));



        }
    }

    /**
     * Unlike settingstatus, the query string is built by plain concatenation without encoding; the
     * booleans become "true"/"false".
     */
    public void turnOFFCCMoments_status() {
        String url = "https://api.example/api/cc-user/setStoryProjectNotification?userID=" + prefManager.getUserid()
                + "&enableStoryNotification=" + setccmomentsNotificatioStatus
                + "&enableProjectNotification=" + setccProjectsNotificatioStatus
                + "&typeof_user=" + prefManager.getUserType();

       JsonObjectRequest basicResponseObjectRequest = new JsonObjectRequest(Request.Method.PUT, url,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")){
                        logout();
                    }

                    System.out.println("response "+response);

                    if (response.getBoolean("success")) {
                        // On success, both flags are written to prefs and reapplied to the views;
                        // on failure, the views keep the state set at tap time but prefs are
                        // unchanged.
                        updateCCNotificationstatus();


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                String message = null;
                if (error instanceof NetworkError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getString(R.string.timeout_internet_connection);
                }

                displaySnackBarUtil(message);


            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };
        basicResponseObjectRequest.setRetryPolicy(new
                DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(basicResponseObjectRequest);

    }
    /**
     * Copies each boolean flag into prefs and sets the matching toggle and label, so prefs and
     * views agree with the state the server accepted.
     */
    public void updateCCNotificationstatus() {

        if (setccmomentsNotificatioStatus==true)
        {
            prefManager.setEnableMomentNotificationStatus(setccmomentsNotificatioStatus);
            cc_dailyMM_toggle.setToggleOn(true);
            tv_mmstatus.setText("On");

        }
        else {
            prefManager.setEnableMomentNotificationStatus(setccmomentsNotificatioStatus);
            cc_dailyMM_toggle.setToggleOff(true);
            tv_mmstatus.setText("Off");

        }

        if (setccProjectsNotificatioStatus==true)
        {
            prefManager.setEnableProjectNotificationStatus(setccProjectsNotificatioStatus);
            cc_projects_toggle.setToggleOn(true);
            tv_projectstatus.setText("On");

        }
        else {
            prefManager.setEnableProjectNotificationStatus(setccProjectsNotificatioStatus);
            cc_projects_toggle.setToggleOff(true);
            tv_projectstatus.setText("Off");

        }


    }

    public void logout() {

    }
}
