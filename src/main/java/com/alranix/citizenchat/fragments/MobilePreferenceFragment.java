/*
 * Drives a settings screen. onCreateView reads each stored preference from the PrefManager
 * singleton into "on"/"off" string fields or boolean fields, sets the matching toggles and ON/OFF
 * labels, and then registers with the default EventBus. Click handlers bound by ButterKnife flip
 * those fields. Some persist only locally, while others send an authenticated Volley request and
 * write to PrefManager or the UI only after a response whose success is true. Turning profile
 * sharing or recommendations off, and turning mobile sharing on, first shows a popup whose confirm
 * callback sends the request. Dark mode restarts the app at the splash screen, sign-out tears down
 * the session, and a background page fetch decides whether the update dot is shown.
 */
package com.alranix.citizenchat.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.BlockedUsersActivity;
import com.alranix.citizenchat.activities.CategoryselectAfterLoginActivity;
import com.alranix.citizenchat.activities.ChatBGSelectionActivity;
import com.alranix.citizenchat.activities.CompanyBlockedUsersActivity;
import com.alranix.citizenchat.activities.MobileLoginActivity;
import com.alranix.citizenchat.activities.PreferdTranslationLanguage;
import com.alranix.citizenchat.activities.SplashActivity;
import com.alranix.citizenchat.alerts.RecommendationTogglePopup;
import com.alranix.citizenchat.alerts.SettingsSignoutPopup;
import com.alranix.citizenchat.alerts.ShareMobilePublicTogglePopup;
import com.alranix.citizenchat.alerts.ShareProfilePublicTogglePopup;
import com.alranix.citizenchat.app.GlobalValues;
import com.alranix.citizenchat.events.preferedLanguageEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.FriendsCard;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.RoosterConnectionService;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.zcw.togglebutton.ToggleButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Implements the four popup listener interfaces, so each popup below is built with this fragment
 * as its listener and calls back into the confirm methods further down.
 */
