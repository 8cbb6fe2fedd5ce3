/*
 * Lets the user edit an image whose path arrives as the "filePath" intent extra. onCreate applies
 * the stored language and night-mode choice before inflating the layout, so both take effect in
 * the views that are created. It then binds the editor view, loads the image into the editor's
 * source view, and builds a PhotoEditor on top of it. The editor starts with a white "Hello..."
 * text overlay and the brightness filter applied. A listener writes text edits back to the overlay
 * view that was edited.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.PhotoFilter;
import ja.burhanrashid52.photoeditor.ViewType;

import java.util.Locale;

public class ImageEditorActivity extends AppCompatActivity {
    /**
     * Built in onCreate only after binding, because the builder needs the bound mPhotoEditorView.
     */
    PhotoEditor mPhotoEditor;
    @BindView(R.id.photoEditorView)
    PhotoEditorView mPhotoEditorView;
    PrefManager prefManager;
    String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before applyLanguage, which reads the selected language from it.
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Night mode is turned on only when the stored status is exactly "on"; any other value
        // forces it off.
        if(prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_image_editor);
        // Fills mPhotoEditorView from the layout, so it has to come after setContentView.
        ButterKnife.bind(this);
        // The caller has to supply the path as a String extra named "filePath".
        filePath = getIntent().getExtras().getString("filePath");
        Log.e("File_path", filePath);
        RemoteImage.loadEditImage(this, mPhotoEditorView.getSource(), filePath);

        mPhotoEditor = new PhotoEditor.Builder(this, mPhotoEditorView)
                .setPinchTextScalable(true)
                .build();

        // Adds a white text overlay that the user can pinch to scale, because of the builder
        // option set above.
        mPhotoEditor.addText("Hello...", Color.WHITE);

        mPhotoEditor.setFilterEffect(PhotoFilter.BRIGHTNESS);
        mPhotoEditor.setOnPhotoEditorListener(new OnPhotoEditorListener() {
            @Override
            public void onEditTextChangeListener(View rootView, String text, int colorCode) {
                mPhotoEditor.editText(rootView, text, colorCode);
            }

            // The add, remove and view-change callbacks do nothing here.
            @Override
            public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {

            }

            @Override
            public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {

            }

            @Override
            public void onStartViewChangeListener(ViewType viewType) {

            }

            @Override
            public void onStopViewChangeListener(ViewType viewType) {

            }
        });
    }

    /**
     * Builds a Locale from the stored language code and makes it both the default locale and the
     * locale of this activity's resources. For example, a stored "fr" produces a Locale with
     * language fr, so strings are resolved from that language's resources.
     */
    public void applyLanguage(){
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }
}
