/*
 * Shows another member's profile and lets the signed-in account act on it. onCreate paints a quick
 * header from intent extras, builds the tab pager, then sends a profile GET; its response fills
 * the header, counts and status icons, stores the friend status and posts EventBus events. A
 * separate PUT records the profile visit. USER accounts act through the friend status (send,
 * accept, chat, unblock, unfollow), while HR accounts fetch a follow status on each resume and the
 * non-USER path of the chat button acts on that. Most screen state lives in fields shared by these
 * network callbacks, so the buttons rely on a response having already set friendStatus or
 * followStatus.
 */
package com.alranix.citizenchat.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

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
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.CitizenOfMonthAlert;
import com.alranix.citizenchat.alerts.DotsDialog;
import com.alranix.citizenchat.alerts.FollowContenttDialog;
import com.alranix.citizenchat.alerts.FriendRequestDialog;
import com.alranix.citizenchat.alerts.OthersProfileColorDotsDialog;
import com.alranix.citizenchat.alerts.PendingFrndStatusMsgDialog;
import com.alranix.citizenchat.alerts.RecommendationDialog;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.FriendstatusEvent;
import com.alranix.citizenchat.events.Mediapage_OthersProfileEvent;
import com.alranix.citizenchat.events.MomentCountEvent;
import com.alranix.citizenchat.events.ProfileDataLoadedEvent;
import com.alranix.citizenchat.events.RecommendationFriendstatusEvent;
import com.alranix.citizenchat.fragments.MobileOthersProfilePostsFragment;
import com.alranix.citizenchat.fragments.OtherPremiumUserJobsServicesFragment;
import com.alranix.citizenchat.fragments.OthersProfilePersonalInfo;
import com.alranix.citizenchat.fragments.OthersProfileResumeFragment;
import com.alranix.citizenchat.fragments.OthersProfileVideoIntroFragment;
import com.alranix.citizenchat.fragments.premiumUserJobsFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.interfaces.ICitizenFriendStatusChangeListener;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.MobileOtherPostsViewModel;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.CitizensUtil;
import com.alranix.citizenchat.utils.FollowStatus;
import com.alranix.citizenchat.utils.FriendStatus;
import com.alranix.citizenchat.utils.NumberFormatUtil;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;
import com.alranix.citizenchat.viewmodels.OthersProfileViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listener interfaces of the dialogs and popup it opens, so those call back into
 * it: FriendRequestDialog reaches mRequestSend, FollowContenttDialog reaches onFollowContentClick,
 * PopupMenu reaches onMenuItemClick. CitizenOfMonthAlert and the personal info fragment's
 * translate hook are also routed here, and both handlers are empty.
 */
public class OtherprofileActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener, FriendRequestDialog.OnFriendRequest, OthersProfilePersonalInfo.TranslateclickListener, CitizenOfMonthAlert.CitizenMonthclickListener, OthersProfileColorDotsDialog.ColordotsClicklistener, FollowContenttDialog.FollowcontentListener {
    @BindView(R.id.online_img)
    CircleImageView onlineImg;
    @BindView(R.id.business_partner_status)
    ImageView bussinessSupportStatus;
    @BindView(R.id.financial_support_status)
    ImageView financialSupportStatus;
    @BindView(R.id.product_selling_status)
    ImageView productSellingStatus;
    @BindView(R.id.emoji_img)
    ImageView relationemoji;
    @BindView(R.id.relationstatus_dot)
    ImageView relationstatusicon;
    @BindView(R.id.availble_for_work_dot)
    ImageView availableToWorkStatusIcon;
    @BindView(R.id.looking_for_job_dot)
    ImageView lookingForJobStatusIcon;
    @BindView(R.id.friend_status_icon)
    ImageView friendStatusIcon;
    @BindView(R.id.imgv_profilepic)
    CircleImageView profileImg;
    @BindView(R.id.tv_profilevisitcount)
    TextView profileVisitCount;
    @BindView(R.id.tv_likecount)
    TextView likesCount;
    @BindView(R.id.tv_follow)
    TextView follow;
    @BindView(R.id.connectbtn_msg)
    ConstraintLayout connectbtn_msg_constaint;
    @BindView(R.id.tv_connectios)
    TextView connectionlist;
    @BindView(R.id.tv_connectiosnum)
    TextView connectionNumber;
    @BindView(R.id.tv_content_follow_count)
    TextView contentFollowNumber;
    @BindView(R.id.tv_name)
    TextView userProfilename;
    @BindView(R.id.tv_Profession_and_city)
    TextView userProfessionAndCity;
    @BindView(R.id.viewpager_profile)
    ViewPager viewPager;
    @BindView(R.id.imgv_otherslike)
    ImageView otherslike;
    @BindView(R.id.imgv_moreicon)
    ImageView morebuttonimage;
    @BindView(R.id.imageButtonshare)
    ImageView imageButtonshare;
    @BindView(R.id.tab_profile)
    TabLayout tabLayout;
    @BindView(R.id.img_comBadge)
    ImageView img_comBadge;
    @BindView(R.id.friend_status_btn)
    TextView friendStatusBtn;
    @BindView(R.id.premiumconstrant)
    ConstraintLayout premiumProfileImageView;
    @BindView(R.id.tv_ccUserID)
    TextView ccUserID;
    @BindView(R.id.otherprofilepage)
    CoordinatorLayout otherprofilepage;
    @BindView(R.id.visit_blog)
    TextView visitBlogBtn;
    @BindView(R.id.profile_comments_count_tv)
    TextView profileCommentsCountTv;
    @BindView(R.id.follow_content_btn)
    TextView followContentBtn;
    @BindView(R.id.status_updation_layout)
    ConstraintLayout status_updation_layout;
    @BindView(R.id.view_chat_options_btn)
    Button viewChatOptionsBtn;
    @BindView(R.id.follow_progressBar)
    ProgressBar followProgressBar;
    String user_occupationid;
    JSONArray user_hobbies;
    /**
     * Posts count read from PrefManager on each MomentCountEvent and written into the first tab's
     * title; it is never counted locally.
     */
    int mypostscount = 0;
    Gson gson;
    String user_Age;
    String user_Gender;
    String user_Nationality;
    String user_Cityofresidence;
    String Relationshipstatus;
    String userLocation;
    String ccUserid;
    String Otherprofilename;
    String OthersEmail;
    String OthersMobilenumber;
    /**
     * Set only when the intent carries a JabberID extra and stays 0 otherwise; addCompanyToDB both
     * compares and stores it as the chat's connection count.
     */
    int Othersconnectionscount;
    EventBus bus;
    Pager adapter;
    private View view;
    boolean isPremiumUser = false;
    /**
     * Starts from the profile response and grows by the newComments extra that the comments screen
     * returns under request code 111.
     */
    long profileCommentsCount = 0;
    boolean profileCommentsPrivate = false;
    /**
     * Comes first from the intent as a numeric string, is then replaced by the profile response's
     * reportingtime, and is passed on to ReportBlockActivity from the popup menu.
     */
    int reportingtime = 0;
    SnackBarUtil snackBarUtil;
    Boolean IsFromReportBlockActivity = false;
    OthersProfileResumeFragment othersProfileResumeFragment;
    OthersProfilePersonalInfo othersProfilePersonalInfo;
    OthersProfileVideoIntroFragment othersProfileVideoIntroFragment;
    OtherPremiumUserJobsServicesFragment otherPremiumUserJobsServicesFragment;
    premiumUserJobsFragment premiumUserJobsFragment;
    MobileOthersProfilePostsFragment mobileOthersProfilePostsFragment;
    /**
     * Turns true after a successful profile or translation response; onShareClicked refuses to
     * open the share screen until then and shows a wait message instead.
     */
    boolean isDataLoaded = false;
    /**
     * Content follower count. The profile response sets it, and each successful follow toggle
     * moves it by one locally instead of reloading it, so it drifts from the server if others
     * follow meanwhile.
     */
    int followCount = 0;
    int friendscount = 0;
    int companyFollowCount = 0;
    /**
     * Used only on the non-USER path of the chat button; checkFollowStatus, companyFollowingUser
     * and companyUnFollowinguser set it through updateFollowStatus.
     */
    FollowStatus followStatus;
    /**
     * Set only by setFriendStatus, which runs for USER accounts; onChattingbuttonclicked switches
     * on it, so it must be set before that button is tapped.
     */
    FriendStatus friendStatus;
    /**
     * Raw server string for the relationship, such as "friend", "block", "requestsent" or "not
     * friend"; it is rewritten after each successful action and passed to fragments, the popup
     * menu and the chat options screen.
     */
    String othersFriendstatus;

