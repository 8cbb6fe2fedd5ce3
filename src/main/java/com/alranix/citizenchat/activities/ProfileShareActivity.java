/*
 * Shows a profile card built from intent extras and shares it as an image together with a short
 * link. onCreate applies the stored language and night mode, fills the card and then posts the
 * share flow, which the share button can also start again. The flow goes from a permission check
 * to short-link creation. On success it takes a screenshot of the card, stores it in the media
 * store and sends it through a share chooser with the link as text. The name and userID fields set
 * in onCreate are read later by the link and image steps.
 */
package com.alranix.citizenchat.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.utils.DimensionsUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.util.Locale;
import java.util.UUID;

public class ProfileShareActivity extends AppCompatActivity {

    @BindView(R.id.share_btn)
    ImageButton shareButton;

    @BindView(R.id.city_name_tv)
    TextView cityName;

    @BindView(R.id.card_occupation)
    TextView occupationName;

    @BindView(R.id.connections_tv)
    TextView connectionsCountTv;

    @BindView(R.id.profile_share_layout)
    ConstraintLayout profileCardLayout;

    @BindView(R.id.phone_tv)
    TextView mobileNumberTv;

    @BindView(R.id.email_tv)
    TextView emailTv;

    @BindView(R.id.card_profilepic)
    CircleImageView profilePic;

    @BindView(R.id.card_name_tv)
    TextView nameTv;

    @BindView(R.id.phone_group)
    Group phoneGroup;

    @BindView(R.id.email_group)
    Group emailGroup;

    /**
     * Read from the intent in onCreate; used for the initials avatar and as the start of the
     * stored image's title.
     */
    String name;

    String userID;
    /**
     * Starts as USER but is replaced in onCreate by the type extra, which picks the connections or
     * followers label and goes into the deep link.
     */
    String type="USER";
    boolean isPremiumUser = false;

    @BindView(R.id.premium_profile_img)
    ImageView premiumProfileImg;

    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Language and night mode are set before setContentView so the inflated layout picks up
        // the chosen locale and theme.
        applyLanguage();
        // Only the exact string on enables night mode; any other stored value selects day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_profile_share);
        // Binding must follow setContentView, because the views are looked up in the window that
        // layout fills.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        userID = intent.getStringExtra("userID");
        nameTv.setText(name);
        occupationName.setText(intent.getStringExtra("occupation"));
        cityName.setText(intent.getStringExtra("city"));
        type = intent.getStringExtra("type");
        isPremiumUser = intent.getBooleanExtra("isPremiumUser",false);

        if(isPremiumUser){
            premiumProfileImg.setVisibility(View.VISIBLE);
        } else {
            premiumProfileImg.setVisibility(View.GONE);
        }

        // For USER the count reads as connections, for COMPANY as followers; any other type leaves
        // the text as the layout set it. Example: extra 12 with type COMPANY shows 12, a space,
        // then the followers string.
        if(type.equals("USER")){
            connectionsCountTv.setText(intent.getStringExtra("connectionCount") + " " + getString(R.string.connections));
        } else if(type.equals("COMPANY")) {
            connectionsCountTv.setText(intent.getStringExtra("connectionCount") + " " + getString(R.string.followers));
        }

        // A null or empty number hides the whole phone group rather than showing a blank row; the
        // email check below works the same way.
        if(intent.getStringExtra("mobileNumber")!=null && intent.getStringExtra("mobileNumber").length()>0){
            mobileNumberTv.setText(intent.getStringExtra("mobileNumber"));
        } else {
            phoneGroup.setVisibility(View.GONE);
        }

        if(intent.getStringExtra("email")!=null && intent.getStringExtra("email").length()>0){
            emailTv.setText(intent.getStringExtra("email"));
        } else {
            emailGroup.setVisibility(View.GONE);
        }

