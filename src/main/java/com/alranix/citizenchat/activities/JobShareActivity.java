/*
 * Renders a shareable job card from intent extras, then shares a screenshot of it with a short
 * link to the job. onCreate fills the card, showing the company name's initials when no picture
 * URL is given, and 50 ms later starts the same share flow the share button starts. That flow asks
 * for storage permission, builds a short dynamic link, captures the card, stores the image in the
 * media library and hands image and link to a share chooser. A denied permission or a failed link
 * ends the flow with no message.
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

public class JobShareActivity extends AppCompatActivity {

    @BindView(R.id.card_profilepic)
    ImageView profilePic;
    @BindView(R.id.share_btn)
    ImageButton shareButton;
    @BindView(R.id.card_name_tv)
    TextView nameTv;
    @BindView(R.id.city_name_tv)
    TextView cityName;

    @BindView(R.id.job_title_tv)
    TextView jobTitleTv;
    @BindView(R.id.salary_tv)
    TextView salaryTv;
    @BindView(R.id.email_tv)
    TextView emailTv;
    @BindView(R.id.email_group)
    Group emailGroup;
    @BindView(R.id.phone_group)
    Group phoneGroup;
    /**
     * onCreate overwrites this with the type extra, so it is null when that extra is missing.
     */
    String type="JOB";

    @BindView(R.id.job_share_layout)
    ConstraintLayout profileCardLayout;
    /**
     * name is the company name and also starts the title of the stored image; jobID goes into the
     * shared link.
     */
    String name, jobID;
    private PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = prefManager.getInstance();
        applyLanguage();

        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        }
        setContentView(R.layout.activity_job_share);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        name = intent.getStringExtra("companyName");
        jobID = intent.getStringExtra("jobID");
        nameTv.setText(name);
        jobTitleTv.setText(intent.getStringExtra("jobTitle"));
        cityName.setText(intent.getStringExtra("city"));
        salaryTv.setText(intent.getStringExtra("salary"));
        type = intent.getStringExtra("type");

        // The email row is hidden when the extra is absent or empty.
        if (intent.getStringExtra("email") != null) {
            if(intent.getStringExtra("email").length()>0){
                emailTv.setText(intent.getStringExtra("email"));

            }else{
                emailGroup.setVisibility(View.GONE);
            }
        } else {
            emailGroup.setVisibility(View.GONE);
        }
        // Remote pictures are centre-cropped with 16-pixel rounded corners, and the avatar
        // drawable shows while they load.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(16));
        if (intent.getStringExtra("profilePic") != null && intent.getStringExtra("profilePic").length() > 0) {
            GlideApp.with(getApplicationContext()).load(intent.
                    getStringExtra("profilePic")).apply(requestOptions)
                    .centerInside().placeholder(R.drawable.avatar).into(profilePic);
        } else {
            // No picture: show the initials of the company name instead
            try {
                int color = ColorGenerator.MATERIAL.getColor(name);
                StringBuilder builder = new StringBuilder();
                // Initials come from the first character of each space-separated word; for
                // example, Blue Harbor gives BH.
                String[] splitTitle = name.split(" ");

                // An empty word, as from a doubled space or an empty name, makes charAt(0) throw,
                // and a null name also throws. Both land in the catch and show the plain avatar.
                for (String s : splitTitle) {
                    builder.append(s.charAt(0));
                }
                TextDrawable twoLetterIcon = TextDrawable.builder()
                        .beginConfig()
                        .textColor(Color.WHITE)
                        .fontSize((int) DimensionsUtil.dpToPx(20))
                        .width((int) DimensionsUtil.dpToPx(50))
                        .height((int) DimensionsUtil.dpToPx(50))
                        .useFont(ResourcesCompat.getFont(JobShareActivity.this, R.font.roboto_bold))
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(builder.toString(), color);
                profilePic.setImageDrawable(twoLetterIcon);
            } catch (Exception ex) {
                profilePic.setImageDrawable(getResources().getDrawable(R.drawable.avatar));

            }
        }

        // The share flow starts by itself 50 ms after creation, without a tap; the share button
        // runs the same flow again.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                onShareClicked();
            }
        };
        handler.postDelayed(runnable, 50);
    }


    @OnClick(R.id.share_btn)
    public void shareButtonClicked() {
        onShareClicked();
    }

    /**
     * Forces v to the size in its layout params and draws it into a new bitmap of the given width
     * and height.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(0, 0, v.getLayoutParams().width, v.getLayoutParams().height);
        v.draw(c);
        return b;
    }

    /**
     * Captures the view at its current laid-out size; the view must already have non-zero width
     * and height, because Bitmap.createBitmap rejects zero.
     */
    public Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Stores the bitmap in the shared media library with a title of the company name plus a
        // random UUID, so repeated shares get distinct titles; null is returned when the insert
        // fails.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, name + UUID.randomUUID().toString(), null);
        return path != null ? Uri.parse(path) : null;
    }

    private void onShareClicked() {
        // Storage write permission is asked for first. Only a grant goes on to build the link, a
        // denial does nothing, and the rationale case simply asks again without explaining.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        generateShortUrl();

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {}

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    public void shareProfileImage(String url) {
        // The card is captured only now, after the link is ready, so it shows the views as they
        // currently appear.
        Bitmap bitmap = screenShot(profileCardLayout);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_SUBJECT, "CitizenChat");
        // The image goes in as a stream URI with a read grant and the short link as the text, and
        // both are offered through a chooser.
        share.putExtra(Intent.EXTRA_STREAM, getImageUri(getApplicationContext(), bitmap));
        share.putExtra(Intent.EXTRA_TEXT, url);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Share via"));


    }

    public void generateShortUrl() {

        // The long link carries jobID and type as query parameters, such as id=42&type=JOB; a null
        // type appears as the text null.
        String str_url = "https://share-link.example/?id=" + jobID+"&type="+type;

        // Firebase turns the link into a short dynamic link that forces the redirect page and
        // targets this app's package with a minimum version of 28.
        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse(str_url))
                .setDomainUriPrefix("https://share-link.example")
                .setNavigationInfoParameters(new DynamicLink
                        .NavigationInfoParameters.Builder()
                        .setForcedRedirectEnabled(true).build())
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder
                        (getPackageName()).setMinimumVersion(28)
                        .build())
                .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                            @Override
                            public void onComplete(Task<ShortDynamicLink> task) {
                                // The listener is tied to this activity and is removed when it
                                // stops; only a successful result leads to sharing, and a failure
                                // is ignored.
                                if (task.isSuccessful()) {
                                    Uri shortlink = task.getResult().getShortLink();
                                    task.getResult().getPreviewLink();
                                    shareProfileImage(shortlink.toString());
                                }
                            }
                        }

                );

    }

    /**
     * Applies the language code stored in preferences to the default locale and the resources'
     * configuration; it runs before setContentView so the card's text uses that language.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration conf = new Configuration();
        conf.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
