/*
 * Fills a profile card from intent extras and starts sharing it as an image together with a short
 * link right after it opens. onCreate binds the views, hides the phone and email rows when their
 * extras are empty, and loads the profile picture or falls back to an initials badge; it then
 * posts onShareClicked, which the share button also calls. The share path runs in order: a storage
 * permission request, then creation of a short dynamic link from userID, type and companyUserID,
 * then a screenshot of the card layout is saved to the image store and sent through a chooser with
 * the link as text. A denied permission or a failed link task ends the flow with no message.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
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

import java.io.ByteArrayOutputStream;
import java.util.Locale;
import java.util.UUID;

public class CompanyShareActivity extends AppCompatActivity {

    /**
     * BindView fields are assigned by ButterKnife.bind in onCreate, so they stay null until that
     * call.
     */
    @BindView(R.id.card_name_tv)
    TextView nameTv;

    @BindView(R.id.card_occupation)
    TextView occupationName;

    @BindView(R.id.city_name_tv)
    TextView cityName;

    @BindView(R.id.phone_tv)
    TextView mobileNumberTv;

    @BindView(R.id.email_tv)
    TextView emailTv;

    @BindView(R.id.card_profilepic)
    ImageView profilePic;

    @BindView(R.id.profile_share_layout)
    ConstraintLayout profileCardLayout;

    @BindView(R.id.phone_group)
    Group phoneGroup;

    @BindView(R.id.email_group)
    Group emailGroup;

    @BindView(R.id.connections_tv)
    TextView connectionsCountTv;

    @BindView(R.id.share_btn)
    ImageButton shareButton;
    private PrefManager prefManager;
    /**
     * name feeds the card text, the initials badge and the saved image title; userID becomes the
     * id query value in the shared link.
     */
    String name,userID;
    /**
     * Starts as "USER", but onCreate replaces it with the "type" extra, which is null when the
     * extra is absent.
     */
    String type = "USER";
    String companyUserID;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_company_share);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        userID = intent.getStringExtra("userID");
        nameTv.setText(name);
        occupationName.setText(intent.getStringExtra("occupation"));
        cityName.setText(intent.getStringExtra("city"));
        type = intent.getStringExtra("type");
        companyUserID = intent.getStringExtra("companyUserID");

        connectionsCountTv.setText(intent.getStringExtra("connectionCount")+" "+getString(R.string.followers));

        // The phone and email rows are hidden as whole groups when their extra is null or empty,
        // so no empty label remains on the captured card.
        if (intent.getStringExtra("mobileNumber") != null && intent.getStringExtra("mobileNumber").length() > 0) {
            mobileNumberTv.setText(intent.getStringExtra("mobileNumber"));
        } else {
            phoneGroup.setVisibility(View.GONE);
        }
        if (intent.getStringExtra("email") != null && intent.getStringExtra("email").length() > 0) {
            emailTv.setText(intent.getStringExtra("email"));
        } else {
            emailGroup.setVisibility(View.GONE);
        }
        // Crops the picture to fill the view, then rounds its corners with a 16 px radius.
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(),new RoundedCorners(16));
        if (intent.getStringExtra("profilePic") != null && intent.getStringExtra("profilePic").length() > 0) {
            GlideApp
                    .with(getApplicationContext())
                    .load(intent.getStringExtra("profilePic"))
                    .apply(options)
                    .centerInside()
                    .placeholder(R.drawable.avatar)
                    .into(profilePic);
        } else {
            // Initials are the first character of each space-separated word, so "Red Green" gives
            // "RG", and the colour is picked from the name so the same name always gets the same
            // colour. Two spaces in a row give an empty word whose charAt(0) throws; that or a
            // null name lands in the catch, which shows the default avatar instead.
            try{
                ColorGenerator generator = ColorGenerator.MATERIAL;
                int drawableColor = generator.getColor(name);
                StringBuilder stringBuilder = new StringBuilder();
                String[] arr = name.split(" ");
                for (String s : arr) {
                    stringBuilder.append(s.charAt(0));
                }

                TextDrawable drawable = TextDrawable.builder()
                        .beginConfig()
                        .textColor(Color.WHITE)
                        .fontSize((int) DimensionsUtil.dpToPx(20))
                        .width((int) DimensionsUtil.dpToPx(50))
                        .height((int) DimensionsUtil.dpToPx(50))
                        .useFont(ResourcesCompat.getFont(this, R.font.roboto_bold))
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(stringBuilder.toString(), drawableColor);
                profilePic.setImageDrawable(drawable);
            }catch (Exception e){
                profilePic.setImageDrawable(getResources().getDrawable( R.drawable.avatar));
            }
        }
        // Posted 50 ms later so the share flow starts after onCreate has returned, not inside it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                onShareClicked();
            }
        },50);
    }

    public void applyLanguage() {
        String language = prefManager.getSelectedLanguage();
        Locale locale = new Locale(language);
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Runs the same permission and link flow again, so each press creates a new short link and
     * saves a new image.
     */
    @OnClick(R.id.share_btn)
    public void shareButtonClicked() {
        onShareClicked();
    }

    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(0, 0, v.getLayoutParams().width, v.getLayoutParams().height);
        v.draw(c);
        return b;
    }

    /**
     * Draws the view at its current laid-out size; a view with zero width or height makes
     * createBitmap throw, so it must already be measured.
     */
    public Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap to the device image store with a title of name plus a random UUID, so
     * repeated shares do not reuse a title; a failed insert returns null, and the share intent
     * then carries a null stream.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage,
                name + UUID.randomUUID().toString(), null);
        return path != null ? Uri.parse(path) : null;
    }
    /**
     * Asks for WRITE_EXTERNAL_STORAGE through Dexter; only a grant goes on to build the link, and
     * a denial ends the flow silently.
     */
    private void onShareClicked(){
        Dexter.withActivity(this).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                       generateShortUrl();

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing lets the system permission dialog show instead of stopping at
                        // the rationale step.
                        token.continuePermissionRequest();
                    }
                }).check();

    }

    /**
     * Called from the link callback, so the screenshot shows the card as it is laid out when the
     * link arrives; read permission on the image URI is granted to the app the user picks.
     */
    public void shareProfileImage(String shortLink) {
        Bitmap bitmap = screenShot(profileCardLayout);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_SUBJECT, "CitizenChat");
        share.putExtra(Intent.EXTRA_STREAM,
                getImageUri(getApplicationContext(), bitmap));
        share.putExtra(Intent.EXTRA_TEXT, shortLink);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Share via"));
    }
    /**
     * Builds the deep link from userID, type and companyUserID by plain concatenation, so a null
     * field appears in the query as the text "null".
     */
    public void generateShortUrl() {
        String link_prefix = "https://share.example/";
        String com_id = userID;
        String url = link_prefix +"?id="+com_id +"&type="+type+
                "&companyUserID="+companyUserID;
        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse(url))
                .setDomainUriPrefix("https://share.example")
                .setNavigationInfoParameters(new DynamicLink.NavigationInfoParameters.Builder()
                        .setForcedRedirectEnabled(true)
                        .build())
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder(getPackageName())
                                .setMinimumVersion(28)
                                .build())
                .buildShortDynamicLink(ShortDynamicLink.Suffix.UNGUESSABLE)
                .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                    // The listener is tied to this activity, so it is removed when the activity
                    // stops and a result that arrives later is not delivered.
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        // Only a successful task shares, using the short link as the message text;
                        // a failure shows nothing to the user.
                        if (task.isSuccessful()){
                            Uri shortUri = task.getResult().getShortLink();
                            Uri flowchartUri = task.getResult().getPreviewLink();
                            shareProfileImage(shortUri.toString());
                        }
                    }
                });
    }

}
