/*
 * Runs the intro walkthrough. A ViewPager2 backed by Ced_IllustrationAdapter_Updated shows the
 * pages, and its page-change callback calls changeButtonColor, which moves the highlight among
 * three indicators and swaps the Next/Skip bar for the Get started button on page 2. Skip and Get
 * started both open Ced_MainActivity with a slide animation and finish this activity. Next moves
 * the pager forward one page. fragmentBinding is set first in onCreate because every listener and
 * the callback read it.
 */
package com.alranix.citizenchat.ui.introsection.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.base.activity.Ced_MainActivity;
import com.alranix.citizenchat.databinding.MagenativeProductViewFagmentBinding;
import com.alranix.citizenchat.ui.introsection.adapter.Ced_IllustrationAdapter_Updated;

public class  Ced_Illustration extends Hilt_Ced_Illustration {


    public Ced_IllustrationAdapter_Updated ced_illustrationAdapter_updated;
    public MagenativeProductViewFagmentBinding fragmentBinding;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout as the content view and returns the binding whose views the rest of
        // onCreate wires up.
        this.fragmentBinding = (MagenativeProductViewFagmentBinding) DataBindingUtil.setContentView(this, R.layout.magenative_product_view_fagment);


        this.fragmentBinding.MageNativeSkip.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Ced_Illustration.this.startActivity(new Intent(Ced_Illustration.this.getApplicationContext(), Ced_MainActivity.class));
                // Called right after startActivity so the slide animations apply to this
                // transition.
                Ced_Illustration.this.overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
                // Finishing removes the intro from the back stack, so Back from the main screen
                // does not return here.
                Ced_Illustration.this.finish();
            }
        });
        this.fragmentBinding.MageNativeNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int currentScreenPos = fragmentBinding.MageNativeViewpager.getCurrentItem();
                // Only positions 0 to 2 advance. For example, from 1 Next selects 2, and at 3 or
                // above the tap does nothing. The Next bar is also hidden on page 2 by
                // changeButtonColor.
                if (currentScreenPos >= 0 && currentScreenPos < 3) {
                    fragmentBinding.MageNativeViewpager.setCurrentItem(currentScreenPos + 1);
                }
            }
        });
        this.fragmentBinding.MageNativeGetstarted.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Ced_Illustration.this.startActivity(new Intent(Ced_Illustration.this.getApplicationContext(), Ced_MainActivity.class));
                Ced_Illustration.this.overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
                Ced_Illustration.this.finish();
            }
        });
        this.ced_illustrationAdapter_updated = new Ced_IllustrationAdapter_Updated(this);
        this.fragmentBinding.MageNativeViewpager.setAdapter(this.ced_illustrationAdapter_updated);
        // Because the callback fires on any page change, swipes and Next taps both keep the
        // indicators in step.
        this.fragmentBinding.MageNativeViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            public void onPageScrolled(int i, float v, int i1) {
            }

            public void onPageSelected(int i) {
                Ced_Illustration.this.changeButtonColor(i);
            }
        });
    }

    public void onResume() {
        super.onResume();
    }

    // Highlights the indicator of the selected page; only the last page shows "Get started".
    public final void changeButtonColor(int selectpos) {
        // Any exception from a resource lookup or view update is only printed, and views already
        // changed before it keep their new state.
        try {
            // Each case sets all three indicators, so exactly one is black whatever the previous
            // page was. For example, selecting 1 turns second black and greys first and third.
            switch (selectpos) {
                case 0:
                    this.fragmentBinding.first.setBackgroundColor(getResources().getColor(R.color.color_black));
                    this.fragmentBinding.second.setBackgroundColor(getResources().getColor(R.color.static_grey7_e8));
                    this.fragmentBinding.third.setBackgroundColor(getResources().getColor(R.color.static_grey7_e8));
                    // INVISIBLE rather than GONE keeps the button's space, so the bottom area does
                    // not shift between pages.
                    this.fragmentBinding.MageNativeGetstarted.setVisibility(View.INVISIBLE);
                    this.fragmentBinding.MageNativeNextandskipsection.setVisibility(View.VISIBLE);
                    return;
                case 1:
                    this.fragmentBinding.first.setBackgroundColor(getResources().getColor(R.color.static_grey7_e8));
                    this.fragmentBinding.second.setBackgroundColor(getResources().getColor(R.color.color_black));
                    this.fragmentBinding.third.setBackgroundColor(getResources().getColor(R.color.static_grey7_e8));
                    this.fragmentBinding.MageNativeGetstarted.setVisibility(View.INVISIBLE);
                    this.fragmentBinding.MageNativeNextandskipsection.setVisibility(View.VISIBLE);
                    return;
                case 2:
                    this.fragmentBinding.first.setBackgroundColor(getResources().getColor(R.color.static_grey7_e8));
                    this.fragmentBinding.second.setBackgroundColor(getResources().getColor(R.color.static_grey7_e8));
                    this.fragmentBinding.third.setBackgroundColor(getResources().getColor(R.color.color_black));
                    this.fragmentBinding.MageNativeGetstarted.setVisibility(View.VISIBLE);
                    this.fragmentBinding.MageNativeNextandskipsection.setVisibility(View.INVISIBLE);
                    return;
                // Positions outside 0 to 2 leave the indicators and buttons unchanged.
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
