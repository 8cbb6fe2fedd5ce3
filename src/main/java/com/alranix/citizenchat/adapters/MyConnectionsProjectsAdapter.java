/*
 * Shows CCProject items, where position 0 is an add-project tile and every other position shows a
 * project's author and profile picture. getItemViewType picks the layout from the position.
 * onBindViewHolder fills the views that match the chosen layout. Taps on the tile or on a picture
 * go to one listener along with the position and project. The tile sits at index 0 of the
 * submitted list, so the project at index 0 is the one passed with tile taps. The dark-mode flag
 * read from PrefManager chooses the tile's drawable.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.CCProject;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyConnectionsProjectsAdapter extends ListAdapter<CCProject, MyConnectionsProjectsAdapter.MyViewHolder> {
    Context mContext;
    MyConnectionsProjectsImageClickListener imageClickListener;

    View itemView = null;


    PrefManager prefManager;
    /**
     * Shared by every instance. Items are matched with equals, and contents count as unchanged
     * only when compareTo returns 0.
     */
    public static DiffUtil.ItemCallback<CCProject> diffCallback = new DiffUtil.ItemCallback<CCProject>() {
        @Override
        public boolean areItemsTheSame(CCProject oldItem, CCProject newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(CCProject oldItem, CCProject newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };

    public MyConnectionsProjectsAdapter(Context context, MyConnectionsProjectsImageClickListener imageClickListener) {
        super(diffCallback);
        this.mContext = context;
        this.imageClickListener = imageClickListener;
        // The singleton is read on each bind of position 0, so a dark-mode change appears once
        // that row is rebound.
        prefManager = PrefManager.getInstance();

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 1 only ever comes from position 0, so only the first row gets the add-project
        // layout.
        if (viewType == 1) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.add_project_layout, parent, false);
            return new MyViewHolder(itemView, viewType);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.daily_moment_image_item, parent, false);
            return new MyViewHolder(itemView, viewType);
        }


    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final CCProject project = getItem(position);
        // Project rows hide the premium image, show the author and load the thumbnail into
        // profilePic. These views come from the optional lookup, so this branch relies on the
        // project layout containing them.
        if (holder.getAdapterPosition() != 0) {
            holder.premiumProfileImageView.setVisibility(View.GONE);

            holder.tv_circleImag.setText(project.getAuthor());
            RemoteImage.loadCenterInsideProfilePic(mContext, holder.profilePic, project.getAuthor(), project.getProfileThumbnail());
        } else if (position == 0) {
            // equals is called on the stored status, so it must be non-null. Only the exact value
            // "on" picks the dark drawable.
            if (prefManager.getDarkModeStatus().equals("on")) {
                holder.addMomentImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.add_project_dark));
            } else {
                holder.addMomentImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.add_project_normal));
            }
        }

        // Attaches the listener to whichever view the branch above filled: profilePic for
        // projects, addMomentImage for the tile.
        if (position != 0) {
            holder.profilePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time; project is the item captured when this row
                    // was bound.
                    imageClickListener.onImageClicked(holder.getAdapterPosition(), project);
                }
            });
        } else {
            holder.addMomentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageClickListener.onImageClicked(holder.getAdapterPosition(), project);
                }
            });
        }


    }

    // The first position shows the "add project" item, all others show projects
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * viewType is accepted but unused; both layouts share these four optional fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profile_pic)
        CircleImageView profilePic;

        @BindView(R.id.dummy)
        ImageView addMomentImage;

        @BindView(R.id.premium_profile_img)
        ImageView premiumProfileImageView;

        @BindView(R.id.tv_circleImage)
        TextView tv_circleImag;


        public MyViewHolder(View view, int viewType) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }


    /**
     * One callback covers both the tile and projects; a receiver tells them apart by pos, where 0
     * is the tile.
     */
    public interface MyConnectionsProjectsImageClickListener {
        void onImageClicked(int pos, CCProject project);

    }

}
