/*
 * Gives ViewPager2 one new fragment per page position, three pages in all.
 */
package com.alranix.citizenchat.ui.introsection.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alranix.citizenchat.ui.introsection.fragment.Ced_Illustration_1;
import com.alranix.citizenchat.ui.introsection.fragment.Ced_Illustration_2;
import com.alranix.citizenchat.ui.introsection.fragment.Ced_Illustration_3;

/**
 * The intro's three pages, in order.
 */
public class Ced_IllustrationAdapter_Updated extends FragmentStateAdapter {

    public Ced_IllustrationAdapter_Updated(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each call returns a new instance, because the state adapter keeps and restores the
        // fragments it creates.
        switch (position) {
            case 0:
                return new Ced_Illustration_1();
            case 1:
                return new Ced_Illustration_2();
            // Position 2, and any other value, falls to the third page.
            default:
                return new Ced_Illustration_3();
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at three, so ViewPager2 only asks for positions 0 to 2.
        return 3;
    }
}
