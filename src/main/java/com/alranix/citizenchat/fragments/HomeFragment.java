/*
 * Hosts a DailyMomentsUsersFragment in frame_layout through the child fragment manager and
 * switches it between video and selfie moments from two tab buttons. onCreateView reuses a list
 * fragment already in the container or places a new one. After that, each click handler either
 * calls the list's load method directly or, if the container holds something else, places the same
 * instance again with a bundle flag naming the tab. While started, it listens on the default
 * EventBus for GridListToggleEvent and hides the swap_to_grid icon while the grid is shown.
 */
package com.alranix.citizenchat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.events.GridListToggleEvent;
import com.alranix.citizenchat.helpers.PrefManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Tab 0 of NavigationActivity: the moments of a logged-in user. Like
 * MomentsProjectsFragmentWithoutLogin it shows DailyMomentsUsersFragment in frame_layout with the
 * video and selfie tabs, but the session already holds an access token, so the list loads at once.
 */
public class HomeFragment extends Fragment {

    PrefManager prefManager;
    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;
    @BindView(R.id.swap_to_grid)
    ImageView swapToGrid;
    @BindView(R.id.selfie_btn)
    TextView selfieTv;
    @BindView(R.id.video_btn)
    TextView tvVideo;
    /**
     * Holds the list fragment that the tab handlers drive. onCreateView sets it either to the
     * instance found in frame_layout or to a new one, so it is never null once the view exists.
     */
    DailyMomentsUsersFragment dailyMomentsUsersFragment;
    View view;
    // The page sits in NavigationActivity's view pager, so the list goes in this fragment's own
    // child fragment manager.
    private FragmentManager fragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_moments_projects, container, false);
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        fragmentManager = getChildFragmentManager();

        // After recreation the child manager puts the earlier list fragment back, so it is reused
        // here instead of being replaced by a new instance.
        if (fragmentManager.findFragmentById(R.id.frame_layout) instanceof DailyMomentsUsersFragment) {
            dailyMomentsUsersFragment = (DailyMomentsUsersFragment) fragmentManager.findFragmentById(R.id.frame_layout);
        } else {
            dailyMomentsUsersFragment = new DailyMomentsUsersFragment();
            // An empty bundle still gets isFromMomentsProjects from setDefaultFragment, but
            // neither isfromvideo nor isfromselfie, so the list is first placed with no tab flag.
            setDefaultFragment(dailyMomentsUsersFragment, new Bundle());
        }

        // The video tab starts selected.
        tvVideo.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.video_selected));
        selfieTv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.video_unselected));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard avoids EventBus throwing on a second registration of the same subscriber if
        // onStart runs again before onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Pairs with onStart, so grid/list events reach this fragment only between onStart and
        // onStop.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void Event(GridListToggleEvent gridListToggleEvent) {
        // Grid mode hides the swap icon and list mode shows it; for example, isShowGrid true sets
        // GONE, so the icon also gives up its layout space.
        if (gridListToggleEvent.isShowGrid()) {
            swapToGrid.setVisibility(View.GONE);
        } else {
            swapToGrid.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.video_btn)
    public void videoClicked() {
        tvVideo.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.video_selected));
        selfieTv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.video_unselected));
        // Reloads in place when the list already fills frame_layout.
        if (fragmentManager.findFragmentById(R.id.frame_layout) instanceof DailyMomentsUsersFragment) {
            dailyMomentsUsersFragment.loadvideoMoments();
        } else {
            // Otherwise the same instance is placed again with isfromvideo true, so the chosen tab
            // travels in its arguments alongside isFromMomentsProjects.
            Bundle bundle = new Bundle();
            bundle.putBoolean("isfromvideo", true);
            setDefaultFragment(dailyMomentsUsersFragment, bundle);
        }
    }

    @OnClick(R.id.selfie_btn)
    public void selfieClicked() {
        selfieTv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.video_selected));
        tvVideo.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.video_unselected));
        // Mirrors videoClicked with the two drawables swapped, loadselfieMoments as the direct
        // call and isfromselfie as the flag.
        if (fragmentManager.findFragmentById(R.id.frame_layout) instanceof DailyMomentsUsersFragment) {
            dailyMomentsUsersFragment.loadselfieMoments();
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isfromselfie", true);
            setDefaultFragment(dailyMomentsUsersFragment, bundle);
        }
    }

    /**
     * Every fragment placed here gets isFromMomentsProjects set to true in the given bundle.
     */
    private void setDefaultFragment(Fragment fragment, Bundle bundle) {
        bundle.putBoolean("isFromMomentsProjects", true);
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the replace run even after the state has been saved, but
        // such a change can be lost if the activity is then recreated.
        fragmentManager.beginTransaction().replace(R.id.frame_layout, fragment).commitAllowingStateLoss();
    }
}
