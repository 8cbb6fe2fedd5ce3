/*
 * onCreate does nothing beyond the base activity's, so the screen shows only what
 * Ced_NavigationActivity builds.
 */
package com.alranix.citizenchat.ui.productsection.activity;

import android.os.Bundle;

import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;

/**
 * The customer's downloadable products. Opened from the account dashboard.
 */
public class Ced_MyDownloadableProducts extends Ced_NavigationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
