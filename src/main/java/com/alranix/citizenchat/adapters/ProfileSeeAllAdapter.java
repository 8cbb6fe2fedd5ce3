/*
 * Shows picture thumbnails in a RecyclerView. Each row inflates profile_see_all_card, and binding
 * loads the model's thumbnail into the card's image view with Glide.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.ProfileSeeAllModel;

import java.util.List;

public class ProfileSeeAllAdapter extends RecyclerView.Adapter<ProfileSeeAllAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Held by reference: getItemCount and binding read it directly, so whoever changes it must
     * also notify the adapter.
     */
    private List<ProfileSeeAllModel> pictureList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;
        public ImageView thumbnail, overflow;

        public MyViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        }
    }


    public ProfileSeeAllAdapter(Context mContext, List<ProfileSeeAllModel> pictureList) {
        this.mContext = mContext;
        this.pictureList = pictureList;
    }

    @Override
    public ProfileSeeAllAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_see_all_card, parent, false);

        return new ProfileSeeAllAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProfileSeeAllAdapter.MyViewHolder holder, int position) {
        // Glide ties the load to mContext's lifecycle and cancels any earlier request on the same
        // recycled ImageView, so a reused row does not end up with a stale picture.
        ProfileSeeAllModel picture = pictureList.get(position);

        // loading the thumbnail using Glide library
        Glide.with(mContext).load(picture.getThumbnail()).into(holder.thumbnail);

    }

    @Override
    public int getItemCount() {
        return pictureList.size();
    }
}
