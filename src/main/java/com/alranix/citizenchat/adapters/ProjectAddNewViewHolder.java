/*
 * Holds the add-new tile for CCProjectsAdapter. It picks add-project artwork to match dark mode
 * and forwards taps on the tile and on the my-posts image to the adapter's item click listener. It
 * reads the adapter's prefManager, context and itemClickListener, so all three must be set before
 * bindView runs.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.CCProject;

class ProjectAddNewViewHolder extends RecyclerView.ViewHolder {
    CCProjectsAdapter mAdapter;
    @BindView(R.id.dummy)
    ImageView momentImage;
    @BindView(R.id.img_mypost)
    ImageView imgMyposts;

    public ProjectAddNewViewHolder(View itemView, CCProjectsAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, itemView);
    }

    public void bindView(CCProject project) {
        // The dark artwork is used only when the stored status is exactly "on"; any other value,
        // including other casing, gives the normal image.
        if (mAdapter.prefManager.getDarkModeStatus().equals("on")) {
            momentImage.setImageDrawable(mAdapter.getContext().getResources().getDrawable(R.drawable.add_project_dark));
        }
        else {
            momentImage.setImageDrawable(mAdapter.getContext().getResources().getDrawable(R.drawable.add_project_normal));
        }
        // Listeners are replaced on every bind, and each reads mAdapter.itemClickListener at tap
        // time rather than at bind time.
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
