/*
 * Binds the add-new tile of a DailyMomentsUsersAdapter list. It picks one of four icons from the
 * dark-mode preference and the adapter's project flag, and sends taps on that icon and on the
 * my-posts image to the adapter's listener.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.DailyMoment;

class StoryAddNewViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_mypost)
    ImageView imgMyposts;
    @BindView(R.id.dummy)
    ImageView momentImage;
    DailyMomentsUsersAdapter mAdapter;
    public StoryAddNewViewHolder(View itemView, DailyMomentsUsersAdapter adapter) {
        super(itemView);
        mAdapter  =adapter;
        // Fills the @BindView fields; bindView must not run before this.
        ButterKnife.bind(this, itemView);
    }
    public void bindView(DailyMoment item){
        // The stored value must be non-null because equals is called on it. Any value other than
        // "on" selects the normal icons.
        String darkModeStatus = mAdapter.prefManager.getDarkModeStatus();
        if (darkModeStatus.equals("on")) {
            if (mAdapter.isFromProjects) {
                momentImage.setImageDrawable(mAdapter.getContext().getResources().getDrawable(R.drawable.add_project_dark));
            } else {
                momentImage.setImageDrawable(mAdapter.getContext().getResources().getDrawable(R.drawable.add_moment_dark));
            }
        } else {
            if (mAdapter.isFromProjects) {
                momentImage.setImageDrawable(mAdapter.getContext().getResources().getDrawable(R.drawable.add_project_normal));
            } else {
                momentImage.setImageDrawable(mAdapter.getContext().getResources().getDrawable(R.drawable.add_moment_normal));
            }
        }
        // Each bind replaces the previous listeners, so a recycled holder keeps just one listener
        // per view.
        momentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.onAddNewClciked();
            }
        });
        imgMyposts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.onMyPostsClicked();
            }
        });
    }
}
