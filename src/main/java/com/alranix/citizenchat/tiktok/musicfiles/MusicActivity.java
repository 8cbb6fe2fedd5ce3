/*
 * Hosts the music screens full-screen with no title or action bar, placing a new
 * MusicParentFragment into frame_container.
 */
package com.alranix.citizenchat.tiktok.musicfiles;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.alranix.citizenchat.R;

public class MusicActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        // Window features must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_music);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Runs on every onCreate, including recreation, so a fresh MusicParentFragment replaces
        // any restored one.
        fragmentManager.beginTransaction()
                .replace(R.id.frame_container, new MusicParentFragment())
                .commit();
    }
}
