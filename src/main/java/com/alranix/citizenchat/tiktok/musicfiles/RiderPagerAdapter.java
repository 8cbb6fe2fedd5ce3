/*
 * Gives a ViewPager two pages. Position 0 is a new RiderAssignedTab titled "Library", and position
 * 1 is a new RiderCompletedTab titled "Favourites". The state adapter can destroy a page fragment
 * and rebuild it, so getItem makes a fresh instance on each call. Any other position gives null
 * for both the fragment and the title.
 */
package com.alranix.citizenchat.tiktok.musicfiles;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class RiderPagerAdapter extends FragmentStatePagerAdapter {

    public RiderPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0 : return new RiderAssignedTab();
            case 1 : return new RiderCompletedTab();
            default : return null;
        }
    }

    @Override
    public int getCount() {
        // Keeps the pager to positions 0 and 1, the only ones that getItem and getPageTitle
        // handle.
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0 : return "Library";
            case 1 : return "Favourites";
            default : return null;
        }
    }



}
