/*
 * Shows the launch screen and decides where the app goes next. onCreate applies the stored
 * dark-mode choice, starts an asynchronous dynamic-link lookup, and inflates and binds the layout.
 * It then either jumps straight to NavigationActivity for OAuth users, or plays a bell animation
 * and fills the progress bar over two seconds before opening NavigationActivityWithoutLogin. When
 * the link lookup finishes, an invite link stores a referral code and posts an event, while a
 * profile link opens a screen chosen by its type query parameter, only for logged-in users. A
 * launch extra can also schedule a delayed toast and a system notification about a blocked
 * account.
 */
package com.alranix.citizenchat.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.events.ReferralInvitationEvent;
import com.alranix.citizenchat.fragments.MobileMyCompanyProfileFragment;
import com.alranix.citizenchat.fragments.MyProfileFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Offer;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends AppCompatActivity {

    public SplashActivity() {
    }

    /**
     * Null until ButterKnife.bind in onCreate; the progress animator reads its maximum and updates
     * it afterwards.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Assigned in onCreate after binding; the deep-link handler uses it later to swap profile
     * fragments into frameContainer.
     */
    FragmentManager fragmentManager;

    /**
     * Shared by both navigation branches of onCreate; the deep-link handler declares its own local
     * intents instead.
     */
    Intent intent;

    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Overwrites any referral code kept from an earlier launch before checkDynamicLink can
        // store the one from the current link.
        prefManager.setReferralCode("");

        // Only the exact string "on" enables night mode; any other stored value, such as "On",
        // falls back to day mode.
        if (prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }


        // The lookup is asynchronous, so it can start before the layout exists; its success
        // callback runs later on the main thread, by which time fragmentManager has been assigned.
        checkDynamicLink();

        // The title feature must be requested before setContentView, since Android rejects window
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        fragmentManager = getSupportFragmentManager();


        // Defaults to false, so a normal launch without this extra skips the blocked-account
        // message.
        boolean isFromBlockdialog = getIntent().getBooleanExtra("isFromBlocked", false);
        if (isFromBlockdialog) {
            // Delays the toast and notification by 2000 ms on the main thread's looper,
            // independently of the splash navigation timer.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String blockedMsgStr = "Your account is blocked for violating CitizenChat Privacy policies.";
                    Toast.makeText(getApplicationContext(), "" + blockedMsgStr, Toast.LENGTH_LONG).show();
                    showBlockedNotification(blockedMsgStr);
                }
            }, 2000);
        }


        // OAuth users leave immediately, so the animations and progress bar below never start for
        // them.
        if (prefManager.getLoggedInWithOAuth()){
            //users logged in with OAuth skip the splash animation.
            intent = new Intent(this, NavigationActivity.class);
            startActivity(intent);
            finish();
        }else {

            AnimateBell();

            // Animates from 0 to the bar's maximum in 2000 ms; with a maximum of 100, the bar
            // shows about 50 after one second.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, progressBar.getMax());
            valueAnimator.setDuration(2000);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    progressBar.setProgress((Integer) valueAnimator.getAnimatedValue());
                }
            });
            // Navigation is tied to the end of the animation, so the splash lasts as long as the
            // animator's duration.
            valueAnimator.addListener(new AnimatorListenerAdapter() {//this is the main part. After progress animation ends we want to start new activity.
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    intent = new Intent(SplashActivity.this, NavigationActivityWithoutLogin.class);
                    startActivity(intent);
                    finish();
                }
            });
            valueAnimator.start();

        }
    }




    /**
     * Builds a Locale from the stored language code, makes it the JVM default, and writes it into
     * the current Resources configuration in place, so later resource lookups use that language.
     */
    public void applyLanguage() {
        String languageCode = prefManager.getSelectedLanguage();

        Locale locale = new Locale(languageCode);



        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // updateConfiguration pushes the changed locale into the existing Resources object;
        // activities that were already created keep the text they inflated earlier.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private void checkDynamicLink() {

        // Both listeners are registered with this activity as their scope, and results come back
        // on the main thread.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        if (pendingDynamicLinkData == null) {
                            return;
                        }
                        Uri deepLink = pendingDynamicLinkData.getLink();
                        // Uri.getBooleanQueryParameter is true when the parameter is present and
                        // not "false" or "0": "?invitedby=ABC" gives true, "?id=0" gives false,
                        // and a missing parameter gives the default false.
                        boolean isInviteLink = deepLink.getBooleanQueryParameter("invitedby", false);
                        boolean isProfileLink = deepLink.getBooleanQueryParameter("id", false);




                        // If a link carries both invitedby and id, the invite branch wins and the
                        // profile branch is skipped.
                        if (isInviteLink) {
                            String referralCode = deepLink.getQueryParameter("invitedby");
                            LoggerHelper.e("DYNAMIC_LINK", deepLink.toString());
                            LoggerHelper.e("referralCode", referralCode);
                            if (prefManager != null) {
                                prefManager.setReferralCode(referralCode);
                            }
                            // Subscribers on the default EventBus get the same referral code that
                            // was just stored in preferences.
                            ReferralInvitationEvent invitationEvent = new ReferralInvitationEvent(referralCode);
                            EventBus.getDefault().post(invitationEvent);
                        } else if (isProfileLink) {
                            String profileID = deepLink.getQueryParameter("id");
                            String type = deepLink.getQueryParameter("type");

                            LoggerHelper.e("DYNAMIC_LINK", deepLink.toString());
                            LoggerHelper.e("id", profileID);

                            // Navigation is wrapped in runOnUiThread because it starts activities
                            // and commits fragment transactions.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Profile links are ignored for users who are not logged in,
                                    // and so are links without a type.
                                    if (!prefManager.getUserLoggedIn()) {
                                        return;
                                    }
                                    if (type == null){
                                        return;
                                    }

                                    // Type names are compared case-sensitively; an unknown type,
                                    // such as "user", does nothing.
                                    if (type.equals("USER")) {
                                        // A link to the viewer's own profile replaces the fragment
                                        // in frameContainer, while any other id opens the separate
                                        // other-profile screen with that id.
                                        if (prefManager.getUserid().equals(profileID)){
                                            MyProfileFragment myProfileFragment = new MyProfileFragment();
                                            fragmentManager.beginTransaction()
                                                    .replace(R.id.frameContainer, myProfileFragment, "MyProfileFragment").commit();
                                        } else {
                                            Intent intent = new Intent(SplashActivity.this, OtherprofileActivity.class);
                                            intent.putExtra("otherProfileUsedId", profileID);
                                            startActivity(intent);
                                        }
                                    } else if (type.equals("COMPANY")) {
                                        if (prefManager.getUserid().equals(profileID)){
                                            MobileMyCompanyProfileFragment myCompanyProfileFragment = new MobileMyCompanyProfileFragment();
                                            fragmentManager.beginTransaction()
                                                    .replace(R.id.frameContainer, myCompanyProfileFragment, "MobileMyCompanyProfileFragment").commit();
                                        } else {
                                            Intent intent = new Intent(SplashActivity.this, MobileOtherCompanyProfileActivity.class);
                                            intent.putExtra("otherProfilecompanyId", profileID);
                                            // Company links carry a second companyUserID query
                                            // parameter, which is passed through unchanged and may
                                            // be null if absent.
                                            intent.putExtra("companyUserID", deepLink.getQueryParameter("companyUserID"));
                                            startActivity(intent);
                                        }
                                    } else if (type.equals("PRODUCT")){
                                        Intent intent = new Intent(SplashActivity.this, ProductDetailsPage.class);
                                        intent.putExtra("productid", profileID);
                                        startActivity(intent);
                                    }else if (type.equals("SERVICE")) {
                                        Intent intent = new Intent(SplashActivity.this, ServiceDetailsPage.class);
                                        intent.putExtra("serviceid", profileID);
                                        startActivity(intent);
                                    }
                                    else if (type.equals("JOB")) {
                                        Intent intent = new Intent(SplashActivity.this, UserJobDescription.class);
                                        intent.putExtra("jobid", profileID);
                                        startActivity(intent);
                                    }else if (type.equals("OFFER")){
                                        // The offer screen expects a JSON-encoded Offer, so an
                                        // Offer holding only the id is built and serialized with
                                        // Gson.
                                        Intent intent =  new Intent(SplashActivity.this, CompanyPromoDetailsActivity.class);
                                        Offer offer = new Offer();
                                        offer.setOfferID(profileID);
                                        intent.putExtra("offerObj", new Gson().toJson(offer));
                                        startActivity(intent);
                                    }else if (type.equals("DailyMoments")){
                                        Intent intent = new Intent(SplashActivity.this, MomentDetailsActivity.class);
                                        intent.putExtra("storyID", deepLink.getQueryParameter("storyID"));
                                        startActivity(intent);
                                    }
                                    else if (type.equals("CCHealth")){
                                        Intent intent = new Intent(SplashActivity.this, MomentDetailsActivity.class);
                                        intent.putExtra("storyID", deepLink.getQueryParameter("storyID"));
                                        intent.putExtra("isFromHealth", true);
                                        startActivity(intent);
                                    }
                                    else if (type.equals("CCProjects")){
                                        Intent intent = new Intent(SplashActivity.this, ProjectDetailsActivity.class);
                                        intent.putExtra("storyID", deepLink.getQueryParameter("storyID"));
                                        startActivity(intent);
                                    }

                                }
                            });
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        LoggerHelper.w("DYNAMIC LINKS", "getDynamicLink:onFailure", e);
                    }
                });
    }

    public void AnimateBell() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.splashscreen);

        // Attaching the animation with setAnimation marks it for the view, and it runs when the
        // view is next drawn.
        ImageView splash= (ImageView)findViewById(R.id.imageView11);
        splash.setAnimation(animation);

    }

    private void showBlockedNotification(String blockedMessage) {

        // Tapping the notification relaunches the splash screen in a fresh task, because the flags
        // clear any existing activity stack.
        Intent notificationIntent = new Intent(getApplicationContext(), SplashActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        int notificaionID = 1234;

        // Uses 1234 as the PendingIntent request code with no extra flags, so the system may reuse
        // a matching earlier PendingIntent.
        PendingIntent notificationPendingIntent1 = PendingIntent.getActivity(this, notificaionID,
                notificationIntent, 0);


        // On Android 8 and later, the notification only appears if a channel with this id has been
        // registered.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, "personal_message_channel1")
                        .setContentTitle("CitizenChat")
                        .setContentText(blockedMessage)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setStyle(new NotificationCompat.BigTextStyle())
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setContentIntent(notificationPendingIntent1)
                        .setAutoCancel(true);


        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with id 0 replaces any earlier notification this app posted with the same id.
        mNotifyMgr.notify(0, mBuilder.build());

    }
}
