/*
 * Shows the seller list by inflating its data-binding layout into the content view group the
 * navigation base activity provides, and keeps the binding in a public field.
 */
package com.alranix.citizenchat.ui.sellersection.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;
import com.alranix.citizenchat.databinding.MagenativeSellerListingBinding;

/**
 * The list of sellers. Opened from the drawer's visit-sellers row.
 */
public class Ced_SellerListing extends Ced_NavigationActivity {
    public MagenativeSellerListingBinding magenativeSellerListingBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so content is whatever the base activity set there;
        // passing true attaches the inflated root to content itself.
        magenativeSellerListingBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.magenative_seller_listing, content, true);
    }
}
