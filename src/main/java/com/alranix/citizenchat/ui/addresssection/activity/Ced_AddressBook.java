/*
 * onCreate only calls the base activity's onCreate, so this screen adds no content or behaviour of
 * its own to Ced_NavigationActivity.
 */
package com.alranix.citizenchat.ui.addresssection.activity;

import android.os.Bundle;

import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;

/**
 * The customer's saved addresses. Opened from the account dashboard.
 */
public class Ced_AddressBook extends Ced_NavigationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
