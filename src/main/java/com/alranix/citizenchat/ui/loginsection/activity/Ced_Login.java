/*
 * A sign-in screen that puts its layout into the navigation activity's content area and exposes
 * the binding.
 */
package com.alranix.citizenchat.ui.loginsection.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;
import com.alranix.citizenchat.databinding.MagenativeNewLoginLayoutBinding;

/**
 * Customer sign-in. Opened from the drawer header when no customer is signed in.
 */
public class Ced_Login extends Ced_NavigationActivity {
    public MagenativeNewLoginLayoutBinding magenativeNewLoginLayoutBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached (true) to the inherited content container after the base onCreate, rather than
        // set as the whole content view.
        magenativeNewLoginLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.magenative_new_login_layout, content, true);
    }
}
