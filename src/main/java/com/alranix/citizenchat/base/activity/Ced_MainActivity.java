/*
 * Lets the parent build the shared shop frame, then at once opens the home page and finishes. It
 * therefore never stays on the back stack. overridePendingTransition comes right after
 * startActivity so the slide animations apply to that switch.
 */
package com.alranix.citizenchat.base.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.ui.newhomesection.activity.MageNative_HomePageNewTheme;

/**
 * The shop's entry: the intro and the error screens come back here, and it goes on to the home
 * page. latest_cart_count is the bag count the screens show, reset once an order is placed.
 */
public class Ced_MainActivity extends Ced_NavigationActivity {
    /**
     * Static, so every screen in the process shares it and it starts again from "0" when the
     * process restarts.
     */
    public static String latest_cart_count = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(getApplicationContext(), MageNative_HomePageNewTheme.class));
        overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
        finish();
    }
}
