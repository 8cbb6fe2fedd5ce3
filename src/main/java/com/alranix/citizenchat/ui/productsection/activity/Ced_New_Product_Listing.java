/*
 * Keeps the category id it was opened with.
 */
package com.alranix.citizenchat.ui.productsection.activity;

import android.os.Bundle;

import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;

/**
 * The products of one category, whose id comes under "ID". Opened from the category lists and the drawer.
 */
public class Ced_New_Product_Listing extends Ced_NavigationActivity {
    public String categoryId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when no "ID" extra was sent; the home page's category banners pass it under this
        // key.
        categoryId = getIntent().getStringExtra("ID");
    }
}
