/*
 * Shows another company's profile screen. The company id and display extras come from the
 * launching Intent, and four tabs (about, contact, jobs, products) are built in a ViewPager.
 * CompanyProfileViewModel loads the Company, and its LiveData callback renders the header through
 * showUserData. The follow string from the profile goes through updateFollowStatus into the
 * followStatus field, which the follow button, popup menu and share action read.
 * FollowStatusViewModel sends follow requests; its status updates save the company as a local chat
 * and subscribe to it over XMPP, while unfollowing uses a direct Volley DELETE call. An app-bar
 * offset listener switches between the large header and a compact title while scrolling.
 */
package com.alranix.citizenchat.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
import com.google.android.material.appbar.AppBarLayout;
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
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Implements PopupMenu.OnMenuItemClickListener so that showpopup can register the activity itself
 * as the handler for the "more" menu.
 */
public class CompanyProfileDetail extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener{


    /**
     * Resized together with countryCode by the app-bar offset listener in onCreate, using its own
     * collapsed and expanded dimension resources.
     */
    @BindView(R.id.notusedImg)
    ImageView notusedImg;
    JSONObject profileObject;
    @BindView(R.id.morebtn)
    ImageView companymorebtn;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.description)
    FrameLayout mFrameDescription;
    /**
     * Clicking this icon, the compact top title or the follow button all run followBtnClicked.
     */
    @BindView(R.id.friend_status_icon)
    ImageView friendStatusIcon;
    @BindView(R.id.profile_background)
    ImageView profileBackground;
    @BindView(R.id.companyNameTextView_top)
    TextView companyNameTV_top;
    @BindView(R.id.tv_city)
    TextView cityName;
    @BindView(R.id.tv_country)
    TextView countryname;
    @BindView(R.id.imgv_profilepic)
    CircleImageView companyLogo;
    @BindView(R.id.connectbtn_msg)
    ConstraintLayout connectbtn_msg_constaint;
    /**
     * Its label switches between "send message" and "follow" in updateFollowStatus, and clicking
     * it goes to followBtnClicked.
     */
    @BindView(R.id.sendMessageButton)
    Button followStatusButton;
    @BindView(R.id.follow_status_btn_group)
    Group followStatusGroup;
    @BindView(R.id.tv_companyconnections)
    TextView connectionNumber;
    @BindView(R.id.tv_profileLikes)
    TextView likesCount;
    @BindView(R.id.tv_profileVisits)
    TextView profileVisitCount;
    /**
     * Holds the round industry-initials badge built in showUserData, and is resized when the app
     * bar collapses or expands.
     */
    @BindView(R.id.imgv_countryCode)
    CircleImageView countryCode;
    @BindView(R.id.companyNameTextView)
    TextView companyNameTV;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    @BindView(R.id.imageButton)
    ImageButton shareBtn;
    @BindView(R.id.companylike)
    ImageView companylike;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    private PrefManager prefManager;
    private View view;

    EventBus bus;
    SnackBarUtil snackBarUtil;

    boolean isDataLoaded=false;


    FollowStatusViewModel followStatusViewModel;

    CompanyProfileViewModel companyProfileViewModel;
    /**
     * Stays null until updateFollowStatus first runs from showUserData, so followBtnClicked
     * ignores taps until the profile has loaded.
     */
    FollowStatus followStatus;

    /**
     * Set from the company logo only when it is non-null, so it keeps its old value otherwise; the
     * full-screen preview loads from it.
     */
    String profilePicUrl;

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;

    Bundle bundle;
    Boolean isjobclicked = false;
    /**
     * Taken from the "ProdServJob" extra, or "Offers" when the Intent has no extras at all; it
     * picks the first tab and is passed to the products fragment.
     */
    String prodServJob;


    String companycityname,otherscompanyusername,otherscompanyprofileimage;
    String otherscompanyProfileUsedId,typeofuser;


    /**
     * The latest Company delivered by the view model, null until the first delivery; share, chat
     * start and chat saving all read from it.
     */
    Company companyProfile;
    String industry;
    String ProdOrServOrJob = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied before setContentView so that the layout's strings resolve with
        // the selected locale when it is inflated.
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Night mode is set globally from the stored preference before inflation; any value other
        // than "on" forces light mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_scrolling);
        // Binding has to follow setContentView, because every @BindView field and @OnClick handler
        // used below depends on the inflated views.
        ButterKnife.bind(this);
        bundle = getIntent().getExtras();
        otherscompanyProfileUsedId = getIntent().getStringExtra("otherProfilecompanyId");
        // Viewing one's own company opens the edit screen and calls finish(); onCreate still runs
        // to its end for this instance after that call.
        if (otherscompanyProfileUsedId != null && otherscompanyProfileUsedId.equals(prefManager.getCompanyId())) {
            Intent myintent = new Intent(CompanyProfileDetail.this, CompanyProfileEdit.class);
            CompanyProfileDetail.this.startActivity(myintent);
            this.finish();
        }
        
        // If extras exist but lack "ProdServJob", prodServJob becomes null, and the tab selection
        // below then falls through to the About tab.
        if (bundle!=null){
            prodServJob = bundle.getString("ProdServJob");
        }else {
            prodServJob = "Offers";
        }

        companyUserID =  getIntent().getStringExtra("companyUserID");
        otherscompanyprofileimage = getIntent().getStringExtra("otherProfileImage");
        otherscompanyusername = getIntent().getStringExtra("othersUserName");
        companycityname = getIntent().getStringExtra("otherProfilecityname");
        typeofuser = getIntent().getStringExtra("otherprofileType");

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Sentinel -1 means the range is not known yet; it is cached on the first callback and
            // not re-read later.
            private int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                float logoExpanedHeiht = CompanyProfileDetail.this.getApplication().getResources().getDimension(R.dimen.logoImageExpandedHeight);
                float logoCollapedTitledHeight = CompanyProfileDetail.this.getApplication().getResources().getDimension(R.dimen.logoImageCollapsedExpandedHeight);
                float logoExpanedWidth = CompanyProfileDetail.this.getApplication().getResources().getDimension(R.dimen.logoImageExpandedWidth);
                float logoCollapedWidth = CompanyProfileDetail.this.getApplication().getResources().getDimension(R.dimen.logoImageCollapsedExpandedWidth);
                float logoPremiumExpandedHeight = CompanyProfileDetail.this.getApplication().getResources().getDimension(R.dimen.premiumImageNotUsedExpandedHeight);
                float logoPremiumCollapsedHeight = CompanyProfileDetail.this.getApplication().getResources().getDimension(R.dimen.premiumImageNotUsedCollapsedExpandedHeight);
                float logoPremiumExpandedWidth = CompanyProfileDetail.this.getApplication().getResources().getDimension(R.dimen.premiumImageNotUsedExpandedWidth);
                float logoPremiumCollapsedWidth = CompanyProfileDetail.this.getApplication().getResources().getDimension(R.dimen.premiumImageNotUsedCollapsedExpandedWidth);
                // With a range of 400 px, an offset of -400 counts as fully collapsed and 0 as
                // fully expanded. Offsets in between only swap the title and description, so the
                // badge sizes stay as the last extreme left them.
                if (Math.abs(verticalOffset) >= scrollRange) {
                    // Tab colours are rewritten only in light mode; in dark mode the tabs keep
                    // their themed colours in both states.
                    if (CompanyProfileDetail.this.prefManager.getDarkModeStatus().equals("off")) {
                        CompanyProfileDetail.this.tabLayout.setBackgroundColor(CompanyProfileDetail.this.getResources().getColor(R.color.tab_background));
                        CompanyProfileDetail.this.tabLayout.setSelectedTabIndicatorColor(CompanyProfileDetail.this.getResources().getColor(R.color.colorWhite));
                        CompanyProfileDetail.this.tabLayout.setTabTextColors(CompanyProfileDetail.this.getResources().getColor(R.color.colorGrey), CompanyProfileDetail.this.getResources().getColor(R.color.colorWhite));
                    }
                    CompanyProfileDetail.this.companyNameTV_top.setVisibility(View.VISIBLE);
                    CompanyProfileDetail.this.mFrameDescription.setVisibility(View.INVISIBLE);
                    // Dimension values are floats in pixels and are truncated to int for the
                    // layout params.
                    CompanyProfileDetail.this.countryCode.getLayoutParams().height  =  (int) logoCollapedTitledHeight;
                    CompanyProfileDetail.this.countryCode.getLayoutParams().width  = (int) logoCollapedWidth;
                    CompanyProfileDetail.this.notusedImg.getLayoutParams().height  =   (int)logoPremiumCollapsedHeight;
                    CompanyProfileDetail.this.notusedImg.getLayoutParams().width  =  (int)logoPremiumCollapsedWidth;

                } else if (verticalOffset == 0) {
                    CompanyProfileDetail.this.companyNameTV_top.setVisibility(View.GONE);
                    CompanyProfileDetail.this.mFrameDescription.setVisibility(View.VISIBLE);
                    if (CompanyProfileDetail.this.prefManager.getDarkModeStatus().equals("off")) {
                        CompanyProfileDetail.this.tabLayout.setBackgroundColor(CompanyProfileDetail.this.getResources().getColor(R.color.page_background));
                        CompanyProfileDetail.this.tabLayout.setSelectedTabIndicatorColor(CompanyProfileDetail.this.getResources().getColor(R.color.colorBlack));
                        CompanyProfileDetail.this.tabLayout.setTabTextColors(CompanyProfileDetail.this.getResources().getColor(R.color.colorGrey), CompanyProfileDetail.this.getResources().getColor(R.color.colorBlack));
                    }
                    CompanyProfileDetail.this.countryCode.getLayoutParams().height  = (int)logoExpanedHeiht;
                    CompanyProfileDetail.this.countryCode.getLayoutParams().width  = (int)logoExpanedWidth;
                    CompanyProfileDetail.this.notusedImg.getLayoutParams().height  =  (int) logoPremiumExpandedHeight;
                    CompanyProfileDetail.this.notusedImg.getLayoutParams().width  =  (int)logoPremiumExpandedWidth;
                } else {
                    CompanyProfileDetail.this.companyNameTV_top.setVisibility(View.VISIBLE);
                    CompanyProfileDetail.this.mFrameDescription.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The order in which pages are added fixes the tab indices used below: 0 about, 1 contact,
        // 2 jobs, 3 products.
        tabLayout.setupWithViewPager(viewPager);
        CompanyViewpagerAdapter viewpageradapter = new CompanyViewpagerAdapter(getSupportFragmentManager());
        viewpageradapter.addFrag(new CompanyAboutFragment(), getResources().getString(R.string.about));
        viewpageradapter.addFrag(new CompanyContactFragment(), getResources().getString(R.string.pd_contact));
        viewpageradapter.addFrag(new CompanyJobsFragment(otherscompanyProfileUsedId, companyUserID), getResources().getString(R.string.jobs));
        viewpageradapter.addFrag(new CompanyProductsFragmentMain(otherscompanyProfileUsedId, companyUserID, prodServJob), getResources().getString(R.string.productsTab));

        viewPager.setAdapter(viewpageradapter);
        // A limit of 3 with four pages means every page stays within range of the current one, so
        // switching tabs never destroys a fragment.
        viewPager.setOffscreenPageLimit(3);

        // "product" and "service" both open the products tab (3) and "jobs" opens jobs (2).
        // Anything else, including the default "Offers" and null, opens About (0).
        if ((prodServJob!=null)&&prodServJob.equals("product")){
            viewPager.setCurrentItem(3);
        }else if ((prodServJob!=null)&&prodServJob.equals("service")){
            viewPager.setCurrentItem(3);
        }else if ((prodServJob!=null)&&prodServJob.equals("jobs")){
            viewPager.setCurrentItem(2);
        }else {
            viewPager.setCurrentItem(0);
        }


        // The chatbot screen receives the company identity extras in the same keys this activity
        // was launched with, plus "companyname" and "companyid".
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent chatbot = new Intent(CompanyProfileDetail.this.getApplication(), BotActivity.class);
                chatbot.putExtra("companyname",CompanyProfileDetail.this.otherscompanyusername);
                chatbot.putExtra("companyid",CompanyProfileDetail.this.otherscompanyProfileUsedId);
                chatbot.putExtra("companyUserID", companyUserID);
                chatbot.putExtra("otherProfilecompanyId", otherscompanyProfileUsedId);
                chatbot.putExtra("othersUserName", otherscompanyusername);
                chatbot.putExtra("otherProfileImage", otherscompanyprofileimage);
                chatbot.putExtra("otherProfilecityname", companycityname);
                chatbot.putExtra("otherprofileType", typeofuser);
                CompanyProfileDetail.this.startActivity(chatbot);
            }
        });


        // The loader is shown before the view models start. The loading observer dismisses it on
        // the first change, whether the value is true or false.
        customLoader = new CustomLoader(this, getResources().getString(R.string.companydata));
        customLoader.show();
        companyProfileViewModel = ViewModelProviders.of(this).get(CompanyProfileViewModel.class);
        // On this view model the company id is set before init(), while on the follow view model
        // below init() runs first.
        companyProfileViewModel.setCompanyID(otherscompanyProfileUsedId);
        companyProfileViewModel.init();
        followStatusViewModel = ViewModelProviders.of(this).get(FollowStatusViewModel.class);
        followStatusViewModel.init();
        followStatusViewModel.setCompanyID(otherscompanyProfileUsedId);
        companyProfileViewModel.getCompanyProfileMutableLiveData().observe(this, new Observer<Company>() {
            @Override
            public void onChanged(Company companyProfile) {
                // The profile is stored in the field before rendering, so the click handlers act
                // on the same object that showUserData displayed.
                CompanyProfileDetail.this.companyProfile = companyProfile;
                showUserData(companyProfile);
            }
        });
        companyProfileViewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                customLoader.dismiss();
            }
        });



        followStatusViewModel.getFollowStatusResponse().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String response) {
                // Only non-empty response strings produce a snackbar; null or empty responses are
                // ignored.
                if (response != null && response.length() > 0) {
                    displaySnackBarUtil(response);
                }
            }
        });

        // On each follow-status change the company is saved as a chat and the status is passed to
        // the profile view model. The count shown is the stored follow count plus one, so 12
        // displays as 13.
        followStatusViewModel.getFollowStatusMutableLiveData().observe(this, new Observer<FollowStatus>() {
            @Override
            public void onChanged(FollowStatus followStatus) {

                addCompanyToDB();
                companyProfileViewModel.updateFollowStatus(followStatus.getstatus());
                connectionNumber.setText(String.valueOf(companyProfile.getFollowCount()+1));
            }
        });

        // Both keys mark the visit as a jobs/offers click. If both are present, the later check
        // runs last and leaves the products tab selected.
        if ((bundle!=null)&&bundle.containsKey("globalcompaniesjobs")) {
            isjobclicked = true;
            tabLayout.getTabAt(2).select();
        }
        if ((bundle!=null)&&bundle.containsKey("globalcompaniesOffers")) {
            isjobclicked = true;
            tabLayout.getTabAt(3).select();
        }


    }


    String companyUserID;

    /**
     * Each call builds a new SnackBarUtil attached to the coordinator layout; the field keeps only
     * the most recent one.
     */
    private void displaySnackBarUtil(String response) {
        snackBarUtil = new SnackBarUtil(this, coordinatorlayout, response);
    }

    /**
     * Returns the viewed company's id as read from the launching Intent.
     */
    public String SendMeString() {
        return otherscompanyProfileUsedId;
    }


    @OnClick(R.id.backBtn)
    public void backBtnClicked() {
        super.onBackPressed();
    }

    /**
     * Reads companyProfile, so it depends on the profile having loaded; the share button only
     * becomes visible in showUserData.
     */
    @OnClick(R.id.imageButton)
    public void onShareClicked() {
        Intent intent = new Intent(this, CompanyShareActivity.class);
        intent.putExtra("name", companyProfile.getCompanyName());
        intent.putExtra("profilePic", companyProfile.getCompanylogo());
        intent.putExtra("userID", companyProfile.getCompanyID());
        intent.putExtra("companyUserID", companyProfile.getUserID());
        intent.putExtra("occupation", companyProfile.getIndustry());
        intent.putExtra("city", companyProfile.getIncCity());
        intent.putExtra("connectionCount", ""+companyProfile.getFollowCount());
        intent.putExtra("type","COMPANY");
        intent.putExtra("email", companyProfile.getUser_Email());
        // The contact number is added only when the profile's follow string maps to FOLLOWING;
        // otherwise the share screen gets name, logo, ids, industry, city, count and email.
        boolean isFollowing = (FollowStatus.get(companyProfile.getFollowStatus()) == FollowStatus.FOLLOWING) ? true : false;
        if(isFollowing)
            intent.putExtra("mobileNumber", companyProfile.getContact());
        startActivity(intent);
    }

    /**
     * The chat JID is the company's user id plus the fixed chat-server domain. A row is created
     * only when none exists for that JID, so repeated calls add nothing. New rows copy profile
     * details and then trigger an XMPP subscription request.
     */
    public void addCompanyToDB(){
        String companyJid = companyProfile.getUserID()+"@xmpp.example";

        if (companyJid != null) {
            List<Chat> chats = ChatModel.get(MyApplication.getContext()).getChatsByJid(companyJid);
            if (chats.size() == 0) {
                Chat chat = new Chat(companyJid,
                        companyProfile.getCompanyID(), "",
                        Chat.ContactType.COMPANY, System.currentTimeMillis(),
                        0, companyProfile.getIndustry(), companyProfile.getIncCity(), companyProfile.getCompanylogo(),
                        companyProfile.getCompanyName(), ChatMessage.DeliveryReport.SENT, ChatMessage.Type.SENT,
                        null, null);

                chat.setEmail(companyProfile.getUser_Email());
                // Optional fields are copied only when present, and a missing account type falls
                // back to AccountType.NULL.
                if(companyProfile.getContact()!=null)
                    chat.setMobileNumber(companyProfile.getContact());
                if(companyProfile.getAccountType()!=null)
                    chat.setAccountType(AccountType.get(companyProfile.getAccountType()));
                else
                    chat.setAccountType(AccountType.NULL);
                if(companyProfile.getProfileThumbnail()!=null)
                    chat.setProfileThumbnail(companyProfile.getProfileThumbnail());
                chat.setConnectionCount(companyProfile.getFollowCount());
                // Flags the stored chat as a follower chat (1).
                chat.setIsFollowerChat(1);

                // The chat is saved before the subscription request, so a JID that fails
                // stringprep leaves the row in place and only prints the stack trace.
                ChatModel.get(MyApplication.getContext()).addChat(chat);
                try {
                    ChatRoomService.sentSubscriptionRequest(JidCreate.from(chat.getJid()));
                } catch (XmppStringprepException e) {
                    e.printStackTrace();
                }


            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Optional
    @OnClick({R.id.companyNameTextView_top, R.id.sendMessageButton, R.id.friend_status_icon})
    public void followBtnClicked() {
        if (followStatus == null) {
            return;
        }
        switch (followStatus) {
            case FOLLOWING:
                addCompanyToDB();
                Intent startChat =  new Intent(this, ChatActivity.class);
                startChat.putExtra("userName",companyProfile.getCompanyName());
                startChat.putExtra("profilepic", companyProfile.getCompanylogo());
                startChat.putExtra("isChatWithCompany", true);
                // The chat partner's JID is built the same way as in addCompanyToDB, so the opened
                // chat matches the stored row.
                startChat.putExtra("friendJID", companyProfile.getUserID() + "@xmpp.example");
                startChat.putExtra("companyID", companyProfile.getCompanyID());
                startActivity(startChat);
                break;
            case NOTFOLLOWING:
                followStatusViewModel.sendFollowRequest();
                break;
        }
    }

    public JSONObject getProfileObject() {
        return profileObject;
    }

    /**
     * Text fields are written only when the server value is neither null nor the literal string
     * "null". connectionNumber is written twice, and the follow count written last is what stays
     * on screen.
     */
    public void showUserData(Company companyProfile) {
        this.isDataLoaded = true;
        fab.setVisibility(View.VISIBLE);
        shareBtn.setVisibility(View.VISIBLE);
        if (companyProfile.getCompanyName() != null && !companyProfile.getCompanyName().equals("null")) {
            companyNameTV.setText(companyProfile.getCompanyName());
            companyNameTV_top.setText(companyProfile.getCompanyName());
        }
        if (companyProfile.getIncCity() != null && !companyProfile.getIncCity().equals("null")) {
            cityName.setText(companyProfile.getIncCity());
        }
        if (companyProfile.getIncCountry() != null && !companyProfile.getIncCountry().equals("null")) {
            countryname.setText(companyProfile.getIncCountry());
        }
        if (companyProfile.getFollowStatus() != null && !companyProfile.getFollowStatus().equals("null")) {
            updateFollowStatus(companyProfile.getFollowStatus());
        }
        // The block count is kept so the report screen can be told how many times the company has
        // been reported.
        reportingtime = companyProfile.getBlockCount();
        connectionNumber.setText(String.valueOf(companyProfile.getCompanyconnections()));
        likesCount.setText(String.valueOf(companyProfile.getProfileLikeCount()));
        profileVisitCount.setText(String.valueOf(companyProfile.getProfileViewCount()));
        connectionNumber.setText(String.valueOf(companyProfile.getFollowCount()));

        if (companyProfile.getCompanylogo() != null) {
            profilePicUrl = companyProfile.getCompanylogo();
        }
        // With no cover URL, a fixed remote GIF is used instead; the cover view is made visible in
        // both branches.
        if (companyProfile.getCoverPageThemeUrl() != null) {
            profileBackground.setVisibility(View.VISIBLE);
            GlideApp.with(getApplicationContext()).load(companyProfile.getCoverPageThemeUrl()).centerCrop().into(profileBackground);
        } else {
            profileBackground.setVisibility(View.VISIBLE);
            GlideApp.with(getApplicationContext()).load("http://203.0.113.10:8080/100002_CC_GifTheme.gif").centerCrop().into(profileBackground);
        }
        GlideApp.with(getApplicationContext()).load(companyProfile.getCompanylogo()).fitCenter().placeholder(R.drawable.avatar).into(companyLogo);

        // The badge shows up to two leading characters of the industry, uppercased. "Retail"
        // becomes "RE", "IT" stays "IT", and an empty string becomes "NEW". The colour is drawn at
        // random from the material palette on each render.
        if(companyProfile.getIndustry()!=null && !companyProfile.getIndustry().equals("null")){
            try{
                int color1 = ColorGenerator.MATERIAL.getRandomColor();
                String letter;
                String name = companyProfile.getIndustry();
                if (name == null) {
                    letter = "N";
                } else if (name.length() == 0) {
                    letter = "new";

                } else if (name.length() > 2) {
                    letter = name.substring(0, 2);
                } else {
                    letter = name;
                }
                TextDrawable drawable = TextDrawable.builder()
                        .beginConfig()
                        .textColor(Color.WHITE)
                        .fontSize((int) dpToPx((float) 20))
                        .width((int) dpToPx((float) 50))  // width in px
                        .height((int) dpToPx((float) 50)) // height in px
                        .useFont(ResourcesCompat.getFont(this, R.font.roboto_bold))
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(letter, color1);

                countryCode.setImageDrawable(drawable);}
            catch (Exception e){
                countryCode.setImageDrawable(getResources().getDrawable(R.drawable.avatar));
            }
        }
    }


    /**
     * Always makes the follow group visible. Only FOLLOWING sets the send-message label and
     * reveals the more button; every other status shows "follow". The more button is hidden again
     * only by a successful unfollow.
     */
    private void updateFollowStatus(String followingStatus) {
        followStatusGroup.setVisibility(View.VISIBLE);
        followStatus = FollowStatus.get(followingStatus);
        switch (followStatus) {
            case FOLLOWING:
                followStatusButton.setText(getResources().getString(R.string.send_message));
                companymorebtn.setVisibility(View.VISIBLE);
                break;
            case NOTFOLLOWING:
                followStatusButton.setText(getResources().getString(R.string.follow));
                break;
            default:
                followStatusButton.setText(getResources().getString(R.string.follow));
                break;
        }
    }

    @OnClick(R.id.companylike)
    protected void otherscompanylikeclicked() {
        // Returns early only when the stored company id is the literal "null" and differs from the
        // viewed id. Otherwise the like request is left to the view model.
        if ("null".equals(prefManager.getCompanyId())&&!prefManager.getCompanyId().equals(otherscompanyProfileUsedId)) {
            return;
        }
        companyProfileViewModel.getcompanyprofilelikes();
    }

    CustomLoader customLoader;
    String otherscompanystatus;

    /**
     * Uses the display density, so 50 dp becomes 100 px on a screen with density 2.0.
     */
    public float dpToPx(float valueInDp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, displayMetrics);
    }

    /**
     * Has no body; on an "error" response the unfollow handler signals logout by posting
     * LogoutEvent right after calling this.
     */
    public void logout() {
    }

    /**
     * Sets the JVM default locale and writes it into the activity's resource configuration, so
     * later getString calls resolve in the stored language.
     */
    public void applyLanguage() {
        String selectedLanguage = prefManager.getSelectedLanguage();
        Locale locale = new Locale(selectedLanguage);
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @OnClick(R.id.profileImage)
    public void profileImageclicked() {
        loadPhoto(profilePicUrl);
    }

    /**
     * Opens a full-screen, cancelable dialog with a zoomable TouchImageView. The avatar is the
     * Glide placeholder while the image loads, and the close button dismisses the dialog.
     */
    private void loadPhoto(String profileurl) {

        final Dialog nagDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton btnClose = (ImageButton) nagDialog.findViewById(R.id.close_btn);
        TouchImageView ivPreview = (TouchImageView) nagDialog.findViewById(R.id.fullimage);
        GlideApp.with(getApplicationContext()).load(profileurl).placeholder(getResources().getDrawable(R.drawable.avatar)).into(ivPreview);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();

    }

    /**
     * The popup uses a dark or light themed context according to the stored preference, and its
     * items are pruned by follow status before it is shown. Selections go to onMenuItemClick.
     */
    public void showpopup(View v) {
        Context wrapper;
        if (prefManager.getDarkModeStatus().equals("on")) {
            wrapper = new ContextThemeWrapper(this, R.style.PopupMenuDark);
        } else {
            wrapper = new ContextThemeWrapper(this, R.style.PopupMenu);
        }
        PopupMenu popup = new PopupMenu(wrapper, v);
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
     * Filled from the profile's block count in showUserData and sent to the report screen; it
     * stays 0 until the profile loads.
     */
    int reportingtime = 0;

    /**
     * Unblock is consumed without further action. Report opens the report screen with request code
     * 4444, whose result onActivityResult handles. Unfollow sends the DELETE request. Unknown ids
     * return false so the event is not consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.tv_UnBlock:
                return true;
            case R.id.tv_report:
                intent = new Intent(this, CompanyReportBlockActivity.class);
                intent.putExtra("companyUserID", companyUserID);
                intent.putExtra("companyotherProfileUsedId", otherscompanyProfileUsedId);
                intent.putExtra("reportingtime", reportingtime);
                intent.putExtra("companyotherProfileImage", otherscompanyprofileimage);
                this.startActivityForResult(intent, 4444);
                return true;
            case R.id.tv_Unfollow:
                unfollowedcompany();
                return true;
            default:
                return false;
        }
    }

    private void unfollowedcompany() {
        // The company id and the signed-in user id are passed as query parameters, and the request
        // carries the stored access token as a Bearer header.
        String PingServerURL = "https://api.example/api/cc-job/unfollowCompany?companyID=" + otherscompanyProfileUsedId + "&userID=" + prefManager.getUserid();
        JsonObjectRequest unfollowedcompanydetails = new JsonObjectRequest(Request.Method.DELETE, PingServerURL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // An "error" key posts LogoutEvent, but parsing continues. A missing "success"
                    // key then throws a JSONException, which is only printed.
                    if (response.has("error")) {
                        logout();
                        EventBus.getDefault().post(new LogoutEvent());
                    }
                    System.out.println("response " + response);
                    // On success the follow string "notfollow" goes through updateFollowStatus,
                    // which shows the follow label. The more button is hidden, and the server's
                    // message is shown.
                    if (response.getString("success").equals("true")) {
                        otherscompanystatus = "notfollow";
                        updateFollowStatus(otherscompanystatus);
                        companymorebtn.setVisibility(View.GONE);
                        String msg = response.getString("message");
                        displaySnackBarUtil(msg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // In Volley, NoConnectionError is a subclass of NetworkError, so it is caught by
                // the first branch. Error types not listed leave errMessage null when it is handed
                // to the snackbar.
                String errMessage = null;
                if (error instanceof NetworkError) {
                    errMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errMessage = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errMessage = getString(R.string.check_internet_connection);

                } else if (error instanceof ParseError) {
                    errMessage = getString(R.string.parsing_error);

                } else if (error instanceof NoConnectionError) {
                    errMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errMessage = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errMessage);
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
        // Initial timeout 0 ms, one retry, default backoff multiplier.
        unfollowedcompanydetails.setRetryPolicy(
                new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The request goes to the app-wide queue singleton, which is built from the application
        // context and not from this activity.
        RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).addToRequestQueue(unfollowedcompanydetails);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the report screen (request 4444) returns OK, this screen also returns OK and
        // closes, so its own caller learns of the report.
        if (requestCode == 4444 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }

    }


    /**
     * Every path that calls finish() reports RESULT_OK with an empty Intent, replacing any result
     * set earlier, including the one set in onActivityResult.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK,intent);
        super.finish();
    }
}
