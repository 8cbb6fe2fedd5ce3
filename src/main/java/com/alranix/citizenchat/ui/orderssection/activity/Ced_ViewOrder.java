/*
 * Shows the outcome screen after an order attempt. The order id and an optional status flag are
 * read from the launching Intent, and the icon, background and texts are switched between success
 * and failure. Continue and back both open the home screen and close the task's other activities.
 * The shared cart count is reset to zero.
 */
package com.alranix.citizenchat.ui.orderssection.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.base.activity.Ced_MainActivity;
import com.alranix.citizenchat.databinding.MagenativeActivityViewOrderBinding;
import com.alranix.citizenchat.ui.newhomesection.activity.MageNative_HomePageNewTheme;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class Ced_ViewOrder extends Hilt_Ced_ViewOrder {
    public String orderId;
    public String orderStatus="";
    public MagenativeActivityViewOrderBinding viewOrderBinding;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout into the inherited content container and attaches it, so the base
        // activity's frame stays around it.
        viewOrderBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.magenative_activity_view_order, content, true);
        set_regular_font_forButton(viewOrderBinding.mageNativeContinueWithDefault);
        set_regular_font_forButton(viewOrderBinding.mageNativeRateOurApp);
        set_regular_font_forButton(viewOrderBinding.mageNativeShareOurApp);
        set_regular_font_for_text(viewOrderBinding.MageNativeOrderId);
        set_regular_font_for_text(viewOrderBinding.mageNativeOrderMsg);
        set_bold_font_for_text(viewOrderBinding.mageNativeOrderIdHeading);
        set_bold_font_for_text(viewOrderBinding.mageNativeOrderMsgHeading);
        hideBackButton();
        hide_bottom_navigation();
        hideToolbar();
        // Without an "order_status" extra the layout keeps its own default image and texts, and
        // the order id stays visible.
        orderId = getIntent().getStringExtra("order_id");
        if (getIntent().hasExtra("order_status")) {
            orderStatus = getIntent().getStringExtra("order_status");
            // The status is compared as text, so "true" or "TRUE" counts as success and any other
            // value counts as failure.
            if (orderStatus.equalsIgnoreCase("true")) {
                updateTheViewAccordingToTheValue(ContextCompat.getDrawable(this,R.drawable.finalorder), ContextCompat.getDrawable(this,R.drawable.bg_rounded_success),getResources().getString(R.string.thank_you_for_your_order),getResources().getString(R.string.order_success_msg));
            }else {
                // A failed order has no id to show, so the id row is hidden.
                viewOrderBinding.mageNativeOrderIdHeading.setVisibility(View.GONE);
                viewOrderBinding.MageNativeOrderId.setVisibility(View.GONE);
                updateTheViewAccordingToTheValue(ContextCompat.getDrawable(this,R.drawable.ic_baseline_cancel_24),ContextCompat.getDrawable(this,R.drawable.bg_rounded_fail),getResources().getString(R.string.sorry_order_not_placed),getResources().getString(R.string.order_fail_msg));
            }
        }
        // Reads the id extra again instead of using orderId. Example: an id of 1042 is shown as
        // "#1042".
        viewOrderBinding.MageNativeOrderId.setText("#" + getIntent().getStringExtra("order_id"));
        // finishAffinity runs after startActivity, so the home screen is left as the only screen
        // and back cannot return to checkout.
        viewOrderBinding.mageNativeContinueWithDefault.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), MageNative_HomePageNewTheme.class));
            finishAffinity();
            overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
        });
        // Resets the static cart counter kept on Ced_MainActivity, so other screens that read it
        // see an empty cart.
        Ced_MainActivity.latest_cart_count ="0";
        viewOrderBinding.mageNativeShareOurApp.setOnClickListener(view ->  onShareApp());
        viewOrderBinding.mageNativeRateOurApp.setOnClickListener(view -> onRateApp());
    }
    /**
     * Applies one outcome's icon, card background, heading and message in a single step, so
     * success and failure set the same four views.
     */
    @SuppressLint("SetTextI18n")
    public final void updateTheViewAccordingToTheValue(Drawable drawableImage, Drawable drawableBg, String heading, String message){
        viewOrderBinding.MageNativeImageView3.setImageDrawable(drawableImage);
        viewOrderBinding.detailsSection.setBackground(drawableBg);
        viewOrderBinding.mageNativeOrderMsgHeading.setText(heading);
        viewOrderBinding.mageNativeOrderMsg.setText(message);
    }
    /**
     * Replaces the default back behaviour with the same home-and-clear path as the continue
     * button.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), MageNative_HomePageNewTheme.class));
        finishAffinity();
        overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
    }
    @Override
    public void onResume() {
        // Makes the options menu be rebuilt each time the screen returns to the foreground.
        this.invalidateOptionsMenu();
        super.onResume();
    }
}