    /**
     * Returns the latest "data" object from the profile or translation response, or null until one
     * of them succeeds; ProfileDataLoadedEvent is posted only after this is set, so subscribers
     * can read it then.
     */
    public JSONObject getProfileObject() {
        return profileObject;
    }

    JSONObject profileObject;
    private PrefManager prefManager;
    public Typeface tf;
    OthersProfileViewModel othersProfileViewModel;
    Bundle extras;

    MobileOtherPostsViewModel mobileDailyMomentsViewModel;
    String user_introductionvideo_ulr;
    String intentData;
    String otherProfileUsedId;
    String otherUserMobileNumber;
    String otherUserEmail;
    String friendreqid;
    String othersusername;
    String occupationname;
    String othersuserstatus;
    String cityname;
    String othersvideointrourl;
    String othersvideolikes;
    String othersvideoviews;
    String othersprofileimage;
    String relationstatusurl;
    String recommendation_notification;
    String recommendationmessage;
    Drawable momentsDrawable;
    /**
     * Filled only from the profile response, so the FRIEND chat intent and the chat options screen
     * get nulls if they are opened before it arrives.
     */
    String otherusername, otheruserurl, otheruserjabberid;
    String connectionscount;
    Bundle bundle;
    /**
     * Sum of followCount, friendscount and companyFollowCount from the response; shown as the
     * connection count and sent to the share screen.
     */
    int userFriendcount = 0;
    String accounttypeofuser;
    Boolean currently_working;
    Boolean available_towork;
    JSONArray user_Languagesname;
    JSONArray user_hobbiesnamelist;
    JSONArray user_Languages;
    /**
     * True when the current account follows this profile's posts; it decides both the URL
     * followToggleClicked calls and whether the follow button asks for confirmation first.
     */
    boolean isFollowingContent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Runs before setContentView so the layout and every getString below resolve in the
        // language stored in preferences.
        applyLanguage();
        otherProfileUsedId = getIntent().getStringExtra("otherProfileUsedId");
        // The posts view model gets the profile id before init, so whatever init loads is scoped
        // to this member.
        mobileDailyMomentsViewModel = ViewModelProviders.of(this).get(MobileOtherPostsViewModel.class);
        mobileDailyMomentsViewModel.setOthersprofileID(otherProfileUsedId);
        mobileDailyMomentsViewModel.init();
        // Viewing one's own id redirects to NavigationActivity and finishes this screen; getUserid
        // must be non-null here or equals throws.
        if (prefManager.getUserid().equals(otherProfileUsedId)) {
            Intent intent = new Intent(OtherprofileActivity.this, NavigationActivity.class);
            startActivity(intent);
            finish();
        }
        setContentView(R.layout.othersprofile_updatedui);
        ButterKnife.bind(this);
        gson = new Gson();
        tf = ResourcesCompat.getFont(OtherprofileActivity.this, R.font.roboto_regular);

        // Decides whether the jobs tab is built in setupViewPager; the profile response later
        // corrects it and adds or removes that tab.
        isPremiumUser = getIntent().getBooleanExtra("isPremiumUser", false);
        LoggerHelper.e("otherProfileUsedId", otherProfileUsedId);
        othersprofileimage = getIntent().getStringExtra("otherProfileImage");
        othersusername = getIntent().getStringExtra("othersUserName");
        occupationname = getIntent().getStringExtra("otherProfileoccupationname");
        cityname = getIntent().getStringExtra("otherProfilecityname");
        // Concatenating with "" turns the int extra into text, with 0 when absent, so
        // connectionscount is never null and the header always gets a value.
        connectionscount = "" + getIntent().getIntExtra("otherProfileconnectioncount", 0);
        extras = getIntent().getExtras();
        // getExtras must be non-null, so this screen expects to be started with at least one
        // extra; the JabberID extra also gates the chat id, email and phone fields.
        if (extras.containsKey("JabberID")) {
            Otherprofilename = getIntent().getStringExtra("Othersprofilename");
            Othersconnectionscount = getIntent().getIntExtra("otherProfileconnectioncount", 0);
            Othersjaberid = getIntent().getStringExtra("JabberID");
            OthersMobilenumber = getIntent().getStringExtra("Mobileno");
            OthersEmail = getIntent().getStringExtra("OthersEmail");
        }
        if (extras.containsKey("reportingtime")) {
            // The extra must hold a numeric string, since parseInt throws NumberFormatException
            // otherwise. Only when it comes from the report screen and equals 3 is the status
            // preset to "block" before the response arrives.
            reportingtime = Integer.parseInt(getIntent().getStringExtra("reportingtime"));
            IsFromReportBlockActivity = getIntent().getBooleanExtra("IsFromReportBlockActivity", false);
            if (IsFromReportBlockActivity) {
                if (reportingtime == 3) {
                    othersFriendstatus = "block";
                }
            }
        }
        // Paints the friend button from the preset status right away; the profile response calls
        // setFriendStatus again with the server value.
        if (othersFriendstatus != null) {
            setFriendStatus(othersFriendstatus);
        }
        // Header values from the intent are shown immediately so the screen is not blank while the
        // profile GET is pending.
        if (othersprofileimage != null) {
            othersprofileimage();
        }
        if (otherusername != null) {
            othersprofileUserName();
        }
        if (occupationname != null) {
            othersprofileoccupation();
        }
        if (cityname != null) {
            othersprofilecity();
        }
        if (connectionscount != null) {
            othersprofileconnectioncount();
        }
        friendreqid = getIntent().getStringExtra("requestid");
        // One Bundle is handed to every fragment. The video intro URL is still null at this point,
        // and showUserData later adds the intro like and view keys to this same object.
        bundle = new Bundle();
        bundle.putString("OthersProfile", otherProfileUsedId);
        bundle.putString("OthersProfilefriendstatus", othersFriendstatus);
        bundle.putString("Othersvideointro", user_introductionvideo_ulr);

