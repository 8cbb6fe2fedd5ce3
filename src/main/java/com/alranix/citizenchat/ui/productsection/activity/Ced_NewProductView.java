/*
 * Keeps the product id it was opened with.
 */
package com.alranix.citizenchat.ui.productsection.activity;

import android.os.Bundle;

import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;

/**
 * One product, whose id comes under "product_id". Opened from product rows and order items.
 */
public class Ced_NewProductView extends Ced_NavigationActivity {
    public String productId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when no "product_id" extra was sent; the home page's product banners send it under
        // this key.
        productId = getIntent().getStringExtra("product_id");
    }
}
