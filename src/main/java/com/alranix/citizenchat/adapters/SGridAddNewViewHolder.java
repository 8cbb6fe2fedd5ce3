/*
 * Binds the add-new tile in the staggered posts grid. bindView reads the dark-mode setting and the
 * isFromProjects flag from the owning StaggeredGridPostsAdapter and picks one of four add images
 * from them. The moment argument is not read.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.DailyMoment;

class SGridAddNewViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.dummy)
    ImageView momentImage;
    @BindView(R.id.img_mypost)
    ImageView imgMyposts;
    /**
     * Supplies prefManager, isFromProjects and the context, and is stored before ButterKnife binds
     * so bindView can rely on it.
     */
    StaggeredGridPostsAdapter mAdapter;

    public SGridAddNewViewHolder(View view, StaggeredGridPostsAdapter adapter) {
        super(view);
        mAdapter = adapter;
        ButterKnife.bind(this, view);
    }

    public void bindView(final DailyMoment moment) {
        // Dark mode counts as on only for the exact string "on"; any other value picks the normal
        // images. Within each branch, isFromProjects chooses the project image over the moment
        // one, so dark mode with projects gives add_project_dark.
        if (mAdapter.prefManager.getDarkModeStatus().equals("on")) {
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
        momentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        imgMyposts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
