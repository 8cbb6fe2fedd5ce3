/*
 * Shows suggested Citizen profiles as round pictures with names and reports picture taps to a
 * SuggestedFriendImageClickListener. Items arrive through ListAdapter and are diffed with
 * diffCallback. getItemViewType singles out one position, and onCreateViewHolder picks a layout
 * from that type. onBindViewHolder fills either kind of holder the same way, with the name, the
 * remote thumbnail and a premium badge.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.utils.AccountType;

import de.hdodenhof.circleimageview.CircleImageView;

public class SuggestedFriendImageAdapter extends ListAdapter<Citizen, SuggestedFriendImageAdapter.MyViewHolder> {
    /**
     * Holds only the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    View itemView = null;

    Context mContext;
    SuggestedFriendImageClickListener suggestedFriendImageClickListener;


    /**
     * Items match by equals, and a matching item is redrawn only when compareTo returns nonzero.
     */
    public static DiffUtil.ItemCallback<Citizen> diffCallback = new DiffUtil.ItemCallback<Citizen>() {
        @Override
        public boolean areItemsTheSame(@NonNull Citizen oldItem, @NonNull Citizen newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Citizen oldItem, @NonNull Citizen newItem) {
            return oldItem.compareTo(newItem)==0;
        }
    };


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_pic) CircleImageView profilePic;
        @BindView(R.id.tv_circleImage) TextView tv_circleImag;
        @BindView(R.id.premium_profile_img)
        ImageView premiumProfileImageView;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Only the tenth item, index 9, gets type 10, and every other index, including 0 and 10, gets
     * type 2. The type depends on position alone, so after items shift, whichever item lands at
     * index 9 gets the other layout.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 9)
            return 10;
        else

            return 2;
    }

    public interface SuggestedFriendImageClickListener{
        public void onImageClicked(int position, Citizen citizen);
    }

    public SuggestedFriendImageAdapter(Context mContext, SuggestedFriendImageClickListener suggestedFriendImageClickListener) {
        super(diffCallback);
        this.mContext = mContext;
        this.suggestedFriendImageClickListener = suggestedFriendImageClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 10 comes only from index 9 and uses suggested_friends_image_item2, while type 2
        // uses suggested_friends_image_item.
        if (viewType == 10) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.suggested_friends_image_item2, parent, false);
            return new MyViewHolder(itemView, viewType);

        }
        else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggested_friends_image_item, parent, false);
            return new MyViewHolder(itemView, viewType);
        }
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Citizen citizen = getItem(position);
        if (holder.getItemViewType() == 10) {
            // Holders are reused, so the badge is hidden first and shown only for PREMIUM
            // accounts; otherwise a recycled row could keep the badge of an earlier citizen.
            holder.premiumProfileImageView.setVisibility(View.GONE);
            holder.tv_circleImag.setText(citizen.getUser_Name());
            RemoteImage.loadCenterInsideProfilePic(mContext, holder.profilePic, citizen.getUser_Name(), citizen.getProfileThumbnail());
            if(AccountType.get(citizen.getAccountType()) == AccountType.PREMIUM){
                holder.premiumProfileImageView.setVisibility(View.VISIBLE);
            }


        } else {
            // These are the same steps as the type-10 branch: the two layouts differ, but the
            // binding does not.
            holder.premiumProfileImageView.setVisibility(View.GONE);
            holder.tv_circleImag.setText(citizen.getUser_Name());
            RemoteImage.loadCenterInsideProfilePic(mContext, holder.profilePic, citizen.getUser_Name(), citizen.getProfileThumbnail());
            if(AccountType.get(citizen.getAccountType()) == AccountType.PREMIUM){
                holder.premiumProfileImageView.setVisibility(View.VISIBLE);
            }


        }

        // Only the picture responds to taps. The position is read at tap time and can be
        // RecyclerView.NO_POSITION during removal, while citizen is the one captured at bind.
        holder.profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suggestedFriendImageClickListener.onImageClicked(holder.getAdapterPosition(), citizen);
            }
        });

    }
}
