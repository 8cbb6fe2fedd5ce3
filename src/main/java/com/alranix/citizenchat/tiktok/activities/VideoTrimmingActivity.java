/*
 * Activity that, on creation, only inflates the activity_video_trimming layout and adds no
 * behaviour of its own.
 */
package com.alranix.citizenchat.tiktok.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alranix.citizenchat.R;

public class VideoTrimmingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trimming);
    }
}
