package com.alranix.citizenchat.ui.wishlistsection.activity;

import android.os.Bundle;

import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;

/**
 * The customer's wishlist. Opened from the drawer and the account dashboard.
 */
public class Ced_WishListing extends Ced_NavigationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