public class MobilePreferenceFragment extends Fragment implements
        ShareProfilePublicTogglePopup.ShareProfilePublicClickListener , RecommendationTogglePopup.RecommendationTogglePopupClickListener ,
        SettingsSignoutPopup.SettingsSignoutclickListener , ShareMobilePublicTogglePopup.ShareMobilePublicClickListener{


    @BindView(R.id.tv_mobilestatus)
    TextView tv_mobilestatus;

    @BindView(R.id.tb_share_profile)
    ToggleButton shareProfilePublicToggle;

    @BindView(R.id.tb_share_mobile)
    ToggleButton makeMobilePublic;

    /**
     * Holds "on" or "off" as read from PrefManager. shareProfileToggleClicked branches on it, and
     * UpdateShareProfileStatus rewrites it after a successful server reply.
     */
    String shareProfilePublic;


    /**
     * Same "on"/"off" mirror for mobile-number sharing. The method shareMobilePublic(String) has a
     * parameter with this same name, so inside that method the name refers to the parameter, not
     * this field.
     */
    String shareMobilePublic;

    @BindView(R.id.tb_darkmode)
    ToggleButton darkModeToggle;

    @BindView(R.id.tv_darkstatus)
    TextView tv_darkstatus;
    PrefManager prefManager;
    @BindView(R.id.iv_blockedUsers)
    ImageView blockedusers;
    @BindView(R.id.tv_notifstatus)
    TextView tv_notifstatus;

    @BindView(R.id.tv_publicstatus)
    TextView tv_publicstatus;

    @BindView(R.id.tb_notification)
    ToggleButton notificationsToggle;

    @BindView(R.id.tb_preferences)
    ToggleButton preferencesToggle;

    @BindView(R.id.recomendationstoggle)
    ToggleButton recomendationsToggle;

    @BindView(R.id.dailyMM_toggle)
    ToggleButton cc_dailyMM_toggle;

    @BindView(R.id.projects_notification_toggle)
    ToggleButton cc_projects_toggle;

    @BindView(R.id.tv_mmstatus)
    TextView tv_mmstatus;

    @BindView(R.id.tv_projectsstatus)
    TextView tv_projectstatus;

    /**
     * "on"/"off" value for auto download. It is only stored locally through PrefManager; no
     * request is ever sent for it.
     */
    String autoDownloadModeStatus;
    /**
     * Offline status as a boolean. preferences() flips it before settingstatus() sends it, and it
     * is written to PrefManager only after the server reports success.
     */
    public boolean setofflinestatus = false;
    /**
     * Both of these flags go into every request built by turnOFFCCMoments_status, whichever of the
     * two toggles was tapped.
     */
    public boolean setccmomentsNotificatioStatus = false;
    public boolean setccProjectsNotificatioStatus = false;
    String selectdlanguage;

    @BindView(R.id.tv_selectedlanguage)
    TextView selectedlanguagefield;


     /**
      * Read from PrefManager in onCreateView and compared with "off" in notification(), so
      * PrefManager must return a non-null string here or the equals call throws.
      */
     String privacystatus;
    String notificationsstatus;
    /**
     * Read in onCreateView and flipped by darkMode(), which stores it in PrefManager before
     * sending it as the darkModeStatus query value.
     */
    String darkModeStatus;

    @BindView(R.id.settings__available)
    CircleImageView ivDot;
   @BindView(R.id.tv_recomendstaus)
    TextView tv_recomendstaus;

    @BindView(R.id.tb_autoDownloadmode)
    ToggleButton autoDownloadModeToggle;

    @BindView(R.id.tv_wifistatus)
    TextView tv_wifistatus;

    @BindView(R.id.settingsfragment)
    ConstraintLayout settingsfragment;

    /**
     * The default EventBus. It is registered at the end of onCreateView and unregistered in
     * onDestroyView.
     */
    EventBus bus;
    View view;

    @BindView(R.id.iv_languageSelection)
    ImageView languageselection;

    @BindView(R.id.cn_appUpdateLayout)
    ConstraintLayout ConstAppUpdate;

    @BindView(R.id.cn_categorycontent)
    ConstraintLayout cn_categorycontent;
    /**
     * Holds the SnackBarUtil most recently built by displaySnackBarUtil. Each call replaces it.
     */
    SnackBarUtil snackBarUtil;

    FragmentManager fragmentManager;
    FriendsCard friendsCard;

    String selectedlanguageprefered;
    /**
     * Starts as "off" and is overwritten from PrefManager later in onCreateView. tabNotifications
     * branches on it to choose between sending a request directly and asking for confirmation
     * first.
     */
    String recomendationNotificationStatus = "off";

    String darkMode = "off";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned view itself.
        view = inflater.inflate(R.layout.fragment_mobile_preference, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        // The bind must come before any toggle or label below is touched, since every @BindView
        // field is null until it runs.
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        selectedlanguageprefered = prefManager.getPreferredTranslationLanguage();
        // Starts the version check on a background thread. Its result reaches ivDot in
        // onPostExecute, after this method has already returned.
        new MobilePreferenceFragment.GetVersionCode().execute();

        if (recomendationNotificationStatus.equals("off")) {
            tv_recomendstaus.setText("OFF");
        } else {
            tv_recomendstaus.setText("ON");

            recomendationsToggle.performClick();
        }

        // Shows the language label only when a non-empty language is stored. For example, null or
        // "" hides it with GONE, so it takes no space in the layout.
        if (selectedlanguageprefered != null && !selectedlanguageprefered.isEmpty()) {
            selectedlanguagefield.setVisibility(View.VISIBLE);
            selectedlanguagefield.setText(selectedlanguageprefered);
        } else {
            selectedlanguagefield.setVisibility(View.GONE);
        }

          // The string preferences below are compared with "off", and any other value, "on"
          // included, takes the ON branch. Each getter must return non-null, or equals throws a
          // NullPointerException.
          notificationsstatus = prefManager.getNotificationStatus();
        if(notificationsstatus.equals("off")){
            notificationsToggle.setToggleOff(true);
            tv_notifstatus.setText("OFF");
        }else{
            notificationsToggle.setToggleOn(true);
            tv_notifstatus.setText("ON");
        }

        // The offline flag only positions the toggle; no label is bound for it.
        setofflinestatus = prefManager.getGlobalNotificationOfflineStatus();
        if(setofflinestatus == false){
            preferencesToggle.setToggleOff(true);
        }else{
            preferencesToggle.setToggleOn(true);
        }


        // Applies the stored night mode app-wide each time this view is created, not only when the
        // toggle is tapped.
        darkModeStatus = prefManager.getDarkModeStatus();
        if(darkModeStatus.equals("off")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            darkModeToggle.setToggleOff(true);
            tv_darkstatus.setText("OFF");
        }else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            darkModeToggle.setToggleOn(true);
            tv_darkstatus.setText("ON");
        }

        autoDownloadModeStatus = prefManager.getAutoDownloadModeStatus();
        if(autoDownloadModeStatus.equals("off")){
            tv_wifistatus.setText("OFF");
            autoDownloadModeToggle.setToggleOff(true);
        }else{
            autoDownloadModeToggle.setToggleOn(true);
            tv_wifistatus.setText("ON");
        }


        shareProfilePublic = prefManager.getShareProfliePublic();
        if(shareProfilePublic.equals("off")){
            shareProfilePublicToggle.setToggleOff(true);
            tv_publicstatus.setText("OFF");
        }else{
            shareProfilePublicToggle.setToggleOn(true);
            tv_publicstatus.setText("ON");

        }


        shareMobilePublic = prefManager.getMobilePublic();
        if(shareMobilePublic.equals("off")){
            makeMobilePublic.setToggleOff(true);
            tv_mobilestatus.setText("OFF");
        }else{
            makeMobilePublic.setToggleOn(true);
            tv_mobilestatus.setText("ON");

        }


        // The stored boolean is turned back into the "on"/"off" string that tabNotifications
        // compares. For example, true gives "on" with the toggle shown on.
        boolean getRecomendationNotificationStatus = prefManager.getRecomendationNotification();
        if(getRecomendationNotificationStatus) {
            recomendationNotificationStatus = "on";
            recomendationsToggle.setToggleOn(true);
            tv_recomendstaus.setText("ON");
        }else{
            recomendationNotificationStatus = "off";
            recomendationsToggle.setToggleOff(true);
            tv_recomendstaus.setText("OFF");
            System.out.println("================recomendationNotificationStatus ===========   "+recomendationNotificationStatus);
        }

        // Story and project notification flags are kept as booleans. The two fields seeded here
        // are what turnOFFCCMoments_status sends together.
        setccmomentsNotificatioStatus = prefManager.isEnableMomentNotificationStatus();
        if(setccmomentsNotificatioStatus == false){
            cc_dailyMM_toggle.setToggleOff(true);
            tv_mmstatus.setText("OFF");
        }else{
            cc_dailyMM_toggle.setToggleOn(true);
            tv_mmstatus.setText("ON");
        }
        setccProjectsNotificatioStatus = prefManager.isEnableProjectNotificationStatus();
        if(setccProjectsNotificatioStatus == false){
            cc_projects_toggle.setToggleOff(true);
            tv_projectstatus.setText("OFF");
        }else{
            cc_projects_toggle.setToggleOn(true);
            tv_projectstatus.setText("ON");
        }
        // Registration comes last, after every bound view has been filled, so onEvent only ever
        // writes to a bound label. onDestroyView undoes it.
        bus = EventBus.getDefault();
        bus.register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, when the view goes away, stops onEvent from reaching a destroyed
        // view and pairs with the register call in onCreateView.
        bus.unregister(this);
    }

    /**
     * Builds a SnackBarUtil on the root layout with the given text. The error listeners may pass
     * null when a Volley error type is not in their list.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), settingsfragment, message);
    }

    /**
     * Uses greenrobot's default POSTING mode, so it runs on the thread that posted the event. It
     * must be posted from the main thread because it changes a view.
     */
    @Subscribe
    public void onEvent(preferedLanguageEvent event)
    {
        // Makes the label visible even if onCreateView hid it because no language was stored at
        // the time.
        selectedlanguagefield.setVisibility(View.VISIBLE);
        selectedlanguagefield.setText(event.getSelectdlanguage());
    }

    /**
     * This handler and the one on the text label below both open the same language screen, so
     * tapping either view behaves the same way.
     */
    @OnClick({R.id.cn_preferedlanguage})
    public void clickedOnTranslationLayout()
    {
        Intent i  = new Intent(getActivity(), PreferdTranslationLanguage.class);

        startActivity(i);

    }

    @OnClick({R.id.tv_Preferedlanguage})
    public void Preferedlanguage()
    {
        Intent i  = new Intent(getActivity(), PreferdTranslationLanguage.class);

        startActivity(i);

    }

    /**
     * A user type of exactly "HR" opens the company list, and any other value opens the regular
     * list. getUserType must not return null here.
     */
    @OnClick({R.id.ct_blockedusers})
    public void clikcedOnBlockedUsers()
    {
        if(prefManager.getUserType().equals("HR")){
            Intent i  = new Intent(getActivity(), CompanyBlockedUsersActivity.class);
            startActivity(i);
        }else {
            Intent i = new Intent(getActivity(), BlockedUsersActivity.class);
            startActivity(i);
        }

    }


     /**
      * Same routing as the container click above, bound to the text label.
      */
     @OnClick({R.id.tvBlockedUsers})
    public void blockeduserspage()
    {
        if(prefManager.getUserType().equals("HR")){
            Intent i  = new Intent(getActivity(), CompanyBlockedUsersActivity.class);
            startActivity(i);
        }else {
            Intent i = new Intent(getActivity(), BlockedUsersActivity.class);
            startActivity(i);
        }

    }

    /**
     * The container and its label both open the wallpaper screen.
     */
    @OnClick({R.id.ct_change_chat_wallpaper})
    public void clikcedOnChangeChatWall()
    {
        Intent i  = new Intent(getActivity(), ChatBGSelectionActivity.class);
        startActivity(i);
    }

    @OnClick({R.id.tv_change_chat_wallpaper})
    public void changeChatWall()
    {
        Intent i  = new Intent(getActivity(), ChatBGSelectionActivity.class);
        startActivity(i);
    }

    @OnClick({R.id.cn_categorycontent})
    public void onContentcategoryClicked()
    {
        Intent i = new Intent(getActivity(), CategoryselectAfterLoginActivity.class);
        // Passes the isFromSettings extra as true to the category screen.
        i.putExtra("isFromSettings", true);
        startActivity(i);
    }


    @OnClick({R.id.clAppUpdate})
    public void updateApp()
    {
        // Wraps an ACTION_VIEW intent for the store page in a chooser, so the user picks which app
        // opens the address.
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.alranix.citizenchat&hl=en_IN&gl=US")), "Chose browser"));
    }

    /**
     * Sends the recommendation "off" request directly, the same call that the popup's confirm
     * callback makes.
     */
    public void onRecommendationAlertSelected(){
         recomedationOnclick("off");
    }

    /**
     * Sends the profile-sharing "off" request without showing a popup.
     */
    public void onSharePublicOffAlertSelected(){
        shareProfilePublic("off");
    }

    /**
     * Keeps the string field, toggle, label and stored preference in step. It is called from the
     * response listener with the value the server returned.
     */
    public void UpdateRecomendationStatus(boolean getrecomstatus){
        if(getrecomstatus) {
            recomendationNotificationStatus = "on";
            recomendationsToggle.setToggleOn(true);
            tv_recomendstaus.setText("ON");
            prefManager.setRecomendationNotification(true);
        }else{
            recomendationNotificationStatus = "off";
            recomendationsToggle.setToggleOff(true);
            tv_recomendstaus.setText("OFF");
            prefManager.setRecomendationNotification(false);
        }
    }

    /**
     * Any status other than exactly "on" is treated as off. For example, "ON" or null-derived text
     * both end up storing "off".
     */
    public void UpdateShareProfileStatus(String status){
        if(status.equals("on")) {
            shareProfilePublic = "on";
            shareProfilePublicToggle.setToggleOn(true);
            tv_publicstatus.setText("ON");
            prefManager.setShareProfliePublic("on");
        }else{
            shareProfilePublic = "off";
            shareProfilePublicToggle.setToggleOff(true);
            tv_publicstatus.setText("OFF");
            prefManager.setShareProfliePublic("off");
        }
    }

    /**
     * Called after the response listener has already stored the value, so it re-stores the same
     * value and then syncs the field and the UI.
     */
    public void UpdateShareMobileStatus(String status){
        if(status.equals("on")) {
            shareMobilePublic = "on";
            makeMobilePublic.setToggleOn(true);
            tv_mobilestatus.setText("ON");
            prefManager.setMobilePublic("on");
        }else{
            shareMobilePublic = "off";
            makeMobilePublic.setToggleOff(true);
            tv_mobilestatus.setText("OFF");
            prefManager.setMobilePublic("off");
        }
    }



    /**
     * Bound to the notifications toggle id, but it works on the recommendation state. From off it
     * sends the "on" request at once. From on it shows a confirmation popup, and
     * onConfirmrecommendationtoggle sends "off".
     */
    @OnClick({R.id.tb_notification})
    public void tabNotifications()
    {
        if(recomendationNotificationStatus.equals("off")) {
            recomedationOnclick("on");
        }else{
            // Flips recomendationsToggle before the popup appears. The stored preference only
            // changes once a request succeeds.
            recomendationsToggle.toggle(true);
            RecommendationTogglePopup shareProfilePublicTogglePopup = new RecommendationTogglePopup(getActivity(), this);
            shareProfilePublicTogglePopup.show();
            // A transparent window background lets the popup's own layout shape show instead of
            // the default dialog frame. The same is done for every popup below.
            shareProfilePublicTogglePopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

    }

    /**
     * From off it requests "on" directly. From on it asks first through
     * ShareProfilePublicTogglePopup, whose onConfirmClicked sends "off".
     */
    @OnClick({R.id.tb_share_profile})
    public void shareProfileToggleClicked()
    {
        if(shareProfilePublic.equals("off")) {
            shareProfilePublic("on");
        }else{
            ShareProfilePublicTogglePopup shareProfilePublicTogglePopup = new ShareProfilePublicTogglePopup(getActivity(), this);
            shareProfilePublicTogglePopup.show();
            shareProfilePublicTogglePopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * The confirmation goes the other way here: turning mobile sharing on needs the popup, whose
     * onShareMobilePublictoggleclicked sends "on", while turning it off is sent directly.
     */
    @OnClick({R.id.tb_share_mobile})
    public void shareMobileToggleClicked()
    {
        if(shareMobilePublic.equals("off")) {
            ShareMobilePublicTogglePopup shareMobilePublicTogglePopup = new ShareMobilePublicTogglePopup(getActivity(), this);
            shareMobilePublicTogglePopup.show();
            shareMobilePublicTogglePopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }else{
            shareMobilePublic("off");
        }
    }


    /**
     * POSTs a JSON body with userID and the requested state, "on" or "off". UI and preference
     * change only through UpdateRecomendationStatus, after a reply whose success is true.
     */
    private void recomedationOnclick(String recomformobile){
        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getActivity()).
                getRequestQueue();


        JSONObject request_json = new JSONObject();
        System.out.println("response do work ");
        try {
            // If put throws, the exception is only printed and the request still goes out with
            // whatever keys were added.
            request_json.put("userID", prefManager.getUserid());
            request_json.put("recommendation_notification", recomformobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                "https://api.backend.example/api/cc-recommendation/recommendationsnotificationturnoffv2", request_json,

                new Response.Listener<JSONObject>() {

                    @Override

                    public void onResponse(JSONObject response) {
                        try {
                            // An "error" key triggers logout(), and the code still goes on to read
                            // success from the same reply.
                            if(response.has("error")){
                                logout();
                            }

                            System.out.println("response "+ response);
                            // getBoolean throws JSONException when success is missing, and the
                            // catch below only prints it, so the UI keeps its current state.
                            if (response.getBoolean("success")){
                                // The data string is parsed with Boolean.parseBoolean. For
                                // example, "true" or "TRUE" turns it on, while "on", "1" or an
                                // empty string turns it off.
                                UpdateRecomendationStatus(Boolean.parseBoolean(response.getString("data")));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Maps the Volley error type to a string resource. A type not listed here
                        // leaves the message null.
                        String errormessage = null;
                        if (error instanceof NetworkError) {
                            errormessage = getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            errormessage =getString(R.string.server_connection);
                        } else if (error instanceof AuthFailureError) {
                            errormessage = getString(R.string.check_internet_connection);
                        } else if (error instanceof ParseError) {
                            errormessage = getString(R.string.parsing_error);
                        } else if (error instanceof com.android.volley.NoConnectionError) {
                            errormessage = getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {
                            errormessage = getString(R.string.timeout_internet_connection);
                        }
                        displaySnackBarUtil(errormessage);

                    }
                }) {

            // Sends JSON content type and a bearer token read from PrefManager when the request is
            // built, so the token current at that moment is used.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type","application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };

        // Arguments are initial timeout 0 ms, one retry, and backoff multiplier 1.0. The retry
        // timeout stays 0 + 0 × 1.0 = 0 ms.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        // Goes through the shared RequestQueueSingleton; the requestQueue local fetched above is
        // not used for this.
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjReq);
    }


    /**
     * POSTs userID and showProfileStatus. Only a successful reply changes the UI and preference,
     * through UpdateShareProfileStatus.
     */
    private void shareProfilePublic(String shareProfileStatus) {
        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getActivity()).
                getRequestQueue();


        JSONObject request_json = new JSONObject();
        try {
            request_json.put("userID", prefManager.getUserid());
            request_json.put("showProfileStatus", shareProfileStatus);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                "https://api.backend.example/api/cc-filter-search/showprofilestatusupdatev2", request_json,

                new Response.Listener<JSONObject>() {

                    @Override

                    public void onResponse(JSONObject response) {
                        try {

                            if(response.has("error")){
                                logout();
                            }
                            System.out.println("response "+ response);
                            if (response.getBoolean("success")){
                                // Logs the returned data through LoggerHelper before applying it.
                                // That same data string decides on or off.
                                LoggerHelper.e("SHARE+PROFILE",response.getString("data"));
                                // The server's data value, not the requested state, is what gets
                                // shown and stored.
                                UpdateShareProfileStatus(response.getString("data"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String errormessage = null;
                        if (error instanceof NetworkError) {
                            errormessage = getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            errormessage =getString(R.string.server_connection);
                        } else if (error instanceof AuthFailureError) {
                            errormessage = getString(R.string.check_internet_connection);
                        } else if (error instanceof ParseError) {
                            errormessage = getString(R.string.parsing_error);
                        } else if (error instanceof com.android.volley.NoConnectionError) {
                            errormessage = getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {
                            errormessage = getString(R.string.timeout_internet_connection);
                        }
                        displaySnackBarUtil(errormessage);

                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type","application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjReq);
    }


    /**
     * Sends a PUT with no body. The requested state only chooses which of two endpoints is called,
     * and userID goes as a query parameter.
     */
    private void shareMobilePublic(String shareMobilePublic) {
        String URL;
        if(shareMobilePublic.equals("on")){
            URL = "https://api.backend.example/api/cc-user/mobile/hide";
        }else{
            URL = "https://api.backend.example/api/cc-user/mobile/unhide";
        }

        Uri.Builder builder = Uri.parse(URL).buildUpon();
        // appendQueryParameter percent-encodes the id, unlike the hand-built string in
        // turnOFFCCMoments_status.
        builder.appendQueryParameter("userID", prefManager.getUserid());


        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.PUT,
                builder.toString(), null,

                new Response.Listener<JSONObject>() {

                    @Override

                    public void onResponse(JSONObject response) {
                        try {

                            System.out.println("response "+ response);
                            if (response.getBoolean("success")){
                                // The listener captures the method parameter, so this branches on
                                // the requested state, not on the field of the same name.
                                if(shareMobilePublic.equals("on")){
                                    prefManager.setMobilePublic("on");
                                }else{
                                    prefManager.setMobilePublic("off");
                                }
                                // Reads the value just stored back from PrefManager, so the field,
                                // toggle and label follow what was saved.
                                UpdateShareMobileStatus(prefManager.getMobilePublic());
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String errormessage = null;
                        if (error instanceof NetworkError) {
                            errormessage = getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            errormessage =getString(R.string.server_connection);
                        } else if (error instanceof AuthFailureError) {
                            errormessage = getString(R.string.check_internet_connection);
                        } else if (error instanceof ParseError) {
                            errormessage = getString(R.string.parsing_error);
                        } else if (error instanceof com.android.volley.NoConnectionError) {
                            errormessage = getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {
                            errormessage = getString(R.string.timeout_internet_connection);
                        }
                        displaySnackBarUtil(errormessage);

                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type","application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjReq);
    }

    /**
     * The container, label and icon handlers below all open the same sign-out popup, which calls
     * onSettingSignoutClicked on confirm.
     */
    @OnClick({R.id.ct_signout})
    public void signoutlayoutClicked()
    {
        SettingsSignoutPopup settingsSignoutPopup=new SettingsSignoutPopup(getActivity(),this);
        settingsSignoutPopup.show();
        settingsSignoutPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.tvsignout})
    public void signoutClicked()
    {
        SettingsSignoutPopup settingsSignoutPopup=new SettingsSignoutPopup(getActivity(),this);
        settingsSignoutPopup.show();
        settingsSignoutPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.iv_signout})
    public void signouticonClicked()
    {
        SettingsSignoutPopup settingsSignoutPopup=new SettingsSignoutPopup(getActivity(),this);
        settingsSignoutPopup.show();
        settingsSignoutPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    /**
     * Re-reads PrefManager and applies the stored night mode. Only exactly "on" selects night, and
     * anything else selects day.
     */
    public void setTheme(){
       prefManager = PrefManager.getInstance();
       if(prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
       }else {
           AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
       }
    }

    /**
     * Local only: flips the "on"/"off" field, updates toggle and label, and stores it. No request
     * is sent.
     */
    @OnClick(R.id.tb_autoDownloadmode)
    public void autoDownloadMode(){
        if(autoDownloadModeStatus.equals("off")){
            autoDownloadModeStatus = "on";
            autoDownloadModeToggle.setToggleOn(true);
            tv_wifistatus.setText("ON");
            prefManager.setAutoDownloadModeStatus(autoDownloadModeStatus);
        }else{
            autoDownloadModeStatus = "off";
            autoDownloadModeToggle.setToggleOff(true);
            tv_wifistatus.setText("OFF");
            prefManager.setAutoDownloadModeStatus(autoDownloadModeStatus);
        }
    }

    /**
     * Bound to the icon rather than the toggle. It stores the new value before
     * SetttingDarkmodeStatusToPrefmanager sends it, so the stored value does not wait for the
     * server.
     */
    @OnClick(R.id.iv_darkmode)
    public void darkMode(){
        if(darkModeStatus.equals("off")){
            darkModeStatus = "on";
            darkModeToggle.setToggleOn(true);
            prefManager.setDarkModeStatus("on");
            SetttingDarkmodeStatusToPrefmanager();
        }else{
            darkModeStatus = "off";
            darkModeToggle.setToggleOff(true);
            prefManager.setDarkModeStatus("off");
            SetttingDarkmodeStatusToPrefmanager();
        }
        // The theme is applied after the preference is written, because setTheme reads it back
        // from PrefManager.
        setTheme();
        redirectToSplashScreen();
    }
    /**
     * NEW_TASK with CLEAR_TASK empties the task before the splash screen starts, NO_HISTORY keeps
     * the splash screen off the back stack, and finish() closes the current activity.
     */
    private void redirectToSplashScreen() {
        Intent i  = new Intent(getActivity(), SplashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(i);
        getActivity().finish();
    }

    /**
     * Local only, like auto download: it flips the field, toggle and label, stores the value, and
     * shows a snackbar for the new mode.
     */
    @OnClick(R.id.iv_notification)
    public void notification(){
        if(notificationsstatus.equals("off")){
            notificationsstatus = "on";
            notificationsToggle.setToggleOn(true);
            tv_notifstatus.setText("ON");
            prefManager.setNotificationStatus("on");
           displaySnackBarUtil(getString(R.string.On_mode));
        }else{
            notificationsstatus = "off";
            notificationsToggle.setToggleOff(true);
            tv_notifstatus.setText("OFF");
            prefManager.setNotificationStatus("off");
            displaySnackBarUtil(getString(R.string.Off_mode));
        }
    }

    /**
     * Confirm callback from the mobile-sharing popup, reached only from the off state in
     * shareMobileToggleClicked.
     */
    @Override
    public void onShareMobilePublictoggleclicked() {
        shareMobilePublic("on");
    }

    @Override
    public void onShareProfilePublictoggleclicked() {

    }

    /**
     * Confirm callback from the profile-sharing popup, which shareProfileToggleClicked shows only
     * from the on state.
     */
    @Override
    public void onConfirmClicked() {
        shareProfilePublic("off");
    }

    /**
     * Confirm callback from RecommendationTogglePopup. It sends the same "off" request as
     * onRecommendationAlertSelected.
     */
    @Override
    public void onConfirmrecommendationtoggle() {
        recomedationOnclick("off");
    }

    @Override
    public void onSettingSignoutClicked() {
        onLogoutSelected();
    }


    /**
     * Tears down the session in order. It sends the logout request with no wait, stops XMPP and
     * workers, drops pending chats, broadcasts the logout flag, opens the login screen, and then
     * clears the session.
     */
    public void onLogoutSelected(){

        // The URL is built before clearSession runs, so it still carries the user id. The callback
        // only logs on success and nothing is done on failure.
        ApiService.getInstance().logoutUser("https://api.backend.example/api/cc-admin/userlogout?userID=" +prefManager.getUserid(), new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                LoggerHelper.e("Logout User", "Successful" );
            }
            @Override
            public void onFailure(Exception e) {

            }

        });

        stopXMPPConnectionService();
        stopWorkers();
        // Errors from deleting pending chats are printed and swallowed, so they never stop the
        // logout steps that follow.
        try{
            ChatModel.get(getActivity()).deletePendingChats();
        }catch (Exception e){
            e.printStackTrace();
        }
        Intent i = new Intent("com.alranix.citizenchat.logout_flag");
        // setPackage limits the broadcast to receivers in this app's own package.
        i.setPackage(getActivity().getPackageName());
        getActivity().sendBroadcast(i);
        Intent intent = new Intent(getActivity(), MobileLoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every screen of the signed-in session from the back
        // stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Runs last so the steps above can still read the user id and token.
        prefManager.clearSession();
    }
    private void stopWorkers(){
        WorkManager workManager= WorkManager.getInstance();
        // Cancels the unique work named by GlobalValues.WORKER_TAG and then all remaining work.
        workManager.cancelUniqueWork(GlobalValues.WORKER_TAG);
        workManager.cancelAllWork();
    }

    public void stopXMPPConnectionService(){
        RoosterConnectionService.INSTANCE.disconnect();
    }

    /**
     * Flips the offline flag and its toggle first, then sends it. The snackbar shows the new mode
     * right away, before the server has answered.
     */
    @OnClick({R.id.iv_preferences})
    public void preferences(){
        if(setofflinestatus == false){
            preferencesToggle.setToggleOn(true);
            setofflinestatus = true;
            settingstatus();
            displaySnackBarUtil(getString(R.string.On_mode));
        }else{
            preferencesToggle.setToggleOff(true);
            setofflinestatus = false;
            settingstatus();
            displaySnackBarUtil(getString(R.string.Off_mode));
        }
    }


    /**
     * Sends a PUT with userID, offlineStatus and typeof_user as encoded query parameters.
     * offlineStatus is String.valueOf of the boolean, so "true" or "false".
     */
    public void settingstatus() {
        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getActivity()).
                getRequestQueue();


        JSONObject request_json = new JSONObject();

        String URL = "https://api.backend.example/api/cc-user/setOfflineStatus";
        Uri.Builder builder = Uri.parse(URL).buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("offlineStatus", String.valueOf(setofflinestatus));
        builder.appendQueryParameter("typeof_user", prefManager.getUserType());

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.PUT,
                builder.toString(), null,

                new Response.Listener<JSONObject>() {

                    @Override

                    public void onResponse(JSONObject response) {
                        try {
                            if(response.has("error")){
                                logout();
                            }

                            System.out.println("response "+ response);
                            if (response.getBoolean("success")){
                                // Persists only on success. After a failure the field and toggle
                                // keep the new value while PrefManager keeps the old one, until
                                // onCreateView reloads from PrefManager.
                                prefManager.setGlobalNotificationOfflineStatus(setofflinestatus);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String errormessage = null;
                        if (error instanceof NetworkError) {
                            errormessage = getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            errormessage =getString(R.string.server_connection);
                        } else if (error instanceof AuthFailureError) {
                            errormessage = getString(R.string.check_internet_connection);
                        } else if (error instanceof ParseError) {
                            errormessage = getString(R.string.parsing_error);
                        } else if (error instanceof com.android.volley.NoConnectionError) {
                            errormessage = getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {
                            errormessage = getString(R.string.timeout_internet_connection);
                        }
                        displaySnackBarUtil(errormessage);

                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type","application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjReq);
    }

    /**
     * Sends a PUT with the dark-mode value already stored by darkMode(). The reply is only checked
     * for a success key and changes nothing.
     */
    public void SetttingDarkmodeStatusToPrefmanager() {
        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getActivity()).
                getRequestQueue();


        JSONObject request_json = new JSONObject();

        String URL = "https://api.backend.example/api/cc-admin/updateDarkModeStatus";
        Uri.Builder builder = Uri.parse(URL).buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("darkModeStatus", darkModeStatus);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.PUT,
                builder.toString(), null,

                new Response.Listener<JSONObject>() {

                    @Override

                    public void onResponse(JSONObject response) {
                        try {
                            if(response.has("error")){
                                logout();
                            }

                            System.out.println("response "+ response);
                            // The result is discarded. A missing key only leads to the printed
                            // JSONException below.
                            response.getBoolean("success");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String errormessage = null;
                        if (error instanceof NetworkError) {
                            errormessage = getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            errormessage =getString(R.string.server_connection);
                        } else if (error instanceof AuthFailureError) {
                            errormessage = getString(R.string.check_internet_connection);
                        } else if (error instanceof ParseError) {
                            errormessage = getString(R.string.parsing_error);
                        } else if (error instanceof com.android.volley.NoConnectionError) {
                            errormessage = getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {
                            errormessage = getString(R.string.timeout_internet_connection);
                        }
                        displaySnackBarUtil(errormessage);

                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type","application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjReq);
    }
    /**
     * Flips the story flag and toggle, then sends both flags together. Labels and the stored
     * preferences update only on success, through updateCCNotificationstatus.
     */
    @OnClick(R.id.dailyMM_toggle)
    public void onCCnotificatiosClicked(){
        if (setccmomentsNotificatioStatus == false) {
            cc_dailyMM_toggle.setToggleOn(true);
            setccmomentsNotificatioStatus = true;
            turnOFFCCMoments_status();
            displaySnackBarUtil(getString(R.string.On_mode));
        } else {
            cc_dailyMM_toggle.setToggleOff(true);
            setccmomentsNotificatioStatus = false;
            turnOFFCCMoments_status();
            displaySnackBarUtil(getString(R.string.Off_mode));
        }

    }
    /**
     * Project counterpart of the handler above. It calls the same request method, which again
     * carries both flags.
     */
    @OnClick(R.id.projects_notification_toggle)
    public void onProjectNotificationsClicked(){
        if (setccProjectsNotificatioStatus == false) {
            cc_projects_toggle.setToggleOn(true);
            setccProjectsNotificatioStatus = true;
            turnOFFCCMoments_status();
            displaySnackBarUtil(getString(R.string.On_mode));
        } else {
            cc_projects_toggle.setToggleOff(true);
            setccProjectsNotificatioStatus = false;
            turnOFFCCMoments_status();
            displaySnackBarUtil(getString(R.string.Off_mode));
        }

    }

    public void turnOFFCCMoments_status() {
        // Built by concatenation, so nothing is encoded. For example, story true and project false
        // give enableStoryNotification=true&enableProjectNotification=false.
        String URL = "https://api.backend.example/api/cc-user/setStoryProjectNotification?userID="+prefManager.getUserid()+"&enableStoryNotification="+setccmomentsNotificatioStatus
                +"&enableProjectNotification="+setccProjectsNotificatioStatus+"&typeof_user="+prefManager.getUserType();
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.PUT,
                URL, null,

                new Response.Listener<JSONObject>() {

                    @Override

                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            System.out.println("response " + response);
                            if (response.getBoolean("success")) {
                                // Stores both flags and redraws both toggles and labels from the
                                // fields, not from the response.
                                updateCCNotificationstatus();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String errormessage = null;
                        if (error instanceof NetworkError) {
                            errormessage = getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            errormessage = getString(R.string.server_connection);
                        } else if (error instanceof AuthFailureError) {
                            errormessage = getString(R.string.check_internet_connection);
                        } else if (error instanceof ParseError) {
                            errormessage = getString(R.string.parsing_error);
                        } else if (error instanceof com.android.volley.NoConnectionError) {
                            errormessage = getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {
                            errormessage = getString(R.string.timeout_internet_connection);
                        }
                        displaySnackBarUtil(errormessage);

                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjReq);
    }

    /**
     * Writes each flag to PrefManager and sets its toggle and label. Both branches store the same
     * field value, so only the UI text differs.
     */
    public void updateCCNotificationstatus()
    {
        if (setccmomentsNotificatioStatus == true) {
            prefManager.setEnableMomentNotificationStatus(setccmomentsNotificatioStatus);
            cc_dailyMM_toggle.setToggleOn(true);
            tv_mmstatus.setText("ON");
        } else {
            prefManager.setEnableMomentNotificationStatus(setccmomentsNotificatioStatus);
            cc_dailyMM_toggle.setToggleOff(true);
            tv_mmstatus.setText("OFF");
        }
        if (setccProjectsNotificatioStatus == true) {
            prefManager.setEnableProjectNotificationStatus(setccProjectsNotificatioStatus);
            cc_projects_toggle.setToggleOn(true);
            tv_projectstatus.setText("ON");
        } else {
            prefManager.setEnableProjectNotificationStatus(setccProjectsNotificatioStatus);
            cc_projects_toggle.setToggleOff(true);
            tv_projectstatus.setText("OFF");
        }
    }


    // Reads the published version from the Play Store page and shows the update dot if it differs.
    @SuppressLint("StaticFieldLeak")
    private class GetVersionCode extends AsyncTask<Void, String, String> {

        /**
         * Runs on a background thread. Any exception, including the page having fewer than eight
         * matching elements or the fragment being detached when getActivity() runs, leaves the
         * result null.
         */
        @Override
        protected String doInBackground(Void... voids) {

            System.out.println("oppppp");
            String newVersion = null;

            try {
                // Blocks for at most 30000 ms (30 s) on the fetch, sending a fixed desktop user
                // agent and referrer.
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName() + "&hl=it")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();

                Elements elements = document.select(".hAyfc .htlgb");


                 // Takes the text of the eighth match, index 7, without the text of its children.
                 newVersion = elements.get(7).ownText();

            } catch (Exception e) {
            }

            return newVersion;
        }



        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            System.out.println("opppppP_2.0.3" + onlineVersion);

            if (onlineVersion != null && !onlineVersion.isEmpty()) {

                if (!"P_2.0.3".equalsIgnoreCase(onlineVersion)) {
                    ivDot.setVisibility(View.VISIBLE);

                } else {
                    ivDot.setVisibility(View.GONE);
                    System.out.println("opppppP_2.0.3" + onlineVersion);


                }
            }
        }
    }

    public void logout() {



    }
}