        mobileOthersProfilePostsFragment = new MobileOthersProfilePostsFragment();
        mobileOthersProfilePostsFragment.setArguments(bundle);
        othersProfilePersonalInfo = new OthersProfilePersonalInfo();
        othersProfilePersonalInfo.setArguments(bundle);
        othersProfileResumeFragment = new OthersProfileResumeFragment();
        othersProfileResumeFragment.setArguments(bundle);
        othersProfileVideoIntroFragment = new OthersProfileVideoIntroFragment();
        othersProfileVideoIntroFragment.setArguments(bundle);
        // The jobs fragment also takes the profile id through its constructor; it only appears as
        // a tab for premium profiles.
        otherPremiumUserJobsServicesFragment = new OtherPremiumUserJobsServicesFragment(otherProfileUsedId);
        otherPremiumUserJobsServicesFragment.setArguments(bundle);
        // The pager must exist before showUserData, because its response may add or remove the
        // jobs tab through the adapter.
        tabCustomization();
        showUserData();
        // bus is assigned after showUserData has queued its request; Volley delivers responses on
        // the main thread after onCreate returns, so the handler's bus.post sees it set.
        bus = EventBus.getDefault();
        bus.register(this);
        // Registers this visit on the server with a PUT whose body says view "yes".
        showOthersProfileVisitCount();
    }

    /**
     * Each message builds a new SnackBarUtil anchored on the root coordinator layout; the field
     * only keeps the latest one.
     */
    private void displaySnackBarUtil(String msg) {
        snackBarUtil = new SnackBarUtil(OtherprofileActivity.this, otherprofilepage, msg);
    }

    private void othersprofileconnectioncount() {
        connectionNumber.setText(connectionscount);
    }

    private void othersprofilecity() {
        if (cityname.equals("cityname")) {
        } else {

        }
    }

    private void othersprofileoccupation() {
        if (occupationname.equals("user_occupationname")) {

        } else {
        }
    }

    /**
     * Applies only to USER accounts; for other types friendStatus stays untouched and the chat
     * button reads followStatus instead. The string is mapped with FriendStatus.get and each case
     * sets the button text and the visibility of the follow and more buttons.
     */
    public void setFriendStatus(String friendStatusValue) {
        if (prefManager.getUserType().equals("USER")) {
            friendStatusBtn.setVisibility(View.VISIBLE);
            friendStatus = FriendStatus.get(friendStatusValue);
            // BLOCK changes only the text and the more button, leaving follow as it was; any
            // status not listed falls to the default text for a sent request.
            switch (friendStatus) {
                case NOT_FRIEND:
                    follow.setVisibility(View.VISIBLE);
                    friendStatusBtn.setVisibility(View.GONE);
                    morebuttonimage.setVisibility(View.GONE);
                    break;
                case SENT:
                    friendStatusBtn.setText(getResources().getString(R.string.lets_chat));
                    follow.setVisibility(View.GONE);
                    morebuttonimage.setVisibility(View.GONE);
                    break;
                case FRIEND:
                    friendStatusBtn.setText(getString(R.string.lets_chat));
                    morebuttonimage.setVisibility(View.VISIBLE);
                    follow.setVisibility(View.GONE);
                    break;
                case RECEIVED:
                    friendStatusBtn.setText(getResources().getString(R.string.accept_request));
                    morebuttonimage.setVisibility(View.GONE);
                    follow.setVisibility(View.GONE);

                    break;
                case BLOCK:
                    friendStatusBtn.setText(getResources().getString(R.string.blocked));
                    morebuttonimage.setVisibility(View.GONE);
                    break;
                default:
                    friendStatusBtn.setText(getResources().getString(R.string.request_sent));

            }
        }
    }

    /**
     * A recommendation event either reports that recommendations are off, when its notification
     * value is "off", or opens RecommendationDialog, and only while the status string is "friend".
     * othersFriendstatus must be non-null here.
     */
    @Subscribe
    public void onEvent(RecommendationFriendstatusEvent event) {
        if (event.getRecommendation_notification() != null && event.getRecommendation_notification().equals("off")) {
            displaySnackBarUtil(getString(R.string.Recommendation_turned_off));
        } else {
            if (othersFriendstatus.equals("friend")) {
                RecommendationDialog dialog = new RecommendationDialog(OtherprofileActivity.this, otherProfileUsedId, othersusername, othersprofileimage, recommendationmessage);
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    /**
     * Sets the process-wide default Locale and rewrites the activity's resource configuration to
     * the stored language code, so later resource lookups on this screen use it.
     */
    public void applyLanguage() {
        final String languageCode = prefManager.getSelectedLanguage();
        Locale myLocale = new Locale(languageCode);
        LoggerHelper.e("SELELCTED_LANGUAGE", languageCode);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    @OnClick(R.id.tv_view_comments_count)
    public void viewCommentsClicked() {
        // Shares request code 111 with the blog list, so onActivityResult adds a newComments extra
        // from either screen to the comment count.
        Intent intent = new Intent(this, ProfileCommentsActivity.class);
        intent.putExtra("userID", otherProfileUsedId);
        intent.putExtra("profileCommentsPrivate", profileCommentsPrivate);
        startActivityForResult(intent, 111);
    }

    @OnClick(R.id.visit_blog)
    public void visitBlogClicked() {
        Intent intent = new Intent(this, BlogsListActivity.class);
        intent.putExtra("userID", otherProfileUsedId);
        startActivityForResult(intent, 111);
    }

    @OnClick({R.id.friend_status_btn, R.id.btnReprtImg})
    @Optional
    public void onChattingbuttonclicked() {
        if (prefManager.getUserType().equals("USER")) {
            // For USER accounts the action follows friendStatus: NOT_FRIEND opens the request
            // dialog, SENT a pending notice, FRIEND the chat, RECEIVED accepts and BLOCK unblocks.
            // friendStatus must already be set, since a switch on a null enum throws
            // NullPointerException.
            switch (friendStatus) {
                case NOT_FRIEND:
                    FriendRequestDialog dialog = new FriendRequestDialog(OtherprofileActivity.this, this);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    break;
                case SENT:
                    PendingFrndStatusMsgDialog dialog1 = new PendingFrndStatusMsgDialog(OtherprofileActivity.this, OtherprofileActivity.this);
                    dialog1.show();
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    break;
                case FRIEND:
                    Intent chatIntent = new Intent(OtherprofileActivity.this, ChatActivity.class);
                    chatIntent.putExtra("userName", otherusername);
                    chatIntent.putExtra("profilepic", otheruserurl);
                    // The chat JID is the profile's user id followed by "@xmpp.example". The same
                    // form is used in showUserData() and addCompanyToDB().
                    chatIntent.putExtra("friendJID", otherProfileUsedId + "@xmpp.example");
                    chatIntent.putExtra("isPremiumUser", isPremiumUser);
                    chatIntent.putExtra("relationstatus", Relationshipstatus);
                    startActivity(chatIntent);
                    break;
                case RECEIVED:
                    acceptingthefriendrequest();
                    break;
                case BLOCK:
                    unBlocking();
                    break;
            }
        } else {
            // Non-USER accounts act on followStatus from checkFollowStatus: FOLLOWING opens the
            // chat and NOTFOLLOWING sends a follow request; tapping before that status arrives
            // leaves followStatus null.
            switch (followStatus) {
                case FOLLOWING:
                    // Writes or refreshes the local chat row before ChatActivity opens, so the
                    // chat list already holds this contact's name, picture and details.
                    addCompanyToDB();
                    Intent chatIntent = new Intent(OtherprofileActivity.this, ChatActivity.class);
                    chatIntent.putExtra("userName", othersusername);
                    chatIntent.putExtra("profilepic", othersprofileimage);
                    chatIntent.putExtra("isChatWithCompany", true);
                    chatIntent.putExtra("friendJID", otherProfileUsedId + "@xmpp.example");
                    chatIntent.putExtra("typeofuser", "USER");
                    chatIntent.putExtra("relationstatus", Relationshipstatus);
                    startActivity(chatIntent);
                    break;
                case NOTFOLLOWING:
                    companyFollowingUser();
                    break;
            }
        }
    }

    @OnClick(R.id.view_chat_options_btn)
    public void openChatOptionsPage() {
        // Opens the one-to-one media and options screen using the JID, picture and name taken from
        // the profile response, plus the current status string and premium flag.
        Intent intent = new Intent(this, MediaPageIndividualActivity.class);
        intent.putExtra("isGroupChat", false);
        intent.putExtra("friendJID", otheruserjabberid);
        intent.putExtra("friendProfilePicUrl", otheruserurl);
        intent.putExtra("friendname", otherusername);
        intent.putExtra("friend_status", othersFriendstatus);
        intent.putExtra("isPremiumUser", isPremiumUser);
        startActivity(intent);
    }

    /**
     * Public way to run the same unblock call as the BLOCK branch of the chat button.
     */
    public void onUnBlockedclicked() {
        unBlocking();

    }

    /**
     * Sends the request with the dialog's message. On success it sets the status to "requestsent",
     * repaints the button and stores the same status in the local ChatModel so the chat list
     * agrees.
     */
    private void sendingFriendrequest(String bodyMsg) {
        CitizensUtil.sendFriendRequest(otherProfileUsedId, bodyMsg, new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                othersFriendstatus = "requestsent";
                setFriendStatus(othersFriendstatus);
                ChatModel.get(OtherprofileActivity.this).updateFriendStatus(otherProfileUsedId, "requestsent");
                displaySnackBarUtil("Request sent successfully");
            }

            @Override
            public void onError() {
                displaySnackBarUtil("Something Went wrong.Please try again.");
            }
        });
    }

    /**
     * Accepting updates ChatModel with Othersjaberid, which is set only when the intent carried
     * JabberID, then switches the screen to "friend".
     */
    private void acceptingthefriendrequest() {
        CitizensUtil.acceptFriendRequest(otherProfileUsedId, new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                ChatModel.get(MyApplication.getContext()).onAcceptFriendRequest(Othersjaberid);
                displaySnackBarUtil("Request accepted successfully.");
                othersFriendstatus = "friend";
                setFriendStatus(othersFriendstatus);

            }

            @Override
            public void onError() {
                displaySnackBarUtil("Something Went wrong.Please try again.");
            }
        });

    }

    /**
     * Tabs are created by setupWithViewPager, then each gets the custom view from getTabView so
     * its text can be restyled on selection.
     */
    private void tabCustomization() {
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(tabLayout, i));
        }

        // Recolors tab text on selection changes; the listener field is initialised when the
        // activity object is built, so it is non-null here.
        tabLayout.addOnTabSelectedListener(OnTabSelectedListener);
    }

    /**
     * Builds posts, personal info and resume tabs, plus jobs at index 3 only for premium profiles;
     * addPremiumUserTabs and removePremiumUserTabs rely on that index.
     */
    public void setupViewPager(ViewPager viewPager) {
        adapter = new OtherprofileActivity.Pager(getSupportFragmentManager());
        adapter.addFragment(new MobileOthersProfilePostsFragment(), getString(R.string.posts));
        adapter.addFragment(othersProfilePersonalInfo, getString(R.string.personal_info));
        adapter.addFragment(othersProfileResumeFragment, getString(R.string.resume));
        if (isPremiumUser)
            adapter.addFragment(otherPremiumUserJobsServicesFragment, getString(R.string.jobs));
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side alive, so with four tabs every fragment stays
        // loaded while switching.
        viewPager.setOffscreenPageLimit(3);
    }

    /*To check the current user following the post or not*/
    public void checkPostsFollowingStatus() {
        // Asks whether the current user (userID) follows the viewed member's posts (whomUserID);
        // showUserData calls it only for profiles that are not friends.
        String followUrl = "https://api.example/api/cc-user/momentFollowStatus?userID=" + prefManager.getUserid() + "&whomUserID=" + otherProfileUsedId;
        ApiService.getInstance().getRequest(followUrl, new BasicResponseCallback() {
            @Override
            public void onSuccess(@NonNull JSONObject data) {
                Log.e("FOLLOW_STATUS", data.toString());
                try {
                    // The follow button appears only on a success response; "data" equal to
                    // "following" marks it as following, anything else leaves the follow label as
                    // laid out.
                    if (data.getBoolean("success")) {
                        followContentBtn.setVisibility(View.VISIBLE);
                        if (data.has("data") && data.get("data").equals("following")) {
                            isFollowingContent = true;
                            followContentBtn.setText(R.string.following_content);
                        } else {
                            isFollowingContent = false;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed check leaves isFollowingContent as it was and the button hidden or
            // unchanged.
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
    }

    public void followToggleClicked() {
        // The body puts the current user under whomUserID and the viewed member under userID, the
        // reverse of the keys in checkPostsFollowingStatus's query.
        JSONObject params = new JSONObject();
        try {
            params.put("whomUserID", prefManager.getUserid());
            params.put("userID", otherProfileUsedId);
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        // The current flag picks the endpoint: following calls unfollow, otherwise follow; the
        // flag only flips after a success response.
        String followUrl = isFollowingContent ? "https://api.example/api/cc-user/momentUnFollow" : "https://api.example/api/cc-user/momentFollow";
        // Hiding the button while the PUT is in flight stops a second tap from sending another
        // toggle with the same stale flag.
        followProgressBar.setVisibility(View.VISIBLE);
        followContentBtn.setVisibility(View.INVISIBLE);
        ApiService.getInstance().putRequest(params, new BasicResponseCallback() {
            @Override
            public void onSuccess(@NonNull JSONObject data) {
                followProgressBar.setVisibility(View.GONE);
                followContentBtn.setVisibility(View.VISIBLE);
                try {
                    if (data.getBoolean("success")) {
                        // Flips the state and moves the displayed count by one, e.g. 10 followers
                        // becomes 11 after following and back to 10 after unfollowing.
                        isFollowingContent = !isFollowingContent;
                        if (isFollowingContent) {
                            followContentBtn.setText(getString(R.string.following_content));
                            followCount = followCount + 1;
                            contentFollowNumber.setText(NumberFormatUtil.formatNumber(followCount));
                        } else {
                            followContentBtn.setText(getString(R.string.follow_content));
                            followCount = followCount - 1;
                            contentFollowNumber.setText(NumberFormatUtil.formatNumber(followCount));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Exception e) {
                // On failure the button returns unchanged and the flag is not flipped, so the next
                // tap retries the same action.
                followProgressBar.setVisibility(View.GONE);
                followContentBtn.setVisibility(View.VISIBLE);
                displaySnackBarUtil("Something Went wrong.Please try again.");
            }
        }, followUrl);
    }

    @Override
    public void mRequestSend(String bodyMsg) {
        sendingFriendrequest(bodyMsg);
    }

    @Override
    public void sendTraslatedString() {}

    /**
     * Runs 200 ms later on the current thread's looper. A non-premium pager has three tabs,
     * indexes 0 to 2, so removeTabPage(3) fails its bounds check and does nothing, and the jobs
     * tab is then appended as index 3.
     */
    private void addPremiumUserTabs() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.removeTabPage(3);
                adapter.addTabPage(otherPremiumUserJobsServicesFragment, getString(R.string.jobs));
            }
        }, 200);
    }

    /**
     * Drops index 3, which setupViewPager and addPremiumUserTabs both use for the jobs tab, after
     * the same 200 ms delay.
     */
    private void removePremiumUserTabs() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.removeTabPage(3);
            }
        }, 200);
    }

    public void showUserData() {

        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Loads the viewed member's profile as seen by the current user, whose id goes in
        // friendID.
        String url = "https://api.example/api/cc-user/mainProfile/v4?userID=" + otherProfileUsedId + "&friendID=" + prefManager.getUserid();
        Log.e("PROFILE_API", url);
        JsonObjectRequest mainRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A response with an "error" key calls logout, which is empty, and the
                            // handler then carries on with the success check below.
                            if (response.has("error")) {
                                logout();
                            }
                            // success is read as a string and compared with "true", so a JSON
                            // boolean true also matches, because getString converts it to text.
                            if (response.getString("success").equals("true")) {
                                JSONObject jsonObject = response.getJSONObject("data");
                                profileObject = jsonObject;
                                isDataLoaded = true;
                                boolean isPremiumUserr = false;
                                // The server's accountType decides the premium badge; the local
                                // flag only switches it on for PREMIUM.
                                if (jsonObject.has("accountType") && AccountType.get(jsonObject.getString("accountType")) == AccountType.PREMIUM) {
                                    isPremiumUserr = true;
                                    premiumProfileImageView.setVisibility(View.VISIBLE);
                                } else {
                                    isPremiumUserr = false;
                                    premiumProfileImageView.setVisibility(View.GONE);
                                }
                                // Compares the intent's premium flag with the server's: false then
                                // true adds the jobs tab, true then false removes it, and equal
                                // values leave the tabs alone.
                                if (!isPremiumUser && isPremiumUserr) {
                                    addPremiumUserTabs();
                                } else if (isPremiumUser && !isPremiumUserr) {
                                    removePremiumUserTabs();
                                }
                                isPremiumUser = isPremiumUserr;
                                // Posted after profileObject is assigned, so subscribers reading
                                // getProfileObject see the new data.
                                bus.post(new ProfileDataLoadedEvent());
                                // reportingtime, accountType, totalLikeCount, totalViewCount,
                                // friend_status and the fields read without has() are required; a
                                // missing one throws JSONException, which is caught, and the rest
                                // of this handler is skipped.
                                reportingtime = jsonObject.getInt("reportingtime");
                                accounttypeofuser = jsonObject.getString("accountType");
                                LoggerHelper.e("reportingtime", reportingtime + "");
                                String userName = jsonObject.getString("user_Name");

                                if (jsonObject.has("user_Name") && !jsonObject.isNull("user_Name")) {
                                    userProfilename.setText(userName);
                                }
                                if (jsonObject.has("user_occupationname") && !jsonObject.isNull("user_occupationname")) {
                                    occupationname = jsonObject.getString("user_occupationname");
                                }
                                if (jsonObject.has("cityname") && !jsonObject.isNull("cityname")) {
                                    userLocation = jsonObject.getString("cityname");
                                }
                                // Shown as "occupation/city", e.g. "Designer/Lyon"; a value still
                                // null is printed as the word null.
                                userProfessionAndCity.setText(occupationname + "/" + userLocation);
                                // The blog button only ever becomes visible here; a count of 0 or
                                // a missing key leaves it as laid out.
                                if (jsonObject.has("blogCount") && jsonObject.getLong("blogCount") > 0) {
                                    visitBlogBtn.setVisibility(View.VISIBLE);
                                }
                                if (jsonObject.has("followCount") && !jsonObject.isNull("followCount"))
                                    followCount = jsonObject.getInt("followCount");
                                if (jsonObject.has("friendscount") && !jsonObject.isNull("friendscount"))
                                    friendscount = jsonObject.getInt("friendscount");
                                if (jsonObject.has("companyFollowCount") && !jsonObject.isNull("companyFollowCount"))
                                    companyFollowCount = jsonObject.getInt("companyFollowCount");
                                // Connections combine three counts, e.g. 10 followers, 5 friends
                                // and 2 company follows give 17.
                                userFriendcount = followCount + friendscount + companyFollowCount;
                                if (jsonObject.has("ccUserID") && !jsonObject.isNull("ccUserID")) {
                                    ccUserid = jsonObject.getString("ccUserID");
                                    ccUserID.setText("@" + ccUserid);
                                }
                                if (jsonObject.has("profileCommentsPrivate"))
                                    profileCommentsPrivate = jsonObject.getBoolean("profileCommentsPrivate");
                                if (jsonObject.has("profileCommentsCount"))
                                    profileCommentsCount = jsonObject.getLong("profileCommentsCount");
                                profileCommentsCountTv.setText(NumberFormatUtil.formatNumber(profileCommentsCount));
                                int likeCount = jsonObject.getInt("totalLikeCount");
                                int viewCount = jsonObject.getInt("totalViewCount");
                                contentFollowNumber.setText(NumberFormatUtil.formatNumber(followCount));
                                connectionNumber.setText(NumberFormatUtil.formatNumber(userFriendcount));
                                likesCount.setText(NumberFormatUtil.formatNumber(likeCount));
                                profileVisitCount.setText(NumberFormatUtil.formatNumber(viewCount));
                                othersFriendstatus = jsonObject.getString("friend_status");
                                setFriendStatus(othersFriendstatus);
                                // Friends do not get the content follow check, so the follow
                                // content button keeps its layout visibility for them.
                                if (FriendStatus.get(othersFriendstatus) != FriendStatus.FRIEND) {
                                    checkPostsFollowingStatus();
                                }
                                // Broadcasts the server status so other subscribers, such as the
                                // tab fragments, can react to it.
                                EventBus.getDefault().post(new FriendstatusEvent(othersFriendstatus));
                                System.out.println("response in othersprofile is...." + othersFriendstatus);
                                user_Cityofresidence = jsonObject.getString("user_Cityofresidence");
                                user_occupationid = jsonObject.getString("user_occupationid");
                                currently_working = jsonObject.getBoolean("currently_working");
                                available_towork = jsonObject.getBoolean("available_towork");
                                user_Nationality = jsonObject.getString("user_Nationality");
                                otherusername = jsonObject.getString("user_Name");
                                otheruserurl = jsonObject.getString("user_profilephoto_Url");
                                // The chat JID is formed the same way as in the chat intents and
                                // addCompanyToDB.
                                otheruserjabberid = otherProfileUsedId + "@xmpp.example";
                                String profilepic = jsonObject.getString("user_profilephoto_Url");
                                // The intent's picture was already loaded in onCreate, so Glide
                                // reloads only when the server's URL differs; URLs ending in "gif"
                                // are loaded as animated GIFs.
                                if (!profilepic.equals(othersprofileimage)) {
                                    if (profilepic != null && profilepic.endsWith("gif")) {
                                        Log.e("PROFILEPIC", "GIF FILE");
                                        GlideApp.with(getApplicationContext())
                                                .asGif()
                                                .load(profilepic)
                                                .placeholder(getResources().getDrawable(R.drawable.avatar))
                                                .into(profileImg);
                                    } else {
                                        GlideApp.with(getApplicationContext())
                                                .load(profilepic)
                                                .fitCenter()
                                                .placeholder(R.drawable.avatar)
                                                .into(profileImg);
                                    }

                                }
                                othersprofileimage = profilepic;
                                bundle.putString("othersintrlike", othersvideolikes);
                                bundle.putString("othersintrroviews", othersvideoviews);
                                // org.json returns the text "null" for a JSON null, so this check
                                // keeps the previous mood URL instead of loading that word.
                                if (!jsonObject.getString("moodStatusUrl").equals("null")) {
                                    relationstatusurl = jsonObject.getString("moodStatusUrl");
                                }
                                GlideApp.with(getApplicationContext()).load(relationstatusurl).placeholder(R.drawable.happy).into(relationemoji);

                                userProfessionAndCity.setText(occupationname + "/" + userLocation);

                                // Only the exact value "YES" shows the relationship icon; any
                                // other value hides it.
                                Relationshipstatus = jsonObject.getString("relationshipStatus");
                                if (Relationshipstatus != null) {
                                    if (Relationshipstatus.equals("YES")) {
                                        relationstatusicon.setVisibility(View.VISIBLE);
                                    } else {
                                        relationstatusicon.setVisibility(View.GONE);
                                    }
                                }
                                // Each optional flag shows or hides its icon only when its key
                                // exists, so an absent key keeps the icon's current visibility.
                                if (jsonObject.has("available_towork")) {
                                    if (jsonObject.getBoolean("available_towork")) {
                                        availableToWorkStatusIcon.setVisibility(View.VISIBLE);
                                    } else {
                                        availableToWorkStatusIcon.setVisibility(View.GONE);
                                    }
                                }
                                if (jsonObject.has("lookForJobStatus")) {
                                    if (jsonObject.getBoolean("lookForJobStatus")) {
                                        lookingForJobStatusIcon.setVisibility(View.VISIBLE);
                                    } else {
                                        lookingForJobStatusIcon.setVisibility(View.GONE);
                                    }
                                }
                                if (jsonObject.has("bestStoryStatus")) {
                                    if (jsonObject.getBoolean("bestStoryStatus")) {
                                        img_comBadge.setVisibility(View.VISIBLE);
                                    } else {
                                        img_comBadge.setVisibility(View.GONE);
                                    }
                                }
                                if (jsonObject.has("financialSupportStatus")) {
                                    if (jsonObject.getBoolean("financialSupportStatus")) {
                                        financialSupportStatus.setVisibility(View.VISIBLE);
                                    } else {
                                        financialSupportStatus.setVisibility(View.GONE);
                                    }
                                }
                                if (jsonObject.has("businessPartnerStatus")) {
                                    if (jsonObject.getBoolean("businessPartnerStatus")) {
                                        bussinessSupportStatus.setVisibility(View.VISIBLE);
                                    } else {
                                        bussinessSupportStatus.setVisibility(View.GONE);
                                    }
                                }
                                if (jsonObject.has("productSaleStatus")) {
                                    if (jsonObject.getBoolean("productSaleStatus")) {
                                        productSellingStatus.setVisibility(View.VISIBLE);
                                    } else {
                                        productSellingStatus.setVisibility(View.GONE);
                                    }
                                }
                                // The online dot is only switched on here, never hidden, so it
                                // stays as laid out unless offlineStatus is false.
                                if (jsonObject.has("offlineStatus") && !jsonObject.getBoolean("offlineStatus")) {
                                    onlineImg.setVisibility(View.VISIBLE);
                                }
                                // The status row is hidden unless at least one of these icons is
                                // visible; the best story badge does not count toward it.
                                if (onlineImg.getVisibility() == View.VISIBLE || relationstatusicon.getVisibility() == View.VISIBLE ||
                                        lookingForJobStatusIcon.getVisibility() == View.VISIBLE ||
                                        financialSupportStatus.getVisibility() == View.VISIBLE ||
                                        bussinessSupportStatus.getVisibility() == View.VISIBLE ||
                                        availableToWorkStatusIcon.getVisibility() == View.VISIBLE || productSellingStatus.getVisibility() == View.VISIBLE) {
                                    status_updation_layout.setVisibility(View.VISIBLE);
                                } else {
                                    status_updation_layout.setVisibility(View.GONE);
                                }
                                // When opened from a chat, the chat options button shows for
                                // friends; the friend_status extra must then be present, or equals
                                // on null throws.
                                if (getIntent().getBooleanExtra("isFromChatPage", false)) {
                                    if (getIntent().getStringExtra("friend_status").equals("friend")) {
                                        viewChatOptionsBtn.setVisibility(View.VISIBLE);
                                    }
                                }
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
                // Maps Volley error classes to messages; an error of another class leaves errorMsg
                // null.
                String errorMsg = null;
                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMsg);
            }
        }) {

            // Every call on this screen sends a JSON content type and the stored access token as a
            // Bearer header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

        };
        // Retry policy with an initial timeout of 0 ms and Volley's default retry count and
        // backoff multiplier.
        mainRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(mainRequest);


    }

    public void logout() {
    }

    /**
     * Uses Glide's GIF decoder when the URL ends in "gif" and a fitted static load otherwise, with
     * the avatar as placeholder in both.
     */
    public void othersprofileimage() {
        if (othersprofileimage != null && othersprofileimage.endsWith("gif")) {
            Log.e("PROFILEPIC", "GIF FILE");
            GlideApp.with(getApplicationContext())
                    .asGif()
                    .load(othersprofileimage)
                    .placeholder(getResources().getDrawable(R.drawable.avatar))
                    .into(profileImg);
        } else {
            GlideApp.with(getApplicationContext())
                    .load(othersprofileimage)
                    .fitCenter()
                    .placeholder(R.drawable.avatar)
                    .into(profileImg);
        }

    }


    public void othersprofileUserName() {
        userProfilename.setText(otherusername);
    }

    @OnClick(R.id.backArrowImg)
    public void backBtnClicked() {
        finish();
    }

    /**
     * Records a like with the same endpoint as the visit call, sending like "yes" instead of view
     * "yes", then shows the new total like count and the server message.
     */
    public void showingotherslikecount() {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        JSONObject params = new JSONObject();
        try {
            params.put("userID", otherProfileUsedId);
            params.put("givenuserID", prefManager.getUserid());
            params.put("like", "yes");
            params.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest mainRequest = new JsonObjectRequest(Request.Method.PUT, "https://api.example/api/cc-user/profilelikeview/v1", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            if (response.getString("success").equals("true")) {
                                JSONObject jsonObject = response.getJSONObject("data");
                                int likecount = jsonObject.getInt("totalLikeCount");
                                likesCount.setText(NumberFormatUtil.formatNumber(likecount));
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
                String errorMsg = null;
                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMsg);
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
        mainRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(mainRequest);
    }


    /**
     * Sends the visit PUT started from onCreate; only failures, or a response whose success is not
     * "true", show a message.
     */
    public void showOthersProfileVisitCount() {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        JSONObject params = new JSONObject();
        System.out.println("response do work ");
        try {
            params.put("userID", otherProfileUsedId);
            params.put("givenuserID", prefManager.getUserid());
            params.put("view", "yes");
            params.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest mainRequest = new JsonObjectRequest(Request.Method.PUT, "https://api.example/api/cc-user/profilelikeview/v1", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            System.out.println("response " + response);
                            if (response.getString("success").equals("true")) {
                                othersProfilevisitcount(response);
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
                String errorMsg = null;
                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMsg);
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
        mainRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(mainRequest);

    }

    /**
     * Only reads the "data" object of the visit response; nothing from it reaches the screen.
     */
    private void othersProfilevisitcount(JSONObject response) {
        try {
            response.getJSONObject("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.imageButtonshare)
    public void onshareprofiledataclicked() {
        onShareClicked();
    }

    /**
     * Sends the cached profile fields to ProfileShareActivity with type "USER", but only after the
     * profile response has loaded.
     */
    private void onShareClicked() {
        if (isDataLoaded) {
            Intent shareProfileIntent = new Intent(OtherprofileActivity.this, ProfileShareActivity.class);
            shareProfileIntent.putExtra("email", otherUserEmail);
            shareProfileIntent.putExtra("name", othersusername);
            shareProfileIntent.putExtra("type", "USER");
            shareProfileIntent.putExtra("connectionCount", userFriendcount + "");
            shareProfileIntent.putExtra("occupation", occupationname);
            shareProfileIntent.putExtra("profilePic", othersprofileimage);
            shareProfileIntent.putExtra("city", userLocation);
            shareProfileIntent.putExtra("userID", otherProfileUsedId);
            if (isPremiumUser) {
                shareProfileIntent.putExtra("isPremiumUser", true);
            } else {
                shareProfileIntent.putExtra("isPremiumUser", false);
            }
            startActivity(shareProfileIntent);
        } else {
            displaySnackBarUtil(getString(R.string.please_wait_while_loading_profile));
        }
    }

    /**
     * On success the status becomes "friend", the button is repainted and the local chat row is
     * marked unblocked with 0.
     */
    private void unBlocking() {
        CitizensUtil.unBlockUser(otherProfileUsedId,new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                othersFriendstatus = "friend";
                setFriendStatus(othersFriendstatus);
                ChatModel.get(MyApplication.getContext()).updateIsBlockStatus(otherProfileUsedId,0);
                displaySnackBarUtil("Unblocked successfully.");
            }

            @Override
            public void onError() {
                displaySnackBarUtil("Something Went wrong.Please try again.");
            }
        });
    }

    /**
     * After unfollowing, the status becomes "not friend"; the more menu and chat options buttons
     * are also hidden, because setFriendStatus does not touch the latter.
     */
    private void unfollowed() {
        CitizensUtil.unFollowFriend(otherProfileUsedId, new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                othersFriendstatus = "not friend";
                setFriendStatus(othersFriendstatus);
                morebuttonimage.setVisibility(View.GONE);
                viewChatOptionsBtn.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                displaySnackBarUtil("Something went wrong. Please try again.");
            }
        });
    }

    @OnClick(R.id.imgv_profilepic)
    public void profileImageclicked() {
        loadPhoto(othersprofileimage);
    }

    /**
     * Shows the image full screen in a cancelable, untitled dialog with a zoomable TouchImageView
     * and a close button.
     */
    private void loadPhoto(String imagrurl) {
        final Dialog nagDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton btnClose = (ImageButton) nagDialog.findViewById(R.id.close_btn);
        TouchImageView ivPreview = (TouchImageView) nagDialog.findViewById(R.id.fullimage);
        GlideApp.with(getApplicationContext())
                .load(imagrurl)
                .placeholder(getResources().getDrawable(R.drawable.avatar))
                .into(ivPreview);
        System.out.println("profileImage" + imagrurl);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();
    }

    public void showpopup(View v) {
        // Picks the dark or light popup style from the stored dark mode value, which must be
        // non-null.
        Context wrapper = prefManager.getDarkModeStatus().equals("on") ? new ContextThemeWrapper(this, R.style.PopupMenuDark)
                : new ContextThemeWrapper(this, R.style.PopupMenu);
        PopupMenu popup = new PopupMenu(wrapper, v);
        popup.setOnMenuItemClickListener(OtherprofileActivity.this);
        popup.inflate(R.menu.popup_morebutton);
        // A blocked profile offers only unblock; any other status offers report and unfollow but
        // not unblock. othersFriendstatus must be set here.
        if (othersFriendstatus.equals("block")) {
            popup.getMenu().removeItem(R.id.tv_report);
            popup.getMenu().removeItem(R.id.tv_Unfollow);
        } else {
            popup.getMenu().removeItem(R.id.tv_UnBlock);
        }
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // USER accounts unfollow a friend; other account types remove the company follow.
            case R.id.tv_Unfollow:
                if (prefManager.getUserType().equals("USER")) {
                    unfollowed();
                } else {
                    companyUnFollowinguser();
                }
                return true;
            case R.id.tv_report:
                Intent intent1 = new Intent(OtherprofileActivity.this, ReportBlockActivity.class);
                intent1.putExtra("otherProfileUsedId", otherProfileUsedId);
                // Passes reportingtime as an int extra, and the report screen returns RESULT_OK
                // under 5002 to close this profile.
                intent1.putExtra("reportingtime", reportingtime);
                intent1.putExtra("otherProfileImage", othersprofileimage);
                intent1.putExtra("othersFriendstatus", othersFriendstatus);
                startActivityForResult(intent1, 5002);
                return true;
            case R.id.tv_UnBlock:
                unBlocking();
                return true;
            default:
                return false;
        }
    }

    /**
     * Tells subscribers which media menu entry was picked on this profile.
     */
    public void eventOthersmedia(String menuName) {
        EventBus.getDefault().post(new Mediapage_OthersProfileEvent(menuName));
    }

    /**
     * Asks the server to translate the occupation and hobbies into the stored language, and stores
     * the result as the new profile data.
     */
    public void gettranslateddata() {
        JSONObject params = new JSONObject();
        System.out.println("response do work ");
        try {
            params.put("user_Selected_Languageid", prefManager.getLanguageId());
            params.put("user_occupationid", user_occupationid);
            params.put("user_hobbies", user_hobbies);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest mainRequest = new JsonObjectRequest(Request.Method.POST, "https://api.example/api/cc-user/languageChange/v1", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            System.out.println("response " + response);
                            if (response.getString("success").equals("true")) {
                                JSONObject jsonObject = response.getJSONObject("data");
                                profileObject = jsonObject;
                                isDataLoaded = true;
                                bus.post(new ProfileDataLoadedEvent());
                                String user_occupation_nameResponse = jsonObject.getString("user_occupationname");
                                // Skips the text "null" that org.json returns for a JSON null,
                                // keeping the earlier occupation.
                                if (!user_occupation_nameResponse.equals("null") && user_occupation_nameResponse != null) {
                                    occupationname = user_occupation_nameResponse;
                                    userProfessionAndCity.setText(occupationname + "/" + userLocation);
                                }
                                // Replaces the hobby list only when it is not JSON null;
                                // getJSONArray throws if it is some other non-array value.
                                if (!jsonObject.getString("user_hobbies").equals("null")) {
                                    user_hobbies = jsonObject.getJSONArray("user_hobbies");
                                }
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
                String errorMsg = null;
                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMsg);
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
        mainRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(mainRequest);

    }

    private void checkFollowStatus() {
        // Asks whether the current company account (cmpUserID) follows the viewed user.
        String url = "https://api.example/api/cc-job/CompanyfollowUserOrNot?userID=" + otherProfileUsedId + "&cmpUserID=" + prefManager.getUserid();
        ApiService.getInstance().checkFollowStatus(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(@NonNull JSONObject data) {
                // Only the message "Follow" means following, and any other message means not
                // following; a response without "message" changes nothing.
                if (data.has("message")) {
                    try {
                        if (data.getString("message").equals("Follow")) {
                            othersuserstatus = "follow";
                            followStatus = FollowStatus.FOLLOWING;
                            updateFollowStatus(othersuserstatus);
                        } else {
                            othersuserstatus = "notfollow";
                            followStatus = FollowStatus.NOTFOLLOWING;
                            updateFollowStatus(othersuserstatus);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.e("Follow Status", data.toString());
            }

            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // HR accounts refresh the follow status every time the screen resumes, e.g. after
        // returning from a chat.
        if (prefManager.getUserType().equals("HR")) {
            checkFollowStatus();
        }

    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate so the destroyed activity stops receiving events.
        bus.unregister(this);
        super.onDestroy();
    }

    /**
     * followStatus is reassigned from the string here, so "follow" gives the chat label and the
     * more menu, while "notfollow" and anything unmapped give the follow and chat label.
     */
    private void updateFollowStatus(String stringExtra) {
        friendStatusBtn.setVisibility(View.VISIBLE);
        followStatus = FollowStatus.get(stringExtra);
        switch (followStatus) {
            case FOLLOWING:
                friendStatusBtn.setText(getResources().getString(R.string.lets_chat));
                morebuttonimage.setVisibility(View.VISIBLE);
                break;
            case NOTFOLLOWING:
                friendStatusBtn.setText(getResources().getString(R.string.follow_amp_chat));
                break;
            default:
                friendStatusBtn.setText(getResources().getString(R.string.follow_amp_chat));
        }

    }

    /**
     * POSTs the follow with both ids as query parameters; on success the button switches to the
     * chat label at once without a new status check.
     */
    public void companyFollowingUser() {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        Uri.Builder builtURI = Uri.parse("https://api.example/api/cc-job/companyFollowUser").buildUpon();
        builtURI.appendQueryParameter("userID", otherProfileUsedId);
        builtURI.appendQueryParameter("cmpUserID", prefManager.getUserid());
        JsonObjectRequest mainRequest = new JsonObjectRequest(Request.Method.POST, builtURI.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            if (response.getString("success").equals("true")) {
                                othersuserstatus = "follow";
                                followStatus = FollowStatus.FOLLOWING;
                                updateFollowStatus(othersuserstatus);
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
                String errorMsg = "";
                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                    logout();
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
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
        mainRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).addToRequestQueue(mainRequest);

    }

    /**
     * DELETE with the same two query parameters; on success the chat options are hidden and the
     * local chat row is marked blocked with 1.
     */
    public void companyUnFollowinguser() {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        Uri.Builder builtURI = Uri.parse("https://api.example/api/cc-job/companyUnfollowUser").buildUpon();
        builtURI.appendQueryParameter("userID", otherProfileUsedId)
                .appendQueryParameter("cmpUserID", prefManager.getUserid());
        JsonObjectRequest mainRequest = new JsonObjectRequest(Request.Method.DELETE, builtURI.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("success").equals("true")) {
                                othersuserstatus = "notfollow";
                                followStatus = FollowStatus.NOTFOLLOWING;
                                updateFollowStatus(othersuserstatus);
                                morebuttonimage.setVisibility(View.GONE);
                                viewChatOptionsBtn.setVisibility(View.GONE);
                                ChatModel.get(MyApplication.getContext()).updateIsBlockStatus(otherProfileUsedId, 1);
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
        mainRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(mainRequest);
    }

    private void addCompanyToDB() {
        // The contact is keyed by the same JID form the chat intent uses, so ChatActivity finds
        // this row.
        String companyID = otherProfileUsedId + "@xmpp.example";
        if (companyID != null) {
            if (othersusername != null) {
                // Nothing is written without a non-empty name from the intent.
                if (othersusername.length() > 0) {
                    List<Chat> chats = ChatModel.get(MyApplication.getContext()).getChatsByJid(companyID);
                    boolean isupdateInformation = false;
                    // No chat row yet creates a one-on-one contact with the intent and response
                    // details, adding email, phone and account type only when known.
                    if (chats.size() == 0) {

                        Chat chat = new Chat(companyID, otherProfileUsedId, "", Chat.ContactType.ONE_ON_ONE,
                                System.currentTimeMillis(), 0, occupationname, userLocation, othersprofileimage, othersusername, ChatMessage.DeliveryReport.SENT, ChatMessage.Type.SENT, null, null);
                        if (OthersEmail != null) {
                            chat.setEmail(OthersEmail);
                        }
                        if (OthersMobilenumber != null) {
                            chat.setMobileNumber(OthersMobilenumber);
                        }
                        chat.setConnectionCount(Othersconnectionscount);
                        if (accounttypeofuser != null) {
                            chat.setAccountType(AccountType.get(accounttypeofuser));
                        }
                        ChatModel.get(MyApplication.getContext()).addChat(chat);
                    } else {

                        Chat chat = chats.get(0);
                        // An existing row is rewritten if any field differs from a non-null new
                        // value, if the connection count differs or if the contact is PENDING;
                        // e.g. stored name "Ana" against "Anna" triggers it.
                        if ((chat.getProfilePic() == null && othersprofileimage != null) ||
                                (chat.getProfilePic() != null && othersprofileimage != null &&
                                        !chat.getProfilePic().equals(othersprofileimage)) ||
                                (chat.getName() == null && othersusername != null) ||
                                (chat.getName() != null && othersusername != null &&
                                        !chat.getName().equals(othersusername)) ||
                                (chat.getProfession() == null && occupationname != null) ||
                                (chat.getProfession() != null && occupationname != null &&
                                        !chat.getProfession().equals(occupationname)
                                ) || (chat.getLocation() == null && userLocation != null) ||
                                (chat.getLocation() != null && userLocation != null &&
                                        !chat.getLocation().equals(userLocation)
                                ) || (chat.getMobileNumber() == null && OthersMobilenumber != null) ||
                                (chat.getMobileNumber() != null && OthersMobilenumber != null &&
                                        !chat.getMobileNumber().equals(OthersMobilenumber)
                                ) || chat.getConnectionCount() != (Othersconnectionscount) ||
                                chat.getContactType() == (Chat.ContactType.PENDING)) {
                            isupdateInformation = true;
                            LoggerHelper.e("CHATS", "" + chat.toString());
                            // Once triggered, every field is overwritten, including with nulls for
                            // values this screen never received, and the block flag is reset to 0.
                            chat.setJid(otherProfileUsedId + "@xmpp.example");
                            chat.setUserID(otherProfileUsedId);
                            chat.setProfilePic(othersprofileimage);
                            chat.setName(othersusername);
                            chat.setProfession(occupationname);
                            chat.setLocation(userLocation);
                            chat.setConnectionCount(Othersconnectionscount);
                            chat.setMobileNumber(OthersMobilenumber);
                            chat.setEmail(OthersEmail);
                            chat.setIsBlocked(0);
                            isupdateInformation = true;
                        }
                        if (isupdateInformation) {
                            ChatModel.get(MyApplication.getContext()).updateProfileInfo(chat);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful report or block closes this profile too, passing RESULT_OK back.
        if (requestCode == 5002 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // The returned Intent must be non-null for a RESULT_OK under 111; a newComments of 3
            // on a count of 10 shows 13.
            if (data.hasExtra("newComments")) {
                int newComments = data.getIntExtra("newComments", 0);
                profileCommentsCount += newComments;
                profileCommentsCountTv.setText(NumberFormatUtil.formatNumber(profileCommentsCount));
            }
        }
    }

    @Override
    public void finish() {
        // Every close, the back arrow included, reports RESULT_OK with an empty Intent, which
        // replaces any result set earlier.
        setResult(RESULT_OK, new Intent());
        super.finish();
    }

    /**
     * Chat JID taken from the intent's JabberID extra, used when accepting a friend request.
     */
    String Othersjaberid;

    @OnClick(R.id.constraintInfo)
    public void onCitizenMonthClicked() {
        // Opens the citizen-of-the-month info dialog with a transparent window background, like
        // the other dialogs here.
        CitizenOfMonthAlert dialog = new CitizenOfMonthAlert(this, this);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void oncloseClicked() {}

    @Subscribe
    public void onEvent(MomentCountEvent momentCountEvent) {
        // Premium profiles have the text set on the tab itself; others write into the custom
        // view's tabText and skip if the tab has none.
        mypostscount = prefManager.getOtherspostsCount();
        if (isPremiumUser) {
            tabLayout.getTabAt(0).setText(getString(R.string.posts) + "(" + NumberFormatUtil.formatNumber(mypostscount) + ")");
        } else {
            View tabView = tabLayout.getTabAt(0).getCustomView();
            if (tabView != null) {
                TextView tv = tabView.findViewById(R.id.tabText);
                tv.setText(getString(R.string.posts) + "(" + NumberFormatUtil.formatNumber(mypostscount) + ")");
            }
        }
    }

    /**
     * Pager whose pages can be added or removed at runtime; the fragment and title lists are kept
     * in step by index.
     */
    public class Pager extends FragmentStatePagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public Pager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(final Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * Out-of-range indexes are ignored, which lets addPremiumUserTabs call removeTabPage(3) on
         * a three-tab pager without error.
         */
        public void removeTabPage(int index) {
            if (!mFragmentList.isEmpty() && index < mFragmentList.size()) {
                mFragmentList.remove(index);
                mFragmentTitleList.remove(index);
                notifyDataSetChanged();
            }
        }

        /**
         * Appends a page and its title, then notifies the ViewPager so the new tab appears.
         */
        public void addTabPage(final Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            notifyDataSetChanged();
        }

        /**
         * Builds each tab's label from its page title, bold at 14sp; position 0 gets the highlight
         * colour because it is the tab selected at start.
         */
        public View getTabView(TabLayout tabLayout, int position) {
            View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.custom_profile_tab_bar, tabLayout, false);
            TextView tv = (TextView) v.findViewById(R.id.tabText);
            tv.setText(Html.fromHtml(getPageTitle(position).toString()));
            tv.setTextSize(14);
            if (position == 0) {
                tv.setTextSize(14);
                tv.setTextColor(getResources().getColor(R.color.colorBluereward));
            } else {
                tv.setTextSize(14);
            }
            tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
            return v;
        }

        /**
         * Highlights a tab's custom label on selection; tabs without a custom view are skipped.
         */
        public void SetOnSelectView(TabLayout tabLayout, int position) {
            View tabView = tabLayout.getTabAt(position).getCustomView();
            if (tabView != null) {
                TextView tv = (TextView) tabView.findViewById(R.id.tabText);
                tv.setTextSize(14);
                tv.setTextColor(getResources().getColor(R.color.colorBluereward));
                tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
            }
        }

        /**
         * Returns an unselected tab's custom label to grey, skipping tabs without a custom view.
         */
        public void SetUnSelectView(TabLayout tabLayout, int position) {
            View tabView = tabLayout.getTabAt(position).getCustomView();
            if (tabView != null) {
                TextView tv = (TextView) tabView.findViewById(R.id.tabText);
                tv.setTextColor(getResources().getColor(R.color.colorGrey));
                tv.setTextSize(14);
                tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
                ConstraintLayout linearlayout = (ConstraintLayout) tabView.findViewById(R.id.linearTab);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }

    /**
     * Built when the activity object is created, before onCreate, so tabCustomization can attach
     * it.
     */
    private TabLayout.OnTabSelectedListener OnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            // tab is being selected at this position
            adapter.SetOnSelectView(tabLayout, position);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            // tab is being unselected at this position
            adapter.SetUnSelectView(tabLayout, position);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @OnClick(R.id.dotscollorIcon)
    public void dotsclicked() {
        // Opens the colour dots legend dialog with a transparent window.
        DotsDialog dialog = new DotsDialog(OtherprofileActivity.this
        );
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @OnClick(R.id.follow_content_btn)
    public void followcontentClicked() {
        // Unfollowing content happens at once; following first asks for confirmation, and the
        // dialog calls onFollowContentClick.
        if (isFollowingContent) {
            followToggleClicked();
        } else {
            FollowContenttDialog dialog = new FollowContenttDialog(OtherprofileActivity.this, this);
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

    }

    @Override
    public void onFollowContentClick() {
        followToggleClicked();
    }
}
