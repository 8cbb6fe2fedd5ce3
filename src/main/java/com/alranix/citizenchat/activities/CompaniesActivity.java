package com.alranix.citizenchat.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.fragments.CompaniesFragment;

/**
 * Hosts the companies directory (CompaniesFragment) as a screen of its own.
 */
public class CompaniesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_companies);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new CompaniesFragment()).commit();
        }
    }
}
