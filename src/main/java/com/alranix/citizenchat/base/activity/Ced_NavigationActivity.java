/*
 * Gives each shop screen a shared frame. onCreate loads both session stores, inflates
 * magenative_nav_main through data binding, and makes its toolbar the action bar with an up arrow
 * and no title; subclasses then inflate their own layout into content. The toolbar and bottom-bar
 * helpers all work on navMainBinding, so they only work after this onCreate has run. Camera and
 * gallery answers come back under CAMERA_REQUEST and GALLERY_REQUEST and are read through
 * getImageFilePath, encodeImage and the resize and size helpers.
 */
package com.alranix.citizenchat.base.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.databinding.MagenativeNavMainBinding;
import com.alranix.citizenchat.dependency_injection.modules.UtilsModule;
import com.alranix.citizenchat.utils.Ced_SessionManagement;
import com.alranix.citizenchat.utils.Ced_SessionManagement_login;
import com.alranix.citizenchat.utils.ViewModelFactory;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Base of the shop screens: the toolbar, the content frame the screens inflate into, the shop
 * sessions, fonts, messages, and the camera and gallery helpers.
 */
public class Ced_NavigationActivity extends AppCompatActivity {
    /**
     * Asset file names; the font helpers look them up under the fonts folder of the assets.
     */
    public static final String FONT_BOLD = "CeliasBold.ttf";
    public static final String FONT_REGULAR = "CeliasRegular.ttf";
    /**
     * Request codes that a subclass's onActivityResult matches to tell camera answers from gallery
     * answers.
     */
    public static final int CAMERA_REQUEST = 2007;
    public static final int GALLERY_REQUEST = 2008;
    /**
     * Shared by the camera and the storage permission requests, so a result handler has to check
     * the permission names to tell them apart.
     */
    private static final int PERMISSION_REQUEST = 100;

    /**
     * Built lazily by getDefaultViewModelProviderFactory and null until the first view model is
     * requested.
     */
    public ViewModelFactory viewModelFactory;
    public Ced_SessionManagement cedSessionManagement;
    public Ced_SessionManagement_login session;
    /**
     * Set in onCreate; every toolbar and bottom-bar helper below dereferences it.
     */
    public MagenativeNavMainBinding navMainBinding;
    /** The frame each screen inflates its own layout into. */
    public FrameLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cedSessionManagement = Ced_SessionManagement.getCed_sessionManagement(this);
        session = Ced_SessionManagement_login.getShredPrefs(this);
        // Replaces the whole content view, so a subclass that calls setContentView itself would
        // lose the toolbar and the content frame.
        navMainBinding = DataBindingUtil.setContentView(this, R.layout.magenative_nav_main);
        content = navMainBinding.MageNativeFrameContainer;
        setSupportActionBar(navMainBinding.MageNativeToolbar);
        // Guards against a theme without an action bar; otherwise the up arrow shows and the title
        // is left to tooltext.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /** The view models take the shop Repository, so they are made by the ViewModelFactory. */
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Builds the chain by hand, once per activity. The results of provideGson and
        // provideOkHttpClient build the Retrofit instance, which builds the API interface, which
        // builds the Repository the factory hands to each view model. Later calls reuse the same
        // factory.
        if (viewModelFactory == null) {
            UtilsModule module = new UtilsModule();
            viewModelFactory = new ViewModelFactory(module.provideRepository(module.provideApiInterface(
                    module.provideRetrofit(module.provideGson(), module.provideOkHttpClient()))));
        }
        return viewModelFactory;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; it acts as the back key and the
        // event is consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ---- toolbar ----

    public void showToolText(String text) {
        // Hides toolimage so that tooltext is the only one of the two that shows.
        navMainBinding.toolimage.setVisibility(View.GONE);
        navMainBinding.tooltext.setVisibility(View.VISIBLE);
        navMainBinding.tooltext.setText(text);
    }

    /**
     * Only sets tooltext, because the action bar's own title was turned off in onCreate.
     */
    public void setToolbarTitle(String title) {
        showToolText(title);
    }

    public void setToolBarTitleColor(int color) {
        navMainBinding.tooltext.setTextColor(color);
    }

    public void setToolBarBackgroundColor(int color) {
        navMainBinding.MageNativeToolbar.setBackgroundColor(color);
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void setBackButtonColor(int color) {
        // The up arrow's drawable may be absent; in that case nothing is tinted.
        if (navMainBinding.MageNativeToolbar.getNavigationIcon() != null) {
            navMainBinding.MageNativeToolbar.getNavigationIcon().setTint(color);
        }
    }

    public void hideBackButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    public void hideToolbar() {
        navMainBinding.MageNativeToolbar.setVisibility(View.GONE);
    }

    public void hide_bottom_navigation() {
        navMainBinding.bottomNavigation.setVisibility(View.GONE);
    }

    /** Marks the bottom bar's category tab, the second one. */
    public void selectCategoryTab() {
        // Index 1 is the second menu item; selectBottomTab ignores it when the menu has fewer than
        // two items.
        selectBottomTab(1);
    }

    /** Marks the bottom bar's account tab, the last one. */
    public void selectAccountTab() {
        // With a 4-item menu this checks index 3. On an empty menu size() - 1 is -1, which
        // selectBottomTab rejects.
        selectBottomTab(navMainBinding.bottomNavigation.getMenu().size() - 1);
    }

    private void selectBottomTab(int position) {
        // Out-of-range positions are ignored, so getItem is never called with a bad index.
        if (position >= 0 && position < navMainBinding.bottomNavigation.getMenu().size()) {
            navMainBinding.bottomNavigation.getMenu().getItem(position).setChecked(true);
        }
    }

    public void showMsg(String msg) {
        // The application context keeps the toast from referencing this activity.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    // ---- fonts ----

    public void set_regular_font_for_text(TextView textView) {
        // Each call creates a new Typeface from the asset file; createFromAsset throws if the
        // fonts folder lacks the file.
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + FONT_REGULAR));
    }