        // With no picture URL, a round text avatar is built from the name's initials instead of
        // loading an image.
        if(intent.getStringExtra("profilePic")==null || intent.getStringExtra("profilePic").length()<=0){
            try {
                // The colour is derived from the name, so the same name gets the same colour on
                // every visit.
                int color = ColorGenerator.MATERIAL.getColor(name);
                StringBuilder firstName = new StringBuilder();
                // Takes the first character of each space-separated word, and toUpperCase in the
                // builder capitalises them: ana li becomes AL.
                for (String nameInitial : name.split(" ")) {
                    firstName.append(nameInitial.charAt(0));
                }
                TextDrawable textDrawable = TextDrawable.builder()
                        .beginConfig()
                        .textColor(Color.WHITE)
                        .fontSize((int) DimensionsUtil.dpToPx(20))
                        .width((int) DimensionsUtil.dpToPx(50))
                        .height((int) DimensionsUtil.dpToPx(50))
                        .useFont(ResourcesCompat.getFont(this, R.font.roboto_bold))
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(firstName.toString(), color);
                profilePic.setImageDrawable(textDrawable);
            } catch (Exception e) {
                // Any failure, for example an empty word from two adjacent spaces making charAt(0)
                // throw, falls back to the default avatar drawable.
                profilePic.setImageDrawable(getResources().getDrawable(R.drawable.avatar));
            }
        } else {
            // Glide loads the URL with the application context, so the request is not tied to this
            // activity's lifecycle; the avatar placeholder shows until the image arrives.
            GlideApp.with(getApplicationContext())
                    .load(intent.getStringExtra("profilePic"))
                    .fitCenter()
                    .placeholder(R.drawable.avatar)
                    .into(profilePic);
        }

        // The share flow starts on its own: the runnable is posted to the main thread's queue 50
        // ms later, so it runs after onCreate returns and the card has a chance to be laid out
        // before it is captured.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                onShareClicked();
            }
        }, 50);
    }

    public void applyLanguage(){
        // Builds the locale from the stored language code, makes it the default and writes it into
        // the resources configuration so later string lookups use it.
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Resources res = getResources();
        Configuration configuration = res.getConfiguration();
        configuration.locale = myLocale;
        res.updateConfiguration(configuration, res.getDisplayMetrics());
    }

    @OnClick(R.id.share_btn)
    public void shareButtonClicked(){
        onShareClicked();
    }

    /**
     * Forces a layout at the size in the view's layout params before drawing, so it can capture a
     * view that has not been laid out; the bitmap size comes from the arguments instead.
     */
    public static Bitmap loadBitmapFromView(View view, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
        view.draw(c);
        return b;
    }


    public Bitmap screenShot(View view) {
        // Draws the view as it is currently laid out, at its current size, so a view with zero
        // width or height makes createBitmap throw. ARGB_8888 uses 4 bytes per pixel, so a 1080 by
        // 600 card takes about 2.6 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Stores the bitmap in the shared media store with a title made of the name followed
        // directly by a random UUID, so each share gets a distinct title; a failed insert yields a
        // null path and so a null Uri.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, name+ UUID.randomUUID().toString(), null);
        return path != null ? Uri.parse(path) : null;
    }


    private void onShareClicked() {
        // Requests external storage write access before anything is written to the media store;
        // only a grant moves on to link creation.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        generateShortUrl();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                   PermissionToken token) {
                        // Goes straight on to the system prompt without showing an explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    public void shareProfileImage(String url){
        // The card is captured at share time, so the image reflects whatever the view shows at
        // that moment.
        Bitmap viewBitmap = screenShot(profileCardLayout);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_SUBJECT, "CitizenChat");
        share.putExtra(Intent.EXTRA_STREAM, getImageUri(getApplicationContext(),viewBitmap));
        share.putExtra(Intent.EXTRA_TEXT, url);
        // Lets the receiving app read the attached content Uri.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Share via"));
    }



    public void generateShortUrl(){
        // The deep link carries the user id and type as query parameters, for example id=42 and
        // type=COMPANY.
        String deepLink = "https://share-profile.example/?id="+userID+"&type="+type;
        // The dynamic link forces a redirect to the deep link, sets a minimum app version of 28 on
        // Android and asks for the SHORT suffix. The completion listener is registered with this
        // activity, so it is removed when the activity stops.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(deepLink))
                .setDomainUriPrefix("https://share-profile.example")
                .setNavigationInfoParameters(
                        new DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(true).build()
                )
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder(getPackageName())
                                .setMinimumVersion(28)
                                .build())
                .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)

                .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        // Only a successful task leads to sharing, and the short link becomes the
                        // message text next to the image.
                        if (task.isSuccessful()) {
                            // Short link created
                            Uri shortLink = task.getResult().getShortLink();
                            Uri flowchartLink = task.getResult().getPreviewLink();
                            shareProfileImage(shortLink.toString());
                        }
                    }
                });
    }
}
