/*
 * Records the screen width for the category list on create, and wires banner images to open either
 * a product or a category listing.
 */
package com.alranix.citizenchat.ui.newhomesection.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;
import com.alranix.citizenchat.ui.productsection.activity.Ced_NewProductView;
import com.alranix.citizenchat.ui.productsection.activity.Ced_New_Product_Listing;

/**
 * The shop's home page. Its lists' adapters hand banner clicks to BannerIntent.
 */
public class MageNative_HomePageNewTheme extends Ced_NavigationActivity {
    /** The screen's width in pixels, which the category list divides among its tiles. */
    public static int device_width;
    public Gson gson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static, so it is 0 until the first onCreate and is rewritten on every create, for
        // example after rotation.
        device_width = getResources().getDisplayMetrics().widthPixels;
    }

    /** A banner linked to a product opens that product; one linked to a category opens its listing. */
    public void BannerIntent(ImageView banner, String linkto, String productId) {
        // The choice is made at tap time from the values captured here.
        banner.setOnClickListener(v -> {
            Intent intent;
            // Matching ignores case, so "Product" also opens the product; any other link type
            // leaves the tap doing nothing.
            if (linkto.equalsIgnoreCase("product")) {
                intent = new Intent(this, Ced_NewProductView.class);
                intent.putExtra("product_id", productId);
            } else if (linkto.equalsIgnoreCase("category")) {
                intent = new Intent(this, Ced_New_Product_Listing.class);
                // The listing reads its id under "ID", while the product view reads it under
                // "product_id".
                intent.putExtra("ID", productId);
            } else {
                return;
            }
            startActivity(intent);
            overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
        });
    }
}
