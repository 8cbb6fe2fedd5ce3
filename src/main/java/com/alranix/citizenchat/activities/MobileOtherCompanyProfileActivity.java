/*
 * Shows another company's profile: the launching intent supplies the company ID, company user ID,
 * name, image, city and type, and the activity builds four tabs and starts loading the company
 * through CompanyProfileViewModel. Profile data arrives through LiveData into showUserData, which
 * fills the header and calls updateFollowStatus; the followStatus field it sets then decides what
 * the follow button and the overflow popup do. Following goes through FollowStatusViewModel, and
 * its result stores a local chat record and sends an XMPP subscription. Unfollowing is a direct
 * Volley DELETE. Share, chat and addCompanyToDB read companyProfile, so they depend on the profile
 * having arrived first.
 */
package com.alranix.citizenchat.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CompanyViewpagerAdapter;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.LogoutEvent;
import com.alranix.citizenchat.fragments.CompanyAboutFragment;
import com.alranix.citizenchat.fragments.CompanyContactFragment;
import com.alranix.citizenchat.fragments.CompanyJobsFragment;
import com.alranix.citizenchat.fragments.CompanyProductsFragmentMain;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.Company;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.FollowStatus;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;
import com.alranix.citizenchat.viewmodels.CompanyProfileViewModel;
import com.alranix.citizenchat.viewmodels.FollowStatusViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Also serves as the listener for the overflow PopupMenu built in showpopup, so menu item clicks
 * are handled in onMenuItemClick.
 */
public class MobileOtherCompanyProfileActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    @BindView(R.id.imgv_profilepic)
    CircleImageView companyLogo;
    @BindView(R.id.tv_country)
    TextView countryname;
    @BindView(R.id.tv_city)
    TextView cityName;
    @BindView(R.id.tv_follow)
    TextView follow;
    @BindView(R.id.tv_connections)
    TextView connections;
    @BindView(R.id.imgv_countryCode)
    ImageView countryCode;
    /**
     * Overflow button. It is made visible only when the status becomes FOLLOWING and is hidden
     * again after a successful unfollow.
     */
    @BindView(R.id.morebtn)
    ImageView companymorebtn;
    @BindView(R.id.connectbtn_msg)
    ConstraintLayout connectbtn_msg_constaint;
    @BindView(R.id.tv_profileLikes)
    TextView likesCount;
    @BindView(R.id.tv_profileVisits)
    TextView profileVisitCount;
    @BindView(R.id.coordinatorlayout)
    ConstraintLayout coordinatorlayout;

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.friend_status_icon)
    ImageView friendStatusIcon;

    /**
     * Returned by getProfileObject.
     */
    JSONObject profileObject;
    /**
     * The company ID from the "otherProfilecompanyId" extra. It is sent to both view models, the
     * jobs and products fragments, the bot screen and the unfollow request.
     */
    String otherscompanyProfileUsedId;
    SnackBarUtil snackBarUtil;
    Bundle bundle;
    EventBus bus;
    /**
     * Picks the starting tab: "product" or "service" opens tab 3 and "jobs" opens tab 2. It is
     * "Offers" when there are no extras at all, and null when extras exist without the key.
     */
    String prodServJob;
    @BindView(R.id.companyNameTextView)
    TextView companyNameTV;
    /**
     * Set by the profile observer. Until the first profile arrives it is null, so share, chat and
     * addCompanyToDB must not run before then.
     */
    Company companyProfile;
    CustomLoader customLoader;
    Boolean isjobclicked = false;
    private PrefManager prefManager;
    String companyUserID;
    String otherscompanyusername, otherscompanyprofileimage;
    String ProdOrServOrJob = "";
    String companycityname;
    String typeofuser, otherscompanystatus;
    String industry;
    String profilePicUrl;
    boolean isDataLoaded = false;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    CompanyProfileViewModel companyProfileViewModel;
    FollowStatusViewModel followStatusViewModel;
    /**
     * Set only by updateFollowStatus, from the profile's status or after an unfollow. It drives
     * followBtnClicked and showpopup.
     */
    FollowStatus followStatus;
    /**
     * The company's block count from the profile. It is forwarded to the report screen as
     * "reportingtime".
     */
    int reportingtime = 0;
    private View view;

    @BindView(R.id.imageButtonshare)
    ImageButton shareBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Runs after prefManager is assigned because it reads the saved language from it. Together
        // with the night mode switch below, it comes before setContentView so the layout inflates
        // with the chosen locale and theme.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_mobile_other_company_profile);
        ButterKnife.bind(this);
        bundle = getIntent().getExtras();
        otherscompanyProfileUsedId = getIntent().getStringExtra("otherProfilecompanyId");
        if (prefManager.getUserid().equals(otherscompanyProfileUsedId)) {
        }
        if (bundle!=null) {
            prodServJob = bundle.getString("ProdServJob");
        } else {
            prodServJob = "Offers";
        }
        companyUserID = getIntent().getStringExtra("companyUserID");
        otherscompanyprofileimage = getIntent().getStringExtra("otherProfileImage");
        otherscompanyusername = getIntent().getStringExtra("othersUserName");
        companycityname = getIntent().getStringExtra("otherProfilecityname");
        typeofuser = getIntent().getStringExtra("otherprofileType");

        // Tab order fixes the indices used below: 0 About, 1 Contact, 2 Jobs, 3 Products.
        tabLayout.setupWithViewPager(viewPager);
        CompanyViewpagerAdapter adapter = new CompanyViewpagerAdapter(getSupportFragmentManager());

        adapter.addFrag(new CompanyAboutFragment(), getResources().getString(R.string.about));
        adapter.addFrag(new CompanyContactFragment(), getResources().getString(R.string.pd_contact));
        adapter.addFrag(new CompanyJobsFragment(otherscompanyProfileUsedId, companyUserID), getResources().getString(R.string.jobs));
        adapter.addFrag(new CompanyProductsFragmentMain(otherscompanyProfileUsedId, companyUserID,prodServJob), getResources().getString(R.string.productsTab));

        viewPager.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every fragment alive whichever tab is selected, so
        // switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(3);
        // Worked case: extras with ProdServJob "service" select index 3 (Products). No extras give
        // "Offers", which matches no branch and selects index 0 (About).
        if (prodServJob != null && prodServJob.equals("product")) {
            viewPager.setCurrentItem(3);
        } else if (prodServJob != null && prodServJob.equals("service")) {
            viewPager.setCurrentItem(3);
        } else if (prodServJob != null && prodServJob.equals("jobs")) {
            viewPager.setCurrentItem(2);
        } else {
            viewPager.setCurrentItem(0);
        }

        // Passes the company's identity to the bot screen under both the bot's own keys and this
        // activity's own intent keys.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent botIntent = new Intent(getApplication(), BotActivity.class);
                botIntent.putExtra("companyname", otherscompanyusername);
                botIntent.putExtra("companyid", otherscompanyProfileUsedId);
                botIntent.putExtra("companyUserID", companyUserID);
                botIntent.putExtra("otherProfilecompanyId", otherscompanyProfileUsedId);
                botIntent.putExtra("othersUserName", otherscompanyusername);
                botIntent.putExtra("otherProfileImage", otherscompanyprofileimage);
                botIntent.putExtra("otherProfilecityname", companycityname);
                botIntent.putExtra("otherprofileType", typeofuser);
                startActivity(botIntent);
            }
        });
        // The loader stays up until the view model's loading LiveData emits anything at all. Its
        // Boolean value is ignored and the loader is dismissed on every change.
        customLoader = new CustomLoader(MobileOtherCompanyProfileActivity.this, getResources().getString(R.string.companydata));
        customLoader.show();
        // For the profile view model the company ID is set before init. For the follow view model
        // below, init comes first and the ID is set after it.
        companyProfileViewModel = ViewModelProviders.of(this).get(CompanyProfileViewModel.class);
        companyProfileViewModel.setCompanyID(otherscompanyProfileUsedId);
        companyProfileViewModel.init();

        followStatusViewModel = ViewModelProviders.of(this).get(FollowStatusViewModel.class);
        followStatusViewModel.init();
        followStatusViewModel.setCompanyID(otherscompanyProfileUsedId);
        companyProfileViewModel.getCompanyProfileMutableLiveData().observe(this, new Observer<Company>() {
            @Override
            public void onChanged(Company company) {
                companyProfile = company;
                showUserData(company);
            }
        });
        companyProfileViewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                customLoader.dismiss();
            }
        });

        // Only non-empty messages from the follow request are shown. Null or empty values are
        // ignored.
        followStatusViewModel.getFollowStatusResponse().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                if (message != null && message.length() > 0) {
                    displaySnackBarUtil(message);
                }
            }
        });
        // A new follow result ensures a local chat record exists and pushes the new status into
        // the profile view model. The count shown is the loaded follow count plus one, so 12
        // displays as 13; companyProfile itself keeps 12.
        followStatusViewModel.getFollowStatusMutableLiveData().observe(this, new Observer<FollowStatus>() {
            @Override
            public void onChanged(FollowStatus followStatus) {
                addCompanyToDB();
                companyProfileViewModel.updateFollowStatus(followStatus.getstatus());
                connections.setText(String.valueOf(companyProfile.getFollowCount() + 1));
            }
        });

        // These extras run after the ProdServJob selection and override it. If both keys are
        // present, the offers check runs last, so tab 3 wins.
        if (bundle != null) {
            if (bundle.containsKey("globalcompaniesjobs")) {
                isjobclicked = true;
                tabLayout.getTabAt(2).select();
            }
        }

        if (bundle != null) {
            if (bundle.containsKey("globalcompaniesOffers")) {
                isjobclicked = true;
                tabLayout.getTabAt(3).select();
            }
        }

    }


    /**
     * Each call makes a new SnackBarUtil bound to the root layout with the given message and
     * replaces the previous reference.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(MobileOtherCompanyProfileActivity.this, coordinatorlayout, message);
    }

    /**
     * Returns the company ID read from the launch intent.
     */
    public String SendMeString() {
        return otherscompanyProfileUsedId;
    }

    @OnClick(R.id.backimgv)
    public void backBtnClicked() {
        super.onBackPressed();
    }

    /**
     * Reads every value from companyProfile. The share button is made visible in showUserData. The
     * contact number is added only when the loaded status maps to FOLLOWING.
     */
    @OnClick(R.id.imageButtonshare)
    public void onShareClicked() {
        Intent intent = new Intent(MobileOtherCompanyProfileActivity.this, CompanyShareActivity.class);
        intent.putExtra("name", companyProfile.getCompanyName());
        intent.putExtra("profilePic", companyProfile.getCompanylogo());
        intent.putExtra("userID", companyProfile.getCompanyID());
        intent.putExtra("companyUserID", companyProfile.getUserID());
        intent.putExtra("occupation", companyProfile.getIndustry());
        intent.putExtra("city", companyProfile.getIncCity());
        intent.putExtra("connectionCount", companyProfile.getFollowCount()+"");
        intent.putExtra("type", "COMPANY");
        intent.putExtra("email", companyProfile.getUser_Email());
        if (FollowStatus.get(companyProfile.getFollowStatus()) == FollowStatus.FOLLOWING) {
            intent.putExtra("mobileNumber", companyProfile.getContact());
        }

        startActivity(intent);
    }


    /**
     * Builds the XMPP JID from the company's user ID and a fixed domain. It creates a chat only
     * when none exists for that JID, so repeated follow results or chat clicks do not duplicate
     * the record. The chat is marked as a follower chat with the current time and is stored before
     * the subscription request. If the JID string is rejected by JidCreate, the exception is
     * printed and the stored chat remains without a subscription.
     */
    public void addCompanyToDB() {
        String jid = companyProfile.getUserID() + "@xmpp.example";
        if (jid != null && ChatModel.get(MyApplication.getContext()).getChatsByJid(jid).size() == 0) {
            // The new chat starts with type COMPANY, the industry and city as its subtitle fields,
            // and the logo and name as its display data.
            Chat companyChat = new Chat(jid,companyProfile.getCompanyID(), "", Chat.ContactType.COMPANY, System.currentTimeMillis(), 0L, companyProfile.getIndustry(), companyProfile.getIncCity(),
                    companyProfile.getCompanylogo(), companyProfile.getCompanyName(), ChatMessage.DeliveryReport.SENT, ChatMessage.Type.SENT, null, null);
            companyChat.setEmail(companyProfile.getUser_Email());
            if (companyProfile.getContact()!=null){
                companyChat.setMobileNumber(companyProfile.getContact());
            }
            // The account type falls back to AccountType.NULL when the profile has none, so the
            // chat always has a value for it.
            if (companyProfile.getAccountType() != null)
            {
                companyChat.setAccountType(AccountType.get(companyProfile.getAccountType()));
            }
            else
            {
                companyChat.setAccountType(AccountType.NULL);
            }
            if (companyProfile.getProfileThumbnail()!=null)
            {
                companyChat.setProfileThumbnail(companyProfile.getProfileThumbnail());
            }
            companyChat.setConnectionCount(companyProfile.getFollowCount());
            companyChat.setIsFollowerChat(1);
            ChatModel.get(MyApplication.getContext()).addChat(companyChat);
            try {
                ChatRoomService.sentSubscriptionRequest(JidCreate.from(companyChat.getJid()));
            } catch (XmppStringprepException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.connectbtn,R.id.tv_follow,R.id.connectbtn_msg})
    @Optional
    public void followBtnClicked() {
        // followStatus is set only by updateFollowStatus, so a click before profile data with a
        // follow status has arrived does nothing. Statuses other than FOLLOWING and NOTFOLLOWING do
        // nothing here.
        if (followStatus == null) {
            return;
        }
        switch (followStatus) {

            // Makes sure a local chat record exists before opening ChatActivity with the same JID
            // format addCompanyToDB uses.
            case FOLLOWING:
                addCompanyToDB();
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("userName", companyProfile.getCompanyName());
                intent.putExtra("profilepic", companyProfile.getCompanylogo());
                intent.putExtra("isChatWithCompany", true);
                intent.putExtra("friendJID", companyProfile.getUserID()+"@xmpp.example");
                intent.putExtra("companyID", companyProfile.getCompanyID());
                startActivity(intent);
                break;
            case NOTFOLLOWING:
                // The outcome arrives asynchronously through the follow status and message
                // observers registered in onCreate.
                followStatusViewModel.sendFollowRequest();

                break;

        }
    }

    public JSONObject getProfileObject() {
        return profileObject;
    }

    /**
     * Called on each profile emission. The literal string "null" is treated like a missing value,
     * so a field holding it leaves the text view as it was.
     */
    public void showUserData(Company profile) {
        isDataLoaded = true;
        fab.setVisibility(View.VISIBLE);
        shareBtn.setVisibility(View.VISIBLE);
        if (profile.getCompanyName() != null) {
            if (!profile.getCompanyName().equals("null")) {
                companyNameTV.setText(profile.getCompanyName());
            }
        }
        if (profile.getIncCity() != null) {
            if (!profile.getIncCity().equals("null")) {
                cityName.setText(profile.getIncCity() );
            }
        }
        if (profile.getIncCountry() != null) {
            if (!profile.getIncCountry().equals("null")) {
                countryname.setText(profile.getIncCountry());
            }
        }
        if (profile.getFollowStatus() != null) {
            if (!profile.getFollowStatus().equals("null")) {
                // Sets the followStatus field, so the follow button and popup work only after a
                // profile with a real status has loaded.
                updateFollowStatus(profile.getFollowStatus());
            }
        }
        reportingtime = profile.getBlockCount();
        // The connections view is set twice; the follow count written just after this wins, so the
        // displayed figure is the follow count.
        connections.setText(String.valueOf(profile.getCompanyconnections()));
        likesCount.setText(String.valueOf(profile.getProfileLikeCount()));
        profileVisitCount.setText(String.valueOf(profile.getProfileViewCount()));
        connections.setText(String.valueOf(profile.getFollowCount()));
        if (profile.getCompanylogo() != null) {
            // Kept only when present, so tapping the logo before data arrives, or for a profile
            // without a logo, passes null to loadPhoto.
            profilePicUrl = profile.getCompanylogo();
        }

        GlideApp.with(getApplicationContext())
                .load(profile.getCompanylogo())

                .fitCenter()
                .placeholder(R.drawable.avatar)
                .into(companyLogo);

        if (profile.getIndustry() != null) {
            if (!profile.getIndustry().equals("null")) {
                try {
                    // The colour is random, so the industry badge can change colour each time
                    // profile data is emitted again.
                    int color1 = ColorGenerator.MATERIAL.getRandomColor();
                    String companyName = profile.getIndustry();
                    // Keeps at most the first two characters, which are then upper-cased. For
                    // example "Software" becomes "So" and is drawn as "SO" in a 50dp circle with
                    // 20dp text. An empty industry becomes "new" and shows as "NEW".
                    if (companyName == null) {
                        companyName = "N";
                    } else if (companyName.length() == 0) {
                        companyName = "new";
                    } else if (companyName.length() > 2) {
                        companyName = companyName.substring(0, 2);
                    }
                    TextDrawable drawable2 = TextDrawable.builder()
                            .beginConfig()
                            .textColor(Color.WHITE)
                            .fontSize((int)dpToPx(20))
                            .width((int)dpToPx(50))
                            .height((int)dpToPx(50))
                            .useFont(ResourcesCompat.getFont(this,R.font.roboto_bold))
                            .bold().toUpperCase().endConfig()

                            .buildRound(companyName, color1);
                    countryCode.setImageDrawable(drawable2);
                } catch (Exception e) {
                    // Any failure while building the badge, such as loading the bundled font,
                    // falls back to the default avatar.
                    countryCode.setImageDrawable(getResources().getDrawable(R.drawable.avatar));
                }

            }
        }

    }
    /**
     * Maps the server status string to the enum. Only FOLLOWING changes the label to the chat text
     * and reveals the overflow button; every other status shows the follow-and-chat label.
     */
    private void updateFollowStatus(String status) {
        follow.setVisibility(View.VISIBLE);
        followStatus = FollowStatus.get(status);
        switch (followStatus) {
            case FOLLOWING:

                follow.setText(getResources().getString(R.string.lets_chat));
                companymorebtn.setVisibility(View.VISIBLE);
                break;
            case NOTFOLLOWING:

                follow.setText(getResources().getString(R.string.follownchat));

                break;
            default:

                follow.setText(getResources().getString(R.string.follownchat));
                break;

        }
    }
    /**
     * Converts using the current display density. For example, at density 2.0, 50dp gives 100px.
     */
    public float dpToPx(float valueInDp)
    {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }
    public void logout() {

    }

    /**
     * Changes the process default locale and the activity's resources configuration, so strings
     * loaded afterwards use the saved language.
     */
    public void applyLanguage() {

        Locale locale = new Locale(prefManager.getSelectedLanguage());

        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());

        Locale.setDefault(locale);//set new locale as default
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();//get resources
        Configuration conf = resources.getConfiguration();
        conf.locale = locale;
        resources.updateConfiguration(conf, resources.getDisplayMetrics());

    }
    @OnClick(R.id.imgv_profilepic)
    public void profileImageclicked() {
        loadPhoto(profilePicUrl);
    }

    /**
     * Opens a full-screen, cancelable dialog with a zoomable image view loaded through Glide, plus
     * a close button that dismisses it.
     */
    private void loadPhoto(String imageUrl) {
        final Dialog nagDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton btnClose = (ImageButton) nagDialog.findViewById(R.id.close_btn);
        TouchImageView ivPreview = (TouchImageView) nagDialog.findViewById(R.id.fullimage);
        GlideApp.with(getApplicationContext())
                .load(imageUrl)
                .placeholder(getResources().getDrawable(R.drawable.avatar))
                .into(ivPreview);
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                nagDialog.dismiss();

            }
        });

        nagDialog.show();

    }
    /**
     * The popup's theme wrapper follows the same dark-mode preference used in onCreate. Menu items
     * are then removed according to the current followStatus before it is shown.
     */
    public void showpopup(View v) {
        ContextThemeWrapper ctw;
        if (prefManager.getDarkModeStatus().equals("on")) {
            ctw = new ContextThemeWrapper(this, R.style.PopupMenuDark);
        } else {
            ctw = new ContextThemeWrapper(this, R.style.PopupMenu);
        }
        PopupMenu popup = new PopupMenu(ctw, v);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.popup_morebutton);


        if (followStatus.equals("notfollow")) {
            popup.getMenu().removeItem(R.id.tv_report);
            popup.getMenu().removeItem(R.id.tv_Unfollow);
        } else {
            popup.getMenu().removeItem(R.id.tv_UnBlock);
        }

        popup.show();
    }
    /**
     * Returning true marks the item as handled. Unblock is consumed without doing anything, and
     * unknown IDs return false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.tv_report:
                Intent intent = new Intent(this, CompanyReportBlockActivity.class);
                intent.putExtra("companyUserID",companyUserID);
                intent.putExtra("companyotherProfileUsedId",otherscompanyProfileUsedId);
                intent.putExtra("reportingtime",reportingtime);
                intent.putExtra("companyotherProfileImage",otherscompanyprofileimage);
                // Request code 4444 is matched in onActivityResult. A successful report or block
                // closes this profile as well.
                startActivityForResult(intent, 4444);
                return true;
            case R.id.tv_Unfollow:
                unfollowedcompany();
                return true;
            case R.id.tv_UnBlock:
                return true;
            default:
                return false;
        }
    }


    /**
     * Sends an authenticated DELETE with the company ID and current user ID in the query string.
     * The bearer token is read from preferences each time headers are built.
     */
    private void unfollowedcompany() {
        String url = "https://backend.example/api/cc-job/unfollowCompany?companyID=" + otherscompanyProfileUsedId + "&userID=" + prefManager.getUserid() ;
        JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.DELETE, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // An "error" key triggers a LogoutEvent on the default EventBus. Processing
                    // still continues to the success check below.
                    if (response.has("error")){
                        logout();
                        EventBus.getDefault().post(new LogoutEvent());
                    }
                    System.out.println("response " + response);
                    // On success the status becomes "notfollow", the labels are refreshed through
                    // updateFollowStatus and the overflow button is hidden. A missing "success"
                    // key throws JSONException, which is only printed.
                    if (response.getString("success").equals("true")) {
                        otherscompanystatus = "notfollow";
                        updateFollowStatus(otherscompanystatus);
                        companymorebtn.setVisibility(View.GONE);
                        displaySnackBarUtil(response.getString("message"));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMessage = null;
                // In Volley, NoConnectionError extends NetworkError, so it is caught by this first
                // branch. Both branches show the same message.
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Authorization", "Bearer " + prefManager.getAccessToken());

                return params;
            }

        };

        // The request is given 0 as its initial timeout, with Volley's default retry count and
        // backoff multiplier.
        getRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Uses the application-wide request queue, so the request is not tied to this activity's
        // lifetime.
        RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).addToRequestQueue((getRequest));

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // Only the report screen's request code is handled here. Its RESULT_OK closes this
        // activity too, and the result is passed back to whoever opened it.
        if (requestCode == 4444) {
            if(resultCode == RESULT_OK){
                 setResult(RESULT_OK);
                 finish();
            }

        }
    }
    /**
     * Every finish, including the one after a report and back navigation that finishes the
     * activity, reports RESULT_OK with an empty intent to the caller. This replaces any result set
     * just before.
     */
    @Override
    public void finish() {
        Intent returnIntent = new Intent();
        setResult(RESULT_OK,returnIntent);
        super.finish();
    }
}
