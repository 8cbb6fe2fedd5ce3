/*
 * Hosts the music picker. ButterKnife binds the pager and tab strip from the inflated layout, and
 * that binding must happen before either field is touched. The pager gets a two-page adapter run
 * by the child fragment manager, and the tab strip builds its tabs from that adapter's titles. The
 * close button finishes the activity.
 */
package com.alranix.citizenchat.tiktok.musicfiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

/**
 * The music picker of MusicActivity: the library and favourites tabs in a pager, and a close
 * button that leaves without choosing.
 */
public class MusicParentFragment extends Fragment {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_parent, container, false);
        ButterKnife.bind(this, view);
        // The adapter is set first, so setupWithViewPager builds the tabs from its page titles.
        viewPager.setAdapter(new MusicPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    @OnClick(R.id.close_btn)
    void closeBtnClicked() {
        // No result is set before finishing.
        requireActivity().finish();
    }

    /**
     * The library and favourites pages, as SelectMusicActivity shows them; their rows hand the
     * chosen file back as "music_object".
     */
    private class MusicPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The manager passed in is the child fragment manager, so the pages belong to this
         * fragment rather than to the activity.
         */
        MusicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 gives favourites, and getCount limits positions to 0 and
            // 1. Each call builds a new page instance.
            return position == 0 ? new LibraryFragment() : new FavouritesFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // getString belongs to the enclosing fragment, which is why the adapter is an inner,
            // non-static class.
            return getString(position == 0 ? R.string.library : R.string.music_favourites);
        }
    }
}
