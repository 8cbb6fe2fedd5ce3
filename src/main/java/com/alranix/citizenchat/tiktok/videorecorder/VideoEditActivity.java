/*
 * Hosts a MasterProcessorFragment full screen and feeds it the screen size and the keyboard
 * height. onCreate builds the fragment and the keyboard height provider. onResume hands the
 * display size to the fragment's companion and attaches the fragment. Keyboard reports reach
 * onKeyboardHeightChanged only while this activity is the registered observer, which is between
 * onResume and onPause.
 */
package com.alranix.citizenchat.tiktok.videorecorder;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.tiktok.fragments.MasterProcessorEffects;
import com.alranix.citizenchat.tiktok.fragments.MasterProcessorFragment;
import com.alranix.citizenchat.tiktok.utils.KeyboardHeightProvider;

public class VideoEditActivity extends AppCompatActivity implements MasterProcessorEffects.KeyboardHeightObserver {

    private MasterProcessorFragment masterProcessorFragment;
    private KeyboardHeightProvider keyboardHeightProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, so it runs before the layout is inflated.
        Fresco.initialize(this);
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        // Window features must be requested before any content is set, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_music);
        masterProcessorFragment = new MasterProcessorFragment();
        keyboardHeightProvider = new KeyboardHeightProvider(this);

        // Posting to the root view defers start until after onCreate returns and the root layout
        // is attached to the window.
        findViewById(R.id.root_layout).post(new Runnable() {
            public void run() {
                keyboardHeightProvider.start();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        keyboardHeightProvider.setKeyboardHeightObserver(this);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The sizes are set before the fragment transaction, so they are already in place when the
        // fragment is attached.
        MasterProcessorFragment.Companion.setHeight(displayMetrics.heightPixels);
        MasterProcessorFragment.Companion.setWidth(displayMetrics.widthPixels);
        // This runs on every resume with the same fragment instance and replaces whatever
        // currently occupies frame_container.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, masterProcessorFragment).commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the observer is registered only while the
        // activity is resumed.
        keyboardHeightProvider.setKeyboardHeightObserver(null);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        keyboardHeightProvider.close();
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        Log.i("asdasdasd", "onKeyboardHeightChanged in pixels: " + height + " ");

        // The orientation argument is ignored; only the pixel height is forwarded to the fragment.
        masterProcessorFragment.addmargintoview(height);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result for request code 1 closes the activity; for any request code, the
        // fragment still rereads the media size afterwards.
        if (1 == requestCode) {
            if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }
        masterProcessorFragment.retriveMediaWidthHeight();
    }
}
