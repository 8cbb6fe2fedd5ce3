/*
 * Shows the signed-in company's own profile in an editable form, or previews a candidate cover
 * theme when opened from the theme picker. onCreate sets language and night mode, inflates and
 * binds the views, and picks the mode from the intent extras. It then wires the collapsing header,
 * builds the four tab pages and starts showUserData. showUserData fetches the company record over
 * Volley and fills the header. It also keeps the raw JSON and a Gson-parsed Company, which sharing
 * relies on. PrefManager flags link this screen to the edit screens: onResume re-reads changed
 * fields and refetches only when the profile-edit flag is set.
 */
package com.alranix.citizenchat.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CompanyViewpagerAdapter;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.fragments.CompanyAboutEditFragment;
import com.alranix.citizenchat.fragments.CompanyContactEditFragment;
import com.alranix.citizenchat.fragments.CompanyJobsEditFragment;
import com.alranix.citizenchat.fragments.CompanyProductsEditFragmentMain;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Company;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyProfileEdit extends AppCompatActivity {

    @BindView(R.id.imgv_profilepic)
    CircleImageView companyIcon;
    @BindView(R.id.companyNameTextView)
    TextView companyName;
    @BindView(R.id.tv_country)
    TextView countryname;
    @BindView(R.id.tv_city)
    TextView cityName;
    @BindView(R.id.tv_connections)
    TextView connectionNumber;
    @BindView(R.id.tv_profileLikes)
    TextView likesCount;
    @BindView(R.id.tv_profileVisits)
    TextView profileVisitCount;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.coordinatorlayout1)
    CoordinatorLayout coordinatorlayout1;
    @BindView(R.id.description)
    FrameLayout mFrameDescription;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.companyNameTextView_top)
    TextView companyNameTextView_top;

    /**
     * Raw "data" object from the last successful fetch; it stays null until then, and
     * onShareClicked uses that null as a "not loaded yet" signal.
     */
    JSONObject profileObject;
    boolean isDataLoaded=false;
    String companyConnections;
    String companyLikes,companyProfileVisits;
    SnackBarUtil snackBarUtil;
    String company_name;
    String company_Countryofresidence,company_logo_Url;
    EventBus bus;
    Company companyProfile;
    Bundle bundle;
    String profilePerc,company_Cityofresidence;
    private PrefManager prefManager;
    @BindView(R.id.EditProfileButton) ImageView editImage;
    @BindView(R.id.profile_background) ImageView profileBackground;
    @BindView(R.id.imageButtonshare) ImageButton imageButtonshare;
    @BindView(R.id.apply_theme_btn) TextView applyThemeBtn;
    /**
     * True when the intent asks for theme-preview mode; nothing in this class sets it back to
     * false.
     */
    boolean isFromThemes=false;
    private View view;
    String themeUrl="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefManager = PrefManager.getInstance();
        // Must run before setContentView so that the inflated layout and every getString call
        // resolve in the saved language.
        applyLanguage();
        // Day Night Mode
        if (prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_company_profile_edit);
        ButterKnife.bind(this);

        // Both extras are optional; when "themeUrl" is absent, themeUrl becomes null.
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            isFromThemes=extras.getBoolean("isFromThemes",false);
            themeUrl=extras.getString("themeUrl");
        }

        // Preview mode shows only the apply button and loads the candidate theme as the
        // background, so the user sees it before committing.
        if (isFromThemes){
            applyThemeBtn.setVisibility(View.VISIBLE);
            editImage.setVisibility(View.GONE);
            imageButtonshare.setVisibility(View.GONE);
            profileBackground.setVisibility(View.VISIBLE);
            GlideApp.with(CompanyProfileEdit.this).load(themeUrl).centerCrop()
                    .into(profileBackground);
        }else {
            applyThemeBtn.setVisibility(View.GONE);
            editImage.setVisibility(View.VISIBLE);
            imageButtonshare.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the background's space in the header, so the layout
            // does not shift once showUserData finds a saved theme.
            profileBackground.setVisibility(View.INVISIBLE);
        }

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // -1 marks "not measured yet"; the total scroll range is read once, on the first
            // offset callback, and cached.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (Math.abs(verticalOffset) >= scrollRange){
                    companyNameTextView_top.setVisibility(View.VISIBLE);
                    mFrameDescription.setVisibility(View.INVISIBLE);

                    // Tab colours are recoloured only in day mode; in dark mode they keep whatever
                    // the theme gives them.
                    if(prefManager.getDarkModeStatus().equals("off")) {
                        tabLayout.setBackgroundColor(getResources().getColor(R.color.tab_background));
                        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorWhite));
                        tabLayout.setTabTextColors(getResources().getColor(R.color.colorGrey),
                                getResources().getColor(R.color.colorWhite));
                }} else if (verticalOffset == 0){
                    mFrameDescription.setVisibility(View.VISIBLE);
                    companyNameTextView_top.setVisibility(View.GONE);
                    if(prefManager.getDarkModeStatus().equals("off")) {

                        tabLayout.setBackgroundColor(getResources().getColor(R.color.page_background));
                        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorBlack));
                        tabLayout.setTabTextColors(getResources().getColor(R.color.colorGrey),
                                getResources().getColor(R.color.colorBlack));
                }}else {
                    companyNameTextView_top.setVisibility(View.VISIBLE);
                    mFrameDescription.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Tab order is About, Contact, Products, Jobs; index 2 at the end of onCreate relies on
        // this order.
        tabLayout.setupWithViewPager(viewPager);
        CompanyViewpagerAdapter adapter = new CompanyViewpagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new CompanyAboutEditFragment(),getString(R.string.about));
        adapter.addFrag(new CompanyContactEditFragment(),getString(R.string.pd_contact));
        adapter.addFrag(new CompanyProductsEditFragmentMain(),getString(R.string.productsTab));
        adapter.addFrag(new CompanyJobsEditFragment(),getString(R.string.jobs));
        viewPager.setAdapter(adapter);
        // A limit of 3 on each side keeps all four pages alive whichever one is selected.
        viewPager.setOffscreenPageLimit(3);
        // The fetch is asynchronous, so this returns at once with the loader showing.
        showUserData();
        // Cleared here so that the onResume that follows onCreate does not start a second fetch
        // because of a flag left over from an earlier screen.
        prefManager.setProfileEditStatus(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bus = EventBus.getDefault();
        Bundle extras1 = getIntent().getExtras();
        // "prevoffer" opens the screen directly on the Products tab.
        if(extras1!=null){
            if(extras1.getBoolean("prevoffer")){
                tabLayout.getTabAt(2).select();
            }
        }
    }

    /**
     * Creates a new SnackBarUtil for every message, anchored to the coordinator layout; the field
     * only holds the latest one.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil=new SnackBarUtil(CompanyProfileEdit.this,coordinatorlayout1,message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Other screens record name and logo changes in PrefManager, so these are applied without
        // a network call; this method does not reset the flags.
        if(prefManager.isCompanyNameChanged()) {
            String companyName = prefManager.getCompanyName();
            this.companyName.setText( companyName);
        }
        if(prefManager.isProfilePicChanged()) {
             company_logo_Url = prefManager.getProfilePicUrl();
            GlideApp.with(getApplicationContext())
                    .load(company_logo_Url)
                    .fitCenter()
                    .placeholder(R.drawable.avatar)
                    .into(companyIcon);
        }if(prefManager.getProfileEditStatus()){
            showUserData();
        }




    }


    /**
     * Returns null until the first successful response in showUserData.
     */
    public JSONObject getProfileObject() {
        return profileObject;
    }

    /**
     * Issues one authenticated GET for the company. Listeners on the main thread then update the
     * header views and the cached profileObject and companyProfile fields.
     */
    public void showUserData(){

        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        final String SHOW_PROFILE_URL = "https://backend.example/api/cc-job/showcompanydetails/v1";
        // Uri.Builder percent-encodes the company and user ids, unlike the hand-built URL in
        // applyThemeClicked.
        Uri.Builder buildURL = Uri.parse(SHOW_PROFILE_URL).buildUpon();
        buildURL.appendQueryParameter("companyID",prefManager.getCompanyId());
        buildURL.appendQueryParameter("userID",prefManager.getUserid());
        // Each response listener dismisses this loader first.
        final CustomLoader customLoader = new CustomLoader(CompanyProfileEdit.this, getResources().getString(R.string.profiledata));
        customLoader.show();


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, buildURL.toString(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    if (response.has("error")) {
                        logout();
                    }
                    customLoader.dismiss();
                    System.out.println("response " + response);
                    // Cleared on every HTTP response that arrives, whatever its "success" value,
                    // so onResume will not refetch until some screen sets the flag again.
                    prefManager.setProfileEditStatus(false);

                    // org.json's getString turns a boolean true into "true", so either a JSON
                    // boolean or a string passes. A missing key throws and lands in the catch
                    // below.
                    String success = response.getString("success");
                    if (success.equals("true")) {
                        JSONObject object = response.getJSONObject("data");
                        profileObject = object;
                        Gson profileGson = new Gson();
                        // The same "data" payload is parsed a second time into a Company model,
                        // which onShareClicked reads field by field.
                        companyProfile = profileGson.fromJson(response.getString("data"), Company.class);
                        isDataLoaded = true;

                        company_name = object.getString("companyName");
                        // getString returns the text "null" for a JSON null, so these checks leave
                        // the layout's default text in place when the server sends no value.
                        if (!company_name.equals("null")) {
                            companyName.setText(company_name);
                            companyNameTextView_top.setText(company_name);
                        }

                        // In preview mode the saved server theme is skipped, so it cannot
                        // overwrite the candidate theme shown in onCreate.
                        if (!isFromThemes) {
                            if (object.has("coverPageThemeUrl") && !object.isNull("coverPageThemeUrl")) {
                                profileBackground.setVisibility(View.VISIBLE);
                                prefManager.setProfileThemeUrl(object.getString("coverPageThemeUrl"));
                                GlideApp.with(getApplicationContext()).load(object.getString("coverPageThemeUrl"))
                                        .centerCrop()
                                        .into(profileBackground);
                            } else {
                                profileBackground.setVisibility(View.INVISIBLE);
                            }
                        }

                        company_Countryofresidence = object.getString("incCountry");
                        if (!company_Countryofresidence.equals("null")) {
                            countryname.setText(company_Countryofresidence);
                        }
                        company_Cityofresidence = object.getString("incCity");
                        if (!company_Cityofresidence.equals("null")) {
                            cityName.setText(company_Cityofresidence);
                        }
                        companyConnections = object.getString("followCount");
                        if (!companyConnections.equals("null")) {
                            connectionNumber.setText(companyConnections);
                        }
                        companyLikes = object.getString("profileLikeCount");
                        if (!companyLikes.equals("null")) {
                            likesCount.setText(companyLikes);
                        }
                        companyProfileVisits = object.getString("profileViewCount");
                        if (!companyProfileVisits.equals("null")) {
                            profileVisitCount.setText(companyProfileVisits);
                        }
                        profilePerc = object.getString("profilePercentage");
                        if (!profilePerc.equals("null")) {
                            Integer.parseInt(profilePerc);
                        }
                        // The logo URL is stored in PrefManager and loaded with the avatar
                        // placeholder; unlike the fields above, it has no "null" check.
                        company_logo_Url = object.getString("companylogo");

                        prefManager.setUser_profile_pic(company_logo_Url);
                        GlideApp.with(getApplicationContext())
                                .load(company_logo_Url)
                                .fitCenter()
                                .placeholder(R.drawable.avatar)
                                .into(companyIcon);
                    }else{
                        String message = response.getString("message");
                        displaySnackBarUtil(message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                customLoader.dismiss();
                // No branch matches for other VolleyError types, so message stays null in that
                // case. NoConnectionError extends NetworkError in Volley, so the first branch
                // already catches it.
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return params;
            }
        };
        // The initial timeout is 0 ms, while the retry count and backoff multiplier keep Volley's
        // defaults.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }
    /**
     * Builds a Locale from the saved language code, sets it as the JVM default and writes it into
     * this activity's resource configuration in place.
     */
    public void applyLanguage(){

        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = myLocale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @OnClick(R.id.tv_connections)
    public void onFollowersClicked(){
        startActivity(new Intent(CompanyProfileEdit.this,CompanyFollowersActivity.class));
    }

    @OnClick(R.id.EditProfileButton)
    public void editProfile(){
        // Request code 2; onActivityResult only delegates to super, so any refresh after editing
        // comes from the flags checked in onResume.
        startActivityForResult(new Intent(CompanyProfileEdit.this,CompanyProfileEditOptions.class),2);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.apply_theme_btn)
    public void applyThemeClicked(){
        // The loader is made non-cancelable after show, so the user cannot dismiss it while the
        // update is in flight.
        CustomLoader customLoader = new CustomLoader(CompanyProfileEdit.this, getString(R.string.applying_theme));
        customLoader.show();
        customLoader.setCancelable(false);
        // The URL is assembled by hand; only themeUrl is encoded, and the user id and user type
        // are inserted as they are.
        String coverPage_URL = "https://backend.example/api/cc-user/updateThemeUrl" + "?userID=" + prefManager.getUserid() +
                "&coverPageThemeUrl=" + Uri.encode(themeUrl) + "&typeof_user=" + prefManager.getUserType();
        ApiService.getInstance().updateThemeUrl(coverPage_URL, new BasicResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                customLoader.dismiss();
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                customLoader.dismiss();
                // Setting the flag makes the next onResume refetch the profile, and saving the
                // theme URL keeps it available through PrefManager.
                prefManager.setProfileEditStatus(true);
                prefManager.setProfileThemeUrl(themeUrl);
                displaySnackBarUtil(getString(R.string.theme_applied_successfully));
                Intent returnIntent = new Intent();
                // RESULT_OK is only delivered to the caller when this activity finishes.
                setResult(RESULT_OK, returnIntent);

                // The buttons switch back to normal mode, but isFromThemes stays true, so later
                // fetches still leave the background alone.
                applyThemeBtn.setVisibility(View.GONE);
                editImage.setVisibility(View.VISIBLE);
                imageButtonshare.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.imageButtonshare)
    public void onshareprofiledataclicked(){
        onShareClicked();
    }

    private void onShareClicked() {
        // The check is on profileObject, but the extras come from companyProfile; both are set
        // together in the success branch of showUserData.
        if(profileObject!=null){
        Intent intent = new Intent(CompanyProfileEdit.this, CompanyShareActivity.class);
        intent.putExtra("name",companyProfile.getCompanyName());
        intent.putExtra("profilePic",companyProfile.getCompanylogo());
        intent.putExtra("userID",companyProfile.getCompanyID());
        intent.putExtra("companyUserID",companyProfile.getUserID());
        intent.putExtra("occupation",companyProfile.getIndustry());
        intent.putExtra("city",companyProfile.getIncCity());
        // followCount is concatenated with an empty string so that the extra is always passed as a
        // String.
        intent.putExtra("connectionCount",""+companyProfile.getFollowCount());
        intent.putExtra("type","COMPANY");
        intent.putExtra("email", companyProfile.getUser_Email());
        intent.putExtra("mobileNumber", companyProfile.getContact());
        startActivity(intent);
    }else{
        displaySnackBarUtil(getString(R.string.please_wait_while_loading_profile));
    }
    }

    @OnClick(R.id.tv_profileLikes)
    public void displayLikes(){
        startActivity(new Intent(CompanyProfileEdit.this,CompanyProfileVisitsListActivity.class));
    }

    @OnClick(R.id.tv_profileVisits)
    public void displayVisitors(){
        startActivity(new Intent(CompanyProfileEdit.this,CompanyProfileVisitsListActivity.class));
    }

    @OnClick(R.id.appHome)
    public void gotoHomepage(){
        // Behaves the same as the system back action.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    /**
     * Pops fragment back-stack entries down to and including the one named by tag.
     */
    public void clearBackStackInclusive(String tag) {
        getSupportFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);

    }

    @OnClick(R.id.profileImage)
    public void profileImageclicked(){
        // Uses the logo URL from the last fetch or from an onResume update; it is null before
        // either happens.
        loadPhoto(company_logo_Url);
    }

    private void loadPhoto(String imageUrl) {
        // A full-screen dialog with a zoomable image view; both the close button and a back press
        // dismiss it.
        final Dialog nagDialog = new Dialog(CompanyProfileEdit.this,android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton btnClose = (ImageButton) nagDialog.findViewById(R.id.close_btn);
        TouchImageView image = (TouchImageView) nagDialog.findViewById(R.id.fullimage);
        GlideApp.with(getApplicationContext())
                .load(imageUrl)
                .placeholder(getResources().getDrawable(R.drawable.avatar))
                .into(image);
        btnClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {

                nagDialog.dismiss();
            }
        });
        nagDialog.show();
    }

    public void logout() {
    }
}
