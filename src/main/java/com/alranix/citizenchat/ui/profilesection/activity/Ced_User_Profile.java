/*
 * A profile screen that binds its layout inside the navigation activity and keeps the binding
 * public.
 */
package com.alranix.citizenchat.ui.profilesection.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;
import com.alranix.citizenchat.databinding.MagenativeNewProfilePageBinding;

/**
 * Edit of the customer's profile. Opened from the account dashboard.
 */
public class Ced_User_Profile extends Ced_NavigationActivity {
    public MagenativeNewProfilePageBinding magenativeNewProfilePageBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated into the inherited content container and attached to it, after super.onCreate,
        // instead of replacing the content view.
        magenativeNewProfilePageBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.magenative_new_profile_page, content, true);
    }
}
