/*
 * Shows the active contests held by ActiveContestsViewModel in a RecyclerView, and switches
 * between a spinner, the list and an info message as the view model's loading status changes.
 * onCreateView binds the views first, then gets the view model and calls init, and builds the
 * adapter before attaching the observers that feed it. Tapping a contest sends it as JSON to an
 * intro screen opened for a result. An OK result for that request makes the view model reset and
 * fetch again. A popup menu leads to completed contests, and a button leads to projects.
 */
package com.alranix.citizenchat.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.CCProjectsActivity;
import com.alranix.citizenchat.activities.CompletedContests;
import com.alranix.citizenchat.activities.ContestIntroactivity;
import com.alranix.citizenchat.adapters.ActiveContestsAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Contest;
import com.alranix.citizenchat.viewmodels.ActiveContestsViewModel;

import java.util.ArrayList;
import java.util.List;

public class ActiveArtContestsFragment extends Fragment implements ActiveContestsAdapter.ContestItemClickListener {
    ActiveContestsViewModel activeContestsViewModel;
    PrefManager prefManager;
    @BindView(R.id.contests_recyclerview)
    RecyclerView contestRecyclerview;
    @BindView(R.id.info_msg_tv)
    TextView infoMessageTv;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    ActiveContestsAdapter activeContestsAdapter;
    @BindView(R.id.page_layout)
    ConstraintLayout pageLayout;
    ArrayList<Contest> contests;
    @BindView(R.id.imageButton2)
    ImageView menuBtn;
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    View view;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_active_art_contests, container, false);
        // Must run before initializeRecyclerView and the observers, because the bound fields stay
        // null until the generated binding fills them.
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // lives, including across configuration changes.
        activeContestsViewModel = ViewModelProviders.of(this).get(ActiveContestsViewModel.class);
        activeContestsViewModel.init();
        // The adapter must exist before the contest observer is attached, since LiveData can
        // deliver a stored value as soon as the owner is active.
        initializeRecyclerView();
        activeContestsViewModel.getActiveContests().observe(this, new Observer<List<Contest>>() {
            @Override
            public void onChanged(@Nullable List<Contest> contestList) {
                // A new list instance goes to the adapter each time, so an adapter that compares
                // list identity still sees a change when the view model re-posts the same list
                // object.
                activeContestsAdapter.submitList(new ArrayList<>(contestList));
            }
        });

        activeContestsViewModel.getLoadingStatus().observe(this, new Observer<ActiveContestsViewModel.STATUS>() {
            @Override
            public void onChanged(@Nullable ActiveContestsViewModel.STATUS status) {
                // Each known status maps to one of three visibility states. Any other value leaves
                // the views as they are.
                switch (status) {
                    case LOADING:
                        initiateLoders();
                        break;
                    case LOADED:
                        onSuccessResponse();
                        break;
                    case NODATA:
                        noUsersResponse();
                        break;
                    default:
                        break;
                }
            }
        });

        return view;
    }

    /**
     * Loading state: only the spinner is visible, and both the list and the message are hidden.
     */
    public void initiateLoders() {
        infoMessageTv.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        contestRecyclerview.setVisibility(View.GONE);
    }

    /**
     * clearAnimation stops any view animation still attached to the hidden spinner.
     */
    public void onSuccessResponse() {
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        contestRecyclerview.setVisibility(View.VISIBLE);
        infoMessageTv.setVisibility(View.GONE);

    }

    /**
     * NODATA does not always mean an empty screen. If the current list holds, say, 5 contests,
     * only the message is hidden and the list stays shown. With a null or empty list, the spinner
     * and the list are hidden and the view model's error message is shown.
     */
    public void noUsersResponse() {
        if (activeContestsViewModel.getActiveContests().getValue() != null && activeContestsViewModel.getActiveContests().getValue().size() > 0) {
            infoMessageTv.setVisibility(View.GONE);
        } else {
            if (spinKitView.getVisibility() == View.VISIBLE) {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            infoMessageTv.setVisibility(View.VISIBLE);
            infoMessageTv.setText(activeContestsViewModel.getErrorMessage());
            contestRecyclerview.setVisibility(View.GONE);
        }

    }

    public void initializeRecyclerView() {
        // The fragment itself receives item clicks through onContestClicked.
        activeContestsAdapter = new ActiveContestsAdapter(getContext(), this,false);
        // A vertical linear list, one contest per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        contestRecyclerview.setLayoutManager(linearLayoutManager);
        contestRecyclerview.setItemAnimator(new DefaultItemAnimator());
        contestRecyclerview.setAdapter(activeContestsAdapter);
    }

    /**
     * The popup is anchored to the menu button and has a single entry. Its listener ignores which
     * item was tapped, so any new entry would also open completed contests.
     */
    public void createPopupMenu() {
        PopupMenu popup = new PopupMenu(getActivity(), menuBtn);
        popup.getMenu().add(getString(R.string.see_completed_contests));
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                openCompletedContestsPage();
                return true;
            }
        });

        popup.show();
    }

    private void openCompletedContestsPage() {
        Intent completedContestsIntent = new Intent(getActivity(), CompletedContests.class);
        startActivity(completedContestsIntent);
    }

    @Override
    public void onContestClicked(int contest_id, Contest contest) {
        // contest_id is not used here. The whole contest is passed as a JSON string under the
        // "object" extra, and the receiving screen must read it with that key. Request code 111 is
        // what onActivityResult checks for.
        Gson gson = new Gson();
        String obj = gson.toJson(contest);
        Intent intent = new Intent(getActivity(), ContestIntroactivity.class);
        intent.putExtra("object", obj);
        startActivityForResult(intent, 111);
    }

    @OnClick(R.id.go_to_projects_btn)
    public void onCCProjectsClicked() {
        Intent intent = new Intent(getActivity(), CCProjectsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.imageButton2)
    public void openMenuPopup() {
        createPopupMenu();
    }

    /**
     * Only RESULT_OK for request 111 triggers a reload. The view model is reset before the fetch,
     * so the fetch runs against the reset state. Canceled results and other request codes change
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 111) {
                activeContestsViewModel.resetData();
                activeContestsViewModel.fetchActiveContests();
            }
        }
    }


}
