/*
 * Places the bag's layout inside the inherited navigation screen and keeps its binding public.
 */
package com.alranix.citizenchat.ui.cartsection.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;
import com.alranix.citizenchat.databinding.MagenativeNewCartListingBinding;

/**
 * The shopping bag. Opened from the navigation drawer.
 */
public class Ced_CartListing extends Ced_NavigationActivity {
    public MagenativeNewCartListingBinding magenativeNewCartListingBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated into the inherited content container and attached to it, so the layout sits
        // inside the base screen instead of replacing the content view.
        magenativeNewCartListingBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.magenative_new_cart_listing, content, true);
    }
}