    public void set_bold_font_for_text(TextView textView) {
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + FONT_BOLD));
    }

    public void set_regular_font_forButton(Button button) {
        button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + FONT_REGULAR));
    }

    public void set_bold_font_forButton(Button button) {
        button.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + FONT_BOLD));
    }

    // ---- session and sharing ----

    /** Ends the customer's session; the caller decides where to go next. */
    public void clearDataAndLogout() {
        session.logoutUser();
    }

    /** The Repository has no store-list call, so the store switch is not offered yet. */
    public void getStoresRequest() {
        // Only logs; the caller gets no result and no callback.
        LoggerHelper.d("Ced_NavigationActivity", "store list requested; no store-list call in the Repository");
    }

    public void onShareApp() {
        // Any app that accepts plain text can receive the store link built from this package name;
        // the chooser is titled with app_name.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(share, getResources().getString(R.string.app_name)));
    }

    public void onRateApp() {
        try {
            // The market scheme needs an installed store app. Without one, startActivity throws
            // ActivityNotFoundException and the store's web page is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    // ---- camera and gallery ----

    public boolean checkCameraPermission() {
        // Only checks. Asking is requestCameraPermission's job, and that answer arrives in
        // onRequestPermissionsResult under PERMISSION_REQUEST.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST);
    }

    public boolean checkReadExternalStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkWriteExternalStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestExternalStorageReadWritePermission() {
        // Asks for both storage permissions in one request; the result gives one grant value per
        // name, in this order.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
    }

    public void openCamera() {
        // With no output Uri supplied, the camera app's answer usually carries only a thumbnail in
        // its extras, so getImageFilePath may find no Uri and return null.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
    }

    public void openGallery() {
        // The pick answers with a content Uri of the chosen picture in the external images
        // collection, which getImageFilePath resolves.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_REQUEST);
    }

    /** The path of the picture a camera or gallery answer points at, or null when it has none. */
    public String getImageFilePath(Intent data) {
        // Covers an answer that carries no Uri, such as a cancelled pick.
        if (data == null || data.getData() == null) {
            return null;
        }
        return getPath(data.getData());
    }

    public String getPath(Uri uri) {
        // Tries the MediaStore DATA column first. When the query yields nothing, for example for a
        // file Uri, it falls back to the Uri's own path.
        String path = getRealPathFromURI(this, uri);
        return path != null ? path : uri.getPath();
    }

    public String getRealPathFromURI(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor even on the early return; a null cursor is simply
        // not closed.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the provider has no DATA column. The catch below
                // turns that, and any query failure, into a null result.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String encodeImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 100 drops any alpha channel. Base64.DEFAULT also wraps the encoded text
        // with line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /** The bitmap scaled to newWidth x newHeight. */
    public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        Matrix matrix = new Matrix();
        // The float casts avoid integer division (100 / 200 would be 0). Each axis scales on its
        // own, so the aspect ratio is not kept: 200x100 to 100x100 scales x by 0.5 and y by 1.0.
        matrix.postScale(((float) newWidth) / bm.getWidth(), ((float) newHeight) / bm.getHeight());
        // Filtering is off, so pixels are sampled without smoothing.
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, false);
    }

    /** The file's size in megabytes; 0 for a missing path. */
    public static double calculateFileSize(String path) {
        if (path == null) {
            return 0;
        }
        // length() is 0 for a file that does not exist, so a wrong path also gives 0. For example,
        // 3145728 bytes / 1048576 = 3.0.
        return new File(path).length() / (1024.0 * 1024.0);
    }

    // ---- expand and collapse ----

    public static void expand(final View v) {
        // The measured height becomes the end height of the animation.
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();
        // Starts from 1 px, so the view opens from almost nothing once it is made visible.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Grows linearly: 300 px at time 0.5 is 150 px. On the last frame the height
                // returns to WRAP_CONTENT, so later content changes can still resize the view.
                v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // The duration is the height in dp, taken as milliseconds: 300 px at density 2.0 gives 150
        // ms.
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    public static void collapse(final View v) {
        // Starts from the last measured height, so the view should already have been laid out. Its
        // layout height is left at the last frame's value, which expand overwrites anyway.
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // On the last frame the view is set GONE rather than left at height 0.
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }
}
