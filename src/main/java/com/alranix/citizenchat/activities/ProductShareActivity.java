/*
 * Shows a product card filled from the launching intent's extras, then shares a picture of that
 * card along with a short link to the product. Control runs from onCreate, after a 50 ms delay, to
 * the storage permission request, then to generateShortUrl, then to its asynchronous completion
 * callback, and finally to shareProfileImage, which calls screenShot and getImageUri. The fields
 * name, id and type are set in onCreate and read later when building the link and the image title.
 * They must therefore be filled before the delayed share runs.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class ProductShareActivity extends AppCompatActivity {
    @BindView(R.id.profile_share_layout)
    ConstraintLayout profileCardLayout;
    @BindView(R.id.tv_product)
    TextView shareTypeTv;
    @BindView(R.id.card_profilepic)
    ImageView profilePic;
    @BindView(R.id.company_name_tv)
    TextView companyName;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.product_name_tv)
    TextView productNameTv;
    @BindView(R.id.short_desc_tv)
    TextView shortDescTv;
    PrefManager prefManager;
    String name, id, type;
    public ProductShareActivity() {
        // This default holds only until onCreate, which replaces it with the "type" extra. That
        // value is null if the extra is absent.
        this.type = "PRODUCT";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager=PrefManager.getInstance();
        // Runs before setContentView so the layout is inflated with resources for the chosen
        // locale.
        applyLanguage();
        // Only the exact value "on" selects night mode; any other value forces light mode. Both
        // must be set before the layout is inflated.
        if (prefManager.getDarkModeStatus().equals("on"))
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        }
        else
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_product_share);
        ButterKnife.bind(this);
        Intent intent = getIntent();

        name = intent.getStringExtra("name");
        id = intent.getStringExtra("id");
        productNameTv.setText(name);
        companyName.setText(intent.getStringExtra("companyname"));
        priceTv.setText(intent.getStringExtra("price"));
        type = intent.getStringExtra("type");
        shareTypeTv.setText(type);
        shortDescTv.setText(intent.getStringExtra("description"));

        // Glide's RoundedCorners takes its radius in pixels, so 16 here is pixels, not dp.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(),new RoundedCorners(16));
        // A non-empty image URL loads the remote picture. Otherwise a round badge is drawn from
        // the product name's initials.
        if (intent.getStringExtra("image_url") != null && intent.getStringExtra("image_url").length()>0) {
            GlideApp
                    .with(getApplicationContext())
                    .load(intent.getStringExtra("image_url"))
                    .apply(requestOptions)
                    .centerInside()
                    .placeholder(R.drawable.placeholder)
                    .into(profilePic);

        } else {
            try {

                // The badge colour is derived from the name, so the same product name gets the
                // same colour each time.
                int color2 = ColorGenerator.MATERIAL.getColor(name);
                StringBuilder stringBuilder=new StringBuilder();
                // Takes the first character of each space-separated word, so "Green Tea Pack"
                // gives "GTP". A null name, or two spaces in a row (which produce an empty word),
                // throws here and falls through to the avatar image in the catch block.
                String[] arr = name.split(" ");
                for (String nameString : arr) {
                    stringBuilder.append(nameString.charAt(0));
                }
                TextDrawable drawable = TextDrawable.builder()
                        .beginConfig()
                        .textColor(Color.WHITE)
                        .fontSize((int) DimensionsUtil.dpToPx(20))
                        .width((int) DimensionsUtil.dpToPx(50))
                        .height((int) DimensionsUtil.dpToPx(50))
                        .useFont(ResourcesCompat.getFont(this,R.font.roboto_bold))
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(stringBuilder.toString(), color2);
                profilePic.setImageDrawable(drawable);

            } catch (Exception e) {

                profilePic.setImageDrawable(getResources().getDrawable(R.drawable.avatar));
            }
        }

        // The delay gives the card layout a chance to be measured and drawn before it is captured.
        // screenShot reads the view's width and height, which are zero before layout.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                onShareClicked();
            }
        }, 50);

    }

    /**
     * Updates both the JVM default locale and the Resources configuration, so string lookups after
     * this call use the selected language code.
     */
    public void applyLanguage()
    {
        // Change locale settings in the app.
        Locale locale=new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale=locale;
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());

    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the view's current size. Bitmap.createBitmap
     * rejects a zero width or height, so the view must already be laid out.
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
        // The image title is the product name plus a random UUID, so repeated shares of one
        // product get distinct titles. insertImage returns null when the insert fails, which
        // yields a null Uri.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, name + UUID.randomUUID().toString(), null);
        return path != null ? Uri.parse(path) : null;
    }
    private void onShareClicked() {

        // The flow continues only after WRITE_EXTERNAL_STORAGE is granted, because getImageUri
        // writes into the shared media store. A denial ends the share with no message.
        Dexter.withActivity(ProductShareActivity.this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {

                generateShortUrl();

            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                // Continues straight to the system permission dialog without showing any rationale
                // UI.
                token.continuePermissionRequest();
            }
        }).check();

    }


    public void shareProfileImage(String dynamicUrl) {
        // The capture covers only profileCardLayout, not the whole screen.
        Bitmap bitmap = screenShot(profileCardLayout);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");

        share.putExtra(Intent.EXTRA_SUBJECT, "CitizenChat");
        share.putExtra(Intent.EXTRA_STREAM, getImageUri(getApplicationContext(), bitmap));
        share.putExtra(Intent.EXTRA_TEXT, dynamicUrl);

        // Lets the app chosen in the chooser read the media store URI passed as EXTRA_STREAM.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Share via"));

   }
    public void generateShortUrl() {
        // For example, id "42" and type "PRODUCT" give "?id=42&type=PRODUCT". A missing extra
        // appears as the text "null" in the URL.
        String longUrlString = "https://productlinks.example/?id="+id+"&type="+type;
        Uri longUrl = Uri.parse(longUrlString);
        // Requests a SHORT-suffix dynamic link that forces a redirect and targets this app's
        // package with minimum version code 28. Registering the listener with the activity ties
        // the callback to the activity's lifecycle.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(longUrl)
                .setDomainUriPrefix("https://productlinks.example")
                .setNavigationInfoParameters(
                        new DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(true).build())
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder(getPackageName())
                        .setMinimumVersion(28)
                        .build())
                .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                .addOnCompleteListener(ProductShareActivity.this, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        // On failure nothing is shared and no error is shown.
                        if (task.isSuccessful()) {
                            Uri shortLink = task.getResult().getShortLink();
                            Uri previewLink = task.getResult().getPreviewLink();
                            shareProfileImage(shortLink.toString());
                        }
                    }
                })
        ;
    }

}
